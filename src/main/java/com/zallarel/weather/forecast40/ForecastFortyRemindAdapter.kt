/*
 * Lists weather reminders, one row per ForecastFortyRemindModel.WeatherEventModel. onBind sets the
 * event's icon and name from its numeric code, joins the days the event falls on into one date
 * line and shows the remind text. The adapter works on the list it was given, which
 * ForecastFortyRemindCard refills in place.
 */
package com.zallarel.weather.forecast40

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemForecastFortyRemindBinding
import java.util.Calendar

class ForecastFortyRemindAdapter(val dataList: MutableList<ForecastFortyRemindModel.WeatherEventModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemForecastFortyRemindBinding =
            ItemForecastFortyRemindBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ForecastFortyNoticeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Every holder here comes from onCreateViewHolder, so the cast to
     * ForecastFortyNoticeViewHolder holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ForecastFortyNoticeViewHolder).bindData(dataList[position], position)
    }

    inner class ForecastFortyNoticeViewHolder(itemForecastFortyNoticeBinding: ItemForecastFortyRemindBinding) :
        BaseVBViewHolder<ForecastFortyRemindModel.WeatherEventModel, ItemForecastFortyRemindBinding>(
            itemForecastFortyNoticeBinding) {
        override fun onBind(
            data: ForecastFortyRemindModel.WeatherEventModel,
            position: Int,
        ) {
            setWeatherEvent(binding.ivWeather, binding.tvWeatherName, data)

            val list = mutableListOf<String>()
            // Each entry in times is read as epoch milliseconds and becomes a month-day label.
            // Calendar.MONTH is zero-based, so a time on 5 January gives month 0 and the label
            // 1月5日.
            for (time in data.times) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = time.toLong()
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                list.add("${month + 1}月${day}日")
            }
            // Labels are joined with a full-width comma, for example 1月5日，1月6日. An empty times
            // list leaves the line empty.
            binding.tvRemindDate.text = TextUtils.join("，", list)
            binding.tvRemindSummary.text = data.remind
        }

        /**
         * Maps the event code to an icon and a name. Code 0 clears both, codes 1 to 7 each select
         * one reminder icon and its label, and any other code leaves both views as they were.
         */
        fun setWeatherEvent(ivWeather: ImageView, tvWeatherName: TextView, data: ForecastFortyRemindModel.WeatherEventModel) {
            when (data.weatherEvent) {
                0 -> {
                    // A resource id of 0 removes the image from the view.
                    ivWeather.setImageResource(0)
                    tvWeatherName.text = ""
                }
                1 -> {
                    ivWeather.setImageResource(R.mipmap.ic_forecast40_remind_snow)
                    tvWeatherName.text = "降雪"
                }
                2 -> {
                    ivWeather.setImageResource(R.mipmap.ic_forecast40_remind_rain)
                    tvWeatherName.text = "降雨"
                }
                3 -> {
                    ivWeather.setImageResource(R.mipmap.ic_forecast40_remind_temperature_rise)
                    tvWeatherName.text = "升温"
                }
                4 -> {
                    ivWeather.setImageResource(R.mipmap.ic_forecast40_remind_temperature_drop)
                    tvWeatherName.text = "降温"
                }
                5 -> {
                    ivWeather.setImageResource(R.mipmap.ic_forecast40_remind_temperature_high)
                    tvWeatherName.text = "高温"
                }
                6 -> {
                    ivWeather.setImageResource(R.mipmap.ic_forecast40_remind_temperature_low)
                    tvWeatherName.text = "低温"
                }
                7 -> {
                    ivWeather.setImageResource(R.mipmap.ic_forecast40_remind_wind)
                    tvWeatherName.text = "大风"
                }
                else -> {
                }
            }
        }
    }
}
