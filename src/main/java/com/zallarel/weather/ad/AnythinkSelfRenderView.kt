/*
 * Renders an ad-network native ad into one of several prebuilt child layouts that this
 * ATNativeView subclass inflates into itself. setData stores the ad and display options, and
 * initData hides every layout, then picks a render method. Only feed ads are routed by media
 * shape, while interstitial and splash ads are routed by their own rules. Each render method fills
 * media, text, icon, logo and close views, registering each filled view both in clickListView and
 * in nativeInfo. prepareAd then hands them to the SDK through renderAdContainer and prepare.
 * isShow and isReady link the calls: initData does nothing until the view is attached, so
 * onAttachedToWindow renders any ad that arrived earlier.
 */
package com.zallarel.weather.ad

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.anythink.core.api.ATAdAppInfo
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.databinding.CustomAnythinkSelfRenderBinding
import com.zallarel.weather.databinding.ItemAnythinkHorizontalBigBinding
import com.zallarel.weather.databinding.ItemAnythinkHorizontalSmallBinding
import com.zallarel.weather.databinding.ItemAnythinkHorizontalSplashBinding
import com.zallarel.weather.databinding.ItemAnythinkInterstitialBinding
import com.zallarel.weather.databinding.ItemAnythinkMultipleImgBinding
import com.zallarel.weather.databinding.ItemAnythinkVerticalBinding
import com.zallarel.weather.databinding.ItemAnythinkVerticalSplashBinding
import com.zallarel.weather.feed.FrogFeedActivity
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.utils.Logger

/**
 * anythink自渲染view
 */
class AnythinkSelfRenderView : ATNativeView {

    private val TAG: String = AnythinkSelfRenderView::class.java.simpleName

    /**
     * The ad being shown, replaced by each setData call; while it or its material is null,
     * initData renders nothing.
     */
    private var ad: NativeAd? = null

    /**
     * Set true at the end of a completed initData pass; cleared by setData so the next attach or
     * call renders the new ad again.
     */
    private var isReady = false
    private lateinit var binding: CustomAnythinkSelfRenderBinding
    /**
     * One registration object reused for every render: each handle* method stores its views here
     * before prepareAd passes it to the SDK.
     */
    private lateinit var nativeInfo: ATNativePrepareExInfo

    /**
     * Tracks attachment to a window; initData returns early while this is false.
     */
    private var isShow: Boolean = false

    // 小图横版view
    private var isSmall: Boolean = false

    /**
     * Told through refuse() when interstitial or splash material fails validateAd; feed ads never
     * call it.
     */
    private var mListener: OnRefuseRenderListener? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * Inflates the container layout holding all the ad variants plus the shared close button and
     * VIP panel, attaching it to this view.
     */
    private fun initView() {
        binding =
            CustomAnythinkSelfRenderBinding.inflate(LayoutInflater.from(context), this, true)

        nativeInfo = ATNativePrepareExInfo()
        Logger.e(TAG, "initView")
    }

    /**
     * isShow must be set before initData runs, because initData returns immediately while it is
     * false.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isShow = true
        Logger.e(TAG, "onAttachedToWindow")
        if (ad?.adMaterial != null) {
            // An ad that already rendered is prepared again on reattach only when its material
            // type is "1" and its network firm id is 22; other ads keep their earlier preparation.
            if (isReady && ad?.adMaterial?.adType == "1" && ad!!.adInfo.networkFirmId == 22) {
                ad?.prepare(this, nativeInfo)
            }
        }
        // Covers setData being called before attachment: that earlier initData returned early, so
        // the render happens here.
        if (!isReady) {
            initData()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isShow = false
        Logger.e(TAG, "onDetachedFromWindow")
    }

    /**
     * Replaces the ad and its options, then renders at once if attached; otherwise
     * onAttachedToWindow renders later. The parameter default of 0.8 for clickArea always
     * overwrites the field's 0.9 initializer.
     */
    fun setData(
        ad: NativeAd,
        adType: AdType = AdType.Feed,
        isFullClick: Boolean = true,
        listener: OnRefuseRenderListener? = null,
        clickArea: Float = 0.8f,
        clickInterval: Int = 5
    ) {
        // Cleared first so a failed or deferred render leaves the view marked as not ready.
        this.isReady = false
        this.ad = ad
        this.adType = adType
        this.isFullClick = isFullClick
        this.mListener = listener
        this.clickArea = clickArea
        this.clickInterval = clickInterval
        initData()
    }

    /**
     * 触发关闭按钮的触摸区域,范围 {0.0 - 1}
     */
    private var clickArea = 0.9f
    /**
     * Passed to AdManager.checkClickInterval when an interstitial is shown, which decides whether
     * the close button is resized.
     */
    private var clickInterval = 5

