/*
 * Holds one bus record as five strings (id, name, route number, a combined source/destination text
 * and type), set by the constructor and read or replaced through getters and setters. Implementing
 * Serializable lets instances pass through Java serialization, and toString gives a debug text
 * with each field in quotes.
 */
package com.evlavio.studios.dhakawheelsfi.ModelClass;

import java.io.Serializable;

public class BusModel implements Serializable {

    private String id;
    private String busName;
    private String routeNo;
    private String sourceDestination;
    private String busType;

    /**
     * No argument is checked, so a null value is stored as is, returned by its getter and printed
     * as null in toString.
     */
    public BusModel(String id, String busName, String routeNo, String sourceDestination, String busType) {
        this.id = id;
        this.busName = busName;
        this.routeNo = routeNo;
        this.sourceDestination = sourceDestination;
        this.busType = busType;
    }

    public String getBusName() {
        return busName;
    }

    public String getBusType() {
        return busType;
    }

    public String getId() {
        return id;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public String getSourceDestination() {
        return sourceDestination;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }

    public void setSourceDestination(String sourceDestination) {
        this.sourceDestination = sourceDestination;
    }

    @Override
    public String toString() {
        // Example: new BusModel("1", "A", "7", "X - Y", "AC") gives BusModel{id='1', busName='A',
        // routeNo='7', sourceDestination='X - Y', busType='AC'}.
        return "BusModel{" +
                "id='" + id + '\'' +
                ", busName='" + busName + '\'' +
                ", routeNo='" + routeNo + '\'' +
                ", sourceDestination='" + sourceDestination + '\'' +
                ", busType='" + busType + '\'' +
                '}';
    }
}
