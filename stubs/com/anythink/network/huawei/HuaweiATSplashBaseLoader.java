// Stand-in for the AnyThink Huawei adapter (com.anythink.network.huawei): init succeeds; the HMS stand-in answers "no ad".
package com.anythink.network.huawei;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;

import java.util.HashMap;
import java.util.Map;

/** Both field sets name the same things; the two loaders each use one of them. */
public abstract class HuaweiATSplashBaseLoader {
    protected ATCustomLoadListener a;
    protected Map<String, Object> b = new HashMap<>();
    protected CustomSplashEventListener c;
    protected boolean d;

    protected ATCustomLoadListener listener;
    protected Map<String, Object> extras = new HashMap<>();
    protected CustomSplashEventListener splashListener;
    protected boolean bidding;

    public HuaweiATSplashBaseLoader(ATCustomLoadListener loadListener) {
        a = loadListener;
        listener = loadListener;
    }

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras);

    public abstract String getNetworkPlacementId();

    public abstract boolean isAdReady();

    public abstract void show(Activity activity, ViewGroup container, CustomSplashEventListener splashEventListener);

    public abstract void destory();

    protected void a(String code, String msg) {
        if (a != null) a.onAdLoadError(code, msg);
    }

    protected void notifyLoadFailed(String code, String msg) {
        if (listener != null) listener.onAdLoadError(code, msg);
    }
}
