/*
 * Turns a list of BusModel objects into list rows built from item_layout, each showing the bus
 * name, its source-to-destination text and its bus type. BusSearchFragment creates a new one for
 * each list it shows.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evlavio.studios.dhakawheelsfi.ModelClass.BusModel;
import com.evlavio.studios.dhakawheelsfi.R;

import java.util.ArrayList;
import java.util.List;

public class BusListAdapter extends ArrayAdapter<BusModel> {

    public Activity activity;
    public List<BusModel> buses = new ArrayList<>();


    /**
     * buses is the same list handed to super, so buses.get(position) in getView lines up with the
     * adapter's item positions.
     */
    public BusListAdapter(Activity activity, List<BusModel> buses) {
        super(activity, R.layout.item_layout, buses);
        this.activity = activity;
        this.buses = buses;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            // A row is inflated only when no recycled view is passed in. Inflating against parent
            // with attach false gives it the list's layout params without adding it to the list
            // here.
            view = activity.getLayoutInflater().inflate(R.layout.item_layout, parent, false);
        }
        final BusModel busModel = buses.get(position);
        TextView busName = view.findViewById(R.id.item_name);
        TextView busSrcDst = view.findViewById(R.id.item_src_dst);
        TextView busService = view.findViewById(R.id.item_service);
        busName.setText(busModel.getBusName());
        busSrcDst.setText(busModel.getSourceDestination());
        busService.setText(busModel.getBusType());
        return view;
    }

}
