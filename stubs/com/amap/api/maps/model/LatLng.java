// Stand-in for the AMap map SDK (com.amap.api.maps.model): a latitude/longitude point.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude, longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
