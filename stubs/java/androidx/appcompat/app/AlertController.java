// Stand-in for AppCompat's AlertController and its shrunk AlertParams (b_2), the fields the app's
// dialog builders set; the served AAR lacks these names.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    public static class b_2 {
        public final Context a;
        public CharSequence e;
        public CharSequence g;
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        public CharSequence j;
        public DialogInterface.OnClickListener k;
        public boolean l = true;
        public View q;
        public CharSequence neutralText;
        public DialogInterface.OnClickListener neutralListener;

        public b_2(Context context) {
            a = context;
        }
    }
}
