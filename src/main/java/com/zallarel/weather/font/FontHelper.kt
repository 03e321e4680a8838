/*
 * Stores the font mode in FFCache and resizes text and views to match it. updateFontMode writes
 * the choice, and each resize helper reads it again through fontMode(), so a saved change affects
 * only views resized afterwards.
 */
package com.zallarel.weather.font

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norlevio.ffutils.cache.FFCache

object FontHelper {
    const val FONT_MODE_STANDARD = 0
    const val FONT_MODE_BIGGER = 1

    private const val KEY_FONT_MODE = "key_font_mode"

    /**
     * 修改字体模式
     */
    fun updateFontMode(fontMode: Int) {
        // The mode is saved under one fixed key, so each call replaces the previous mode.
        FFCache.cacheIn(KEY_FONT_MODE, fontMode, true)
    }

    /**
     * Falls back to FONT_MODE_STANDARD when the cache returns null, for example before any mode
     * has been saved.
     */
    fun fontMode() = FFCache.cacheOut(KEY_FONT_MODE, Int::class.java) ?: FONT_MODE_STANDARD

    /**
     * 根据不同模式修改TextView的大小
     */
    internal fun TextView.updateTextSizeByMode(standardSize: Float, biggerSize: Float) {
        // Sizes are applied in dip units; a mode other than the two constants leaves the text size
        // as it is.
        when (fontMode()) {
            FONT_MODE_STANDARD -> {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, standardSize)
            }
            FONT_MODE_BIGGER -> {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, biggerSize)
            }
        }
    }

    /**
     * Each array holds the width at index 0 and the height at index 1, in LayoutParams pixel
     * units, so both arrays need at least two elements; a view with no layout params is left
     * unchanged.
     */
    @Suppress("LocalVariableName")
    internal fun View.updateViewSizeByMode(
        standardSize: IntArray,
        biggerSize: IntArray
    ) {
        when (fontMode()) {
            FONT_MODE_STANDARD -> {
                val layoutParams = layoutParams ?: return
                layoutParams.width = standardSize[0]
                layoutParams.height = standardSize[1]
                this.layoutParams = layoutParams
            }
            FONT_MODE_BIGGER -> {
                val layoutParams = layoutParams ?: return
                layoutParams.width = biggerSize[0]
                layoutParams.height = biggerSize[1]
                this.layoutParams = layoutParams
            }
        }
    }

    /**
     * 根据mode获取名字
     */
    // The same functions for callers that pass the view as the first argument.
    @JvmName("updateTextSizeByModeOf") fun updateTextSizeByMode(v: TextView, standardSize: Float, biggerSize: Float) = v.updateTextSizeByMode(standardSize, biggerSize)
    @JvmName("updateViewSizeByModeOf") fun updateViewSizeByMode(v: View, standardSize: IntArray, biggerSize: IntArray) = v.updateViewSizeByMode(standardSize, biggerSize)

    /**
     * Maps a mode to its display label; an unknown mode gives an empty string.
     */
    fun findNameByMode(fontMode: Int): String {
        return when (fontMode) {
            FONT_MODE_BIGGER -> "大字版"
            FONT_MODE_STANDARD -> "标准版"
            else -> ""
        }
    }
}
