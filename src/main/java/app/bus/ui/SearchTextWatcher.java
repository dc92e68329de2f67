/*
 * Drives the bus list search from the fragment's search field: non-empty text reveals the close
 * button and filters the adapter with section headers turned off, while text cleared to empty
 * restores the full list by emptying it and asking the loader again.
 */
package app.bus.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class SearchTextWatcher implements TextWatcher {
    public final AllBusFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count,
                                  int after) {
    }

    public SearchTextWatcher(AllBusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before,
                              int count) {
        String search = fragment.searchEditText.getText().toString();
        // Reads the field rather than the text argument; empty text returns early, leaving the
        // reset to afterTextChanged.
        if (!(search.length() > 0)) return;
        fragment.searchCloseButton.setVisibility(View.VISIBLE);
        if (fragment.adapter == null) return;
        fragment.adapter.filter.filter(search);
        fragment.adapter.enabled=false;
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (fragment.searchEditText.getText().length() == 0) {
            if (fragment.adapter != null) {
                fragment.buses.clear();
                fragment.adapter.notifyDataSetChanged();
            }
            fragment.busLoader.loadBuses();
            fragment.searchCloseButton.setVisibility(View.GONE);
        }
    }
}