    /**
     * Each pass starts from a blank state: all variant layouts and the VIP panel are hidden, so
     * only the one chosen below becomes visible.
     */
    private fun initData() {
        binding.horizontalBigView.root.visibility = View.GONE
        binding.horizontalSmallView.root.visibility = View.GONE
        binding.verticalView.root.visibility = View.GONE
        binding.multipleImgView.root.visibility = View.GONE
        binding.interstitialHorizontalView.root.visibility = View.GONE
        binding.splashVerticalView.root.visibility = View.GONE
        binding.splashHorizontalView.root.visibility = View.GONE
        binding.vipBigView.visibility = View.GONE
        // Returning here keeps isReady false, which lets onAttachedToWindow retry the render.
        if (ad?.adMaterial == null || !isShow) {
            return
        }
        // Clicks registered for the previous ad must not carry over, since every handle* method
        // appends to this shared list.
        clickListView.clear()
        // Material types "0", "1" and "2" all take the same dispatch path; any other value renders
        // nothing but still marks the view ready below.
        when (ad!!.adMaterial.adType) {
            "0" -> {
                Logger.e(TAG, "unknown ad type")
                dispatchImageType(ad!!.adMaterial)
            }

            "1" -> {
                dispatchImageType(ad!!.adMaterial)
            }

            "2" -> {
                dispatchImageType(ad!!.adMaterial)
            }
        }
        isReady = true
    }

    /**
     * Chooses which dispatcher handles the ad; set only through setData.
     */
    enum class AdType {
        Feed, Interstitial, Splash
    }

    private var adType = AdType.Feed

    /**
     * When true, prepareAd registers the whole variant layout as clickable; when false, only
     * specific areas.
     */
    private var isFullClick = true

    enum class AdOrientation {
        Horizontal, Vertical
    }

    /**
     * Readable from outside but written only by the interstitial and splash sizing methods, so it
     * keeps its last value for feed ads.
     */
    var adOrientation = AdOrientation.Horizontal
        private set

    /**
     * 主图宽度大于等于此阈值时按大图处理
     */
    private val bigImgThreshold = 640

    /**
     * 根据广告类型, 分发广告
     */
    private fun dispatchImageType(nativeMaterial: ATNativeMaterial) {
        // Feed ads pick a layout from the media shape, interstitials always use the single
        // interstitial layout, and splash ads choose between the horizontal and vertical splash
        // layouts.
        when (adType) {
            AdType.Feed -> dispatchFeedImageType(nativeMaterial)
            AdType.Interstitial -> renderInterstitialType(nativeMaterial)
            AdType.Splash -> dispatchSplashImageType(nativeMaterial)
        }
    }

    /**
     * 信息流广告
     */
    private fun dispatchFeedImageType(nativeMaterial: ATNativeMaterial) {
        // 图片尺寸
        isSmall = false
        // A non-empty image list always wins, so multi-image ads skip the ratio checks and
        // validateAd entirely.
        if (nativeMaterial.imageUrlList != null && nativeMaterial.imageUrlList.size > 0) {
            multipleImageType(nativeMaterial);
            return;
        }
        var imgWHRatio = 0f
        if (nativeMaterial.mainImageWidth > 0 && nativeMaterial.mainImageHeight > 0) {
            imgWHRatio = nativeMaterial.mainImageWidth.toFloat() / nativeMaterial.mainImageHeight
        }
        // Video dimensions, when present, override the main image ratio; the width threshold below
        // still reads the main image width.
        if (nativeMaterial.videoWidth > 0 && nativeMaterial.videoHeight > 0) {
            imgWHRatio = nativeMaterial.videoWidth.toFloat() / nativeMaterial.videoHeight
        }

        // Zero means neither pair of dimensions was fully positive, for example a 0x0 main image
        // and no video.
        if (imgWHRatio == 0f) {
            renderUnKnownImageType(nativeMaterial)
            return
        }

        // Example: 1280x720 gives 1.78 and, being at least 640 wide, uses the big layout; 600x338
        // gives 1.78 but is narrower, so the small layout; 720x1280 gives 0.5625, the vertical
        // layout. Ratios between 0.7 and 1.5, or above 2 outside 6 to 7, fall through to the big
        // layout.
        if (imgWHRatio >= 1.5 && imgWHRatio <= 2f) {
            if (nativeMaterial.mainImageWidth >= bigImgThreshold) {
                // 大图
                renderHorizontalTypeBig(nativeMaterial)
            } else {
                isSmall = true
                // 小图
                renderHorizontalSmallType(nativeMaterial)
            }
        } else if (imgWHRatio >= 0.5 && imgWHRatio <= 0.7f) {
            // 竖版
            renderVerticalType(nativeMaterial)
        } else if (imgWHRatio in 6.0..7.0) {
            // 长图
            renderHorizontalTypeBig(nativeMaterial)
        } else {
            // 其他
            renderHorizontalTypeBig(nativeMaterial)
        }
    }

    /**
     * 开屏广告类型
     */
    private fun dispatchSplashImageType(nativeMaterial: ATNativeMaterial) {
        // Same ratio rule as the feed dispatcher: video dimensions replace image dimensions when
        // both are positive.
        var imgWHRatio = 0f
        if (nativeMaterial.mainImageWidth > 0 && nativeMaterial.mainImageHeight > 0) {
            imgWHRatio = nativeMaterial.mainImageWidth.toFloat() / nativeMaterial.mainImageHeight
        }
        if (nativeMaterial.videoWidth > 0 && nativeMaterial.videoHeight > 0) {
            imgWHRatio = nativeMaterial.videoWidth.toFloat() / nativeMaterial.videoHeight
        }
        if (imgWHRatio == 0f) {
            Logger.e(TAG, "广告尺寸无法确定，按照竖版渲染")
        }
        // A ratio of 0 (unknown size) fails this check, so an ad of unknown size uses the vertical
        // splash layout; a square ad (ratio 1) is treated as horizontal.
        if (imgWHRatio >= 1) {
            // 横版广告
            renderHorizontalSplashType(nativeMaterial)
        } else {
            //竖版
            renderVerticalSplashType(nativeMaterial)
        }
    }

