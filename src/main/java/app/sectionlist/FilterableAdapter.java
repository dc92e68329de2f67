/*
 * Adds case-insensitive prefix filtering by bus name to the section-list adapter. It keeps a
 * filtered list that getCount and getItem prefer over the full buses list of the
 * AllBusFragment.BusListAdapter subclass. The Filter collects matches in performFiltering, which
 * Android runs on a worker thread, then swaps them in through publishResults and refreshes the
 * list only when something changed.
 */
package app.sectionlist;

import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;

import com.evlavio.studios.dhakawheelsfi.ModelClass.BusModel;

import app.bus.ui.AllBusFragment;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public abstract class FilterableAdapter<T> extends HeaderBindingAdapter implements Filterable {
    /**
     * Null means no filter is active and the full buses list is shown; otherwise this holds the
     * last published matches.
     */
    public ArrayList<T> filteredItems;

    @Override
    public int getCount() {
        // Every subclass must be AllBusFragment.BusListAdapter, because the fallback here and the
        // filter cast this to reach its buses list.
        return (filteredItems != null) ? filteredItems.size() : ((AllBusFragment.BusListAdapter) this).buses.size();
    }

    @Override
    public T getItem(int position) {
        // Positions outside either list give null instead of throwing.
        if (position < 0) {
            return null;
        }
        if (filteredItems != null) {
            return (position < filteredItems.size()) ? filteredItems.get(position) : null;
        }
        ArrayList<BusModel> buses = ((AllBusFragment.BusListAdapter) this).buses;
        return (position < buses.size()) ? (T) buses.get(position) : null;
    }

    public final Filter filter = new Filter() {

        public CharSequence lastQuery = null;

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // A null or empty query returns null results, which publishResults turns into
            // filteredItems = null, bringing back the full list.
            if (constraint == null || constraint.length() == 0) {
                return null;
            }
            ArrayList<T> filtered = new ArrayList<>();
            FilterResults results = new FilterResults();
            for (Object item : ((AllBusFragment.BusListAdapter) FilterableAdapter.this).buses) {
                BusModel busModel = (BusModel) item;
                boolean accepted = TextUtils.isEmpty(constraint);
                if (!accepted)
                {
                    String name = busModel.getBusName();
                    // Example: the query "ab" keeps a bus named "Abc" but not "Cab", and buses
                    // with an empty or null name never match.
                    if (!TextUtils.isEmpty(name) && name.toLowerCase(Locale.getDefault()).startsWith(constraint.toString().toLowerCase(Locale.getDefault()))) {
                        accepted = true;
                    }
                }
                if (accepted) {
                    filtered.add((T) item);
                }
            }
            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {

            // The old list is captured before the swap so the new matches can be compared with it.
            ArrayList<T> previous = filteredItems;
            filteredItems = (results == null) ? null : (ArrayList<T>) results.values;

            // The list is refreshed when the query text or the filtered rows differ from the last
            // published ones.
            boolean changed = !TextUtils.equals(constraint, lastQuery) || !Objects.equals(previous, filteredItems);
            lastQuery = (constraint == null) ? null : constraint;

            // Objects.equals compares the lists element by element. Repeating a query with
            // unchanged matches skips notifyDataSetChanged, while going from a filter back to null
            // always refreshes.
            if (changed) {
                notifyDataSetChanged();
            }
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }
}
