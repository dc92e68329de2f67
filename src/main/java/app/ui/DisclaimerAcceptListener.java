/*
 * A dialog button listener that stores true under disclaimer_key in preferences and then dismisses
 * the dialog. One stateless shared instance serves every use.
 */
package app.ui;

import android.content.DialogInterface;

import app.common.shared.util.AppUtils;

public final class DisclaimerAcceptListener implements DialogInterface.OnClickListener {

    public static final DisclaimerAcceptListener INSTANCE = new DisclaimerAcceptListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        AppUtils.putBoolean("disclaimer_key", true);
        dialog.dismiss();
    }
}
