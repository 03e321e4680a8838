// Stand-in for the AMap map SDK (com.amap.api.maps.model): a polyline kept by its map.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final List<Object> owner;
    public final List<LatLng> points;

    public Polyline(List<Object> owner, PolylineOptions o) {
        this.owner = owner;
        points = o.points;
    }

    public void remove() { owner.remove(this); }
}
