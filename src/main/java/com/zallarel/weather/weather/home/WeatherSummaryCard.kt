/*
 * Shows a weather summary card for one city: temperature, weather name, filling, wind, humidity,
 * description, an AQI badge, alarms and an optional feedback button. Construction sizes the text
 * and the AQI badge by font mode, wires the click handlers and fixes the container height from the
 * screen aspect ratio. setData fills the views from a ForecastSummaryModel and ignores any other
 * model type. The clicks open the AQI detail screen, request voice playback, post a feedback
 * event, or open the live view for whatever FavoriteCityViewModel.currentCity holds at click time.
 */
package com.zallarel.weather.weather.home

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.WeatherSummaryCardBinding
import com.zallarel.weather.event.EventMessage
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.live.WeatherLiveActivity
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.utils.MediaPlayerManager
import com.zallarel.weather.weather.aqi.AqiDetailActivity
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.home.summary.ForecastSummaryModel
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping

import org.greenrobot.eventbus.EventBus

class WeatherSummaryCard(
    context: Context,
    attrs: AttributeSet?
) : BaseCardView(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this card. The property
     * is declared before init, so it is ready when init runs.
     */
    val binding: WeatherSummaryCardBinding = WeatherSummaryCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        FontHelper.updateTextSizeByMode(binding.temperature, 88f, 94f)
        FontHelper.updateTextSizeByMode(binding.weatherName, 20f, 30f)
        FontHelper.updateTextSizeByMode(binding.filling, 14f, 20f)
        FontHelper.updateTextSizeByMode(binding.wind, 14f, 20f)
        FontHelper.updateTextSizeByMode(binding.humidity, 14f, 20f)
        FontHelper.updateTextSizeByMode(binding.description, 14f, 20f)
        // Font mode 0 picks the small set: a 14 text size and a 92dp badge width. Every other mode
        // picks the large set: a 20 text size and a 126dp badge width.
        if (FontHelper.fontMode() == 0) {
            binding.aqiForecast.setTextSize(14f)
            binding.aqiForecast.setRadius(68f)
            binding.aqiForecast.setIconSize(
                DensityUtil.dip2px(context, 14f),
                DensityUtil.dip2px(context, 14f)
            )
            // The layout params are read back, changed and reassigned so the new width takes
            // effect.
            val layoutParams = binding.aqiForecast.layoutParams
            layoutParams.width = DensityUtil.dip2px(context, 92f)
            binding.aqiForecast.layoutParams = layoutParams
        } else {
            binding.aqiForecast.setTextSize(20f)
            binding.aqiForecast.setRadius(68f)
            binding.aqiForecast.setIconSize(
                DensityUtil.dip2px(context, 20f),
                DensityUtil.dip2px(context, 20f)
            )
            val layoutParams = binding.aqiForecast.layoutParams
            layoutParams.width = DensityUtil.dip2px(context, 126f)
            binding.aqiForecast.layoutParams = layoutParams
        }
        FontHelper.updateViewSizeByMode(
            binding.ivCelsiusRing,
            intArrayOf(DensityUtil.dip2px(context, 18f), DensityUtil.dip2px(context, 18f)),
            intArrayOf(DensityUtil.dip2px(context, 20f), DensityUtil.dip2px(context, 20f))
        )
        initAction()
        Logger.e("WeatherSummaryCard", DensityUtil.screenWidth(context).toString())
        val layoutParams = binding.mContainer.layoutParams

        val widthPixel = DensityUtil.screenWidth(context)
        var heightPixel = DensityUtil.screenHeight(context)
        // Subtracting the navigation bar means the ratio is based on the usable height rather than
        // the full screen.
        if (ImmersionBar.hasNavigationBar(context)) {
            heightPixel -= ImmersionBar.getNavigationBarHeight(context)
        }
        Logger.e("WeatherSummaryCard", heightPixel.toString())
        // Scale the container height by the screen aspect ratio, with a 300dp minimum
        var ratio = heightPixel.toFloat() / widthPixel
        // Ratios are snapped down to fixed buckets, and ratios above 2.0 are kept as they are. For
        // a 1920x1080 screen with no navigation bar, 1.78 maps to 1.5 and gives a height of about
        // 250, which the minimum raises to 300. A ratio of 1.99 maps to 1.9 and gives about 316. A
        // ratio of 2.1 stays 2.1 and gives about 350.
        ratio = if (ratio > 1.98f && ratio <= 2.0) {
            1.9f
        } else if (ratio > 1.8f && ratio <= 1.98) {
            1.7f
        } else if (ratio > 1.78f && ratio <= 1.8f) {
            1.6f
        } else if (ratio > 1.6f && ratio <= 1.78) {
            1.5f
        } else if (ratio <= 1.6) {
            1.4f
        } else {
            ratio
        }
        Logger.e("WeatherSummaryCard", ratio.toString())
        var height = 370f * (ratio / 2.222f)
        if (height < 300) height = 300f
        Logger.e("WeatherSummaryCard", height.toString())
        // The height is computed in dp, then converted to pixels for the layout params.
        layoutParams.height = DensityUtil.dip2px(context, height)
        binding.mContainer.layoutParams = layoutParams
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun setData(data: BaseCardModel) {
        Logger.i(WeatherSummaryCard::class.java.simpleName, "--->setData")
        // Models that are not a ForecastSummaryModel leave the card unchanged.
        if (data is ForecastSummaryModel) {
            binding.temperature.setText(data.temperature.toString())
            binding.weatherName.setText(
                WeatherMapping.weatherName(
                    context,
                    WeatherType.fromInt(data.weather)
                )
            )
            val fillingPrefix = ResourceProvider.getString(context, R.string.filling_str)
            // The localized resource string serves as the format pattern, with the filling value
            // as its argument.
            binding.filling.setText(String.format(fillingPrefix, data.filling))
            binding.wind.setText(data.wind)
            binding.humidity.setText(data.humidity)
            binding.description.setText(data.description)
            // The badge text is the mapped AQI level, a space and the raw AQI number.
            binding.aqiForecast.setText(
                WeatherMapping.aqiLevel(
                    context,
                    data.aqi
                ) + " " + data.aqi
            )
            binding.aqiForecast.setIcon(WeatherMapping.aqiIcon(context, data.aqi))
            binding.warning.setData(data.alarms)
            // The listener is reassigned on every setData call, so the posted event carries the
            // cityId of the most recent data. The event code is 4.
            if (data.isLocationCity) {
                binding.llFeedBack.visibility = VISIBLE
                binding.llFeedBack.setOnClickListener {
                    EventBus.getDefault()
                        .post(EventMessage(4, data.cityId))
                    FWStatisticsManager.getInstance().onClickEvent(
                        context,
                        "weather_feed_back_click"
                    )
                }
            } else {
                binding.llFeedBack.visibility = GONE
            }
        }
    }


    fun initAction() {
        // The detail screen is started from the card's own context.
        binding.aqiForecast.setOnClickListener { v: View ->
            val intent = Intent(context, AqiDetailActivity::class.java)
            context.startActivity(intent)
            FWStatisticsManager.getInstance().onClickEvent(v.context, "home_aqi_clicked")
        }
        binding.flVoiceContainer.setOnClickListener { v: View? ->
            MediaPlayerManager.getInstance().requestVoice(
                v!!
            )
        }
        // These four views share one handler, so a tap on any of them opens the live view.
        binding.temperature.setOnClickListener { startLive() }
        binding.weatherName.setOnClickListener { startLive() }
        binding.line2.setOnClickListener { startLive() }
        binding.description.setOnClickListener { startLive() }
    }


    fun startLive() {
        // The city is read when the click happens, not when setData runs. If no current city is
        // set, the click does nothing.
        val curCity = FavoriteCityViewModel.currentCity
        if (curCity != null) {
            WeatherLiveActivity.startLive(
                context,
                curCity.cityId.toString(),
                curCity.latitude,
                curCity.longitude,
                curCity.isLocation,
                curCity.poi
            )
        }
    }


}
