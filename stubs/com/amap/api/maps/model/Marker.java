// Stand-in for the AMap map SDK (com.amap.api.maps.model): a marker kept by its map; its info window is the map's adapter view, shown inside the MapView.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    private final AMap map;
    private LatLng position;
    private String title, snippet;
    private float zIndex;
    private Object object;
    private Animation animation;
    private Point pixels;
    public final BitmapDescriptor icon;

    public Marker(AMap map, MarkerOptions o) {
        this.map = map;
        position = o.position;
        title = o.title;
        zIndex = o.zIndex;
        icon = o.icon;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng p) { position = p; }
    public String getTitle() { return title; }
    public void setTitle(String t) { title = t; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String s) { snippet = s; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float z) { zIndex = z; }
    public Object getObject() { return object; }
    public void setObject(Object o) { object = o; }

    /** Pins the marker to a screen point of the map view. */
    public void setPositionByPixels(int x, int y) { pixels = new Point(x, y); }
    public void setAnimation(Animation a) { animation = a; }
    public boolean startAnimation() { return animation != null; }
    public void setToTop() { map.toTop(this); }

    public void showInfoWindow() { map.showInfoWindow(this); }
    public void hideInfoWindow() { map.hideInfoWindow(this); }
    public boolean isInfoWindowShown() { return map.infoWindowMarker() == this; }
    public void remove() { map.remove(this); }
}
