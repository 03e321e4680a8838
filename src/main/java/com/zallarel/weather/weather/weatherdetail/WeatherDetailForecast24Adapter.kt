/*
 * Binds one hourly forecast row per item in a fixed list, showing the hour label, weather icon and
 * name, temperature, pressure, humidity and wind. The list is given at construction and is read
 * directly by getItemCount and onBindViewHolder. setSunRiseSet stores sunrise and sunset strings
 * that later binds use to choose a day or night icon. Until both strings are non-empty, a single
 * icon per weather type is used. Text sizes and icon size are set once per holder by font mode,
 * while content is rewritten on each bind.
 */
package com.zallarel.weather.weather.weatherdetail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemWeatherDetailForecast24Binding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.WeatherMapping

import java.util.Calendar

import kotlin.math.roundToInt

class WeatherDetailForecast24Adapter(val dataList: List<WeatherDetailForecast24Model.WeatherDetailForecast24ItemModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until setSunRiseSet is called; in that state onBind chooses the icon variant without
     * day or night.
     */
    private var sunRise: String = ""
    private var sunSet: String = ""

    /**
     * Stores the values without notifying the adapter, so only rows bound afterwards use them.
     */
    fun setSunRiseSet(sunRise: String, sunSet: String) {
        this.sunRise = sunRise
        this.sunSet = sunSet
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with the parent but not attached to it, so the row's layout params come from
        // the RecyclerView.
        val binding = ItemWeatherDetailForecast24Binding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return WeatherDetailForecast24ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * The cast holds because onCreateViewHolder creates only this holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WeatherDetailForecast24ViewHolder).bindData(dataList[position], position)
    }

    inner class WeatherDetailForecast24ViewHolder(itemWeatherDetailForecast24Binding: ItemWeatherDetailForecast24Binding) :
        BaseVBViewHolder<WeatherDetailForecast24Model.WeatherDetailForecast24ItemModel, ItemWeatherDetailForecast24Binding>(
            itemWeatherDetailForecast24Binding
        ) {

        init {
            FontHelper.updateTextSizeByMode(binding.tvTime, 12f, 16f)
            FontHelper.updateTextSizeByMode(binding.tvWeather, 12f, 14f)
            FontHelper.updateTextSizeByMode(binding.tvTemp, 12f, 14f)
            FontHelper.updateTextSizeByMode(binding.tvPressure, 12f, 16f)
            FontHelper.updateTextSizeByMode(binding.tvHumidity, 12f, 16f)
            FontHelper.updateTextSizeByMode(binding.tvWindDirection, 12f, 16f)
            FontHelper.updateTextSizeByMode(binding.tvWindLevel, 12f, 16f)

            FontHelper.updateViewSizeByMode(
                binding.ivWeather,
                intArrayOf(
                    DensityUtil.dip2px(rootContext, 24f),
                    DensityUtil.dip2px(rootContext, 24f),
                ),
                intArrayOf(
                    DensityUtil.dip2px(rootContext, 28f),
                    DensityUtil.dip2px(rootContext, 28f),
                )
            )
        }
        override fun onBind(data: WeatherDetailForecast24Model.WeatherDetailForecast24ItemModel, position: Int) {
            with(binding) {
                // Shows the hour of day of data.time, read as epoch milliseconds in the device's
                // time zone, followed by the 时 suffix. For example, a time at 14:30 local shows
                // 14时.
                tvTime.text = "${
                    Calendar.getInstance().apply { timeInMillis = data.time.toLong() }
                        .get(Calendar.HOUR_OF_DAY)
                }时"
                // Both strings must parse as Long here, or toLong throws NumberFormatException.
                // dayOrNight receives them together with the hour's time.
                if (sunRise.isNotEmpty() && sunSet.isNotEmpty()) {
                    ivWeather.setImageResource(
                        WeatherMapping.weatherIcon(
                            rootContext,
                            WeatherType.fromInt(data.weather),
                            DateUtil.dayOrNight(data.time.toLong(), sunRise.toLong(), sunSet.toLong())
                        )
                    )
                } else {
                    ivWeather.setImageResource(
                        WeatherMapping.weatherIcon(
                            rootContext,
                            WeatherType.fromInt(data.weather)
                        )
                    )
                }
                WeatherMapping.weatherName(rootContext, WeatherType.fromInt(data.weather))
                    .also { tvWeather.text = it }
                tvTemp.text = "${data.temperature}°"
                // Cleared before the optional value is applied, so a recycled row does not keep
                // the previous hour's pressure when this one has none. The raw pressure is divided
                // by 100 and rounded, so 101325 becomes 1013.
                tvPressure.text = ""
                data.pressure?.let {
                    val pressure = (it.toDouble() / 100).roundToInt()
                    tvPressure.text = "$pressure"
                }
                // Cleared in the same way as pressure, so a missing humidity leaves the field
                // blank.
                tvHumidity.text = ""
                data.humidity?.let {
                    // Humidity arrives as a fraction and is scaled to a percentage and rounded, so
                    // 0.624 gives 62%.
                    val humidity = (it.toDouble() * 100).roundToInt()
                    tvHumidity.text = "${humidity}%"
                }
                tvWindDirection.text = data.windDirection
                tvWindLevel.text = "${data.windForce}级"

                itemView.setOnClickListener {

                }
            }
        }
    }
}
