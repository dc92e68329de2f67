/*
 * When clicked, marks dontshowagain in preferences and opens the app's store page. It tries the
 * market scheme first and, if no app handles that, falls back to the web address. The dialog is
 * then dismissed.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class RateAppListener implements DialogInterface.OnClickListener {

    public final SharedPreferences.Editor editor;
    public final Context context;

    public RateAppListener(SharedPreferences.Editor editor, Context context) {
        this.editor = editor;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The flag is committed before the store is launched, so it is stored whichever link
        // opens.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }

        try {
            // The package name comes from the running context, so the link follows the package the
            // app is installed under.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }

        dialog.dismiss();
    }
}
