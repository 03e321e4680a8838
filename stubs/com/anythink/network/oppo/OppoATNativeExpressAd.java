// Stand-in for the AnyThink OPPO adapter (com.anythink.network.oppo): init succeeds; the HeyTap stand-in answers "no ad".
package com.anythink.network.oppo;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;

public class OppoATNativeExpressAd extends CustomNativeAd {
    private final INativeTempletAdView adView;

    public OppoATNativeExpressAd(NativeTempletAd ad, INativeTempletAdView adView, int[] counter) {
        this.adView = adView;
    }

    public INativeTempletAdView getINativeTempletAdView() {
        return adView;
    }
}
