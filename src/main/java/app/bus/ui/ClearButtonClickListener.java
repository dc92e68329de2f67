/*
 * While AllBusFragment's searchLayout is visible, a click hides the keyboard and calls
 * resetSearch; otherwise the click does nothing.
 */
package app.bus.ui;

import android.view.View;

import app.common.shared.util.AppUtils;

public final class ClearButtonClickListener implements View.OnClickListener {
    public final AllBusFragment fragment;

    @Override
    public final void onClick(View view) {
        if (fragment.searchLayout.getVisibility() == View.VISIBLE) {
            AppUtils.hideKeyboard(fragment.l());
            fragment.resetSearch();
        }
    }

    public ClearButtonClickListener(AllBusFragment allBusFragment) {
        this.fragment = allBusFragment;
    }
}
