/*
 * Opens BusImageActivity for the bus shown in BusDetailsActivity, passing busModel's id as the
 * "NAME_DATA" extra.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.evlavio.studios.dhakawheelsfi.Activity.BusDetailsActivity;
import com.evlavio.studios.dhakawheelsfi.Activity.BusImageActivity;
import com.evlavio.studios.dhakawheelsfi.R;

public final class OpenBusImageListener implements View.OnClickListener
{
    public final BusDetailsActivity activity;

    public OpenBusImageListener(final BusDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(activity, BusImageActivity.class);
        intent.putExtra("NAME_DATA", activity.busModel.getId());
        activity.startActivity(intent);

        // Must follow startActivity so the new screen slides in from the right while the current
        // one uses anim_nothing.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
    }
}
