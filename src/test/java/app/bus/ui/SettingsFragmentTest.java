/*
 * Tests the settings screen's list of actions: clearing history, checking for and downloading a
 * newer database, and two switches stored in shared preferences. `open` resets state, creates the
 * app database so the screen sees an existing install at version 7, and takes the
 * SettingsFragment. `tap` clicks a row and returns the resulting toast, or null when a dialog came
 * up instead. `answer` presses a button on that dialog. StubServer's "DhakaWheels" node is changed
 * by some tests and put back after each one.
 */
package app.bus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Switch;
import android.widget.TextView;

import app.Rig;
import com.evlavio.studios.dhakawheelsfi.Activity.SettingsActivity;
import com.evlavio.studios.dhakawheelsfi.R;
import app.common.shared.util.AppUtils;
import server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Saved once per test instance, so `restore` can undo any change a test makes to the stub's
     * reply.
     */
    final String node = StubServer.nodes.get("DhakaWheels");
    SettingsActivity activity;
    SettingsFragment fragment;

    @Before
    public void open() {
        Rig.reset();
        // The app has run before: its database is in place.
        AppUtils.getDatabase(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        fragment = (SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.settings_container);
    }

    @After
    public void restore() {
        StubServer.nodes.put("DhakaWheels", node);
    }

    String tap(int row) {
        ShadowToast.reset();
        shadowOf(fragment.list).performItemClick(row);
        // Clearing toasts first means the wait can only be satisfied by what this tap produces. A
        // null result therefore means the tap raised a dialog and showed no toast.
        Rig.await(() -> ShadowToast.getTextOfLatestToast() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    boolean shown(int row) {
        // Rows 2 and 3 are Switch views; rows 0 and 1 are read as plain text.
        return ((Switch) fragment.list.getChildAt(row)).isChecked();
    }

    void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Resetting the shadow's latest dialog is needed because `tap` waits for any dialog. A
        // leftover one would end the next wait before the tap had any effect.
        ShadowAlertDialog.reset();
    }

    @Test
    public void downloadsNewerDatabase() {
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("Check for a new database", ((TextView) fragment.list.getChildAt(1)).getText().toString());
        // A null toast means the check found a newer database and asked for confirmation.
        assertNull(tap(1));
        answer(DialogInterface.BUTTON_POSITIVE);
        String restart = activity.getString(R.string.please_restart_app_to_use_the_new_db);
        Rig.await(() -> restart.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100%", fragment.progressDialog.percentageView.getText().toString());
        // Both the number and the file name in preferences move from version 7 to 8 only after the
        // download completes.
        assertEquals(8, AppUtils.preferences.getInt("DB_VERSION_INT_KEY", 0));
        assertEquals("DhakaWheels8.db", AppUtils.preferences.getString("DB_VERSION_KEY", ""));
        // Reopening rebuilds the screen on the new database so the next check compares against
        // version 8.
        open();
        AppUtils.getDatabase(activity).openDatabase();
        Cursor bus = AppUtils.getDatabase(activity).database.rawQuery("SELECT bus_name FROM search_bus WHERE id = 8", null);
        assertTrue(bus.moveToFirst());
        assertEquals("Turag", bus.getString(0));
        bus.close();
        assertEquals("You are using the latest database", tap(1));
    }

    @Test
    public void checkAnswers() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // The network info is restored afterwards so the later checks reach the stub server.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("Network connection required", tap(1));
        shadowOf(manager).setActiveNetworkInfo(network);
        StubServer.nodes.put("DhakaWheels", "{\"db_version\":\"DhakaWheels8.db\"}");
        assertEquals("You are using the latest database", tap(1));
        StubServer.nodes.put("DhakaWheels", "{\"db_version\":\"\",\"download_url\":\"\"}");
        // A reply with empty fields counts as a server error, and the loading dialog must be
        // dismissed rather than left open.
        assertEquals("Server error", tap(1));
        assertFalse(fragment.loadingDialog.dialog.isShowing());
        restore();
        assertNull(tap(1));
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Declining the download starts no task and leaves the stored version at 7.
        assertNull(fragment.downloadTask);
        assertEquals(7, AppUtils.preferences.getInt("DB_VERSION_INT_KEY", 0));
    }

    @Test
    public void failedDownloadKeepsDatabase() {
        long size = activity.getDatabasePath("DhakaWheels7.db").length();
        // Points the reply at a version-9 file name in place of version 8; that download fails.
        StubServer.nodes.put("DhakaWheels", node.replace("8.db\"}", "9.db\"}"));
        assertNull(tap(1));
        answer(DialogInterface.BUTTON_POSITIVE);
        Rig.await(() -> "Database download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(fragment.progressDialog.dialog.isShowing());
        assertEquals(7, AppUtils.preferences.getInt("DB_VERSION_INT_KEY", 0));
        assertEquals(size, activity.getDatabasePath("DhakaWheels7.db").length());
        // The connection drops partway through the newer database.
        restore();
        // The stub cuts the connection after 4096 bytes. The partial file must neither replace
        // version 7 nor change its size.
        StubServer.dropAfter = 4096;
        assertNull(tap(1));
        answer(DialogInterface.BUTTON_POSITIVE);
        Rig.await(() -> "Database download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, AppUtils.preferences.getInt("DB_VERSION_INT_KEY", 0));
        assertEquals(size, activity.getDatabasePath("DhakaWheels7.db").length());
    }

    @Test
    public void switchesStoreFlags() {
        assertFalse(shown(2));
        assertTrue(shown(3));
        // Each tap flips the stored flag and toasts its new state; a second tap flips it back.
        assertEquals("Automatic suggestion turned on", tap(2));
        assertEquals("Traffic view turned off", tap(3));
        assertTrue(AppUtils.getBoolean("BUS_SUGGESTION_ALWAYS_KEY", false) && !AppUtils.getBoolean("TRAFFIC_VIEW_KEY", true));
        assertTrue(shown(2) && !shown(3));
        assertEquals("Automatic suggestion turned off", tap(2));
        assertEquals("Traffic view turned on", tap(3));
        assertTrue(!AppUtils.getBoolean("BUS_SUGGESTION_ALWAYS_KEY", true) && AppUtils.getBoolean("TRAFFIC_VIEW_KEY", false));
        // The screen shows the flags, which other screens set too.
        AppUtils.putBoolean("BUS_SUGGESTION_ALWAYS_KEY", true);
        AppUtils.putBoolean("TRAFFIC_VIEW_KEY", false);
        // Flags written straight to preferences must show on the switches once the screen is
        // rebuilt.
        open();
        assertTrue(shown(2) && !shown(3));
    }

    @Test
    public void clearsHistory() {
        AppUtils.putString("BUS_SEARCH_KEY", "[{\"bus_name\":\"Akash\"}]");
        // Clearing stores an empty string under the search key and sets the history flag to true.
        assertEquals("History cleared", tap(0));
        assertEquals("", AppUtils.preferences.getString("BUS_SEARCH_KEY", null));
        assertTrue(AppUtils.getBoolean("BUS_SEARCH_HISTORY_KEY", false));
    }
}
