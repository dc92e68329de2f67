/*
 * On any touch, hides the soft keyboard and one visible clear icon, then removes focus from both
 * search fields.
 */
package app.bus.ui;

import android.view.MotionEvent;
import android.view.View;

import app.common.shared.util.AppUtils;

public final class HideIconsTouchListener implements View.OnTouchListener {

    public final BusSearchFragment fragment;

    public HideIconsTouchListener(BusSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppUtils.hideKeyboard(fragment.l());
        // Only one icon is hidden per touch; if both are visible, the source icon goes first.
        if (fragment.sourceCloseImg.getVisibility()==View.VISIBLE) {
            fragment.sourceCloseImg.setVisibility(View.GONE);
        } else if (fragment.destinationCloseImg.getVisibility()==View.VISIBLE) {
            fragment.destinationCloseImg.setVisibility(View.GONE);
        }
        fragment.sourceEt.clearFocus();
        fragment.destinationEt.clearFocus();
        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }
}
