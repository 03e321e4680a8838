/*
 * Draws a fixed-size precipitation chart: four grid lines split the area below topMargin into
 * three labelled bands, a smoothed curve passes through one point per value, and a fading white
 * gradient fills the area under it. setData stores the values and weather type and redraws.
 * coordinate maps each value to a point, evaluateControlPoints derives Bézier controls from those
 * points, and drawCurve strokes and fills the path. On attach with data set and a rain or snow
 * type, startParticleAnim builds a row of particles, and an endless ValueAnimator moves them every
 * frame. Detaching clears them and pauses the animator.
 */
package com.zallarel.weather.live.card

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.shortterm.ShortTermParticle
import com.zallarel.weather.weather.shortterm.ShortTermParticle.ParticleLeve
import com.zallarel.weather.weather.shortterm.ShortTermParticle.ParticleType
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping

class RainingChart : View {
    val TAG = RainingChart::class.java.simpleName
    /**
     * Null until setData; drawChart, coordinate and onAttachedToWindow return early while it is
     * null.
     */
    private var data: Array<Float>? = null
    /**
     * Set to 10dp in onMeasure, so it is 0 before the first measure; every vertical drawing
     * position is offset by it.
     */
    var topMargin = 0
    /**
     * 28dp reserved on the left for the band labels; grid lines, the curve's x range and
     * coordinate all start here.
     */
    val leftMargin: Int
    var valueAnim: ValueAnimator? = null
    /**
     * Overwritten with 6, 12 or 24 by startParticleAnim before the particles are built.
     */
    var particleCount: Int = 10
    lateinit var weatherType: WeatherType
    /**
     * Read only when the animator is first created, so later changes do not reach a running
     * animation.
     */
    var particleRefreshDuration = 3000L
    /**
     * Filled by startParticleAnim, moved by the animator's listener, drawn by drawParticle and
     * cleared on detach.
     */
    var particleList: ArrayList<ShortTermParticle> = ArrayList()

