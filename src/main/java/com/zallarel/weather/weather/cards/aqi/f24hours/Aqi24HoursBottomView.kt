/*
 * Draws the time axis under the 24-hour AQI chart. Its width grows with the number of entries and
 * its height is fixed. onDraw walks every entry, but drawHourLabel writes text only at hours
 * divisible by six. Midnight shows a day name and the other hours show a time, each centered on
 * its column.
 */
package com.zallarel.weather.weather.cards.aqi.f24hours

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import java.util.Calendar
import java.util.Date

class Aqi24HoursBottomView : Aqi24HoursBaseView {
    private val TAG = Aqi24HoursDraw::class.java.name

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 内容总宽
        val contentWidth = (aqis?.let { (columnW + space) * it.size + leftMargin + rightMargin } ?: 0)
        Logger.i(TAG, "--->width: ${getWidth()}, height: ${getHeight()}")

        // The measured height is always this 14sp value, whatever the parent offers.
        val minHeight = DensityUtil.sp2px(context, 14f)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val height = minHeight
        setMeasuredDimension(contentWidth, height.toInt())
    }

    override fun onDraw(canvas: Canvas?) {
        // With no data, not even the background is drawn.
        if (aqis.isNullOrEmpty()) {
            return
        }

        canvas?.drawColor(
            ResourceProvider.getColor(
                context,
                R.color.white_transparent
            )
        )

        for (i in aqis!!.indices) {
            drawHourLabel(canvas, i)
        }
    }

    fun drawHourLabel(canvas: Canvas?, index: Int) {
        val aqi = aqis?.get(index)
        // The hour is read in the device's default time zone.
        val aqiCal = Calendar.getInstance()
        aqiCal.time = aqi?.time?.let { Date(it) }
        val hour = aqiCal.get(Calendar.HOUR_OF_DAY)

        // Only hours 0, 6, 12 and 18 get a label; for example, 3 or 13 returns here without
        // drawing.
        if (hour % 6 != 0) {
            return
        }

        val str = if (hour == 0) {
            DateUtil.weekDayTodayOrTomorrow(context, aqi?.time ?: 0)
        } else {
            DateUtil.time(aqi?.time ?: 0)
        }
        // A new paint is created for each drawn label.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ResourceProvider.getColor(context, R.color.white_50)
        paint.textSize = DensityUtil.sp2px(context, 12f).toFloat()
        val font = measureFont(str, paint)
        // For example, index 2 with a 40px left margin, 60px columns and 5px spacing centers at 40
        // + 130 + 30 = 200.
        val startX = centerX(index) - font.width() / 2
        // The baseline sits half the text height below the middle, which roughly centers the
        // glyphs vertically.
        val startY = (this.height + font.height()) / 2f
        canvas?.drawText(str, startX.toFloat(), startY, paint)
    }

    fun centerX(index: Int): Int = leftMargin + (columnW + space) * index + columnW / 2

}
