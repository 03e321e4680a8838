/*
 * Binds one row per hourly fishing-weather entry in a RecyclerView. It keeps the list it is given
 * by reference, so the owner changes that list and then notifies the adapter. Each row formats the
 * time, score, weather, temperature, pressure, wind and humidity, and substitutes a fallback for
 * each null field.
 */
package com.zallarel.weather.fishing

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemFishingForecast24IndexBinding
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.WeatherMapping
import kotlin.math.roundToInt

class FishingForecast24IndexAdapter(
    private val fishingIndexList: List<FishingForecast24IndexModel.Fishing24IndexWeatherModel>
) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val viewBinding =
            ItemFishingForecast24IndexBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return FishingForecast24IndexViewHolder(viewBinding)
    }

    override fun getItemCount() = fishingIndexList.size

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        // onCreateViewHolder only ever creates this holder type, so the check always passes here.
        if (holder is FishingForecast24IndexViewHolder) {
            holder.bindData(fishingIndexList[position], position)
        }
    }

    inner class FishingForecast24IndexViewHolder(itemFishingForecast24IndexBinding: ItemFishingForecast24IndexBinding) :
        BaseVBViewHolder<FishingForecast24IndexModel.Fishing24IndexWeatherModel, ItemFishingForecast24IndexBinding>(
            itemFishingForecast24IndexBinding
        ) {

        override fun onBind(data: FishingForecast24IndexModel.Fishing24IndexWeatherModel, position: Int){
            binding.tvDate.text = DateUtil.stampToDate("HH:mm", data.time.toLong())
            binding.tvScore.text = (data.score ?: 0).toString()
            // The score colour uses the same null-to-0 fallback as the score text, so both always
            // describe the same value.
            binding.tvScore.setTextColor(FishingMapping.scoreColor(rootContext, data.score ?: 0))
            // A missing weather code falls back to 99 for both the icon and the name, so the two
            // always stay consistent.
            binding.ivWeather.setImageResource(
                WeatherMapping.weatherIcon(
                    rootContext,
                    WeatherType.fromInt(data.weather ?: 99)
                )
            )
            binding.tvWeather.text =
                WeatherMapping.weatherName(rootContext, WeatherType.fromInt(data.weather ?: 99))
            binding.tvTemperature.text = "${data.temperature ?: 0}°"
            // Pressure is divided by 100 and rounded, e.g. 101325 gives 1013.25, shown as "1013".
            // Null shows empty text.
            binding.tvPressure.text =
                if (data.pressure == null) "" else (data.pressure!! / 100).roundToInt().toString()
            // Direction and angle are joined with no separator, and a missing part is left out.
            binding.tvWindDirection.text =
                "${data.windDirection ?: ""}${data.windAngle ?: ""}"
            binding.tvWindSpeed.text = "${data.windSpeed ?: 0}"
            // Humidity is read as a fraction, e.g. 0.635 gives 63.5, rounded to 64 and shown as
            // "64%". Null shows "0%", unlike pressure, which shows nothing.
            binding.tvHumidity.text = if (data.humidity == null) "0%" else "${
                (data.humidity!! * 100).roundToInt().toString()
            }%"
        }
    }
}
