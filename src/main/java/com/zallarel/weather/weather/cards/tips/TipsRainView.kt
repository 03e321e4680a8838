/*
 * Draws a smooth rainfall curve across three horizontal bands, with band labels on the left and
 * time labels underneath. setData stores the values and initPoint maps each one to a screen point.
 * initFullPath then joins the points into a cubic Bézier path, using control points from
 * calculateControlPoint. onDraw renders the ticks, the labels, the stroked curve and a gradient
 * fill under it. Nothing is drawn until a data set has built fullPath and set isInit, and the
 * measured width is derived from the number of values.
 */
package com.zallarel.weather.weather.cards.tips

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
import kotlin.math.min

/**
 * 降雨图
 */
class TipsRainView : View {

    val TAG = TipsRainView::class.java.simpleName

    /**
     * Values as passed to setData; initPoint clamps each one before mapping it.
     */
    var mData: List<Float> = mutableListOf()
    /**
     * One point per value, in the same order; initPoint rebuilds the list on every setData.
     */
    val mPoints = mutableListOf<PointF>()

    /**
     * Horizontal step between neighbouring points.
     */
    var itemWidth: Float = 0f
    var mHeight: Int = 0
    var mWidth: Int = 0

    var itemHeight: Int = 0
    /**
     * Left margin kept free for the band labels; the first point and the tick lines start here.
     */
    var lineLeft: Int = 0

    /**
     * Lets onDraw read the lateinit fullPath only after initPoint has finished.
     */
    var isInit: Boolean = false

    lateinit var linePaint: Paint
    lateinit var tickLinePaint: Paint
    lateinit var textPaint: Paint

