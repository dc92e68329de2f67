/*
 * Hides the keyboard on every touch of the view this listener is attached to.
 */
package app.bus.ui;

import android.view.MotionEvent;
import android.view.View;

import app.common.shared.util.AppUtils;

public final class TouchHideKeyboardListener implements View.OnTouchListener {
    public final AllBusFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AppUtils.hideKeyboard(fragment.l());
        // Returning false leaves the touch unconsumed, so the view still handles it as usual.
        return false;
    }

    public TouchHideKeyboardListener(AllBusFragment allBusFragment) {
        this.fragment = allBusFragment;
    }
}
