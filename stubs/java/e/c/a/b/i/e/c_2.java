// Stand-in for the Maps SDK's map delegate under a shrunk name. The map is a renderer, which is not
// rebuilt here: it keeps the camera and the lines so that they can be read back.
package e.c.a.b.i.e;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public e.c.a.b.e.b_2 camera;
    public final List<e.c.a.b.g.g.l> polylines = new ArrayList<>();

    /** Moves the camera. */
    public void s(e.c.a.b.e.b_2 update) throws RemoteException {
        camera = update;
    }

    /** Adds a polyline. */
    public e.c.a.b.g.g.l H(e.c.a.b.i.f.h_2 options) throws RemoteException {
        e.c.a.b.g.g.l line = new e.c.a.b.g.g.l(options);
        polylines.add(line);
        return line;
    }
}
