/*
 * Binds one week row of the history calendar to up to seven day cells. setData pairs each day
 * model with the cell at the same index, Sunday first, and hides the cells left over.
 * setDayWeather fills one cell with its date, a Glide-loaded weather icon, high and low
 * temperatures with a unit suffix, and wind text that falls back to "N/A".
 */
package com.zallarel.weather.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.databinding.HistoryDetailDayWeatherBinding
import com.zallarel.weather.databinding.HistoryWeekItemBinding
import com.zallarel.weather.weather.utils.WeatherMapping

class BodyViewHolder(val binding: HistoryWeekItemBinding, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val dayWeathers = arrayOf(
        binding.sunday,
        binding.monday,
        binding.tuesday,
        binding.wednesday,
        binding.thursday,
        binding.friday,
        binding.saturday,
    )


    fun setData(data: Array<HistoryDayWeatherModel>, month: Int) {
        data.forEachIndexed { i, _ ->
            val binding = dayWeathers[i]
            setDayWeather(binding, data[i], month)
        }
        // Example: a five-day week fills Sunday to Thursday and hides Friday and Saturday.
        if (data.size < 7) {
            for (i in data.size until 7) {
                dayWeathers[i].root.visibility = View.GONE
            }
        }
    }

    private fun setDayWeather(
        dayView: HistoryDetailDayWeatherBinding,
        day: HistoryDayWeatherModel,
        month: Int
    ) {
        // Visibility is reset because a recycled holder may have had this cell hidden by a shorter
        // week; days outside the shown month are drawn at 0.3 alpha.
        dayView.root.visibility = View.VISIBLE
        if (!isSameMonth(day, month)) {
            dayView.root.alpha = 0.3F
        } else {
            dayView.root.alpha = 1F
        }
        dayView.date.text = day.date.toString()
        Glide.with(dayView.icon)
            .load(WeatherMapping.weatherIcon(itemView.context,day.weather,true))
            .into(dayView.icon)
        val unit = ResourceProvider.getString(itemView.context, R.string.unit_c1)
        dayView.high.text = day.high.toString() + unit
        dayView.low.text = day.low.toString() + unit

        dayView.windDirection.text = day.windDirection ?: "N/A"
        dayView.windLevel.text = day.windLevel ?: "N/A"

    }

    fun isSameMonth(model: HistoryDayWeatherModel, month: Int): Boolean {
        return model.month == month
    }
}
