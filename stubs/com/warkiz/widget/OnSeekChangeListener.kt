// Stand-in for the IndicatorSeekBar library's listener (com.warkiz.widget.OnSeekChangeListener).
package com.warkiz.widget

interface OnSeekChangeListener {
    fun onSeeking(seekParams: SeekParams?)

    fun onStartTrackingTouch(seekBar: IndicatorSeekBar?)

    fun onStopTrackingTouch(seekBar: IndicatorSeekBar?)
}

/** What onSeeking reports: the bar, its progress and whether a touch moved it. */
class SeekParams(
    @JvmField val seekBar: IndicatorSeekBar,
    @JvmField val progress: Int,
    @JvmField val progressFloat: Float,
    @JvmField val fromUser: Boolean
)
