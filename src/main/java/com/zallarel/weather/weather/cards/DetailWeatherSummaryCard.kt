/*
 * DetailWeatherSummaryCard is a card view that shows one forecast day's high and low temperature,
 * a weather description, the wind and an air-quality reading. Construction inflates the layout
 * into this view and sizes the texts and dividers once through FontHelper. setData then casts the
 * model to ForecastDayModel and fills each view in turn. When the day and night weather differ,
 * the description joins both names. When the AQI value is zero or negative, the AQI view and its
 * divider are hidden.
 */
package com.zallarel.weather.weather.cards

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.DetailWeatherSummaryLayoutBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.home.ForecastDayModel
import com.zallarel.weather.weather.utils.WeatherMapping

class DetailWeatherSummaryCard(context: Context, attrs: AttributeSet?) : BaseCardView(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this card; it must be
     * declared above the init block because property initializers and init blocks run in
     * declaration order.
     */
    val binding = DetailWeatherSummaryLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        FontHelper.updateTextSizeByMode(binding.temperature, 60f, 66f)
        FontHelper.updateTextSizeByMode(binding.weather, 18f, 24f)
        FontHelper.updateTextSizeByMode(binding.wind, 18f, 24f)
        FontHelper.updateTextSizeByMode(binding.aqi, 18f, 24f)

        // Divider sizes are converted from dp to pixels here, so each pair of values is a width
        // and height in px for the current screen density.
        FontHelper.updateViewSizeByMode(binding.firstDiv,
            intArrayOf(DensityUtil.dip2px(context, 2f), DensityUtil.dip2px(context, 2f)),
            intArrayOf(DensityUtil.dip2px(context, 4f), DensityUtil.dip2px(context, 4f)))
        FontHelper.updateViewSizeByMode(binding.lastDiv,
            intArrayOf(DensityUtil.dip2px(context, 2f), DensityUtil.dip2px(context, 2f)),
            intArrayOf(DensityUtil.dip2px(context, 4f), DensityUtil.dip2px(context, 4f)))
    }

    override fun setData(data: BaseCardModel) {
        super.setData(data)

        // This is an unchecked cast, so passing any other BaseCardModel throws ClassCastException.
        val forecastDayModel = data as ForecastDayModel
        var dayWeatherType = WeatherType.fromInt(forecastDayModel.dayWeather)
        dayWeatherType = WeatherType.fromInt(forecastDayModel.dayWeather)
        val nightWeatherType = WeatherType.fromInt(forecastDayModel.nightWeather)
        binding.temperature.apply {
            // For example, high 30 and low 22 give "30/22°".
            text = "${forecastDayModel.high}/${forecastDayModel.low}°"
        }

        var weatherText = WeatherMapping.weatherName(context, dayWeatherType)
        val nightWeatherText = WeatherMapping.weatherName(context, nightWeatherType)
        // Weather types are compared rather than names, so the same day and night type shows a
        // single name.
        if (dayWeatherType != nightWeatherType) {
            weatherText = "${weatherText}转${nightWeatherText}"
        }

        binding.weather.apply {
            text = weatherText
        }

        // Only when fontMode() returns 1 and the description has four or more characters is the
        // view narrowed to the measured width of its first four characters, with the rest scrolled
        // as a marquee; a five-character text shows four at a time.
        if (FontHelper.fontMode() == 1) {
            if (weatherText.length >= 4) {
                val textWidth = binding.weather.paint.measureText(weatherText.substring(0, 4))
                ViewExtensionUtil.updateViewWidth(binding.weather, textWidth.toInt())
                binding.weather.ellipsize = TextUtils.TruncateAt.MARQUEE
                // A TextView marquee only scrolls while the view is selected.
                binding.weather.isSelected = true
            } else {
                // The width and ellipsize are reset on every other path because setData can run
                // again on the same view, and an earlier marquee setup would otherwise remain.
                ViewExtensionUtil.updateViewWidth(binding.weather, ViewGroup.LayoutParams.WRAP_CONTENT)
                binding.weather.ellipsize = null
            }
        } else {
            ViewExtensionUtil.updateViewWidth(binding.weather, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.weather.ellipsize = null
        }

        binding.wind.apply {
            val level = ResourceProvider.getString(context, R.string.wind_level)
            // The wind text is the direction and the force separated by one space.
            val windStr = "${forecastDayModel.windDirection} ${forecastDayModel.windForce}"
            text = windStr
        }

        if (forecastDayModel.aqi <= 0) {
            binding.aqi.visibility = GONE
            binding.lastDiv.visibility = GONE
        } else {
            // Both views are made visible again explicitly because an earlier call may have hidden
            // them.
            binding.aqi.visibility = VISIBLE
            binding.lastDiv.visibility = VISIBLE
            val level = WeatherMapping.aqiLevel(context, forecastDayModel.aqi)
            val color = WeatherMapping.aqiColor(context, forecastDayModel.aqi)
            // The text is the level name from WeatherMapping, a space, then the numeric value,
            // coloured by aqiColor.
            val aqi = level + " " + forecastDayModel.aqi
            binding.aqi.apply {
                text = aqi
                setTextColor(color)
            }
        }
    }
}
