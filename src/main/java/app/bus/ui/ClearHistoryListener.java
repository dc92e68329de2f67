/*
 * Handles a click on the clear-history preference: stores an empty string under BUS_SEARCH_KEY,
 * sets BUS_SEARCH_HISTORY_KEY to true, toasts a confirmation and returns true so the click counts
 * as handled.
 */
package app.bus.ui;

import android.widget.Toast;

import androidx.preference.Preference;

import com.evlavio.studios.dhakawheelsfi.R;

import app.common.shared.util.AppUtils;

import java.util.Objects;

/*
 A class to determine what happens when
 a user clears the search-history
 */
public final class ClearHistoryListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment owner;

    public ClearHistoryListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment settingsFragment = this.owner;
        // Throws NullPointerException right away if the listener was built without an owner.
        Objects.requireNonNull(settingsFragment);
        AppUtils.putString("BUS_SEARCH_KEY", "");
        AppUtils.putBoolean("BUS_SEARCH_HISTORY_KEY", true);
        Toast.makeText(settingsFragment.l(), settingsFragment.C(R.string.history_cleared), Toast.LENGTH_SHORT).show();
        return true;
    }

}
