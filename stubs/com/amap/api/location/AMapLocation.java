// Stand-in for the AMap location SDK (com.amap.api.location): one fix, or a failure with AMap's error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String poiName, cityCode, adCode, city, district, street;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getPoiName() { return poiName; }
    public String getCityCode() { return cityCode; }
    public String getAdCode() { return adCode; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
}
