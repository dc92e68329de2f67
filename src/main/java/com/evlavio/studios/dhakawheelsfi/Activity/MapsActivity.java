/*
 * Turns the stop list of one bus into a directions request and shows the answer or an error on the
 * map screen. onCreate reads the stops from route_details, keeps origin, destination and waypoints
 * in fields, starts a location settings check and calls loadMapAsync. That method waits for the
 * map, builds the shared Retrofit client in ApiClient on first use and enqueues the request with a
 * DirectionsCallback. Errors are shown through showMessage in the error bar.
 */
package com.evlavio.studios.dhakawheelsfi.Activity;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavio.studios.dhakawheelsfi.R;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import app.buses.BusViewPresenter;
import app.directions.DirectionsCallback;
import app.directions.DirectionsListener;
import app.directions.RouteRequest;
import app.network.ApiClient;
import app.network.MapDirectionsApi;
import app.ui.LoadingDialog;
import app.ui.listeners.DirectionsClickListener;
import app.ui.listeners.ResolutionResultListener;
import app.view.BusDetailView;

import d.b.c.j;

import e.c.a.b.i.f.b_2;
import e.c.a.b.i.f.g_2;
import app.common.shared.util.AppUtils;


import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;

/**
 * Shows the route of the bus given by the "bus_id" extra: its first stop to its last, through the
 * stops between.
 */
public class MapsActivity extends j implements DirectionsListener, BusDetailView {

    /**
     * Set in onCreate and read in loadMapAsync, so a load must not start before the stops are
     * split.
     */
    public String origin, destination, waypoints;
    public LoadingDialog loader;
    public GoogleMap googleMap;
    public List<g_2> routeOverlays;
    public List<Marker> sourceMarkers, destinationMarkers;
    public MapView mapView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        AppUtils.initPreferences(this);
        loader = new LoadingDialog(this);
        mapView = findViewById(R.id.map);

        // The stops come as "A,B,C": the first is the origin, the last the destination, and the
        // ones between become "via:" waypoints.
        BusViewPresenter presenter = new BusViewPresenter(this, this);
        String stops = "";
        presenter.database.openDatabase();
        Cursor cursor = presenter.database.database.rawQuery(
                "SELECT stops FROM route_details WHERE bus_id = ?", new String[]{getIntent().getStringExtra("bus_id")});
        // Only the first matching row is read; no row leaves stops empty.
        if (cursor.moveToNext()) {
            stops = cursor.getString(0);
        }
        // The cursor is closed before the database it reads from.
        cursor.close();
        presenter.database.close();
        // On this early return the settings check and the map load are both skipped, so the screen
        // shows no route.
        if (stops.isEmpty()) {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        String[] names = stops.split(",");
        origin = names[0];
        destination = names[names.length - 1];
        StringBuilder waypointList = new StringBuilder();
        // For "A,B,C,D" this gives origin A, destination D and waypoints via:B|via:C; with one or
        // two stops the loop never runs and waypoints stays empty, and a single stop makes origin
        // and destination the same.
        for (int i = 1; i < names.length - 1; i++) {
            waypointList.append(i > 1 ? "|" : "").append("via:").append(names[i]);
        }
        waypoints = waypointList.toString();

        new SettingsClient(this).checkLocationSettings().addOnCompleteListener(new ResolutionResultListener(this));
        loadMapAsync();
    }

    /**
     * Shows the loader, waits for the map, then asks for the directions.
     */
    public void loadMapAsync() {
        // Hiding the error bar first clears a message left by an earlier attempt.
        findViewById(R.id.maps_error_bar).setVisibility(View.GONE);
        loader.showDialog();
        mapView.getMapAsync(map -> {
            googleMap = map;
            // Built on the first map load only; later loads, including those from other
            // MapsActivity instances, reuse the client and its base URL.
            if (ApiClient.retrofit == null) {
                ApiClient.httpClient = new OkHttpClient();
                ApiClient.retrofit = new Retrofit.Builder().baseUrl(getString(R.string.directions_base_url)).client(ApiClient.httpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        // The callback touches the views, so it runs on the main thread.
                        .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
            }
            ApiClient.retrofit.create(MapDirectionsApi.class)
                    .getDirections(origin, destination, waypoints, getString(R.string.directions_api_key))
                    .enqueue(new DirectionsCallback(new RouteRequest(this, origin, destination, waypoints)));
        });
    }

    public b_2 createMarkerIcon(Context context, int drawableId) {
        return new b_2(BitmapFactory.decodeResource(context.getResources(), drawableId));
    }

    /**
     * Shows the message with a button that opens the route in a map app.
     */
    public void showError(String message, String action) {
        showMessage(message, action, new DirectionsClickListener(this, "https://www.google.com/maps/dir/"));
    }

    /**
     * Shows the timeout message with a button that loads the route again.
     */
    public void showConnectionTimeout() {
        // The loader is dismissed before the message so the dialog does not cover the error bar.
        loader.dismissDialog();
        showMessage(getString(R.string.connection_timeout), getString(R.string.try_again), new DirectionsClickListener(this, null));
    }

    public void showMessage(String message, String action, View.OnClickListener listener) {
        ((TextView) findViewById(R.id.maps_error_tv)).setText(message);
        Button button = findViewById(R.id.maps_error_btn);
        button.setText(action);
        // Each call replaces the button's listener, so only the latest message's action runs.
        button.setOnClickListener(listener);
        findViewById(R.id.maps_error_bar).setVisibility(View.VISIBLE);
    }
}
