// Stand-in for AndroidX PreferenceGroup: a preference that holds others.
package androidx.preference;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    public final List<Preference> children = new ArrayList<>();

    @Override
    public void K(d.r.j manager) {
        super.K(manager);
        for (Preference child : children) {
            child.K(manager);
        }
    }

    /** Detaches the group from its manager. */
    public void O() {
        K(null);
    }
}
