// Stand-in for the iFlytek ad SDK (com.shu.priory): no ad service here, so loads answer "no ad".
package com.shu.priory.listener;

import com.shu.priory.config.AdError;
import com.shu.priory.conn.SplashDataRef;

public interface IFLYSplashListener {
    void onAdLoaded(SplashDataRef dataRef);

    void onAdFailed(AdError error);

    void onAdExposure();

    void onAdClick();

    void onAdSkip();

    void onAdTimeOver();

    void onConfirm();

    void onCancel();

    void onDownloading();
}
