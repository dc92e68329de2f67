/*
 * Runs a source-to-destination bus search screen. onCreateView binds the views, loads
 * comma-separated suggestions from the suggestion_data table into both autocomplete fields, and
 * attaches small listener objects that reach back into this fragment's public fields. A search
 * starts from searchFromSourceInput or searchFromDestinationInput once both fields have text, and
 * is handed to BusSearchPresenter.searchByRoute. showBusList, showNoDataFound and showNoResults
 * switch between the result list and a message. e0 rebuilds the last list from JSON stored under
 * BUS_SEARCH_KEY, and the static scrollPosition carries the list's scroll position from a0 to e0.
 */
package app.bus.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.adapter.BusListAdapter;
import app.buses.BusSearchPresenter;
import app.view.BusSearchView;
import com.evlavio.studios.dhakawheelsfi.ModelClass.BusModel;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import app.common.shared.util.AppUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public class BusSearchFragment extends Fragment implements BusSearchView {
    public AutoCompleteTextView sourceEt, destinationEt;
    public ImageView sourceCloseImg, destinationCloseImg;
    public ListView searchResultsList;
    public TextView searchStatusTv, searchMessageTv;
    public RelativeLayout busListLayout;
    public Context context;
    public String sourceText, destinationText;
    /**
     * Static, so one value is shared by every instance; a0 writes it, e0 scrolls back to it, and
     * it starts at 0.
     */
    public static int scrollPosition;
    /**
     * Stays null until showBusList runs; the search methods clear it only when it is set.
     */
    public ArrayAdapter<BusModel> busAdapter;
    public BusSearchPresenter busSearcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(com.evlavio.studios.dhakawheelsfi.R.layout.fragment_home, container, false);

        context = o();

        sourceEt = view.findViewById(com.evlavio.studios.dhakawheelsfi.R.id.home_frag_source_et);
        destinationEt = view.findViewById(com.evlavio.studios.dhakawheelsfi.R.id.home_frag_destination_et);
        sourceCloseImg = view.findViewById(com.evlavio.studios.dhakawheelsfi.R.id.home_frag_source_close_img);
        destinationCloseImg = view.findViewById(com.evlavio.studios.dhakawheelsfi.R.id.home_frag_destination_close_img);
        searchResultsList = view.findViewById(com.evlavio.studios.dhakawheelsfi.R.id.home_frag_search_bus_lv);
        searchStatusTv = view.findViewById(com.evlavio.studios.dhakawheelsfi.R.id.home_frag_search_status_tv);
        searchMessageTv = view.findViewById(com.evlavio.studios.dhakawheelsfi.R.id.home_frag_search_message_tv);
        busListLayout = view.findViewById(com.evlavio.studios.dhakawheelsfi.R.id.home_frag_bus_list_rl);

        // Called here, before e0 reads AppUtils.preferences and AppUtils.getBoolean.
        AppUtils.initPreferences(context);

        // The suggestion query below uses the presenter's database field directly.
        busSearcher = new BusSearchPresenter(this, context);

        // Load the comma separated autocomplete suggestions from the local database
        String suggestions = "";
        // suggestions stays empty when the table has no rows or the query fails, and in that case
        // no autocomplete adapter is attached.
        try {
            busSearcher.database.openDatabase();
            Cursor cursor = busSearcher.database.database.rawQuery("SELECT * FROM suggestion_data", null);
            // Each row overwrites suggestions, so only column 1 of the last row is kept: rows
            // holding "A,B" and then "C" leave just "C".
            while (cursor.moveToNext()) {
                suggestions = cursor.getString(1);
            }
            cursor.close();
        } catch (SQLiteDatabaseCorruptException exception) {
            app.common.shared.util.ActivityUtils.onDatabaseCorrupted(busSearcher.context);
        } catch (Exception exception) {
            exception.printStackTrace();
            Context presenterContext = busSearcher.context;
            Toast.makeText(presenterContext, presenterContext.getString(com.evlavio.studios.dhakawheelsfi.R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
        // Closing sits after the try, so it also runs when one of the catch blocks handled a
        // failure.
        busSearcher.database.close();

        if (!suggestions.isEmpty()) {
            // Entries are split on bare commas and are not trimmed: "A, B" yields "A" and " B".
            List<String> suggestionList = Arrays.asList(suggestions.split(","));
            // One adapter serves both fields, so the source and destination fields offer the same
            // suggestions.
            ArrayAdapter<String> suggestionAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, suggestionList);
            sourceEt.setAdapter(suggestionAdapter);
            sourceEt.setThreshold(1);
            destinationEt.setAdapter(suggestionAdapter);
            destinationEt.setThreshold(1);
        }

        // SourceTextWatcher shows sourceCloseImg while the field holds text and hides it when the
        // field is empty; DestinationTextWatcher does the same for the destination field.
        sourceEt.addTextChangedListener(new SourceTextWatcher(this));

        sourceEt.setOnFocusChangeListener(new SourceFocusListener(this));

        destinationEt.addTextChangedListener(new DestinationTextWatcher(this));

        destinationEt.setOnFocusChangeListener(new DestinationFocusListener(this));

        sourceEt.setOnItemClickListener(new SourceItemClickListener(this));

        destinationEt.setOnItemClickListener(new DestinationItemClickListener(this));

        sourceCloseImg.setOnClickListener(new ClearSourceListener(this));

        destinationCloseImg.setOnClickListener(new ClearDestinationListener(this));

        sourceEt.setOnEditorActionListener(new SourceEditorActionListener(this));

        destinationEt.setOnEditorActionListener(new DestinationEditorActionListener(this));

        // Starting at the root attaches the touch listener across the layout, except on
        // AutoCompleteTextView and ImageView views.
        setupTouchToHideKeyboard(view.findViewById(com.evlavio.studios.dhakawheelsfi.R.id.home_frag_root_view));

        return view;
    }

    @Override
    public void a0() {
        super.a0();
        scrollPosition = searchResultsList.getFirstVisiblePosition();
    }

    @Override
    public void e0() {
        super.e0();

        if (sourceEt.getText().length() > 0) {
            sourceCloseImg.setVisibility(View.GONE);
        }

        if (destinationEt.getText().length() > 0) {
            destinationCloseImg.setVisibility(View.GONE);
        }

        // The empty default means nothing was saved, and that case leads to showNoResults.
        String savedBusList = AppUtils.preferences.getString("BUS_SEARCH_KEY", "");

        Gson gson = new Gson();

        BusListTypeToken busListTypeToken = new BusListTypeToken(this);

        Type type = busListTypeToken.getType();

        List<BusModel> busModelList = null;

        if (!savedBusList.isEmpty()) {
            // Parse the saved search history as JSON
            Object result = null;
            // isEmptyDocument turns false once peek finds a token. An EOFException is therefore
            // passed over only for input with no token at all; an EOFException after that point
            // becomes a JsonSyntaxException.
            boolean isEmptyDocument = true;
            StringReader reader = new StringReader(savedBusList);
            JsonReader jsonReader = new JsonReader(reader);
            // Lenient mode accepts relaxed JSON while reading; finally switches it off again
            // whether the read succeeded or threw.
            jsonReader.setLenient(true);
            try {
                jsonReader.peek();
                isEmptyDocument = false;
                result = gson.getAdapter(TypeToken.get(type)).read(jsonReader);
            } catch (EOFException exception) {
                if (!isEmptyDocument) {
                    throw new JsonSyntaxException(exception);
                }
            } catch (IllegalStateException exception) {
                throw new JsonSyntaxException(exception);
            } catch (IOException exception) {
                throw new JsonSyntaxException(exception);
            } catch (AssertionError error) {
                // Keeps the original error as the cause and prefixes its message.
                AssertionError assertionError = new AssertionError("AssertionError (GSON 2.8.6): " + error.getMessage());
                assertionError.initCause(error);
                throw assertionError;
            } finally {
                jsonReader.setLenient(false);
            }
            if (result != null) {
                try {
                    // Anything left after the parsed value is rejected: "[] []" reads the first
                    // array and then throws JsonIOException here.
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException exception) {
                    throw new JsonSyntaxException(exception);
                } catch (IOException exception) {
                    throw new JsonIOException(exception);
                }
            }
            busModelList = (List<BusModel>) result;

            if (busModelList.size() > 0) {

                // When both fields are filled the list is labelled as a search result; otherwise
                // it is labelled as recently searched buses.
                if (sourceEt.getText().length() > 0 && destinationEt.getText().length() > 0) {
                    searchStatusTv.setText(C(com.evlavio.studios.dhakawheelsfi.R.string.search_result));
                } else {
                    searchStatusTv.setText(C(com.evlavio.studios.dhakawheelsfi.R.string.recently_searcher_buses));
                }

                showBusList(busModelList);

                // The click listener gets the same list that was given to the adapter, so a
                // clicked position indexes the model shown in that row.
                searchResultsList.setOnItemClickListener(new SearchResultClickListener(this, busModelList));
            } else {
                showNoResults();
            }
        } else {
            showNoResults();
        }

        // Puts the saved row at the top edge with offset 0; this runs for both the list case and
        // the empty case.
        searchResultsList.setSelectionFromTop(scrollPosition, 0);

        // When BUS_SEARCH_HISTORY_KEY is set, the list just shown is replaced by the empty message
        // and the flag is reset, so only one e0 call shows nothing.
        if (AppUtils.getBoolean("BUS_SEARCH_HISTORY_KEY", false)) {
            showNoResults();
            AppUtils.putBoolean("BUS_SEARCH_HISTORY_KEY", false);
        }

    }

    public final void setupTouchToHideKeyboard(View view) {
        // AutoCompleteTextView and ImageView views are skipped. ViewGroups get the listener as
        // well, before their children are visited.
        if (!(view instanceof AutoCompleteTextView) && !(view instanceof ImageView)) {
            view.setOnTouchListener(new HideIconsTouchListener(this));
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // Recurses depth first, so every descendant of the starting view is visited.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupTouchToHideKeyboard(innerView);
            }
        }
    }


    /**
     * Searches only when the destination has text. With the source empty, focus moves to the
     * source field. With both filled, for example "A" and "B", the keyboard is hidden, old results
     * are cleared and searchByRoute("A", "B") runs.
     */
    public final void searchFromDestinationInput() {
        sourceText = sourceEt.getText().toString();
        destinationText = destinationEt.getText().toString();

        if (destinationText.length() > 0) {
            if (sourceText.length() > 0) {
                AppUtils.hideKeyboard(l());
                destinationCloseImg.setVisibility(View.GONE);
                destinationEt.clearFocus();

                if (busAdapter != null) {
                    busAdapter.clear();
                }

                busSearcher.searchByRoute(sourceText, destinationText);
            } else {
                sourceEt.requestFocus();
            }
        }
    }


    /**
     * Mirrors searchFromDestinationInput with the two fields swapped: an empty source does
     * nothing, and an empty destination takes focus.
     */
    public final void searchFromSourceInput() {
        sourceText = sourceEt.getText().toString();
        destinationText = destinationEt.getText().toString();

        if (sourceText.length() > 0) {
            if (destinationText.length() > 0) {
                AppUtils.hideKeyboard(l());
                sourceCloseImg.setVisibility(View.GONE);
                sourceEt.clearFocus();

                if (busAdapter != null) {
                    busAdapter.clear();
                }

                busSearcher.searchByRoute(sourceText, destinationText);
            } else {
                destinationEt.requestFocus();
            }
        }
    }


    public final void showNoDataFound() {
        // Changes only the status text, not its visibility, whereas showNoResults hides the status
        // label.
        searchStatusTv.setText(C(com.evlavio.studios.dhakawheelsfi.R.string.search_result));
        busListLayout.setVisibility(View.GONE);
        searchMessageTv.setVisibility(View.VISIBLE);
        searchMessageTv.setText(C(com.evlavio.studios.dhakawheelsfi.R.string.no_data_found));
    }

    public final void showNoResults() {
        // Detaching the adapter drops the old rows from the list behind the message.
        searchResultsList.setAdapter(null);
        searchStatusTv.setVisibility(View.GONE);
        busListLayout.setVisibility(View.GONE);
        searchMessageTv.setText(C(com.evlavio.studios.dhakawheelsfi.R.string.nothing_here));
        searchMessageTv.setVisibility(View.VISIBLE);
    }

    public final void showBusList(List<BusModel> busModels) {
        searchStatusTv.setVisibility(View.VISIBLE);
        busListLayout.setVisibility(View.VISIBLE);
        searchMessageTv.setVisibility(View.GONE);
        searchResultsList.setEnabled(true);
        // A new adapter is made on each call and kept in busAdapter so the next search can clear
        // it.
        busAdapter = new BusListAdapter(l(), busModels);
        searchResultsList.setAdapter(busAdapter);
    }

}
