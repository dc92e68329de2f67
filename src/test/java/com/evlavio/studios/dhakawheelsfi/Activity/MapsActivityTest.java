/*
 * Opens MapsActivity for a bus id and checks what reaches the stubbed GoogleMap (markers, camera
 * bounds, route line, traffic flag), the duration and distance labels, and the error bar. Tests
 * flip static switches before opening: StubServer.quota, a stopped StubServer,
 * SettingsClient.locationOn. tearDown restores all three and restarts the server so every later
 * test sees a working, in-quota server with location on. open passes the id as the bus_id extra,
 * and point compares a LatLng to within 1e-9 degrees.
 */
package com.evlavio.studios.dhakawheelsfi.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.evlavio.studios.dhakawheelsfi.ModelClass.BusModel;
import com.evlavio.studios.dhakawheelsfi.R;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.Rig;
import e.c.a.b.e.b_2;
import e.c.a.b.i.f.h_2;
import app.common.shared.util.AppUtils;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    @Before
    public void setUp() {
        Rig.reset();
    }

    @After
    public void tearDown() {
        SettingsClient.locationOn = true;
        StubServer.quota = 1000;
        StubServer.start();
    }

    MapsActivity open(String busId) {
        Intent intent = new Intent().putExtra("bus_id", busId);
        return Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
    }

    String text(MapsActivity maps, int id) {
        return ((TextView) maps.findViewById(id)).getText().toString();
    }

    static void point(double lat, double lng, LatLng p) {
        assertEquals(lat, p.latitude, 1e-9);
        assertEquals(lng, p.longitude, 1e-9);
    }

    @Test
    public void routeOfABus() {
        // Bus 1 is opened from BusDetailsActivity through its map button, so MapsActivity receives
        // exactly the intent the details screen built.
        BusDetailsActivity details = Robolectric.buildActivity(BusDetailsActivity.class, new Intent().putExtra("NAME_DATA",
                new BusModel("1", "Akash", "1", "Mirpur 10 - Motijheel", "Local"))).setup().get();
        details.busMapButton.performClick();
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // The condition needs both the map and a recorded camera move; the MapView stub hands the
        // map over only in a later main-looper post.
        Rig.await(() -> maps.googleMap != null && maps.googleMap.a.camera != null);
        GoogleMap map = maps.googleMap;

        List<Marker> markers = map.markers;
        assertEquals(2, markers.size());
        // The two markers are the route's first and last stops, in that order: Mirpur 10 first,
        // then Motijheel.
        assertEquals("Mirpur 10", markers.get(0).options.d_5);
        point(23.8069, 90.3687, markers.get(0).options.c);
        assertEquals("Motijheel", markers.get(1).options.d_5);
        point(23.7330, 90.4180, markers.get(1).options.c);
        assertTrue(markers.get(0).options.f.bitmap != null && markers.get(1).options.f.bitmap != null);

        b_2 camera = map.a.camera;
        // The bounds are the extremes over both ends: south 23.7330 comes from Motijheel and west
        // 90.3687 from Mirpur 10, so each corner mixes the two stops.
        point(23.7330, 90.3687, camera.bounds.southwest);
        point(23.8069, 90.4180, camera.bounds.northeast);
        // The padding is 21% of the screen width, truncated to int; for example, a 320-pixel-wide
        // screen gives 67.2, stored as 67.
        assertEquals((int) (maps.getResources().getDisplayMetrics().widthPixels * 0.21), camera.padding);

        assertEquals(1, map.a.polylines.size());
        h_2 line = map.a.polylines.get(0).options;
        assertEquals(Color.BLUE, line.e);
        assertEquals(10, line.d_5, 0);
        // The decoded points are the gazetteer's places of the bus's stops.
        double[] stops = {23.8069, 90.3687, 23.7967, 90.3740, 23.7580, 90.3897, 23.7380, 90.3960, 23.7330, 90.4180};
        // There is one point per stop, in route order, and the first and last points equal the two
        // marker positions.
        assertEquals(5, line.c.size());
        for (int i = 0; i < 5; i++) {
            point(stops[2 * i], stops[2 * i + 1], line.c.get(i));
        }

        assertEquals("42 mins", text(maps, R.id.tvDuration));
        assertEquals("10.5 km", text(maps, R.id.tvDistance));
        assertFalse(maps.loader.dialog.isShowing());
        assertTrue(map.trafficEnabled);
        // With location on, no intent-sender request may be made.
        assertNull(shadowOf(maps).getLastIntentSenderRequest());
    }

    @Test
    public void overQuota() {
        StubServer.quota = 0;
        MapsActivity maps = open("1");
        Rig.await(() -> maps.findViewById(R.id.maps_error_bar).getVisibility() == View.VISIBLE);
        assertFalse(maps.loader.dialog.isShowing());
        assertEquals("Google API quota exceeded", text(maps, R.id.maps_error_tv));
        assertEquals("Open in Google Map", text(maps, R.id.maps_error_btn));
        maps.findViewById(R.id.maps_error_btn).performClick();
        // The fallback link is the maps directions address with bus 1's five stops joined by
        // slashes, spaces left unencoded.
        assertEquals("https://www.google.com/maps/dir/Mirpur 10/Kazipara/Farmgate/Shahbag/Motijheel",
                shadowOf(maps).getNextStartedActivity().getDataString());
        // After checkActivities(true), nothing resolves the link, so the second press must show
        // the install toast instead of starting an activity.
        shadowOf(maps.getApplication()).checkActivities(true);
        maps.findViewById(R.id.maps_error_btn).performClick();
        assertEquals("Please install a map application", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noRouteFound() {
        // Writes straight to the app's database file so bus 2's stops include an unknown place;
        // opening the bus must then show "No data found".
        SQLiteDatabase db = SQLiteDatabase.openDatabase(AppUtils.getDatabase(RuntimeEnvironment.getApplication()).databasePath, null, 0);
        db.execSQL("UPDATE route_details SET stops = ? WHERE bus_id = ?", new Object[]{"Mirpur 10,Nowhere", "2"});
        db.close();
        MapsActivity maps = open("2");
        Rig.await(() -> maps.findViewById(R.id.maps_error_bar).getVisibility() == View.VISIBLE);
        assertFalse(maps.loader.dialog.isShowing());
        assertEquals("No data found", text(maps, R.id.maps_error_tv));
    }

    @Test
    public void timeoutThenTryAgain() {
        // With the server stopped, the load must end on "Connection timed out". After the restart,
        // the error button retries: the loader shows again until bus 3's two markers arrive, the
        // last being Sadarghat.
        StubServer.stop();
        MapsActivity maps = open("3");
        Rig.await(() -> maps.findViewById(R.id.maps_error_bar).getVisibility() == View.VISIBLE);
        assertFalse(maps.loader.dialog.isShowing());
        assertEquals("Connection timed out", text(maps, R.id.maps_error_tv));
        StubServer.start();
        maps.findViewById(R.id.maps_error_btn).performClick();
        assertTrue(maps.loader.dialog.isShowing());
        Rig.await(() -> maps.googleMap.markers.size() == 2);
        assertEquals("Sadarghat", maps.googleMap.markers.get(1).options.d_5);
        assertEquals(View.GONE, maps.findViewById(R.id.maps_error_bar).getVisibility());
        assertFalse(maps.loader.dialog.isShowing());
    }

    @Test
    public void trafficAndLocationOff() {
        AppUtils.initPreferences(RuntimeEnvironment.getApplication());
        // With TRAFFIC_VIEW_KEY false, traffic must stay off. With location off, the activity must
        // launch the settings resolution with request code 1234.
        AppUtils.putBoolean("TRAFFIC_VIEW_KEY", false);
        SettingsClient.locationOn = false;
        MapsActivity maps = open("2");
        Rig.await(() -> maps.googleMap != null && maps.googleMap.a.camera != null);
        assertFalse(maps.googleMap.trafficEnabled);
        assertEquals(1234, shadowOf(maps).getLastIntentSenderRequest().requestCode);
    }
}
