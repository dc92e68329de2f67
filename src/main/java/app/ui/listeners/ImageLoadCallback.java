/*
 * Drives BusImageActivity's picture screen through the three methods of c0. Method c shows the
 * loading spinner. Method a hides the spinner, shows a not-found image with a toast and hides the
 * delete item. Method b hides the spinner, writes the bitmap as a JPEG to outputFile and displays
 * it, revealing the delete item. The menu may be null, in which case its items are left untouched.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import com.evlavio.studios.dhakawheelsfi.Activity.BusImageActivity;
import com.evlavio.studios.dhakawheelsfi.R;

import e.e.a.c0;
import e.e.a.t;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageLoadCallback implements c0
{
    public final BusImageActivity activity;
    public final File outputFile;
    public final Menu menu;

    public ImageLoadCallback(BusImageActivity activity, File outputFile, Menu menu)
    {
        this.activity = activity;
        this.outputFile = outputFile;
        this.menu = menu;
    }

    @Override
    public void a(Exception e, Drawable errorDrawable)
    {
        activity.loadingSpinner.setVisibility(View.GONE);
        activity.photoView.setImageResource(R.drawable.ic_photo_not_found);
        Toast.makeText(activity, activity.getString(R.string.image_is_not_available_to_download), Toast.LENGTH_LONG).show();

        if(menu != null)
            menu.findItem(R.id.delete).setVisible(false);
    }

    @Override
    public void b(Bitmap bitmap, t.d_2 from)
    {
        activity.loadingSpinner.setVisibility(View.GONE);

        boolean wasSuccessful = false;
        try
        {
            // createNewFile returns false when the file already exists, so a second delivery for
            // the same outputFile takes the else branch and shows the not-found image instead of
            // the bitmap. An IOException also leaves wasSuccessful false.
            wasSuccessful = outputFile.createNewFile();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        if (wasSuccessful)
        {
            // Quality 100 is the highest JPEG setting, and try-with-resources closes the stream
            // even when compress throws.
            try (FileOutputStream ostream = new FileOutputStream(outputFile))
            {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // A partial file would later pass for a saved copy.
                outputFile.delete();
            }

            activity.photoView.setImageBitmap(bitmap);
            if(menu != null)
                menu.findItem(R.id.delete).setVisible(true);
        }
        else
        {
            activity.photoView.setImageResource(R.drawable.ic_photo_not_found);
            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    public void c(Drawable placeHolderDrawable)
    {
        activity.loadingSpinner.setVisibility(View.VISIBLE);
    }
}
