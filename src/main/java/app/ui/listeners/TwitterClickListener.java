package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evlavio.studios.dhakawheelsfi.Activity.AboutActivity;

/**
 * This is a listener for {@code View.onClickListener} of {@code AboutActivity}.
 * Clicking the twitter button in the about page opens the Twitter page with a viewing app.
 */
public final class TwitterClickListener implements View.OnClickListener
{
    public final AboutActivity activity;

    public TwitterClickListener(AboutActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v)
    {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/SampleDevTeam")));
    }
}
