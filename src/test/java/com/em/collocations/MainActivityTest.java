/*
 * Starts the app as a home screen would, from the package manager's launch intent, and checks that
 * this intent names MainActivity. It then taps every launcher button in turn. Screens.open checks
 * the screen each tap starts and the "message_key2" extra it carries. For the quizzes, the test
 * also checks the item counter and that the question on screen is found in that set's raw file.
 */
package com.em.collocations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Job 1: the launcher opens the list, the practice menu and each quiz with its set. */
    @Test
    public void launcherOpensEachScreenWithItsSet() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = Screens.start(launch);

        int[] buttons = {R.id.button_list, R.id.button_practice,
                R.id.button_q1, R.id.button_q2, R.id.button_q3, R.id.button_q4};
        Class<?>[] screens = {MyListActivity.class, PracticeMenuActivity.class,
                QuizActivity.class, QuizActivity.class, Quiz2Activity.class, Quiz2Activity.class};
        // These arrays run parallel, one index per button. A null set and a 0 file mark the list
        // and practice menu, which take no set and skip the quiz checks.
        String[] sets = {null, null, "q1", "q2", "q3", "q4"};
        int[] files = {0, 0, R.raw.quest0, R.raw.quest01, R.raw.quest, R.raw.quest1};
        // These are the expected item counts per set. For example, q3 reads quest and must show
        // "Item N: 1 / 53".
        int[] items = {0, 0, 50, 50, 53, 54};
        for (int i = 0; i < buttons.length; i++) {
            Activity screen = Screens.open(main, buttons[i], screens[i], "message_key2", sets[i]);
            assertFalse(screen.isFinishing());
            if (files[i] != 0) {
                assertEquals("Item N: 1 / " + items[i], Screens.text(screen, R.id.indexTvP));
                Screens.rightAnswer(screen, files[i]);
            }
        }
    }
}
