// Stand-in for the calendar view library's month page (com.haibin.calendarview.MonthView): a 6x7 day grid drawn through the subclass's hooks; taps select a day, horizontal flings turn the month.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

abstract class MonthView(context: Context) : View(context) {
    protected var mItemWidth = 0
    protected var mItemHeight = 0

    internal var host: CalendarView? = null
    internal var days: List<Calendar> = emptyList()
    internal var selectedKey: String? = null

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (mItemWidth == 0 || mItemHeight == 0) return false
            val column = ((e.x.toInt() - paddingLeft) / mItemWidth).coerceIn(0, 6)
            days.getOrNull(e.y.toInt() / mItemHeight * 7 + column)?.let { host?.select(it, true) }
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (abs(velocityX) <= abs(velocityY)) return false
            host?.turnMonth(if (velocityX < 0) 1 else -1)
            return true
        }
    })

    internal fun setItemHeight(height: Int) {
        mItemHeight = height
    }

    protected abstract fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean): Boolean

    protected abstract fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int)

    protected abstract fun onDrawText(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        mItemWidth = (width - paddingLeft - paddingRight) / 7
        setMeasuredDimension(width, mItemHeight * 6)
    }

    override fun onDraw(canvas: Canvas) {
        days.forEachIndexed { i, day ->
            val x = paddingLeft + i % 7 * mItemWidth
            val y = i / 7 * mItemHeight
            val hasScheme = day.hasScheme()
            val isSelected = day.toString() == selectedKey
            // The return of onDrawSelected is ignored and the scheme is always drawn, unlike the
            // library, which skips onDrawScheme on a selected scheme day when it returns false.
            if (isSelected) onDrawSelected(canvas, day, x, y, hasScheme)
            if (hasScheme) onDrawScheme(canvas, day, x, y)
            onDrawText(canvas, day, x, y, hasScheme, isSelected)
        }
    }

    override fun onTouchEvent(event: MotionEvent) = gestures.onTouchEvent(event)
}
