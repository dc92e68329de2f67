/*
 * Maps the top level of a directions JSON response for Gson, binding the "status" and "routes"
 * keys to the two fields and reading each route as a RouteModel. If the "routes" key is absent,
 * routes stays null.
 */
package com.evlavio.studios.dhakawheelsfi.ModelClass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapDirectionModel {
    @SerializedName("status")
    private String status;
    @SerializedName("routes")
    private List<RouteModel> routes = null;

    public List<RouteModel> getRoutes() {
        return routes;
    }

    public String getStatus() {
        return status;
    }

    public void setRoutes(List<RouteModel> routes) {
        this.routes = routes;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
