/*
 * Shows a commute card built from a CommuteModel, in one of two states. With no commute result it
 * shows an empty prompt. With a result it shows the recommended mode, cost, start and end places
 * and times, optional tips, and a navigation button. setData rebinds the click listeners on each
 * call, so they always open the settings screen with whatever result was last bound. The
 * navigation button opens a popup for choosing among three map apps. The chosen app is logged and
 * routed to MapUtilV2, with a travel-mode string from convertType2MapMode. The only state the card
 * keeps is the inflated binding; the listener lambdas capture each result.
 */
package com.zallarel.weather.commute.card

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.lxj.xpopup.XPopup
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.commute.activity.CommuteSettingActivity
import com.zallarel.weather.commute.model.CommuteModel
import com.zallarel.weather.commute.model.CommuteSettingResult
import com.zallarel.weather.databinding.CardCommuteDetailBinding
import com.zallarel.weather.fishing.place.MapRoutePopup
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.utils.MapUtilV2
import com.zallarel.weather.weather.utils.DateUtil

/**
 * Card view whose content is driven entirely by setData; the constructors only inflate the layout
 * and wire a default settings link.
 */
class CommuteDetailCard : BaseCardView {
    /**
     * Inflates the layout attached to this view; until setData runs, the settings text starts
     * CommuteSettingActivity through a plain Intent with no extras.
     */
    constructor(context: Context) : super(context) {
        binding = CardCommuteDetailBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvCommuteSetting.setOnClickListener { context.startActivity(Intent(context, CommuteSettingActivity::class.java)) }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding = CardCommuteDetailBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvCommuteSetting.setOnClickListener { context.startActivity(Intent(context, CommuteSettingActivity::class.java)) }
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        binding = CardCommuteDetailBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvCommuteSetting.setOnClickListener { context.startActivity(Intent(context, CommuteSettingActivity::class.java)) }
    }

    /**
     * Assigned in every constructor, so it is always non-null once construction finishes, even
     * though it is declared after them.
     */
    val binding: CardCommuteDetailBinding

