/*
 * Drives the all-bus tab of MainActivity through its list, search and pinned-header behaviour,
 * reading the fragment's fields directly. `openTab` marks the disclaimer as accepted, clicks the
 * tab and waits for the "all_bus" fragment. Each test then starts from the full, unfiltered list.
 * `rows` flattens the adapter's rows into one string for exact comparison. `type` sets the search
 * text and waits for the fragment's filter result to reach the list. One test builds an
 * AlphabetIndexer on its own to check how names are grouped into sections.
 */
package app.bus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.evlavio.studios.dhakawheelsfi.Activity.BusDetailsActivity;
import com.evlavio.studios.dhakawheelsfi.Activity.MainActivity;
import com.evlavio.studios.dhakawheelsfi.ModelClass.BusModel;
import com.evlavio.studios.dhakawheelsfi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInputMethodManager;

import app.Rig;
import app.sectionlist.AlphabetIndexer;

@RunWith(RobolectricTestRunner.class)
public class AllBusFragmentTest {
    /**
     * Expected output of `rows`: a bracketed header appears only on a section's first row. Here
     * Bikash follows Bahon in section B with no header of its own.
     */
    static final String ALL = "[#]6 Number;[A]Akash;[B]Bahon;Bikash;[P]Projapoti;[S]Shikhor;";
    MainActivity activity;
    AllBusFragment f;

    @Before
    public void openTab() {
        Rig.reset();
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("disclaimer_key", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_all_bus_tv).performClick();
        // The tab click does not add the fragment at once, so the test waits until the fragment
        // manager can find it by tag.
        Rig.await(() -> activity.getFragmentManager().findFragmentByTag("all_bus") != null);
        f = (AllBusFragment) activity.getFragmentManager().findFragmentByTag("all_bus");
    }

    /**
     * Builds a fresh view for each position rather than reading the ListView's children, so rows
     * that are off screen are read too.
     */
    String rows() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < f.busListView.getCount(); i++) {
            View row = f.adapter.getView(i, null, f.busListView);
            TextView header = row.findViewById(R.id.header_text);
            if (header.getVisibility() == View.VISIBLE) s.append('[').append(header.getText()).append(']');
            s.append(((TextView) row.findViewById(R.id.listview_busName)).getText()).append(';');
        }
        return s.toString();
    }

    void type(String text) {
        f.searchEditText.setText(text);
        // Filtering completes later, so the wait holds until `filteredItems` exists and the
        // ListView's count matches its size.
        Rig.await(() -> f.adapter.filteredItems != null && f.busListView.getCount() == f.adapter.filteredItems.size());
    }

    @Test
    public void browseSearchAndOpen() {
        assertEquals(ALL, rows());
        ShadowInputMethodManager keyboard = shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        f.searchFab.performClick();
        assertEquals(View.GONE, f.appNameView.getVisibility());
        assertEquals(View.VISIBLE, f.searchLayout.getVisibility());
        assertEquals(View.GONE, f.searchFab.getVisibility());
        assertTrue(keyboard.isSoftInputVisible());
        type("bi");
        assertEquals("Bikash;", rows());
        // A touch-down on the list must hide the soft keyboard that the search button opened.
        f.busListView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertFalse(keyboard.isSoftInputVisible());
        f.searchCloseButton.performClick();
        Rig.await(() -> true);
        assertEquals(ALL, rows());
        f.backButton.performClick();
        assertEquals(View.VISIBLE, f.appNameView.getVisibility());
        assertEquals(View.VISIBLE, f.searchFab.getVisibility());
        // Position 1 of the restored list is Akash, which becomes the BusModel extra of the
        // started details screen.
        f.busListView.performItemClick(f.busListView.getChildAt(1), 1, 1);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Akash", ((BusModel) details.getSerializableExtra("NAME_DATA")).getBusName());
    }

    @Test
    public void digitsOneSixSevenEightShareHash() {
        // Names led by 1, 6, 7 and 8 all land in "#", and lowercase "akash" lands in "A". So
        // section 1 starts at position 4, and position 3 belongs to section 0.
        AlphabetIndexer indexer = new AlphabetIndexer(new String[]{"1 A", "6 B", "7 C", "8 D", "akash"}, true);
        assertEquals("[#, A]", java.util.Arrays.toString(indexer.getSections()));
        assertEquals(4, indexer.getPositionForSection(1));
        assertEquals(0, indexer.getSectionForPosition(3));
    }

    @Test
    public void filterIsCaseInsensitivePrefix() {
        f.searchFab.performClick();
        // "6 Number" holds a "b" but does not start with it; headers hide while filtering.
        type("b");
        assertEquals("Bahon;Bikash;", rows());
        // Swapping the "b" for "ka" gives a text that no bus name starts with, although "Akash"
        // contains it, so the list empties.
        f.searchEditText.getText().replace(0, 1, "ka");
        f.searchEditText.onEditorAction(3);
        Rig.await(() -> f.adapter.filteredItems.isEmpty());
        assertEquals(0, f.busListView.getCount());
    }

    @Test
    public void backClosesSearchWithTheWholeList() {
        f.searchFab.performClick();
        type("b");
        activity.onBackPressed();
        Rig.await(() -> true);
        assertEquals(View.VISIBLE, f.appNameView.getVisibility());
        assertEquals(View.GONE, f.searchLayout.getVisibility());
        assertEquals(View.VISIBLE, f.searchFab.getVisibility());
        assertEquals(ALL, rows());
        // Once the activity's back press has closed the search, the fragment's own back handler
        // returns false.
        assertFalse(f.onBackPressed());
    }

    @Test
    public void pinnedHeaderPushedAtSectionEnd() {
        // Rows 0 to 5 are 6 Number, Akash, Bahon, Bikash, Projapoti and Shikhor. State 2 falls on
        // each row that is followed by a new section. State 1 falls on Bahon, which Bikash shares
        // a section with, and on Shikhor, the list's last row.
        int[] states = {2, 2, 1, 2, 2, 1};
        for (int i = 0; i < states.length; i++) assertEquals(states[i], f.adapter.getPinnedHeaderState(i));
        int header = f.busListView.headerView.getHeight();
        // The section's last row scrolled half under the header pushes it up by the other half.
        View last = f.busListView.getChildAt(0);
        // Moves the first child so that its bottom sits at `header / 2`. With a 40 px header, the
        // bottom ends at 20 and the header's top is expected at 20 − 40 = −20.
        last.offsetTopAndBottom(header / 2 - last.getBottom());
        f.busListView.configureHeaderView(0);
        assertTrue(f.busListView.headerVisible);
        assertEquals("#", ((TextView) f.busListView.headerView).getText().toString());
        assertEquals(header / 2 - header, f.busListView.headerView.getTop());
        f.searchFab.performClick();
        type("b");
        assertFalse(f.busListView.headerVisible);
    }
}
