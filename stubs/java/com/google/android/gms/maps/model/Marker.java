// Stand-in for the Maps SDK's Marker: the options it was added with.
package com.google.android.gms.maps.model;

public class Marker {
    public final e.c.a.b.i.f.e_2 options;

    public Marker(e.c.a.b.i.f.e_2 options) {
        this.options = options;
    }
}
