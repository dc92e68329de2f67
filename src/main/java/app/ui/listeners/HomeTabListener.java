/*
 * Switches MainActivity to the home tab on click, passing the view id and the key "home" to
 * selectTab, then recolouring both tab labels.
 */
package app.ui.listeners;

import android.view.View;

import com.evlavio.studios.dhakawheelsfi.Activity.MainActivity;
import com.evlavio.studios.dhakawheelsfi.R;

public final class HomeTabListener implements View.OnClickListener
{
    public final MainActivity activity;

    public HomeTabListener(final MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // White text marks the current tab, so clicking the home tab while it is selected does
        // nothing.
        if(activity.homeTabText.getCurrentTextColor() != activity.getResources().getColor(R.color.white))
        {
            activity.selectTab(R.id.main_home_tv, "home");
            activity.homeTabText.setTextColor(activity.getResources().getColor(R.color.white));
            activity.allBusTabText.setTextColor(activity.getResources().getColor(R.color.cyan_gray));
        }
    }
}
