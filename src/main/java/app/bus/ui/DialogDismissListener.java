package app.bus.ui;

import android.content.DialogInterface;

/*
 A class to handle what happens when
 a user dismisses the dialog
*/
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * This listener holds no state, so one shared instance serves every dialog.
     */
    public static final DialogDismissListener instance = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only dismisses the dialog, so no download is started.
        dialog.dismiss();
    }
}
