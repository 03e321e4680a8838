// Stand-in for the OPPO/HeyTap ad SDK (com.heytap.msp.mobad.api): no ad service here, so loads answer "no ad".
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    private final IRewardVideoAdListener listener;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(-1, "no ad"));
    }

    /**
     * Always false here; the SDK returns true once an ad has loaded.
     */
    public boolean isReady() {
        return false;
    }

    public int getECPM() {
        return 0;
    }

    public void showAd() {
    }

    public void destroyAd() {
    }
}
