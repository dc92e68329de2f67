/*
 * Drives MainActivity's start-up against the static fields of b_2, which each test sets before
 * calling start() and reads back afterwards: which type and request code were started, which toast
 * or dialog appeared, and whether completion was reached. restoreStore puts every field back after
 * each test, so a value left by one test never reaches the next. setUp resets Rig and stores
 * disclaimer_key as true in AppUtils' preferences before any activity is built.
 */
package com.evlavio.studios.dhakawheelsfi.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evlavio.studios.dhakawheelsfi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.Rig;
import app.common.shared.util.AppUtils;
import e.c.a.d.a.a.b_2;

@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    @Before
    public void setUp() {
        Rig.reset();
        AppUtils.initPreferences(RuntimeEnvironment.getApplication());
        AppUtils.putBoolean("disclaimer_key", true);
    }

    @After
    public void restoreStore() {
        // These are the values restoreStore treats as the baseline: availability 1, no allowed
        // types, no failure, not completed, and -1 for type and request code, which
        // noUpdateAtStartShowsNothing reads as "no flow started".
        b_2.availability = 1;
        b_2.installStatus = 0;
        b_2.allowedTypes.clear();
        b_2.flowFails = false;
        b_2.startedType = -1;
        b_2.startedRequestCode = -1;
        b_2.completed = false;
    }

    MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Rig.await(() -> true);
        return activity;
    }

    /**
     * Only the newest alert dialog is checked, so the downloaded prompt must be the last dialog
     * shown; the await on b_2.completed is what proves the positive button led to completion.
     */
    void assertDownloadedPrompt(MainActivity activity) {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.update_downloaded), shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Rig.await(() -> b_2.completed);
    }

    @Test
    public void noUpdateAtStartShowsNothing() {
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(-1, b_2.startedType);
    }

    @Test
    public void flexibleFlowIsPreferredAndReportsItsDownload() {
        b_2.availability = 2;
        b_2.allowedTypes.add(1);
        start();
        assertEquals(1, b_2.startedType);
        assertEquals(530, b_2.startedRequestCode);

        // This is a second start in the same test, with types 1 and 0 both allowed: type 0 is
        // started, so 0 wins over 1 whenever both are on offer.
        b_2.allowedTypes.add(0);
        MainActivity activity = start();
        assertEquals(0, b_2.startedType);
        activity.appUpdateManager.publish(11);
        assertDownloadedPrompt(activity);
    }

    @Test
    public void failedFlowIsToldAndUpdateInProgressResumes() {
        b_2.availability = 2;
        b_2.allowedTypes.add(0);
        b_2.flowFails = true;
        MainActivity activity = start();
        assertEquals(activity.getString(R.string.update_failed), ShadowToast.getTextOfLatestToast());

        // For the second start, availability 3 with install status 11 must start type 1 even
        // though type 0 is still allowed from the first half. It must then reach the downloaded
        // prompt with no publish call.
        b_2.flowFails = false;
        b_2.availability = 3;
        b_2.installStatus = 11;
        b_2.allowedTypes.add(1);
        activity = start();
        assertEquals(1, b_2.startedType);
        assertDownloadedPrompt(activity);
    }
}
