/*
 * Starts fragment.searchFromDestinationInput on a click on any row; the row, position and id are
 * not read, so the search uses what the field holds.
 */
package app.bus.ui;

import android.view.View;
import android.widget.AdapterView;

public final class DestinationItemClickListener implements AdapterView.OnItemClickListener {

    public final BusSearchFragment fragment;


    public DestinationItemClickListener(BusSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.searchFromDestinationInput();
    }

}
