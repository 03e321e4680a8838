/*
 * Draws each day cell of a month grid for the haibin calendar view: a solar day number, a second
 * line of lunar, festival or solar-term text, an optional rest/work badge, and a circle behind the
 * selected day or today. All drawing happens in onDrawText, which picks a state (selected,
 * current, normal or expired) and passes it to the draw helpers. Those helpers take their paints,
 * margins and badge radius from mCustomDelegate. getScheme pulls a CalendarSchemeModel from the
 * day's first scheme, and handleLunarText turns it into the second-line text. onDrawScheme and
 * onDrawSelected draw nothing, so a cell's look comes entirely from onDrawText.
 */
package com.zallarel.weather.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.zallarel.components.compatible.DensityUtil

class CustomMonthView(context: Context) : MonthView(context) {

    /**
     * Shared source of paints, margins and the badge radius for every drawing helper below,
     * exposed to Java as a plain field.
     */
    @JvmField
    val mCustomDelegate = CustomDelegate(context)

    override fun onDrawText(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        // Nothing can be drawn without both, so the cell is left blank.
        if (canvas == null || calendar == null) return
        // Branch order sets precedence: a day that is both selected and today gets the selected
        // circle and paints, and isCurrentMonth is tested only for days that are neither. Each
        // branch has the same shape and differs only in its background and the state it passes on.
        when {
            isSelected -> {
                // 如果是选中的日期
                drawSelectBackground(canvas, x, y)
                drawSolarText(canvas, calendar.day.toString(), x, y, CustomDelegate.STATE_SELECTED)
                if (calendar.hasScheme()) {
                    val schemeModel = getScheme(calendar)
                    // An empty or null scheme list yields null here, so the plain lunar text is
                    // drawn as if the day had no scheme.
                    if (schemeModel == null) {
                        drawLunarText(
                            canvas,
                            calendar.lunarCalendar?.lunar.toString(),
                            x,
                            y,
                            CustomDelegate.STATE_SELECTED
                        )
                    } else {
                        drawLunarText(canvas, handleLunarText(schemeModel), x, y, CustomDelegate.STATE_SELECTED)
                        schemeModel.adjustType?.let {
                            // Any non-null adjustType draws a badge: the rest mark when it equals
                            // ADJUST_TYPE_REST, the work mark otherwise, and a null adjustType
                            // draws none. The badge uses STATE_NORMAL here and in the today and
                            // current-month branches, and STATE_EXPIRED only for days outside the
                            // month.
                            drawRestOrWork(canvas, it == PerpetualWrapper.ADJUST_TYPE_REST, x, y, CustomDelegate.STATE_NORMAL)
                        }
                    }
                } else {
                    drawLunarText(
                        canvas,
                        calendar.lunarCalendar?.lunar.toString(),
                        x,
                        y,
                        CustomDelegate.STATE_SELECTED
                    )
                }
            }
            calendar.isCurrentDay -> {
                // 如果是今天
                drawCurDayBackground(canvas, x, y)
                drawSolarText(canvas, calendar.day.toString(), x, y, CustomDelegate.STATE_CURRENT)
                if (calendar.hasScheme()) {
                    val schemeModel = getScheme(calendar)
                    if (schemeModel == null) {
                        drawLunarText(
                            canvas,
                            calendar.lunarCalendar?.lunar.toString(),
                            x,
                            y,
                            CustomDelegate.STATE_CURRENT
                        )
                    } else {
                        drawLunarText(canvas, handleLunarText(schemeModel), x, y, CustomDelegate.STATE_CURRENT)
                        schemeModel.adjustType?.let {
                            drawRestOrWork(canvas, it == PerpetualWrapper.ADJUST_TYPE_REST, x, y, CustomDelegate.STATE_NORMAL)
                        }
                    }
                } else {
                    drawLunarText(
                        canvas,
                        calendar.lunarCalendar?.lunar.toString(),
                        x,
                        y,
                        CustomDelegate.STATE_CURRENT
                    )
                }
            }
            calendar.isCurrentMonth -> {
                // 不是选中、不是当前，则是属于当前月
                drawSolarText(canvas, calendar.day.toString(), x, y, CustomDelegate.STATE_NORMAL)
                if (calendar.hasScheme()) {
                    val schemeModel = getScheme(calendar)
                    if (schemeModel == null) {
                        drawLunarText(
                            canvas,
                            calendar.lunarCalendar?.lunar.toString(),
                            x,
                            y,
                            CustomDelegate.STATE_NORMAL
                        )
                    } else {
                        drawLunarText(canvas, handleLunarText(schemeModel), x, y, CustomDelegate.STATE_NORMAL)
                        schemeModel.adjustType?.let {
                            drawRestOrWork(canvas, it == PerpetualWrapper.ADJUST_TYPE_REST, x, y, CustomDelegate.STATE_NORMAL)
                        }
                    }
                } else {
                    drawLunarText(
                        canvas,
                        calendar.lunarCalendar?.lunar.toString(),
                        x,
                        y,
                        CustomDelegate.STATE_NORMAL
                    )
                }
            }
            else -> {
                // 既不是选中日期、也不是属于当前月份，则是属于非当前月
                drawSolarText(canvas, calendar.day.toString(), x, y, CustomDelegate.STATE_EXPIRED)
                if (calendar.hasScheme()) {
                    val schemeModel = getScheme(calendar)
                    if (schemeModel == null) {
                        drawLunarText(
                            canvas,
                            calendar.lunarCalendar?.lunar.toString(),
                            x,
                            y,
                            CustomDelegate.STATE_EXPIRED
                        )
                    } else {
                        drawLunarText(canvas, handleLunarText(schemeModel), x, y, CustomDelegate.STATE_EXPIRED)
                        schemeModel.adjustType?.let {
                            drawRestOrWork(canvas, it == PerpetualWrapper.ADJUST_TYPE_REST, x, y, CustomDelegate.STATE_EXPIRED)
                        }
                    }
                } else {
                    drawLunarText(
                        canvas,
                        calendar.lunarCalendar?.lunar.toString(),
                        x,
                        y,
                        CustomDelegate.STATE_EXPIRED
                    )
                }
            }
        }
    }

