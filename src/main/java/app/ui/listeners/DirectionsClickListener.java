/*
 * Serves a MapsActivity button whose behaviour depends on url. With no url, it asks the activity
 * to load the map asynchronously. Otherwise it builds a Google Maps directions link from the
 * activity's origin, waypoints and destination and hands it to any app that handles ACTION_VIEW.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.evlavio.studios.dhakawheelsfi.Activity.MapsActivity;
import com.evlavio.studios.dhakawheelsfi.R;

public final class DirectionsClickListener implements View.OnClickListener
{
    public final MapsActivity activity;
    public final String url;

    public DirectionsClickListener(final MapsActivity activity, String url)
    {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View view)
    {
        if(url == null)
        {
            activity.loadMapAsync();
        }
        else if(activity.origin != null & activity.destination != null)
        {
            // Nothing happens unless origin and destination are both set and waypoints are not
            // null.
            String waypoints = activity.waypoints;

            if(waypoints != null)
            {
                // Removes every "via:" and turns each "|" into "/", so "via:A|via:B" becomes "A/B"
                // and the link reads .../dir/<origin>/A/B/<destination>.
                waypoints = waypoints
                        .replaceAll("via:", "")
                        .replaceAll("\\|", "/");

                Intent mapIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.google.com/maps/dir/" + activity.origin + "/" + waypoints + "/" + activity.destination));
                try
                {
                    activity.startActivity(mapIntent);
                }
                catch (ActivityNotFoundException e)
                {
                    // Reached when no installed app can open the link; a toast asks for a map app
                    // instead of the click crashing.
                    Toast.makeText(activity, activity.getString(R.string.please_install_a_map_application), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
