/*
 * Runs fragment.searchFromSourceInput when the keyboard's search action is pressed in the source
 * field.
 */
package app.bus.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**     On Keyboard enter pressed Class     **/
public final class SourceEditorActionListener implements TextView.OnEditorActionListener {

    public final BusSearchFragment fragment;
    public SourceEditorActionListener(BusSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed by returning true; other actions, such as next or
        // done, return false and keep their default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.searchFromSourceInput();
            return true;
        }
        return false;
    }
}
