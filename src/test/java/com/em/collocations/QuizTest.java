/*
 * Runs one script against both quiz screens through quiz(). The two runs differ only in activity
 * class, set, raw file, item count and preferences key. The script checks the Correct and
 * Incorrect labels, the animation on each result image, and that all answers lock after a tap
 * until Next. It then checks that recreating the activity keeps the question, counter, labels and
 * lock. Finish must show the score and also store it under the given key in the "myKey"
 * preferences.
 */
package com.em.collocations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** Job 6: the two-choice quiz q1. */
    @Test
    public void twoChoiceQuizCountsLocksSavesAndKeepsItsLabels() throws Exception {
        // q1 reads quest0, has 50 items and saves under score1.
        quiz(QuizActivity.class, "q1", R.raw.quest0, 50, "score1");
    }

    /** Job 7: the three-choice quiz q3. */
    @Test
    public void threeChoiceQuizCountsLocksSavesAndKeepsItsLabels() throws Exception {
        // q3 reads quest, has 53 items and saves under score3.
        quiz(Quiz2Activity.class, "q3", R.raw.quest, 53, "score3");
    }

    /**
     * A right answer, then a wrong one on the next item: each is counted in its label, locks the
     * answers until Next, and bounces its image. The activity is then recreated, and the quiz goes
     * on where it was; Finish saves the score, and RETAKE clears the last answer's colours.
     */
    private static void quiz(Class<? extends Activity> screen, String set, int raw, int items,
            String key) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("message_key2", set)).setup();
        Activity quiz = controller.get();
        ViewGroup answers = quiz.findViewById(R.id.answers);

        Screens.tap(quiz, raw, true);
        assertEquals("Correct: 1", Screens.text(quiz, R.id.corTV));
        // A non-null animation on the image is taken to mean its bounce has started.
        assertNotNull(quiz.findViewById(R.id.imageCor).getAnimation());
        for (int i = 0; i < answers.getChildCount(); i++) {
            assertFalse(answers.getChildAt(i).isEnabled());
        }
        Screens.next(quiz, 1);
        for (int i = 0; i < answers.getChildCount(); i++) {
            assertTrue(answers.getChildAt(i).isEnabled());
        }
        Screens.tap(quiz, raw, false);
        assertEquals("Incorrect: 1", Screens.text(quiz, R.id.falseTV));
        assertNotNull(quiz.findViewById(R.id.imageFalse).getAnimation());
        // Checking the first child is enough here, because the first tap already showed that all
        // answers lock together.
        assertFalse(answers.getChildAt(0).isEnabled());

        String asked = Screens.text(quiz, R.id.question);
        // recreate destroys the activity and builds a new one, so the question text is saved
        // beforehand for comparison, and answers is looked up again on the new instance.
        quiz = controller.recreate().get();
        answers = quiz.findViewById(R.id.answers);
        assertEquals(asked, Screens.text(quiz, R.id.question));
        assertEquals("Item N: 2 / " + items, Screens.text(quiz, R.id.indexTvP));
        assertEquals("Correct: 1", Screens.text(quiz, R.id.corTV));
        assertEquals("Incorrect: 1", Screens.text(quiz, R.id.falseTV));
        assertFalse(answers.getChildAt(0).isEnabled());

        // From item 2, items - 2 presses reach the last item: 48 for q1 and 51 for q3.
        Screens.next(quiz, items - 2);
        Screens.tap(quiz, raw, false);
        AlertDialog score = Screens.finish(quiz);
        assertEquals("Your score is1/ " + items, Screens.message(score));
        // The stored form differs from the dialog text. For q1 it is "1  /  50" against "Your
        // score is1/ 50", so both strings are checked. The 1 is item 1's right answer.
        assertEquals("1  /  " + items,
                app.getSharedPreferences("myKey", Context.MODE_PRIVATE).getString(key, null));
        Screens.click(score.getButton(AlertDialog.BUTTON_POSITIVE));
        for (int i = 0; i < answers.getChildCount(); i++) {
            // Only answers on screen are checked, because a two-choice screen can hide one of its
            // answer buttons.
            if (answers.getChildAt(i).isShown()) {
                assertEquals(Color.BLACK, ((TextView) answers.getChildAt(i)).getCurrentTextColor());
            }
        }
    }
}
