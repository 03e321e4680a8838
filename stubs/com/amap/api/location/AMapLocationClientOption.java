// Stand-in for the AMap location SDK (com.amap.api.location): the client's options.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation, needAddress = true, locationCacheEnable = true, wifiScan = true;
    private long httpTimeOut = 30000;

    public AMapLocationMode getLocationMode() { return locationMode; }
    /**
     * This setter returns void, while the AMap SDK's setLocationMode returns the option so calls
     * can be chained.
     */
    public void setLocationMode(AMapLocationMode mode) { locationMode = mode; }
    public boolean isOnceLocation() { return onceLocation; }
    public void setOnceLocation(boolean once) { onceLocation = once; }
    public boolean isNeedAddress() { return needAddress; }
    public void setNeedAddress(boolean need) { needAddress = need; }
    public long getHttpTimeOut() { return httpTimeOut; }
    public void setHttpTimeOut(long millis) { httpTimeOut = millis; }
    public boolean isLocationCacheEnable() { return locationCacheEnable; }
    public void setLocationCacheEnable(boolean enable) { locationCacheEnable = enable; }
    public boolean isWifiScan() { return wifiScan; }
    public void setWifiScan(boolean scan) { wifiScan = scan; }
}
