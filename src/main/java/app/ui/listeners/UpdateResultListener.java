/*
 * Responds to an update-info result for MainActivity, acting only when the status is 2. It tries
 * type 0 first through j with c_2.c(0), and uses type 1 only when that returns null. The type 0
 * path first passes installStateListener to appUpdateManager.c, then calls d; both paths use
 * request code 530.
 */
package app.ui.listeners;

import android.content.IntentSender;

import com.evlavio.studios.dhakawheelsfi.Activity.MainActivity;

public final class UpdateResultListener implements e.c.a.d.a.h.b_2
{
    public final MainActivity activity;

    public UpdateResultListener(final MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void b(Object result)
    {
        e.c.a.d.a.a.a_2 appUpdateInfo = (e.c.a.d.a.a.a_2) result;

        // 2: an update is available
        if(appUpdateInfo.o() == 2)
        {
            // Prefer update type 0, fall back to update type 1
            if(appUpdateInfo.j(e.c.a.d.a.a.c_2.c(0)) != null)
            {
                activity.appUpdateManager.c(activity.installStateListener);

                try
                {
                    activity.appUpdateManager.d(appUpdateInfo, 0, activity, 530);
                }
                catch (IntentSender.SendIntentException e)
                {
                    e.printStackTrace();
                    // Only the type 0 path reports a failure to the activity; a failed type 1 send
                    // is just printed.
                    activity.onUpdateFlowFailed();
                }
            }
            else if(appUpdateInfo.j(e.c.a.d.a.a.c_2.c(1)) != null)
            {
                try
                {
                    activity.appUpdateManager.d(appUpdateInfo, 1, activity, 530);
                }
                catch (IntentSender.SendIntentException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