    override fun setData(data: BaseCardModel) {
        super.setData(data)
        // Other card models are passed to the base class but leave this card's views untouched.
        if (data !is CommuteModel) return
        // A null commute resets the card to its empty state: texts are cleared, the time rows,
        // tips and navigation icon are hidden, and the visible views open settings without a
        // result.
        val commuteSettingResult = data.commute ?: run {
            //初始状态
            binding.tvRecommendMode.text = "呱呱推荐添加地址"
            binding.tvCostTime.text = ""
            binding.tvCostTime.visibility = View.GONE
            binding.tvStartPoi.text = ""
            binding.tvRecommendStartTime.text = ""
            binding.tvRecommendStartTime.visibility = View.GONE
            binding.tvEndPoi.text = ""
            binding.tvRecommendEndTime.text = ""
            binding.tvRecommendEndTime.visibility = View.GONE
            binding.llTipContainer.visibility = View.GONE
            binding.ivCommuteNavigation.visibility = View.GONE
            binding.ivHome.setOnClickListener { CommuteSettingActivity.startCommuteSetting(context) }
            binding.ivCompany.setOnClickListener { CommuteSettingActivity.startCommuteSetting(context) }
            binding.tvCommuteSetting.setOnClickListener { CommuteSettingActivity.startCommuteSetting(context) }
            binding.tvRecommendMode.setOnClickListener { CommuteSettingActivity.startCommuteSetting(context) }
            binding.tvStartPoi.setOnClickListener { CommuteSettingActivity.startCommuteSetting(context) }
            binding.tvEndPoi.setOnClickListener { CommuteSettingActivity.startCommuteSetting(context) }
            return
        }
        // A null or zero duration both show the "no suitable route" message and hide the cost. Any
        // other value shows the recommendation text plus a mode label; with a null type the suffix
        // is empty, so only the prefix shows.
        commuteSettingResult.duration?.let {
            if (it != 0L) {
                binding.tvRecommendMode.text =
                    "呱呱推荐${commuteSettingResult.type?.let { it -> CommuteSettingResult.convertType2String(it) } ?: ""}"
                binding.tvCostTime.text = DateUtil.commuteCost(commuteSettingResult.duration)
                binding.tvCostTime.visibility = View.VISIBLE
            } else {
                binding.tvRecommendMode.text = "暂无合适通勤路线，请稍后再试"
                binding.tvCostTime.visibility = View.GONE
            }
        } ?: run {
            binding.tvRecommendMode.text = "暂无合适通勤路线，请稍后再试"
            binding.tvCostTime.visibility = View.GONE
        }

        binding.tvStartPoi.text = commuteSettingResult.originPoi
        // Unqualified VISIBLE is the constant inherited from View, the same value as View.VISIBLE
        // used on the other lines.
        binding.tvRecommendStartTime.visibility = VISIBLE
        binding.tvEndPoi.text = commuteSettingResult.destinationPoi
        binding.tvRecommendEndTime.visibility = View.VISIBLE
        // revers selects which pair of times is shown. When true, the row shows
        // expectDepartureTime with estimateArrivalTime. When false, it shows
        // suggestedDepartureTime with expectArrivalTime. Both pairs are formatted by
        // DateUtil.commuteDate.
        if (commuteSettingResult.revers) {
            binding.tvRecommendStartTime.text =
                "出发时间:${DateUtil.commuteDate(commuteSettingResult.expectDepartureTime)}"
            binding.tvRecommendEndTime.text =
                "预计${DateUtil.commuteDate(commuteSettingResult.estimateArrivalTime)}到达"
        } else {
            binding.tvRecommendStartTime.text =
                "建议${DateUtil.commuteDate(commuteSettingResult.suggestedDepartureTime)}出发"
            binding.tvRecommendEndTime.text =
                "到达时间：${DateUtil.commuteDate(commuteSettingResult.expectArrivalTime)}"
        }

        // Null and empty tips both hide the whole tip container, so tvCommuteNotice is only
        // written when there is text to show.
        if (commuteSettingResult.tips.isNullOrEmpty()) {
            binding.llTipContainer.visibility = View.GONE
        } else {
            binding.llTipContainer.visibility = View.VISIBLE
            binding.tvCommuteNotice.text = "${commuteSettingResult.tips}"
        }


        // The navigation icon appears only when a result exists; the lambda captures this call's
        // result, so the next setData call replaces it.
        binding.ivCommuteNavigation.visibility = View.VISIBLE
        binding.ivCommuteNavigation.setOnClickListener {
            showMapPopUp(
                context,
                commuteSettingResult
            )
        }

        // Each of these listeners passes the current result, so the settings screen opens with the
        // existing addresses. This also overrides the empty-state listeners set by an earlier
        // call.
        binding.ivHome.setOnClickListener { CommuteSettingActivity.startCommuteSetting(context, commuteSettingResult) }
        binding.ivCompany.setOnClickListener { CommuteSettingActivity.startCommuteSetting(context, commuteSettingResult) }
        binding.tvCommuteSetting.setOnClickListener { CommuteSettingActivity.startCommuteSetting(context, commuteSettingResult) }
        binding.tvRecommendMode.setOnClickListener { CommuteSettingActivity.startCommuteSetting(context, commuteSettingResult) }
        binding.tvCostTime.setOnClickListener { CommuteSettingActivity.startCommuteSetting(context, commuteSettingResult) }
        binding.tvStartPoi.setOnClickListener { CommuteSettingActivity.startCommuteSetting(context, commuteSettingResult) }
        binding.tvRecommendStartTime.setOnClickListener { CommuteSettingActivity.startCommuteSetting(context, commuteSettingResult) }
        binding.tvEndPoi.setOnClickListener { CommuteSettingActivity.startCommuteSetting(context, commuteSettingResult) }
        binding.tvRecommendEndTime.setOnClickListener { CommuteSettingActivity.startCommuteSetting(context, commuteSettingResult) }
    }


