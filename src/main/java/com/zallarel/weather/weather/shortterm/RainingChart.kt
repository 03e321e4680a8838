/*
 * Draws a fixed-size short-term precipitation chart: three horizontal bands labelled 大, 中 and 小, a
 * smoothed curve through one point per value with a faded fill under it, and rain or snow
 * particles drawn on top. setData stores the values and the weather type. onMeasure sets
 * topMargin, which onDraw and coordinate read, so drawing follows the most recent measure.
 * onAttachedToWindow builds particles from the sum of the data and runs one ValueAnimator that
 * moves them and redraws on each frame. onDetachedFromWindow drops the particles and pauses the
 * animator, so the next attach rebuilds the particles and resumes the animator.
 */
package com.zallarel.weather.weather.shortterm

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
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping
import kotlin.math.min

class RainingChart : View {
    val TAG = this::class.java.simpleName

    /**
     * Horizontal space on the left for the 大/中/小 labels, which are drawn at x = 0; the grid lines
     * and curve start here.
     */
    val leftMargin = DensityUtil.dip2px(context, 20f)
    /**
     * Set in onMeasure from the font mode (10 or 16 dp); drawing and coordinate read it, so it is
     * 0 until the first measure.
     */
    var topMargin: Int = 0

    /**
     * One value per slot, drawn capped at 2. While it is null, no curve is drawn and no particles
     * are started.
     */
    var data: Array<Float>? = null

    //粒子数目
    var particleCount = 10

    //雨滴刷新时长
    var particleRefreshDuration = 3000L

    /**
     * Filled by startParticleAnim and moved by the animator; each call appends, and
     * onDetachedFromWindow empties it.
     */
    var particleList = ArrayList<ShortTermParticle>()

    /**
     * Set only by setData, together with data.
     */
    lateinit var weatherType: WeatherType

    // 左右两侧粒子 空出的间隔
    var particlePaddingParent = 150f
    // 粒子之间的padding
    var particlePadding = 10f

    //粒子属性动画
    var valueAnim: ValueAnimator? = null

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    /**
     * Call before the view is attached for particles to appear: onAttachedToWindow starts them,
     * and skips them while there is no data yet.
     */
    fun setData(data: Array<Float>, weatherType: WeatherType) {
        this.data = data
        this.weatherType = weatherType
        invalidate()
    }

    /**
     * Ignores the measure specs: the view is always 300 dp plus leftMargin wide, and 47 or 64 dp
     * plus topMargin tall, taking the larger sizes whenever FontHelper.fontMode() is not 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = DensityUtil.dip2px(context, 300f)
        var height = if (FontHelper.fontMode() == 0) {
                        DensityUtil.dip2px(context, 47f)
                    } else {
                        DensityUtil.dip2px(context, 64f)
                    }
        // Reset on every measure, so a font mode change applies at the next layout pass.
        topMargin = if (FontHelper.fontMode() == 0) {
                        DensityUtil.dip2px(context, 10f)
                    } else {
                        DensityUtil.dip2px(context, 16f)
                    }
        width += leftMargin
        height += topMargin
        setMeasuredDimension(width, height)
    }


    /**
     * Layers are painted in order so later ones cover earlier ones: background, grid, labels,
     * filled curve, then particles.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.color = ResourceProvider.getColor(context, R.color.white_6)
        mPaint.strokeWidth = DensityUtil.dip2px(context, 1f).toFloat()

        canvas?.drawColor(ResourceProvider.getColor(context, R.color.white_transparent))

        // Plot height without the top margin; the four lines split it into three equal bands, from
        // topMargin down to the view's bottom edge.
        val actualHeight = height - topMargin

        // 绘制横线
        canvas?.drawLine(leftMargin.toFloat(), 0f + topMargin, width.toFloat(), 0f + topMargin, mPaint)
        canvas?.drawLine(leftMargin.toFloat(), actualHeight / 3f + topMargin, width.toFloat(), actualHeight / 3f + topMargin, mPaint)
        canvas?.drawLine(leftMargin.toFloat(), actualHeight * 2 / 3f + topMargin, width.toFloat(), actualHeight * 2 / 3f + topMargin, mPaint)
        canvas?.drawLine(leftMargin.toFloat(), height.toFloat(), width.toFloat(), height.toFloat(), mPaint)

        drawLeftLable(canvas)

        drawChart(canvas)

        drawParticle(canvas)
    }

    //绘制Y轴标识大 中 小
    fun drawLeftLable(canvas: Canvas?) {
        val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.color = ResourceProvider.getColor(context, R.color.white_80)
        val textSize = if (FontHelper.fontMode() == 0) {
            DensityUtil.sp2px(context, 10f).toFloat()
        } else {
            DensityUtil.sp2px(context, 18f).toFloat()
        }
        mPaint.textSize = textSize

        val textSpace = Rect()
        // One glyph's bounds are measured, and its height is used to place all three labels.
        mPaint.getTextBounds("大", 0, 1, textSpace)

        // Each baseline sits half the text height below its band's center, which centers the glyph
        // in the band; integer division means a 104 px plot gives 34 px bands.
        val intervalY = (height - topMargin) / 3
        canvas?.drawText("大", 0f, (textSpace.height() + intervalY) / 2f + topMargin, mPaint)
        canvas?.drawText("中", 0f, (textSpace.height() + intervalY) / 2f + intervalY + topMargin, mPaint)
        canvas?.drawText("小", 0f, (textSpace.height() + intervalY) / 2f + intervalY * 2 + topMargin, mPaint)
    }

    /**
     * 绘制折线
     */
    fun drawChart(canvas: Canvas?) {
        // A single value or none draws no curve; drawCurve needs two points for a segment.
        val data = this.data?.takeIf { it.size > 1 } ?: return

        // One point per value, in order, so the curve runs left to right across equal slots.
        val mapList = ArrayList<PointF>()
        for (i in data.indices) {
            val p = coordinate(i)
            mapList.add(p)
        }

        drawCurve( canvas, mapList, ResourceProvider.getColor(context, R.color.white))
    }

