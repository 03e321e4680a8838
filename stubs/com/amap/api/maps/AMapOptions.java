// Stand-in for the AMap map SDK (com.amap.api.maps): the options a MapView starts with.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class AMapOptions {
    CameraPosition camera;

    public AMapOptions camera(CameraPosition c) { camera = c; return this; }
}
