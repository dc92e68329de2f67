/*
 * Shows BusSearchFragment's sourceCloseImg while the source field holds at least one character and
 * hides it when the field is empty; only onTextChanged does any work.
 */
package app.bus.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class SourceTextWatcher implements TextWatcher {

    public final BusSearchFragment fragment;

    public SourceTextWatcher(BusSearchFragment homeSearchFragment) {
        this.fragment = homeSearchFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole new text, so clearing the field gives length 0 and hides the icon.
        if (s.length() >= 1) {
            fragment.sourceCloseImg.setVisibility(View.VISIBLE);
        } else {
            fragment.sourceCloseImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