    /**
     * Logs the navigation click, then shows a MapRoutePopup whose maximum width is the screen
     * width; the callback launches the chosen map app with this result's route.
     */
    fun showMapPopUp(
        context: Context,
        commuteSettingResult: CommuteSettingResult
    ) {
        FWStatisticsManager.getInstance().onClickEvent(context, "commute_navigation_click")
        XPopup.Builder(context)
            .maxWidth(DensityUtil.screenWidth(context)).asCustom(
                MapRoutePopup(
                    context,
                    object : MapRoutePopup.MapSelectedCallback {
                        // The map type is logged as its decimal string before dispatch; a value
                        // matching none of the three constants is logged but launches nothing.
                        override fun onMapSelected(mapType: Int) {
                            FWStatisticsManager.getInstance()
                                .onClickEvent(
                                    context,
                                    "commute_map_option_click",
                                    mapType.toString()
                                )
                            when (mapType) {
                                MapRoutePopup.MAP_TYPE_A_MAP -> {
                                    // Null place names or coordinates are passed as empty strings.
                                    // A null type falls back to TYPE_INTEGRATED before it is
                                    // converted to this app's mode string.
                                    MapUtilV2.aMapIntent(
                                        context,
                                        commuteSettingResult.originPoi ?: "",
                                        commuteSettingResult.origin ?: "",
                                        commuteSettingResult.destinationPoi ?: "",
                                        commuteSettingResult.destination ?: "",
                                        convertType2MapMode(
                                            commuteSettingResult.type ?: CommuteSettingResult.TYPE_INTEGRATED,
                                            MapRoutePopup.MAP_TYPE_A_MAP
                                        )
                                    )
                                }

                                MapRoutePopup.MAP_TYPE_BD_MAP -> {
                                    // Same arguments as the other branches; only the launcher
                                    // differs, and the mode string is built for MAP_TYPE_BD_MAP so
                                    // it matches that app's values.
                                    MapUtilV2.bdMapIntent(
                                        context,
                                        commuteSettingResult.originPoi ?: "",
                                        commuteSettingResult.origin ?: "",
                                        commuteSettingResult.destinationPoi ?: "",
                                        commuteSettingResult.destination ?: "",
                                        convertType2MapMode(
                                            commuteSettingResult.type ?: CommuteSettingResult.TYPE_INTEGRATED,
                                            MapRoutePopup.MAP_TYPE_BD_MAP
                                        )
                                    )
                                }

                                MapRoutePopup.MAP_TYPE_TENCENT_MAP -> {
                                    // Same arguments again, with the mode string built for
                                    // MAP_TYPE_TENCENT_MAP.
                                    MapUtilV2.tencentMapIntent(
                                        context,
                                        commuteSettingResult.originPoi ?: "",
                                        commuteSettingResult.origin ?: "",
                                        commuteSettingResult.destinationPoi ?: "",
                                        commuteSettingResult.destination ?: "",
                                        convertType2MapMode(
                                            commuteSettingResult.type ?: CommuteSettingResult.TYPE_INTEGRATED,
                                            MapRoutePopup.MAP_TYPE_TENCENT_MAP
                                        )
                                    )
                                }
                            }
                        }
                    })
            ).show()
    }

    /**
     * Maps a commute type to the mode string for the chosen map app. Walking, the three
     * two-wheeled types, and driving or taxi each get their own value; every other type falls to
     * that app's last branch. For example, TYPE_TAXI with MAP_TYPE_BD_MAP gives "driving", and
     * TYPE_MOTORCYCLE with MAP_TYPE_TENCENT_MAP gives "bike". An unrecognised mapType returns an
     * empty string.
     */
    fun convertType2MapMode(type: Int, mapType: Int): String {
        return when (mapType) {
            // This app takes numeric codes as strings: walking "2", two-wheeled "3", driving "0",
            // and "1" for everything else.
            MapRoutePopup.MAP_TYPE_A_MAP ->
                when (type) {
                    CommuteSettingResult.TYPE_WALKING -> {//路线规划为步行
                        "2"
                    }

                    CommuteSettingResult.TYPE_BICYCLING, CommuteSettingResult.TYPE_ELECTRIC_BIKE, CommuteSettingResult.TYPE_MOTORCYCLE -> {//路线规划为骑行
                        "3"
                    }

                    CommuteSettingResult.TYPE_DRIVING, CommuteSettingResult.TYPE_TAXI -> {//路线规划为开车
                        "0"
                    }

                    else -> {
                        "1"
                    }
                }

            // This app takes word modes, with "transit" as the fallback for types not listed.
            MapRoutePopup.MAP_TYPE_BD_MAP -> {
                when (type) {
                    CommuteSettingResult.TYPE_WALKING -> {//路线规划为步行
                        "walking"
                    }

                    CommuteSettingResult.TYPE_BICYCLING, CommuteSettingResult.TYPE_ELECTRIC_BIKE, CommuteSettingResult.TYPE_MOTORCYCLE -> {//路线规划为骑行
                        "riding"
                    }

                    CommuteSettingResult.TYPE_DRIVING, CommuteSettingResult.TYPE_TAXI -> {//路线规划为开车
                        "driving"
                    }

                    else -> {
                        "transit"
                    }
                }
            }

            // This app uses short words, with "bus" as the fallback for types not listed.
            MapRoutePopup.MAP_TYPE_TENCENT_MAP -> {
                when (type) {
                    CommuteSettingResult.TYPE_WALKING -> {//路线规划为步行
                        "walk"
                    }

                    CommuteSettingResult.TYPE_BICYCLING, CommuteSettingResult.TYPE_ELECTRIC_BIKE, CommuteSettingResult.TYPE_MOTORCYCLE -> {//路线规划为骑行
                        "bike"
                    }

                    CommuteSettingResult.TYPE_DRIVING, CommuteSettingResult.TYPE_TAXI -> {//路线规划为开车
                        "drive"
                    }

                    else -> {
                        "bus"
                    }
                }
            }

            else -> {
                ""
            }
        }

    }
}
