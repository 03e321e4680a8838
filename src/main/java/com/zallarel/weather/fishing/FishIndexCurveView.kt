/*
 * Draws a line chart of hourly fishing forecast data for one selectable metric, with six
 * horizontal grid lines, an animated curve, bubbles at the minimum and maximum, a touch cursor and
 * time labels along the bottom. Data enters through setData or changeType and goes to initData.
 * initData runs only after onMeasure has set itemWidth, and it then derives tick values, anchor
 * points, the Bezier path and the bubble positions, in that order, before starting the reveal
 * animation. The draw pass reads those cached fields. The animator sets progress from 0 to 1,
 * which limits how much of the curve is drawn and where the bubbles sit. Touch events pick
 * currentIndex and toggle the cursor, and a listener is told whenever tickValues are recomputed.
 */
package com.zallarel.weather.fishing

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.fishing.FishingForecast24IndexModel.Fishing24IndexWeatherModel
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger

import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt

class FishIndexCurveView : View {

    private val TAG = FishIndexGraphView::class.java.simpleName
    private val TICK_COUNT = 6
    private val TIME_ANIM_DURATION = 1000L//动画总时长
    /**
     * Fraction of the curve length that is drawn, from 0 to 1. startAnim raises it, and drawChart
     * draws nothing while it is 0, so resetting it hides the line until the next animation frame.
     */
    private var progress = 0.0f

    private var mData: List<Fishing24IndexWeatherModel> = ArrayList()

    //surface
    private var horizontalSpace: Int = 0                    // 表格左右间距
    private var topSpace: Int = 0
    private var tickSpace: Int = 0                          // 每个Tick的间距
    /**
     * Stays false until the first onMeasure. initData returns early before then because itemWidth
     * would still be 0 and every point would share one x.
     */
    private var isMeasured: Boolean = false

    //point
    private var itemWidth: Int = 0                          // X轴每个小时的宽度
    /**
     * Anchor points in view pixels, one per entry of mData in the same order. initPoint rebuilds
     * them, and the path, bubble, cursor and time-label code read them.
     */
    private val points = ArrayList<PointF>()
    /**
     * Values of the six grid lines, largest first. calculateTickValue rebuilds them, and they can
     * be read from outside so a TickChangeListener can show them.
     */
    var tickValues = ArrayList<Int>()
        private set
    private lateinit var fullPath: Path
    private var currentPoint = PointF(0f, 0f)
    /**
     * Y of the dashed score-60 line. It is 0 when the type is not SCORE or when 60 lies outside
     * the tick range, and drawTick skips the line at 0.
     */
    private var referenceY: Float = 0f
    /**
     * Indices into mData and points of the highest and lowest value, found by initTickMark and
     * used to place the bubbles.
     */
    private var maxIndex: Int = 0
    private var minIndex: Int = 0
    /**
     * Bubble anchor positions on the drawn curve, taken from findBubblePoint rather than from the
     * anchor points.
     */
    private var maxPointF = PointF()
    private var minPointF = PointF()
    private var lastX: Float = 0f
    private var lastY: Float = 0f
    private var mTouchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Set once a move passes the slop horizontally. While it is true, a vertical move no longer
     * hands the gesture back to the parent.
     */
    private var isDragged: Boolean = false

    /**
     * Index into mData that the cursor shows, set from the touch x by findIndexByPointX.
     */
    private var currentIndex: Int = 0
    private var isShowCursor: Boolean = false

    private lateinit var tickPaint: Paint
    private lateinit var tickTextPaint: Paint
    private lateinit var chartPaint: Paint
    private lateinit var referencePaint: Paint
    private lateinit var cursorLinePaint: Paint
    private lateinit var bigCirclePaint: Paint
    private lateinit var smallCirclePaint: Paint
    private lateinit var cursorTextBgPaint: Paint
    private lateinit var cursorTextPaint: Paint
    private lateinit var timePaint: Paint
    private lateinit var iconPaint: Paint

    //bubble
    private lateinit var blueNinePatch: NinePatch
    private lateinit var orangeNinePatch: NinePatch

    /**
     * Kept so that startAnim can cancel a running animation before starting another one.
     */
    var valueAnim: ValueAnimator? = null

    private var mType = Type.SCORE

    constructor(context: Context?) : super(context) {
        initSize()
        initPaint()
    }

    /**
     * 设置观察者
     */
    interface TickChangeListener {
        /**
         * tick的值发生变化
         */
        fun onChange()
    }

