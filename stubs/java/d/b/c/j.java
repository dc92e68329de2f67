// Stand-in for AppCompat's activity base under the shrunk name the app calls; the served AAR lacks
// these names. It hands on to the framework Activity and its action bar.
package d.b.c;

import android.app.Activity;
import android.widget.Toolbar;

public class j extends Activity {

    /** Makes the toolbar this screen's action bar. */
    public void y(Toolbar toolbar) {
        // This takes a framework Toolbar, while AppCompat's takes its own.
        setActionBar(toolbar);
    }

    public a u() {
        return new a(getActionBar());
    }
}
