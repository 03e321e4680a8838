/*
 * Items match by day number alone, so every blank cell (day 0) counts as the same item; contents
 * also compare pic and isToday.
 */
package com.zallarel.weather.assistant.wearcalendar

import androidx.recyclerview.widget.DiffUtil

class DayDataDiffCallback : DiffUtil.ItemCallback<DayData>() {
    override fun areItemsTheSame(oldItem: DayData, newItem: DayData): Boolean {
        return oldItem.day == newItem.day
    }

    override fun areContentsTheSame(oldItem: DayData, newItem: DayData): Boolean {
        return oldItem.day == newItem.day && oldItem.pic == newItem.pic && oldItem.isToday == newItem.isToday
    }
}
