// Stand-in for the AnyThink OPPO adapter (com.anythink.network.oppo): init succeeds; the HeyTap stand-in answers "no ad".
package com.anythink.network.oppo;

import android.content.Context;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.MediationInitCallback;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;

import java.util.Map;
import java.util.UUID;

public class OppoATInitManager {
    private static final OppoATInitManager INSTANCE = new OppoATInitManager();

    public static OppoATInitManager getInstance() {
        return INSTANCE;
    }

    public void initSDK(Context context, Map<String, Object> serverExtras, MediationInitCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    public String getNetworkName() {
        return "Oppo";
    }

    /**
     * Fixed text, not the HeyTap SDK's real version.
     */
    public String getNetworkVersion() {
        return "stand-in";
    }

    /**
     * Ignores the ad: a bid succeeds with no notice, currency or ad, and a plain load reports no
     * ads.
     */
    public void handleAdCacheLoadedCallback(boolean isBidding, RewardVideoAd ad, int ecpm, ATBiddingListener biddingListener, ATCustomLoadListener loadListener) {
        if (isBidding && biddingListener != null) {
            biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(ecpm, UUID.randomUUID().toString(), null, null), null);
        } else if (loadListener != null) {
            loadListener.onAdCacheLoaded();
        }
    }
}
