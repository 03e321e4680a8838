// Stand-in for Huawei HMS Ads (com.huawei.hms.ads): no ad service here, so a splash load answers "no ad".
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BiddingInfo;
import com.huawei.hms.ads.splash.listener.SplashListener;
import com.huawei.hms.ads.splash.listener.SplashLoadListener;

public class SplashAd {
    /** The error code this stand-in answers with: no ad. */
    static final int NO_AD = 204;

    public SplashAd(Context context) {
    }

    public void setAudioFocusType(int type) {
    }

    public void setAdParam(String adId, int orientation, AdParam adParam) {
    }

    public void setSplashListener(SplashListener listener) {
    }

    public void loadAd(SplashLoadListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(NO_AD));
    }

    public boolean isLoaded() {
        return false;
    }

    public BiddingInfo getBiddingInfo() {
        return null;
    }

    public SplashView getSplashView() {
        return null;
    }

    public void showAd(boolean fullScreen) {
    }
}
