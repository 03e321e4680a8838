/*
 * Listener for a self-rendered native interstitial ad. When the SDK hands over the ad, it builds a
 * popup that ignores back presses and outside touches, shows it, and records the show with the ad
 * manager. When the ad closes, it dismisses that popup. The popup is kept in a shared ObjectRef,
 * so the close callback reaches the instance the render callback created.
 */
package com.zallarel.weather

import com.anythink.nativead.api.NativeAd
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zallarel.ffad.base.AdModel
import com.zallarel.ffad.nativeAd.NativeAdListener
import com.zallarel.ffad.nativeAd.NativeAdModel
import com.zallarel.weather.ad.AdManager
import com.zallarel.weather.ad.InterstitialPopup
import kotlin.jvm.internal.Ref

internal class SelfRenderInterstitialAdListener(
    private val xPopup: Ref.ObjectRef<BasePopupView>,
    private val activity: MainActivity,
    private val config: AdModel
) :
    NativeAdListener {
    override fun onAdLoadSuccess(model: NativeAdModel) {}

    override fun onAdClose() {
        // The ref stays empty until a render has happened, so the null check skips dismissal for
        // an earlier close.
        xPopup.element?.dismiss()
    }

    override fun onAdSelfRender(ad: NativeAd) {
        // Each render replaces the stored popup, so a later close dismisses only the most recent
        // one.
        xPopup.element = XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(InterstitialPopup(activity, config, ad))
        xPopup.element?.show()
        // The ad manager records the show only after show() has been called.
        AdManager.getInstance().updateUserAction(AdManager.UserAction.INTERSTITIAL_SHOW)
    }

    override fun onAdLoadFail() {

    }

    override fun onAdClick() {}
}
