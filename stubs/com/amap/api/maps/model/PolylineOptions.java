// Stand-in for the AMap map SDK (com.amap.api.maps.model): the options a polyline is added with.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    public enum LineCapType { LineCapButt, LineCapSquare, LineCapArrow, LineCapRound }

    final List<LatLng> points = new ArrayList<>();
    /**
     * Polyline reads only the points, so colour, width, z-index and dash type have no effect here,
     * unlike AMap.
     */
    int color, dottedLineType;
    float width, zIndex;
    private boolean dottedLine;

    public PolylineOptions color(int c) { color = c; return this; }
    public PolylineOptions width(float w) { width = w; return this; }
    public PolylineOptions add(LatLng p) { points.add(p); return this; }
    public PolylineOptions addAll(Iterable<LatLng> ps) { for (LatLng p : ps) points.add(p); return this; }
    public PolylineOptions zIndex(float z) { zIndex = z; return this; }
    public boolean isDottedLine() { return dottedLine; }
    public void setDottedLine(boolean d) { dottedLine = d; }
    public PolylineOptions setDottedLineType(int type) { dottedLineType = type; return this; }
}
