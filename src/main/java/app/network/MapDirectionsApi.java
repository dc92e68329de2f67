/*
 * Declares a Retrofit GET call to the directions JSON endpoint. It sends origin, destination,
 * waypoints and key as query parameters and parses the reply into MapDirectionModel.
 */
package app.network;

import com.evlavio.studios.dhakawheelsfi.ModelClass.MapDirectionModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MapDirectionsApi {

    @GET("/maps/api/directions/json")
    Call<MapDirectionModel> getDirections(@Query("origin") String origin,
                                                   @Query("destination") String destination,
                                                   @Query("waypoints") String waypoints,
                                                   @Query("key") String apiKey
    );

}
