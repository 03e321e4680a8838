/*
 * Loads a Huawei splash ad once the SDK is initialized, then shows it inside a caller-supplied
 * container and passes load, show, click and dismiss events to the mediation listeners.
 * loadCustomNetworkAd checks the ad id and the Activity context, initializes the SDK through
 * HuaweiATInitManager, and on success createAndLoadSplash builds the SplashView, picks an
 * orientation and starts the load. show attaches the view. A pre-draw hook reports the impression
 * once, and detaching the view from its window destroys it. destory clears every listener before
 * releasing the view.
 */
package com.anythink.network.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BiddingInfo;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;

import java.util.Map;

public class HuaweiATSplashLoadShowLoader extends HuaweiATSplashBaseLoader {

    private static final String TAG = "HuaweiATSplashLoadShowLoader";
    private String adId;
    private SplashView splashView;
    private SplashView.SplashAdLoadListener loadListener;
    private SplashAdDisplayListener displayListener;

    /**
     * Set by the first onAdDismissed so that a dismissal from the SDK and the delayed one posted
     * after a click reach splashListener only once.
     */
    private boolean dismissed;

    /**
     * Keeps onSplashAdShow to at most one call, even if a pre-draw callback runs again.
     */
    private boolean showReported = false;

    public HuaweiATSplashLoadShowLoader(ATCustomLoadListener loadListener) {
        super(loadListener);
    }

