// Stand-in for Picasso's RequestCreator under the shrunk name the app calls; the served Picasso lacks these names.
package e.e.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public class x {
    public final t a;
    public final w.b_2 b;

    public x(t picasso, Uri uri, int resourceId) {
        a = picasso;
        b = new w.b_2(uri, resourceId);
    }

    public w a(long started) {
        return new w(b);
    }

    /** Loads into the view; {@code callback} (Picasso's Callback) is unused: the app passes null. */
    public void b(ImageView view, Object callback) {
        g0.a();
        w request = a(System.nanoTime());
        String key = g0.b(request);
        Bitmap cached = a.e(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        // Each call makes a new target, so an earlier load into this same view is not cancelled as
        // it is in the real Picasso, and it may still land later.
        a.c(new d0(a, new c0() {
            @Override
            public void a(Exception e, Drawable errorDrawable) {
            }

            @Override
            public void b(Bitmap bitmap, t.d_2 from) {
                view.setImageBitmap(bitmap);
            }

            @Override
            public void c(Drawable placeHolderDrawable) {
            }
        }, request, 0, 0, null, key, null, 0));
    }
}
