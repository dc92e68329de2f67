/*
 * Switches MainActivity to the all-bus tab on click, passing the view id and the key "all_bus" to
 * selectTab, then recolouring both tab labels.
 */
package app.ui.listeners;

import android.view.View;

import com.evlavio.studios.dhakawheelsfi.Activity.MainActivity;
import com.evlavio.studios.dhakawheelsfi.R;

public final class AllBusTabListener implements View.OnClickListener
{
    public final MainActivity activity;

    public AllBusTabListener(final MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // White text marks the current tab, so clicking a tab that is already selected does
        // nothing.
        if(activity.allBusTabText.getCurrentTextColor() != activity.getResources().getColor(R.color.white))
        {
            activity.selectTab(R.id.main_all_bus_tv, "all_bus");
            activity.allBusTabText.setTextColor(activity.getResources().getColor(R.color.white));
            activity.homeTabText.setTextColor(activity.getResources().getColor(R.color.cyan_gray));
        }
    }
}
