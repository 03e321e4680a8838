/*
 * Loads a Huawei splash ad through the mediation layer, keeps it cached, and later shows it inside
 * a container supplied by the caller. loadCustomNetworkAd checks the ad id and the Activity
 * context and initializes the SDK through HuaweiATInitManager. On success it hands off to the
 * static loadSplashAd, which builds the SplashAd, picks an orientation, attaches listeners and
 * starts the load. show expects a loaded ad: it attaches the SplashView to the container and
 * routes show, click, error and dismiss events to the listener given to show. destory releases
 * listeners and views.
 */
package com.anythink.network.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BiddingInfo;
import com.huawei.hms.ads.splash.SplashAd;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.huawei.hms.ads.splash.listener.SplashListener;
import com.huawei.hms.ads.splash.listener.SplashLoadListener;

import java.util.Map;

public class HuaweiATSplashLoadCacheLoader extends HuaweiATSplashBaseLoader {
    private static final String TAG = HuaweiATSplashLoadCacheLoader.class.getSimpleName();
    private String placementId;

    private SplashAd splashAd;

    private SplashLoadListener splashLoadListener;
    private SplashAdDisplayListener displayListener;

    /**
     * Set on the first dismissal, whether it comes from the SDK's dismiss callback or from the
     * delayed post after a click, so onSplashAdDismiss reaches the listener at most once per
     * instance.
     */
    private boolean dismissed = false;
    /**
     * Guards only notifyShowFailed; the SDK's onAdError path reports show failures without
     * checking it.
     */
    private boolean showFailed = false;

    /**
     * Kept so that both the detach listener and destory can tear the view down; each checks for
     * null, and whichever runs first clears it.
     */
    private SplashView splashView;

    public HuaweiATSplashLoadCacheLoader(ATCustomLoadListener loadListener) {
        super(loadListener);
    }

