/*
 * Hosts the two tabs in main_container and passes back presses to registered handlers before
 * offering to exit. onCreate wires the tab and menu listeners and shows the Home tab on a fresh
 * start. It shows the disclaimer until disclaimer_key is set and runs the rate prompt once per
 * fresh start. Update listeners are attached to appUpdateManager.b() in onCreate and again on
 * every onResume, and installStateListener is unregistered in onDestroy.
 */
package com.evlavio.studios.dhakawheelsfi.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.evlavio.studios.dhakawheelsfi.R;

import app.bus.ui.AllBusFragment;
import app.bus.ui.BottomNavFragment;
import app.bus.ui.BusSearchFragment;
import app.common.shared.util.ActivityUtils;
import app.host.BackPressHandler;
import app.host.FragmentHost;
import app.ui.DismissClickListener;
import app.ui.DontShowAgainListener;
import app.ui.RateAppListener;
import app.ui.listeners.AllBusTabListener;
import app.ui.listeners.AppUpdateStateListener;
import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.ExitDialogListener;
import app.ui.listeners.HomeTabListener;
import app.ui.listeners.InstallStateListener;
import app.ui.listeners.UpdateResultListener;

import d.b.c.i_2;
import d.b.c.j;

import app.common.shared.util.AppUtils;
import e.c.a.d.a.a.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the Home and All buses tabs, the menu sheet, the exit dialog, the disclaimer, the
 * rate prompt and in-app updates.
 */
public class MainActivity extends j implements FragmentHost {

    /**
     * The rate prompt shows from this many launches on, until the user rates or refuses.
     */
    public static final int LAUNCHES_UNTIL_PROMPT = 3;

    public TextView homeTabText, allBusTabText;
    public b_2 appUpdateManager;
    public InstallStateListener installStateListener;
    /**
     * Kept in registration order; the first handler that returns true from onBackPressed stops the
     * exit dialog. A handler added twice stays twice, and unregister removes one copy.
     */
    public List<BackPressHandler> backPressHandlers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppUtils.initPreferences(this);

        homeTabText = findViewById(R.id.main_home_tv);
        allBusTabText = findViewById(R.id.main_all_bus_tv);
        homeTabText.setOnClickListener(new HomeTabListener(this));
        allBusTabText.setOnClickListener(new AllBusTabListener(this));
        findViewById(R.id.main_menu_iv).setOnClickListener(v -> new BottomNavFragment().show(getFragmentManager(), "bottom_nav"));

        // After recreation the fragment manager restores the shown fragment itself, so the replace
        // is skipped and only the tab colors are set, marking All buses when the all_bus fragment
        // came back.
        if (savedInstanceState == null) {
            selectTab(R.id.main_home_tv, "home");
        } else if (getFragmentManager().findFragmentByTag("all_bus") != null) {
            homeTabText.setTextColor(getResources().getColor(R.color.cyan_gray));
            allBusTabText.setTextColor(getResources().getColor(R.color.white));
        }

        if (!AppUtils.getBoolean("disclaimer_key", false)) {
            ActivityUtils.showDisclaimer(this);
        }
        // Tied to a fresh start so a rotation does not count as another launch or raise the prompt
        // again.
        if (savedInstanceState == null) {
            showRatePrompt();
        }

        appUpdateManager = new b_2(this);
        installStateListener = new InstallStateListener(this);
        appUpdateManager.b().addOnSuccessListener(new UpdateResultListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        appUpdateManager.b().addOnSuccessListener(new AppUpdateStateListener(this));
    }

    @Override
    public void onDestroy() {
        appUpdateManager.unregisterListener(installStateListener);
        super.onDestroy();
    }

    /**
     * Shows the Home search screen or the A–Z list of all buses in place of the other.
     */
    public void selectTab(int tabId, String tag) {
        // Any id other than main_home_tv gives the all-buses list; the tag is what onCreate later
        // looks up to tell which tab was restored.
        getFragmentManager().beginTransaction()
                .replace(R.id.main_container, tabId == R.id.main_home_tv ? new BusSearchFragment() : new AllBusFragment(), tag)
                .commit();
    }

    @Override
    public void register(BackPressHandler handler) {
        backPressHandlers.add(handler);
    }

    @Override
    public void unregister(BackPressHandler handler) {
        backPressHandlers.remove(handler);
    }

    @Override
    public void onBackPressed() {
        // Iterating over a copy lets a handler unregister itself from inside onBackPressed without
        // a ConcurrentModificationException.
        for (BackPressHandler handler : new ArrayList<>(backPressHandlers)) {
            if (handler.onBackPressed()) {
                return;
            }
        }
        i_2.a_2 builder = new i_2.a_2(this);
        AlertController.b_2 params = builder.a;
        params.e = getString(R.string.exit_title);
        params.g = getString(R.string.exit_message);
        builder.e(getString(R.string.yes), ExitDialogListener.INSTANCE);
        builder.d(getString(R.string.no), DismissDialogListener.INSTANCE);
        builder.h();
    }

    /**
     * Counts launches; from LAUNCHES_UNTIL_PROMPT on, asks for a rating unless asked not to.
     */
    public void showRatePrompt() {
        SharedPreferences prefs = getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // The count is raised and saved before the check: with LAUNCHES_UNTIL_PROMPT 3, launches
        // one and two store 1 and 2 silently, the third stores 3 and shows the prompt, and every
        // later launch shows it again while dontshowagain stays false.
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launchCount);
        editor.apply();
        if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
            i_2.a_2 builder = new i_2.a_2(this);
            AlertController.b_2 params = builder.a;
            params.e = getString(R.string.rate_title);
            params.g = getString(R.string.rate_message);
            // Both listeners get the same editor, so whatever they put is written to the apprater
            // store this method opened.
            builder.e(getString(R.string.rate), new RateAppListener(editor, this));
            builder.d(getString(R.string.no_thanks), new DontShowAgainListener(editor));
            params.neutralText = getString(R.string.later);
            params.neutralListener = DismissClickListener.INSTANCE;
            builder.h();
        }
    }

    public void onUpdateDownloaded() {
        i_2.a_2 builder = new i_2.a_2(this);
        AlertController.b_2 params = builder.a;
        params.g = getString(R.string.update_downloaded);
        params.l = false;
        // The dialog's only button calls completeUpdate on appUpdateManager.
        builder.e(getString(R.string.restart), (dialog, which) -> appUpdateManager.completeUpdate());
        builder.h();
    }

    public void onUpdateFlowFailed() {
        Toast.makeText(this, getString(R.string.update_failed), Toast.LENGTH_LONG).show();
    }
}
