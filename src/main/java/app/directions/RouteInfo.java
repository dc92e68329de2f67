/*
 * Plain holder for one route's first leg, filled by DirectionsCallback.onResponse: its endpoints,
 * addresses, distance, duration and decoded path points.
 */
package app.directions;

import com.google.android.gms.maps.model.LatLng;
import com.evlavio.studios.dhakawheelsfi.ModelClass.Distance;
import com.evlavio.studios.dhakawheelsfi.ModelClass.Duration;

import java.util.List;

public class RouteInfo {
    public LatLng startLocation;
    public LatLng endLocation;
    public String startAddress;
    public String endAddress;
    public Distance distance;
    public Duration duration;
    public List<LatLng> polylinePoints;
}
