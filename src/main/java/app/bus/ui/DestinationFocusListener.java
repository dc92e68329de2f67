/*
 * Shows the destination clear icon when the destination field gains focus while holding text, and
 * hides it whenever focus leaves.
 */
package app.bus.ui;

import android.view.View;

public final class DestinationFocusListener implements View.OnFocusChangeListener {

    public final BusSearchFragment fragment;

    public DestinationFocusListener(BusSearchFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {

            // An empty field returns early, leaving the icon in whatever state it already had.
            if (fragment.destinationEt.getText().length() < 1) {
                return;
            }
            fragment.destinationCloseImg.setVisibility(View.VISIBLE);
        } else {

            fragment.destinationCloseImg.setVisibility(View.GONE);
        }
    }
}
