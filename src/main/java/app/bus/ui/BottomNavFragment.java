/*
 * Inflates a navigation menu inside this fragment and registers the fragment as the menu's item
 * listener, so that a tapped item starts an activity.
 */
package app.bus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evlavio.studios.dhakawheelsfi.Activity.AboutActivity;
import com.evlavio.studios.dhakawheelsfi.Activity.SettingsActivity;
import com.google.android.material.navigation.NavigationView;

public class BottomNavFragment extends e.c.a.c.g.d_2 implements NavigationView.a_2 {

    public BottomNavFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(com.evlavio.studios.dhakawheelsfi.R.layout.fragment_bottom_navigation_drawer, container, false);
        NavigationView navigationView = v.findViewById(com.evlavio.studios.dhakawheelsfi.R.id.bottom_nav_navigation_view);
        // Registering this instance means taps are delivered to a(MenuItem) below.
        navigationView.setNavigationItemSelectedListener(this);
        return v;
    }

    /**
     * Opens the chosen screen and closes the sheet.
     */
    @Override
    public boolean a(MenuItem item) {
        // Only nav_settings leads to SettingsActivity; any other item id falls through to
        // AboutActivity.
        Class<?> screen = item.getItemId() == com.evlavio.studios.dhakawheelsfi.R.id.nav_settings ? SettingsActivity.class : AboutActivity.class;
        startActivity(new Intent(getActivity(), screen));
        dismiss();
        // Returning true reports the selection as handled.
        return true;
    }
}
