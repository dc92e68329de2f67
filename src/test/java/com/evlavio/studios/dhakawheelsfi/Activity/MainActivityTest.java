/*
 * Exercises MainActivity through clicks and back presses, reading the result from main_container,
 * the tab text colours, the next started intent and the latest AlertDialog. Every test begins with
 * Rig.reset. Preferences are not cleared between starts inside one test, so later starts see what
 * earlier ones stored. tap presses a dialog button and then waits for the dialog to stop showing,
 * so the next step never runs while the dialog is still up.
 */
package com.evlavio.studios.dhakawheelsfi.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.evlavio.studios.dhakawheelsfi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.Rig;
import app.bus.ui.AllBusFragment;
import app.bus.ui.BusSearchFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Rig.reset();
    }

    MainActivity start() {
        // The reset comes first so that a null latest dialog after this start means this start
        // showed none, not that an older dialog is gone.
        ShadowAlertDialog.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Rig.await(() -> true);
        return activity;
    }

    void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        Rig.await(() -> !dialog.isShowing());
    }

    String title(AlertDialog dialog) {
        // Returns null for a missing dialog, so a title check against an absent dialog fails with
        // an assertion instead of a NullPointerException.
        return dialog == null ? null : shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void tabsSwapTheScreenAndTheirColours() {
        MainActivity activity = start();
        int white = activity.getColor(R.color.white);
        // After the click, the All-bus tab must turn white and the home tab cyan_gray, and
        // main_container must hold an AllBusFragment.
        activity.allBusTabText.performClick();
        Rig.await(() -> true);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.main_container) instanceof AllBusFragment);
        assertEquals(white, activity.allBusTabText.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.cyan_gray), activity.homeTabText.getCurrentTextColor());

        activity.homeTabText.performClick();
        Rig.await(() -> true);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.main_container) instanceof BusSearchFragment);
        assertEquals(white, activity.homeTabText.getCurrentTextColor());

        // The menu icon must add a fragment tagged bottom_nav. Its view is cast to ViewGroup and
        // its first child is pressed. The sheet must then go away and SettingsActivity must be the
        // next started activity.
        activity.findViewById(R.id.main_menu_iv).performClick();
        Rig.await(() -> activity.getFragmentManager().findFragmentByTag("bottom_nav") != null);
        View sheet = activity.getFragmentManager().findFragmentByTag("bottom_nav").getView();
        ((ViewGroup) sheet).getChildAt(0).performClick();
        Rig.await(() -> activity.getFragmentManager().findFragmentByTag("bottom_nav") == null);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterARecreationTheShownTabIsWhiteAndTheOtherAnswers() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().allBusTabText.performClick();
        Rig.await(() -> true);
        SharedPreferences prefs = controller.get().getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // launch_count in the apprater preferences is read before recreate() and must be equal
        // after it, so a recreation never counts as another launch.
        long launches = prefs.getLong("launch_count", 0);
        MainActivity activity = controller.recreate().get();
        Rig.await(() -> true);
        assertEquals(launches, prefs.getLong("launch_count", 0));
        assertEquals(activity.getColor(R.color.white), activity.allBusTabText.getCurrentTextColor());

        activity.homeTabText.performClick();
        Rig.await(() -> true);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.main_container) instanceof BusSearchFragment);
        assertEquals(activity.getColor(R.color.white), activity.homeTabText.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.cyan_gray), activity.allBusTabText.getCurrentTextColor());
    }

    @Test
    public void backClosesTheSearchBarBeforeAskingToLeave() {
        MainActivity activity = start();
        // Dismisses the first-start dialog with its positive button before anything else; the
        // disclaimer test below shows this dialog is the disclaimer.
        tap(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        activity.allBusTabText.performClick();
        Rig.await(() -> true);
        AllBusFragment allBus = (AllBusFragment) activity.getFragmentManager().findFragmentById(R.id.main_container);
        allBus.searchFab.performClick();
        // The reset comes after the search is opened, so the null check below refers only to what
        // the back press itself shows.
        ShadowAlertDialog.reset();
        activity.onBackPressed();
        assertEquals(View.GONE, allBus.searchLayout.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The second back press must ask with the exit_title dialog, and its negative button must
        // leave the activity not finishing.
        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.exit_title), title(exit));
        tap(exit, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void disclaimerOnceThenRatePromptFromTheThirdStartUntilRefused() {
        // Four starts in one test: the first shows the disclaimer, accepted with positive; the
        // second shows nothing; the third shows rate_title, refused with negative; the fourth
        // shows nothing again, so the refusal is remembered.
        String disclaimer = start().getString(R.string.disclaimer);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(disclaimer, title(first));
        tap(first, DialogInterface.BUTTON_POSITIVE);
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        MainActivity third = start();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(third.getString(R.string.rate_title), title(rate));
        tap(rate, DialogInterface.BUTTON_NEGATIVE);
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
