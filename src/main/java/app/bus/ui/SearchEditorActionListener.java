/*
 * Filters AllBusFragment's list when the keyboard's search action is pressed in the search field.
 */
package app.bus.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final AllBusFragment fragment;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other actions return false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String query = fragment.searchEditText.getText().toString();
            // An empty query is still consumed by returning true, but the filter and the close
            // button are left unchanged.
            if (query.length() > 0) {
                fragment.searchCloseButton.setVisibility(View.VISIBLE);
                // The filter receives the raw query text, untrimmed.
                fragment.adapter.filter.filter(query);
            }
            return true;
        }
        return false;
    }

    public SearchEditorActionListener(AllBusFragment allBusFragment) {
        this.fragment = allBusFragment;
    }
}
