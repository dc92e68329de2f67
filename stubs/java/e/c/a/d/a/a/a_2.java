// Stand-in for Play Core's AppUpdateInfo under its shrunk name and members.
package e.c.a.d.a.a;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Set;

public class a_2 {
    public final Context context;
    public final int availability;
    public final int installStatus;
    public final Set<Integer> allowedTypes;

    public a_2(Context context, int availability, int installStatus, Set<Integer> allowedTypes) {
        this.context = context;
        this.availability = availability;
        this.installStatus = installStatus;
        this.allowedTypes = allowedTypes;
    }

    /** Update availability: 1 none, 2 available, 3 in progress. */
    public int o() {
        return availability;
    }

    /** Install status: 11 downloaded. */
    public int l() {
        return installStatus;
    }

    /** The intent that starts the flow for the options' type, or null when the type isn't allowed. */
    public PendingIntent j(c_2 options) {
        if (availability != 2 && availability != 3 || !allowedTypes.contains(options.type)) {
            return null;
        }
        Intent intent = new Intent("com.google.android.play.core.UPDATE").setPackage(context.getPackageName());
        return PendingIntent.getActivity(context, options.type, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
