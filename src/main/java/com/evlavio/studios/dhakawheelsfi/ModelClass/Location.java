/*
 * Latitude and longitude read by Gson from lat and lng; the boxed Double stays null when a key is
 * absent.
 */
package com.evlavio.studios.dhakawheelsfi.ModelClass;

import com.google.gson.annotations.SerializedName;

public class Location {
    @SerializedName("lat")
    private Double lat;
    @SerializedName("lng")
    private Double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}