    constructor(context: Context?) : super(context) {
        // The screen width minus 71dp is split into 119 equal steps, so 120 values span it.
        // onMeasure then makes the view itemWidth*119 + 17dp wide, which is the screen width minus
        // 54dp.
        itemWidth = (DensityUtil.screenWidth(getContext()) - DensityUtil.dip2px(getContext(), 71f)) / (6f * 20f - 1)
        mHeight = DensityUtil.dip2px(getContext(), 56f)
        itemHeight = DensityUtil.dip2px(getContext(), 12f)
        lineLeft = DensityUtil.dip2px(getContext(), 17f)

        linePaint = Paint().apply {
            color = ResourceProvider.getColor(getContext(), R.color.white)
            isAntiAlias = true
            strokeWidth = DensityUtil.dip2px(getContext(), 1f).toFloat()
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        tickLinePaint = Paint().apply {
            color = ResourceProvider.getColor(getContext(), R.color.white_10)
            isAntiAlias = true
            strokeWidth = DensityUtil.dip2px(getContext(), 1f).toFloat()
        }
        textPaint = Paint().apply {
            color = ResourceProvider.getColor(getContext(), R.color.white_80)
            isAntiAlias = true
            textSize = DensityUtil.dip2px(getContext(), 10f).toFloat()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Same setup as the one-argument constructor; any change must be made in both.
        itemWidth = (DensityUtil.screenWidth(getContext()) - DensityUtil.dip2px(getContext(), 71f)) / (6f * 20f - 1)
        mHeight = DensityUtil.dip2px(getContext(), 56f)
        itemHeight = DensityUtil.dip2px(getContext(), 12f)
        lineLeft = DensityUtil.dip2px(getContext(), 17f)

        linePaint = Paint().apply {
            color = ResourceProvider.getColor(getContext(), R.color.white)
            isAntiAlias = true
            strokeWidth = DensityUtil.dip2px(getContext(), 1f).toFloat()
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        tickLinePaint = Paint().apply {
            color = ResourceProvider.getColor(getContext(), R.color.white_10)
            isAntiAlias = true
            strokeWidth = DensityUtil.dip2px(getContext(), 1f).toFloat()
        }
        textPaint = Paint().apply {
            color = ResourceProvider.getColor(getContext(), R.color.white_80)
            isAntiAlias = true
            textSize = DensityUtil.dip2px(getContext(), 10f).toFloat()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width is the span of the points plus the left margin, and the size the parent offers
        // is ignored.
        mWidth = (itemWidth * (mData.size - 1) + lineLeft).toInt()
        setMeasuredDimension(mWidth, mHeight)
    }

    fun setData(data: List<Float>?) {
        if (data.isNullOrEmpty())
            return
        isInit = false
        mData = data
        initPoint()
        // The width follows the number of values, so a view already measured is measured again.
        requestLayout()
        invalidate()
    }

    fun initPoint() {
        mPoints.clear()
        // 目前为3条线
        val lineHeight = DensityUtil.dip2px(context,1f)
        val h = itemHeight * 3 + lineHeight * 3
        mData.forEachIndexed { index, value ->
            val v = min(value, 0.48f)
            val point = PointF()
            // Each band maps its own value range linearly onto one itemHeight: 0–0.25 to the
            // bottom band, 0.25–0.35 to the middle and 0.35–0.48 to the top, skipping the 1dp line
            // between bands. The ranges are inclusive and tested in order, so 0.25 lands in the
            // bottom band. With itemHeight 36px and lineHeight 3px (h 117), 0.1 gives 117−144×0.1
            // = 102.6 and 0.3 gives 117−39−360×0.05 = 60. A negative value matches no branch and
            // keeps y at 0.
            if (v in 0f..0.25f) {
                point.y = h - itemHeight / 0.25f * v
            } else if (v in 0.25f..0.35f) {
                point.y = h - itemHeight - lineHeight - (itemHeight / 0.1f) * (v - 0.25f)
            } else if (v in 0.35f..0.48f) {
                point.y = h - itemHeight * 2 - lineHeight * 2 - (itemHeight / 0.13f) * (v - 0.35f)
            }
            // x rises by itemWidth per index, so it strictly increases, and calculateControlPoint
            // divides by x differences.
            point.x = lineLeft + itemWidth * index
            mPoints.add(point)
        }
        initFullPath()
        isInit = true
    }

    lateinit var fullPath: Path

    fun initFullPath() {
        fullPath = Path()

        //获取控制点
        val controlPoints = if (mPoints.size < 2) arrayListOf<PointF>() else calculateControlPoint(mPoints)

        // 绘制折线
        fullPath.moveTo(mPoints.first().x, mPoints.first().y)
        var index = 0
        // Segment i runs from point i to point i+1, using controlPoints[2i] (leaving point i) and
        // controlPoints[2i+1] (entering point i+1). With a single point the loop does not run and
        // the path is only a moveTo.
        for (i in 0 until mPoints.size - 1) {
            index = i * 2
            fullPath.cubicTo(
                controlPoints[index].x,
                controlPoints[index].y,
                controlPoints[index + 1].x,
                controlPoints[index + 1].y,
                mPoints[i + 1].x,
                mPoints[i + 1].y
            )
        }
    }

    /**
     * Returns 2*(n−1) control points in path order: one for each end point and two for each
     * interior point. At least two points are needed, because the first branch reads pointList[1].
     */
    fun calculateControlPoint(pointList: List<PointF>): ArrayList<PointF> {
        val controlPoints = arrayListOf<PointF>()

        pointList.forEachIndexed { index, pointF ->
            if (index == 0) {
                // The control point lies 30% of the way toward the next x at the same y, so the
                // curve leaves the first point level; the last point mirrors this.
                controlPoints.add(
                    PointF(
                        pointF.x + (pointList[1].x - pointF.x) * 0.3f,
                        pointF.y
                    )
                )
            } else if (index == pointList.size - 1) {
                controlPoints.add(
                    PointF(
                        pointF.x - (pointF.x - pointList[index - 1].x) * 0.3f,
                        pointF.y
                    )
                )
            } else {
                // Both interior control points lie on the line through the point with the slope
                // from the previous neighbour to the next. The incoming and outgoing tangents
                // therefore match, and the curve bends without a corner. Example: around (10,15)
                // with neighbours (0,10) and (20,30), k=1 and b=5, which gives controls (7,12) and
                // (13,18).
                val k =
                    (pointList[index + 1].y - pointList[index - 1].y) / (pointList[index + 1].x - pointList[index - 1].x)
                val b = pointF.y - k * pointF.x
                controlPoints.add(
                    PointF(
                        pointF.x - (pointF.x - pointList[index - 1].x) * 0.3f,
                        k * (pointF.x - (pointF.x - pointList[index - 1].x) * 0.3f) + b
                    )
                )
                controlPoints.add(
                    PointF(
                        pointF.x + (pointList[index + 1].x - pointF.x) * 0.3f,
                        k * (pointF.x + (pointList[index + 1].x - pointF.x) * 0.3f) + b
                    )
                )
            }
        }

        return controlPoints
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (!isInit) return
        drawTick(canvas)
        drawLeftText(canvas)
        drawChart(canvas)
        drawBottomText(canvas)
    }

    fun drawTick(canvas: Canvas?) {
        val startX = lineLeft
        val endX = mWidth

        // Four lines at y = i*(itemHeight+strokeWidth) bound the three bands; the last one sits at
        // h from initPoint.
        for (i in 0..3) {
            val point = itemHeight * i + tickLinePaint.strokeWidth * i
            canvas?.drawLine(startX.toFloat(), point, endX.toFloat(), point, tickLinePaint)
        }
    }

    fun drawLeftText(canvas: Canvas?) {
        val x = 0f
        val list = arrayListOf("大", "中", "小")
        list.forEachIndexed { index, s ->
            val y = index * itemHeight+itemHeight*0.5f+tickLinePaint.strokeWidth * index + DensityUtil.dip2px(context,4f)
            canvas?.drawText(s, 0, s.length, x, y, textPaint)
        }
    }

    fun drawBottomText(canvas: Canvas?) {
        val y = DensityUtil.dip2px(context,53f)

        canvas?.drawText("现在", 0, 2, lineLeft.toFloat(), y.toFloat(), textPaint)
        Rect().let {
            textPaint.getTextBounds("60分钟", 0, 4, it)
            // lineLeft/2 + mWidth/2 (integer division) is the midpoint between the plot start and
            // the right edge. The label is centred on it by subtracting half its measured width.
            canvas?.drawText("60分钟", 0, 4, lineLeft / 2 + mWidth / 2 - it.width() / 2f - 3f, y.toFloat(), textPaint)
        }
        Rect().let {
            textPaint.getTextBounds("120分钟", 0, 5, it)
            // Right-aligned, 2dp in from the view's right edge.
            canvas?.drawText("120分钟", 0, 5, (mWidth- it.width()-DensityUtil.dip2px(context,2f)).toFloat() , y.toFloat(), textPaint)
        }
    }

    fun drawChart(canvas: Canvas?) {
        //画折线
        val linePath = Path().apply {
            // A copy is drawn because the fill step appends to it, which leaves fullPath as the
            // bare curve for the next draw.
            addPath(fullPath)
        }
        // linePaint is shared with the fill below, which leaves FILL and a shader set. Resetting
        // them here keeps the stroke a plain line on every onDraw.
        linePaint.apply {
            style = Paint.Style.STROKE
            shader = null
        }
        canvas?.drawPath(linePath, linePaint)

        //画阴影
        val shadowHalf = linePaint.strokeWidth

        linePath.apply {
            // Extends the curve down to the view's bottom edge and back, enclosing the area under
            // it.
            lineTo(mPoints.last().x, height.toFloat())
            lineTo(mPoints.first().x, height.toFloat())
            close()
        }

        linePaint.apply {
            style = Paint.Style.FILL
            shader = shader()
        }

        canvas?.drawPath(linePath, linePaint)
    }

    fun shader(): Shader {
        // The gradient runs from the smallest y (highest point) at alpha 100 to the largest y at
        // alpha 0. CLAMP keeps the fill above the peak at alpha 100 and makes it transparent below
        // the lowest point.
        val colors = intArrayOf(Color.argb(100, 255, 255, 255), Color.argb(0, 255, 255, 255))
        var min = Float.MAX_VALUE
        var max = 0f

        mPoints.forEach {
            max = maxOf(max, it.y)
            min = minOf(min, it.y)
        }

        return LinearGradient(width / 2f, min, width / 2f, max, colors, null, Shader.TileMode.CLAMP)
    }
}
