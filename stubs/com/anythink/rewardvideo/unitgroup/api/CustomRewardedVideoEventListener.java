// Stand-in for the AnyThink/TopOn ad SDK (com.anythink): no ad network here, so loads answer "no ad".
package com.anythink.rewardvideo.unitgroup.api;

public interface CustomRewardedVideoEventListener {
    void onRewardedVideoAdPlayStart();

    void onRewardedVideoAdPlayEnd();

    void onRewardedVideoAdPlayFailed(String code, String msg);

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdPlayClicked();

    void onReward();
}