    @Override
    public void loadCustomNetworkAd(final Context context, final Map<String, Object> serviceExtras, final Map<String, Object> localExtras) {

        adId = ATInitMediation.getStringFromMap(serviceExtras, "ad_id");

        // Both checks run before SDK init. A null context is named in the message first, even when
        // the id is also empty.
        if (TextUtils.isEmpty(adId) || context == null) {
            notifyLoadFailed("", context == null ? "context is null." : "AdId is empty.");
            return;
        }

        // A non-Activity context fails here, so SDK init is never attempted for it.
        if (!(context instanceof Activity)) {
            failLoad("", "context must be activity.");
            return;
        }

        // Loading continues only from onSuccess. onFail reports the init error message with an
        // empty code.
        HuaweiATInitManager.getInstance().initSDK(context, serviceExtras, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                createAndLoadSplash(context, serviceExtras, localExtras);
            }

            @Override
            public void onFail(String errMsg) {
                notifyLoadFailed("", errMsg);
            }
        });
    }

    private void createAndLoadSplash(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras) {
        loadListener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                BiddingInfo biddingInfo = null;
                // Bidding info is read only in bidding mode and only when the view reports loaded.
                // Otherwise null is handed to notifyLoadSucceed.
                if (bidding && splashView != null && splashView.isLoaded()) {
                    biddingInfo = splashView.getBiddingInfo();
                }
                HuaweiATInitManager.getInstance().notifyLoadSucceed(splashView, bidding, biddingInfo, listener, extras);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The numeric code becomes the string code, for example 3 becomes "3", and the
                // message is left empty.
                notifyLoadFailed(errorCode + "", "");
            }

            @Override
            public void onAdDismissed() {
                if (!dismissed) {
                    dismissed = true;

                    if (splashListener != null) {
                        splashListener.onSplashAdDismiss();
                    }
                }
            }
        };

        displayListener = new SplashAdDisplayListener() {
            @Override
            public void onAdShowed() {
            }

            @Override
            public void onAdClick() {
                // The click is forwarded first, and the dismissal follows 500 ms later on the main
                // thread.
                if (splashListener != null) {
                    splashListener.onSplashAdClicked();
                }
                // A click closes the splash shortly afterwards
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field is read when the runnable runs, so after destory has nulled it
                        // the delayed dismissal is dropped. Otherwise the dismissed flag dedupes
                        // it against an SDK dismissal.
                        if (loadListener != null) {
                            loadListener.onAdDismissed();
                        }
                    }
                }, 500);

            }
        };
        splashView = new SplashView(context);

        // Orientation is chosen by precedence. The huawei_splash_orientation key in localExtras
        // wins, then ad_orientation in localExtras, then orientation in serviceExtras, then the
        // current configuration. In each extras case 1 maps to portrait, 2 to landscape and any
        // other value to locked. For example, ad_orientation=2 with no Huawei key gives landscape,
        // whatever serviceExtras holds.
        int orientation;
        if (localExtras.containsKey("huawei_splash_orientation")) {
            int orientationInt = ATInitMediation.getIntFromMap(localExtras, "huawei_splash_orientation");

            if (orientationInt == 1) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else if (orientationInt == 2) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                orientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED;
            }
        } else {
            if (localExtras.containsKey("ad_orientation")) {
                int orientationInt = ATInitMediation.getIntFromMap(localExtras, "ad_orientation");

                if (orientationInt == 1) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (orientationInt == 2) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED;
                }
            } else {

                if (serviceExtras.containsKey("orientation")) {
                    int orientationInt = ATInitMediation.getIntFromMap(serviceExtras, "orientation");

                    if (orientationInt == 1) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    } else if (orientationInt == 2) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    } else {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED;
                    }
                } else {
                    orientation = getOrientation(context);
                }

            }
        }

        // This local copy shadows the field with the same value, which is also passed to
        // createAdParam below.
        String adId = HuaweiATSplashLoadShowLoader.this.adId;
        splashView.setAudioFocusType(1);
        splashView.setAdDisplayListener(displayListener);
        // The request parameters are built from the bidding flag, the ad id and both extras maps.
        AdParam adParam = HuaweiATInitManager.getInstance().createAdParam(bidding, HuaweiATSplashLoadShowLoader.this.adId, localExtras, serviceExtras);
        splashView.load(adId, orientation, adParam, loadListener);
    }

    /**
     * Registers a one-shot listener that removes itself and reports the impression on the first
     * draw pass after the view is added.
     */
    private void addPreDrawListener() {
        if (splashView != null) {
            splashView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {

                    try {
                        if (splashView != null) {
                            splashView.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    if (splashListener != null && !showReported) {
                        showReported = true;
                        splashListener.onSplashAdShow();
                    }
                    // Returning false cancels only this one draw pass. The listener is already
                    // removed, so later passes draw normally.
                    return false;
                }
            });
        }

    }

    /**
     * A landscape configuration maps to landscape. Every other value, including undefined, maps to
     * portrait.
     */
    private static int getOrientation(Context context) {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void destory() {
        // Listeners are cleared first so that SDK callbacks or the posted dismissal arriving later
        // reach nothing. splashView is then destroyed and released.
        loadListener = null;
        displayListener = null;
        splashListener = null;
        listener = null;

        // SDK listeners are unset before destroyView. Any failure is logged only when network
        // debug logging is on, and splashView is nulled either way.
        if (splashView != null) {
            try {
                splashView.setAdListener(null);
                splashView.setSplashLoadListener(null);
                splashView.setAdDisplayListener(null);
                splashView.destroyView();
            } catch (Throwable e) {
                if (ATSDK.isNetworkLogDebug()) {
                    Log.e(getClass().getSimpleName(), "destroy() >>> error: " + e.getMessage());
                }
            }
            splashView = null;
        }
    }

    @Override
    public String getNetworkPlacementId() {
        return adId;
    }

    @Override
    public boolean isAdReady() {
        // Returns false after destory or after the view has been detached, because both null
        // splashView.
        return splashView != null && splashView.isLoaded();
    }

    @Override
    public void show(Activity activity, ViewGroup container, CustomSplashEventListener splashEventListener) {

        // The listener is stored even when the view or container is null. In that case nothing is
        // added and no show event fires.
        this.splashListener = splashEventListener;

        // Both listeners are registered before addView so the first draw pass and a later detach
        // are both caught.
        if (splashView != null && container != null) {
            splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Detaching from the window destroys and nulls the view, so isAdReady returns
                    // false and destory has nothing left to release. Exceptions here are
                    // swallowed.
                    try {
                        if (splashView != null) {
                            splashView.removeOnAttachStateChangeListener(this);
                            splashView.destroyView();
                            splashView.removeAllViews();
                            splashView = null;
                        }
                    } catch (Throwable e) {

                    }
                }
            });
            addPreDrawListener();
            container.setVisibility(View.VISIBLE);
            container.addView(splashView);
        }
    }

    /**
     * Only forwards to notifyLoadFailed with the same code and message.
     */
    private void failLoad(String code, String msg) {
        notifyLoadFailed(code, msg);
    }
}
