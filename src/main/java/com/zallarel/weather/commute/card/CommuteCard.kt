/*
 * Shows a commute summary card: where the trip starts and ends, a recommended travel mode and its
 * duration, departure and arrival times, and the weather at each end. Each constructor inflates
 * the same layout into this view. Each one also makes taps on the title, the index container and
 * the card itself open the commute detail screen. setData then fills the views from a
 * CommuteModel. With no commute setting it shows a prompt to add addresses; with a setting it
 * fills the route fields and passes that setting to the setting screen when tapped.
 */
package com.zallarel.weather.commute.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.commute.activity.CommuteDetailActivity
import com.zallarel.weather.commute.activity.CommuteSettingActivity
import com.zallarel.weather.commute.model.CommuteModel
import com.zallarel.weather.commute.model.CommuteSettingResult
import com.zallarel.weather.databinding.CardCommuteBinding
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.WeatherMapping

class CommuteCard : BaseCardView {

    @JvmField
    val binding: CardCommuteBinding

    /**
     * All three constructors repeat the same setup so the card behaves the same whether built in
     * code or inflated from XML; a change to the click wiring has to be made in all three.
     */
    constructor(context: Context) : super(context) {
        // Passing true attaches the inflated layout to this view, so its root becomes a child of
        // the card rather than a separate tree.
        binding = CardCommuteBinding.inflate(LayoutInflater.from(context), this, true)
        binding.flTitle.setOnClickListener { CommuteDetailActivity.startCommute(context) }
        binding.llIndexContainer.setOnClickListener { CommuteDetailActivity.startCommute(context) }
        setOnClickListener { CommuteDetailActivity.startCommute(context) }
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?
    ) : super(
        context,
        attributeSet
    ) {
        binding = CardCommuteBinding.inflate(LayoutInflater.from(context), this, true)
        binding.flTitle.setOnClickListener { CommuteDetailActivity.startCommute(context) }
        binding.llIndexContainer.setOnClickListener { CommuteDetailActivity.startCommute(context) }
        setOnClickListener { CommuteDetailActivity.startCommute(context) }
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?, defStyleAttr: Int
    ) : super(
        context,
        attributeSet, defStyleAttr
    ) {
        binding = CardCommuteBinding.inflate(LayoutInflater.from(context), this, true)
        binding.flTitle.setOnClickListener { CommuteDetailActivity.startCommute(context) }
        binding.llIndexContainer.setOnClickListener { CommuteDetailActivity.startCommute(context) }
        setOnClickListener { CommuteDetailActivity.startCommute(context) }
    }

