/*
 * Draws a small rain chart: a list of float values becomes a smooth curve across three stacked
 * bands with a gradient fill beneath, plus tick lines, band labels and time labels. setData stores
 * the list and calls initPoint, which maps each value to a point and then builds the Bézier path
 * through initFullPath and calculateControlPoint. Only after that does isInit let onDraw paint.
 * onMeasure derives the view's width from the number of values, and mPoints, fullPath and the
 * paints are shared by every draw step, so setData must run before anything is shown.
 */
package com.zallarel.weather.cloudAtlas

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

import com.zallarel.components.compatible.DensityUtil.dip2px
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R

import kotlin.math.max
import kotlin.math.min

class CloudAtlasRainView : View {
    private val TAG = CloudAtlasRainView::class.java.simpleName
    /**
     * Set in onMeasure and used as the right edge of the tick lines and bottom labels, so it only
     * matches the data after a layout pass.
     */
    private var mWidth = 0
    private var mData: List<Float> = mutableListOf()
    private var mPoints: MutableList<PointF> = mutableListOf()
    /**
     * Horizontal distance between two consecutive values, 2dp.
     */
    private var itemWidth = 0
    private var mHeight = 0
    /**
     * Height of one of the three value bands, 15dp; ticks, labels and point mapping all step by
     * it.
     */
    private var itemHeight = 0
    /**
     * Left margin kept for the band labels; the first point sits at this x.
     */
    private var lineLeft = 0
    private lateinit var linePaint: Paint
    private lateinit var fullPath: Path
    private lateinit var tickLinePaint: Paint
    private lateinit var textPaint: Paint
    /**
     * False while points and path are being rebuilt, so onDraw skips drawing until initPoint has
     * finished.
     */
    private var isInit = false