    /**
     * 折线图的类型
     */
    enum class Type {
        SCORE,      //综合评分
        TEMPERATURE,    //温度
        HUMIDITY,   //湿度
        PRESSURE,   //气压
        WIND_SPEED  //风速、风向
    }

    /**
     * Optional; called at the end of calculateTickValue.
     */
    private var mListener: TickChangeListener? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initSize()
        initPaint()
    }

    /**
     * 初始化尺寸变量
     */
    fun initSize() {
        // Margins and grid spacing, converted from dp to pixels. onMeasure, initPoint and drawTick
        // all rely on these being set before the first measure.
        horizontalSpace = DensityUtil.dip2px(context, 20f)
        topSpace = DensityUtil.dip2px(context, 25f)
        tickSpace = DensityUtil.dip2px(context, 29f)
    }

    fun initPaint() {

        tickPaint = Paint().apply {
            color = ResourceProvider.getColor(context, R.color.white_15)
            strokeWidth = DensityUtil.dip2px(context,1f).toFloat()
            isAntiAlias = true
            style = Paint.Style.STROKE
        }

        tickTextPaint = Paint().apply {
            color = ResourceProvider.getColor(context, R.color.white)
            isAntiAlias = true
            textSize = DensityUtil.dip2px(context,12f).toFloat()
            textAlign = Paint.Align.LEFT
        }

        chartPaint = Paint().apply {
            color = ResourceProvider.getColor(context, R.color.white)
            isAntiAlias = true
            strokeWidth = DensityUtil.dip2px(context,1.5f).toFloat()
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            // Rounds the joins between drawn curve segments with a 30px radius.
            pathEffect = CornerPathEffect(30f)
        }

        cursorLinePaint = Paint().apply {
            color = ResourceProvider.getColor(context, R.color.white)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DensityUtil.dip2px(context,0.5f).toFloat()
            // Draws 5px dashes with 5px gaps.
            pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
            color = ResourceProvider.getColor(context, R.color.white_50)
        }

        bigCirclePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ResourceProvider.getColor(context, R.color.white_20)
        }

        smallCirclePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ResourceProvider.getColor(context, R.color.white)
        }

        cursorTextPaint = Paint().apply {
            color = ResourceProvider.getColor(context, R.color.white_60)
            isAntiAlias = true
            textSize = DensityUtil.dip2px(context,12f).toFloat()
        }

        cursorTextBgPaint = Paint().apply {
            color = ResourceProvider.getColor(context, R.color.color_2B2B2D)
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        timePaint = Paint().apply {
            color = ResourceProvider.getColor(context, R.color.white)
            isAntiAlias = true
            textSize = DensityUtil.dip2px(context,12f).toFloat()
            textAlign = Paint.Align.CENTER
        }

        val mBitmapBlue = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_fish_bubble_blue)
        val mBitmapOrange = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_fish_bubble_orange)
        // NinePatch stretches the bubble bitmap to whatever rect drawBubble computes while keeping
        // its edges intact.
        blueNinePatch = NinePatch(mBitmapBlue, mBitmapBlue.ninePatchChunk, null)
        orangeNinePatch = NinePatch(mBitmapOrange, mBitmapBlue.ninePatchChunk, null)

        iconPaint = Paint().apply {
            isAntiAlias = true
        }

        referencePaint = Paint().apply {
            color = ResourceProvider.getColor(context, R.color.white)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DensityUtil.dip2px(context,0.5f).toFloat()
            pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
            color = ResourceProvider.getColor(context, R.color.color_51CFA5)
        }
    }

    /**
     * Resets progress so the old curve is not drawn against the new points. If the view has not
     * been measured yet, initData returns and onMeasure builds everything later.
     */
    fun setData(data: List<Fishing24IndexWeatherModel>) {
        progress = 0f
        mData = data
        initData()
    }

    /**
     * 根据类型重新定制y轴标点，用于点击切换类型
     */
    fun changeType(type: Type) {
        // Does nothing for the current type. Otherwise ticks, points and path are rebuilt for the
        // new metric and the reveal animation plays again.
        if (mType != type) {
            progress = 0f
            mType = type
            initData()
        }
    }

    /**
     * Makes the first onMeasure call initData even when itemWidth has not changed.
     */
    private var isFirst = true

    fun initData() {
        // The order matters: initPoint scales by tickValues, initFullPath joins the points, and
        // findMaxAndMinPoint measures fullPath, so each step needs the one before it.
        if (mData.isEmpty()) return
        if (!isMeasured) return
        initTickMark()
        initPoint()
        initFullPath()
        findMaxAndMinPoint()
        startAnim()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is fixed at 200dp whatever the height spec says; width follows the spec size.
        val height: Int = DensityUtil.dip2px(context,200f)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, height)
        // Splits the inner width into 23 gaps so that indices 0 to 23 span it. For example, a
        // width of 1080px with 60px margins gives (1080-120)/23 = 41 by integer division.
        val newItemWidth = (width - horizontalSpace * 2) / 23
        val widthChanged = newItemWidth != itemWidth
        itemWidth = newItemWidth
        isMeasured = true
        // The first measure, and any later measure that changes itemWidth, rebuilds the points.
        if (isFirst || widthChanged) {
            initData()
            isFirst = false
        }
    }

    /**
     * 根据表格中数据的最大值与最小值，计算tick的数值.
     * [maxTickValue,minTickValue]
     */
    fun initTickMark() {
        // Scans every entry once. The comparisons are strict, so a later value equal to the
        // current extreme does not replace it.
        maxIndex = 0
        minIndex = 0
        var maxValue = getValueByType(mData.first())
        var minValue = getValueByType(mData.first())
        for (indexModel in mData) {
            val value = getValueByType(indexModel)
            Logger.e(TAG, value.toString())
            if (value > maxValue) {
                maxValue = value
                maxIndex = mData.indexOf(indexModel)
            }
            if (value < minValue) {
                minValue = value
                minIndex = mData.indexOf(indexModel)
            }
        }
        // Values are truncated to Int before the tick calculation, so 27.9 counts as 27.
        calculateTickValue(maxValue.toInt(), minValue.toInt())
    }

    /**
     * 初始化表格中所有点的坐标.
     * 即锚点(x0,y0),... (xn,yn)
     */
    fun initPoint() {
        points.clear()
        // Vertical span of the grid below topSpace, covering five gaps and four line widths.
        val tickHeight = 5 * tickSpace + 4 * tickPaint.strokeWidth
        // Pixels per unit of value. A value equal to the top tick maps to topSpace and one equal
        // to the bottom tick maps tickHeight lower, so larger values sit higher on screen.
        val scale = tickHeight / (tickValues.first() - tickValues.last())
        for (i in mData.indices) {
            // x steps by itemWidth from the left margin; with a 60px margin and itemWidth 41,
            // indices 0 to 2 land at 60, 101 and 142 px.
            val x = horizontalSpace + itemWidth * i
            val y = topSpace + (tickValues.first() - getValueByType(mData[i])) * scale
            val pointF = PointF(x.toFloat(), y)
            points.add(pointF)
        }
        referenceY = 0f
        if (mType == Type.SCORE) {
            val minTickValue = tickValues.last()
            val maxTickValue = tickValues.first()
            val referenceValue = 60
            // A line is drawn only when a score of 60 lies inside the tick range.
            if (referenceValue in minTickValue..maxTickValue) {
                referenceY = topSpace + (maxTickValue - referenceValue) * scale
            }
        }
        // The cursor starts at the first point until a touch moves it.
        currentPoint = points.first()
    }

    /**
     * 将点与点通过三阶贝塞尔曲线连接起来，即绘制图表.
     */
    fun initFullPath() {
        // Segment i runs from points[i] to points[i+1] using controls [2i] and [2i+1].
        // calculateControlPoint lays these out as the outgoing control of point i followed by the
        // incoming control of point i+1.
        fullPath = Path()
        val controlPointList = calculateControlPoint(points)
        fullPath.moveTo(points.first().x, points.first().y)
        for (i in 0 until points.size - 1) {
            val firstControlPoint = controlPointList[2 * i]
            val secondControlPoint = controlPointList[2 * i + 1]
            val endPoint = points[i + 1]
            fullPath.cubicTo(firstControlPoint.x, firstControlPoint.y, secondControlPoint.x, secondControlPoint.y, endPoint.x, endPoint.y)
        }
    }

    /**
     * 寻找图表中的最高点和最低点，这里并不能直接拿锚点的坐标来做气球的坐标
     * 否则气球的尖朝向不对，所以通过调用PathMeasure类来获取.
     */
    fun findMaxAndMinPoint() {
        // isCrest is true for the maximum because a larger value has a smaller screen y.
        minPointF = findBubblePoint(minIndex, false)
        maxPointF = findBubblePoint(maxIndex, true)
    }

    override fun draw(canvas: Canvas?) {
        // Drawing order sets the stacking: grid first, then the curve, bubbles, cursor box, and
        // time labels on top.
        super.draw(canvas)
        if (mData.isEmpty()) return
        drawTick(canvas)                    // 绘制表格
        drawChart(canvas)                   // 绘制图表
        drawBubble(canvas)                  // 绘制气球
        drawCursor(canvas)                  // 绘制游标
        drawTime(canvas)                    // 绘制底部的时间
    }

    /**
     * 绘制表格
     */
    fun drawTick(canvas: Canvas?) {
        for (i in 0 until TICK_COUNT) {
            // 横向线的x轴坐标始终不变，y轴坐标每次递增
            val start = 0f
            // Line i sits i gaps plus i stroke widths below topSpace, so the six lines cover five
            // gaps.
            val y = topSpace + i * tickSpace + i * tickPaint.strokeWidth
            val stop = 1f * width
            canvas?.drawLine(start, y, stop, y, tickPaint)
        }
        if (mType == Type.SCORE) {
            val tick = referenceY
            if (tick > 0) {
                val start = 0f
                val stop = 1f * width
                canvas?.drawLine(start, referenceY, stop, referenceY, referencePaint)
            }
        }
    }

    /**
     * 绘制图表
     */
    fun drawChart(canvas: Canvas?) {
        // Each frame cuts the first progress fraction of fullPath's length into a new path, so the
        // curve grows from left to right as progress rises.
        if (progress == 0.0f) return
        val start = 0f
        val end = progress
        val pathMeasure = PathMeasure(fullPath, false)
        val tempPath = Path()
        pathMeasure.getSegment(pathMeasure.length * start, pathMeasure.length * end, tempPath, true)
        canvas?.drawPath(tempPath, chartPaint)
    }

    /**
     * 绘制游标
     */
    fun drawCursor(canvas: Canvas?) {
        // Drawn only while a finger is down; currentPoint and currentIndex come from
        // findIndexByPointX.
        if (!isShowCursor) return
        // 绘制虚线
        canvas?.apply {
            val lineX = currentPoint.x
            val lineStartY = topSpace.toFloat()
            val lineStopY = (topSpace + 5 * tickSpace + TICK_COUNT * tickPaint.strokeWidth)
            drawLine(lineX, lineStartY, lineX, lineStopY, cursorLinePaint)
        }

        // 绘制小圆点
        val bigRadius = DensityUtil.dip2px(context,9f).toFloat()
        val smallRadius = DensityUtil.dip2px(context,4f).toFloat()
        canvas?.drawCircle(currentPoint.x, currentPoint.y, bigRadius, bigCirclePaint)
        canvas?.drawCircle(currentPoint.x, currentPoint.y, smallRadius, smallCirclePaint)

        // 绘制文本框
        val rect = RectF()
        var timeRect = Rect()
        var valueRect = Rect()
        val cursorText = "${getTitle()}：${getFormatValue(mData[currentIndex])}"
        val timeText = "时间：08:00"
        cursorTextPaint.getTextBounds(timeText, 0, timeText.length, timeRect)
        cursorTextPaint.getTextBounds(cursorText, 0, cursorText.length, valueRect)
        // The box width follows the wider of the two measured lines, plus 12dp of padding.
        var valueWidth: Int = if (timeRect.width() > valueRect.width()) {
            timeRect.width()
        } else {
            valueRect.width()
        }

        val rectWidth = valueWidth + DensityUtil.dip2px(context,12f)
        val rectHeight = DensityUtil.dip2px(context,52f)

        // The box goes 12dp to the right of the point when it fits inside the view width,
        // otherwise 12dp to its left. Either way it is centred vertically on the point.
        if (currentPoint.x + rectWidth + DensityUtil.dip2px(context,12f) < width) {
            rect.left = currentPoint.x + DensityUtil.dip2px(context,12f)
            rect.right = rect.left + rectWidth
            rect.top = currentPoint.y - rectHeight / 2
            rect.bottom = rect.top + rectHeight
        } else {
            rect.left = currentPoint.x - DensityUtil.dip2px(context,12f) - rectWidth
            rect.right = rect.left + rectWidth
            rect.top = currentPoint.y - rectHeight / 2
            rect.bottom = rect.top + rectHeight
        }
        val radius = DensityUtil.dip2px(context,6f).toFloat()

        canvas?.drawRoundRect(rect, radius, radius, cursorTextBgPaint)

        val time = DateUtil.fishTimeFormat(mData[currentIndex].time.toLong())
        var rect1: Rect = Rect()
        cursorTextPaint.getTextBounds("时间:", 0, 3, rect1)
        // Labels use 60% white and values use full white, so the shared paint colour is switched
        // before each drawText.
        cursorTextPaint.color = ResourceProvider.getColor(context, R.color.white_60)
        var textX = rect.left + DensityUtil.dip2px(context, 6f)
        var textY = rect.top + rect1.height() + DensityUtil.dip2px(context, 8f)
        canvas?.drawText("时间:", textX, textY, cursorTextPaint)
        cursorTextPaint.color = ResourceProvider.getColor(context, R.color.white)
        textX = rect.left + DensityUtil.dip2px(context, 10f) + rect1.width()
        textY = rect.top + rect1.height() + DensityUtil.dip2px(context, 8f)
        canvas?.drawText(time, textX, textY, cursorTextPaint)

        var text = "${getTitle()}:"
        var text2 = getFormatValue(mData[currentIndex])
        var rect2: Rect = Rect()
        cursorTextPaint.getTextBounds(text, 0, text.length, rect2)
        cursorTextPaint.color = ResourceProvider.getColor(context, R.color.white_60)
        textX = rect.left + DensityUtil.dip2px(context, 6f)
        textY = rect.bottom - DensityUtil.dip2px(context, 8f)
        canvas?.drawText(text, textX, textY, cursorTextPaint)

        // Scores are coloured by FishingMapping.scoreColor, with a missing score treated as 0.
        if (mType == Type.SCORE) {
            val score = mData[currentIndex].score
            @ColorInt val color = FishingMapping.scoreColor(context, score ?: 0)
            cursorTextPaint.color = color
        } else {
            cursorTextPaint.color = ResourceProvider.getColor(context, R.color.white)
        }
        textX = rect.left + DensityUtil.dip2px(context, 10f) + rect2.width()
        textY = rect.bottom - DensityUtil.dip2px(context, 8f)
        canvas?.drawText(text2, textX, textY, cursorTextPaint)
    }

    /**
     * 底部绘制时间
     */
    fun drawTime(canvas: Canvas?) {
        val rect = Rect()
        timePaint.getTextBounds(" 现在", 0, 2, rect)
        // Labels sit below the bottom grid line by the measured text height plus 10dp.
        val startY = topSpace + 5 * tickSpace + TICK_COUNT * tickPaint.strokeWidth + rect.height() + DensityUtil.dip2px(context,10f)

        // Labels before the current hour's index are dimmed. When that hour is not found the index
        // is 0, so no label is dimmed.
        val standCenter = findCurrentTimePosition()
        // Every fourth point gets a label; for 24 entries these are indices 0, 4, 8, 12, 16 and
        // 20.
        for (i in 0 until points.size step 4) {
            val point = points[i]
            val time = DateUtil.fishTimeFormat(mData[i].time.toLong())
            if (i < standCenter) {
                timePaint.color = ResourceProvider.getColor(context, R.color.white_50)
            } else {
                timePaint.color = ResourceProvider.getColor(context, R.color.white)
            }
            canvas?.drawText(time, point.x, startY, timePaint)
        }
    }

    /**
     * 绘制气球，包括文字
     */
    fun drawBubble(canvas: Canvas?) {
        // timePaint is centre-aligned, so each value is drawn centred on its bubble anchor's x.
        timePaint.color = ResourceProvider.getColor(context, R.color.white)
        val maxWeather = getValueByType(mData[maxIndex]).toString()
        val minWeather = getValueByType(mData[minIndex]).toString()
        val balloonHeight = DensityUtil.dip2px(context,22f)

        // 两个气球都按最大值文本的宽度计算
        var rect2 = Rect()
        timePaint.getTextBounds(maxWeather, 0, maxWeather.length, rect2)

        // 绘制 最小值 气球
        val x = minPointF.x - rect2.width() / 2 - DensityUtil.dip2px(context,5f)
        val y = minPointF.y - balloonHeight - DensityUtil.dip2px(context,5f)
        val rect = Rect()
        rect.left = x.toInt()
        // Scaling the top by progress makes the bubble drop from the top of the view to 5dp above
        // the curve as the reveal animation runs.
        rect.top = (y * progress).toInt()
        rect.bottom = rect.top + balloonHeight
        rect.right = rect.left + rect2.width() + DensityUtil.dip2px(context,10f) // 添加 10的宽度,增大气泡背景区域
        blueNinePatch.draw(canvas, rect, iconPaint)
        val newRectY2 = rect.centerY().toFloat()
        // The text baseline sits 2dp below the bubble's vertical centre.
        val textY2 = newRectY2 + DensityUtil.dip2px(context,2f)
        canvas?.drawText(minWeather, minPointF.x, textY2, timePaint)

        // 绘制 最大值 气球
        val x3 = maxPointF.x - rect2.width() / 2 - DensityUtil.dip2px(context,5f)
        val y3 = maxPointF.y - balloonHeight - DensityUtil.dip2px(context,5f)
        val rect4 = Rect()
        rect4.left = x3.toInt()
        rect4.top = (y3 * progress).toInt()
        rect4.bottom = rect4.top + balloonHeight
        rect4.right = rect4.left + rect2.width() + DensityUtil.dip2px(context,10f) // 添加 10的宽度,增大气泡背景区域
        orangeNinePatch.draw(canvas, rect4, iconPaint)
        val newRectY3 = rect4.centerY().toFloat()
        val textY3 = newRectY3 + DensityUtil.dip2px(context,2f)
        canvas?.drawText(maxWeather, maxPointF.x, textY3, timePaint)
    }

    /**
     * 寻找气球的位置
     */
    fun findBubblePoint(position: Int, isCrest: Boolean): PointF {
        // At the first or last index the anchor point is used as it is. Otherwise the curve piece
        // from this anchor to the next is cut out by length and sampled at 20 evenly spaced
        // distances, not counting the full length. The sample with the smallest y (crest) or the
        // largest y (trough) wins, starting from the first sample.
        val pointF = PointF()
        if (position == 0 || position == mData.size - 1) {
            pointF.x = points[position].x
            pointF.y = points[position].y
        } else {
            val slices = 20
            // Distances come from rebuilding the path up to each index. This matches fullPath
            // because both start at points[0] and use the same control points.
            val startDistance = calculateDistanceByRange(0, position)
            val endDistance = calculateDistanceByRange(0, position + 1)
            val measure = PathMeasure(fullPath, false)
            val tempPath = Path()
            measure.getSegment(startDistance, endDistance, tempPath, true)
            val pathMeasure = PathMeasure(tempPath, false)
            val perLength = pathMeasure.length
            val tempPoint = FloatArray(2)
            for (i in 0 until slices) {
                val tempDistance = perLength * (1f * i / slices)
                pathMeasure.getPosTan(tempDistance, tempPoint, null)
                val x = tempPoint[0]
                val y = tempPoint[1]
                if (i == 0) {
                    pointF.x = x
                    pointF.y = y
                }
                if (isCrest) {
                    if (y < pointF.y) {
                        pointF.x = x
                        pointF.y = y
                    }
                } else {
                    if (y > pointF.y) {
                        pointF.x = x
                        pointF.y = y
                    }
                }
            }
        }
        return pointF
    }

    /**
     * 计算贝塞尔曲线上的控制点
     */
    fun calculateControlPoint(pointList: List<PointF>): ArrayList<PointF> {
        // Produces one control for the first and the last point and two for each point in between,
        // so n points give 2n-2 controls in segment order. The first branch reads pointList[1], so
        // at least two points are needed.
        val controlPointList = ArrayList<PointF>()
        var i = 0
        for (point in pointList) {
            if (i == 0) {
                val nextPointF = pointList[i + 1]
                // x0 + (x1 - x0) * 0.25f
                val controlX = point.x + (nextPointF.x - point.x) * 0.25f
                // End controls share their point's y, so the curve leaves and enters its ends
                // horizontally.
                val controlPointF = PointF(controlX, point.y)
                controlPointList.add(controlPointF)
            } else if (i == pointList.size - 1) {
                val lastPointF = pointList[i - 1]
                // xn - (xn - xn-1) * 0.25f
                val controlX = point.x - (point.x - lastPointF.x) * 0.25f
                val controlPointF = PointF(controlX, point.y)
                controlPointList.add(controlPointF)
            } else {
                val prePF = pointList[i - 1]
                val nextPF = pointList[i + 1]
                // 计算两个相邻顶点中间连线的斜率，使用两点式公式 y = kx + b ==> b = y - kx
                val k = (nextPF.y - prePF.y) / (nextPF.x - prePF.x)
                // The tangent at a middle point is parallel to the line between its neighbours.
                // For example, (40,60) between (0,100) and (80,80) gives k = -0.25 and b = 70, so
                // the controls are (30,62.5) and (50,57.5), each a quarter of the horizontal gap
                // away.
                val b = point.y - k * point.x

                val preControlX = point.x - (point.x - prePF.x) * 0.25f
                val preControlY = k * preControlX + b
                val mPreControlPF = PointF(preControlX, preControlY)
                controlPointList.add(mPreControlPF)

                val nextControlX = point.x + (nextPF.x - point.x) * 0.25f
                val nextControlY = k * nextControlX + b
                val mNextControlPF = PointF(nextControlX, nextControlY)
                controlPointList.add(mNextControlPF)
            }
            i++
        }
        return controlPointList
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (null == event) {
            return super.onTouchEvent(event)
        }
        // super still handles the event; its result is returned for events not consumed below.
        val handled = super.onTouchEvent(event)

        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                // Claims the gesture on touch-down so that a scrolling parent does not take it
                // before the direction is known.
                parent?.requestDisallowInterceptTouchEvent(true)
                currentIndex = findIndexByPointX(event.x)
                isShowCursor = true
                postInvalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val curX = event.x
                val curY = event.y

                val xDiff = abs(curX - lastX)
                val yDiff = abs(curY - lastY)
                // A mostly horizontal move past the slop becomes a drag and moves the cursor.
                if (xDiff > mTouchSlop && xDiff > yDiff) {
                    isDragged = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    currentIndex = findIndexByPointX(event.x)
                    isShowCursor = true
                    postInvalidate()
                    return true
                }
                // A mostly vertical move past the slop, made before any drag, lets the parent
                // intercept, for example to scroll.
                if (yDiff > mTouchSlop && yDiff > xDiff && !isDragged) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP -> {
                // Lifting the finger ends the drag and hides the cursor.
                parent?.requestDisallowInterceptTouchEvent(false)
                isDragged = false
                isShowCursor = false
                postInvalidate()
            }
            MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                isDragged = false
                isShowCursor = false
                postInvalidate()
            }
        }
        return handled
    }

    /**
     * 根据给定的点的横坐标获取对应的点
     */
    fun findIndexByPointX(pointX: Float): Int {
        // Returns the index i where points[i].x <= pointX < points[i+1].x. It gives the last index
        // for x at or past the last point and 0 for x left of the first point; with points at 60,
        // 101, 142 and 183, a touch at 150 gives 2. It also moves currentPoint to that point.
        if (points.isEmpty()) return 0
        var itemIndex = 0
        for (i in points.indices) {
            val currentPointF = points[i]
            if (i < points.size - 1) {
                val nextPointF = points[i + 1]
                if (pointX >= (currentPointF.x) && pointX < (nextPointF.x)) {
                    itemIndex = i
                }
            } else {
                if (pointX >= (currentPointF.x)) {
                    itemIndex = i
                }
            }
        }
        currentPoint = points[itemIndex]
        return itemIndex
    }

    /**
     * 返回当前时间的index
     */
    fun findCurrentTimePosition(): Int {
        // Truncates the current time to the start of the hour in the default time zone, then looks
        // for an entry whose time in milliseconds equals it exactly.
        val instance = Calendar.getInstance()
        instance.time = Date()
        instance.set(Calendar.MINUTE, 0)
        instance.set(Calendar.SECOND, 0)
        instance.set(Calendar.MILLISECOND, 0)

        for (i in 0 until mData.size) {
            if (mData[i].time.toLong() == instance.timeInMillis) {
                return i
            }
        }
        return 0
    }

    /**
     * 计算Tick的值，涉及到四舍五入
     */
    fun calculateTickValue(maxValue: Int, minValue: Int) {
        // Scores and humidity are clamped to 0..100, pressure and wind speed to at least 0, and
        // temperature is not clamped.
        var limitMaxValue = Int.MAX_VALUE
        var limitMinValue = Int.MIN_VALUE
        when (mType) {
            Type.SCORE, Type.HUMIDITY -> {
                limitMaxValue = 100
                limitMinValue = 0
            }

            Type.PRESSURE, Type.WIND_SPEED -> {
                limitMaxValue = Int.MAX_VALUE
                limitMinValue = 0
            }

            else -> {}
        }
        tickValues.clear()

        // The first step is the range over five gaps, rounded up and at least 1, and it pads the
        // range by one step on each side before clamping. For temperatures from 28 down to 13: the
        // step is 3, the padded range is 31 to 10, the final step is 21/5 = 4.2, and the ticks are
        // 31, 27, 23, 18, 14, 10.
        var scale = ceil(((maxValue - minValue) / (TICK_COUNT - 1).toFloat())).toFloat()
        if (scale == 0f) {
            scale = 1f
        }
        //放大
        val tempMaxValue = (maxValue + scale).roundToInt()
        val tempMinValue = (minValue - scale).roundToInt()

        // For scores from 92 down to 40, a step of 11 pads the range to 103 and 29, which is
        // clamped to 100 and 29, giving ticks 100, 86, 72, 57, 43, 29.
        val limitMax = min(tempMaxValue, limitMaxValue)
        val limitMin = Math.max(tempMinValue, limitMinValue)

        scale = (limitMax - limitMin) / (TICK_COUNT - 1).toFloat()
        for (i in 0 until TICK_COUNT) {
            tickValues.add((limitMax - i * scale).roundToInt())
        }
        // Called only after all six values are in place.
        mListener?.onChange()
    }

    /**
     * 计算位置索引之间的在Path的长度
     */
    fun calculateDistanceByRange(startIndex: Int = 0, endIndex: Int): Float {
        // Recomputes control points for all points on every call, then measures only the segments
        // from startIndex to endIndex.
        val tempPath = Path()
        tempPath.moveTo(points[startIndex].x, points[startIndex].y)
        val controlPointList = calculateControlPoint(points)
        for (i in startIndex until endIndex) {
            val firstControlPoint = controlPointList[2 * i]
            val secondControlPoint = controlPointList[2 * i + 1]
            val endPoint = points[i + 1]
            tempPath.cubicTo(firstControlPoint.x, firstControlPoint.y, secondControlPoint.x, secondControlPoint.y, endPoint.x, endPoint.y)
        }
        return PathMeasure(tempPath, false).length
    }

    /**
     * 根据当前类型与索引获取对应数据
     */
    fun getValueByType(item: Fishing24IndexWeatherModel): Float {
        // Missing fields count as 0, and each value is rounded to one decimal. Humidity is
        // multiplied by 100 and pressure divided by 100, so 0.653 becomes 65.3 and 101325 becomes
        // 1013.3.
        return when (mType) {
            Type.SCORE -> {
                item.score?.toFloat()?.formatValue() ?: 0f
            }
            Type.TEMPERATURE -> {
                item.temperature?.toFloat()?.formatValue() ?: 0f
            }
            Type.HUMIDITY -> {
                item.humidity?.toFloat()?.times(100)?.formatValue() ?: 0f
            }
            Type.PRESSURE -> {
                item.pressure?.toFloat()?.div(100)?.formatValue() ?: 0f
            }
            Type.WIND_SPEED -> {
                item.windSpeed?.toFloat()?.formatValue() ?: 0f
            }
        }
    }

    /**
     * 获取当前数据所对应的格式化值
     */
    fun getFormatValue(item: Fishing24IndexWeatherModel): String {
        // Only pressure keeps its decimal. The other types are truncated by toInt, so 23.8 shows
        // as 23°.
        return when (mType) {
            Type.SCORE -> {
                "${getValueByType(item).toInt()}分"
            }
            Type.TEMPERATURE -> {
                "${getValueByType(item).toInt()}°"
            }

            Type.HUMIDITY -> {
                "${getValueByType(item).toInt()}%"
            }

            Type.PRESSURE -> {
                "${getValueByType(item)}hPa"
            }

            Type.WIND_SPEED -> {
                "${getValueByType(item).toInt()} km/h (${item.windDirection})"
            }
        }
    }

    /**
     * Locale.US forces a dot as the decimal separator so that toFloat can parse the string back;
     * 23.46 becomes 23.5.
     */
    fun Float.formatValue(): Float {
        val format = String.format(Locale.US, "%.1f", this)
        return format.toFloat()
    }

    private fun getTitle(): String {
        return when (mType) {
            Type.SCORE -> {
                "综合指数"
            }

            Type.TEMPERATURE -> {
                "温度"
            }

            Type.HUMIDITY -> {
                "湿度"
            }

            Type.PRESSURE -> {
                "气压"
            }

            Type.WIND_SPEED -> {
                "风速"
            }
        }
    }

    fun startAnim() {
        // Cancels any running animation. After 200ms it then raises progress linearly to 1 over
        // TIME_ANIM_DURATION, invalidating the view on each frame.
        valueAnim?.cancel()
        valueAnim = ValueAnimator.ofFloat(1f).apply {
            addUpdateListener {
                progress = it.animatedValue as Float
                postInvalidate()
            }
            startDelay = 200
            duration = TIME_ANIM_DURATION
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun setListener(listener: TickChangeListener) {
        // Replaces any earlier listener; only one is kept.
        mListener = listener
    }

}
