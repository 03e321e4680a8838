/*
 * Draws a horizontally scrollable bar chart of hourly AQI values, with one rounded column per hour
 * coloured by its AQI. A bubble above the selected column shows the value and its level. onMeasure
 * sizes the view to fit every column and derives ratio from the enclosing scroll view's width.
 * onScroll uses that ratio to turn the scroll offset into a selected index and then redraws. The
 * first onDraw selects the entry within an hour of now and scrolls to it, and every draw paints
 * the columns and then the bubble.
 */
package com.zallarel.weather.weather.cards.aqi.f24hours

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewParent
import android.widget.HorizontalScrollView
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.viewgroup.NestHorizontalScrollView
import com.zallarel.components.viewgroup.ObservableHorizontalScrollView
import com.zallarel.weather.R
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

class Aqi24HoursDraw : Aqi24HoursBaseView {
    private val TAG = Aqi24HoursDraw::class.java.name
    /**
     * Extra height reserved above the columns for the bubble; drawBubble uses its own smaller
     * local value for the bitmap itself.
     */
    private val bubbleHeight = DensityUtil.dip2px(context, 56f)
    /**
     * Height of the column area; scaleIt fits the day's highest AQI into it.
     */
    private var viewHeight = DensityUtil.dip2px(context, 72f)
    /**
     * Stretches the scroll offset over the full content width; set in onMeasure.
     */
    private var ratio = 1f

