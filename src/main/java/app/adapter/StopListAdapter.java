/*
 * Renders an ordered list of stop names as a vertical route line from bus_details_list rows. Each
 * row shows the stop name, a dot icon, and connector lines above and below that are hidden at the
 * two ends of the route.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evlavio.studios.dhakawheelsfi.R;

import java.util.ArrayList;

public class StopListAdapter extends ArrayAdapter<String> {

    public Activity activity;
    public ArrayList<String> stops = new ArrayList<>();

    public StopListAdapter(Activity activity, ArrayList<String> stops) {
        super(activity, R.layout.bus_details_list, stops);
        this.activity = activity;
        this.stops = stops;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.bus_details_list, parent, false);
        }
        final TextView stopNameView = convertView.findViewById(R.id.item_route_name_tv);
        final View lineAbove = convertView.findViewById(R.id.item_view);
        final View lineBelow = convertView.findViewById(R.id.item_view_1);
        final ImageView imageView = convertView.findViewById(R.id.item_dot_iv);

        stopNameView.setText(stops.get(position));

        // First stop: green dot, no line above; last stop: red dot, no line below
        if (position == 0) {
            // Visibility and icon are set again on every branch because rows are recycled; a view
            // last used for an end stop would otherwise keep its hidden line or coloured dot.
            lineAbove.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.ic_dot_green);
        } else if (position == stops.size() - 1) {
            lineAbove.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageResource(R.drawable.ic_dot_blue_grey);
            lineAbove.setVisibility(View.VISIBLE);
        }
        // This second check runs after the first and wins for the icon. With a single stop,
        // position 0 is also size - 1, so that row ends with both lines hidden and the red dot
        // replacing the green one.
        if (position == stops.size() - 1) {
            lineBelow.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.ic_dot_red);
        } else if (position == 0) {
            lineBelow.setVisibility(View.VISIBLE);
        } else {
            lineBelow.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_dot_blue_grey);
        }

        return convertView;
    }


}
