/*
 * Shows one bus's details. onCreate reads a BusModel passed under the "NAME_DATA" extra and
 * queries route_details twice by its id, once for the stop list and once for the bottom-sheet
 * description. It then fills the name, route number and endpoints. Each query opens and closes the
 * database of a BusPresenterBase, and each result is passed back through that presenter's view
 * field, cast to BusDetailsActivity. Menu items send a report email naming the bus, show a
 * disclaimer, or go back. The sheet image toggles the sheet, and a BottomSheetRotateCallback is
 * registered on the sheet behavior.
 */
package com.evlavio.studios.dhakawheelsfi.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evlavio.studios.dhakawheelsfi.ModelClass.BusModel;
import com.evlavio.studios.dhakawheelsfi.R;

import app.common.shared.util.ActivityUtils;
import app.adapter.StopListAdapter;
import app.buses.BusPresenterBase;
import app.ui.listeners.BottomSheetRotateCallback;
import app.ui.listeners.OpenBusImageListener;
import app.ui.listeners.OpenMapsListener;
import app.ui.listeners.ToggleSheetListener;
import app.view.BusPresenterView;

import d.b.c.j;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class BusDetailsActivity extends j implements BusPresenterView {

    public Button busImageButton, busMapButton;

    /**
     * Set only when the intent carries a BusModel. The report menu item reads its name and id, so
     * it depends on this having been set.
     */
    public BusModel busModel;

    public ListView routeListView;
    public TextView busNameView, routeNoView, sourceDestinationView, descriptionView;

    public BottomSheetBehavior bottomSheetBehavior;
    public LinearLayout bottomSheetLayout;
    public ImageView bottomSheetImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_details);
        Toolbar busDetailsToolBar = findViewById(R.id.bus_details_toolbar);
        y(busDetailsToolBar);
        u().m(true);
        u().n(true);

        routeListView = findViewById(R.id.bus_details_route_list_lv);

        busImageButton = findViewById(R.id.bus_details_bus_image_btn);
        busMapButton = findViewById(R.id.bus_details_bus_map_btn);

        busNameView = findViewById(R.id.bus_details_bus_name_tv);
        routeNoView = findViewById(R.id.bus_details_route_num_tv);
        sourceDestinationView = findViewById(R.id.bus_details_source_desti_tv);
        descriptionView = findViewById(R.id.bottom_sheet_description_tv);

        bottomSheetImage = findViewById(R.id.bottom_sheet_iv);

        bottomSheetLayout = findViewById(R.id.bottom_sheet_linear_layout);
        // The behavior is kept in a field so the end of onCreate can register a callback on it.
        bottomSheetBehavior = BottomSheetBehavior.I(bottomSheetLayout);

        // Built with this activity for both arguments. Below, its context field is used for error
        // handling and its view field is cast back to this class.
        BusPresenterBase busPresenter = new BusPresenterBase(this, this);

        Intent additionalData = getIntent();
        Serializable serializableExtra = additionalData.getSerializableExtra("NAME_DATA");
        // Without the extra, nothing is queried and the text views keep their layout text, but the
        // listeners below are still installed.
        if (serializableExtra != null) {
            busModel = (BusModel) serializableExtra;
            // A model whose bus name is null skips both queries and the text fill.
            if (busModel.getBusName() != null) {
                // Stops are read from the third column of route_details
                try {
                    busPresenter.database.openDatabase();
                    Cursor cursor = busPresenter.database.database.rawQuery(
                            "SELECT * FROM route_details WHERE bus_id = ?", new String[]{busModel.getId()});
                    // Starts empty, so a bus with no matching row reaches showRoutes with "",
                    // which shows an error toast instead of a list. With several rows the loop
                    // keeps only the last row's value.
                    String routesFromDatabase = "";
                    while (cursor.moveToNext()) {
                        routesFromDatabase = cursor.getString(2);
                    }
                    cursor.close();
                    ((BusDetailsActivity) busPresenter.view).showRoutes(routesFromDatabase);
                } catch (SQLiteDatabaseCorruptException e) {
                    // SQLiteDatabaseCorruptException is a subclass of Exception, so this catch
                    // must come before the general one. A corrupt file goes to
                    // ActivityUtils.onDatabaseCorrupted instead of the generic toast.
                    ActivityUtils.onDatabaseCorrupted(busPresenter.context);
                } catch (Exception e) {
                    e.printStackTrace();
                    Context context = busPresenter.context;
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                // Reached after success and after any caught failure, since both catches swallow
                // the error. The next query opens the database again.
                busPresenter.database.close();

                // The description is read from the fourth column of route_details
                String descriptionFromDatabase = "";
                // Unlike the stops query, errors while reading rows are caught inside. The cursor
                // is still closed and showDescription still runs with whatever was read; an empty
                // result hides the bottom sheet.
                try {
                    busPresenter.database.openDatabase();
                    Cursor cursor = busPresenter.database.database.rawQuery(
                            "SELECT * FROM route_details WHERE bus_id = ?", new String[]{busModel.getId()});
                    try {
                        while (cursor.moveToNext()) {
                            descriptionFromDatabase = cursor.getString(3);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cursor.close();
                    ((BusDetailsActivity) busPresenter.view).showDescription(descriptionFromDatabase);
                } catch (SQLiteDatabaseCorruptException e) {
                    ActivityUtils.onDatabaseCorrupted(busPresenter.context);
                } catch (Exception e) {
                    e.printStackTrace();
                    Context context = busPresenter.context;
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                busPresenter.database.close();

                // These run even if either query failed, because every exception above is caught.
                busNameView.setText(busModel.getBusName());
                // route_no is a format string resource, and the route number fills its
                // placeholder.
                routeNoView.setText(getString(R.string.route_no, busModel.getRouteNo()));
                sourceDestinationView.setText(busModel.getSourceDestination());
            }
        }

        busImageButton.setOnClickListener(new OpenBusImageListener(this));

        busMapButton.setOnClickListener(new OpenMapsListener(this));

        bottomSheetImage.setOnClickListener(new ToggleSheetListener(this));

        BottomSheetRotateCallback rotateCallback = new BottomSheetRotateCallback(this);
        // contains compares with equals, so whether a second registration is prevented depends on
        // how BottomSheetRotateCallback defines equality.
        if (!bottomSheetBehavior.I.contains(rotateCallback)) {
            bottomSheetBehavior.I.add(rotateCallback);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default transition is replaced: anim_nothing for the screen coming back and
        // slide_out_right for this one leaving.
        overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.bus_details_menu, menu);

        MenuItem reportItem = menu.findItem(R.id.report);
        String reportTitle = getString(R.string.report);
        // Each title is wrapped in a font tag and parsed with Html.fromHtml, so the menu shows it
        // in the fixed color given here instead of the theme's text color.
        String reportTitleString = "<font color='#111111'>" +
                reportTitle +
                "</font>";
        reportItem.setTitle(
                Html.fromHtml(
                        reportTitleString
                )
        );

        MenuItem disclaimerItem = menu.findItem(R.id.disclaimer);
        String disclaimerTitle = getString(R.string.disclaimer);
        String disclaimerTitleString = "<font color='#111111'>" +
                disclaimerTitle +
                "</font>";
        disclaimerItem.setTitle(
                Html.fromHtml(
                        disclaimerTitleString
                )
        );

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            case R.id.report: {
                // The subject and body are put both into the mailto query and into the extras, and
                // a chooser lets the user pick the app. busModel must be non-null here.
                Intent sendEmail = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + "feedback@mail.example" +
                        "?subject=" + getString(R.string.report_on) + " " + busModel.getBusName() + ", id: " + busModel.getId() +
                        "&&body=" + getString(R.string.describe_your_report) + " "));
                sendEmail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_on) + " " + busModel.getBusName() + ", id: " + busModel.getId());
                sendEmail.putExtra(Intent.EXTRA_TEXT, getString(R.string.describe_your_report) + " ");
                startActivity(Intent.createChooser(sendEmail, getString(R.string.send_email)));
                break;
            }
            case R.id.disclaimer: {
                ActivityUtils.showDisclaimer(this);
                break;
            }
            case android.R.id.home: {
                onBackPressed();
                break;
            }
            default: {
                break;
            }

        }

        // Returns true for every item, including unknown ones, so the default branch also counts
        // as handled.
        return true;

    }

    /**
     * Stops are stored as one comma-separated string. For "A, B,C" the adapter gets ["A", " B",
     * "C"]; split does not trim, so spaces after commas are kept.
     */
    public void showRoutes(String routesFromDatabase) {

        // routesFromDatabase must not be null. An empty string, meaning no row or an empty column,
        // gives a toast instead of a list.
        if (!routesFromDatabase.isEmpty()) {
            ListAdapter routeListAdapter = new StopListAdapter(this, new ArrayList<>(Arrays.asList(routesFromDatabase.split(","))));
            routeListView.setAdapter(routeListAdapter);

        } else {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }

    }

    public void showDescription(String descriptionFromDatabase) {

        // Unlike showRoutes, a null or empty description hides the whole bottom sheet instead of
        // showing a toast.
        if (descriptionFromDatabase != null && !descriptionFromDatabase.isEmpty()) {

            // Parsed as HTML in legacy mode, with a red reminder line appended after two line
            // breaks.
            descriptionView.setText(HtmlCompat.fromHtml(
                    descriptionFromDatabase +
                            "<br><br><font color='#FF0000'>Please confirm before boarding</font>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY));

        } else {
            bottomSheetLayout.setVisibility(View.GONE);
        }

    }

}
