// Stand-in for the iFlytek ad SDK (com.shu.priory): no ad service here, so loads answer "no ad".
package com.shu.priory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.shu.priory.config.AdError;
import com.shu.priory.listener.IFLYSplashListener;

public class IFLYSplashAd {
    private final IFLYSplashListener listener;

    public IFLYSplashAd(Context context, String adUnitId, IFLYSplashListener listener) {
        this.listener = listener;
    }

    public void setParameter(String key, Object value) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(new AdError(-1, "no ad")));
    }

    public void showAd(ViewGroup container) {
    }
}
