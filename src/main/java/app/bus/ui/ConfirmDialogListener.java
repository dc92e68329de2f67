/*
 * On the dialog's confirm click, dismisses the dialog, then creates a DownloadTask for the
 * fragment behind the owning DatabaseCheckTask and executes it with an empty Context array.
 */
package app.bus.ui;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Objects;

/*
 A class to handle what happens when
 a user confirms the dialog
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final SettingsFragment.DatabaseCheckTask owner;

    public ConfirmDialogListener(SettingsFragment.DatabaseCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsFragment.DatabaseCheckTask databaseCheckTask = this.owner;
        Objects.requireNonNull(databaseCheckTask);
        dialog.dismiss();
        SettingsFragment settingsFragment = databaseCheckTask.settingsFragment;
        // The qualified new ties the task to this same fragment and stores it there first.
        settingsFragment.downloadTask = settingsFragment.new DownloadTask();
        databaseCheckTask.settingsFragment.downloadTask.execute(new Context[0]);
    }

}
