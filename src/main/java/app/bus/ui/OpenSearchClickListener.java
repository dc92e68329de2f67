/*
 * Switches AllBusFragment into search mode: appNameView and searchFab are hidden, searchLayout is
 * shown, searchEditText takes focus and the soft keyboard is requested.
 */
package app.bus.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class OpenSearchClickListener implements View.OnClickListener {
    public final AllBusFragment fragment;


    @Override
    public final void onClick(View view) {
        fragment.appNameView.setVisibility(View.GONE);
        fragment.searchLayout.setVisibility(View.VISIBLE);
        fragment.searchEditText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) fragment.l().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; in that case only the keyboard step is skipped.
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_IMPLICIT);
        }
        fragment.searchFab.setVisibility(View.GONE);
    }

    public OpenSearchClickListener(AllBusFragment allBusFragment) {
        this.fragment = allBusFragment;
    }
}
