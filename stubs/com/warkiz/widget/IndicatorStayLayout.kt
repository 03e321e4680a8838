// Stand-in for the IndicatorSeekBar library's holder (com.warkiz.widget.IndicatorStayLayout): a vertical LinearLayout around the seek bar, whose indicator is always shown.
package com.warkiz.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class IndicatorStayLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
