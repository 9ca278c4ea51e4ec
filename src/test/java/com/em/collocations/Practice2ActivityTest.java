/*
 * Walks practice set p4, three choices from quest1 with 54 items, to the score dialog and both of
 * its buttons. A wrong tap must show imageView4, turn the tapped answer red and turn exactly one
 * answer green. Only the first answer to an item counts, so item 1, answered wrong first, scores
 * nothing. Item 2, answered right, scores one, and the wrong tap on item 54 scores nothing, giving
 * 1 of 54.
 */
package com.em.collocations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Practice2ActivityTest {

    /**
     * Job 5: three answers, the wrong tap's colours, a question scored by its first answer only,
     * the score over the set's 54 items, and RETAKE's reset of the colours.
     */
    @Test
    public void threeChoicePracticeScoresOverItsSet() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Practice2Activity.class)
                .putExtra("message_key1", "p4");
        Activity practice = Robolectric.buildActivity(Practice2Activity.class, intent).setup().get();

        RadioButton wrong = Screens.tap(practice, R.raw.quest1, false);
        assertEquals(View.VISIBLE, practice.findViewById(R.id.imageView4).getVisibility());
        int green = 0;
        for (int id : new int[] {R.id.a0, R.id.a1, R.id.a2}) {
            RadioButton answer = practice.findViewById(id);
            assertTrue(answer.isShown());
            green += answer.getCurrentTextColor() == Color.GREEN ? 1 : 0;
        }
        assertEquals(1, green);
        assertEquals(Color.RED, wrong.getCurrentTextColor());
        // This right tap comes after a wrong one on the same item, and the final score of 1 shows
        // it was not counted.
        Screens.tap(practice, R.raw.quest1, true);

        Screens.next(practice, 1);
        Screens.tap(practice, R.raw.quest1, true);
        assertEquals(View.VISIBLE, practice.findViewById(R.id.imageView3).getVisibility());
        // From item 2, 52 presses of Next reach item 54, the last.
        Screens.next(practice, 52);
        assertEquals("Item N: 54 / 54", Screens.text(practice, R.id.indexTvP));
        Screens.tap(practice, R.raw.quest1, false);
        AlertDialog score = Screens.finish(practice);
        assertEquals("Your score is1/ 54", Screens.message(score));
        Screens.click(score.getButton(AlertDialog.BUTTON_POSITIVE));
        for (int id : new int[] {R.id.a0, R.id.a1, R.id.a2}) {
            assertEquals(Color.BLACK, ((RadioButton) practice.findViewById(id)).getCurrentTextColor());
        }
        // After RETAKE, 53 presses from item 1 reach item 54 again before Finish.
        Screens.next(practice, 53);
        score = Screens.finish(practice);
        // The negative button must close the screen, which shows as isFinishing.
        Screens.click(score.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(practice.isFinishing());
    }
}