    /**
     * Both constructors set the same sizes and paints, so a change in one must be copied to the
     * other.
     */
    constructor(context: Context?) : super(context) {
        itemWidth = dip2px(getContext(), 2f)
        mHeight = dip2px(getContext(), 70f)
        itemHeight = dip2px(getContext(), 15f)
        lineLeft = dip2px(getContext(), 17f)
        linePaint = Paint().apply {
            color = ResourceProvider.getColor(getContext(), R.color.color_608EFF)
            isAntiAlias = true
            strokeWidth = dip2px(getContext(), 1f).toFloat()
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        tickLinePaint = Paint().apply {
            color = ResourceProvider.getColor(getContext(), R.color.black_10)
            isAntiAlias = true
            strokeWidth = dip2px(getContext(), 1f).toFloat()
        }
        textPaint = Paint().apply {
            color = ResourceProvider.getColor(getContext(), R.color.color_212223)
            isAntiAlias = true
            textSize = dip2px(getContext(), 10f).toFloat()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        itemWidth = dip2px(getContext(), 2f)
        mHeight = dip2px(getContext(), 70f)
        itemHeight = dip2px(getContext(), 15f)
        lineLeft = dip2px(getContext(), 17f)
        linePaint = Paint().apply {
            color = ResourceProvider.getColor(getContext(), R.color.color_608EFF)
            isAntiAlias = true
            strokeWidth = dip2px(getContext(), 1f).toFloat()
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        tickLinePaint = Paint().apply {
            color = ResourceProvider.getColor(getContext(), R.color.black_10)
            isAntiAlias = true
            strokeWidth = dip2px(getContext(), 1f).toFloat()
        }
        textPaint = Paint().apply {
            color = ResourceProvider.getColor(getContext(), R.color.color_212223)
            isAntiAlias = true
            textSize = dip2px(getContext(), 10f).toFloat()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: 121 values give 2dp × 120 + 17dp = 257dp wide. The parent's measure specs are
        // ignored, and with no data yet the width is lineLeft minus itemWidth.
        mWidth = itemWidth * (mData.size - 1) + lineLeft
        setMeasuredDimension(mWidth, mHeight)
    }

    fun setData(data: List<Float>?) {
        // Null or empty input leaves the previous data and drawing in place.
        if (data.isNullOrEmpty()) return
        isInit = false
        mData = data
        initPoint()
        // The width follows the number of values, so a view already measured is measured again.
        requestLayout()
        invalidate()
    }

    fun initPoint() {
        mPoints.clear()
        val space = dip2px(context, 1f)
        // Bottom of the lowest band: three bands plus three 1dp gaps, 48dp, which equals the y of
        // the fourth tick line.
        val baseLineY = 3 * itemHeight + 3 * space
        mData.forEachIndexed { index, item ->
            val value = min(item, 0.48f)
            val point = PointF()
            // Values above 0.48 are clamped to it, and each range fills one band linearly. A
            // boundary value such as 0.25 takes the first range listed. Example: 0.3 falls in the
            // middle band and gives 48 - 15 - 1 - 150 × 0.05 = 24.5dp.
            when (value) {
                in 0f..0.25f -> {
                    point.y = baseLineY - (itemHeight / 0.25f) * value
                }

                in 0.25f..0.35f -> {
                    point.y = baseLineY - itemHeight - space - (itemHeight / 0.1f) * (value - 0.25f)
                }

                in 0.35f..0.48f -> {
                    point.y = baseLineY - itemHeight * 2 - space * 2 - (itemHeight / 0.13f) * (value - 0.35f)
                }
            }
            // Points are evenly spaced from left to right, and the slope in calculateControlPoint
            // relies on neighbours having different x.
            point.x = lineLeft + (index * itemWidth).toFloat()
            mPoints.add(point)
        }
        initFullPath()
        isInit = true
    }

    /**
     * calculateControlPoint reads index 1, so a single value skips it and the path holds one point.
     */
    fun initFullPath() {
        fullPath = Path()
        // Segment i uses entry 2i, the right control of point i, and entry 2i+1, the left control
        // of point i+1.
        val controlPoint = if (mPoints.size < 2) arrayListOf<PointF>() else calculateControlPoint(mPoints)
        fullPath.moveTo(mPoints.first().x, mPoints.first().y)
        for ((i, _) in mPoints.withIndex()) {
            if (i < mPoints.size - 1) {
                val controlPointStart = controlPoint[i * 2]
                val controlPointEnd = controlPoint[i * 2 + 1]
                val end = mPoints[i + 1]
                fullPath.cubicTo(controlPointStart.x, controlPointStart.y, controlPointEnd.x, controlPointEnd.y, end.x, end.y)
            }
        }
    }

    // 计算控制点
    fun calculateControlPoint(pointList: List<PointF>): ArrayList<PointF> {
        // Returns 2n - 2 control points for n points: one after the first point, a left and right
        // pair for each interior point, and one before the last. It needs at least two points.
        val list = arrayListOf<PointF>()
        //直线方程y=kx+b
        var k: Float
        var b: Float
        // Each control point sits 30% of the horizontal gap away from its point.
        val weight = 0.3f
        pointList.forEachIndexed { index, pointF ->
            if (index == 0) {
                //等于说Index是第一个点 只存在一个控制点 计算方法和一般点计算不一样
                val nextPoint = pointList[index + 1]
                // End control points keep the point's own y, so the curve leaves the first point
                // and enters the last one horizontally.
                list.add(
                    PointF(
                        pointF.x + (nextPoint.x - pointF.x) * weight,
                        pointF.y
                    )
                )
            } else if (index == pointList.size - 1) {
                //等于说是最后一个点 只存在一个控制点
                val prePoint = pointList[index - 1]
                list.add(
                    PointF(
                        pointF.x - (pointF.x - prePoint.x) * weight,
                        pointF.y
                    )
                )
            } else {
                val prePoint = pointList[index - 1]
                val nextPoint = pointList[index + 1]
                //利用直线方程两点式求斜率k: (y - y1)/(y2 - y1) = (x - x1)/( x2 - x1) => y = (y2 - y1)*(x - x1)/(x2 - x1) + y1
                //已知 x y1 x1 y2 x2 可以求出k(y2 - y1)/(x2 - x1) 和 b y - kx
                k = (nextPoint.y - prePoint.y) / (nextPoint.x - prePoint.x)
                // Both interior control points lie on a line through the point that is parallel to
                // the chord between its neighbours, so the two curve pieces meeting there share a
                // tangent. Example: neighbours (0,0) and (4,8) around the point (2,5) give k = 2
                // and b = 1, so left is (1.4, 3.8) and right is (2.6, 6.2).
                b = pointF.y - k * pointF.x
                //这是左侧第一个控制点
                val left = PointF(
                    pointF.x - (pointF.x - prePoint.x) * weight,
                    k * (pointF.x - (pointF.x - prePoint.x) * weight) + b
                )
                //这是右侧侧第一个控制点
                val right = PointF(
                    pointF.x + (nextPoint.x - pointF.x) * weight,
                    k * (pointF.x + (nextPoint.x - pointF.x) * weight) + b
                )
                list.add(left)
                list.add(right)
            }
        }
        return list
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Nothing is drawn before data is set or while the path is rebuilt. The chart is painted
        // after the ticks and band labels, so it covers them.
        if (!isInit) return
        drawTick(canvas)
        drawLeftText(canvas)
        drawChart(canvas)
        drawBottomText(canvas)
    }

    //画线
    fun drawTick(canvas: Canvas?) {
        val tickSize = 4
        for (i in 0 until tickSize) {
            // Four lines at 0, 16, 32 and 48dp border the three bands; each step adds itemHeight
            // plus the 1dp stroke, matching the 1dp gaps in initPoint.
            val y = itemHeight * 1 * i + tickLinePaint.strokeWidth * i
            canvas?.drawLine(lineLeft.toFloat(), y, mWidth.toFloat(), y, tickLinePaint)
        }
    }

    //画左侧刻度文字
    fun drawLeftText(canvas: Canvas?) {
        // The labels read large, medium and small, listed from the top band down, so the first one
        // sits beside the highest values.
        val leftTexts = arrayListOf("大", "中", "小")
        leftTexts.forEachIndexed { index, text ->
            val textY = index * itemHeight * 1f + itemHeight * 0.5f + tickLinePaint.strokeWidth * index + dip2px(context, 3f)
            // Each label's baseline is its band's middle plus 3dp, which roughly centres the text
            // in the band.
            canvas?.drawText(text, 0, text.length, 0f, textY, textPaint)
        }
    }

    //画底部文字
    fun drawBottomText(canvas: Canvas?) {
        // Baseline at 67dp, below the lowest tick at 48dp and inside the 70dp height.
        val baseLineY = dip2px(context, 67f)
        // 画现在
        canvas?.drawText("现在", 0, 2, lineLeft.toFloat(), baseLineY.toFloat(), textPaint)
        // 画60分钟
        val textRect = Rect()
        val text = "60分钟"
        textPaint.getTextBounds(text, 0, text.length, textRect)
        // The middle label is centred between lineLeft and mWidth.
        canvas?.drawText(text, 0, text.length, (mWidth / 2 + lineLeft / 2 - textRect.width() / 2f), baseLineY.toFloat(), textPaint)
        // 画120分钟
        val textRect2 = Rect()
        val text2 = "120分钟"
        textPaint.getTextBounds(text2, 0, text2.length, textRect2)
        // The right label ends 2dp short of the right edge.
        canvas?.drawText(text2, 0, text2.length, mWidth.toFloat() - textRect2.width() - dip2px(context, 2f), baseLineY.toFloat(), textPaint)
    }

    fun drawChart(canvas: Canvas?) {
        val cloudLinePath = Path()
        // Copying fullPath lets the outline be extended for the fill without altering the stored
        // curve, which later draws reuse.
        cloudLinePath.addPath(fullPath)
        // Style and shader are reset because the fill pass below leaves the shared paint set to
        // FILL with a gradient.
        linePaint.style = Paint.Style.STROKE
        linePaint.shader = null
        canvas?.drawPath(cloudLinePath, linePaint)
        var width = linePaint.strokeWidth
        // Dropping from the last point to the view's bottom, going back to the first point's x and
        // closing encloses the area under the curve.
        cloudLinePath.lineTo(mPoints.last().x, height.toFloat())
        cloudLinePath.lineTo(mPoints.first().x, height.toFloat())
        cloudLinePath.close()
        linePaint.style = Paint.Style.FILL
        linePaint.setShader(shader())
        canvas?.drawPath(cloudLinePath, linePaint)
    }

    /**
     * Builds a vertical gradient from the highest point (smallest y) to the lowest, with alpha
     * falling from 0x50 to 0x0a in the same hue. CLAMP keeps the faintest colour below the lowest
     * point.
     */
    fun shader(): Shader {
        val mColors = intArrayOf(Color.argb(0x50, 0x60, 0x8E, 0xFF), Color.argb(0xa, 0x60, 0x8E, 0xFF))
        var maxValue = 0f
        var minValue = Float.MAX_VALUE
        mPoints.forEach {
            maxValue = max(maxValue, it.y)
            minValue = min(minValue, it.y)
        }
        return LinearGradient(
            width / 2f, minValue,
            width / 2f, maxValue, mColors, null, Shader.TileMode.CLAMP
        )
    }

}
