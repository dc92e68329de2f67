// Stand-in for Play Core's AppUpdateManager under a shrunk name: the store cannot be reached from
// here, so the store's answer lives in static fields. It says "no update" (availability 1, install
// status 0); only a test's own call may set another state.
package e.c.a.d.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class b_2 {
    public static int availability = 1;
    public static int installStatus = 0;
    public static final Set<Integer> allowedTypes = new HashSet<>();
    public static boolean flowFails;
    /** The last flow started: its update type and request code, or -1. */
    public static int startedType = -1;
    public static int startedRequestCode = -1;
    public static boolean completed;

    public final Context context;
    public final List<e.c.a.d.a.f.a_2> listeners = new ArrayList<>();

    public b_2(Context context) {
        this.context = context;
    }

    /** The update info, delivered to the task's success listeners. */
    public e.c.a.d.a.h.e_2<a_2> b() {
        return new e.c.a.d.a.h.e_2<>(new a_2(context, availability, installStatus, allowedTypes));
    }

    public void c(e.c.a.d.a.f.a_2 listener) {
        listeners.add(listener);
    }

    public void unregisterListener(e.c.a.d.a.f.a_2 listener) {
        listeners.remove(listener);
    }

    /** Starts the update flow of the given type; the store answers with the request code. */
    public boolean d(a_2 info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (flowFails || info.j(c_2.c(type)) == null) {
            throw new IntentSender.SendIntentException("Cannot start the update flow");
        }
        // The flow is only recorded here, while Play Core launches the store's update screen and
        // delivers a result to the activity.
        startedType = type;
        startedRequestCode = requestCode;
        return true;
    }

    public void completeUpdate() {
        // This only sets a flag, while Play Core installs the downloaded update and restarts the
        // app.
        completed = true;
    }

    /** What the store tells registered listeners while an update installs. */
    public void publish(int status) {
        installStatus = status;
        for (e.c.a.d.a.f.a_2 listener : new ArrayList<>(listeners)) {
            listener.a(new InstallState(status));
        }
    }
}
