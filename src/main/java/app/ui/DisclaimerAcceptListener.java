package app.ui;

import android.content.DialogInterface;

import e.c.a.c.a_2;

public final class DisclaimerAcceptListener implements DialogInterface.OnClickListener {

    /**
     * Stateless shared instance. It records disclaimer_key as true before dismissing.
     */
    public static final DisclaimerAcceptListener INSTANCE = new DisclaimerAcceptListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        a_2.r0("disclaimer_key", true);
        dialog.dismiss();
    }
}
