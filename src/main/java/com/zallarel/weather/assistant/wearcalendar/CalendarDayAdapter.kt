/*
 * Binds a month's DayData list to grid cells. getItemViewType turns each item's dataType into a
 * DayType ordinal. onCreateViewHolder builds an empty View for BLANK or the inflated day layout
 * for DAY, and onBindViewHolder fills only DAY cells. A tap sends the adapter's year and month,
 * with the tapped DayData, to dayClickListener.
 */
package com.zallarel.weather.assistant.wearcalendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zallarel.weather.R

/**
 * year and month are fixed for each adapter and are only passed on to click callbacks; ListAdapter
 * diffs each new list with DayDataDiffCallback.
 */
class CalendarDayAdapter(
    val year: Int, val month: Int
) : ListAdapter<DayData, RecyclerView.ViewHolder>(DayDataDiffCallback()) {

    /**
     * Read when a cell is tapped, not when it is bound, so a listener set after binding still gets
     * taps.
     */
    var dayClickListener: CalendarMonthFragment.OnDayClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DayType.BLANK.ordinal -> {
                val blankView = View(parent.context)
                blankView.layoutParams =
                    RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                CalendarBlankViewHolder(blankView)
            }
            DayType.DAY.ordinal -> {
                val dayView =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_day, parent, false)
                CalendarDayViewHolder(dayView)
            }
            else -> {
                //再写一个holder可以处理拓展数据
                CalendarBlankViewHolder(View(parent.context))
            }
        }
    }

    /**
     * Blank holders keep their empty view. Every DAY branch sets the visibility of all three
     * views, because a recycled holder may still show another day.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dayData = getItem(position)
        if (getItemViewType(position) == DayType.DAY.ordinal && holder is CalendarDayViewHolder) {
            // With no picture, today shows the camera image in place of its number and other days
            // show only the number; riv is INVISIBLE, so it keeps its space.
            if (dayData.pic == null) {
                holder.apply {
                    riv.visibility = View.INVISIBLE
                    if (dayData.isToday) {
                        iv.visibility = View.VISIBLE
                        Glide.with(iv.context).load(R.mipmap.img_camera2).into(iv)
                        tv.visibility = View.GONE
                    } else {
                        iv.visibility = View.GONE
                        tv.visibility = View.VISIBLE
                        tv.text = dayData.day.toString()
                    }
                }
            } else {
                // With a picture, riv shows the frame drawable only for today, and the number is
                // shown together with the picture that Glide loads into iv.
                holder.riv.apply {
                    if (dayData.isToday) {
                        visibility = View.VISIBLE
                        Glide.with(context).load(R.drawable.bg_radius_6_stroke_23c474)
                            .into(this)
                    } else {
                        visibility = View.INVISIBLE
                    }
                }
                holder.apply {
                    tv.visibility = View.VISIBLE
                    tv.text = dayData.day.toString()
                    iv.visibility = View.VISIBLE
                    Glide.with(iv.context).load(dayData.pic).into(iv)
                }
            }
            // Replaced on each bind, so the lambda captures this position's dayData.
            holder.itemView.setOnClickListener {
                dayClickListener?.onDayClick(year, month, dayData)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).dataType.ordinal
    }
}
