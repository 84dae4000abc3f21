package com.dalrorix.mathdictionary.mathdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The four jobs, through MainActivity as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ListView list;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = (ListView) activity.findViewById(R.id.dictionaryList);
    }

    /** On a phone the adapter's filter answers on a thread of its own, then on the main looper. */
    private ListAdapter awaitCount(int count, boolean equal) {
        long end = SystemClock.uptimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            ListAdapter adapter = list.getAdapter();
            if ((adapter.getCount() == count) == equal || SystemClock.uptimeMillis() > end) {
                return adapter;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void opensOnTheEnglishTerms() {
        assertEquals(1949, list.getAdapter().getCount());
        assertEquals("\tAbscissa\t", list.getAdapter().getItem(0));
    }

    @Test
    public void menuSwitchesTheLanguage() {
        shadowOf(activity).clickMenuItem(R.id.action_fr_math);
        assertEquals(1949, list.getAdapter().getCount());
        assertEquals("\tAbscisse\t", list.getAdapter().getItem(0));

        shadowOf(activity).clickMenuItem(R.id.action_en_math);
        assertEquals("\tAbscissa\t", list.getAdapter().getItem(0));

        shadowOf(activity).clickMenuItem(R.id.action_ar_math);
        String[] arabic = DB.getArabic();
        assertEquals(1949, list.getAdapter().getCount());
        assertEquals(arabic[0], list.getAdapter().getItem(0));
        assertEquals(arabic[1948], list.getAdapter().getItem(1948));
    }

    @Test
    public void searchFiltersByTheStartOfATermInEachLanguage() {
        EditText search = (EditText) activity.findViewById(R.id.searchField);
        search.setText("Abs");
        ListAdapter adapter = awaitCount(1949, false);
        assertTrue(adapter.getCount() > 0 && adapter.getCount() < 1949);
        for (int i = 0; i < adapter.getCount(); i++) {
            assertTrue(((String) adapter.getItem(i)).toLowerCase().startsWith("\tabs"));
        }

        // the list scrolls to the first of the filtered rows that starts with the typed text
        search.setText("S");
        awaitCount(1949, false);
        assertEquals("\tStatistical correlation\t", list.getSelectedItem());

        search.setText("");
        assertEquals(1949, awaitCount(1949, true).getCount());

        shadowOf(activity).clickMenuItem(R.id.action_ar_math);
        search.setText("مصفو");
        adapter = awaitCount(1949, false);
        assertTrue(adapter.getCount() > 0 && adapter.getCount() < 1949);
        for (int i = 0; i < adapter.getCount(); i++) {
            assertTrue(((String) adapter.getItem(i)).startsWith("\tمصفو"));
        }
    }

    @Test
    public void tappingATermShowsItInAToast() {
        shadowOf(list).performItemClick(6);
        assertEquals("\tAbsolute value\t", ShadowToast.getTextOfLatestToast());
    }
}
