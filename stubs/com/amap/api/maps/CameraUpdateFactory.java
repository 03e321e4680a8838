// Stand-in for the AMap map SDK (com.amap.api.maps): makes camera changes.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    public static CameraUpdate changeLatLng(LatLng target) { return new CameraUpdate(target, null); }
    public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate(null, zoom); }
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) { return new CameraUpdate(target, zoom); }

    /** Centres the camera on the bounds; the zoom is kept. */
    public static CameraUpdate newLatLngBounds(LatLngBounds b, int padding) {
        return new CameraUpdate(new LatLng((b.southwest.latitude + b.northeast.latitude) / 2,
                (b.southwest.longitude + b.northeast.longitude) / 2), null);
    }
}
