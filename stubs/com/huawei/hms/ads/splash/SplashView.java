// Stand-in for Huawei HMS Ads (com.huawei.hms.ads): no ad service here, so a splash load answers "no ad".
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BiddingInfo;
import com.huawei.hms.ads.splash.listener.SplashLoadListener;

public class SplashView extends FrameLayout {
    public interface SplashAdLoadListener {
        void onAdLoaded();

        void onAdFailedToLoad(int errorCode);

        void onAdDismissed();
    }

    public SplashView(Context context) {
        super(context);
    }

    public void setAudioFocusType(int type) {
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
    }

    public void setAdListener(SplashAdLoadListener listener) {
    }

    public void setSplashLoadListener(SplashLoadListener listener) {
    }

    /**
     * Every load fails with SplashAd.NO_AD, posted to the main thread, and no ad is ever fetched,
     * whereas the HMS view requests one from the ad service.
     */
    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(SplashAd.NO_AD));
    }

    public boolean isLoaded() {
        return false;
    }

    public BiddingInfo getBiddingInfo() {
        return null;
    }

    public void destroyView() {
    }
}
