/*
 * Opens BusDetailsActivity for the clicked result, passing that item as a Serializable extra under
 * NAME_DATA.
 */
package app.bus.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evlavio.studios.dhakawheelsfi.Activity.BusDetailsActivity;
import com.evlavio.studios.dhakawheelsfi.R;

import java.io.Serializable;
import java.util.List;

/**    ListView.OnItemClickListener class    **/
public final class SearchResultClickListener implements AdapterView.OnItemClickListener {

    public final BusSearchFragment fragment;
    /**
     * Indexed by the click position, so it must list the results in the same order as the adapter
     * rows.
     */
    public final List items;

    public SearchResultClickListener(BusSearchFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.context, BusDetailsActivity.class);
        // Throws ClassCastException if the item is not Serializable, and IndexOutOfBoundsException
        // if the position is beyond the list.
        intent.putExtra("NAME_DATA", (Serializable) items.get(position));
        fragment.A0(intent);
        fragment.l().overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
    }
}
