/*
 * Sends an ACTION_VIEW intent for a store-scheme URI from the given activity, and a second one for
 * a web URI if the first finds no handler.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evlavio.studios.dhakawheelsfi.Activity.AboutActivity;

/**
 * This is a listener for {@code View.onClickListener} of {@code AboutActivity}.
 * Clicking the more apps button opens the developer's page in the store app, or the store's web
 * page when no store app is installed.
 */
public final class MoreAppsClickListener implements View.OnClickListener
{
    public final AboutActivity activity;

    public MoreAppsClickListener(AboutActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v)
    {
        // startActivity throws ActivityNotFoundException when no installed app handles the store
        // scheme, and the catch turns that case into the web fallback.
        try
        {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=SampleDevTeam")));
        }
        catch (ActivityNotFoundException e)
        {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=SampleDevTeam")));
        }
    }
}
