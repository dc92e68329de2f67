/*
 * Handles a finished task for MapsActivity by calling l on it with the b_2 exception class. If
 * that throws b_2 with status code 6 and the status carries a resolution, it starts that
 * resolution's intent sender for a result under request code 1234. Any other code, and any send or
 * cast failure, ends silently.
 */
package app.ui.listeners;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import com.evlavio.studios.dhakawheelsfi.Activity.MapsActivity;

import java.util.Objects;

public final class ResolutionResultListener implements e.c.a.b.n.d_2<e.c.a.b.h.c_2>
{
    public final MapsActivity activity;

    public ResolutionResultListener(final MapsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a(e.c.a.b.n.i_2<e.c.a.b.h.c_2> task)
    {
        try
        {
            task.l(e.c.a.b.d.m.b_2.class);
        }
        catch(e.c.a.b.d.m.b_2 exception)
        {
            // exception.c holds the Status whose code picks the branch; case 6 is the only case,
            // and there is no default.
            switch (exception.c.getStatusCode())
            {
                // 6: the failure can be resolved by the user
                case 6:
                    try
                    {
                        // Cast to a resolvable exception.
                        Status status = ((e.c.a.b.d.m.h_2) exception).c;
                        if (status.hasResolution())
                        {
                            PendingIntent resolution = status.getResolution();
                            // Throws with a "null reference" message if hasResolution was true but
                            // getResolution returned null.
                            Objects.requireNonNull(resolution, "null reference");
                            activity.startIntentSenderForResult(resolution.getIntentSender(), 1234, null, 0, 0, 0);
                        }
                    }
                    catch (IntentSender.SendIntentException e)
                    {
                        // Ignore the error.
                    }
                    catch (ClassCastException e)
                    {
                        // Ignore the error.
                    }
                    break;
            }
        }
    }
}
