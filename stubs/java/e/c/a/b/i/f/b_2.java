// Stand-in for the Maps SDK's BitmapDescriptor under a shrunk name: a marker's icon.
package e.c.a.b.i.f;

import android.graphics.Bitmap;

public class b_2 {
    public final Bitmap bitmap;

    public b_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
