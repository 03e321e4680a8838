/*
 * Shows recommended fishing places as a swiping banner inside a home card. Each constructor
 * inflates the layout, connects the banner to an adapter built on bannerList, and makes the card
 * itself clickable. Later, setData refills bannerList from a FishingPlaceRecommendModel and passes
 * it to the banner. A click on the card opens the first place for the current city.
 */
package com.zallarel.weather.fishing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.FishingPlaceRecommendCardBinding
import com.zallarel.weather.fishing.place.FishingPlaceActivity
import com.zallarel.weather.fishing.place.FishingPlaceModel
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator

class FishingPlaceRecommendCard : BaseCardView {

    private val fishingPlaceRecommendCardBinding: FishingPlaceRecommendCardBinding
    private var fishingPlaceRecommendAdapter: FishingPlaceRecommendAdapter? = null
    /**
     * The list is handed to the adapter at creation and is cleared and refilled by setData; the
     * card's click handler reads its first entry.
     */
    private var bannerList = mutableListOf<FishingPlaceModel>()
    /**
     * This value is computed from the screen width during property initialisation, which Kotlin
     * runs before any constructor body, so it is ready when initBanner reads it. On a 1080px
     * screen at density 3, the result is (1080 − 144) × 0.43 / 1.4 ≈ 287.5.
     */
    private val indicatorMarinTop: Double =
        (DensityUtil.screenWidth(context) - DensityUtil.dip2px(context, 48f)) * 0.43 / 1.4


    /**
     * The three constructors run identical setup, so the binding val is assigned in each of them.
     */
    constructor(context: Context) : super(context) {
        fishingPlaceRecommendCardBinding = FishingPlaceRecommendCardBinding
            .inflate(LayoutInflater.from(context), this, true)
        initBanner()
        setOnClickListener {
            // The click is ignored until setData has supplied at least one place, and also when no
            // current city is set. Otherwise the first place opens, with a null id sent as 0.
            if (bannerList.isEmpty()) return@setOnClickListener
            val city = FavoriteCityViewModel.getCurrentCity() ?: return@setOnClickListener
            FWStatisticsManager.getInstance().onClickEvent(context,"pond_click","1")
            val firstBanner = bannerList.first()
            FishingPlaceActivity.start(
                context,
                firstBanner.id ?: 0,
                city.cityId.toString(),
                city.latitude,
                city.longitude,
                city.isLocation
            )
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        fishingPlaceRecommendCardBinding = FishingPlaceRecommendCardBinding
            .inflate(LayoutInflater.from(context), this, true)
        initBanner()
        setOnClickListener {
            if (bannerList.isEmpty()) return@setOnClickListener
            val city = FavoriteCityViewModel.getCurrentCity() ?: return@setOnClickListener
            FWStatisticsManager.getInstance().onClickEvent(context,"pond_click","1")
            val firstBanner = bannerList.first()
            FishingPlaceActivity.start(
                context,
                firstBanner.id ?: 0,
                city.cityId.toString(),
                city.latitude,
                city.longitude,
                city.isLocation
            )
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        fishingPlaceRecommendCardBinding = FishingPlaceRecommendCardBinding
            .inflate(LayoutInflater.from(context), this, true)
        initBanner()
        setOnClickListener {
            if (bannerList.isEmpty()) return@setOnClickListener
            val city = FavoriteCityViewModel.getCurrentCity() ?: return@setOnClickListener
            FWStatisticsManager.getInstance().onClickEvent(context,"pond_click","1")
            val firstBanner = bannerList.first()
            FishingPlaceActivity.start(
                context,
                firstBanner.id ?: 0,
                city.cityId.toString(),
                city.latitude,
                city.longitude,
                city.isLocation
            )
        }
    }

    private fun initBanner() {
        fishingPlaceRecommendAdapter = FishingPlaceRecommendAdapter(bannerList)
        fishingPlaceRecommendCardBinding.banner.apply {
            setAdapter(fishingPlaceRecommendAdapter)
            setIndicator(CircleIndicator(context), true) // 添加指示器
            // The indicator sits below the computed offset plus 16dp; in the 1080px example that
            // is 287 + 48 = 335px from the top.
            setIndicatorMargins(
                IndicatorConfig.Margins(
                    0,
                    (indicatorMarinTop.toInt()) + DensityUtil.dip2px(context, 16f),
                    0,
                    0
                )
            )
        }
    }

    override fun setData(data: BaseCardModel) {
        super.setData(data)
        // Another model type or a null placeList leaves the current banner untouched, while an
        // empty list clears it.
        if (data !is FishingPlaceRecommendModel) return
        val list = data.placeList ?: return
        bannerList.clear()
        bannerList.addAll(list)
        // The banner is given the list again after the in-place refill so that it picks up the new
        // entries.
        fishingPlaceRecommendCardBinding.banner.setDatas(bannerList)
    }

}
