// Stand-in for the Maps SDK's LatLngBounds and its shrunk builder (a_2).
package com.google.android.gms.maps.model;

public class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static class a_2 {
        /** South, north, west and east; west and east are NaN until a point is included. */
        public double a = Double.POSITIVE_INFINITY;
        public double b = Double.NEGATIVE_INFINITY;
        public double c = Double.NaN;
        public double d = Double.NaN;

        public a_2 a(LatLng point) {
            a = Math.min(a, point.latitude);
            b = Math.max(b, point.latitude);
            // Plain min and max, unlike the Maps SDK's builder, which may span the antimeridian
            // when that is narrower.
            c = Double.isNaN(c) ? point.longitude : Math.min(c, point.longitude);
            d = Double.isNaN(d) ? point.longitude : Math.max(d, point.longitude);
            return this;
        }
    }
}
