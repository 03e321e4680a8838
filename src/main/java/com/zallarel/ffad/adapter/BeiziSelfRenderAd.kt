/*
 * Wraps a Beizi unified native ad response as an AnyThink self-rendered CustomNativeAd, so
 * mediation code can read its texts, image size and media view. Text getters fall back to empty
 * strings when the response field is null, and the image size comes from the constructor.
 * getAdMediaView clears and refills the response's own container with a video view or a
 * Glide-loaded image, prepare registers click views, and onResume and destroy forward to the
 * NativeUnifiedAd.
 */
package com.zallarel.ffad.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.unitgroup.api.CustomNativeAd
import com.beizi.fusion.NativeUnifiedAd
import com.beizi.fusion.NativeUnifiedAdResponse
import com.bumptech.glide.Glide
import com.zallarel.ffad.utils.getDp

/**
 * imgW and imgH default to 0, which skips the landscape rescaling in getAdMediaView and leaves the
 * image at wrap-content size.
 */
class BeiziSelfRenderAd(
    val context: Context,
    val adInfo: NativeUnifiedAdResponse,
    val ad: NativeUnifiedAd,
    val imgW: Int = 0,
    val imgH: Int = 0
) : CustomNativeAd() {

    override fun getTitle(): String = adInfo.title ?: ""
    override fun getDescriptionText(): String = adInfo.description ?: ""
    override fun getIconImageUrl(): String = adInfo.iconUrl ?: ""
    override fun getMainImageHeight(): Int = imgH
    override fun getMainImageWidth(): Int = imgW

    override fun getAdMediaView(vararg viewHolder: Any?): View {
        val adContainer: View = adInfo.viewContainer
        if (adContainer is FrameLayout) {
            adContainer.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Emptying the container first keeps repeated calls from stacking duplicate children.
            adContainer.removeAllViews()
        }
        if (adInfo.isVideo) {
            // The video view fills the width at a fixed height of 600 pixels, centred.
            val videoView = adInfo.videoView
            (adContainer as FrameLayout).addView(
                videoView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 600,
                    Gravity.CENTER
                )
            )
        } else {
            // Any failure while building or loading the image is swallowed, so the container is
            // still returned, possibly empty.
            try {
                val image = ImageView(context)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT

                )
                // Landscape images are scaled to the screen width minus side margins, keeping aspect ratio
                val showW = context.screenWidth - getDp(48f)
                // Only landscape sizes are rescaled: for a 1280x720 image and a showW of 1032, the
                // height becomes 720 * 1032 / 1280 = 580.5, truncated to 580.
                if (mainImageWidth > 0 && mainImageHeight > 0 && mainImageWidth > mainImageHeight) {
                    val showH = (mainImageHeight * showW / mainImageWidth).toInt()
                    params.width = showW.toInt()
                    params.height = showH
                }
                image.layoutParams = params
                Glide.with(context).load(adInfo.imageUrl).into(image)
                (adContainer as FrameLayout).addView(image, params)
            } catch (_: Throwable) {
            }
        }
        return adContainer
    }

    override fun getCallToActionText(): String = adInfo.actionText

    /**
     * The passed view is not used; only the click view list reaches the response.
     */
    override fun prepare(view: View, nativePrepareInfo: ATNativePrepareInfo) {
        adInfo.registerViewForInteraction(nativePrepareInfo.clickViewList)
    }

    /**
     * Video responses report native type 1 and all others 2.
     */
    override fun getNativeType(): Int = if (adInfo.isVideo) "1".toInt() else "2".toInt()
    override fun onResume() {
        ad.resume()
    }

    override fun isNativeExpress(): Boolean = false

    override fun destroy() {
        ad.destroy()
    }

    /**
     * Width in pixels from the display metrics, used to size landscape images.
     */
    private val Context.screenWidth: Int
        get() = resources.displayMetrics.widthPixels

    private val Context.screenHeight: Int
        get() = resources.displayMetrics.heightPixels
}
