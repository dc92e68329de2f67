/*
 * Shows the source clear icon when the field gains focus with text in it, and hides it whenever
 * the field loses focus.
 */
package app.bus.ui;

import android.view.View;

public final class SourceFocusListener implements View.OnFocusChangeListener {

    public final BusSearchFragment fragment;

    public SourceFocusListener(BusSearchFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus with empty text leaves the icon as it was.
            if (fragment.sourceEt.getText().length() < 1) {
                return;
            }
            fragment.sourceCloseImg.setVisibility(View.VISIBLE);
        } else {
            fragment.sourceCloseImg.setVisibility(View.GONE);
        }
    }
}
