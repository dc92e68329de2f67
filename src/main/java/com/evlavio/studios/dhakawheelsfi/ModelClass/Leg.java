/*
 * One leg of a directions route as Gson fills it: distance and duration texts, start and end
 * addresses, and start and end coordinates.
 */
package com.evlavio.studios.dhakawheelsfi.ModelClass;

import com.google.gson.annotations.SerializedName;

public class Leg {
    /**
     * Fields stay null when their JSON keys are missing, so callers of the getters must allow
     * null.
     */
    @SerializedName("distance")
    private Distance distance;
    @SerializedName("duration")
    private Duration duration;
    @SerializedName("start_address")
    private String startAddress;
    @SerializedName("end_address")
    private String endAddress;
    @SerializedName("start_location")
    private Location startLocation;
    @SerializedName("end_location")
    private Location endLocation;

    public Distance getDistance() {
        return distance;
    }

    public Duration getDuration() {
        return duration;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public Location getStartLocation() {
        return startLocation;
    }

    public Location getEndLocation() {
        return endLocation;
    }
}