    @Override
    public void loadCustomNetworkAd(final Context context, final Map<String, Object> serverExtras, final Map<String, Object> localExtras) {
        // The "ad_id" server extra becomes the placement id that is passed to setAdParam and
        // returned by getNetworkPlacementId.
        placementId = ATInitMediation.getStringFromMap(serverExtras, "ad_id");

        // The context is checked first when choosing the message: if both the context is null and
        // the id is empty, the reported message is "context is null.".
        if (TextUtils.isEmpty(placementId) || context == null) {
            a("", context == null ? "context is null." : "AdId is empty.");
            return;
        }

        // A SplashAd is built from this context, and an application context is rejected here
        // before any SDK work starts.
        if (!(context instanceof Activity)) {
            a("", "context must be activity.");
            return;
        }

        // Loading waits for SDK initialization; on failure the init error string is forwarded as
        // the message with an empty code.
        HuaweiATInitManager.getInstance().initSDK(context, serverExtras, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                loadSplashAd(HuaweiATSplashLoadCacheLoader.this, context, serverExtras, localExtras);
            }

            @Override
            public void onFail(String error) {
                a("", error);
            }
        });
    }

    private void createAndLoadAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        splashAd = new SplashAd(context);
        // 开屏广告展示方向
        int orientation = 14;
        if (localExtras.containsKey("huawei_splash_orientation")) {
            int splashOri = ATInitMediation.getIntFromMap(localExtras, "huawei_splash_orientation");
            if (splashOri == 1) {
                orientation = 1;
            } else if (splashOri == 2) {
                orientation = 0;
            } else {
                orientation = 14;
            }
        } else if (localExtras.containsKey("ad_orientation")) {
            int splashOri = ATInitMediation.getIntFromMap(localExtras, "ad_orientation");
            if (splashOri == 1) {
                orientation = 1;
            } else if (splashOri == 2) {
                orientation = 0;
            } else {
                orientation = 14;
            }
        } else if (serverExtras.containsKey("orientation")) {
            int splashOri = ATInitMediation.getIntFromMap(serverExtras, "orientation");
            if (splashOri == 1) {
                orientation = 1;
            } else if (splashOri == 2) {
                orientation = 0;
            } else {
                orientation = 14;
            }
        } else {
            int screenDirection = getSplashOrientation(context);
            orientation = screenDirection;
        }

        final String placementId = this.placementId;
        //设置开屏广告支持的焦点
        splashAd.setAudioFocusType(1);
        AdParam adParam = HuaweiATInitManager.getInstance().createAdParam(d,this.placementId, localExtras, serverExtras);

        splashAd.setAdParam(placementId, orientation, adParam);

        splashAd.setSplashListener(new SplashListener() {
            @Override
            public void onAdShowStart() {

            }

            @Override
            public void onAdError(int errorCode) {
                CustomSplashEventListener loadClickListener = c;
                if (loadClickListener != null) {
                    loadClickListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", String.valueOf(errorCode), "splash ad show error"));
                }
            }

            @Override
            public void onAdDismissed() {
                // 开屏广告页面关闭时处理逻辑
                dismissSplash();
            }
        });

        splashLoadListener = new SplashLoadListener() {
            @Override
            public void onAdLoaded() {
                BiddingInfo bidInfo = null;
                if (d && splashAd != null && splashAd.isLoaded()) {
                    // 竞价时获取竞价信息
                    bidInfo = splashAd.getBiddingInfo();
                }

                HuaweiATInitManager.getInstance().notifyLoadSucceed(splashAd, d, bidInfo, a, b);
            }

            @Override
            public void onAdFailed(int errCode) {
                // 开屏广告加载失败时回调
                a(String.valueOf(errCode), "");
            }
        };

        splashAd.loadAd(splashLoadListener);
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public boolean isAdReady() {
        // This is false before the load finishes and after destory has set splashAd to null.
        return splashAd != null && splashAd.isLoaded();
    }

    @Override
    public void show(Activity activity, ViewGroup container, CustomSplashEventListener splashEventListener) {
        // Stored before the checks below so that notifyShowFailed can report through it.
        this.c = splashEventListener;
        if (splashAd == null || container == null) {
            // 开屏广告实例化失败返回null，或者组装开屏布局container为null
            notifyShowFailed("splashAd or container is null.");
            return;
        }

        // The view comes from the loaded ad; a null view means there is nothing to attach.
        splashView = splashAd.getSplashView();
        if (splashView == null) {
            notifyShowFailed("splashView is null.");
            return;
        }

        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // When the container drops the view, the listener unregisters itself and destroys
                // the view; the null check skips this if destory already released it.
                if (splashView != null) {
                    splashView.removeOnAttachStateChangeListener(this);
                    splashView.destroyView();
                    splashView.removeAllViews();
                    splashView = null;
                }
            }
        });

        displayListener = new SplashAdDisplayListener() {
            @Override
            public void onAdShowed() {
                CustomSplashEventListener listener = c;
                if (listener != null) {
                    listener.onSplashAdShow();
                }
            }

            @Override
            public void onAdClick() {
                CustomSplashEventListener listener = c;
                if (listener != null) {
                    listener.onSplashAdClicked();
                }
                // After a click, dismissal is forced 500 ms later on the main thread; if the SDK
                // also reports onAdDismissed, the dismissed flag lets only one dismiss event
                // through.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissSplash();
                    }
                }, 500);
            }
        };
        splashView.setAdDisplayListener(displayListener);

        // The container is made visible before the view is added, so a container that was hidden
        // still shows the ad.
        container.setVisibility(View.VISIBLE);

        container.addView(splashView);

        // 开屏广告展示，请在收到onAdLoaded()事件之后调用
        splashAd.showAd(false);
    }

    @Override
    public void destory() {
        // Listener references are dropped first so that late SDK callbacks have nothing left to
        // reach.
        splashLoadListener = null;
        displayListener = null;
        c = null;
        a = null;
        // Any Throwable from the SDK is swallowed so that cleanup still reaches the SplashView
        // below.
        try {
            if (null != splashAd) {
                splashAd.setSplashListener(null);
                splashAd = null;
            }
        } catch (Throwable e) {
        }

        if (splashView != null) {
            try {
                splashView.setAdListener(null);
                splashView.setSplashLoadListener(null);
                splashView.setAdDisplayListener(null);
                splashView.destroyView();
            } catch (Throwable e) {
                // The error is logged only when network debug logging is on; otherwise it is
                // dropped silently.
                if (ATSDK.isNetworkLogDebug()) {
                    Log.e(getClass().getSimpleName(), "destroy() >>> splashView error: " + e.getMessage());
                }
            }
            splashView = null;
        }
    }

    private void dismissSplash() {
        if (dismissed) {
            return;
        }

        dismissed = true;

        CustomSplashEventListener listener = c;
        if (listener != null) {
            listener.onSplashAdDismiss();
        }
    }

    /**
     * Reports error "4006" with an empty platform code and the given message, and only the first
     * call on an instance does so.
     */
    private void notifyShowFailed(String error_msg) {
        if (showFailed) {
            return;
        }

        showFailed = true;

        CustomSplashEventListener listener = c;
        if (listener != null) {
            listener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", "", error_msg));
        }
    }

    /**
     * Used only when no orientation setting exists in either extras map. For example, a landscape
     * configuration returns 0, while portrait or undefined returns 1.
     */
    private static int getSplashOrientation(Context context) {
        final int screenOri = context.getResources().getConfiguration().orientation;
        if (screenOri == Configuration.ORIENTATION_LANDSCAPE) {
            return 0;
        } else {
            return 1;
        }
    }

    // 初始化成功后创建并加载开屏广告
    public static void loadSplashAd(final HuaweiATSplashLoadCacheLoader loader, final Context context, final Map<String, Object> serverExtras, final Map<String, Object> localExtras) {
        // This static helper runs inside the init success callback and writes its results into the
        // loader's fields.
        loader.splashAd = new SplashAd(context);
        // 开屏广告展示方向
        int orientation = 14;
        // Precedence order is "huawei_splash_orientation", then "ad_orientation" (both in
        // localExtras), then "orientation" in serverExtras, then the device configuration. Setting
        // 1 maps to 1, setting 2 maps to 0, and any other value maps to 14. For example, if
        // huawei_splash_orientation is 2 and ad_orientation is 1, the result is 0, because the
        // later keys are never read.
        if (localExtras.containsKey("huawei_splash_orientation")) {
            int splashOri = ATInitMediation.getIntFromMap(localExtras, "huawei_splash_orientation");
            if (splashOri == 1) {
                orientation = 1;
            } else if (splashOri == 2) {
                orientation = 0;
            } else {
                orientation = 14;
            }
        } else if (localExtras.containsKey("ad_orientation")) {
            int splashOri = ATInitMediation.getIntFromMap(localExtras, "ad_orientation");
            if (splashOri == 1) {
                orientation = 1;
            } else if (splashOri == 2) {
                orientation = 0;
            } else {
                orientation = 14;
            }
        } else if (serverExtras.containsKey("orientation")) {
            int splashOri = ATInitMediation.getIntFromMap(serverExtras, "orientation");
            if (splashOri == 1) {
                orientation = 1;
            } else if (splashOri == 2) {
                orientation = 0;
            } else {
                orientation = 14;
            }
        } else {
            int screenDirection = getSplashOrientation(context);
            orientation = screenDirection;
        }

        final String placementId = loader.placementId;
        //设置开屏广告支持的焦点
        loader.splashAd.setAudioFocusType(1);

        // The AdParam is built by the init manager from the placement id and both extras maps.
        AdParam adParam = HuaweiATInitManager.getInstance().createAdParam(loader.d,loader.placementId, localExtras, serverExtras);
        loader.splashAd.setAdParam(placementId, orientation, adParam);

        loader.splashAd.setSplashListener(new SplashListener() {
            @Override
            public void onAdShowStart() {

            }

            @Override
            public void onAdError(int errorCode) {
                // SDK show errors are forwarded with "4006" and the SDK's numeric code as the
                // platform code, and they are not filtered by the showFailed flag.
                CustomSplashEventListener loadClickListener = loader.c;
                if (loadClickListener != null) {
                    loadClickListener.onSplashAdShowFail(ErrorCode.getErrorCode("4006", String.valueOf(errorCode), "splash ad show error"));
                }
            }

            // Goes through the static dismissSplash, so this path and the click path share the
            // same dismissed flag.
            @Override
            public void onAdDismissed() {
                // 开屏广告页面关闭时处理逻辑
                dismissSplash(loader);
            }
        });

        loader.splashLoadListener = new SplashLoadListener() {
            @Override
            public void onAdLoaded() {
                BiddingInfo bidInfo = null;
                // Bidding info is read only when loader.d is true and the ad reports it is loaded;
                // otherwise null is passed to notifyLoadSucceed.
                if (loader.d && loader.splashAd != null && loader.splashAd.isLoaded()) {
                    // 竞价时获取竞价信息
                    bidInfo = loader.splashAd.getBiddingInfo();
                }

                HuaweiATInitManager.getInstance().notifyLoadSucceed(loader.splashAd, loader.d, bidInfo, loader.a, loader.b);
            }

            // The SDK's numeric error code is passed as a string, together with an empty message.
            @Override
            public void onAdFailed(int errCode) {
                // 开屏广告加载失败时回调
                loader.a(String.valueOf(errCode), "");
            }
        };

        // The load starts last, after the params and listeners are in place, so the load callbacks
        // find them set.
        loader.splashAd.loadAd(loader.splashLoadListener);
    }

    /**
     * Calls onSplashAdDismiss only on the first call for a given loader; later calls return
     * without doing anything once dismissed is true.
     */
    public static void dismissSplash(HuaweiATSplashLoadCacheLoader loader) {
        if (loader.dismissed) {
            return;
        }

        loader.dismissed = true;

        CustomSplashEventListener listener = loader.c;
        if (listener != null) {
            listener.onSplashAdDismiss();
        }
    }
}
