// Stand-in for AndroidX Preference under the shrunk members the app calls; the served AAR lacks
// these names.
package androidx.preference;

public class Preference {
    public String key;
    public CharSequence title;
    public CharSequence summary;
    public d.r.j manager;
    /** Change listener. */
    public OnPreferenceChangeListener g;
    /** Click listener. */
    public OnPreferenceClickListener h;

    /** Attaches this preference to its manager. */
    public void K(d.r.j manager) {
        this.manager = manager;
    }

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }
}
