// Stand-in for the Maps SDK's camera update factory delegate under its shrunk name.
package e.c.a.b.i.e;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLngBounds;

public class a_2 {
    public e.c.a.b.e.b_2 F(LatLngBounds bounds, int width, int height, int padding) throws RemoteException {
        return new e.c.a.b.e.b_2(bounds, width, height, padding);
    }
}
