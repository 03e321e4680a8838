/*
 * Shows a text label whose drawable state carries one custom attribute per warning level, so a
 * state-list drawable or color in resources can style it by level. The level comes from the
 * warning_level XML attribute at construction, or later from setLevel. Each change calls
 * refreshDrawableState, which calls onCreateDrawableState to merge in the matching one-element
 * state array.
 */
package com.zallarel.weather.weather.city

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zallarel.weather.R
import com.zallarel.weather.weather.constant.WarningLevel

class WarningLable : AppCompatTextView {

    internal val extAttr = intArrayOf(R.attr.warning_level)

    internal val extAttrRed = intArrayOf(R.attr.warning_level_red)

    internal val extAttrBlue = intArrayOf(R.attr.warning_level_blue)

    internal val extAttrYellow = intArrayOf(R.attr.warning_level_yellow)

    internal val extAttrOrange = intArrayOf(R.attr.warning_level_orange)

    internal val extAttrWhite = intArrayOf(R.attr.warning_level_white)

    var state = WarningLevel.BLUE
        private set

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        val mArray = context.obtainStyledAttributes(attrs, extAttr)
        // A missing attribute defaults to 1, which WarningLevel.valueOf turns into a level. The
        // TypedArray is fully read before recycle.
        val level = mArray.getInt(0, 1)
        setLevel(WarningLevel.valueOf(level))
        mArray.recycle()
    }

    fun setLevel(level: WarningLevel) {
        state = level
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved because exactly one level state is merged below, and
        // mergeDrawableStates writes it into the first free slot of this array.
        val drawableState = super
            .onCreateDrawableState(extraSpace + 1)
        val state = state ?: return drawableState
        when (state) {
            WarningLevel.RED -> View.mergeDrawableStates(
                drawableState,
                extAttrRed
            )
            WarningLevel.BLUE -> View.mergeDrawableStates(
                drawableState,
                extAttrBlue
            )
            WarningLevel.YELLOW -> View.mergeDrawableStates(
                drawableState,
                extAttrYellow
            )
            WarningLevel.ORANGE -> View.mergeDrawableStates(
                drawableState,
                extAttrOrange
            )
            WarningLevel.WHITE -> View.mergeDrawableStates(
                drawableState,
                extAttrWhite
            )
            else -> {}
        }
        return drawableState
    }
}
