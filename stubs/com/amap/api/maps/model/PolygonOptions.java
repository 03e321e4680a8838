// Stand-in for the AMap map SDK (com.amap.api.maps.model): the options a polygon is added with.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();

    public PolygonOptions add(LatLng p) { points.add(p); return this; }
}
