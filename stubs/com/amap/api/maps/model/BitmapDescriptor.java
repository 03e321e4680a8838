// Stand-in for the AMap map SDK (com.amap.api.maps.model): an icon or image, kept as its source (resource id, file path or view).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    public final Object source;

    BitmapDescriptor(Object source) {
        this.source = source;
    }
}
