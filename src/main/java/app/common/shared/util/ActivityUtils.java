/*
 * Static helpers for activities: a connectivity check, the disclaimer dialog, and recovery from a
 * broken route database by closing the shared helper, deleting its file and telling the user.
 */
package app.common.shared.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.evlavio.studios.dhakawheelsfi.R;

import app.ui.DhakaWheelsDatabase;
import app.ui.DisclaimerAcceptListener;

import d.b.c.i_2;

public class ActivityUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline, as does a network that exists but
        // is not connected.
        return info != null && info.isConnected();
    }

    /**
     * The disclaimer closes only through its button, which records that it was accepted.
     */
    public static void showDisclaimer(Activity activity) {
        i_2.a_2 builder = new i_2.a_2(activity);
        AlertController.b_2 params = builder.a;
        params.e = activity.getString(R.string.disclaimer);
        params.g = activity.getString(R.string.disclaimer_message);
        params.l = false;
        builder.e(activity.getString(R.string.accept), DisclaimerAcceptListener.INSTANCE);
        builder.h();
    }

    /**
     * Drops the broken copy, so the next use copies the database from assets again.
     */
    public static void onDatabaseCorrupted(Context context) {
        // Closing before deleting leaves no open handle on the file; clearing the instance makes
        // AppUtils.getDatabase build a new helper and copy again.
        if (DhakaWheelsDatabase.instance != null) {
            DhakaWheelsDatabase.instance.close();
            DhakaWheelsDatabase.instance = null;
        }
        context.deleteDatabase("DhakaWheels7.db");
        Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
    }
}
