/*
 * Card view that loads and shows a native feed ad for a BannerAdCardModel. setData binds a new
 * model, records it with AdManager and loads at once, setting forceRefresh so the attach that
 * follows skips its own load. Later attaches ask AdManager.checkFeedAd whether to load again. A
 * load goes through FFAdHelper only when the first config's platform is 1, and the ad then appears
 * either rendered in atAdContainer or self-rendered in selfRenderView. Closing the ad is reported
 * to AdManager under the card's id.
 */
package com.zallarel.weather.ad

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import com.anythink.nativead.api.NativeAd
import com.zallarel.ffad.FFAdHelper
import com.zallarel.ffad.base.AdModel
import com.zallarel.ffad.nativeAd.NativeAdListener
import com.zallarel.ffad.nativeAd.NativeAdModel
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.NativeAdExpressBinding
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.weather.utils.Logger

class BannerAdCardView : BaseCardView {
    /**
     * The log tag is AdManager's simple class name, so this view's messages share AdManager's tag.
     */
    val TAG = AdManager::class.java.simpleName
    val binding: NativeAdExpressBinding
    var cardModel: BannerAdCardModel? = null

    // Set by setData so the following attach does not load the ad a second time
    var forceRefresh = false

    constructor(context: Context) : super(context) {
        binding = NativeAdExpressBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = NativeAdExpressBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only the attach right after setData is skipped, because forceRefresh is cleared below
        // whether or not a load ran.
        if (!forceRefresh) {
            cardModel?.let {
                it.adConfig?.let { adConfigArr ->
                    if (adConfigArr.isNotEmpty()) {
                        // The first config's adId and the card id are passed, and only the pair's
                        // first value decides whether to load.
                        val pair = AdManager.getInstance().checkFeedAd(adConfigArr[0].adId, it.id)
                        if (pair.first) {
                            loadFeedAd()
                            Logger.i(TAG, "startToLoadAd")
                        }
                    }
                }
            }
        }

        forceRefresh = false
    }

    override fun setData(data: BaseCardModel) {
        Logger.i(TAG, "setData")
        // A model equal to the current one is ignored, and a model with a null or empty adConfig
        // leaves the current card bound.
        if (data is BannerAdCardModel && data != cardModel) {
            data.adConfig?.let {
                if (it.isNotEmpty()) {
                    Logger.i(TAG, "--->setData: ${data.id}")
                    forceRefresh = true

                    this.cardModel = data
                    AdManager.getInstance().addFeedAdRecord(data.id)

                    // Both containers are hidden before loading so a previous card's ad doesn't
                    // linger, and the success or self-render callback makes the matching one
                    // visible.
                    binding.atAdContainer.visibility = GONE
                    binding.selfRenderView.visibility = GONE
                    loadFeedAd()
                }
            }
        }
    }

    fun loadFeedAd() {
        cardModel?.let { cardModel ->
            cardModel.adConfig?.let {
                if (it.isNotEmpty()) {
                    // A view whose homeTag names a home page other than
                    // HomeActivity.CURRENT_HOME_TAG doesn't load, while an empty homeTag always
                    // passes.
                    if (!TextUtils.isEmpty(homeTag) && !TextUtils.equals(homeTag, HomeActivity.CURRENT_HOME_TAG)) {
                        return
                    }
                    val config = AdManager.getInstance().getConfigById(cardModel.adConfig!![0].adId)
                    // A null config or any platform other than 1 loads nothing.
                    if (config?.adPlatform == 1) {
                        loadATAd(config)
                    }
                }
            }
        }
    }

    fun loadATAd(config: AdModel?) {
        // The non-null assertion holds on the path from loadFeedAd, since the adPlatform check
        // there excludes a null config.
        FFAdHelper.getInstance(context).loadNativeAd(context, config!!, false, object : NativeAdListener {
            override fun onAdLoadSuccess(model: NativeAdModel) {
                binding.atAdContainer.visibility = VISIBLE
                model.nativeAd?.renderAdContainer(binding.atAdContainer, null)
                model.nativeAd?.prepare(binding.atAdContainer, null)
                Logger.e(TAG, "onAdLoadSuccess")
            }

            override fun onAdSelfRender(ad: NativeAd) {
                binding.selfRenderView.setData(ad)
                binding.selfRenderView.visibility = VISIBLE
                Logger.e(TAG, "onAdSelfRender")
            }

            override fun onAdLoadFail() {
            }

            override fun onAdClose() {
                Logger.i(TAG, "--->on AD close")
                // The close is recorded under the card id, and only selfRenderView is hidden here,
                // so atAdContainer keeps its visibility.
                AdManager.getInstance().markCloseFeedAd(cardModel!!.id)
                binding.selfRenderView.visibility = GONE
            }

            override fun onAdClick() {
            }

        })
    }
}
