/*
 * Handles the dialog button that turns bus suggestions off for good: it stores the never-suggest
 * flag, shows the no-data state and closes the dialog.
 */
package app.bus.ui;

import android.content.DialogInterface;

import app.common.shared.util.AppUtils;

public final class NeverSuggestListener implements DialogInterface.OnClickListener {

    public final BusSearchFragment fragment;


    public NeverSuggestListener(BusSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.putBoolean("BUS_SUGGESTION_NEVER_KEY", true);
        fragment.showNoDataFound();
        dialog.dismiss();
    }
}
