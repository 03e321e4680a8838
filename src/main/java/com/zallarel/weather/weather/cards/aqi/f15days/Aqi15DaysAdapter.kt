/*
 * Shows one cell per forecast day in a horizontal list: the day label, the date, and an AQI level
 * drawn on a matching colour. setData only stores the array, so the caller must notify the adapter
 * afterwards. RecyclerView then creates holders in onCreateViewHolder and fills them in
 * onBindViewHolder. A null array shows no cells, and a null element is bound with time 0 and aqi
 * 0.
 */
package com.zallarel.weather.weather.cards.aqi.f15days

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.databinding.Aqi15daysItemBinding
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.WeatherMapping

class Aqi15DaysAdapter : RecyclerView.Adapter<Aqi15DaysAdapter.Aqi15DaysViewHolder>() {

    /**
     * Null means an empty list; individual elements may also be null.
     */
    private var data: Array<Aqi15DaysSingleModel?>? = null

    fun setData(data: Array<Aqi15DaysSingleModel?>?) {
        this.data = data
    }

    class Aqi15DaysViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val weekDay: TextView = itemView.findViewById(R.id.week_day)
        private val date: TextView = itemView.findViewById(R.id.date)
        private val aqi: TextView = itemView.findViewById(R.id.aqi)

        fun setData(data: Aqi15DaysSingleModel?) {
            // Both branches set a background because holders are recycled; without the else
            // branch, a reused holder would keep the today highlight.
            if (DateUtil.isToday(data?.time ?: 0)) {
                itemView.setBackgroundResource(R.mipmap.aqi15day_hl_bkg)
            } else {
                itemView.setBackgroundColor(
                    ResourceProvider.getColor(
                        itemView.context,
                        R.color.white_transparent
                    )
                )
            }
            weekDay.text =
                DateUtil.weekDayTodayOrTomorrow(itemView.context, data?.time ?: 0)
            date.text = DateUtil.date(data?.time ?: 0)

            // The text and the background colour come from the same value, so a missing item shows
            // the level and colour for 0.
            aqi.text = WeatherMapping.aqiLevel(itemView.context, (data?.aqi ?: 0))
            aqi.setBackgroundColor(
                WeatherMapping.aqiColor(
                    itemView.context,
                    (data?.aqi ?: 0)
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Aqi15DaysViewHolder {
        // Inflated without a parent, so the item root's layout params from XML are not applied
        // here.
        val itemView =
            Aqi15daysItemBinding.inflate(LayoutInflater.from(parent.context)).root
        return Aqi15DaysViewHolder(itemView)
    }

    /**
     * A null array counts as zero items, so onBindViewHolder is never called for it.
     */
    override fun getItemCount(): Int = data?.size ?: 0

    override fun onBindViewHolder(holder: Aqi15DaysViewHolder, position: Int) {
        // The position is always below getItemCount, so get cannot go out of range.
        holder.setData(data?.get(position))
    }
}
