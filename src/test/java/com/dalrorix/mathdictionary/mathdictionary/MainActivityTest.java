/*
 * Drives MainActivity end to end under Robolectric: each test gets a fresh activity from start(),
 * acts through the menu, the search field or a list click, and reads the result back from the
 * fragment's ListView. A count of 1949 is the full length of a language list, so a smaller count
 * shows that a filter took effect.
 */
package com.dalrorix.mathdictionary.mathdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The four jobs, through MainActivity as Android starts it. Robolectric runs the adapter's filter
 * at once, so a search shows its rows as soon as the text is set.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ListView list;

    @Before
    public void start() {
        // setup() takes the activity through creation and resume, so onCreate has already added
        // the fragment and filled the list.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.dictionaryList);
    }

    @Test
    public void opensOnTheEnglishTerms() {
        assertEquals(1949, list.getAdapter().getCount());
        assertEquals("\tAbscissa\t", list.getAdapter().getItem(0));
    }

    @Test
    public void menuSwitchesTheLanguage() {
        // The click goes through onOptionsItemSelected, which hands DB.getData's array to
        // resetDataSource.
        shadowOf(activity).clickMenuItem(R.id.action_fr_math);
        assertEquals(1949, list.getAdapter().getCount());
        assertEquals("\tAbscisse\t", list.getAdapter().getItem(0));

        shadowOf(activity).clickMenuItem(R.id.action_en_math);
        assertEquals("\tAbscissa\t", list.getAdapter().getItem(0));

        shadowOf(activity).clickMenuItem(R.id.action_ar_math);
        String[] arabic = DB.getArabic();
        assertEquals(1949, list.getAdapter().getCount());
        assertEquals(arabic[0], list.getAdapter().getItem(0));
        // Index 1948 is the last of 1949 rows, so both ends of the Arabic list are checked.
        assertEquals(arabic[1948], list.getAdapter().getItem(1948));
    }

    @Test
    public void searchFiltersByTheStartOfATermInEachLanguage() {
        EditText search = activity.findViewById(R.id.searchField);
        search.setText("Abs");
        ListAdapter adapter = list.getAdapter();
        // Bounds strictly between 0 and 1949 show that the filter dropped some rows but not all.
        assertTrue(adapter.getCount() > 0 && adapter.getCount() < 1949);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is lowercased before the check, so it also passes terms whose case differs
            // from the typed text.
            assertTrue(((String) adapter.getItem(i)).toLowerCase().startsWith("\tabs"));
        }

        // the list scrolls to the first of the filtered rows that starts with the typed text
        search.setText("S");
        assertEquals("\tStatistical correlation\t", list.getSelectedItem());

        search.setText("");
        // Empty text reaches the filter as a lone tab, which every stored entry starts with, so
        // all 1949 rows come back.
        assertEquals(1949, list.getAdapter().getCount());

        shadowOf(activity).clickMenuItem(R.id.action_ar_math);
        search.setText("مصفو");
        adapter = list.getAdapter();
        assertTrue(adapter.getCount() > 0 && adapter.getCount() < 1949);
        for (int i = 0; i < adapter.getCount(); i++) {
            assertTrue(((String) adapter.getItem(i)).startsWith("\tمصفو"));
        }
    }

    @Test
    public void tappingATermShowsItInAToast() {
        // Position 6 of the unfiltered English list; the click reaches onItemClick, which toasts
        // the row's stored text with its tabs.
        shadowOf(list).performItemClick(6);
        assertEquals("\tAbsolute value\t", ShadowToast.getTextOfLatestToast());
    }
}
