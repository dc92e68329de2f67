/*
 * Searches buses by route and, when a route search finds nothing, may fall back to buses that only
 * need to reach the destination. Each search opens the read-only database and copies rows into the
 * shared buses list. A non-empty result is saved as JSON under BUS_SEARCH_KEY. The database is
 * then closed and the BusSearchFragment is updated directly. Whether the fallback runs depends on
 * two stored flags; if neither flag is set, a dialog and its listeners decide. Both searches cast
 * the view, so it must be a BusSearchFragment.
 */
package app.buses;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

import com.evlavio.studios.dhakawheelsfi.ModelClass.BusModel;
import com.evlavio.studios.dhakawheelsfi.R;
import com.google.gson.Gson;


import app.common.shared.util.AppUtils;
import e.c.a.c.n.b_2;

import app.bus.ui.SearchResultClickListener;
import app.bus.ui.BusSearchFragment;
import app.bus.ui.NeverSuggestListener;
import app.bus.ui.SuggestionDialogListener;
import app.ui.DhakaWheelsDatabase;
import app.view.BusSearchView;

import java.util.ArrayList;

public class BusSearchPresenter {

    /**
     * Both searches share this one result list. searchByRoute clears it, while searchByDestination
     * adds to whatever it already holds.
     */
    public ArrayList<BusModel> buses = new ArrayList<>();
    public BusSearchView view;
    public DhakaWheelsDatabase database;
    public Context context;

    public BusSearchPresenter(BusSearchView view, Context context) {
        this.view = view;
        this.context = context;
        database = AppUtils.getDatabase(context);
        // Preferences are set up here so that BUS_SEARCH_KEY and the suggestion flags can be read
        // and written by the searches.
        AppUtils.initPreferences(context);
    }

