/*
 * Tests BusImageActivity, which shows a bus's picture from a saved copy or a download and offers
 * to delete the saved copy. `open` passes the bus id, and `shown` waits for the photo view's
 * drawable and returns the resource it came from. `placeholder` checks the not-found image, the
 * toast and a hidden delete item. Network loss is simulated by clearing the active network info.
 */
package com.evlavio.studios.dhakawheelsfi.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toolbar;

import com.evlavio.studios.dhakawheelsfi.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.Rig;

@RunWith(RobolectricTestRunner.class)
public class BusImageActivityTest {

    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Rig.reset();
    }

    BusImageActivity open(String id) {
        Intent intent = new Intent(app, BusImageActivity.class).putExtra("NAME_DATA", id);
        return Robolectric.buildActivity(BusImageActivity.class, intent).setup().get();
    }

    MenuItem delete(BusImageActivity a) {
        // The delete item lives in the activity's own toolbar menu, so it is looked up there
        // rather than in the options menu.
        return ((Toolbar) a.findViewById(R.id.bus_image_toolbar)).getMenu().findItem(R.id.delete);
    }

    void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    int shown(BusImageActivity a) {
        // The picture loads later, so the wait ends only once the photo view has any drawable.
        Rig.await(() -> a.photoView.getDrawable() != null);
        return shadowOf(a.photoView.getDrawable()).getCreatedFromResId();
    }

    void placeholder(BusImageActivity a, String toast) {
        assertEquals(R.drawable.ic_photo_not_found, shown(a));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(delete(a).isVisible());
    }

    @Test
    public void downloadsShowsAndSaves() {
        BusImageActivity a = open("1");
        assertNotEquals(R.drawable.ic_photo_not_found, shown(a));
        assertTrue(new File(a.getFilesDir(), "1.jpg").length() > 0);
        assertTrue(delete(a).isVisible());
        assertEquals(View.GONE, a.loadingSpinner.getVisibility());
    }

    @Test
    public void savedCopyOfflineThenDelete() throws Exception {
        File saved = new File(app.getFilesDir(), "2.jpg");
        // Puts the stub server's image in the files directory before going offline, so only the
        // saved copy can supply it.
        Files.copy(Paths.get("stubs/server/data/images/2.jpg"), saved.toPath());
        offline();
        BusImageActivity a = open("2");
        assertNotEquals(R.drawable.ic_photo_not_found, shown(a));
        assertTrue(delete(a).isVisible());
        shadowOf(a).clickMenuItem(R.id.delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling must close the dialog and keep both the file and the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(saved.exists() && !a.isFinishing());
        shadowOf(a).clickMenuItem(R.id.delete);
        // Confirming deletes the file, toasts and finishes with the slide-out animation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
        assertEquals("Picture deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(R.anim.slide_out_right, shadowOf(a).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void missingPictureAndOffline() {
        // Online but with no image for id 3 gives one toast; offline with nothing saved for id 4
        // gives the connection toast.
        BusImageActivity a = open("3");
        placeholder(a, "This image is not available to download");
        offline();
        BusImageActivity b = open("4");
        placeholder(b, "Unable to download the picture, check your connection");
    }
}