    /**
     * Left empty: scheme content is drawn by onDrawText instead.
     */
    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {

    }

    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean): Boolean {
        // Draws nothing; the selected circle is drawn from onDrawText through
        // drawSelectBackground.
        return false
    }

    // 绘制选中日期的背景样式
    fun drawSelectBackground(canvas: Canvas, x: Int, y: Int) {
        // The radius is half the smaller cell side minus bgMargin. In a 100x80 cell with a 6px
        // margin it is 34, which fits within the 40px half-height.
        canvas.drawCircle(
            (x + mItemWidth / 2f),
            (y + mItemHeight / 2f),
            (if (mItemWidth < mItemHeight) mItemWidth / 2f else mItemHeight / 2f) - mCustomDelegate.bgMargin,
            mCustomDelegate.selectDayBgPaint
        )
    }

    // 绘制当前日期的背景样式
    fun drawCurDayBackground(canvas: Canvas, x: Int, y: Int) {
        // Same centre and radius as drawSelectBackground; only the paint differs.
        canvas.drawCircle(
            (x + mItemWidth / 2f),
            (y + mItemHeight / 2f),
            (if (mItemWidth < mItemHeight) mItemWidth / 2f else mItemHeight / 2f) - mCustomDelegate.bgMargin,
            mCustomDelegate.curDayBgPaint
        )
    }


    // 绘制公历Day文字
    fun drawSolarText(canvas: Canvas, text: String, x: Int, y: Int, state: Int) {
        // The paint is looked up by the state constant, so colour follows the selected, current,
        // normal or expired state.
        val mTextPaint = mCustomDelegate.solarPaintByState(state)
        val bounds = getTextBounds(text, mTextPaint)
        // The baseline sits below the cell top by the text height plus solarTopMargin plus
        // bgMargin, so taller glyphs push the number down.
        canvas.drawText(
            text,
            x.toFloat() + mItemWidth / 2,
            y.toFloat() + bounds.height() + mCustomDelegate.solarTopMargin + mCustomDelegate.bgMargin,
            mTextPaint
        )
    }

    // 绘制农历Day文字
    fun drawLunarText(canvas: Canvas, text: String, x: Int, y: Int, state: Int) {
        val mTextPaint = mCustomDelegate.solarPaintByState(state)
        val mLunarPaint = mCustomDelegate.lunarPaintByState(state)
        // Both bounds measure this same text: once with the solar paint, standing in for the day
        // line above, and once with the lunar paint.
        val textBoundsDay = getTextBounds(text, mTextPaint)
        val textBounds = getTextBounds(text, mLunarPaint)
        // The baseline stacks both heights and all three margins. For example, heights 30 and 20
        // with margins 8, 4 and 6 put it 68px below y.
        canvas.drawText(
            text,
            x.toFloat() + mItemWidth / 2,
            y.toFloat() + textBoundsDay.height() + mCustomDelegate.solarTopMargin + textBounds.height() + mCustomDelegate.lunarTopMargin + mCustomDelegate.bgMargin,
            mLunarPaint
        )
    }

    // 绘制班休标记
    fun drawRestOrWork(canvas: Canvas, isRest: Boolean, x: Int, y: Int, state: Int) {
        val circleOfset = mCustomDelegate.restOrWorkCircleRadius
        // The badge circle sits in the top-right corner: its centre is one radius in from the
        // right edge and one radius plus 4dp below the top. For example, x 0, width 100 and radius
        // 16 give a centre x of 84.
        val circleX = mItemWidth + x - circleOfset
        val circleY = y + circleOfset + DensityUtil.dip2px(context, 4f)
        canvas.drawCircle(
            circleX.toFloat(),
            circleY.toFloat(),
            circleOfset.toFloat(),
            mCustomDelegate.restOrWorkCirclePaintByState(isRest, state)
        )
        // 休 marks a rest day and 班 a work day, chosen by isRest.
        val text = if (isRest) "休" else "班"
        val mTextPaint = mCustomDelegate.restOrWorkTextPaintByState(state)
        val bound = getTextBounds(text, mTextPaint)
        // The text shares the circle's centre x, so it is centred on the circle only if the
        // paint's alignment is centre.
        val textX = x + mItemWidth - circleOfset
        // The baseline is 4dp plus the glyph height below the cell top, the same 4dp offset the
        // circle uses.
        val textY = y + DensityUtil.dip2px(context, 4f) + bound.height()
        canvas.drawText(
            text,
            textX.toFloat(),
            textY.toFloat(),
            mTextPaint
        )
    }

    /**
     * Returns the model from the first scheme only, and later schemes are ignored. That scheme's
     * obj must be a CalendarSchemeModel, or the cast throws.
     */
    fun getScheme(calendar: Calendar): CalendarSchemeModel? {
        if (calendar.hasScheme()) {
            val schemes = calendar.schemes
            if (schemes == null || schemes.isEmpty()) return null
            return schemes.first().obj as CalendarSchemeModel
        }
        return null
    }

    /**
     * A solar term wins whenever solarTermsType is set. Otherwise the festival name is used only
     * if it is non-empty and at most three characters, else the lunar text; a four-character
     * festival, for example, falls back to the lunar text.
     */
    fun handleLunarText(schemeModel: CalendarSchemeModel) : String {
        var text = schemeModel.festival
        val lunarText = schemeModel.lunar
        val solarTermsType = schemeModel.solarTermsType
        if (solarTermsType == null) {
            if (text.isNullOrEmpty() || text.length > 3) {
                text = lunarText
            }
        } else {
            text = PerpetualCalendarHelper.mappingSolarTerm(solarTermsType)
        }
        return text
    }

    /**
     * A new Rect is created for each call and receives the bounds of the whole string; the callers
     * use only its height.
     */
    fun getTextBounds(text: String, mTextPaint: Paint): Rect {
        val bounds = Rect()
        mTextPaint.getTextBounds(text, 0, text.length, bounds)
        return bounds
    }
}
