// Stand-in for the AnyThink/TopOn ad SDK (com.anythink): no ad network here, so loads answer "no ad".
package com.anythink.nativead.unitgroup.api;

import android.view.View;

import com.anythink.core.api.BaseAd;
import com.anythink.nativead.api.ATNativePrepareInfo;

public abstract class CustomNativeAd extends BaseAd {
    public String getTitle() {
        return "";
    }

    public String getDescriptionText() {
        return "";
    }

    public String getIconImageUrl() {
        return "";
    }

    public String getCallToActionText() {
        return "";
    }

    public int getMainImageWidth() {
        return 0;
    }

    public int getMainImageHeight() {
        return 0;
    }

    public View getAdMediaView(Object... args) {
        return null;
    }

    public void prepare(View view, ATNativePrepareInfo info) {
    }

    public int getNativeType() {
        return 0;
    }

    public boolean isNativeExpress() {
        return true;
    }

    public void onResume() {
    }

    public void destroy() {
    }

    /**
     * These notify methods are empty here, so impressions, clicks and dislikes reach no listener,
     * unlike AnyThink.
     */
    public void notifyAdImpression() {
    }

    public void notifyAdClicked() {
    }

    public void notifyAdDislikeClick() {
    }
}
