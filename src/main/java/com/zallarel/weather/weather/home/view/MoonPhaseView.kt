/*
 * Draws a moon-path panel: a gradient arc over the top 100 degrees of a circle as wide as the
 * view, a fading fill under it, a dashed horizon, three ticks, and the moon icon placed along the
 * arc by the current time. onMeasure sets radius and curveH, which drawCurve reads, so drawing
 * depends on a prior measure pass. setData stores the RiseSetModel and requests a redraw.
 */
package com.zallarel.weather.weather.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.weather.home.sun.RiseSetModel
import com.zallarel.weather.weather.utils.Logger
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class MoonPhaseView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Half-width in degrees of the arc on each side of straight up; 50 gives an arc from 220 to
     * 320 degrees.
     */
    private val angle = 50f
    private var radius = 0f
    private val stashLineWidth = DensityUtil.dip2px(context, 1f)
    private val indicatorH = DensityUtil.dip2px(context, 10f)
    private val topPadding = 60
    private var curveH = 0f

    private var data: RiseSetModel? = null
    fun setData(data: RiseSetModel) {
        this.data = data
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = DensityUtil.dip2px(context, 313f)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        // Under wrap_content (AT_MOST) the 313 dp default is kept; EXACTLY or UNSPECIFIED takes
        // the spec size.
        if (widthSpecMode != MeasureSpec.AT_MOST) {
            width = widthSpecSize
        }

        radius = width / 2f

        // Height of the arc above its chord, r(1 − cos 50°); for a width of 626 px the radius is
        // 313 and this is about 112 px.
        curveH = radius * (1 - cos(angle / 180 * PI).toFloat())
        val height = curveH.toInt() + stashLineWidth + indicatorH + topPadding

        setMeasuredDimension(width, height)
        Logger.i("MoonPhaseView", "--->width: $width, height: $height")
    }

    override fun onDraw(canvas: Canvas?) {
        drawCurve(canvas)
    }

    private fun drawCurve(canvas: Canvas?) {
        val colors = intArrayOf(
            ResourceProvider.getColor(context, R.color.sun_rise_start),
            ResourceProvider.getColor(context, R.color.sun_rise_middle),
            ResourceProvider.getColor(context, R.color.sun_rise_end)
        )
        // The stops are 220/360 ≈ 0.611, 0.75 (straight up) and 320/360 ≈ 0.889, so the three
        // colours fall at the arc's start, top and end.
        val positions =
            floatArrayOf((270 - angle) / 360, 0.75f, (270 + angle) / 360)
        val sweepGradient = SweepGradient(radius, radius, colors, positions)

        val curvePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        curvePaint.shader = sweepGradient
        curvePaint.strokeWidth = DensityUtil.dip2px(context, 2f).toFloat()
        curvePaint.style = Paint.Style.STROKE
        curvePaint.strokeCap = Paint.Cap.ROUND
        val rect = RectF(0f, topPadding.toFloat(), radius * 2, radius * 2 + topPadding)
        canvas?.drawArc(
            rect, 270 - angle, 180 - 2 * (90 - angle), false, curvePaint
        )

        // Closing the arc joins its ends with a chord, giving the circular segment that is filled
        // below.
        val path = Path()
        path.arcTo(rect, 270 - angle, 180 - 2 * (90 - angle))
        path.close()


        val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        linePaint.style = Paint.Style.FILL
        // The fade runs from rect.top to rect.top + curveH, which is the chord's y, so the fill
        // vanishes at the segment's base.
        val shader = LinearGradient(
            rect.left,
            rect.top, rect.left,
            rect.top + curveH, intArrayOf(
                ResourceProvider.getColor(context, R.color.white_40),
                ResourceProvider.getColor(context, R.color.white_transparent)
            ), null, Shader.TileMode.CLAMP
        )

        linePaint.shader = shader

        canvas?.drawPath(path, linePaint)

        val dashLineWidth = DensityUtil.dip2px(context, 3f).toFloat()
        val dashedLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dashedLinePaint.color = ResourceProvider.getColor(context, R.color.white_30)
        dashedLinePaint.strokeWidth = stashLineWidth.toFloat()
        dashedLinePaint.pathEffect = DashPathEffect(floatArrayOf(dashLineWidth, dashLineWidth), 0f)
        val lineY = curveH + topPadding - DensityUtil.dip2px(context, 2f)
        canvas?.drawLine(
            0f, lineY, width
                .toFloat(), lineY, dashedLinePaint
        )

        val current = System.currentTimeMillis()

        // The moon icon is only drawn between rise and set
        if (data != null && current >= data!!.rise && current <= data!!.set) {
            // The fraction runs from 0 at rise to 1 at set, and the angle 40 + fraction × 100
            // degrees traces the same arc; for example, 0.5 gives 90 degrees and the point
            // (radius, rect.top) at the top.
            val riseHourFloat = (current - data!!.rise).toFloat() / (data!!.set - data!!.rise)
            val y =
                radius * (1 - sin(((90 - angle + riseHourFloat * angle * 2) / 180 * PI))) + rect.top
            val x = radius * (1 - cos(((90 - angle + riseHourFloat * angle * 2) / 180 * PI)))

            var bitmap =
                BitmapFactory.decodeResource(resources, data?.icon ?: R.mipmap.moon)
            // The icon is 60 by 60 px, so subtracting 30 centres it on the arc point.
            bitmap = Bitmap.createScaledBitmap(bitmap, 60, 60, true)
            canvas?.drawBitmap(
                bitmap, x.toFloat() - 30, y.toFloat() - 30,
                curvePaint
            )
            bitmap.recycle()
        }

        dashedLinePaint.pathEffect = null
        dashedLinePaint.color = ResourceProvider.getColor(context, R.color.white_20)

        val lenIndicator = DensityUtil.dip2px(context, 10f)
        // r(1 − sin 50°) equals r(1 − cos 40°), the x of the arc's left end, so the outer ticks
        // sit under the arc ends and the middle tick sits under its top.
        val leftX = radius * (1 - sin((angle / 180 * PI))).toFloat()
        val rightX = width - leftX
        val centerX = width / 2f

        canvas?.drawLine(leftX, lineY, leftX, lineY + lenIndicator, dashedLinePaint)
        canvas?.drawLine(rightX, lineY, rightX, lineY + lenIndicator, dashedLinePaint)
        canvas?.drawLine(centerX, lineY, centerX, lineY + lenIndicator, dashedLinePaint)
    }
}
