// Stand-in for the AMap location SDK (com.amap.api.location): the listener that receives a fix or a failure.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
