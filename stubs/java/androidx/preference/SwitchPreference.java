// Stand-in for AndroidX SwitchPreference; its checked state is kept in the default SharedPreferences.
package androidx.preference;

import android.preference.PreferenceManager;

public class SwitchPreference extends Preference {

    public boolean isChecked() {
        return PreferenceManager.getDefaultSharedPreferences(manager.context).getBoolean(key, false);
    }

    /** Sets what the switch shows and stores it. */
    public void c0(boolean checked) {
        PreferenceManager.getDefaultSharedPreferences(manager.context).edit().putBoolean(key, checked).apply();
        // manager.changed() runs even for an unchanged value, whereas AndroidX's setChecked
        // notifies only on a change.
        manager.changed();
    }
}
