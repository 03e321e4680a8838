/*
 * Shows forecast days as pages, one page per ForecastFortyCalendarItemModel. onBindViewHolder
 * hands each item to the inner view holder, whose onBind fills in the solar date, festival, lunar
 * date, temperature range, sunrise and sunset times, weather icon and up to three tip lines. The
 * adapter reads dataList directly, so changes to that list appear only after the caller notifies
 * the adapter.
 */
package com.zallarel.weather.forecast40

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemForecastFortyPageBinding
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.WeatherMapping
import java.util.Calendar

class ForecastFortyPagerAdapter(val dataList: MutableList<ForecastFortyCalendarModel.ForecastFortyCalendarItemModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemForecastFortyPageBinding =
            ItemForecastFortyPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ForecastFortyPagerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ForecastFortyPagerViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ForecastFortyPagerViewHolder).bindData(dataList[position], position)
    }

    inner class ForecastFortyPagerViewHolder(itemForecastFortyPageBinding: ItemForecastFortyPageBinding) :
        BaseVBViewHolder<ForecastFortyCalendarModel.ForecastFortyCalendarItemModel, ItemForecastFortyPageBinding>(
            itemForecastFortyPageBinding) {
        override fun onBind(
            data: ForecastFortyCalendarModel.ForecastFortyCalendarItemModel,
            position: Int,
        ) {
            val calendar: Calendar = Calendar.getInstance()
            // The item time is read as epoch milliseconds in the device's default time zone and
            // calendar.
            calendar.timeInMillis = data.time.toLong()
            val solarCalendarY = calendar.get(Calendar.YEAR)
            val solarCalendarM = calendar.get(Calendar.MONTH)
            val solarCalendarD = calendar.get(Calendar.DAY_OF_MONTH)
            // Calendar.MONTH counts from zero, hence the +1: a time in January gives month 0 and
            // prints as 1月.
            binding.tvSolarCalendar.text = "${solarCalendarY}年${solarCalendarM + 1}月${solarCalendarD}日"

            binding.tvFestivalSolarTerms.text = data.festival

            binding.tvLunarCalendar.text = data.lunarDate

            binding.tvMaxTemperature.text = data.maxTemp.toString()
            binding.tvMinTemperature.text = data.minTemp.toString()

            // Sunrise and sunset are also epoch milliseconds, formatted with the HH:mm pattern by
            // DateUtil.stampToDate.
            binding.tvSunRiseTime.text = DateUtil.stampToDate("HH:mm", data.sunRise.toLong())
            binding.tvSunSetTime.text = DateUtil.stampToDate("HH:mm", data.sunSet.toLong())

            // The integer weather code goes through WeatherType.fromInt before the icon lookup.
            binding.ivWeather.setImageResource(WeatherMapping.weatherIcon(rootContext, WeatherType.fromInt(data.weather)))

            val tvList = mutableListOf(binding.tvWeather, binding.tvWindAndLevel, binding.tvPrecipitationProbability)

            val tips = data.tips
            // With no tips all three views are blanked, so a reused holder does not keep the
            // previous page's text.
            if (tips.isEmpty()) {
                tvList.forEach {
                    it.text = ""
                }
            } else {
                // Tips fill the weather, wind and precipitation views in order; a view without a
                // tip is blanked and tips past the third are not shown.
                for (i in tvList.indices) {
                    tvList[i].text = tips.getOrNull(i) ?: ""
                }
            }
        }
    }
}
