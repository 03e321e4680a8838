/*
 * Fills a card with commute weather for an origin and a destination. Each constructor only
 * inflates the binding into this view. setData takes a TravelRemindModel and writes each side's
 * time, weather icon and name, temperature and AQI label into the bound views, following the same
 * steps for both sides. A null side, or a null field within it, clears the matching views, so
 * values from an earlier call never remain on screen. The AQI label gets a freshly built rounded
 * background whose color depends on the AQI value.
 */
package com.zallarel.weather.commute.card

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.commute.adapter.TravelRemindAdapter
import com.zallarel.weather.commute.model.TravelRemindModel
import com.zallarel.weather.databinding.CardTravelRemindBinding
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.WeatherMapping

/**
 * Description ：出行提醒
 */
class TravelRemindCard: BaseCardView {

    constructor(context: Context): super(context) {
        binding = CardTravelRemindBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet) {
        binding = CardTravelRemindBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr:Int): super(context, attributeSet, defStyleAttr) {
        binding = CardTravelRemindBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Assigned in every constructor; setData relies on it being set before any data arrives.
     */
    private val binding: CardTravelRemindBinding
    private var travelRemindList = mutableListOf<String>()
    private var travelRemindAdapter:TravelRemindAdapter? = TravelRemindAdapter(travelRemindList)

    override fun setData(data: BaseCardModel) {
        super.setData(data)
        // Models of any other type leave every view as it was after super.setData.
        if (data is TravelRemindModel) {
            val originData = data.originData
            // A missing origin clears all six origin views: the time, icon, weather name,
            // temperature, AQI text and AQI background.
            if (originData == null) {
                binding.tvOriginTime.text = ""
                // Resource id 0 removes the current icon instead of loading a new one.
                binding.ivOriginWeather.setImageResource(0)
                binding.tvOriginWeather.text = ""
                binding.tvOriginTemp.text = ""
                binding.tvOriginAqi.text = ""
                binding.tvOriginAqi.background = null
            } else {
                originData.run {
                    if (time != null) {
                        // The time is formatted by DateUtil.commuteDate and prefixed with the
                        // origin label.
                        binding.tvOriginTime.text = "出发地：${DateUtil.commuteDate(time)}"
                    } else {
                        binding.tvOriginTime.text = ""
                    }
                    if (weather != null) {
                        // The weather value is converted to an Int and mapped through
                        // WeatherType.fromInt; the same type supplies the name on the lines below,
                        // so the icon and the name always agree.
                        binding.ivOriginWeather.setImageResource(WeatherMapping.weatherIcon(context, WeatherType.fromInt(weather.toInt())))
                        // isSelected is set to true here but is never reset in the null branch.
                        binding.tvOriginWeather.isSelected = true
                        binding.tvOriginWeather.text = WeatherMapping.weatherName(context, WeatherType.fromInt(weather.toInt()))
                    } else {
                        binding.ivOriginWeather.setImageResource(0)
                        binding.tvOriginWeather.text = ""
                    }
                    if (temp != null) {
                        // The value converted by toInt() is shown with a degree sign appended.
                        binding.tvOriginTemp.text = "${temp.toInt()}°"
                    } else {
                        binding.tvOriginTemp.text = ""
                    }
                    if (aqi != null) {
                        // The level text and the background color come from the same integer, so
                        // the label and its color match.
                        binding.tvOriginAqi.text = WeatherMapping.aqiLevel(context, aqi.toInt())
                        // A new drawable is built on each call, filled with the color for the AQI.
                        // The 60dp corner radius is converted to pixels for this screen.
                        val drawable = GradientDrawable()
                        drawable.setColor(WeatherMapping.aqiColor(context, aqi.toInt()))
                        drawable.cornerRadius = DensityUtil.dip2px(context, 60f).toFloat()
                        binding.tvOriginAqi.background = drawable
                    } else {
                        binding.tvOriginAqi.text = ""
                        // The background is dropped together with the text, so an earlier level's
                        // color does not linger.
                        binding.tvOriginAqi.background = null
                    }
                }
            }
            // The destination block repeats the origin steps for the destination views; a change
            // to either block usually has to be made in the other as well.
            val destinationData = data.destinationData
            if (destinationData == null) {
                binding.tvDestinationTime.text = ""
                binding.ivDestinationWeather.setImageResource(0)
                binding.tvDestinationWeather.text = ""
                binding.tvDestinationTemp.text = ""
                binding.tvDestinationAqi.text = ""
                binding.tvDestinationAqi.background = null
            } else {
                destinationData.run {
                    if (time != null) {
                        // Same formatting as the origin time, with the destination label as
                        // prefix.
                        binding.tvDestinationTime.text = "目的地：${DateUtil.commuteDate(time)}"
                    } else {
                        binding.tvDestinationTime.text = ""
                    }
                    if (weather != null) {
                        binding.ivDestinationWeather.setImageResource(WeatherMapping.weatherIcon(context, WeatherType.fromInt(weather.toInt())))
                        // Like the origin side, isSelected is set here but not cleared when
                        // weather is null.
                        binding.tvDestinationWeather.isSelected = true
                        binding.tvDestinationWeather.text = WeatherMapping.weatherName(context, WeatherType.fromInt(weather.toInt()))
                    } else {
                        binding.ivDestinationWeather.setImageResource(0)
                        binding.tvDestinationWeather.text = ""
                    }
                    if (temp != null) {
                        binding.tvDestinationTemp.text = "${temp.toInt()}°"
                    } else {
                        binding.tvDestinationTemp.text = ""
                    }
                    if (aqi != null) {
                        binding.tvDestinationAqi.text = WeatherMapping.aqiLevel(context, aqi.toInt())
                        // A separate drawable is built for the destination, so the two AQI labels
                        // never share one background object.
                        val drawable = GradientDrawable()
                        drawable.setColor(WeatherMapping.aqiColor(context, aqi.toInt()))
                        drawable.cornerRadius = DensityUtil.dip2px(context, 60f).toFloat()
                        binding.tvDestinationAqi.background = drawable
                    } else {
                        binding.tvDestinationAqi.text = ""
                        // Clearing both the text and the background keeps this side consistent
                        // with the empty state used when destinationData is null.
                        binding.tvDestinationAqi.background = null
                    }
                }
            }
        }
    }
}
