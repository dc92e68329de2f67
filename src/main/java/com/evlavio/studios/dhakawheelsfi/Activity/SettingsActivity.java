/*
 * Shows SettingsFragment in settings_container under a toolbar, and treats the toolbar's home
 * button as a back press.
 */
package com.evlavio.studios.dhakawheelsfi.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.bus.ui.SettingsFragment;

import com.evlavio.studios.dhakawheelsfi.R;

import d.b.c.j;

public class SettingsActivity extends j {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar settingsToolBar = findViewById(R.id.settings_toolbar);
        y(settingsToolBar);
        u().m(true);
        u().n(true);

        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.settings_container, new SettingsFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Other menu items return false and are not handled here.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }
}
