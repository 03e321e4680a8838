/*
 * Builds, once per Context, the fixed Paints and pixel sizes used to draw a calendar day cell, and
 * maps a day's drawing state to the matching Paint. Property initializers create the Paint
 * objects, then the init block sets their color, text size, alignment and anti-aliasing. Drawing
 * code reads the size fields directly and fetches Paints through the ByState lookups with one of
 * the companion's state codes. A known state always yields the same shared instance, so any change
 * a caller makes to it carries into later draws.
 */
package com.zallarel.weather.calendar

import android.content.Context
import android.graphics.Paint

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R

/**
 * The Context is used only during construction, to resolve colors and convert dp values; it is not
 * kept as a field.
 */
class CustomDelegate(context: Context) {
    /**
     * Codes understood by the lookups below; a value outside those a lookup handles falls to its
     * else branch, which builds a new default Paint on every call.
     */
    companion object {
        const val STATE_NORMAL = 0  // 正常状态
        const val STATE_CURRENT = 1  // 今日状态
        const val STATE_SELECTED = 2  // 选中状态
        const val STATE_EXPIRED = 3  // 过期状态
    }

    // 固定绘制Paint
    val curDayBgPaint = Paint()
    /**
     * Only color and anti-aliasing are set on the two background Paints; style and stroke stay at
     * Paint defaults.
     */
    val selectDayBgPaint = Paint()

    // 固定绘制正方形的边距
    val bgMargin = DensityUtil.dip2px(context, 6f)

    // 固定绘制顶部距离
    val solarTopMargin = DensityUtil.dip2px(context, 8f)
    /**
     * These sizes are computed once at construction, so they do not follow a later density change
     * unless a new instance is made.
     */
    val lunarTopMargin = DensityUtil.dip2px(context, 4f)

    // 不同状态下阳历绘制Paint
    val solarNormalTextPaint = Paint()
    val solarCurTextPaint = Paint()
    val solarSelectedTextPaint = Paint()
    val solarExpiredTextPaint = Paint()

    // 不同状态下阴历绘制Paint
    val lunarNormalTextPaint = Paint()
    val lunarCurTextPaint = Paint()
    val lunarSelectedTextPaint = Paint()
    val lunarExpiredTextPaint = Paint()

    // 休一天/班一天的标志 - 小圆形
    val restOrWorkCircleRadius = DensityUtil.dip2px(context, 7f)
    /**
     * Rest and work markers each have a normal and an expired variant;
     * restOrWorkCirclePaintByState picks among the four.
     */
    val normalRestCirclePaint = Paint()
    val expiredRestCirclePaint = Paint()
    val normalWorkCirclePaint = Paint()
    val expiredWorkCirclePaint = Paint()

    // 休班小圆形内文字的Paint
    val normalRestOrWorkTextPaint = Paint()
    /**
     * Badge text has only normal and expired Paints; there is no today or selected variant.
     */
    val expiredRestOrWorkTextPaint = Paint()

    // 定义一个函数来根据状态获取对应的日期绘制Paint
    fun solarPaintByState(state: Int): Paint = when (state) {
        // Known states return the shared field, e.g. STATE_SELECTED (2) returns
        // solarSelectedTextPaint, set up in init with a 16dp bold centered style.
        STATE_NORMAL -> solarNormalTextPaint
        STATE_CURRENT -> solarCurTextPaint
        STATE_SELECTED -> solarSelectedTextPaint
        STATE_EXPIRED -> solarExpiredTextPaint
        else -> Paint()
    }

    // 定义一个函数来根据状态获取对应的阴历Paint
    fun lunarPaintByState(state: Int): Paint = when (state) {
        // Lunar Paints differ from the solar ones by a 12dp size and no fake bold; e.g.
        // STATE_EXPIRED (3) returns lunarExpiredTextPaint.
        STATE_NORMAL -> lunarNormalTextPaint
        STATE_CURRENT -> lunarCurTextPaint
        STATE_SELECTED -> lunarSelectedTextPaint
        STATE_EXPIRED -> lunarExpiredTextPaint
        else -> Paint()
    }

    // 定义一个函数根据状态获取休一天/班一天标志文字Paint
    fun restOrWorkTextPaintByState(state: Int): Paint = when (state) {
        // Only STATE_NORMAL and STATE_EXPIRED map to configured Paints here; STATE_CURRENT or
        // STATE_SELECTED get a fresh default Paint.
        STATE_NORMAL -> normalRestOrWorkTextPaint
        STATE_EXPIRED -> expiredRestOrWorkTextPaint
        else -> Paint()
    }

    // 定义一个函数根据状态获取休一天/班一天标志Paint - 小圆形
    fun restOrWorkCirclePaintByState(isRest: Boolean, state: Int): Paint {
        // isRest picks the rest or work pair first, then state picks within it: isRest=false with
        // state 3 yields expiredWorkCirclePaint, while state 1 or 2 yields a new default Paint.
        if (isRest) {
            return when (state) {
                STATE_NORMAL -> normalRestCirclePaint
                STATE_EXPIRED -> expiredRestCirclePaint
                else -> Paint()
            }
        } else {
            return when (state) {
                STATE_NORMAL -> normalWorkCirclePaint
                STATE_EXPIRED -> expiredWorkCirclePaint
                else -> Paint()
            }
        }
    }

