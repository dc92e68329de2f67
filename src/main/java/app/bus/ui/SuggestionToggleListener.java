/*
 * Mirrors the automatic-suggestion switch into a stored flag under BUS_SUGGESTION_ALWAYS_KEY, then
 * toasts an on or off message and returns true so the preference keeps the new value.
 */
package app.bus.ui;

import android.widget.Toast;

import androidx.preference.Preference;

import com.evlavio.studios.dhakawheelsfi.R;

import app.common.shared.util.AppUtils;

import java.util.Objects;

/*
 A class to determine what happens when
 a user toggles enables or disables
 automatic suggestion
 */
public final class SuggestionToggleListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment owner;

    public SuggestionToggleListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsFragment settingsFragment = this.owner;
        Objects.requireNonNull(settingsFragment);
        int messageId;
        // The cast assumes a switch or checkbox preference; a null value fails on unboxing and any
        // non-Boolean with ClassCastException.
        if ((Boolean) newValue) {
            AppUtils.putBoolean("BUS_SUGGESTION_ALWAYS_KEY", true);
            messageId = R.string.automatic_suggestion_turned_on;
        } else {
            AppUtils.putBoolean("BUS_SUGGESTION_ALWAYS_KEY", false);
            messageId = R.string.automatic_suggestion_turned_off;
        }
        Toast.makeText(settingsFragment.l(), settingsFragment.C(messageId), Toast.LENGTH_SHORT).show();
        return true;
    }

}
