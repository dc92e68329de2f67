/*
 * Shows BusSearchFragment's destinationCloseImg while the destination field holds at least one
 * character and hides it when the field is empty; only onTextChanged does any work.
 */
package app.bus.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class DestinationTextWatcher implements TextWatcher {

    public final BusSearchFragment fragment;

    public DestinationTextWatcher(BusSearchFragment busSearchFragment) {
        this.fragment = busSearchFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole new text, so deleting the last character gives length 0 and hides the
        // icon.
        if (s.length() >= 1) {
            fragment.destinationCloseImg.setVisibility(View.VISIBLE);
        } else {
            fragment.destinationCloseImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
