// Stand-in for AndroidX PreferenceManager under its shrunk name and fields.
package d.r;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceScreen;

public class j {
    public final Context context;
    /** Editor of a pending batch, if any. */
    public SharedPreferences.Editor d;
    /** While set, changes are not committed one by one. */
    public boolean e;
    /** The screen shown. */
    public PreferenceScreen g;
    /** Called when a shown preference changes. */
    public Runnable onChange;

    public j(Context context) {
        this.context = context;
    }

    public void changed() {
        if (onChange != null) {
            onChange.run();
        }
    }
}