    public void searchByRoute(String source, String destination) {
        // The saved result is blanked first, so a search that finds nothing or fails leaves an
        // empty string instead of the previous result.
        AppUtils.putString("BUS_SEARCH_KEY", "");
        // After a resume the shown adapter holds the saved list, so clearing it leaves this one.
        buses.clear();

        Gson gson = new Gson();
        try {
            database.openDatabase();
            // Both terms match as substrings, so a source of "ab" matches any source_route that
            // contains "ab".
            Cursor cursor = database.searchByRoutes(source, destination);
            while (cursor.moveToNext()) {
                BusModel bus = new BusModel(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4));
                if (!bus.getBusName().isEmpty())
                    buses.add(bus);
            }

            // Only a non-empty result replaces the blank written at the start.
            if (buses.size() > 0) {
                AppUtils.putString("BUS_SEARCH_KEY", gson.toJson(buses));
            }

            cursor.close();
        } catch (SQLiteDatabaseCorruptException e) {
            app.common.shared.util.ActivityUtils.onDatabaseCorrupted(context);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
        // This runs after success and after either catch, so any rows read before a failure still
        // reach the screen below.
        database.close();

        // This cast is outside the try. If the view is any other BusSearchView, it throws
        // ClassCastException to the caller.
        BusSearchFragment fragment = (BusSearchFragment) view;
        if (!buses.isEmpty()) {
            fragment.searchStatusTv.setText(fragment.getString(R.string.search_result));
            fragment.showBusList(buses);
            // The click listener gets the same list instance, so its positions line up with the
            // rows shown.
            fragment.searchResultsList.setOnItemClickListener(new SearchResultClickListener(fragment, buses));
        } else {
            // Suggestions are considered only when a destination was entered. An empty
            // destination, a destination with no buses, or the never flag all end in
            // showNoDataFound.
            if (!fragment.destinationText.isEmpty()) {
                // No route match: check whether any bus reaches the destination at all
                BusSearchPresenter presenter = fragment.busSearcher;
                // The flag starts true and is set false on a null or empty cursor or on any
                // exception. Suggestions are therefore offered only when at least one row is known
                // to reach the destination.
                boolean destinationHasBuses = true;
                try {
                    // This query goes through the fragment's own presenter and its database, not
                    // necessarily this object.
                    presenter.database.openDatabase();
                    Cursor cursor = presenter.database.searchByDestination(fragment.destinationText);
                    if (cursor == null || cursor.getCount() <= 0) {
                        destinationHasBuses = false;
                    }
                    // When the cursor is null, close throws and is caught here. The flag stays
                    // false, as already set above.
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    destinationHasBuses = false;
                    e.printStackTrace();
                }
                presenter.database.close();

                if (destinationHasBuses) {
                    // When the always flag is set, the status text turns red and the destination
                    // search runs at once with no dialog. The return skips showNoDataFound.
                    if (AppUtils.getBoolean("BUS_SUGGESTION_ALWAYS_KEY", false)) {
                        fragment.searchStatusTv.setText(HtmlCompat.fromHtml("<font color='#FF0000'>"
                                + fragment.context.getString(R.string.suggestions) + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY));
                        fragment.busSearcher.searchByDestination(fragment.destinationText);
                        return;
                    }
                    // When neither flag is set, a dialog asks whether to allow suggestions. Its OK
                    // and never listeners decide what happens next, so this method returns without
                    // showing no-data.
                    if (!AppUtils.getBoolean("BUS_SUGGESTION_NEVER_KEY", false)) {
                        View checkboxLayout = View.inflate(fragment.context, R.layout.checkbox, null);
                        // This checkbox is handed to the OK listener together with the fragment.
                        CheckBox alwaysAllowBox = checkboxLayout.findViewById(R.id.checkbox);
                        alwaysAllowBox.setText(R.string.always_allow);
                        b_2 builder = new b_2(fragment.context);
                        builder.a.g = fragment.getString(R.string.allow_suggestions);
                        builder.a.e = builder.a.a.getText(R.string.no_data_found);
                        builder.a.q = checkboxLayout;
                        builder.j(fragment.getString(R.string.ok), new SuggestionDialogListener(fragment, alwaysAllowBox));
                        builder.a.j = builder.a.a.getText(R.string.never);
                        builder.a.k = new NeverSuggestListener(fragment);
                        Dialog dialog = builder.a();
                        dialog.show();
                        // Back presses and outside taps do not close this dialog; only its buttons
                        // do.
                        dialog.setCancelable(false);
                        return;
                    }
                }
            }
            fragment.showNoDataFound();
        }
    }

    /**
     * This method does not clear buses, so its rows are added to what the list holds. When called
     * from searchByRoute, the list is always empty at that point.
     */
    public void searchByDestination(String destination) {
        AppUtils.putString("BUS_SEARCH_KEY", "");

        Gson gson = new Gson();
        try {
            database.openDatabase();
            Cursor cursor = database.searchByDestination(destination);
            while (cursor.moveToNext()) {
                BusModel bus = new BusModel(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4));
                if (!bus.getBusName().isEmpty())
                    buses.add(bus);
            }

            if (buses.size() > 0) {
                AppUtils.putString("BUS_SEARCH_KEY", gson.toJson(buses));
            }

            cursor.close();
        } catch (SQLiteDatabaseCorruptException e) {
            app.common.shared.util.ActivityUtils.onDatabaseCorrupted(context);
        } catch (Exception e) {
            // Unlike the route search, a general failure here is only logged, with no toast. The
            // empty list then leads to showNoDataFound.
            e.printStackTrace();
        }
        database.close();

        BusSearchFragment fragment = (BusSearchFragment) view;
        if (buses.isEmpty()) {
            fragment.showNoDataFound();
        } else {
            // The toast shows fragment.destinationText, not the destination argument.
            Toast.makeText(fragment.context, fragment.getString(R.string.displaying_buses_that_goes) + " " + fragment.destinationText, Toast.LENGTH_SHORT).show();
            fragment.showBusList(buses);
            fragment.searchResultsList.setOnItemClickListener(new SearchResultClickListener(fragment, buses));
        }
    }
}
