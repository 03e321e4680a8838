// Stand-in for the AMap map SDK (com.amap.api.maps): which controls and gestures the map offers.
package com.amap.api.maps;

public class UiSettings {
    /**
     * These flags are only stored, so no control appears and no gesture changes, unlike AMap,
     * where each setter changes the map.
     */
    private boolean zoomControls = true, rotateGestures = true, indoorSwitch = true, compass, tiltGestures = true,
            myLocationButton, scaleControls, zoomGestures = true;

    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setZoomControlsEnabled(boolean b) { zoomControls = b; }
    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public void setRotateGesturesEnabled(boolean b) { rotateGestures = b; }
    public boolean isIndoorSwitchEnabled() { return indoorSwitch; }
    public void setIndoorSwitchEnabled(boolean b) { indoorSwitch = b; }
    public boolean isCompassEnabled() { return compass; }
    public void setCompassEnabled(boolean b) { compass = b; }
    public boolean isTiltGesturesEnabled() { return tiltGestures; }
    public void setTiltGesturesEnabled(boolean b) { tiltGestures = b; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setMyLocationButtonEnabled(boolean b) { myLocationButton = b; }
    public boolean isScaleControlsEnabled() { return scaleControls; }
    public void setScaleControlsEnabled(boolean b) { scaleControls = b; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
    public void setZoomGesturesEnabled(boolean b) { zoomGestures = b; }
}
