/*
 * Dialog button handler that dismisses the dialog and then ends the whole process with
 * System.exit(0); one shared INSTANCE serves every dialog.
 */
package app.ui.listeners;

public final class ExitDialogListener implements android.content.DialogInterface.OnClickListener
{
    public static final ExitDialogListener INSTANCE = new ExitDialogListener();

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which)
    {
        dialog.dismiss();
        System.exit(0);
    }
}
