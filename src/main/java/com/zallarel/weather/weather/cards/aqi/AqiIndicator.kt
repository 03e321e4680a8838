/*
 * Draws an air-quality gauge as a 270-degree track whose gap is at the bottom. A thinner arc fills
 * that gap. A colour-gradient arc grows with the value up to 500, and a white dot marks where that
 * arc ends. setAqi stores the value and invalidates the view, so the next onDraw redraws the gauge
 * with it. Every Paint, gradient and path is rebuilt on each draw.
 */
package com.zallarel.weather.weather.cards.aqi

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.weather.utils.Logger

class AqiIndicator : View {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Only capped from above by setAqi, so negative values pass through unchanged.
     */
    private var aqiValue = 0

    fun setAqi(aqi: Int) {
        // e.g. 650 is stored as 500, which later draws the full 270-degree arc.
        aqiValue = if (aqi > 500) 500 else aqi
        invalidate()
    }

    fun getAqi(): Int {
        return aqiValue
    }

    /**
     * Only AT_MOST (wrap_content) falls back to 206dp; every other mode takes the size from the
     * spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthResult = DensityUtil.dip2px(context, 206f)
        var heightResult = DensityUtil.dip2px(context, 206f)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        //对视图宽度的测量
        if (widthSpecMode != MeasureSpec.AT_MOST) {
            widthResult = widthSpecSize //match_parent or fill_parent or exact value
        }
        //对视图高度的测量
        if (heightSpecMode != MeasureSpec.AT_MOST) {
            heightResult = heightSpecSize //match_parent or fill_parent or exact value
        }
        setMeasuredDimension(widthResult, heightResult)
        Logger.i("XXX", "--->width: $widthResult, height: $heightResult")
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.drawColor(ResourceProvider.getColor(context, R.color.white_transparent))
        drawGradientCircle(canvas)
    }


    /**
     * The sweep scales linearly, e.g. aqi 100 gives 100 / 500 * 270 = 54 degrees.
     */
    fun drawGradientCircle(canvas: Canvas?) {
        //indicator width
        val indicatorWidth = DensityUtil.dip2px(context, 5f).toFloat()
        //arc angle
        val sweep: Float = aqiValue / 500.0f * 270.0f
        //paint width
        val paintWidth = DensityUtil.dip2px(context, 4f).toFloat()
        // Insetting the oval by the dot's radius keeps the end dot inside the view bounds.
        val drawRect = RectF(
            indicatorWidth,
            indicatorWidth,
            (width - indicatorWidth),
            height - indicatorWidth
        )
        val outerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        outerPaint.color = ResourceProvider.getColor(context, R.color.white_40)
        outerPaint.strokeWidth = paintWidth
        outerPaint.strokeCap = Paint.Cap.ROUND
        outerPaint.style = Paint.Style.STROKE
        val innerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        innerPaint.color = ResourceProvider.getColor(context, R.color.white_20)
        innerPaint.strokeWidth = paintWidth / 2
        innerPaint.strokeCap = Paint.Cap.ROUND
        innerPaint.style = Paint.Style.STROKE
        // Rotating 135 degrees moves angle 0 from three o'clock to the lower left, so the
        // 270-degree track ends at the lower right.
        canvas?.rotate(135f, (width / 2.toFloat()), (height / 2.toFloat()))
        canvas?.drawArc(drawRect, 0f, 270f, false, outerPaint)
        // In the rotated frame, 275 to 355 degrees is the bottom gap, leaving 5 degrees clear at
        // each end of the track.
        canvas?.drawArc(drawRect, 275f, 80f, false, innerPaint)
        val colors = IntArray(7)
        colors[0] = ResourceProvider.getColor(context, R.color.aqi_good)
        colors[1] = ResourceProvider.getColor(context, R.color.aqi_moderate)
        colors[2] = ResourceProvider.getColor(context, R.color.aqi_unhealthy_for_sensitive)
        colors[3] = ResourceProvider.getColor(context, R.color.aqi_unhealthy)
        colors[4] = ResourceProvider.getColor(context, R.color.aqi_very_unhealthy)
        colors[5] = ResourceProvider.getColor(context, R.color.aqi_hazardous)
        colors[6] = ResourceProvider.getColor(context, R.color.aqi_good)

        // Stops are fractions of a full turn and follow the rotated canvas, so the arc spans only
        // 0 to 0.75; stop 0.32 lands at about 115 degrees, roughly aqi 213.
        val sweepGradient = SweepGradient(
            width / 2.toFloat(), height / 2.toFloat(),
            colors,
            floatArrayOf(0.05F, 0.16F, 0.32F, 0.48F, 0.64F, 0.8F, 1F)
        )

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.strokeWidth = paintWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.shader = sweepGradient
        paint.style = Paint.Style.STROKE
        canvas?.drawArc(drawRect, 0f, sweep, false, paint)
        val path = Path()
        path.addArc(drawRect, 0f, sweep)
        // Measuring the same arc path lets getPosTan return its end point at full length.
        val pm = PathMeasure(path, false)
        val length = pm.length
        //坐标数组
        val coords = floatArrayOf(drawRect.right, drawRect.centerY())
        pm.getPosTan(length, coords, null)
        Logger.i("IndexIndicator", "--->coords: ${coords[0]} ${coords[1]} ")
        val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        linePaint.color = ResourceProvider.getColor(context, R.color.white)
        // The coordinates are in the rotated frame, so the dot sits on the arc; its radius equals
        // the inset.
        canvas?.drawCircle((coords[0]), coords[1], indicatorWidth, linePaint)
    }


}
