// Stand-in for the AnyThink/TopOn ad SDK (com.anythink): no ad network here, so loads answer "no ad".
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public abstract class ATBaseAdAdapter {
    public ATCustomLoadListener mLoadListener;
    public ATBiddingListener mBiddingListener;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract void destory();

    public abstract String getNetworkName();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkPlacementId();

    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        return false;
    }

    public void postOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void notifyATLoadFail(String code, String msg) {
        if (mLoadListener != null) mLoadListener.onAdLoadError(code, msg);
    }
}