    /**
     * Ads of unknown size fall back to the big horizontal layout.
     */
    private fun renderUnKnownImageType(nativeMaterial: ATNativeMaterial) {
        Logger.e(TAG, "图片宽高无法获取")
        renderHorizontalTypeBig(nativeMaterial)
    }

    /**
     * Common render order: validate, show the layout, fill each part, then prepareAd last so every
     * view is already in clickListView and nativeInfo.
     */
    private fun renderHorizontalTypeBig(nativeMaterial: ATNativeMaterial) {
        val horizontalBinding = binding.horizontalBigView
        // Feed variants return silently on failure; only the interstitial and splash variants
        // notify mListener.
        if (!validateAd(horizontalBinding, nativeMaterial)) {
            return
        }
        // Copies this container's own visibility onto the layout instead of forcing VISIBLE.
        horizontalBinding.root.visibility = visibility
        handleAdMedia(horizontalBinding, nativeMaterial)
        handleTitle(horizontalBinding, nativeMaterial)
        handleDesc(horizontalBinding, nativeMaterial)
        handleAdIcon(horizontalBinding, nativeMaterial)
        handleAdLogo(horizontalBinding, nativeMaterial)
        handleAdFrom(horizontalBinding, nativeMaterial)
        handleAdClose(horizontalBinding)
        prepareAd(horizontalBinding)
    }

    /**
     * Unlike the big and vertical layouts, the small layout has no icon step.
     */
    private fun renderHorizontalSmallType(nativeMaterial: ATNativeMaterial) {
        val horizontalSmallBinding = binding.horizontalSmallView
        if (!validateAd(horizontalSmallBinding, nativeMaterial)) {
            return
        }
        horizontalSmallBinding.root.visibility = visibility
        handleAdMedia(horizontalSmallBinding, nativeMaterial)
        handleTitle(horizontalSmallBinding, nativeMaterial)
        handleDesc(horizontalSmallBinding, nativeMaterial)
        handleAdLogo(horizontalSmallBinding, nativeMaterial)
        handleAdFrom(horizontalSmallBinding, nativeMaterial)
        handleAdClose(horizontalSmallBinding)
        prepareAd(horizontalSmallBinding)

    }

    /**
     * Portrait feed ads, sized by calculateSizeVertical to a fixed 240dp height.
     */
    private fun renderVerticalType(nativeMaterial: ATNativeMaterial) {
        val verticalBinding = binding.verticalView
        if (!validateAd(verticalBinding, nativeMaterial)) {
            return
        }
        verticalBinding.root.visibility = visibility
        handleAdMedia(verticalBinding, nativeMaterial)
        handleTitle(verticalBinding, nativeMaterial)
        handleDesc(verticalBinding, nativeMaterial)
        handleAdIcon(verticalBinding, nativeMaterial)
        handleAdLogo(verticalBinding, nativeMaterial)
        handleAdFrom(verticalBinding, nativeMaterial)
        handleAdClose(verticalBinding)
        prepareAd(verticalBinding)
    }

    /**
     * 多图
     */
    private fun multipleImageType(nativeMaterial: ATNativeMaterial) {
        // No validateAd call here: the feed dispatcher reaches this only with a non-empty image
        // list, which validateAd would accept anyway.
        val multipleImgBinding = binding.multipleImgView
        multipleImgBinding.root.visibility = visibility
        handleMultipleMedia(multipleImgBinding, nativeMaterial)
        handleTitle(multipleImgBinding, nativeMaterial)
        handleDesc(multipleImgBinding, nativeMaterial)
        handleAdIcon(multipleImgBinding, nativeMaterial)
        handleAdLogo(multipleImgBinding, nativeMaterial)
        handleAdFrom(multipleImgBinding, nativeMaterial)
        handleAdClose(multipleImgBinding)
        prepareAd(multipleImgBinding)
    }

    /**
     * The interstitial layout gets no logo or source label and uses its own closeImg as the close
     * view.
     */
    private fun renderInterstitialType(nativeMaterial: ATNativeMaterial) {
        val interstitialBinding = binding.interstitialHorizontalView
        if (!validateAd(interstitialBinding, nativeMaterial)) {
            // Lets the caller react when there is nothing to show, for example by dropping the
            // interstitial.
            mListener?.refuse()
            return
        }
        interstitialBinding.root.visibility = visibility
        handleAdMedia(interstitialBinding, nativeMaterial)
        handleTitle(interstitialBinding, nativeMaterial)
        handleDesc(interstitialBinding, nativeMaterial)
        handleAdIcon(interstitialBinding, nativeMaterial)
        handleAdClose(interstitialBinding)
        prepareAd(interstitialBinding)
    }

    /**
     * 竖版开屏广告
     */
    private fun renderVerticalSplashType(nativeMaterial: ATNativeMaterial) {
        // The vertical splash variant shows only media, logo, source label and app download
        // details, without title, description or icon.
        val verticalSplashBinding = binding.splashVerticalView
        if (!validateAd(verticalSplashBinding, nativeMaterial)) {
            mListener?.refuse()
            return
        }
        verticalSplashBinding.root.visibility = visibility
        handleAdMedia(verticalSplashBinding, nativeMaterial)
        handleAdLogo(verticalSplashBinding, nativeMaterial)
        handleAdFrom(verticalSplashBinding, nativeMaterial)
        handlerDownloadInfo(verticalSplashBinding, nativeMaterial)
        prepareAd(verticalSplashBinding)
    }

