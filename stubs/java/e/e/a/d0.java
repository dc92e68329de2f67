// Stand-in for Picasso's TargetAction under the shrunk name the app calls; the served Picasso lacks these names.
// Policies, error drawable, tag and error id are taken as the caller writes them; the app passes none.
package e.e.a;

import android.graphics.drawable.Drawable;

public class d0 {
    final c0 target;
    final w request;
    final String key;

    public d0(t picasso, c0 target, w request, int memoryPolicy, int networkPolicy, Drawable errorDrawable,
              String key, Object tag, int errorResId) {
        this.target = target;
        this.request = request;
        this.key = key;
    }
}
