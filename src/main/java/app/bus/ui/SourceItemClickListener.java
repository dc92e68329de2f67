/*
 * A click on any row triggers fragment.searchFromSourceInput; the clicked position and id are
 * ignored, so the search reads the current source field.
 */
package app.bus.ui;

import android.view.View;
import android.widget.AdapterView;

/**    ListView.OnItemClickListener Class    **/
public final class SourceItemClickListener implements AdapterView.OnItemClickListener {

    public final BusSearchFragment fragment;

    public SourceItemClickListener(BusSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.searchFromSourceInput();
    }
}
