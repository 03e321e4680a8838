// Stand-in for the AMap map SDK (com.amap.api.maps.model): an image over bounds, kept by its map.
package com.amap.api.maps.model;

import java.util.List;

public final class GroundOverlay {
    private final List<Object> owner;
    public final LatLngBounds bounds;
    public final BitmapDescriptor image;
    private float transparency;

    public GroundOverlay(List<Object> owner, GroundOverlayOptions o) {
        this.owner = owner;
        bounds = o.bounds;
        image = o.image;
        transparency = o.transparency;
    }

    public float getTransparency() { return transparency; }
    public void setTransparency(float t) { transparency = t; }
    public void remove() { owner.remove(this); }
}