    /**
     * 绘制曲线
     */
    fun drawCurve(canvas: Canvas?, points: ArrayList<PointF>, color: Int) {
        val path = Path()

        //画笔
        val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.color = color
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = DensityUtil.dip2px(context, 1f).toFloat()

        //三次Bessel / 贝塞尔曲线； 关键点(p0,p1,p2,p3...pn),控制点(p0,q1,r1,p1,q2,r2,p2,...rn-1,pn)
        //首尾关键点无控制点，除首尾关键点外每两个关键点一组； 关键点同时是控制点
        //h1,y1,h2,y2设为该两点中间点的y值 得到控制点 h1,h2与x1,x2的间距为x2-x1一半
        //(p0,p0,q0,r0,p1),(p1,q1,r1,p2),(p1,q1,r1,p2).....(pn-1,qn-1,rn-1,pn)
        //向path加点 第一个点关键点，之后每3个点为一组绘制Cubic

        val arr = points.toTypedArray()
        // Two control points for each interior point and none for the ends, so with two points
        // this list is empty.
        val controlPoints = evaluateControlPoints(arr)

        // The first segment is a quad through the first control point. Middle segments are cubics
        // using the right control of point i and the left control of point i+1. The last segment
        // is a quad through the last control point.
        for (i in 0 until points.size) {
            if (i == 0) {
                // Two points have no control point; the end point as control gives a straight line.
                val control = controlPoints.getOrElse(i) { points[i + 1] }
                path.moveTo(points[i].x, points[i].y)
                path.quadTo(control.x, control.y, points[i + 1].x, points[i + 1].y)
            } else if (i < points.size - 2) {
                // For the segment from point i to i+1, index 2i-1 is point i's right control and
                // 2i is point i+1's left control; with 5 points, i = 1 uses indices 1 and 2, and i
                // = 2 uses 3 and 4.
                path.cubicTo(
                    controlPoints[2 * i - 1].x,
                    controlPoints[2 * i - 1].y,
                    controlPoints[2 * i].x,
                    controlPoints[2 * i].y,
                    points[i + 1].x,
                    points[i + 1].y
                )
            } else if (i == points.size - 2) {
                // Taken for i = size - 2 only when that is not 0, so with two points the first
                // branch alone draws the single segment; i = size - 1 adds nothing.
                path.quadTo(
                    controlPoints.last().x,
                    controlPoints.last().y,
                    points[i + 1].x,
                    points[i + 1].y
                )
            }
        }
        // The stroke is drawn first because the same path is then extended to the bottom edge and
        // closed, so the area under the curve can be filled; the fill reuses this paint with a new
        // style and shader.
        canvas?.drawPath(path, mPaint)

        // 绘制渐变色
        path.lineTo(points.last().x, height.toFloat())
        path.lineTo(points.first().x, height.toFloat())
        path.close()
        mPaint.style = Paint.Style.FILL
        mPaint.shader = shader()
        canvas?.drawPath(path, mPaint)
    }