    /**
     * 横版开屏广告
     */
    private fun renderHorizontalSplashType(nativeMaterial: ATNativeMaterial) {
        // The horizontal splash variant adds title, description and icon to the vertical splash
        // set of views.
        val splashBinding = binding.splashHorizontalView
        if (!validateAd(splashBinding, nativeMaterial)) {
            mListener?.refuse()
            return
        }
        splashBinding.root.visibility = visibility
        handleAdMedia(splashBinding, nativeMaterial)
        handleTitle(splashBinding, nativeMaterial)
        handleDesc(splashBinding, nativeMaterial)
        handleAdIcon(splashBinding, nativeMaterial)
        handleAdLogo(splashBinding, nativeMaterial)
        handleAdFrom(splashBinding, nativeMaterial)
        handlerDownloadInfo(splashBinding, nativeMaterial)
        prepareAd(splashBinding)
    }

    /**
     * Sizes media for the small feed layout to a 70dp height, keeping the image's aspect ratio.
     */
    private fun calculateSizeHorizontalSmall(nativeMaterial: ATNativeMaterial): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        val h: Int = nativeMaterial.mainImageHeight
        val w: Int = nativeMaterial.mainImageWidth
        val preHeight: Int = DensityUtil.dip2px(context, 70f)
        // Only landscape images keep their ratio; portrait, square or unknown sizes get a fixed
        // 120x70dp box.
        if (w > 0 && h > 0 && w > h) {
            // Example at 3x density: preHeight is 210px, so a 600x338 image gets 600*210/338 =
            // 372px wide (integer division).
            layoutParams.width = w * preHeight / h
            layoutParams.height = preHeight
        } else {
            layoutParams.width = DensityUtil.dip2px(context, 120f)
            layoutParams.height = DensityUtil.dip2px(context, 70f)
        }
        return layoutParams
    }


    /**
     * 大图 横向打的图片
     */
    private fun calculateSizeHorizontalBig(nativeMaterial: ATNativeMaterial): FrameLayout.LayoutParams {
        // Fills the screen width minus 48dp, with height following the image's aspect ratio.
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        val h: Int = nativeMaterial.mainImageHeight
        val w: Int = nativeMaterial.mainImageWidth
        val mWith: Int = DensityUtil.screenWidth(context) - DensityUtil.dip2px(context, 48f)
        if (w > 0 && h > 0 && w > h) {
            // Example: a 1080px screen at 3x density gives mWith 936; a 1280x720 image gets
            // 936*720/1280 = 526px high.
            val adHeight = mWith * h / w
            layoutParams.width = mWith
            layoutParams.height = adHeight
        } else {
            // Non-landscape or unknown sizes use a 1024:600 box, such as 936*600/1024 = 548px on
            // that screen.
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
            // 按照宽度的 3/5算
            layoutParams.height = mWith * 600 / 1024
        }
        return layoutParams

    }

    /**
     * 竖版广告
     */
    private fun calculateSizeVertical(nativeMaterial: ATNativeMaterial): FrameLayout.LayoutParams {
        // Portrait media is fixed at 240dp high with width following its ratio, for example
        // 720x1280 at 3x density gives 720px high and 405px wide.
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        val h: Int = nativeMaterial.mainImageHeight
        val w: Int = nativeMaterial.mainImageWidth
        val preHeight: Int = DensityUtil.dip2px(context, 240f)
        // Landscape, square or unknown images get a fixed 135x240dp box.
        if (w > 0 && h > 0 && h > w) {
            layoutParams.width = w * preHeight / h
            layoutParams.height = preHeight
        } else {
            layoutParams.width = DensityUtil.dip2px(context, 135f)
            layoutParams.height = DensityUtil.dip2px(context, 240f)
        }
        return layoutParams
    }

    /**
     * Gives each of the three image slots a third of the screen width after 68dp of margins, all
     * sized from the main image dimensions.
     */
    private fun calculateSizeMultipleImg(nativeMaterial: ATNativeMaterial): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        val h: Int = nativeMaterial.mainImageHeight
        val w: Int = nativeMaterial.mainImageWidth
        // Example: (1080 - 204) / 3 = 292px per slot at 3x density; a 1280x720 main image makes
        // each slot 292*720/1280 = 164px high.
        val mWith: Int =
            (DensityUtil.screenWidth(context) - DensityUtil.dip2px(context, 68f)) / 3
        if (w > 0 && h > 0) {
            // Any positive size keeps its ratio here, portrait included, unlike the other sizing
            // methods.
            val adHeight = mWith * h / w
            layoutParams.width = mWith
            layoutParams.height = adHeight
        } else {
            // 按照宽的 3/2 算
            layoutParams.width = DensityUtil.dip2px(context, 102f)
            layoutParams.height = DensityUtil.dip2px(context, 68f)
        }
        return layoutParams
    }

    /**
     * 插屏广告view  依然宽充满，高度约束
     */
    private fun calculateSizeInterstitial(nativeMaterial: ATNativeMaterial): FrameLayout.LayoutParams {
        // Besides sizing, this records adOrientation for callers, using video dimensions when the
        // main image size is missing.
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        var h: Int = nativeMaterial.mainImageHeight
        var w: Int = nativeMaterial.mainImageWidth
        // Either dimension being zero or negative switches both to the video's values, which may
        // also be zero.
        if (w <= 0 || h <= 0) {
            h = nativeMaterial.videoHeight
            w = nativeMaterial.videoWidth
        }
        if (w > 0 && h > 0) {
            // A portrait ad sets Vertical here, and a wider ad sets Horizontal.
            if (w < h) {
                adOrientation = AdOrientation.Vertical
            } else {
                adOrientation = AdOrientation.Horizontal
            }
        }

        // Width is the screen minus 48dp, with height capped at 400dp.
        val mWith: Int = DensityUtil.screenWidth(context) - DensityUtil.dip2px(context, 48f)
        val preHeight: Int = DensityUtil.dip2px(context, 400f)
        if (w > 0 && h > 0) {
            var adHeight = mWith * h / w
            var adWidth = mWith
            // Example at 3x density: mWith 936, cap 1200px; a 720x1280 ad would be 1664px high, so
            // it shrinks to 1200px high and 1200*720/1280 = 675px wide.
            if (adHeight > preHeight) {
                adWidth = preHeight * w / h
                adHeight = preHeight
            }
            layoutParams.width = adWidth
            layoutParams.height = adHeight
        } else {
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = preHeight
        }
        return layoutParams
    }

    /**
     * 开屏
     */
    private fun calculateSizeSplash(nativeMaterial: ATNativeMaterial): FrameLayout.LayoutParams {
        // Portrait splash media fills the screen; anything else spans the screen minus 20dp at its
        // own ratio.
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        var h: Int = nativeMaterial.mainImageHeight
        var w: Int = nativeMaterial.mainImageWidth
        // 部分平台取得尺寸有问题,需视频的宽高补充
        if (w <= 0 || h <= 0) {
            h = nativeMaterial.videoHeight
            w = nativeMaterial.videoWidth
        }
        // Square sizes fall to the horizontal branch because h must strictly exceed w here.
        if (w > 0 && h > 0 && h > w) {
            //竖图
            val mWith: Int = DensityUtil.screenWidth(context)
            // 设置竖图全屏
            adOrientation = AdOrientation.Vertical
            layoutParams.width = mWith
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
        } else {

            // Example: on a 1080px screen at 3x density mWith is 1020, so a 1280x720 ad gets
            // 1020*720/1280 = 573px high; a zero width leaves both sizes as wrap content.
            val mWith: Int = DensityUtil.screenWidth(context) - DensityUtil.dip2px(context, 20f)
            adOrientation = AdOrientation.Horizontal
            // 尺寸未知时保持自适应
            if (w > 0) {
                val adHeight = mWith * h / w
                val adWidth = mWith
                layoutParams.width = adWidth
                layoutParams.height = adHeight
            }
        }
        return layoutParams
    }

    /**
     * Puts the ad's media into the layout's mediaArea, preferring the SDK media view over a plain
     * main image.
     */
    private fun handleAdMedia (
        mBinding: ViewBinding,
        nativeMaterial: ATNativeMaterial
    ) {
        var layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // The sizing rule follows the binding's concrete type; other bindings keep wrap content
        // for both sizes.
        if (mBinding is ItemAnythinkHorizontalBigBinding) {
            layoutParams = calculateSizeHorizontalBig(nativeMaterial)
        } else if (mBinding is ItemAnythinkHorizontalSmallBinding) {
            layoutParams = calculateSizeHorizontalSmall(nativeMaterial)
        } else if (mBinding is ItemAnythinkVerticalBinding) {
            layoutParams = calculateSizeVertical(nativeMaterial)
        } else if (mBinding is ItemAnythinkInterstitialBinding) {
            layoutParams = calculateSizeInterstitial(nativeMaterial)
        } else if (mBinding is ItemAnythinkHorizontalSplashBinding || mBinding is ItemAnythinkVerticalSplashBinding) {
            layoutParams = calculateSizeSplash(nativeMaterial)
        }
        // Each variant layout used with this method must contain a FrameLayout with this id.
        val mediaArea = mBinding.root.findViewById<FrameLayout>(R.id.mediaArea)
        // Hidden until one of the branches below actually adds media.
        mediaArea.visibility = GONE
        // adview
        val videoView = nativeMaterial.getAdMediaView(mediaArea)
        // A non-null media view from the SDK takes priority over the main image URL.
        if (videoView != null) {
            // 将view添加进container
            mediaArea.removeAllViews()
            // Android throws when adding a view that still has a parent, so it is detached from
            // any earlier container first.
            if (videoView.parent != null) {
                (videoView.parent as ViewGroup).removeView(videoView)
            }
            videoView.layoutParams = layoutParams
            mediaArea.addView(videoView)
            nativeInfo.setMainImageView(mediaArea)
            // The media view itself is clickable here, whereas the image branch registers the
            // whole mediaArea.
            clickListView.add(videoView)
            mediaArea.visibility = VISIBLE
        } else if (!TextUtils.isEmpty(nativeMaterial.mainImageUrl)) {
            mediaArea.removeAllViews()
            val nativeImageView = ATNativeImageView(context)
            nativeImageView.setImage(nativeMaterial.mainImageUrl)
            nativeImageView.scaleType = ImageView.ScaleType.FIT_XY
            nativeImageView.layoutParams = layoutParams
            mediaArea.addView(nativeImageView, layoutParams)
            nativeInfo.setMainImageView(mediaArea)
            // In the image branch the whole mediaArea becomes clickable, not just the image view.
            clickListView.add(mediaArea)
            mediaArea.visibility = VISIBLE
        } else {
            // With neither a media view nor a main image URL, the area stays empty and hidden.
            mediaArea.removeAllViews()
            mediaArea.visibility = GONE
        }
    }

    /**
     * Fills the three fixed image slots of the multi-image layout; any other binding is ignored.
     */
    private fun handleMultipleMedia(
        mBinding: ViewBinding,
        nativeMaterial: ATNativeMaterial
    ) {
        if (mBinding !is ItemAnythinkMultipleImgBinding) {
            return
        }
        val multipleImgBinding = mBinding

        var ivArray = ArrayList<View>()
        // Reads the slots from the container's multi-image binding, which is the same object the
        // dispatcher passes in.
        binding.multipleImgView.coverImg1.visibility = GONE
        binding.multipleImgView.coverImg2.visibility = GONE
        binding.multipleImgView.coverImg3.visibility = GONE

        ivArray.add(binding.multipleImgView.coverImg1)
        ivArray.add(binding.multipleImgView.coverImg2)
        ivArray.add(binding.multipleImgView.coverImg3);

        // Get the image URL list.
        val imageUrlList =  nativeMaterial.getImageUrlList();
        // Safe only because the feed dispatcher reaches this path with a non-empty list.
        val defaultUrl = imageUrlList[0];

        for((index, view) in ivArray.withIndex()) {
            val imageView = view as ATNativeImageView
            // Every slot gets the same size, computed from the main image dimensions rather than
            // each image's own.
            val imgLayout = calculateSizeMultipleImg(nativeMaterial)
            imageView.layoutParams = imgLayout
            // A list shorter than three repeats the first URL; with two URLs, the third slot shows
            // the first image.
            if (index >= imageUrlList.size) {
                imageView.setImage(defaultUrl)
            } else {
                imageView.setImage(imageUrlList[index])
            }
            clickListView.add(imageView)
            imageView.visibility = VISIBLE

        }

        // The layout's mediaArea is registered as the main image view, while the three slots go
        // into clickListView.
        nativeInfo.setMainImageView(multipleImgBinding.mediaArea)
    }

    /**
     * Shows the SDK icon view if present, else loads the icon URL, else hides the icon area.
     */
    private fun handleAdIcon(mBinding: ViewBinding, nativeMaterial: ATNativeMaterial) {

        val iconLayout = mBinding.root.findViewById<FrameLayout>(R.id.iconArea)
        val adIconView = nativeMaterial.adIconView;
        val iconImageUrl = nativeMaterial.iconImageUrl;
        iconLayout.removeAllViews()
        // Here the whole icon area is registered as the icon and made clickable; the URL branch
        // registers only the image view.
        if (nativeMaterial.adIconView != null) {
            iconLayout.addView(adIconView);
            nativeInfo.setIconView(iconLayout);
            clickListView.add(iconLayout);
            iconLayout.visibility = View.VISIBLE;
        } else if (!TextUtils.isEmpty(iconImageUrl)) {
            val iconImg = ATNativeImageView(context)
            iconLayout.addView(iconImg)
            iconImg.setImage(iconImageUrl)
            nativeInfo.setIconView(iconImg)
            clickListView.add(iconImg)
            iconLayout.visibility = VISIBLE

        } else {
            iconLayout.visibility = GONE
        }
    }

    /**
     * Uses the title, or the description when the title is empty; if both are empty the text view
     * keeps its previous text and is not registered.
     */
    private fun handleTitle(mBinding: ViewBinding, nativeMaterial: ATNativeMaterial) {
        val headTx = mBinding.root.findViewById<TextView>(R.id.titleTx)
        var titleTxStr = nativeMaterial.title;
        if (TextUtils.isEmpty(titleTxStr)) {
            titleTxStr = nativeMaterial.descriptionText;
        }
        if (!TextUtils.isEmpty(titleTxStr)) {
            nativeInfo.setTitleView(headTx);
            clickListView.add(headTx);
            headTx.text = titleTxStr
        }
    }

    /**
     * Mirrors handleTitle: the description falls back to the title, so an ad with only one of them
     * shows it in both views.
     */
    private fun handleDesc(mBinding: ViewBinding, nativeMaterial: ATNativeMaterial) {
        val descTx = mBinding.root.findViewById<TextView>(R.id.descTx)
        var descTxStr = nativeMaterial.descriptionText;
        if (TextUtils.isEmpty(descTxStr)) {
            descTxStr = nativeMaterial.title;
        }
        if(!TextUtils.isEmpty(descTxStr)){
            nativeInfo.setDescView(descTx);
            clickListView.add(descTx);
            descTx.text = descTxStr;
        }
    }

    /**
     * Logo sources in priority order: the SDK logo view, the logo bitmap, then the ad-choice icon
     * URL; with none of these the area is hidden.
     */
    private fun handleAdLogo(mBinding: ViewBinding, nativeMaterial: ATNativeMaterial) {

        val adChoiceLayout = mBinding.root.findViewById<FrameLayout>(R.id.logoArea)
        val adLogoView = nativeMaterial.adLogoView
        if (adLogoView != null) {
            adChoiceLayout.removeAllViews()
            adChoiceLayout.addView(adLogoView)
            clickListView.add(adChoiceLayout)
            // The SDK logo view branch only adds the area to clickListView and does not call
            // setAdLogoView.
            adChoiceLayout.visibility = visibility
        } else {
            if (nativeMaterial.adLogo != null) {
                val adLogoImageView = ATNativeImageView(context);
                adLogoImageView.setImageBitmap(nativeMaterial.getAdLogo());
                adChoiceLayout.removeAllViews()
                adChoiceLayout.addView(adLogoImageView)
                nativeInfo.setAdLogoView(adLogoImageView)
                clickListView.add(adLogoImageView)
                adChoiceLayout.visibility = visibility
            } else if (!TextUtils.isEmpty(nativeMaterial.adChoiceIconUrl)) {
                val adLogoImageView = ATNativeImageView(context);
                adLogoImageView.setImage(nativeMaterial.adChoiceIconUrl)
                adChoiceLayout.removeAllViews();
                adChoiceLayout.addView(adLogoImageView)
                nativeInfo.setAdLogoView(adLogoImageView)
                clickListView.add(adLogoImageView)
                adChoiceLayout.visibility = visibility
            } else {
                adChoiceLayout.visibility = GONE
            }
        }

    }

    /**
     * Always fills and registers the source label, using a fixed label when the material gives no
     * source.
     */
    private fun handleAdFrom(mBinding: ViewBinding, nativeMaterial: ATNativeMaterial) {

        val adFromTextView = mBinding.root.findViewById<TextView>(R.id.adFrom)
        val adFromtxt: String = if (!TextUtils.isEmpty(nativeMaterial.adFrom)) {
            nativeMaterial.adFrom
        } else {
            "广告"
        }
        adFromTextView.text = adFromtxt
        clickListView.add(adFromTextView)
        nativeInfo.setAdFromView(adFromTextView)
    }

    /**
     * Registers which view closes the ad: feed ads use the container's shared close button, other
     * types use closeImg inside the variant layout.
     */
    private fun handleAdClose( mBinding: ViewBinding) {
        if (adType == AdType.Feed) {
            nativeInfo.setCloseView(binding.closeBtn)
        } else {
            var adCloseView = mBinding.root.findViewById<ImageView>(R.id.closeImg)
            nativeInfo.setCloseView(adCloseView)
        }

    }

    /**
     * 下载广告相关信息展示
     */
    private fun handlerDownloadInfo( mBinding: ViewBinding,  nativeMaterial: ATNativeMaterial) {
        // Each splash layout must contain all five of these views.
        var appInfoView = mBinding.root.findViewById<View>(R.id.appInfoView)
        var appNameTx = mBinding.root.findViewById<TextView>(R.id.appNameTx)
        var appVersionTx = mBinding.root.findViewById<TextView>(R.id.appVersionTx)
        var appPermissionTx = mBinding.root.findViewById<TextView>(R.id.appPermissionTx)
        var appPrivacyTx = mBinding.root.findViewById<TextView>(R.id.appPolicyTx)
        // Underlines the permission and privacy links whether or not app info is present.
        appPermissionTx.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        appPrivacyTx.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        appInfoView.visibility = GONE;

        val adAppInfo: ATAdAppInfo? = nativeMaterial.adAppInfo;
        // The block stays hidden unless the material carries app info; each field fills only when
        // it is non-empty, otherwise it keeps its layout text.
        if (adAppInfo != null) {
            appInfoView.visibility = VISIBLE;
            if (!TextUtils.isEmpty(adAppInfo.appName)) {
                appNameTx.text = "名称:" + adAppInfo.appName;
            }

            if (!TextUtils.isEmpty(adAppInfo.appVersion)) {
                appVersionTx.text = "版本:" + adAppInfo.appVersion;
            }

            if (!TextUtils.isEmpty(adAppInfo.appPrivacyUrl)) {
                setOpenUrlClickListener(appPrivacyTx, adAppInfo.appPrivacyUrl);
            }

            if (!TextUtils.isEmpty(adAppInfo.appPermissonUrl)) {
                setOpenUrlClickListener(appPermissionTx, adAppInfo.appPermissonUrl);
            }
        }
    }


    /**
     * Returns false only when the material has no main image URL, no media view and no image list,
     * and then logs a refusal event.
     */
    private fun validateAd(mBinding:  ViewBinding, nativeMaterial: ATNativeMaterial) : Boolean {

        var result = true
        // 没有可展示的素材时拒绝渲染并上报
        try {
            val mediaArea = mBinding.root.findViewById<FrameLayout>(R.id.mediaArea)
            val adMediaView = nativeMaterial.getAdMediaView(mediaArea)
            val mainImageUrl = nativeMaterial.mainImageUrl
            val imageUrlList  = nativeMaterial.imageUrlList
            // A single usable source among the three is enough to pass.
            if (TextUtils.isEmpty(mainImageUrl) && null==adMediaView && (imageUrlList == null || imageUrlList.isEmpty())) {
                result = false
            }
            if (result) {
                return result
            }
        } catch (throwable: Throwable) {
            return true
        }
        // Reached only when result is false; a failing statistics call still returns false.
        try {
            FWStatisticsManager.getInstance().onClickEvent(
                context,
                "ad_refuse_render_flow"
            )
            return result
        } catch (throwable: Throwable) {
            return result
        }
    }

    /**
     * Opens the URL with the system's ACTION_VIEW handler when the view is tapped.
     */
    private fun setOpenUrlClickListener(view: View, url: String) {
        view.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // NEW_TASK is required when starting an activity from a context that may not be an
                // activity; CLEAR_TASK clears the task the viewer opens in.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            } catch (throwable: Throwable) {
                Logger.e(TAG, throwable.message.toString())
            }
        }
    }

    /**
     * Clickable views collected during one render; cleared at the start of each initData pass and
     * handed to the SDK by prepareAd.
     */
    private val clickListView = ArrayList<View>()

    /**
     *  点击区域为全落地页　或者　整个View
     */
    fun prepareAd(mBinding: ViewBinding) {
        // Full-click mode adds the variant's root on top of the parts already collected.
        if (isFullClick) {
            clickListView.add(mBinding.root)
        } else {
            // 插屏广告的点击区域：内容区域不包括关闭按钮
            if (mBinding is ItemAnythinkInterstitialBinding) {
                // When the variant lacks these ids, nothing extra is added, so only the parts
                // registered earlier stay clickable.
                var contentLayout = mBinding.root.findViewById<View>(R.id.contentLayout)
                if(contentLayout != null) {
                    clickListView.add(contentLayout)
                }
            } else if (mBinding is ItemAnythinkHorizontalSplashBinding || mBinding is ItemAnythinkVerticalSplashBinding) {
                var bottomSplashLayout = mBinding.root.findViewById<View>(R.id.bottomView)
                if (bottomSplashLayout != null) {
                    clickListView.add(bottomSplashLayout)
                }
            } else {
                clickListView.add(mBinding.root)
            }
        }

        // Assigns the live list, so it must be complete before prepare is called below.
        nativeInfo.clickViewList = clickListView

        // The container is set before prepare, which receives the click and part views gathered in
        // nativeInfo.
        ad?.renderAdContainer(this, mBinding.root)
        // The ad-choice view gets a 0x0 size shifted up by 50dp.
        nativeInfo.choiceViewLayoutParams = FrameLayout.LayoutParams(0, 0)
        nativeInfo.choiceViewLayoutParams.topMargin = DensityUtil.dip2px(context, -50f)
        ad?.prepare(this, nativeInfo)
        // Only feed ads get the VIP replacement on close; interstitials may instead get a resized
        // close button.
        if (adType == AdType.Feed) {
            handleVipClose(mBinding)
        }
        handleClickArea(mBinding)
    }

    /**
     * Shrinks the interstitial close button when AdManager's interval check passes, and does
     * nothing for other layouts.
     */
    private fun handleClickArea(mBinding: ViewBinding) {
        if (mBinding !is ItemAnythinkInterstitialBinding) {
            return
        }
        var closeBtn = mBinding.root.findViewById<ImageView>(R.id.closeImg)
        val lp = closeBtn.layoutParams
        if (AdManager.getInstance().checkClickInterval(AdManager.ADType.INTERSTITIAL, clickInterval)) {
            // Example: 26dp at 3x density is 78px, times a clickArea of 0.8 gives 62px square.
            val btnSize = DensityUtil.dip2px(context, 26f) * clickArea;
            if (btnSize > 0) {
                lp.width = btnSize.toInt();
                lp.height = lp.width;
                closeBtn.layoutParams = lp;
            }
        }
    }



    /**
     * 信息流广告关闭时展示vip弹窗
     */
    private fun handleVipClose(mBinding: ViewBinding ) {
        // Sets the click handler of the layout's closeImg; the close view registered with the SDK
        // for feed ads is the container's closeBtn instead.
        var closeBtn = mBinding.root.findViewById<ImageView>(R.id.closeImg)
        closeBtn.setOnClickListener {
            // Works only once per render: after the panel is shown, later clicks do nothing until
            // initData hides it again.
            if (binding.vipBigView.visibility == GONE) {
                if (isSmall) {
                    binding.titleImg.visibility = GONE
                } else {
                    binding.titleImg.visibility = VISIBLE
                }
                // Height is read before hiding the layout, so the VIP panel can take the ad's
                // place at the same height; a zero height keeps the panel's own layout height.
                var h = mBinding.root.height
                mBinding.root.visibility = GONE
                if (h > 0) {
                    val layoutParams = binding.vipBigView.layoutParams
                    layoutParams.height = h;
                    binding.vipBigView.layoutParams = layoutParams
                }
                binding.vipBigView.visibility = VISIBLE
            }
        }
        // The VIP button logs a click event and opens the feed activity.
        var vipBtn = binding.vipBtn
        vipBtn.setOnClickListener {
            FWStatisticsManager.getInstance()
                .onClickEvent(context, "card_vip_click")
            FrogFeedActivity.startFeed(context)
        }

    }




    /**
     * Implemented by callers that need to know when interstitial or splash material could not be
     * rendered.
     */
    interface OnRefuseRenderListener {
        /**
         * 拒渲染
         */
        fun refuse()
    }
}
