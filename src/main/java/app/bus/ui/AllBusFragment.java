/*
 * Lists every bus with alphabetical pinned section headers and an inline search bar. onAttach
 * registers the fragment with its host for back presses, onCreateView binds the views and gives a
 * BusListLoader this fragment as its BusListView, and showBuses builds a new BusListAdapter over
 * the list it receives. The search, close and back controls use small listener classes that reach
 * back into the public fields and resetSearch.
 */
package app.bus.ui;

import AllBusLibrary.PinnedHeaderListView;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evlavio.studios.dhakawheelsfi.ModelClass.BusModel;
import com.evlavio.studios.dhakawheelsfi.R;

import java.util.ArrayList;

import app.buses.BusListLoader;
import app.host.BackPressHandler;
import app.host.FragmentHost;
import app.sectionlist.AlphabetIndexer;
import app.sectionlist.FilterableAdapter;
import app.view.BusListView;

public class AllBusFragment extends Fragment implements BusListView, BackPressHandler {
    public BusListLoader busLoader;
    public BusListAdapter adapter;
    public PinnedHeaderListView busListView;
    /**
     * Starts empty so it can be cleared before any load; after a non-empty load it is the same
     * list object the adapter holds.
     */
    public ArrayList<BusModel> buses = new ArrayList<>();
    /**
     * Set in onCreateView from the fragment's context; showBuses and the adapter's getView use it,
     * so neither may run before onCreateView.
     */
    public LayoutInflater inflater;
    public TextView appNameView;
    public RelativeLayout searchLayout;
    public ImageView backButton;
    public EditText searchEditText;
    public ImageView searchCloseButton;
    public FloatingActionButton searchFab;
    public FragmentHost host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement FragmentHost.
        host = (FragmentHost) context;
        host.register(this);
    }

    public void showBuses(ArrayList<BusModel> buses) {
        // An empty result keeps whatever list and adapter were shown before and only toasts an
        // error.
        if (!buses.isEmpty()) {
            this.buses = buses;
            adapter = new BusListAdapter(this.buses);
            adapter.headerBackgroundColor = x().getColor(R.color.white);
            adapter.headerTextColor = x().getColor(R.color.pinned_header_text);
            View pinnedHeaderView = inflater.inflate(R.layout.pinned_header_listview_side_header, busListView, false);
            busListView.setPinnedHeaderView(pinnedHeaderView);
            busListView.setAdapter(adapter);
            busListView.setOnScrollListener(adapter);
            busListView.setEnableHeaderTransparencyChanges(false);
            busListView.setOnItemClickListener(new BusItemClickListener(this));
        } else Toast.makeText(o(), "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_bus, container, false);
        appNameView = view.findViewById(R.id.all_bus_frag_app_name_tv);
        searchFab = view.findViewById(R.id.all_bus_frag_search_fab);
        backButton = view.findViewById(R.id.all_bus_frag_back_iv);
        searchEditText = view.findViewById(R.id.all_bus_frag_search_bus_iv);
        searchLayout = view.findViewById(R.id.all_bus_frag_search_rl);
        searchCloseButton = view.findViewById(R.id.all_bus_frag_search_close_img);
        // inflater and busListView are assigned before loadBuses so showBuses finds them ready
        // even if the loader reports back at once.
        this.inflater = LayoutInflater.from(o());
        busListView = view.findViewById(android.R.id.list);
        busLoader = new BusListLoader(this, o());
        busLoader.loadBuses();
        searchFab.setOnClickListener(new OpenSearchClickListener(this));
        backButton.setOnClickListener(new ClearButtonClickListener(this));
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        searchCloseButton.setOnClickListener(new ClearTextClickListener(this));
        // all fragment touch event
        setupTouchToHideKeyboard(view.findViewById(R.id.all_bus_frag_root_layout));
        return view;
    }

    public final void setupTouchToHideKeyboard(View view) {
        // Text fields and image views, which here include the back, close and search buttons, are
        // skipped so they keep their own touch handling.
        if (!(view instanceof EditText) && !(view instanceof ImageView)) {
            view.setOnTouchListener(new TouchHideKeyboardListener(this));
        }
        // Recurses depth-first, so the root passed from onCreateView and all its descendants are
        // covered.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupTouchToHideKeyboard(innerView);
            }
        }
    }

    @Override
    public void U() {
        // Unregisters from the host and clears the reference so the fragment no longer holds the
        // activity.
        D = true;
        host.unregister(this);
        host = null;
    }

    public class BusListAdapter extends FilterableAdapter<BusModel> {
        public ArrayList<BusModel> buses;

        public BusListAdapter(ArrayList<BusModel> buses) {
            this.buses = buses;
            // Names are taken in list order; a null list yields an empty array for the indexer.
            ArrayList<String> names = new ArrayList<>();
            if (null != buses) {
                for (BusModel bm : buses)
                    names.add(bm.getBusName());
            }
            String[] arr = new String[names.size()];
            arr = names.toArray(arr);
            sectionIndexer = new AlphabetIndexer(arr, true);
        }

        // This is used to display the views inside the Listview
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // A recycled row carries its ViewHolder in its tag, so view lookups happen only on
            // first inflation.
            if (convertView == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.listview_item, parent, false);
                holder.busNameView = view.findViewById(R.id.listview_busName);
                holder.headerView = view.findViewById(R.id.header_text);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            holder.busNameView.setText(getItem(position).getBusName());
            final TextView headerView = holder.headerView;
            final int section = sectionIndexer == null ? -1 : sectionIndexer.getSectionForPosition(position);
            // A header shows only on its section's first row: if a section starts at position 5,
            // row 5 shows its title and later rows of that section hide it.
            if (getPositionForSection(section) == position) {
                headerView.setText(((AlphabetIndexer.AlphabetSection) getSections()[section]).title);
                headerView.setVisibility(View.VISIBLE);
            } else {
                headerView.setVisibility(View.GONE);
            }
            // While a search filter is active the watcher sets enabled to false, hiding every
            // header.
            if (!enabled) {
                headerView.setVisibility(View.GONE);
            }
            return view;
        }

    }

    public static class ViewHolder {
        public TextView busNameView;
        public TextView headerView;
    }

    public final void resetSearch() {
        // Returns to the title bar state, empties the shared list and refreshes the adapter before
        // reloading, then clears the search text.
        searchCloseButton.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
        appNameView.setVisibility(View.VISIBLE);
        if (adapter != null) {
            buses.clear();
            adapter.notifyDataSetChanged();
        }
        busLoader.loadBuses();
        searchEditText.setText("");
        searchFab.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onBackPressed() {
        // Only an open search bar consumes the back press; otherwise false lets the host handle
        // it.
        if (searchLayout.getVisibility() == View.VISIBLE) {
            resetSearch();
            return true;
        }
        return false;
    }

}
