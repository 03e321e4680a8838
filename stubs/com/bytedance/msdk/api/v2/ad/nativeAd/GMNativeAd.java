// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): no ad service here, so loads answer "no ad".
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;

/** Never handed out here: loads answer "no ad"; this only carries the shape callers use. */
public interface GMNativeAd {
    boolean hasDislike();

    void setDislikeCallback(Activity activity, GMDislikeCallback callback);

    void setNativeAdListener(GMNativeExpressAdListener listener);

    void render();

    View getExpressView();

    String getTitle();

    String getImageUrl();

    String getSource();

    int getAdImageMode();

    int getInteractionType();

    boolean isExpressAd();

    GMAdEcpmInfo getShowEcpm();
}
