// Stand-in for the AnyThink/TopOn ad SDK (com.anythink): no ad network here, so loads answer "no ad".
package com.anythink.splashad.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final ATSplashAdListener listener;

    public ATSplashAd(Activity activity, String placementId, ATSplashAdListener listener, int timeoutMs, String defaultAdSourceConfig) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return false;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAdError(new AdError("4001", "no ad")));
    }

    public void show(Activity activity, ViewGroup container) {
    }
}
