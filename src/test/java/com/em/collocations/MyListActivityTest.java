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
        assertEquals(Collections.singleton("appointment"), headwords(rows));
        search.setText("GALLERY");
        assertEquals(Collections.singleton("art"), headwords(rows));
        search.setText("");
        settle(rows);
        assertEquals(174, rows.getAdapter().getCount());
    }

    private static String headword(ListAdapter adapter, int row) {
        return ((Map<?, ?>) adapter.getItem(row)).get("line1").toString();
    }

    private static Set<String> headwords(ListView rows) throws InterruptedException {
        settle(rows);
        Set<String> shown = new TreeSet<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            shown.add(headword(rows.getAdapter(), i));
        }
        return shown;
    }

    /** The adapter filters on its own thread and posts the rows to the main looper. */
    private static void settle(ListView rows) throws InterruptedException {
        int before = rows.getAdapter().getCount();
        for (int i = 0; i < 300 && rows.getAdapter().getCount() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
