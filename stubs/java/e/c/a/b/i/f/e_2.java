// Stand-in for the Maps SDK's MarkerOptions under its shrunk name and fields.
package e.c.a.b.i.f;

import com.google.android.gms.maps.model.LatLng;

public class e_2 {
    public LatLng c;
    public String d_5;
    public b_2 f;
}
