/*
 * Clears the destination text field of the fragment it holds whenever its view is clicked.
 */
package app.bus.ui;

import android.view.View;

public final class ClearDestinationListener implements View.OnClickListener {

    public final BusSearchFragment fragment;


    public ClearDestinationListener(BusSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.destinationEt.setText("");
    }
}
