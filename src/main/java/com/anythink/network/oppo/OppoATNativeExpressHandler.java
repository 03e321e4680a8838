/*
 * Loads template-rendered native ads from the heytap ad SDK and reports them to an
 * OppoATNativeLoadListener in two stages. The constructor fixes the requested size in pixels. load
 * converts that size to dp, builds a NativeTempletAd with one callback object and starts the
 * request. When views arrive, createAds wraps each one and arms the shared render counter. Each
 * render callback then decrements the counter, and once every view has reported, the views that
 * rendered are matched back to their wrappers and delivered together.
 */
package com.anythink.network.oppo;

import android.content.Context;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.ATSDKUtils;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OppoATNativeExpressHandler {
    private final static String TAG = OppoATNativeExpressHandler.class.getSimpleName();

    private Context context;
    private int width;
    private int height;
    private String placementId;
    // Number of loaded views still waiting for a render callback
    public int[] renderCounter;

    private List<INativeTempletAdView> adViews;
    private List<OppoATNativeExpressAd> expressAds;
    private INativeTempletAdListener adListener;
    private NativeTempletAd nativeTempletAd;

    /**
     * Only a positive key_width or key_height replaces the screen size. For example, a key_width
     * of 0 keeps the full display width in pixels.
     */
    public OppoATNativeExpressHandler(Context context, Map<String, Object> localParams, String placementId) {
        this.context = context;
        this.placementId = placementId;

        width = context.getResources().getDisplayMetrics().widthPixels;
        int mWidth = ATInitMediation.getIntFromMap(localParams, "key_width");
        if (mWidth > 0) {
            width = mWidth;
        }

        height = context.getResources().getDisplayMetrics().heightPixels;
        int mHeight = ATInitMediation.getIntFromMap(localParams, "key_height");
        if (mHeight > 0) {
            height = mHeight;
        }

    }

    /**
     * This resets adViews, so calling it again discards views collected by an earlier render pass.
     * A null loadListener makes every result silently dropped.
     */
    public void load(final OppoATNativeLoadListener loadListener) {
        NativeAdSize size = new NativeAdSize.Builder()
                .setWidthInDp(ATSDKUtils.px2dip(context, width))
                .setHeightInDp(ATSDKUtils.px2dip(context, height)).build();
        adViews = new ArrayList<>();

        adListener = new INativeTempletAdListener() {
            @Override
            public final void onAdSuccess(List<INativeTempletAdView> arrayList) {
                // A null or empty list is reported as an error without running createAds, so
                // renderCounter is not armed for this response.
                if (arrayList != null && !arrayList.isEmpty()) {
                    if (loadListener != null) {
                        // createAds is evaluated as an argument, so the wrappers and the counter
                        // exist before notifyLoaded runs.
                        loadListener.notifyLoaded(arrayList, createAds(arrayList), nativeTempletAd);
                    }
                } else {
                    if (loadListener != null) {
                        loadListener.notifyError("", "INativeTempletAdView list is empty");
                    }
                }
            }

            @Override
            public final void onAdFailed(NativeAdError nativeAdError) {
                if (loadListener != null) {
                    loadListener.notifyError(String.valueOf(nativeAdError.getCode()), nativeAdError.getMsg());
                }
            }

            @Override
            public final void onAdClick(INativeTempletAdView iNativeAdView) {
                // Lookup is by view identity. A view outside the latest expressAds yields null,
                // and the event is dropped.
                OppoATNativeExpressAd ad = findExpressAd(iNativeAdView);
                if (ad != null) {
                    ad.notifyAdClicked();
                }
            }

            @Override
            public final void onAdShow(INativeTempletAdView iNativeAdView) {
                OppoATNativeExpressAd ad = findExpressAd(iNativeAdView);
                if (ad != null) {
                    ad.notifyAdImpression();
                }
            }

            @Override
            public final void onAdClose(INativeTempletAdView iNativeAdView) {
                OppoATNativeExpressAd ad = findExpressAd(iNativeAdView);
                if (ad != null) {
                    ad.notifyAdDislikeClick();
                }
            }

            @Override
            public final void onRenderSuccess(INativeTempletAdView iNativeAdView) {
                // Every rendered view is recorded, even when the counter is not armed.
                adViews.add(iNativeAdView);

                // For example, with three views the counter starts at 3. After two successes and
                // one failure it reaches 0, and the two rendered views are delivered.
                if (renderCounter != null && renderCounter.length > 0) {
                    renderCounter[0] -= 1;
                    if (renderCounter[0] == 0) {
                        if (loadListener != null) {
                            loadListener.notifyRenderSuccess(adViews, matchAds(adViews), nativeTempletAd);
                        }
                        // Clearing the list and nulling the counter ends the pass, so a stray
                        // later callback can neither decrement nor resend.
                        adViews.clear();
                        renderCounter = null;
                    }
                }
            }

            @Override
            public final void onRenderFailed(NativeAdError nativeAdError, INativeTempletAdView iNativeAdView) {
                if (renderCounter != null && renderCounter.length > 0) {
                    renderCounter[0] -= 1;
                    if (renderCounter[0] == 0) {
                        // When the last outstanding callback is a failure, an error is sent only
                        // if no view rendered at all. Otherwise the partial set is delivered as a
                        // success. In the error branch the counter stays at 0 instead of being
                        // nulled.
                        if (adViews.isEmpty()) {
                            if (loadListener != null) {
                                loadListener.notifyError("", "INativeTempletAdView is Render Failed");
                            }
                        } else {
                            if (loadListener != null) {
                                loadListener.notifyRenderSuccess(adViews, matchAds(adViews), nativeTempletAd);
                            }
                            adViews.clear();
                            renderCounter = null;
                        }
                    }
                }
            }
        };

        nativeTempletAd = new NativeTempletAd(context, placementId, size, adListener);
        nativeTempletAd.loadAd();
    }

    /**
     * renderCounter gets the view count. Each wrapper receives a second one-element array with the
     * same count, shared among the wrappers but not with renderCounter. Replacing expressAds means
     * views from an earlier load no longer find a wrapper.
     */
    private CustomNativeAd[] createAds(List<INativeTempletAdView> views) {
        renderCounter = new int[]{views.size()};
        int[] counter = new int[]{views.size()};
        List<OppoATNativeExpressAd> expressAds = new ArrayList<>();
        for (INativeTempletAdView nativeAdView : views) {
            expressAds.add(new OppoATNativeExpressAd(nativeTempletAd, nativeAdView, counter));
        }
        this.expressAds = expressAds;
        return expressAds.toArray(new CustomNativeAd[expressAds.size()]);
    }

    /**
     * Keeps the order of the given views, which is render-callback order rather than load order. A
     * view with no wrapper is skipped, so the array can be shorter than the list.
     */
    private CustomNativeAd[] matchAds(List<INativeTempletAdView> views) {
        List<CustomNativeAd> list = new ArrayList<>();
        for (INativeTempletAdView nativeAdView : views) {
            for (OppoATNativeExpressAd expressAd : expressAds) {
                if (nativeAdView == expressAd.getINativeTempletAdView()) {
                    list.add(expressAd);
                    break;
                }
            }
        }
        return list.toArray(new CustomNativeAd[list.size()]);
    }

    private OppoATNativeExpressAd findExpressAd(INativeTempletAdView ad) {
        for (OppoATNativeExpressAd oppoATNativeExpressAd : expressAds) {
            if (oppoATNativeExpressAd.getINativeTempletAdView() == ad) {
                return oppoATNativeExpressAd;
            }
        }
        return null;
    }

    /**
     * notifyLoaded follows a non-empty load, and notifyRenderSuccess follows once all views have
     * reported. notifyError comes from a failed or empty load, or from rendering when no view
     * succeeded.
     */
    public interface OppoATNativeLoadListener {
        void notifyLoaded(List<INativeTempletAdView> list, CustomNativeAd[] CustomNativeAds, NativeTempletAd nativeTempletAd);
        void notifyError(String errCode, String errMsg);

        void notifyRenderSuccess(List<INativeTempletAdView> list, CustomNativeAd[] CustomNativeAds, NativeTempletAd nativeTempletAd);
    }
}
