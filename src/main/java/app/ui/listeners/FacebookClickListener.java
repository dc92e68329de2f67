package app.ui.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.evlavio.studios.dhakawheelsfi.Activity.AboutActivity;

/**
 * This is a listener for {@code View.onClickListener} of {@code AboutActivity}.<p>
 * Clicking the facebook button in the about page opens the page in the Facebook app if it is installed
 * and enabled, otherwise the web page is opened.
 */
public final class FacebookClickListener implements View.OnClickListener
{
    public final AboutActivity activity;

    public FacebookClickListener(final AboutActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v)
    {
        final Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        final String facebookUrl = "https://www.facebook.com/SampleDevTeam";
        final PackageManager packageManager = activity.getPackageManager();
        String url;

        try
        {
            // The app link is used only when the package is installed and enabled; a disabled
            // package gets the web link too.
            url = packageManager.getApplicationInfo("com.facebook.katana", 0).enabled
                    ? "fb://page/1000000000000000" : facebookUrl;
        }
        catch (final PackageManager.NameNotFoundException e)
        {
            // getApplicationInfo throws when the package is not installed, and that case also
            // falls back to the web page.
            url = facebookUrl;
        }

        facebookIntent.setData(Uri.parse(url));
        activity.startActivity(facebookIntent);
    }
}
