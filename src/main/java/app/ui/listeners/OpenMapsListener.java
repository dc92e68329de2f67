package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.evlavio.studios.dhakawheelsfi.Activity.BusDetailsActivity;
import com.evlavio.studios.dhakawheelsfi.Activity.MapsActivity;
import com.evlavio.studios.dhakawheelsfi.R;

/**
 * This is a listener for {@code View.onClickListener} of {@code BusDetailsActivity}.<p>
 * Clicking it starts the maps activity for the bus shown in the current activity.
 */
public final class OpenMapsListener implements View.OnClickListener
{
    public final BusDetailsActivity activity;

    public OpenMapsListener(final BusDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(activity, MapsActivity.class);
        // MapsActivity receives the bus id under the "bus_id" key.
        intent.putExtra("bus_id", activity.busModel.getId());
        activity.startActivity(intent);

        // This must follow startActivity directly so the slide animation applies to this launch.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
    }
}
