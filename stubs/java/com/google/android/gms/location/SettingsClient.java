// Stand-in for Play services' location SettingsClient. There is no device here: its location is on
// unless a test sets locationOn to false, when the check fails with a resolvable status (code 6)
// whose resolution opens the location settings.
package com.google.android.gms.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.common.api.Status;

public class SettingsClient {
    public static boolean locationOn = true;
    public final Activity activity;

    public SettingsClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes no LocationSettingsRequest, unlike Play services' checkLocationSettings, so the answer
     * never depends on what is asked.
     */
    public e.c.a.b.n.i_2<e.c.a.b.h.c_2> checkLocationSettings() {
        if (locationOn) {
            return new e.c.a.b.n.i_2<>(new e.c.a.b.h.c_2(), null);
        }
        PendingIntent resolution = PendingIntent.getActivity(activity, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return new e.c.a.b.n.i_2<>(null, new e.c.a.b.d.m.h_2(new Status(6, resolution)));
    }
}
