// Stand-in for the AMap map SDK (com.amap.api.maps): a change of the camera's target and/or zoom.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition c) {
        return new CameraPosition(target != null ? target : c.target, zoom != null ? zoom : c.zoom, c.tilt, c.bearing);
    }
}
