package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evlavio.studios.dhakawheelsfi.Activity.BusDetailsActivity;

/**
 * This is a listener for {@code View.onClickListener} of {@code BusDetailsActivity}.<p>
 * Clicking on the bottom sheet button this listener will expand or collapse the bottom sheet
 * according to it's current state.
 */
public final class ToggleSheetListener implements View.OnClickListener
{
    public final BusDetailsActivity activity;

    public ToggleSheetListener(final BusDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // BottomSheetRotateCallback sets the arrow's final angle once the state changes.
        activity.bottomSheetImage.animate()
                .rotation(0)
                .setDuration(500)
                .start();

        // Every state other than expanded leads to expanding, including collapsed, hidden,
        // dragging and settling; only an expanded sheet collapses.
        if(activity.bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED)
        {
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        else
        {
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
