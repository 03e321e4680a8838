// Stand-in for the AMap map SDK (com.amap.api.maps.model): how the device's own position is shown.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;

    int type = LOCATION_TYPE_LOCATE, strokeColor, radiusFillColor;
    boolean show = true;

    public MyLocationStyle myLocationType(int t) { type = t; return this; }
    public int getMyLocationType() { return type; }
    public MyLocationStyle showMyLocation(boolean s) { show = s; return this; }
    public MyLocationStyle strokeColor(int c) { strokeColor = c; return this; }
    public MyLocationStyle radiusFillColor(int c) { radiusFillColor = c; return this; }
}
