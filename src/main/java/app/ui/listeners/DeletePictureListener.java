/*
 * Deletes the stored copy of the current bus picture when a dialog button is clicked, then leaves
 * BusImageActivity.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.evlavio.studios.dhakawheelsfi.Activity.BusImageActivity;
import com.evlavio.studios.dhakawheelsfi.R;

import java.io.File;

public final class DeletePictureListener implements DialogInterface.OnClickListener
{
    public final BusImageActivity activity;

    public DeletePictureListener(final BusImageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which)
    {
        // Built as filesDir + "/" + busImageName + ".jpg", so a busImageName of 12 gives
        // <filesDir>/12.jpg.
        File path = new File(activity.getFilesDir() + "/" + activity.busImageName + ".jpg");

        if(path.exists())
        {
            path.delete();
            Toast.makeText(activity, activity.getString(R.string.picture_deleted), Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not a file existed, so the dialog always ends the picture screen.
        activity.onBackPressed();
    }
}
