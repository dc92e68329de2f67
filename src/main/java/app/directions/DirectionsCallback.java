/*
 * Handles the Retrofit reply to one directions request and shows the outcome on the MapsActivity
 * held in request.map. onResponse checks the HTTP result and the status text. It turns the first
 * leg and the encoded overview polyline of each usable route into a RouteInfo, then hands the list
 * to routeRequestCompleted. That method fills the duration and distance views, adds source and
 * destination entries, builds a camera update covering both endpoints, passes the decoded points
 * to the map and may switch on traffic. Transport failures, unsuccessful replies and non-OK
 * statuses end on a timeout or error screen instead.
 */
package app.directions;

import android.graphics.Color;
import android.os.RemoteException;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.evlavio.studios.dhakawheelsfi.Activity.MapsActivity;
import com.evlavio.studios.dhakawheelsfi.ModelClass.Leg;
import com.evlavio.studios.dhakawheelsfi.ModelClass.MapDirectionModel;
import com.evlavio.studios.dhakawheelsfi.ModelClass.RouteModel;
import com.evlavio.studios.dhakawheelsfi.R;

import app.common.shared.util.AppUtils;

import d.r.m;

import e.c.a.b.g.g.l;
import e.c.a.b.i.f.e_2;
import e.c.a.b.i.f.g_2;
import e.c.a.b.i.f.h_2;
import e.c.a.b.i.f.i_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Turns a directions response into markers, a camera move and a route line on the MapsActivity
 * held by the request.
 */
public class DirectionsCallback implements Callback<MapDirectionModel> {
    /**
     * Only its map field is read here, and every method casts it to MapsActivity, so a callback
     * built with any other DirectionsListener throws ClassCastException when Retrofit calls it.
     */
    public final RouteRequest request;

    public DirectionsCallback(RouteRequest request) {
        this.request = request;
    }

