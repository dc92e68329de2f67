// Stand-in for Picasso's Target under the shrunk name the app calls; the served Picasso lacks these names.
package e.e.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface c0 {
    void a(Exception e, Drawable errorDrawable);

    void b(Bitmap bitmap, t.d_2 from);

    void c(Drawable placeHolderDrawable);
}
