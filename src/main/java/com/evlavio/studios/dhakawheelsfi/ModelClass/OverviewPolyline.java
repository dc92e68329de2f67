/*
 * Holds the points string of an overview polyline exactly as Gson reads it.
 */
package com.evlavio.studios.dhakawheelsfi.ModelClass;

import com.google.gson.annotations.SerializedName;

public class OverviewPolyline {
    @SerializedName("points")
    private String points;

    public String getPoints() {
        return points;
    }
}
