/*
 * A directions route as Gson reads it: its legs and overview polyline.
 */
package com.evlavio.studios.dhakawheelsfi.ModelClass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteModel {
    @SerializedName("legs")
    private List<Leg> legs = null;
    @SerializedName("overview_polyline")
    private OverviewPolyline overviewPolyline;

    public List<Leg> getLegs() {
        return legs;
    }

    public OverviewPolyline getOverviewPolyline() {
        return overviewPolyline;
    }
}
