/*
 * Drives practice set p1, two choices from quest0 with 50 items, through two full runs. The first
 * run checks the feedback images and colours, that progress and the counter follow Next, and that
 * Next gives way to Finish on the last item. RETAKE must reset the colours, counter, progress and
 * the Next button. The second run answers nothing, so it scores 0 of 50, and the negative button
 * then closes the screen.
 */
package com.em.collocations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PracticeActivityTest {

    /**
     * Job 4: signs and colours, a question scored once however often it is tapped, Next to the
     * last item, the score, RETAKE's reset of counts and colours, and HOME.
     */
    @Test
    public void practiceRunsToTheScoreAndRetakesFromTheStart() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeActivity.class)
                .putExtra("message_key1", "p1");
        Activity practice = Robolectric.buildActivity(PracticeActivity.class, intent).setup().get();
        ProgressBar progress = practice.findViewById(R.id.pBarP);
        // A two-choice set hides the third answer button completely (GONE).
        assertEquals(View.GONE, practice.findViewById(R.id.a2).getVisibility());

        RadioButton right = Screens.tap(practice, R.raw.quest0, true);
        assertEquals(View.VISIBLE, practice.findViewById(R.id.imageView3).getVisibility());
        RadioButton wrong = Screens.tap(practice, R.raw.quest0, false);
        assertEquals(View.VISIBLE, practice.findViewById(R.id.imageView4).getVisibility());
        // Only one feedback image shows at a time: the wrong tap hides the right one.
        assertEquals(View.GONE, practice.findViewById(R.id.imageView3).getVisibility());
        assertEquals(Color.GREEN, right.getCurrentTextColor());
        assertEquals(Color.RED, wrong.getCurrentTextColor());
        // Item 1 was answered right first, so it keeps its single point despite the wrong and
        // right taps after it. The wrong tap on item 50 adds nothing, which gives the 1 of 50
        // checked below.
        Screens.tap(practice, R.raw.quest0, true);

        Screens.next(practice, 1);
        assertEquals("Item N: 2 / 50", Screens.text(practice, R.id.indexTvP));
        // Progress equals the item number, so it reads 1 on the first item and 50 on the last.
        assertEquals(2, progress.getProgress());
        assertEquals(Color.BLACK, right.getCurrentTextColor());
        // 48 more presses take item 2 to item 50.
        Screens.next(practice, 48);
        assertEquals("Item N: 50 / 50", Screens.text(practice, R.id.indexTvP));
        assertEquals(50, progress.getProgress());
        assertEquals(View.GONE, practice.findViewById(R.id.Next).getVisibility());
        assertEquals(View.VISIBLE, practice.findViewById(R.id.Finish).getVisibility());

        Screens.tap(practice, R.raw.quest0, false);
        AlertDialog score = Screens.finish(practice);
        assertEquals("Your score is1/ 50", Screens.message(score));
        Screens.click(score.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Color.BLACK, right.getCurrentTextColor());
        assertEquals(Color.BLACK, wrong.getCurrentTextColor());
        // RETAKE puts the counter back to item 1.
        assertEquals("Item N: 1 / 50", Screens.text(practice, R.id.indexTvP));
        assertEquals(1, progress.getProgress());
        assertEquals(View.VISIBLE, practice.findViewById(R.id.Next).getVisibility());

        // 49 presses take item 1 to item 50. No answer is tapped, which gives the 0 score checked
        // next.
        Screens.next(practice, 49);
        score = Screens.finish(practice);
        assertEquals("Your score is0/ 50", Screens.message(score));
        Screens.click(score.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(practice.isFinishing());
    }
}
