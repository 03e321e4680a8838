/*
 * Binds a list of WearListItemModel records into calendar-style rows through a ListAdapter, which
 * diffs each submitted list with WearListItemDiffCallback. Each row shows month and day from the
 * submit time, an optional city, pictures through MultiIconView, and weather and mood text. Taps
 * are forwarded to the optional onItemClickListener.
 */
package com.zallarel.weather.assistant.wearcalendar

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.R
import java.util.Calendar

class WearAdapter : ListAdapter<WearListItemModel, WearAdapter.WearListViewHolder>(
    WearListItemDiffCallback()
) {

    /**
     * This is read when a row is tapped, not when it is bound, so setting it later still affects
     * rows already on screen.
     */
    var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClick(item: WearListItemModel)
    }

    /**
     * Looks up each child view once when the holder is created, so binding does no further view
     * searches.
     */
    class WearListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvMonth: TextView = view.findViewById(R.id.tv_month)
        val tvDate: TextView = view.findViewById(R.id.tv_date)
        val tvCity: TextView = view.findViewById(R.id.tv_city)
        val miv: MultiIconView = view.findViewById(R.id.mic)
        val tvWeatherDesc: TextView = view.findViewById(R.id.tv_weather_desc)
        val tvMoodDesc: TextView = view.findViewById(R.id.tv_mood_desc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WearListViewHolder {
        return WearListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_calendar_wear_list,
                parent,
                false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: WearListViewHolder, position: Int) {
        val item = this.getItem(position)
        // Passing the list on every bind is cheap for repeated URLs, because MultiIconView skips
        // images whose URL matches the one already loaded.
        holder.miv.setUrls(item.picUrls)
        // The listener is replaced on every bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener {
            this.onItemClickListener?.onClick(item)
        }
        // If the submit time cannot be converted to a Calendar, the row shows today's date
        // instead.
        val cal: Calendar = CalendarUtil.toCalendar(item.submitTime) ?: CalendarUtil.getToday()
        // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3 and shows as "3月".
        holder.tvMonth.text = "${cal.get(Calendar.MONTH) + 1}月"
        holder.tvDate.text = "${cal.get(Calendar.DATE)}"
        val cityName = item.cityName
        // Both branches set visibility, because a recycled holder may still carry GONE or VISIBLE
        // from its previous item.
        if (cityName.isNullOrEmpty()) {
            holder.tvCity.visibility = View.GONE
        } else {
            holder.tvCity.visibility = View.VISIBLE
            holder.tvCity.text = item.cityName
        }
        holder.tvWeatherDesc.text = item.weatherDesc
        holder.tvMoodDesc.text = item.userMood
    }


}
