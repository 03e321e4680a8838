/*
 * Finds the three child views of an item_calendar_day cell once by id: iv for the picture, tv_date
 * for the number and riv for today's frame.
 */
package com.zallarel.weather.assistant.wearcalendar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.imageview.RoundImageView
import com.zallarel.weather.R

/**
 * 日期
 */
class CalendarDayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val iv: RoundImageView = view.findViewById(R.id.iv)
    val tv: TextView = view.findViewById(R.id.tv_date)
    val riv: ImageView = view.findViewById(R.id.riv)
}
