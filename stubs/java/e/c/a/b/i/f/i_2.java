// Stand-in for the Maps SDK's RuntimeRemoteException under its shrunk name.
package e.c.a.b.i.f;

import android.os.RemoteException;

public class i_2 extends RuntimeException {
    public i_2(RemoteException cause) {
        super(cause);
    }
}
