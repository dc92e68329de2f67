/*
 * Groups a listener with the origin, destination and waypoint strings of one directions query;
 * DirectionsCallback reads only map.
 */
package app.directions;

public class RouteRequest {

    public DirectionsListener map;
    public String origin;
    public String destination;
    public String waypoints;

    public RouteRequest(DirectionsListener map, String origin, String destination, String waypoints) {
        this.map = map;
        this.origin = origin;
        this.destination = destination;
        this.waypoints = waypoints;
    }
}
