/*
 * Empties fragment.sourceEt when the attached view is clicked; it keeps no state beyond that
 * fragment.
 */
package app.bus.ui;

import android.view.View;

public final class ClearSourceListener implements View.OnClickListener {

    public final BusSearchFragment fragment;


    public ClearSourceListener(BusSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sourceEt.setText("");
    }
}
