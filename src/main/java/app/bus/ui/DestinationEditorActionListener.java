/*
 * Runs fragment.searchFromDestinationInput when the keyboard's search action is pressed in the
 * destination field.
 */
package app.bus.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class DestinationEditorActionListener implements TextView.OnEditorActionListener {

    public final BusSearchFragment fragment;


    public DestinationEditorActionListener(BusSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search action; any other action returns false and is left to
        // the field's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.searchFromDestinationInput();
            return true;
        }
        return false;
    }
}
