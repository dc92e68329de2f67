/*
 * Empties AllBusFragment's searchEditText on click and changes nothing else directly.
 */
package app.bus.ui;

import android.view.View;

public final class ClearTextClickListener implements View.OnClickListener {
    public final AllBusFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.searchEditText.setText("");
    }

    public ClearTextClickListener(AllBusFragment fragment) {
        this.fragment = fragment;
    }
}
