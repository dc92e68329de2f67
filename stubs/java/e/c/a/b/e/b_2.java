// Stand-in for the Maps SDK's camera update (an object wrapper under a shrunk name): bounds to fit
// on a screen of the given size, with padding.
package e.c.a.b.e;

import com.google.android.gms.maps.model.LatLngBounds;

public class b_2 {
    public final LatLngBounds bounds;
    public final int width;
    public final int height;
    public final int padding;

    public b_2(LatLngBounds bounds, int width, int height, int padding) {
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }
}
