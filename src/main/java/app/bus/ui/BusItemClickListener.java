/*
 * Opens BusDetailsActivity when a bus row of AllBusFragment is tapped, passing the tapped BusModel
 * under the NAME_DATA extra.
 */
package app.bus.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evlavio.studios.dhakawheelsfi.Activity.BusDetailsActivity;
import com.evlavio.studios.dhakawheelsfi.ModelClass.BusModel;
import com.evlavio.studios.dhakawheelsfi.R;

public final class BusItemClickListener implements AdapterView.OnItemClickListener {
    public final AllBusFragment fragment;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Intent intent = new Intent(fragment.o(), BusDetailsActivity.class);
        // The row object is read from the AdapterView itself, so the cast holds only while its
        // adapter holds BusModel items.
        intent.putExtra("NAME_DATA", (BusModel) adapterView.getItemAtPosition(position));
        fragment.startActivity(intent);
        // overridePendingTransition applies to the start that was just requested, so it has to
        // follow startActivity.
        fragment.l().overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
    }

    public BusItemClickListener(AllBusFragment allBusFragment) {
        this.fragment = allBusFragment;
    }
}
