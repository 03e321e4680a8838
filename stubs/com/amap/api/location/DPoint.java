// Stand-in for the AMap location SDK (com.amap.api.location): a latitude/longitude point.
package com.amap.api.location;

public class DPoint {
    final double latitude, longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
