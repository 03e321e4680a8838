// Stand-in for the Beizi ad SDK (com.beizi.fusion): no ad service here, so a load answers "no ad".
package com.beizi.fusion;

public interface NativeUnifiedAdListener {
    void onAdLoaded(NativeUnifiedAdResponse response);

    void onAdFailed(int errorCode);

    void onAdShown();

    void onAdClick();
}
