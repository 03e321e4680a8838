// Stand-in for the AnyThink Huawei adapter (com.anythink.network.huawei): init succeeds; the HMS stand-in answers "no ad".
package com.anythink.network.huawei;

import android.content.Context;

import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.MediationInitCallback;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BiddingInfo;

import java.util.Map;

public class HuaweiATInitManager {
    private static final HuaweiATInitManager INSTANCE = new HuaweiATInitManager();

    public static HuaweiATInitManager getInstance() {
        return INSTANCE;
    }

    public void initSDK(Context context, Map<String, Object> serverExtras, MediationInitCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    public AdParam createAdParam(boolean bidding, String adId, Map<String, Object> localExtras, Map<String, Object> serverExtras) {
        return new AdParam();
    }

    /**
     * Reports a load with no ads, ignoring the ad, bidding flag and bidding info.
     */
    public void notifyLoadSucceed(Object ad, boolean bidding, BiddingInfo biddingInfo, ATCustomLoadListener listener, Map<String, Object> extras) {
        if (listener != null) listener.onAdCacheLoaded();
    }
}
