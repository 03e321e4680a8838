/*
 * Adapts the heytap rewarded-video SDK to the mediation framework's reward-video adapter. A load
 * reads pos_id from the server extras and fails at once if it is empty. Otherwise it initializes
 * the SDK through OppoATInitManager and then creates and loads a RewardVideoAd with
 * rewardListener. That listener turns SDK callbacks into load, bidding and impression
 * notifications. A bidding request sets isBidding and runs the same load path, and the loaded
 * callback passes that flag and the eCPM to OppoATInitManager.
 */
package com.anythink.network.oppo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

import java.util.Map;

public class OppoATRewardedVideoAdapter extends CustomRewardVideoAdapter {
    private final static String TAG = OppoATRewardedVideoAdapter.class.getSimpleName();
    private String placementId;
    private boolean isBidding;
    private RewardVideoAd rewardVideoAd;

    private void readPlacementId(Map<String, Object> serverExtra) {
        placementId = ATInitMediation.getStringFromMap(serverExtra, "pos_id");
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        readPlacementId(serverExtra);
        if (TextUtils.isEmpty(placementId)) {
            notifyATLoadFail("", "oppo: pos_id is empty.");
            return;
        }

        // The SDK receives the application context, not the caller's context.
        final Context appContext = context.getApplicationContext();
        OppoATInitManager.getInstance().initSDK(appContext, serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                // Loading waits for a successful init. An init failure is reported as a load
                // failure with an empty code.
                loadRewardVideo(appContext);
            }

            @Override
            public void onFail(String msg) {
                notifyATLoadFail("", msg);
            }
        });

    }

    private void loadRewardVideo(Context appContext) {
        RewardVideoAdParams params = new RewardVideoAdParams.Builder()
                .build();
        // Each load replaces rewardVideoAd, so show and isAdReady act on the most recent ad.
        rewardVideoAd = new RewardVideoAd(appContext, placementId, rewardListener);
        rewardVideoAd.loadAd(params);
    }

    @Override
    public void destory() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroyAd();
        }
        rewardListener = null;
    }

    @Override
    public boolean isAdReady() {
        // Returns false until a load has created the ad, then defers to the SDK's own readiness
        // check.
        return rewardVideoAd != null && rewardVideoAd.isReady();
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return OppoATInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public String getNetworkName() {
        return OppoATInitManager.getInstance().getNetworkName();
    }

    @Override
    public void show(Activity activity) {
        if (rewardVideoAd != null) {
            rewardVideoAd.showAd();
        }
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener iLoadListener) {
        isBidding = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    /**
     * As a field initializer it exists before any load. Its callbacks read the base class's
     * mImpressionListener, mLoadListener and mBiddingListener.
     */
    private IRewardVideoAdListener rewardListener = new IRewardVideoAdListener() {
        @Override
        public void onReward(Object... args) {
            if (mImpressionListener != null) {
                mImpressionListener.onReward();
            }
        }

        @Override
        public void onAdSuccess() {
            // rewardVideoAd is assigned before loadAd is called, so it is set when this fires for
            // that load.
            OppoATInitManager.getInstance().handleAdCacheLoadedCallback(isBidding, rewardVideoAd, rewardVideoAd.getECPM(), mBiddingListener, mLoadListener);
        }

        // Only the overload with a numeric code reports failure. This message-only overload does
        // nothing.
        @Override
        public void onAdFailed(String msg) {
        }

        @Override
        public void onAdFailed(int code, String msg) {
            notifyATLoadFail(String.valueOf(code), msg);
        }

        @Override
        public void onAdClick(long ts) {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayClicked();
            }
        }

        @Override
        public void onVideoPlayStart() {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayStart();
            }
        }

        @Override
        public void onVideoPlayComplete() {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayEnd();
            }
        }

        @Override
        public void onVideoPlayError(String msg) {
            if (mImpressionListener != null) {
                // The SDK supplies only a message, so it fills both the code and the message
                // arguments.
                mImpressionListener.onRewardedVideoAdPlayFailed(msg, msg);
            }
        }

        @Override
        public void onVideoPlayClose(long ts) {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdClosed();
            }
        }

        @Override
        public void onLandingPageOpen() {
        }

        @Override
        public void onLandingPageClose() {
        }
    };
}
