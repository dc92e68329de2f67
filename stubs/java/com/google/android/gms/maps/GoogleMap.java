// Stand-in for the Maps SDK's GoogleMap. The map is a renderer, which is not rebuilt here: it keeps
// the markers, lines, camera and traffic flag so that they can be read back, and draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    /** The delegate that takes camera moves and lines. */
    public final e.c.a.b.i.e.c_2 a = new e.c.a.b.i.e.c_2();
    public final List<Marker> markers = new ArrayList<>();
    public boolean trafficEnabled;

    /** Adds a marker. */
    public Marker a(e.c.a.b.i.f.e_2 options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** Turns the traffic layer on or off. */
    public void d(boolean enabled) {
        trafficEnabled = enabled;
    }
}
