// Stand-in for AppCompat's Toolbar: the framework Toolbar under the name the layouts and code use.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    /**
     * Only the inflation constructor exists, unlike AppCompat's Toolbar.
     */
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
