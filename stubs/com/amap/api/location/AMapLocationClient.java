// Stand-in for the AMap location SDK (com.amap.api.location): the position is the system property amap.location ("lon,lat"), the place names come from assets/china_address.json; without it, AMap's location failure (code 13).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceIndex;

public class AMapLocationClient {
    /** AMap's "no Wi-Fi, cell or GPS" failure. */
    static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {}

    public static void updatePrivacyAgree(Context context, boolean isAgree) {}

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public boolean isStarted() { return started; }

    public void startLocation() {
        started = true;
        // Each startLocation call posts a single fix, even when the option is not once-only.
        // AMap's client keeps reporting at the option's interval until it is stopped.
        MAIN.post(() -> {
            if (!started || listener == null) return;
            AMapLocation location = locate();
            if (option.isOnceLocation()) started = false;
            listener.onLocationChanged(location);
        });
    }

    public void stopLocation() { started = false; }

    public void onDestroy() { started = false; listener = null; }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        double[] position = PlaceIndex.devicePosition();
        if (position == null) {
            location.errorCode = ERROR_CODE_FAILURE_NOWIFIANDAP;
            location.errorInfo = "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用";
            return location;
        }
        location.setLatitude(position[0]);
        location.setLongitude(position[1]);
        PlaceIndex.Place place = option.isNeedAddress() ? PlaceIndex.nearest(context, position[0], position[1]) : null;
        if (place != null) {
            location.city = place.city;
            location.district = place.name;
            location.poiName = place.name;
            location.street = place.name;
            location.adCode = place.adCode;
            location.cityCode = place.cityCode;
        }
        return location;
    }
}
