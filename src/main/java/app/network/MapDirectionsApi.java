package app.network;

import com.evlavio.studios.dhakawheelsfi.ModelClass.MapDirectionModel;

import i.d_2;
import i.m0.f_2;
import i.m0.t;

/**
 * Takes origin, destination and waypoints strings plus a caller-supplied key, and returns a
 * MapDirectionModel result.
 */
public interface MapDirectionsApi {

    @f_2("/maps/api/directions/json")
    d_2<MapDirectionModel> getDirections(@t("origin") String origin,
                                                   @t("destination") String destination,
                                                   @t("waypoints") String waypoints,
                                                   @t("key") String apiKey
    );

}
