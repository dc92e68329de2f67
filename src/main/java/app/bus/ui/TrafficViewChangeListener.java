/*
 * Stores the traffic view switch under TRAFFIC_VIEW_KEY, the key SettingsFragment reads when it
 * sets the switch at start, and confirms the change with a short toast.
 */
package app.bus.ui;

import android.widget.Toast;

import androidx.preference.Preference;

import com.evlavio.studios.dhakawheelsfi.R;

import app.common.shared.util.AppUtils;

public final class TrafficViewChangeListener implements Preference.OnPreferenceChangeListener {

    public final SettingsFragment settingsFragment;

    public TrafficViewChangeListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsFragment fragment = settingsFragment;
        if ((Boolean) newValue) {
            AppUtils.putBoolean("TRAFFIC_VIEW_KEY", true);
            Toast.makeText(fragment.l(), fragment.C(R.string.traffick_view_turned_on), Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.putBoolean("TRAFFIC_VIEW_KEY", false);
            Toast.makeText(fragment.l(), fragment.C(R.string.traffick_view_turned_off), Toast.LENGTH_SHORT).show();
        }
        // Returning true lets the preference keep the new value; false would reject the change.
        return true;
    }
}
