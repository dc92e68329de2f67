// Stand-in for AppCompat's AlertDialog and its shrunk Builder (a_2); the dialog is the framework's.
package d.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class i_2 {

    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        /** Positive button. */
        public a_2 e(CharSequence text, DialogInterface.OnClickListener listener) {
            a.h = text;
            a.i = listener;
            return this;
        }

        /** Negative button. */
        public a_2 d(CharSequence text, DialogInterface.OnClickListener listener) {
            a.j = text;
            a.k = listener;
            return this;
        }

        /** Creates the dialog from the params. */
        public AlertDialog a() {
            // This builds a framework AlertDialog, not AppCompat's, so it takes the framework
            // dialog theme.
            return new AlertDialog.Builder(a.a).setTitle(a.e).setMessage(a.g).setView(a.q)
                    .setPositiveButton(a.h, a.i).setNegativeButton(a.j, a.k)
                    .setNeutralButton(a.neutralText, a.neutralListener)
                    .setCancelable(a.l).create();
        }

        /** Creates and shows the dialog. */
        public AlertDialog h() {
            AlertDialog dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
