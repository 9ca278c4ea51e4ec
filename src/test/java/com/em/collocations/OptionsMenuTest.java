/*
 * Starts each practice and quiz screen from a hand-built intent and fills a RoboMenu through
 * onCreateOptionsMenu. It then clicks the three items through the activity's shadow. Each click
 * must start one intent, read back in order: a store search, the app's details page, and a chooser
 * wrapping a send intent. The share text is compared with the rate intent's data, so both must
 * keep using the same app link.
 */
package com.em.collocations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

    /** Job 8: Other apps and Rate open the store, Share sends the app's link through a chooser. */
    @Test
    public void eachScreensMenuOpensTheStoreAndShares() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Practice screens get their set through message_key1 and quizzes through message_key2, as
        // their launchers send it. The practice menu is started with no extra.
        Intent[] screens = {
                new Intent(app, PracticeMenuActivity.class),
                new Intent(app, PracticeActivity.class).putExtra("message_key1", "p1"),
                new Intent(app, Practice2Activity.class).putExtra("message_key1", "p3"),
                new Intent(app, QuizActivity.class).putExtra("message_key2", "q1"),
                new Intent(app, Quiz2Activity.class).putExtra("message_key2", "q3")};
        for (Intent intent : screens) {
            Activity activity = Screens.start(intent);
            Menu menu = new RoboMenu(activity);
            // onCreateOptionsMenu must return true. Index 0 and the total of three tie the test to
            // the order and size of the menu resource.
            assertTrue(activity.onCreateOptionsMenu(menu));
            assertEquals("Other apps", menu.getItem(0).getTitle().toString());
            assertEquals(3, menu.size());
            ShadowActivity screen = shadowOf(activity);
            assertTrue(screen.clickMenuItem(R.id.menu_item_other));
            // getNextStartedActivity takes the intent off the queue, so each click's intent is
            // read before the next click.
            Intent other = screen.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, other.getAction());
            assertEquals("com.android.vending", other.getPackage());
            assertTrue(other.getDataString().startsWith("https://play.google.com/store/search?q="));

            assertTrue(screen.clickMenuItem(R.id.menu_item_rate));
            Intent rate = screen.getNextStartedActivity();
            assertEquals("com.android.vending", rate.getPackage());
            assertEquals("https://play.google.com/store/apps/details?id=com.em.collocations",
                    rate.getDataString());

            assertTrue(screen.clickMenuItem(R.id.menu_item_share));
            Intent chooser = screen.getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            // endsWith allows any lead-in text, as long as the share text ends with the details
            // link.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(rate.getDataString()));
        }
    }
}
