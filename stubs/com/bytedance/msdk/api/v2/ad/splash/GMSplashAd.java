// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): no ad service here, so loads answer "no ad".
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.Collections;
import java.util.List;

public class GMSplashAd {
    public GMSplashAd(Activity activity, String adUnitId) {
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
    }

    public void loadAd(GMAdSlotSplash slot, GMSplashAdLoadCallback callback) {
        // Every splash load fails on the main thread here, unlike GroMore, which requests an ad
        // first.
        new Handler(Looper.getMainLooper()).post(() -> callback.onSplashAdLoadFail(new AdError(-1, "no ad")));
    }

    public List<Object> getAdLoadInfoList() {
        return Collections.emptyList();
    }

    public void showAd(ViewGroup container) {
    }

    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }
}