    /**
     * Must stay below every property declaration: Kotlin runs property initializers and init
     * blocks in textual order, so the Paints set here already exist.
     */
    init {
        curDayBgPaint.color = ResourceProvider.getColor(context, R.color.color_51CFA5_10)
        curDayBgPaint.isAntiAlias = true

        selectDayBgPaint.color = ResourceProvider.getColor(context, R.color.color_51CFA5)
        selectDayBgPaint.isAntiAlias = true

        solarNormalTextPaint.color = ResourceProvider.getColor(context, R.color.black_212223)
        // dip2px's result is converted to Float because Paint.textSize takes a float pixel value.
        solarNormalTextPaint.textSize = DensityUtil.dip2px(context, 16f).toFloat()
        // Center alignment makes drawText treat x as the text's horizontal middle, so callers pass
        // the cell's center x.
        solarNormalTextPaint.textAlign = Paint.Align.CENTER
        // Fake bold is set on every solar Paint and on none of the lunar ones.
        solarNormalTextPaint.isFakeBoldText = true
        solarNormalTextPaint.isAntiAlias = true

        // Today's solar text uses the same color resource as the selected-day background, while
        // curDayBgPaint uses a separate resource.
        solarCurTextPaint.color = ResourceProvider.getColor(context, R.color.color_51CFA5)
        solarCurTextPaint.textSize = DensityUtil.dip2px(context, 16f).toFloat()
        solarCurTextPaint.textAlign = Paint.Align.CENTER
        solarCurTextPaint.isFakeBoldText = true
        solarCurTextPaint.isAntiAlias = true

        // Selected solar and lunar text share one color resource.
        solarSelectedTextPaint.color = ResourceProvider.getColor(context, R.color.white)
        solarSelectedTextPaint.textSize = DensityUtil.dip2px(context, 16f).toFloat()
        solarSelectedTextPaint.textAlign = Paint.Align.CENTER
        solarSelectedTextPaint.isFakeBoldText = true
        solarSelectedTextPaint.isAntiAlias = true

        solarExpiredTextPaint.color = ResourceProvider.getColor(context, R.color.black_212223_50)
        solarExpiredTextPaint.textSize = DensityUtil.dip2px(context, 16f).toFloat()
        solarExpiredTextPaint.textAlign = Paint.Align.CENTER
        solarExpiredTextPaint.isFakeBoldText = true
        solarExpiredTextPaint.isAntiAlias = true

        lunarNormalTextPaint.color = ResourceProvider.getColor(context, R.color.black_212223)
        lunarNormalTextPaint.textSize = DensityUtil.dip2px(context, 12f).toFloat()
        lunarNormalTextPaint.textAlign = Paint.Align.CENTER
        lunarNormalTextPaint.isAntiAlias = true

        lunarCurTextPaint.color = ResourceProvider.getColor(context, R.color.color_51CFA5)
        lunarCurTextPaint.textSize = DensityUtil.dip2px(context, 12f).toFloat()
        lunarCurTextPaint.textAlign = Paint.Align.CENTER
        lunarCurTextPaint.isAntiAlias = true

        lunarSelectedTextPaint.color = ResourceProvider.getColor(context, R.color.white)
        lunarSelectedTextPaint.textSize = DensityUtil.dip2px(context, 12f).toFloat()
        lunarSelectedTextPaint.textAlign = Paint.Align.CENTER
        lunarSelectedTextPaint.isAntiAlias = true

        lunarExpiredTextPaint.color = ResourceProvider.getColor(context, R.color.color_999999)
        lunarExpiredTextPaint.textSize = DensityUtil.dip2px(context, 12f).toFloat()
        lunarExpiredTextPaint.textAlign = Paint.Align.CENTER
        lunarExpiredTextPaint.isAntiAlias = true

        // The four circle Paints get only a color and anti-aliasing, so they draw with Paint's
        // default fill style.
        normalRestCirclePaint.color = ResourceProvider.getColor(context, R.color.color_DA584E)
        normalRestCirclePaint.isAntiAlias = true

        expiredRestCirclePaint.color = ResourceProvider.getColor(context, R.color.color_DA584E_50)
        expiredRestCirclePaint.isAntiAlias = true

        normalWorkCirclePaint.color = ResourceProvider.getColor(context, R.color.color_4E5878)
        normalWorkCirclePaint.isAntiAlias = true

        expiredWorkCirclePaint.color = ResourceProvider.getColor(context, R.color.color_4E5878_50)
        expiredWorkCirclePaint.isAntiAlias = true

        // Badge text is 10dp, bold and centered, so it can be drawn at the marker circle's center
        // x.
        normalRestOrWorkTextPaint.color = ResourceProvider.getColor(context, R.color.white)
        normalRestOrWorkTextPaint.textAlign = Paint.Align.CENTER
        normalRestOrWorkTextPaint.textSize = DensityUtil.dip2px(context, 10f).toFloat()
        normalRestOrWorkTextPaint.isFakeBoldText = true
        normalRestOrWorkTextPaint.isAntiAlias = true

        expiredRestOrWorkTextPaint.color = ResourceProvider.getColor(context, R.color.white_80)
        expiredRestOrWorkTextPaint.textAlign = Paint.Align.CENTER
        expiredRestOrWorkTextPaint.textSize = DensityUtil.dip2px(context, 10f).toFloat()
        expiredRestOrWorkTextPaint.isFakeBoldText = true
        expiredRestOrWorkTextPaint.isAntiAlias = true
    }
}
