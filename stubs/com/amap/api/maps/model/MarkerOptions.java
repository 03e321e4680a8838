// Stand-in for the AMap map SDK (com.amap.api.maps.model): the options a marker is added with.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    String title;
    /**
     * Marker never reads these; in AMap, anchor and offset place the icon and info window.
     */
    float zIndex, anchorU = 0.5f, anchorV = 1f;
    int infoWindowOffsetX, infoWindowOffsetY;

    public MarkerOptions position(LatLng p) { position = p; return this; }
    public MarkerOptions icon(BitmapDescriptor d) { icon = d; return this; }
    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public MarkerOptions title(String t) { title = t; return this; }
    public MarkerOptions zIndex(float z) { zIndex = z; return this; }
    public MarkerOptions setInfoWindowOffset(int x, int y) { infoWindowOffsetX = x; infoWindowOffsetY = y; return this; }
}
