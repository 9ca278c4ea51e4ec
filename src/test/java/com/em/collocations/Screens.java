package com.em.collocations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Scanner;

/** What the tests read off and do on the practice and quiz screens, as a user would. */
final class Screens {
    private Screens() {
    }

    /** Starts the activity that an intent names, as Android would. */
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a button, checks the screen and set that it asks for, and starts that screen. */
    static Activity open(Activity from, int button, Class<?> screen, String key, String set)
            throws Exception {
        from.findViewById(button).performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(set, started.getStringExtra(key));
        return start(started);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The right answer of the question on screen, looked up in the file that it must come from. */
    static String rightAnswer(Activity activity, int raw) throws Exception {
        String file = new Scanner(activity.getResources().openRawResource(raw)).useDelimiter("\\A").next();
        JSONArray questions = new JSONObject(file).getJSONArray("Questions");
        String shown = text(activity, R.id.question);
        for (int i = 0; i < questions.length(); i++) {
            JSONObject question = questions.getJSONObject(i);
            if (question.getString("Question").equals(shown)) {
                return question.getJSONArray("Answers")
                        .getJSONObject(Integer.parseInt(question.getString("CorrectAnswer")))
                        .getString("Answer");
            }
        }
        throw new AssertionError("question not in its file: " + shown);
    }

    /** Taps the right answer, or else the first wrong one, and returns the tapped button. */
    static RadioButton tap(Activity activity, int raw, boolean right) throws Exception {
        String answer = rightAnswer(activity, raw);
        for (int id : new int[] {R.id.a0, R.id.a1, R.id.a2}) {
            RadioButton button = activity.findViewById(id);
            if (button.isShown() && button.getText().toString().equals(answer) == right) {
                assertTrue(button.isEnabled());
                button.performClick();
                return button;
            }
        }
        throw new AssertionError("no such answer on screen");
    }

    static void next(Activity activity, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(R.id.Next).performClick();
        }
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps Finish and returns the score dialog that it opens. */
    static AlertDialog finish(Activity activity) {
        click(activity.findViewById(R.id.Finish));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }
}
