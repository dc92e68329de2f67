/*
 * Exercises the home search screen of MainActivity end to end through its source and destination
 * fields. `start` marks the disclaimer as accepted, brings the activity up and takes the "home"
 * fragment. `search` fills both fields and fires the search action from the destination field.
 * `shown` reads back the bus names the result list holds. `comeBack` runs the activity through a
 * full stop and restart, so the tests can check what the screen rebuilds from saved history. Other
 * tests cover the suggestion dialog and its choices, as well as the effect of clearing history
 * from SettingsActivity.
 */
package app.bus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evlavio.studios.dhakawheelsfi.Activity.BusDetailsActivity;
import com.evlavio.studios.dhakawheelsfi.Activity.MainActivity;
import com.evlavio.studios.dhakawheelsfi.Activity.SettingsActivity;
import com.evlavio.studios.dhakawheelsfi.ModelClass.BusModel;
import com.evlavio.studios.dhakawheelsfi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.Rig;

@RunWith(RobolectricTestRunner.class)
public class BusSearchFragmentTest {
    ActivityController<MainActivity> main;
    BusSearchFragment home;

    @Before
    public void start() {
        Rig.reset();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("disclaimer_key", true).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Rig.await(() -> true);
        home = (BusSearchFragment) main.get().getFragmentManager().findFragmentByTag("home");
    }

    /**
     * Results are read only after the wait, since the search does not fill the list synchronously.
     */
    List<String> search(String from, String to) {
        home.sourceEt.setText(from);
        home.destinationEt.setText(to);
        home.destinationEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Rig.await(() -> true);
        return shown();
    }

    List<String> shown() {
        List<String> names = new ArrayList<>();
        // The null-adapter check lets a screen that has never shown results read as an empty list
        // rather than failing.
        for (int i = 0; home.searchResultsList.getAdapter() != null && i < home.searchResultsList.getCount(); i++)
            names.add(((BusModel) home.searchResultsList.getItemAtPosition(i)).getBusName());
        return names;
    }

    void comeBack() {
        // Pause, stop, restart, start and resume, in the order Android uses when a user leaves the
        // screen and returns.
        main.pause().stop().restart().start().resume();
        Rig.await(() -> true);
    }

    String header() {
        return home.searchStatusTv.getText().toString();
    }

