// Stand-in for the wheel picker library's time wheels (com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout): hour and minute wheels, seconds reported as 0.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity

class TimeWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseWheelLayout(context, attrs, 2) {
    private var listener: OnTimeSelectedListener? = null

    init {
        setDefaultValue(TimeEntity(0, 0, 0))
        for (wheel in wheels) {
            // Seconds are always 0 here; the library's layout has a second wheel and reports it.
            wheel.onSelected = { listener?.onTimeSelected(valueAt(0), valueAt(1), 0) }
        }
    }

    fun setDefaultValue(defaultValue: TimeEntity) {
        showRange(0, 0..23, defaultValue.hour, "%02d时")
        showRange(1, 0..59, defaultValue.minute, "%02d分")
    }

    fun setOnTimeSelectedListener(listener: OnTimeSelectedListener) {
        this.listener = listener
    }
}
