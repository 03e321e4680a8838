// Stand-in for the AMap map SDK (com.amap.api.maps.model): a polygon kept by its map.
package com.amap.api.maps.model;

import java.util.List;

public final class Polygon {
    private final List<Object> owner;
    public final List<LatLng> points;
    private int fillColor, strokeColor;
    private float strokeWidth;

    public Polygon(List<Object> owner, PolygonOptions o) {
        this.owner = owner;
        points = o.points;
    }

    public int getFillColor() { return fillColor; }
    public void setFillColor(int c) { fillColor = c; }
    public void setStrokeColor(int c) { strokeColor = c; }
    public void setStrokeWidth(float w) { strokeWidth = w; }
    public void remove() { owner.remove(this); }
}