    @Test
    public void searchListsBusesOnRoute() {
        // Robolectric leaves the app's window hidden and unfocused, and such a window shows no drop-down.
        main.get().getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        main.windowFocusChanged(true);
        home.sourceEt.requestFocus();
        home.sourceEt.setText("S");
        // Autocomplete filtering finishes later, so the test waits for the drop-down before
        // reading its first suggestion.
        Rig.await(() -> home.sourceEt.isPopupShowing());
        assertEquals("Sadarghat", home.sourceEt.getAdapter().getItem(0));
        assertEquals(View.VISIBLE, home.sourceCloseImg.getVisibility());
        home.sourceCloseImg.performClick();
        assertEquals("", home.sourceEt.getText().toString());

        home.sourceEt.setText("Farmgate");
        // The search action on the source field only moves focus to the destination field; it
        // starts no search, so the results stay empty.
        home.sourceEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(home.destinationEt.hasFocus());
        assertEquals(List.of(), shown());

        InputMethodManager keyboard = (InputMethodManager) main.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(home.destinationEt, 0);
        // The keyboard is shown first so that the assert after the search proves the search hid
        // it.
        assertEquals(List.of("6 Number", "Akash", "Projapoti"), search("Farmgate", "Shahbag"));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertEquals("Search result", header());
        View row = home.searchResultsList.getAdapter().getView(0, null, home.searchResultsList);
        assertEquals("Kamalapur - Gabtoli", ((TextView) row.findViewById(R.id.item_src_dst)).getText().toString());
        assertEquals("Local", ((TextView) row.findViewById(R.id.item_service)).getText().toString());

        // Position 1 is Akash, the second of the three results.
        home.searchResultsList.performItemClick(row, 1, 1);
        android.content.Intent details = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(BusDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Akash", ((BusModel) details.getSerializableExtra("NAME_DATA")).getBusName());
    }

    @Test
    public void recentSearchesAfterResume() {
        search("Farmgate", "Shahbag");
        // With both fields still filled after the restart, the screen keeps the last search result
        // under the same header.
        comeBack();
        assertEquals("Search result", header());
        assertEquals(List.of("6 Number", "Akash", "Projapoti"), shown());
        home.sourceCloseImg.performClick();
        home.destinationCloseImg.performClick();
        // With both fields cleared, the restart lists the saved history instead, under a different
        // header, with the same three buses.
        comeBack();
        assertEquals("Recently searched buses", header());
        assertEquals(List.of("6 Number", "Akash", "Projapoti"), shown());
        // No bus left over from the search before the resume.
        assertEquals(List.of("Bahon"), search("Mirpur", "Uttara"));

        main.pause().stop();
        // Row 0 of the settings list clears the search history while MainActivity is stopped. On
        // resume, the home screen must show the empty message and no rows.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Rig.await(() -> true);
        ((SettingsFragment) settings.getFragmentManager().findFragmentById(R.id.settings_container)).list.performItemClick(null, 0, 0);
        main.restart().start().resume();
        Rig.await(() -> true);
        // A search made after the clear is saved again and comes back after the next restart.
        assertEquals("Nothing here", home.searchMessageTv.getText().toString());
        assertEquals(List.of(), shown());
        search("Mirpur", "Uttara");
        comeBack();
        assertEquals(List.of("Bahon"), shown());
    }

    @Test
    public void suggestionsOkAndAlways() {
        // The first pass answers the dialog with the checkbox unchecked and the second with it
        // checked. The second pass still gets a new dialog, so an unchecked OK sets no lasting
        // choice.
        for (boolean always : new boolean[] {false, true}) {
            AlertDialog before = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(List.of(), search("Gabtoli", "Uttara"));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog != before && dialog.isShowing());
            assertEquals("No data found", shadowOf(dialog).getTitle().toString());
            assertEquals("Allow suggestions?", shadowOf(dialog).getMessage().toString());
            ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(always);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Rig.await(() -> true);
            assertEquals(List.of("Bahon"), shown());
            assertEquals("Displaying buses that go to Uttara", ShadowToast.getTextOfLatestToast());
        }
        // After "always" was checked, a search with no result on the route shows suggestions
        // straight away, and the latest dialog is still the one from the loop.
        AlertDialog last = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(List.of("Bikash"), search("Kazipara", "Sadarghat"));
        assertTrue(last == ShadowDialog.getLatestDialog());
        assertEquals("Suggestions", header());
        // Exactly the first 11 characters, the word "Suggestions", carry an opaque red foreground
        // span.
        assertEquals(0xFFFF0000, ((Spanned) home.searchStatusTv.getText()).getSpans(0, 11, ForegroundColorSpan.class)[0].getForegroundColor());
    }

    @Test
    public void suggestionsNeverAndNoBusToDestination() {
        // Raida, the only bus to Notun Bazar, is hidden.
        search("Gabtoli", "Notun Bazar");
        assertTrue(ShadowDialog.getLatestDialog() == null);
        assertEquals("No data found", home.searchMessageTv.getText().toString());

        search("Gabtoli", "Uttara");
        // The first search raised no dialog, so the latest dialog here comes from the Uttara
        // search.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Rig.await(() -> true);
        assertFalse(dialog.isShowing());
        assertEquals("No data found", home.searchMessageTv.getText().toString());
        // After the negative answer, repeating the same search shows nothing and raises no new
        // dialog.
        assertEquals(List.of(), search("Gabtoli", "Uttara"));
        assertTrue(dialog == ShadowDialog.getLatestDialog());
    }
}
