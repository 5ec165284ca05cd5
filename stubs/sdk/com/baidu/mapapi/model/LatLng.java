// Stand-in for the Baidu map SDK (com.baidu.mapapi), written for this app.
package com.baidu.mapapi.model;

/**
 * Stand-in for Baidu's LatLng: a point given by latitude and longitude in degrees.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
