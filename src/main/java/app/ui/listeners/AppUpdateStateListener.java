/*
 * Reacts to an update-info result passed to b for MainActivity, using two separate status checks.
 * One result can trigger both: the activity's onUpdateDownloaded, and a call to appUpdateManager.d
 * with the same info, type 1, the activity and request code 530.
 */
package app.ui.listeners;

import android.content.IntentSender;

import com.evlavio.studios.dhakawheelsfi.Activity.MainActivity;

public final class AppUpdateStateListener implements e.c.a.d.a.h.b_2
{
    public final MainActivity activity;

    public AppUpdateStateListener(final MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void b(Object result)
    {
        e.c.a.d.a.a.a_2 appUpdateInfo = (e.c.a.d.a.a.a_2) result;

        // 11: the update has been downloaded
        if (appUpdateInfo.l() == 11)
            activity.onUpdateDownloaded();

        // 3: an update is already in progress, resume it
        if(appUpdateInfo.o() == 3)
        {
            // A SendIntentException here is only printed, and the activity gets no failure
            // callback, unlike the type 0 path in UpdateResultListener.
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