    private var scrollView: NestHorizontalScrollView? = null
    /**
     * Index of the hour whose bubble is drawn; updated by onScroll and by the first onDraw.
     */
    private var currentIndex = 0
    /**
     * Makes the initial scroll to the current hour happen only on the first onDraw.
     */
    private var firstDraw = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val viewWidth = if (aqis != null) {
            leftMargin + (columnW + space) * aqis!!.size + rightMargin
        } else {
            0
        }
        setMeasuredDimension(viewWidth, viewHeight + bubbleHeight)
        Logger.i(TAG, "--->width: $width, height: $height")
        // The scroll range is content width minus viewport width, so ratio maps the end of that
        // range onto the end of the content. With 1000 px of content in a 400 px viewport, ratio
        // is 1000 / 600 ≈ 1.67, and a full scroll of 600 maps to 1000, past the last column, which
        // onScroll clamps.
        ratio = viewWidth.toFloat() / (viewWidth - scrollView!!.measuredWidth)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scrollView = findScrollView() as NestHorizontalScrollView?
        if (scrollView != null) {
            scrollView!!.setOnScrollListener(object : ObservableHorizontalScrollView.OnScrollListener {
                override fun onScrollStateChanged(
                    view: ObservableHorizontalScrollView?,
                    scrollState: Int
                ) {

                }

                override fun onScroll(
                    view: ObservableHorizontalScrollView?,
                    isTouchScroll: Boolean,
                    l: Int,
                    t: Int,
                    oldl: Int,
                    oldt: Int
                ) {
                    // Picks the column at the scaled offset. With leftMargin 20, column plus gap
                    // 40, l 100 and ratio 1.5, floor((150 - 20) / 40) = 3.
                    val index = floor((l * ratio - leftMargin) / (columnW + space)).I
                    // Returning early on an unchanged index avoids a redraw for every scrolled
                    // pixel.
                    if (index == currentIndex) {
                        return
                    }
                    // Offsets before the first column clamp to index 0 and offsets past the end
                    // clamp to the last entry; each branch redraws only when the clamped index
                    // actually changes.
                    if (index < 0) {
                        if (currentIndex == 0) {
                            return
                        }
                        currentIndex = 0
                        invalidate()
                    } else if (index >= data!!.size) {
                        if (currentIndex == data!!.size - 1) {
                            return
                        }
                        currentIndex = data!!.size - 1
                        invalidate()
                    } else {
                        if (index != currentIndex) {
                            currentIndex = index
                            invalidate()
                        }
                    }
                }
            })
        }
    }

    /**
     * Walks up the parents until one is a HorizontalScrollView; callers cast the result to
     * NestHorizontalScrollView.
     */
    private fun findScrollView(): ViewParent {
        var parent: ViewParent = this.parent
        while (parent !is HorizontalScrollView) {
            parent = parent.parent
        }
        return parent
    }

    /**
     * Returns the first entry whose time lies within one hour of now, before or after, compared in
     * milliseconds. If two hourly entries are each 30 minutes from now, the earlier one wins.
     * Returns 0 when none match or data is null.
     */
    private fun findCurrent(): Int {
        val currentTimeMillis = System.currentTimeMillis()
        data?.size?.apply {
            for (i in 0 until this) {
                val time = data?.get(i)?.time ?: 0L
                if (abs(currentTimeMillis - time) < 1000 * 3600) {
                    return i
                }
            }
        }
        return 0
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.drawColor(ResourceProvider.getColor(context, R.color.white_transparent))
        if (data == null || data!!.size == 0) {
            return
        }
        // Runs once to scroll the current hour into view, dividing by ratio to undo the onScroll
        // mapping. Rounding up keeps onScroll's floor on the current hour.
        if (firstDraw) {
            firstDraw = false
            var targetX = 0f
            currentIndex = findCurrent()
            // The extra pixel puts the target inside the column. With index 3, leftMargin 20,
            // column plus gap 40 and ratio 1.5, (120 + 20 + 1) / 1.5 = 94, and onScroll maps 94
            // back to floor((141 - 20) / 40) = 3.
            targetX = (currentIndex * (columnW + space) + leftMargin + 1) / ratio
            scrollView = findScrollView() as NestHorizontalScrollView?
            if (scrollView != null) {
                scrollView!!.scrollX = ceil(targetX).I
            }
        }
        // Columns are painted before the bubble so the bubble stays on top.
        drawAqi(canvas)
        drawBubble(canvas, currentIndex)
    }

    private fun drawAqi(canvas: Canvas?) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        aqis?.apply {
            aqis?.forEachIndexed { index, _ ->
                val l = columnX(index)
                val r = l + columnW
                val t = height - aqiHeight(data!![index].aqi)
                // The bottom edge sits radius below the view, so the lower rounded corners fall
                // outside it and only the top corners show.
                val b = height + radius
                val rect = RectF(l.F, t, r.F, b)
                paint.color = WeatherMapping.aqiColor(context, data!![index].aqi)
                // Hours at least an hour old are drawn at half opacity.
                paint.alpha = if (isPassed(index)) 128 else 255
                canvas?.drawRoundRect(rect, radius, radius, paint)
            }
        }
    }

    /**
     * True when the entry's time is an hour or more before now; a time 59 minutes back still gives
     * false.
     */
    private fun isPassed(index: Int): Boolean {
        return System.currentTimeMillis() - data!![index].time >= 60 * 60 * 1000
    }

    private fun drawBubble(canvas: Canvas?, index: Int) {
        // The bubble bitmap is decoded again on every draw.
        val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.aqi_bubble)
        val bubbleWidth = DensityUtil.dip2px(context, 55f)
        val bubbleHeight = DensityUtil.dip2px(context, 24f)
        val arrowX = DensityUtil.dip2px(context, 14f)
        val space = DensityUtil.dip2px(context, 3f)
        // Shifts the bubble left by arrowX so that the point arrowX in from its left edge lines up
        // with the column centre.
        val l = columnX(index) - arrowX + columnW / 2
        // The bubble's bottom rests space pixels above the top of the column.
        val t = (height - aqiHeight(data!![index].aqi) - space).I
        val rect = Rect(l, t - bubbleHeight, l + bubbleWidth, t)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = DensityUtil.sp2px(context, 12f).F
            color = ResourceProvider.getColor(context, R.color.white)
        }
        canvas?.drawBitmap(bitmap, null, rect, paint)
        val level = WeatherMapping.aqiLevel(context, data!![index].aqi)
        val text = "${data!![index].aqi}$level"
        // The text is centred in the bubble from its measured bounds, then lifted by space.
        val rect2 = measureFont(text, paint)
        canvas?.drawText(
            text,
            ((rect.centerX() - rect2.width() / 2F)),
            rect.centerY() + rect2.height() / 2F - space,
            paint
        )
    }

    private fun columnX(index: Int): Int {
        return leftMargin + (columnW + space) * index
    }

    private fun aqiHeight(aqi: Int): Float {
        return aqi * scale
    }

    /**
     * Gives the pixels per AQI unit that fit the highest value into viewHeight; with viewHeight
     * 216 and a peak of 144 it returns 1.5. A null or all-zero list divides by 1 rather than 0.
     */
    override fun scaleIt(): Float {
        // Highest AQI of the day, never below 0
        val maxAqi = data?.fold(0) { acc, item -> maxOf(item.aqi, acc) } ?: 0
        return viewHeight.F / maxAqi.coerceAtLeast(1)
    }
}
