/*
 * Builds the practice menu and checks the title's font and that an AdView sits first in the ad
 * container. It then taps each of the four buttons. p1 and p2 must open the two-choice
 * PracticeActivity, and p3 and p4 must open Practice2Activity. Each started screen must show item
 * 1 of its set's count and a question found in its raw file.
 */
package com.em.collocations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class PracticeMenuActivityTest {

    /** Job 3: the title's font, the banner, and each button opening its practice set. */
    @Test
    public void buttonsOpenEachPracticeWithItsSet() throws Exception {
        Activity menu = Robolectric.buildActivity(PracticeMenuActivity.class).setup().get();
        Typeface title = ((TextView) menu.findViewById(R.id.textView1)).getTypeface();
        assertEquals("fonts/vineitc.ttf",
                ((ShadowLegacyTypeface) Shadow.extract(title)).getFontDescription().getFamilyName());
        assertTrue(((ViewGroup) menu.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);

        int[] buttons = {R.id.button_p1, R.id.button_p2, R.id.button_p3, R.id.button_p4};
        Class<?>[] screens = {PracticeActivity.class, PracticeActivity.class,
                Practice2Activity.class, Practice2Activity.class};
        String[] sets = {"p1", "p2", "p3", "p4"};
        int[] files = {R.raw.quest0, R.raw.quest01, R.raw.quest, R.raw.quest1};
        int[] items = {50, 50, 53, 54};
        for (int i = 0; i < buttons.length; i++) {
            Activity practice = Screens.open(menu, buttons[i], screens[i], "message_key1", sets[i]);
            assertEquals("Item N: 1 / " + items[i], Screens.text(practice, R.id.indexTvP));
            Screens.rightAnswer(practice, files[i]);
        }
    }
}
