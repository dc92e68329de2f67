/*
 * Rotates BusDetailsActivity's bottom-sheet arrow image as the sheet changes state: a bouncing 800
 * ms turn to 180 degrees when expanded, and back to 0 otherwise.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.BounceInterpolator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evlavio.studios.dhakawheelsfi.Activity.BusDetailsActivity;

public class BottomSheetRotateCallback extends BottomSheetBehavior.BottomSheetCallback
{
    public final BusDetailsActivity activity;

    public BottomSheetRotateCallback(BusDetailsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Slide progress is ignored, so only state changes move the image.
     */
    @Override
    public void onSlide(View view, float slideOffset)
    {
    }

    @Override
    public void onStateChanged(View view, int newState)
    {
        // Every other state, including dragging and settling, takes the else branch and resets the
        // rotation to 0.
        if(newState == BottomSheetBehavior.STATE_EXPANDED)
            activity.bottomSheetImage.animate().rotation(180).setDuration(800).setInterpolator(new BounceInterpolator()).start();
        else
            activity.bottomSheetImage.animate().rotation(0).setDuration(800).setInterpolator(new BounceInterpolator()).start();
    }
}