    @Suppress("deprecation")
    fun shader(): Shader {
        // Runs from white at alpha 25 at the top to fully transparent at the bottom; null
        // positions spread the two colors evenly over the whole view height, not just the span of
        // the curve.
        val colors = intArrayOf(Color.argb(25, 255, 255, 255), Color.argb(0, 255, 255, 255))
        return LinearGradient(
            width / 2f,
            0f,
            width / 2f,
            height.toFloat(),
            colors,
            null,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * For each interior point, builds two control points: the midpoints of its two adjacent
     * segments, shifted together so that the midpoint between them lands on the point. They are
     * returned left then right, in point order. For example, points (0,0), (10,10) and (20,0) give
     * midpoints (5,5) and (15,5), whose midpoint is (10,5); the shift is (0,5), so the controls
     * are (5,10) and (15,10), a flat tangent at the peak.
     */
    fun evaluateControlPoints(points: Array<PointF>) : ArrayList<PointF> {
        //控制点集合 .size = (points.size - 2) * 2
        //xi = (xi+1 + xi) / 2
        //yi = (yi+1 + yi) / 2
        val centralPoint = ArrayList<PointF>()
        for (i in 0 until points.size - 1) {
            val p = PointF(0f,0f)
            p.x = (points[i].x + points[i + 1].x) / 2
            p.y = (points[i].y + points[i + 1].y) / 2
            centralPoint.add(p)
        }

        val leftBalance = ArrayList<PointF>()
        for (i in 0 until centralPoint.size - 1) {
            val p = PointF(0f,0f)
            p.x = (centralPoint[i].x + centralPoint[i + 1].x) / 2
            p.y = (centralPoint[i].y + centralPoint[i + 1].y) / 2
            leftBalance.add(p)
        }

        //首尾关键点无左右控制点
        //每个关键点的控制点为(xi - ?, yi - ?), (xi + ?, yi + ?)
        //?即为该点与对应控制中点连线的x，y轴增量
        //未移动前控制点为 points[i]与 leftBalance[i-1]x,y轴增量对应 centralPoint[i-1]
        val controlPoints = ArrayList<PointF>()
        for (i in points.indices){
            if (i != 0 && i!= points.size -1) {
                val left = PointF()
                val right = PointF()

                left.x = points[i].x - leftBalance[i - 1].x + centralPoint[i - 1].x
                left.y = points[i].y - leftBalance[i - 1].y + centralPoint[i - 1].y
                right.x = points[i].x - leftBalance[i - 1].x + centralPoint[i].x
                right.y = points[i].y - leftBalance[i - 1].y + centralPoint[i].y

                controlPoints.add(left)
                controlPoints.add(right)
            }
        }
        return controlPoints
    }

    /**
     * @return 映射点的坐标
     */
    fun coordinate(i: Int): PointF {
        val data = this.data ?: return PointF(0f, 0f)

        val width = width - leftMargin
        val height = height - topMargin// 0 - 2
        // Integer division gives each value an equal slot, and the point sits at the slot's
        // center; 600 px over 12 values gives 50 px slots and x = leftMargin + 25 for i = 0.
        val intervalX = width / data.size
        val intervalY = height / 3f

        var lon = data[i]
        lon = min(lon, 2f) // 仅显示最多2个刻度
        // Piecewise scale: 0 to 0.5 fills the bottom band, 0.5 to 1 the middle band and 1 to 2 the
        // top band. With a 120 px plot (intervalY 40), 0.25 lands 20 px above the bottom, 0.75 at
        // 60 and 1.5 at 100.
        return if (lon < 0.5f) {
            val k = intervalY / 0.5f // 右边代表数值，左边代表像素点
            // this.height is the full view height, because the local height shadows it; y is
            // measured up from the view's bottom edge.
            PointF(leftMargin + intervalX * (i + 0.5f), this.height - k * lon)
        } else if (lon < 1f) {
            val k = intervalY / 0.5f
            PointF(leftMargin + intervalX * (i + 0.5f), this.height - (intervalY + k * (lon - 0.5f)))
        } else {
            val k = intervalY / 1f
            PointF(leftMargin + intervalX * (i + 0.5f), this.height - (intervalY * 2f + k * (lon - 1f)))
        }
    }

    fun y(i: Int): Float {
        val data = this.data ?: return 0f

        var lon = data[i]
        lon = min(lon, 2f) // 仅显示最多2个刻度
        val intervalY = (height / 3f)
        val y: Float = if (lon < 0.5f) {
            val k = intervalY / 0.5f
            height - k * lon
        } else if (lon < 1f) {
            val k = intervalY / 0.5f
            height - (intervalY + k * (lon - 0.5f))
        } else {
            val k = intervalY / 1f
            height - (intervalY * 2 + k * (lon - 1f))
        }
        return y
    }

    fun drawParticle(canvas: Canvas?) {
        particleList.forEach {
            it.draw(canvas)
        }
    }



    /**
     * Only rain or snow types make particles; any other type returns before the list or the
     * animator is touched. It needs both data and weatherType to be set.
     */
    fun startParticleAnim() {
        val st = when {
            WeatherMapping.isRain(weatherType) -> {
                ShortTermParticle.ParticleType.RAIN
            }
            WeatherMapping.isSnow(weatherType) -> {
                ShortTermParticle.ParticleType.SNOW
            }
            else -> {
                return
            }
        }

        var waterLeve :ShortTermParticle.ParticleLeve = ShortTermParticle.ParticleLeve.MIN
        var waterValue = 0f
        // Sum of all values; an empty array sums to 0 and falls in the MIN tier.
        val arr :Array<Float> = data!!
        for(i in arr) {
            waterValue += i
        }
        Logger.e(TAG,"waterLeve=$waterValue")
        val waterDouble = waterValue.toDouble()
        // The sum over all slots picks the density. Up to 6.88, including sums of 0.16 or less,
        // gives 6 at MIN and (6.88, 22.66] gives 12 at MID. Everything else gives 24 at MAX.
        when {
            waterDouble <= 6.88 ->{
                particleCount = 6
                waterLeve = ShortTermParticle.ParticleLeve.MIN
            }
            waterDouble > 6.88 && waterDouble <= 22.66 ->{
                particleCount = 12
                waterLeve = ShortTermParticle.ParticleLeve.MID
            }
            else ->{
                particleCount = 24
                waterLeve = ShortTermParticle.ParticleLeve.MAX
            }
        }

        particlePaddingParent = DensityUtil.dip2px(context, 50f).toFloat()
        particlePadding = DensityUtil.dip2px(context, 3f).toFloat()

        // Splits the screen width, not this view's width, into particleCount equal slots after 12
        // dp insets on each side, particlePaddingParent on each side and particlePadding between
        // particles. If 12 dp, 50 dp and 3 dp come to 36, 150 and 9 px, a 1080 px screen with 12
        // particles gives (1080 - 72 - 300 - 99) / 12 = 50.75 px each.
        var particleWidth = (DensityUtil.screenWidth(context) -
                DensityUtil.dip2px(context, 12f).toFloat() * 2 -
                particlePaddingParent * 2 - (particleCount - 1) * particlePadding) / particleCount
        // 可用宽度不足时使用默认粒子宽度
        if (particleWidth <= 0f) {
            particleWidth = 100f
        }

        for (i in 0 until particleCount) {
            // Particles are laid out left to right from particlePaddingParent, each one slot plus
            // one gap after the previous one.
            val left = particlePaddingParent + i * particleWidth + i * particlePadding
            val particle = ShortTermParticle.Factory.invoke(
                st,
                context,
                left,
                left + particleWidth,
                DensityUtil.dip2px(context, 60f).toFloat(),
                waterLeve
            )
            particle.initPosition()
            particleList.add(particle)
        }

        // Created once per view; later calls only add particles, and a paused animator is resumed
        // by onAttachedToWindow rather than restarted here.
        if (valueAnim == null) {
            valueAnim = ValueAnimator.ofFloat(0F, 1F).apply {
                // The animated fraction is unused; the listener just ticks on each frame to
                // advance every particle and redraw.
                addUpdateListener {
                    particleList.forEach {
                        it.move()
                    }
                    invalidate()
                }
                repeatCount = ValueAnimator.INFINITE
                duration = particleRefreshDuration
                start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing here lets the next attach rebuild the particles from the current data instead
        // of adding to the old set.
        particleList.clear()
        valueAnim?.pause()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without data, weatherType is not set yet.
        if (data == null) return
        startParticleAnim()
        // A new animator is already running after startParticleAnim; only one kept from an earlier
        // attach is still paused and needs resuming.
        if (valueAnim != null && valueAnim!!.isPaused) {
            valueAnim!!.resume()
        }
    }
}
