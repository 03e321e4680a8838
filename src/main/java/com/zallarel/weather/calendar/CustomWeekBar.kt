/*
 * Week header for the calendar view that inflates its own layout of day labels into itself. It
 * then sets grey 12dp text, replaces each label with an entry from a string array, and adds 4dp
 * side padding.
 */
package com.zallarel.weather.calendar

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import com.haibin.calendarview.WeekBar
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.databinding.ViewCustomWeekBarBinding

class CustomWeekBar(context: Context) : WeekBar(context) {

    /**
     * Property initialisers run before init, so the labels already exist when setWeekText walks
     * the children.
     */
    val weekBarBinding = ViewCustomWeekBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        setTextColor(ResourceProvider.getColor(context, R.color.color_999999))
        setTextSize(DensityUtil.dip2px(context, 12f))
        setWeekText()
        setPadding(DensityUtil.dip2px(context, 4f), 0, DensityUtil.dip2px(context, 4f), 0)
    }

    fun setWeekText() {
        val customWeekStringArray = context.resources.getStringArray(R.array.custom_week_string_array)
        val childCount = childCount
        // Every child must be a TextView and the array needs at least childCount entries, or the
        // cast or the index fails.
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            (view as TextView).text = customWeekStringArray[i]
        }
    }
}
