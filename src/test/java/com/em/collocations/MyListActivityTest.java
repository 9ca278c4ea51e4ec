package com.em.collocations;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class MyListActivityTest {

    /** Job 2: every row in order, narrowed by headword or collocation, all back when cleared. */
    @Test
    public void searchNarrowsAndClearingRestoresTheRows() throws Exception {
        MyListActivity list = Robolectric.buildActivity(MyListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.my_List_View);
        EditText search = list.findViewById(R.id.searchEdit);
        assertEquals(174, rows.getAdapter().getCount());
        assertEquals("accident", headword(rows.getAdapter(), 0));
        assertEquals("wrong", headword(rows.getAdapter(), 173));

        search.setText("Appoint");
        assertEquals(Collections.singleton("appointment"), headwords(rows, 1));
        search.setText("");
        assertEquals(171, headwords(rows, 171).size());
        assertEquals(174, rows.getAdapter().getCount());
        search.setText("GALLERY");
        assertEquals(Collections.singleton("art"), headwords(rows, 1));
    }

    private static String headword(ListAdapter adapter, int row) {
        return ((Map<?, ?>) adapter.getItem(row)).get("line1").toString();
    }

    /**
     * The distinct headwords shown, once there are as many as expected (171 for the 174 rows): the
     * adapter may filter on its own thread and post the rows to the main looper.
     */
    private static Set<String> headwords(ListView rows, int expected) throws InterruptedException {
        Set<String> shown = new TreeSet<>();
        for (int i = 0; i < 300 && shown.size() != expected; i++) {
            Thread.sleep(i == 0 ? 0 : 10);
            shadowOf(Looper.getMainLooper()).idle();
            shown.clear();
            for (int row = 0; row < rows.getAdapter().getCount(); row++) {
                shown.add(headword(rows.getAdapter(), row));
            }
        }
        return shown;
    }
}
