// Stand-in for the wheel picker library's date wheels (com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout): year, month and day wheels kept inside a range.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.util.Calendar
import java.util.GregorianCalendar

class DateWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseWheelLayout(context, attrs, 3) {
    private var start = DateEntity(1900, 1, 1)
    private var end = DateEntity(2100, 12, 31)
    private var listener: OnDateSelectedListener? = null

    init {
        setDefaultValue(DateEntity.target(Calendar.getInstance()))
        for (wheel in wheels) {
            wheel.onSelected = {
                show(valueAt(0), valueAt(1), valueAt(2))
                listener?.onDateSelected(valueAt(0), valueAt(1), valueAt(2))
            }
        }
    }

    fun setRange(startValue: DateEntity, endValue: DateEntity, defaultValue: DateEntity?) {
        start = startValue
        end = endValue
        setDefaultValue(defaultValue ?: startValue)
    }

    fun setDefaultValue(defaultValue: DateEntity) = show(defaultValue.year, defaultValue.month, defaultValue.day)

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) {
        this.listener = listener
    }

    private fun show(year: Int, month: Int, day: Int) {
        // The year, month and day units are written into each item's text here. The library's
        // layout shows plain numbers and puts these labels in separate views.
        val y = showRange(0, start.year..end.year, year, "%d年")
        val m = showRange(1, (if (y == start.year) start.month else 1)..(if (y == end.year) end.month else 12), month, "%d月")
        val lastDay = if (y == end.year && m == end.month) end.day
        else GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
        showRange(2, (if (y == start.year && m == start.month) start.day else 1)..lastDay, day, "%d日")
    }
}
