package app.directions;

/**
 * Marker type with no methods. DirectionsCallback casts it to MapsActivity.
 */
public interface DirectionsListener {
}