    /**
     * Each call replaces the overlay and marker lists. With several routes, the
     * duration, distance and camera end up showing the last one.
     */
    private void routeRequestCompleted(List<RouteInfo> routes) {
        // The loader is dismissed before any drawing that could throw. An empty routes list, which
        // happens when onResponse skipped every route, leaves fresh empty lists and draws nothing.
        MapsActivity mapsActivity = (MapsActivity) request.map;
        mapsActivity.loader.dismissDialog();
        mapsActivity.routeOverlays = new ArrayList<>();
        mapsActivity.sourceMarkers = new ArrayList<>();
        mapsActivity.destinationMarkers = new ArrayList<>();
        for (RouteInfo info : routes) {
            ((TextView) mapsActivity.findViewById(R.id.tvDuration)).setText(info.duration.getText());
            ((TextView) mapsActivity.findViewById(R.id.tvDistance)).setText(info.distance.getText());

            //Add route markers
            e_2 sourceMarker = new e_2();
            sourceMarker.f = mapsActivity.createMarkerIcon(mapsActivity, R.drawable.ic_map_source_icon);
            sourceMarker.d_5 = info.startAddress;
            // A null location ends the whole call with IllegalArgumentException. Entries from
            // earlier routes stay on the lists and later routes are not drawn.
            if (info.startLocation == null) {
                throw new IllegalArgumentException("latlng cannot be null - a position is required.");
            }
            sourceMarker.c = info.startLocation;
            mapsActivity.sourceMarkers.add(mapsActivity.googleMap.a(sourceMarker));

            e_2 destinationMarker = new e_2();
            destinationMarker.f = mapsActivity.createMarkerIcon(mapsActivity, R.drawable.ic_map_destination_icon);
            destinationMarker.d_5 = info.endAddress;
            if (info.endLocation == null) {
                throw new IllegalArgumentException("latlng cannot be null - a position is required.");
            }
            destinationMarker.c = info.endLocation;
            mapsActivity.destinationMarkers.add(mapsActivity.googleMap.a(destinationMarker));

            //Move map camera so that both markers are visible on screen.
            LatLngBounds.a_2 mapBoundBuilder = new LatLngBounds.a_2();
            int padding;
            // Only the two endpoints go into the bounds; none of the polyline points are added to
            // them.
            mapBoundBuilder.a(info.startLocation);
            mapBoundBuilder.a(info.endLocation);

            m.k(!Double.isNaN(mapBoundBuilder.c), "no included points");
            LatLngBounds mapBound = new LatLngBounds(new LatLng(mapBoundBuilder.a, mapBoundBuilder.c),
                    new LatLng(mapBoundBuilder.b, mapBoundBuilder.d));

            int screenWidth = mapsActivity.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = mapsActivity.getResources().getDisplayMetrics().heightPixels;
            // Padding is 21% of the screen width, truncated: on a 1080 px wide screen, 1080 × 0.21
            // = 226.8 becomes 226 px.
            padding = (int) (screenWidth * 0.21);

            e.c.a.b.e.b_2 camUpdate;
            // Each RemoteException in the camera and line calls is rethrown wrapped in i_2. That
            // type must be unchecked, since neither this method nor onResponse declares it.
            try {
                e.c.a.b.i.e.a_2 cameraUpdateFactory = e.c.a.b.d.q.e_2.h;
                m.h(cameraUpdateFactory, "CameraUpdateFactory is not initialized");
                camUpdate = cameraUpdateFactory.F(mapBound, screenWidth, screenHeight, padding);
                Objects.requireNonNull(camUpdate, "null reference");
            } catch (RemoteException e) {
                throw new i_2(e);
            }
            try {
                mapsActivity.googleMap.a.s(camUpdate);
            } catch (RemoteException e) {
                throw new i_2(e);
            }


            //Draw polylines for route
            h_2 polylineOptions = new h_2();
            polylineOptions.h = true;
            polylineOptions.e = Color.BLUE;
            polylineOptions.d_5 = 10;

            for (int i = 0; i < info.polylinePoints.size(); i++) {
                LatLng point = info.polylinePoints.get(i);
                polylineOptions.c.add(point);
            }
            g_2 polyline;
            try {
                // All points are added to polylineOptions before this call. The returned delegate
                // is wrapped in g_2 and kept in routeOverlays.
                l polylineDelegate = mapsActivity.googleMap.a.H(polylineOptions);
                polyline = new g_2(polylineDelegate);
            } catch (RemoteException e) {
                throw new i_2(e);
            }
            mapsActivity.routeOverlays.add(polyline);
            if (AppUtils.getBoolean("TRAFFIC_VIEW_KEY", true)) {
                //Enable the traffic layer when TRAFFIC_VIEW_KEY is on.
                mapsActivity.googleMap.d(true);
            }
        }
    }

    private void routeRequestFailed() {
        MapsActivity mapsActivity = (MapsActivity) request.map;
        mapsActivity.loader.dismissDialog();
        mapsActivity.showError(mapsActivity.getString(R.string.google_api_quota_exceeds), mapsActivity.getString(R.string.open_in_google_map));
    }

    /**
     * Any transport failure, whatever the Throwable, leads to the same connection-timeout screen
     * as an unsuccessful HTTP reply.
     */
    @Override
    public void onFailure(Call<MapDirectionModel> call, Throwable t) {
        ((MapsActivity) request.map).showConnectionTimeout();
    }

