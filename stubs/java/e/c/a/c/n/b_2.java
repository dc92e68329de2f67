// Stand-in for Material's MaterialAlertDialogBuilder under its shrunk name and members.
package e.c.a.c.n;

import android.content.Context;
import android.content.DialogInterface;

import d.b.c.i_2;

public class b_2 extends i_2.a_2 {

    public b_2(Context context) {
        super(context);
    }

    /** Positive button. */
    public b_2 j(CharSequence text, DialogInterface.OnClickListener listener) {
        e(text, listener);
        return this;
    }

    /** Negative button. */
    public b_2 i(CharSequence text, DialogInterface.OnClickListener listener) {
        d(text, listener);
        return this;
    }
}
