/*
 * Casts the received object to InstallState and calls MainActivity.onUpdateDownloaded once its
 * status reaches the downloaded value; every other status is ignored.
 */
package app.ui.listeners;

import com.google.android.play.core.install.InstallState;
import com.evlavio.studios.dhakawheelsfi.Activity.MainActivity;

public final class InstallStateListener implements e.c.a.d.a.f.a_2
{
    public final MainActivity activity;

    public InstallStateListener(final MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a(Object state)
    {
        InstallState installState = (InstallState) state;

        // 11: the update has been downloaded
        if (installState.installStatus() == 11)
            activity.onUpdateDownloaded();
    }
}