    @Override
    public void onResponse(Call<MapDirectionModel> call, Response<MapDirectionModel> response) {
        // Non-2xx codes and an empty body are handled like a network failure, and no status is
        // read for them.
        if (!response.isSuccessful() || response.body() == null) {
            ((MapsActivity) request.map).showConnectionTimeout();
            return;
        }

            MapDirectionModel result = response.body();
            // Only status OK with at least one route is drawn. OVER_QUERY_LIMIT and every other
            // answer (no route found) offer Google Maps instead.
            if (result.getStatus().equalsIgnoreCase("OK") && result.getRoutes() != null && result.getRoutes().size() > 0) {
                // Routes become RouteInfo entries in server order, apart from skipped ones. That
                // order decides which route's text and camera are applied last.
                List<RouteInfo> routeInfos = new ArrayList<>();

                for (RouteModel route : result.getRoutes()) {
                    RouteInfo routeInfo = new RouteInfo();

                    // Routes with no legs list or a null first leg are skipped. Only the first leg
                    // is read, so with several legs the distance, duration and end point describe
                    // that leg alone.
                    if (route.getLegs() == null || route.getLegs().get(0) == null)
                        continue;

                    Leg leg = route.getLegs().get(0);
                    routeInfo.distance = leg.getDistance();
                    routeInfo.duration = leg.getDuration();
                    routeInfo.endAddress = leg.getEndAddress();
                    routeInfo.startAddress = leg.getStartAddress();
                    routeInfo.startLocation = new LatLng(leg.getStartLocation().getLat(), leg.getStartLocation().getLng());
                    routeInfo.endLocation = new LatLng(leg.getEndLocation().getLat(), leg.getEndLocation().getLng());

                    // Decode the encoded polyline of the route overview
                    String encodedString = route.getOverviewPolyline().getPoints();
                    // Each character minus '?' (63) gives a 5-bit chunk plus a continuation flag
                    // (32). Chunks build one value, lowest bits first, and values come in
                    // latitude/longitude pairs.
                    int len = encodedString.length();
                    int index = 0;
                    List<LatLng> polyline = new ArrayList<>();
                    // lat and lng are running sums over the whole string, because each pair is the
                    // change from the previous point. They start at 0 for every route.
                    int lat = 0;
                    int lng = 0;
                    while (index < len) {
                        int shift = 0;
                        int latValue = 0;
                        int nextIndex;
                        while (true) {
                            // nextIndex always points one past the character being read. After the
                            // loop, it is where the longitude starts.
                            nextIndex = index + 1;
                            int latChunk = encodedString.charAt(index) - '?';
                            // Example: 'A' is 65 − 63 = 2, which is below 32, so the loop stops
                            // after one chunk with latValue 2.
                            latValue |= (latChunk & 31) << shift;
                            shift += 5;
                            if (latChunk < 32) {
                                break;
                            }
                            index = nextIndex;
                        }

                        // The lowest bit carries the sign: latValue 2 gives +1, while latValue 1
                        // gives ~0 = −1. So "A?" adds (0.00001, 0) to the previous point and "@?"
                        // adds (−0.00001, 0).
                        lat += ((latValue & 1) != 0 ? ~(latValue >> 1) : (latValue >> 1));
                        int lngShift = 0;
                        int lngValue = 0;
                        while (true) {
                            // Here index runs one ahead of nextIndex, the reverse of the latitude
                            // loop. When it breaks, index is past the last longitude character and
                            // the outer loop resumes there. A string that ends after a latitude
                            // value makes charAt throw StringIndexOutOfBoundsException.
                            index = nextIndex + 1;
                            int lngChunk = encodedString.charAt(nextIndex) - '?';
                            lngValue |= (lngChunk & 31) << lngShift;
                            lngShift += 5;
                            if (lngChunk < 32) {
                                break;
                            }
                            nextIndex = index;
                        }

                        lng += ((lngValue & 1) != 0 ? ~(lngValue >> 1) : (lngValue >> 1));

                        // Dividing by 1E5 gives degrees with five decimals: a running lat of
                        // 2385000 becomes 23.85.
                        polyline.add(new LatLng(((double) lat / 1E5d), ((double) lng / 1E5d)));

                    }

                    routeInfo.polylinePoints = polyline;
                    routeInfos.add(routeInfo);
                }
                // This is reached even when every route was skipped, in which case it gets an
                // empty list.
                routeRequestCompleted(routeInfos);
            } else if (result.getStatus().equalsIgnoreCase("OVER_QUERY_LIMIT")) {
                routeRequestFailed();
            } else {
                MapsActivity mapsActivity = (MapsActivity) request.map;
                mapsActivity.loader.dismissDialog();
                mapsActivity.showError(mapsActivity.getString(R.string.no_data_found), mapsActivity.getString(R.string.open_in_google_map));
            }

    }
}
