// Stand-in for the AMap map SDK (com.amap.api.maps): converts points to pixels of the map view (Web Mercator around the camera target).
package com.amap.api.maps;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final View view;
    private final CameraPosition camera;

    Projection(View view, CameraPosition camera) {
        this.view = view;
        this.camera = camera;
    }

    public Point toScreenLocation(LatLng p) {
        double worldPixels = 256 * Math.pow(2, camera.zoom);
        return new Point(
                (int) Math.round(view.getWidth() / 2.0 + (x(p) - x(camera.target)) * worldPixels),
                (int) Math.round(view.getHeight() / 2.0 + (y(p) - y(camera.target)) * worldPixels));
    }

    private static double x(LatLng p) { return (p.longitude + 180) / 360; }

    private static double y(LatLng p) {
        double s = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
