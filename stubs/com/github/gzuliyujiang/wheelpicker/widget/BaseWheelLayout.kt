// Stand-in for the wheel picker library's layout base (com.github.gzuliyujiang.wheelpicker.widget): a row of WheelViews that share the layout's wheel_* attributes.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView
import java.util.Locale

abstract class BaseWheelLayout(context: Context, attrs: AttributeSet?, count: Int) : LinearLayout(context, attrs) {
    protected val wheels = List(count) {
        WheelView(context).apply {
            applyAttributes(attrs)
            this@BaseWheelLayout.addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
    private val firsts = IntArray(count)

    /** Shows [range] on wheel [index], labelled by [format], selecting [value] kept in range; returns that value. */
    protected fun showRange(index: Int, range: IntRange, value: Int, format: String): Int {
        val kept = value.coerceIn(range.first, range.last)
        firsts[index] = range.first
        wheels[index].setItems(range.map { String.format(Locale.US, format, it) })
        wheels[index].currentItem = kept - range.first
        return kept
    }

    protected fun valueAt(index: Int) = firsts[index] + wheels[index].currentItem
}
