// Stand-in for the AMap map SDK (com.amap.api.maps.model): the options a ground overlay (an image stretched over bounds) is added with.
package com.amap.api.maps.model;

public final class GroundOverlayOptions {
    LatLngBounds bounds;
    BitmapDescriptor image;
    float zIndex, transparency;

    public GroundOverlayOptions positionFromBounds(LatLngBounds b) { bounds = b; return this; }
    public GroundOverlayOptions image(BitmapDescriptor d) { image = d; return this; }
    public GroundOverlayOptions zIndex(float z) { zIndex = z; return this; }
    public GroundOverlayOptions transparency(float t) { transparency = t; return this; }
}
