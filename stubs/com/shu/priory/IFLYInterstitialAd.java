// Stand-in for the iFlytek ad SDK (com.shu.priory): no ad service here, so loads answer "no ad".
package com.shu.priory;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.shu.priory.config.AdError;
import com.shu.priory.listener.IFLYAdListener;

public class IFLYInterstitialAd extends FrameLayout {
    private IFLYInterstitialAd(Context context) {
        super(context);
    }

    public static IFLYInterstitialAd createInterstitialAd(Activity activity, String adUnitId) {
        return new IFLYInterstitialAd(activity);
    }

    /**
     * The key and value are dropped here, whereas the iFlytek SDK applies them to the ad it loads.
     */
    public void setParameter(String key, String value) {
    }

    public void loadAd(IFLYAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(new AdError(-1, "no ad")));
    }

    public void showAd() {
    }
}