    constructor(context: Context) :
            super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle)

    init {
        leftMargin = DensityUtil.dip2px(context, 28f)
    }

    /**
     * Does not start particles, which are only built in onAttachedToWindow, so data set after
     * attachment draws the curve but no particles until the view is attached again.
     */
    fun setData(data: Array<Float>, weatherType: WeatherType) {
        this.data = data
        this.weatherType = weatherType
        invalidate()
    }

    /**
     * Ignores the measure specs: width is screen width minus 52dp plus half of leftMargin, and
     * height is 83dp plus the 10dp topMargin, so the chart area below topMargin is always 83dp
     * tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val screenWidth = DensityUtil.screenWidth(context)
        val width = screenWidth - DensityUtil.dip2px(context, 52f)
        val height = DensityUtil.dip2px(context, 83f)
        topMargin = DensityUtil.dip2px(context, 10f)
        setMeasuredDimension(width + leftMargin / 2, height + topMargin)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ResourceProvider.getColor(context, R.color.white_6)
        paint.strokeWidth = DensityUtil.dip2px(context, 1f).toFloat()
        canvas?.drawColor(ResourceProvider.getColor(context, R.color.white_transparent))
        val chartHeight = height - topMargin
        // Lines at the top, one third, two thirds and bottom of the chart area form the three
        // bands that coordinate maps values into.
        canvas?.drawLine(leftMargin.toFloat(), (topMargin).toFloat(), width.toFloat(), (topMargin).toFloat(), paint)
        canvas?.drawLine(leftMargin.toFloat(), chartHeight / 3f + topMargin, width.toFloat(), chartHeight / 3f + topMargin, paint)
        canvas?.drawLine(leftMargin.toFloat(), chartHeight * 2 / 3f + topMargin, width.toFloat(), chartHeight * 2 / 3f + topMargin, paint)
        canvas?.drawLine(leftMargin.toFloat(), height.toFloat(), width.toFloat(), height.toFloat(), paint)
        // Grid first, then labels and curve; particles are drawn last so they lie on top.
        drawLeftLabel(canvas)
        drawChart(canvas)
        drawParticle(canvas)
    }

    private fun drawLeftLabel(canvas: Canvas?) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ResourceProvider.getColor(context, R.color.white_80)
        paint.textSize = if (FontHelper.fontMode() == 0) {
            DensityUtil.sp2px(context, 12f).toFloat()
        } else {
            DensityUtil.sp2px(context, 18f).toFloat()
        }
        val rect = Rect()
        // All three labels share one text size, so this one bound serves for each of them.
        paint.getTextBounds("大", 0, 1, rect)

        // Integer height of one band. Each baseline sits at the band centre plus half the glyph
        // height, which centres the text vertically: a band of 80 px and a glyph of 30 px put the
        // baseline 55 px below the band's top.
        val chartHeight = (height - topMargin) / 3
        canvas?.drawText(
            "大",
            DensityUtil.dip2px(context, 14f).toFloat(),
            (rect.height() + chartHeight) / 2f + topMargin,
            paint
        )
        canvas?.drawText(
            "中",
            DensityUtil.dip2px(context, 14f).toFloat(),
            (rect.height() + chartHeight) / 2f + chartHeight + topMargin,
            paint
        )
        canvas?.drawText(
            "小",
            DensityUtil.dip2px(context, 14f).toFloat(),
            (rect.height() + chartHeight) / 2f + chartHeight * 2 + topMargin,
            paint
        )
    }

    private fun drawChart(canvas: Canvas?) {
        // A single value or none draws no curve; drawCurve needs two points for a segment.
        val data = data?.takeIf { it.size > 1 } ?: return
        val points = arrayListOf<PointF>()
        // One point per value, in order, so the curve runs left to right across evenly spaced
        // columns.
        for (i in data.indices) {
            val point = coordinate(i)
            points.add(point)
        }
        drawCurve(canvas, points, ResourceProvider.getColor(context, R.color.white))
    }

    private fun drawCurve(canvas: Canvas?, points: ArrayList<PointF>, color: Int) {
        val path = Path()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        paint.style = Paint.Style.STROKE
        paint.setStrokeWidth(DensityUtil.dip2px(context, 1f).toFloat())
        // Two controls per interior point k: the one before it at index 2k-2 and the one after it
        // at 2k-1.
        val cotrolPoints: ArrayList<PointF> = evaluateControlPoints(points.toTypedArray())//获得贝塞尔曲线的控制点坐标
        for (i in 0 until points.size) {
            // The first segment is quadratic, using the before-control of point 1. Middle segments
            // are cubic, between the after-control of point i and the before-control of point i+1.
            // The last segment is quadratic, using the after-control of the second-to-last point.
            // With 3 points there are 2 controls and two quadratic segments.
            if (i == 0) {
                // Two points have no control point; the end point as control gives a straight line.
                val control = cotrolPoints.getOrElse(i) { points[i + 1] }
                path.moveTo(points[i].x, points[i].y)
                path.quadTo(control.x, control.y, points[i + 1].x, points[i + 1].y)
            } else if (i < points.size - 2) {
                path.cubicTo(
                    cotrolPoints[2 * i - 1].x, cotrolPoints[2 * i - 1].y, cotrolPoints[2 * i].x,
                    cotrolPoints[2 * i].y, points[i + 1].x, points[i + 1].y
                )
            } else if (i == points.size - 2) {
                path.quadTo(
                    cotrolPoints[cotrolPoints.size - 1].x,
                    cotrolPoints[cotrolPoints.size - 1].y,
                    points[i + 1].x, points[i + 1].y
                )
            }
        }
        // The stroke is drawn first, and the same path is then extended for the fill.
        canvas?.drawPath(path, paint)


        // Dropping to the bottom edge at the last and first x and closing turns the curve into the
        // area under it.
        path.lineTo(points.last().x, height.toFloat())
        path.lineTo(points.first().x, height.toFloat())
        path.close()
        paint.style = Paint.Style.FILL
        paint.shader = shader()
        canvas?.drawPath(path, paint)
    }

    /**
     * Vertical gradient from white at alpha 25 at the top of the view to fully transparent at the
     * bottom; CLAMP holds the end colours outside that range.
     */
    fun shader(): Shader {
        val colors = intArrayOf(Color.argb(25, 255, 255, 255), Color.argb(0, 255, 255, 255))
        return LinearGradient(
            (width / 2f),
            0f,
            width / 2f,
            height.toFloat(),
            colors,
            null,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * 计算每个段三次贝塞尔曲线的控制点坐标
     *
     * @param points 点的数据
     * @return 返回控制点坐标
     */
    private fun evaluateControlPoints(points: Array<PointF>): ArrayList<PointF> {
        val cenPoints = ArrayList<PointF>()
        //计算每两点的中点并保存到集合中
        for (i in points.indices) {
            if (i != points.size - 1) {
                cenPoints.add(
                    PointF(
                        (points[i].x + points[i + 1].x) / 2,
                        (points[i].y + points[i + 1].y) / 2
                    )
                )
            }
        }
        // 依次将第一和第二个中点连接,第二和第三个中点连接…
        // 并取这些连线的中点,保存到集合中
        val cenPoints1 = ArrayList<PointF>()
        for (i in cenPoints.indices) {
            if (i != cenPoints.size - 1) {
                cenPoints1.add(
                    PointF(
                        (cenPoints[i].x + cenPoints[i + 1].x) / 2,
                        (cenPoints[i].y + cenPoints[i + 1].y) / 2
                    )
                )
            }
        }
        val controlPoints = ArrayList<PointF>()
        // 对除首尾外的每个原始点,按其前后的中点计算前后两个控制点,保存到集合中
        for (i in points.indices) {
            if (i != 0 && i != points.size - 1) {
                // The segment between the midpoints on either side of point i is shifted so its
                // own midpoint cenPoints1[i-1] lands on point i, so the curve's tangent there is
                // parallel to that segment. For (0,0), (2,2), (4,0), point 1 gets the controls
                // (1,2) and (3,2), a flat tangent at the peak.
                val beforePoint =
                    PointF(points[i].x - cenPoints1[i - 1].x + cenPoints[i - 1].x,
                        points[i].y - cenPoints1[i - 1].y + cenPoints[i - 1].y
                    )
                val afterPoint =
                    PointF(points[i].x - cenPoints1[i - 1].x + cenPoints[i].x,
                        points[i].y - cenPoints1[i - 1].y + cenPoints[i].y
                    )
                controlPoints.add(beforePoint)
                controlPoints.add(afterPoint)
            }
        }
        // Holds 2*(n-2) points, and is empty for fewer than three input points.
        return controlPoints
    }


    private fun coordinate(index: Int): PointF {
        val data = data ?: return PointF(0f, 0f)
        val chartHeight = height - topMargin
        val chartWeight = width - leftMargin

        // The column width chartWeight / data.size uses integer division, and each point sits at
        // the centre of its column: 600 px and 4 values give a width of 150 and x of 75, 225, 375
        // and 525 plus leftMargin.
        val x = (index + 0.5f) * ((chartWeight / data.size)) + leftMargin
        // Values are capped at 2. Below 0.5 fills the bottom band, 0.5 to 1 the middle band, and 1
        // to 2 the top band. With a 240 px chart area, 0.25 rises 40 px, 0.75 rises 120 px and 1.5
        // rises 200 px.
        val rate = Math.min(data[index], 2f)
        var high = when {
            rate < 0.5f -> {
                chartHeight / 3f / 0.5f * rate
            }
            rate < 1f -> {
                chartHeight / 3f + chartHeight / 3f / 0.5f * (rate - 0.5f)
            }
            else -> {
                chartHeight / 3f / 1f * (rate - 1f) + chartHeight / 3f * 2
            }
        }
        // Measured up from the view's bottom edge, which is the bottom grid line.
        val y = height - high
        return PointF(x, y)
    }

    private fun y(index: Int): Float {
        val data = data ?: return 0f
        val rate = Math.min(data[index], 2f)
        var high = when {
            rate < 0.5f -> {
                height / 3f / 0.5f * rate
            }
            rate < 1f -> {
                height / 3f + height / 3f / 0.5f * (rate - 0.5f)
            }
            else -> {
                height / 3f / 1f * (rate - 1f) + height / 3f * 2
            }
        }
        return height - high
    }

    /**
     * Called from onDraw; particle positions are advanced by the animator's listener, not here.
     */
    fun drawParticle(canvas: Canvas?) {
        for (particle in particleList) {
            particle.draw(canvas)
        }
    }

    /**
     * Both are replaced by 50dp and 3dp pixel values each time startParticleAnim runs.
     */
    private var particlePaddingParent: Float = 150f
    private var particlePadding: Float = 10f

    private fun startParticleAnim() {
        var particleType: ParticleType? = null
        // Other weather types get no particles and no animator.
        if (WeatherMapping.isRain(weatherType)) {
            particleType = ParticleType.RAIN
        } else if (WeatherMapping.isSnow(weatherType)) {
            particleType = ParticleType.SNOW
        } else {
            return
        }
        // onAttachedToWindow only calls this after finding data non-null.
        val waterLeve = data!!.sum()
        Logger.e(TAG, "waterLeve=$waterLeve")
        val particleSize: ParticleLeve
        // Tiers use the summed values. Sums of 6.88 or less, 0 included, take the first branch and
        // sums above 22.66 the last.
        if (waterLeve <= 6.88) {
            particleCount = 6
            particleSize = ParticleLeve.MIN
        } else if (waterLeve > 6.88 && waterLeve <= 22.66) {
            particleCount = 12
            particleSize = ParticleLeve.MID
        } else {
            particleCount = 24
            particleSize = ParticleLeve.MAX
        }
        particlePaddingParent = DensityUtil.dip2px(context, 50f).toFloat()
        particlePadding = DensityUtil.dip2px(context, 3f).toFloat()
        // Slots span the screen width minus 12dp and particlePaddingParent on each side, with
        // particlePadding between them. On a 1080 px screen at density 3 with 12 particles:
        // 1080-72-300 = 708, gaps 11*9 = 99, slot (708-99)/12 = 50.75, and slot i starts at 150 +
        // 59.75*i.
        val screenWidth = DensityUtil.screenWidth(context)
        val width =
            screenWidth - DensityUtil.dip2px(context, 12f) * 2 - 2 * particlePaddingParent
        val allPaddingWidth = (particleCount - 1) * particlePadding
        var particleItemWidth = (width - allPaddingWidth) / particleCount
        // Fallback slot width for when the gaps use up all of the available width.
        if (particleItemWidth <= 0) {
            particleItemWidth = 100f
        }
        for (i in 0 until particleCount) {
            val left = particlePaddingParent + particleItemWidth * i + particlePadding * i
            val right = left + particleItemWidth
            // particleType is non-null here because the other branch returned. Each particle gets
            // its slot bounds, a 60dp value and the size tier, and initPosition runs before it
            // joins the list.
            val particle = ShortTermParticle(
                particleType!!,
                context,
                left,
                right,
                DensityUtil.dip2px(context, 60f).toFloat(),
                particleSize
            )
            particle.initPosition()
            particleList.add(particle)
        }
        // Created only once; later attaches keep the existing animator. Its animated value is
        // unused: the listener moves every particle and invalidates, so each frame reruns onDraw,
        // and the INFINITE repeat keeps this going until it is paused.
        if (valueAnim == null) {
            valueAnim = ValueAnimator.ofFloat(0f, 1f)
            val anim = valueAnim!!
            anim.addUpdateListener {
                for (particle in particleList) {
                    particle.move()
                }
                invalidate()
            }
            anim.repeatCount = ValueAnimator.INFINITE
            anim.duration = particleRefreshDuration
            anim.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing lets the next attach build a fresh set instead of adding to the old one;
        // pausing rather than cancelling lets onAttachedToWindow resume the animator.
        particleList.clear()
        valueAnim?.pause()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without data there is no sum to size the particles by, so nothing starts.
        val data = data ?: return
        startParticleAnim()
        // startParticleAnim leaves an existing animator alone, so one paused by an earlier detach
        // is resumed here.
        if (valueAnim?.isPaused == true) {
            valueAnim?.resume()
        }
    }
}