    /**
     * The base class handles the data first; anything that is not a CommuteModel returns right
     * after that, leaving the commute views as they were.
     */
    override fun setData(data: BaseCardModel) {
        super.setData(data)
        val model = data as? CommuteModel ?: return
        val commuteSettingResult = model.commute
        val originWeatherData = model.originWeatherData
        val destinationWeatherData = model.destinationWeatherData
        if (commuteSettingResult == null) {
            // 用户未配置过通动态组件内容
            binding.tvRecommendMode.text = "呱呱推荐添加地址"
            // Cost and time views are cleared and hidden so values left from an earlier bind of a
            // configured commute do not show through the prompt.
            binding.tvCostTime.text = ""
            binding.tvCostTime.visibility = GONE
            binding.tvStartPoi.text = ""
            binding.tvRecommendStartTime.text = ""
            binding.tvRecommendStartTime.visibility = GONE
            binding.tvEndPoi.text = ""
            binding.tvRecommendEndTime.text = ""
            binding.tvRecommendEndTime.visibility = GONE
            binding.tvRecommendMode.setOnClickListener { CommuteDetailActivity.startCommute(context) }
            // In this branch the setting screen opens with no setting argument, since there is
            // nothing to edit yet.
            binding.tvStartPoi.setOnClickListener { CommuteSettingActivity.startCommuteSetting(context) }
            binding.tvEndPoi.setOnClickListener { CommuteSettingActivity.startCommuteSetting(context) }
            binding.ivHome.setOnClickListener { CommuteSettingActivity.startCommuteSetting(context) }
            binding.ivCompany.setOnClickListener { CommuteSettingActivity.startCommuteSetting(context) }
        } else {
            // 用户有通动态组件设置数据
            if (commuteSettingResult.duration == null || commuteSettingResult.duration == 0.toLong()) {
                // A null or zero duration counts as no usable route: a duration of 0 shows the
                // try-again message and hides the cost view, and the mode text gets no travel
                // type.
                binding.tvRecommendMode.text = "暂无合适通勤路线，请稍后再试"
                binding.tvCostTime.visibility = GONE
            } else {
                // The type is turned into an Int and then into a label; if type is null the let is
                // skipped, and orEmpty adds nothing, so only the prefix shows.
                binding.tvRecommendMode.text = "呱呱推荐" + commuteSettingResult.type?.toInt()?.let {
                    CommuteSettingResult.convertType2String(it)
                }.orEmpty()
                // This point is reached only with a duration that is neither null nor zero.
                binding.tvCostTime.text = DateUtil.commuteCost(commuteSettingResult.duration)
                binding.tvCostTime.visibility = VISIBLE
            }
            binding.tvStartPoi.text = commuteSettingResult.originPoi
            binding.tvRecommendStartTime.visibility = VISIBLE
            binding.tvEndPoi.text = commuteSettingResult.destinationPoi
            binding.tvRecommendEndTime.visibility = VISIBLE
            // revers chooses which pair of times to show: true shows the expected departure and
            // the estimated arrival, false shows the suggested departure and the expected arrival.
            if (commuteSettingResult.revers) {
                binding.tvRecommendStartTime.text =
                    "出发时间:" + DateUtil.commuteDate(commuteSettingResult.expectDepartureTime)
                binding.tvRecommendEndTime.text =
                    "预计" + DateUtil.commuteDate(commuteSettingResult.estimateArrivalTime) + "到达"
            } else {
                binding.tvRecommendStartTime.text =
                    "建议" + DateUtil.commuteDate(commuteSettingResult.suggestedDepartureTime) + "出发"
                binding.tvRecommendEndTime.text =
                    "到达时间：" + DateUtil.commuteDate(commuteSettingResult.expectArrivalTime)
            }
            // Listeners are set again on each bind so every closure captures the current setting;
            // a view keeps one click listener, so each call replaces the one from the previous
            // bind.
            binding.tvRecommendMode.setOnClickListener { CommuteDetailActivity.startCommute(context) }
            binding.tvCostTime.setOnClickListener { CommuteDetailActivity.startCommute(context) }
            binding.tvStartPoi.setOnClickListener {
                CommuteSettingActivity.startCommuteSetting(
                    context,
                    commuteSettingResult
                )
            }
            binding.tvRecommendStartTime.setOnClickListener {
                CommuteSettingActivity.startCommuteSetting(
                    context,
                    commuteSettingResult
                )
            }
            binding.tvEndPoi.setOnClickListener {
                CommuteSettingActivity.startCommuteSetting(
                    context,
                    commuteSettingResult
                )
            }
            binding.tvRecommendEndTime.setOnClickListener {
                CommuteSettingActivity.startCommuteSetting(
                    context,
                    commuteSettingResult
                )
            }
            binding.ivHome.setOnClickListener {
                CommuteSettingActivity.startCommuteSetting(
                    context,
                    commuteSettingResult
                )
            }
            binding.ivCompany.setOnClickListener {
                CommuteSettingActivity.startCommuteSetting(
                    context,
                    commuteSettingResult
                )
            }
        }
        // Weather visibility depends only on whether data exists for that end, whether or not a
        // commute setting exists.
        if (originWeatherData == null) binding.llStartWeather.visibility = GONE else binding.llStartWeather.visibility = VISIBLE
        // Temperature and icon are updated only when their field is non-null; otherwise the view
        // keeps whatever it showed before.
        originWeatherData?.temp?.let { binding.tvStartTemp.text = it.toInt().toString() + "°" }
        originWeatherData?.weather?.let {
            // The weather code is turned into an Int, mapped to a WeatherType, then mapped to a
            // drawable through WeatherMapping.
            binding.ivStartWeather.setImageResource(
                WeatherMapping.weatherIcon(
                    context, WeatherType.fromInt(it.toInt())
                )
            )
        }
        // The destination block follows the same rules as the origin block above.
        if (destinationWeatherData == null) binding.llEndWeather.visibility = GONE else binding.llEndWeather.visibility = VISIBLE
        destinationWeatherData?.temp?.let { binding.tvEndTemp.text = it.toInt().toString() + "°" }
        destinationWeatherData?.weather?.let {
            binding.ivEndWeather.setImageResource(
                WeatherMapping.weatherIcon(context, WeatherType.fromInt(it.toInt()))
            )
        }
    }
}
