// Stand-in for the Maps SDK's PolylineOptions under its shrunk name and fields.
package e.c.a.b.i.f;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final List<LatLng> c = new ArrayList<>();
    public float d_5 = 10;
    public int e = 0xff000000;
    public boolean h;
}
