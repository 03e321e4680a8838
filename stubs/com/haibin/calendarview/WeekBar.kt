// Stand-in for the calendar view library's week header (com.haibin.calendarview.WeekBar): a row of day-name TextViews that a subclass fills and styles.
package com.haibin.calendarview

import android.content.Context
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

open class WeekBar(context: Context) : LinearLayout(context) {

    protected fun setTextColor(color: Int) = labels { it.setTextColor(color) }

    /** Size in px. */
    protected fun setTextSize(size: Int) = labels { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat()) }

    private fun labels(apply: (TextView) -> Unit) {
        for (i in 0 until childCount) (getChildAt(i) as? TextView)?.let(apply)
    }
}
