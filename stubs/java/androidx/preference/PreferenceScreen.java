// Stand-in for AndroidX PreferenceScreen: the root group, searched by key.
package androidx.preference;

public class PreferenceScreen extends PreferenceGroup {

    /** Finds the preference with the key, or null. */
    public Preference c0(String key) {
        // Searches direct children only; AndroidX also searches nested groups.
        for (Preference child : children) {
            if (key.equals(child.key)) {
                return child;
            }
        }
        return null;
    }
}
