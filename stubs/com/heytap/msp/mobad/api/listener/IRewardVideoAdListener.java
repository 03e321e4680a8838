// Stand-in for the OPPO/HeyTap ad SDK (com.heytap.msp.mobad.api): no ad service here, so loads answer "no ad".
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdClick(long ts);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String msg);

    void onVideoPlayClose(long ts);

    void onReward(Object... args);

    void onLandingPageOpen();

    void onLandingPageClose();
}
