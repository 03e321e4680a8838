/*
 * Draws a horizontally scrollable tide-height chart that sits inside an
 * ObservableHorizontalScrollView and moves a cursor along the curve as the parent scrolls. setData
 * flattens the per-day TideModel lists and rebuilds state through initData: it finds the height
 * range, plots one point per hourly sample, smooths them into one Bézier path (fullPath), then
 * cuts daylight segments and finds high/low tide bubble positions by measuring that path. onDraw
 * paints grid lines, the curve split at the current hour, sunrise/sunset icons, time labels,
 * bubbles and the cursor, in that stacking order. Scroll callbacks turn the parent's scrollX into
 * a fraction of fullPath's arc length, which places the cursor and picks the hour that is reported
 * to the OnScrollListener. Anything that measures fullPath must run after initTickMark has built
 * pointList, cubicToPoints and fullPath.
 */
package com.zallarel.weather.tidal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.viewgroup.NestHorizontalScrollView
import com.zallarel.components.viewgroup.ObservableHorizontalScrollView
import com.zallarel.weather.R
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Its width grows with the number of hourly samples. The direct parent must be an
 * ObservableHorizontalScrollView, because onMeasure, onAttachedToWindow, onDraw and the scroll
 * helpers cast parent to that type without a check.
 */
class TidalView(context: Context, attrs: AttributeSet?) :
    View(context, attrs),
    ObservableHorizontalScrollView.OnScrollListener {

    private val TAG = TidalView::class.java.simpleName

    // 贝塞尔曲线平滑系数
    private val rate = 0.5f

    // hourly对应的点集
    private var pointList = arrayListOf<PointF>()

    // 弧线控制点集合
    private var cubicToPoints: List<PointF> = arrayListOf()

    //全路程
    private lateinit var fullPath: Path

    // 源数据
    private var data = arrayListOf<TideModel>()

    // hourly数据
    private var hourlyList = arrayListOf<HourlyModel>()

    // 潮汐标签数据
    private var eventList = arrayListOf<EventModel>()

    /**
     * Receives onScrollFinish with the time of the hour under the cursor when scrolling goes idle,
     * and onScrolling for every other scroll state.
     */
    var mScrollListener: OnScrollListener? = null
    /**
     * Cursor position in view coordinates, always taken from fullPath. While it is still (0,0),
     * initTickMark replaces it with the first plotted point; otherwise it is kept across data
     * reloads until the next scroll.
     */
    var currentPoint = PointF(0f, 0f)
    /**
     * Lowest and highest hourly tideHeight. initTickMark maps maxTick to tickMarkTop and minTick
     * to tickMarkBottom, and getTicks builds the grid labels from them.
     */
    private var minTick = 0
    private var maxTick = 0
    /**
     * Read from the parent in onMeasure and only used there to derive maxScrollX.
     */
    private var parentWidth = 0f

    /**
     * Index into hourlyList of the segment that contains the cursor's x. It selects the cursor
     * label text and the time reported when scrolling stops.
     */
    private var currentIndex = 0 // 当前的index

    /**
     * Set to scrollX / maxScrollX by calculateProgress. It is used as a fraction of fullPath's arc
     * length, and in drawCursor progress * maxScrollX recovers the left edge of the visible area.
     */
    var progress = 0f// 当前进度
    /**
     * Horizontal scroll range, i.e. this view's width minus the parent's width. It is the
     * denominator of progress and the scale used by calculateDistanceByPosition.
     */
    var maxScrollX = 0f // 最大滚动距离

    /**
     * onDraw draws nothing while this is false. setData clears it before rebuilding and sets it
     * again once initData has finished.
     */
    private var isInit = false// 是否初始化数据
    /**
     * Set by each initData. The first onDraw afterwards scrolls the parent to the current hour and
     * clears the flag, so later redraws do not scroll back.
     */
    private var needAutoScroll = true// 需要自动滚动

    // 日出日落集合
    private var sunRiseList = arrayListOf<Path>()

    // 高潮期圆点集合
    private var highTideList = linkedMapOf<Int, PointF>()

    // 低潮期圆点集合
    private var lowTideList = linkedMapOf<Int, PointF>()

    /**
     * Snapshot taken by startDragging. handleDraggingScroll uses it as the fixed starting point of
     * a day-to-day drag.
     */
    private var lastProgress = 0f
    private var lastTimeStamp = 0L

    /**************************尺寸相关**********************************/
    // 每小时的宽度
    private var itemWidth = DensityUtil.dip2px(context, 15f).toFloat()

    // view边距
    private var horizontalPadding = DensityUtil.dip2px(context, 15f).toFloat()

    // 刻度区域顶部距离view顶部的距离
    private var tickMarkTop = DensityUtil.dip2px(context, 32f).toFloat()

    // 每个刻度之间的距离
    private var tickMarkSpace = DensityUtil.dip2px(context, 25f).toFloat()

    // 刻度区域底部距离view顶部的距离
    private var tickMarkBottom = tickMarkTop + tickMarkSpace * 4 + DensityUtil.dip2px(
        context,
        0.5f
    ) * 6

    /****************************画笔相关********************************/
    // 画未来的曲线
    private lateinit var chartPaint: Paint

    // 画已过去的曲线
    private lateinit var passChartPaint: Paint

    // 画日出日落下的图标
    private lateinit var sunRisePaint: Paint

    // 画刻度
    private lateinit var tickPaint: Paint

    // 画底部的 时间
    private lateinit var timeTextPaint: Paint

    // 画底部过去的时间
    private lateinit var passTimeTextPaint: Paint

    // 画图标
    private lateinit var iconPaint: Paint

    // 画气泡文字
    private lateinit var iconTextPaint: Paint

    // 画大圆点
    private lateinit var bigCirclePaint: Paint

    // 画小圆点
    private lateinit var smallCirclePaint: Paint

    // 画光标线
    private lateinit var cursorLinePaint: Paint

    // 画光标文字背景
    private lateinit var cursorBgPaint: Paint

    // 画光标文字内容
    private lateinit var cursorTextPaint: Paint

    /*****************************资源镜像*******************************/
    private lateinit var blueBubble: Bitmap

    /**
     * Orange bubbles mark high tides and blue bubbles mark low tides in drawBubble.
     */
    private lateinit var orangeBubble: Bitmap

    /**
     * Sun icons are scaled to 20dp squares in init. drawSunRiseAndSet shifts them 10dp left to
     * centre them on the daylight path's end points.
     */
    private lateinit var sunRise: Bitmap

    private lateinit var sunSet: Bitmap

    /**
     * Builds every paint and bitmap once. The sizes and colours are fixed here, and the drawing
     * code relies on the dp offsets chosen here.
     */
    init {
        val sunSize = DensityUtil.dip2px(context, 20f)
        val iconHeight = DensityUtil.dip2px(context, 24f)
        val iconWidth = DensityUtil.dip2px(context, 48f)

        val startColor = ResourceProvider.getColor(context, R.color.white_50)
        val endColor = ResourceProvider.getColor(context, R.color.white_transparent)
        // Both x coordinates are 0, so the gradient is purely vertical. It runs from half-white at
        // tickMarkTop to transparent at tickMarkBottom in absolute view coordinates, and CLAMP
        // keeps the end colours outside that band.
        val mShader = LinearGradient(
            0f,
            tickMarkTop,
            0f,
            tickMarkBottom,
            intArrayOf(startColor, endColor),
            null,
            Shader.TileMode.CLAMP
        )

        // A radius of 0 leaves path corners unchanged, so the curve's shape comes entirely from
        // the Bézier control points.
        val cornerPathEffect = CornerPathEffect(0f)

        // 未来的曲线
        chartPaint = Paint().apply {
            color = ResourceProvider.getColor(context, R.color.white)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DensityUtil.dip2px(context, 1.2f).toFloat()
            pathEffect = cornerPathEffect
        }

        // 已过去的曲线
        passChartPaint = Paint().apply {
            isAntiAlias = true
            color = ResourceProvider.getColor(context, R.color.white_40)
            style = Paint.Style.STROKE
            strokeWidth = DensityUtil.dip2px(context, 1.2f).toFloat()
            pathEffect = cornerPathEffect
        }

        // 透明度渐变画笔
        sunRisePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = DensityUtil.dip2px(context, 1f).toFloat()
            shader = mShader
        }

        // 刻度尺画笔
        tickPaint = Paint().apply {
            color = ResourceProvider.getColor(context, R.color.white_15)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DensityUtil.dip2px(context, 0.5f).toFloat()
        }

        // 底部日期画笔
        timeTextPaint = Paint().apply {
            isAntiAlias = true
            color = ResourceProvider.getColor(context, R.color.white)
            textSize = DensityUtil.sp2px(context, 12f).toFloat()
            textAlign = Paint.Align.CENTER
        }

        // 过去底部日期画笔
        passTimeTextPaint = Paint().apply {
            isAntiAlias = true
            color = ResourceProvider.getColor(context, R.color.white_50)
            textSize = DensityUtil.sp2px(context, 12f).toFloat()
            textAlign = Paint.Align.CENTER
        }

        // icon画笔
        iconPaint = Paint().apply {
            isAntiAlias = true
        }

        // icon文字画笔
        iconTextPaint = Paint().apply {
            isAntiAlias = true
            color = ResourceProvider.getColor(context, R.color.white)
            textSize = DensityUtil.sp2px(context, 12f).toFloat()
            textAlign = Paint.Align.CENTER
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

        // The cursor line is stroked as 5px dashes separated by 5px gaps.
        val dashPathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
        cursorLinePaint = Paint().apply {
            color = ResourceProvider.getColor(context, R.color.white)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DensityUtil.dip2px(context, 0.5f).toFloat()
            pathEffect = dashPathEffect
            color = ResourceProvider.getColor(context, R.color.white_50)
        }

        cursorBgPaint = Paint().apply {
            color = ResourceProvider.getColor(context, R.color.black)
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        cursorTextPaint = Paint().apply {
            isAntiAlias = true
            color = ResourceProvider.getColor(context, R.color.white)
            textSize = DensityUtil.sp2px(context, 12f).toFloat()
            textAlign = Paint.Align.CENTER
        }

        // Resources are decoded at full size and then scaled to fixed dp sizes, so drawBubble and
        // drawSunRiseAndSet can position them with constant dp offsets.
        val blueOriginal =
            BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.icon_tidal_bubble_blue
            )
        val orangeOriginal = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.icon_tidal_bubble_orange
        )

        // 气泡尺寸
        blueBubble = Bitmap.createScaledBitmap(blueOriginal, iconWidth, iconHeight, true)
        // Bubbles are 48dp by 24dp. drawBubble draws centred text 24dp from the bubble's left
        // edge, which is its horizontal middle.
        orangeBubble = Bitmap.createScaledBitmap(orangeOriginal, iconWidth, iconHeight, true)

        // 日出尺寸
        val riseOriginal = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.icon_sun_rise
        )
        val setOriginal = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.icon_sun_set
        )
        sunRise = Bitmap.createScaledBitmap(riseOriginal, sunSize, sunSize, true)
        sunSet = Bitmap.createScaledBitmap(setOriginal, sunSize, sunSize, true)

    }

    // 计算自身宽高
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width allows one itemWidth per gap between samples plus padding on both sides. For
        // example, 72 hourly points at 15dp give 71 * 15 + 30 = 1095dp. The incoming measure specs
        // are ignored and the height is fixed at 170dp.
        val mWidth = itemWidth * (hourlyList.size - 1) + horizontalPadding * 2
        val mHeight = DensityUtil.dip2px(context, 170f)
        setMeasuredDimension(mWidth.toInt(), mHeight)

        parentWidth = (parent as ObservableHorizontalScrollView).measuredWidth.toFloat()
        // This is the scroll range the parent can reach when this view is its whole content.
        // calculateProgress and calculateDistanceByPosition convert between it and arc length.
        maxScrollX = mWidth - parentWidth

    }

    /**
     * The order of the draw calls is the stacking order: grid lines sit underneath and the cursor
     * is painted last, on top of the curve and bubbles.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        Logger.e(TAG,"isInit:${isInit}")
        if (!isInit) {
            return
        }

        if (hourlyList.size == 0){
            return
        }

        // 1.画刻度
        drawTick(canvas)

        // 2.画曲线
        drawCurve(canvas)

        // 3.画日出日落
        drawSunRiseAndSet(canvas)

        // 4.画时间
        drawTime(canvas)

        // 5.画泡泡
        drawBubble(canvas)

        // 6.画光标
        drawCursor(canvas)

        // Runs once per data load, after the first full draw. Starting the smooth scroll produces
        // onScroll callbacks, which then move the cursor through calculateProgress.
        if (needAutoScroll) {
            val index = findCurrentTimePosition()
            currentPoint = pointList[index]
            val destinationScrollX = calculateDistanceByPosition(index)
            (parent as ObservableHorizontalScrollView).smoothScrollTo(
                destinationScrollX.toInt(),
                0
            )
            needAutoScroll = false
        }

    }

    // 根据position 计算要到的位置
    fun calculateDistanceByPosition(index: Int): Float {
        // Converts an hour index into a scrollX by taking the arc length up to that point as a
        // share of fullPath's length and scaling it by maxScrollX. This is the inverse of
        // calculateProgress, so scrolling there puts the cursor on that point. The extra 1 pixel
        // keeps the value, after the callers' toInt() truncation, from falling short of the point.
        if (index <= 0) {
            return 0f
        } else {
            val distance = calculateDistanceByRange(0, index)
            // For example, if the first 24 hours make up a third of the path and maxScrollX is
            // 600, the result is 600 * 1/3 + 1 = 201.
            val totalLength = PathMeasure(fullPath, false).length
            return maxScrollX * (distance / totalLength) + 1
        }
    }

    // 设置数据
    fun setData(data: ArrayList<TideModel>) {
        // Copies the caller's list so that later changes to it do not alter the plotted data.
        // requestLayout is needed because the measured width depends on the new hourly count.
        isInit = false
        this.data.clear()
        this.data = ArrayList(data)
        initData()
        isInit = true
        requestLayout()
    }

    //初始化数据
    fun initData() {
        // The order is required: the min/max must exist before y values are plotted, and
        // initTickMark sorts hourlyList and builds fullPath before initSunRiseAndSet and
        // initBubble measure that path.
        initHourlyList()
        getMaxAndMinTick()
        initTickMark()
        initSunRiseAndSet()
        initBubble()
        needAutoScroll = true
    }

    // 初始化hourly数据
    fun initHourlyList() {
        // Concatenates every day's hourly samples and events in input order; initTickMark sorts
        // them by time afterwards. Event times are rounded to the nearest local hour so that
        // initBubble can match them to hourly time strings.
        val dayList = data
        val cLender = Calendar.getInstance()
        hourlyList.clear()
        eventList.clear()
        dayList.forEach {
            it.hourly.forEach { mdoel ->
                hourlyList.add(mdoel)
            }
            it.event.forEach { model ->
                cLender.timeInMillis = model.time.toLong()
                val minutes = cLender.get(Calendar.MINUTE)
                cLender.set(Calendar.MINUTE, 0)
                cLender.set(Calendar.SECOND, 0)
                cLender.set(Calendar.MILLISECOND, 0)

                // For example, 14:29 becomes 14:00 and 14:30 becomes 15:00. Calendar.add carries
                // the change into the next day when needed.
                if (minutes >= 30) {
                    cLender.add(Calendar.HOUR_OF_DAY, 1)
                }
                val newModel = EventModel(
                    model.tideStatus,
                    cLender.timeInMillis.toString(),
                    model.tideHeight
                )
                eventList.add(newModel)
            }
        }
    }

    // 获取最多最少刻度
    private fun getMaxAndMinTick() {
        // With no samples, the previous minTick and maxTick are left in place.
        if (hourlyList.isEmpty()) {
            return
        }
        maxTick = hourlyList[0].tideHeight
        minTick = hourlyList[0].tideHeight
        hourlyList.forEachIndexed { index, _ ->
            if (hourlyList[index].tideHeight > maxTick) {
                maxTick = hourlyList[index].tideHeight
            }
            if (hourlyList[index].tideHeight < minTick) {
                minTick = hourlyList[index].tideHeight
            }
        }

        Log.e(TAG, "maxTick:$maxTick minTick:$minTick")
        Log.e(TAG, "tickMarkTop:$tickMarkTop tickMarkBottom:$tickMarkBottom")
    }

    // 画刻度   5条
    fun drawTick(canvas: Canvas?) {
        val top = tickMarkTop.toFloat()
        val mWidth = measuredWidth
        for (index in 0 until 5) {
            // Line i sits at top + i * tickMarkSpace + (i + 1) * 0.5dp. The fifth line therefore
            // lies one 0.5dp step above tickMarkBottom, which is defined as top + 4 * space + 6 *
            // 0.5dp. The lines span the whole measured width.
            val y = top + index * tickMarkSpace + DensityUtil.dip2px(context, 0.5f) * (index + 1)
            canvas?.drawLine(
                0.toFloat(),
                y,
                mWidth.toFloat(),
                y,
                tickPaint
            )
        }
    }

    // 计算刻度
    fun initTickMark() {
        val ticks = hourlyList.size
        if (ticks > 1) {
            // Sorting by numeric time makes index order match left-to-right x order, which every
            // index-based lookup in this class depends on.
            hourlyList.sortBy { it.time.toLong() }
        }
        pointList.clear()
        hourlyList.forEachIndexed { index, _ ->
            val p = PointF()
            // Samples are evenly spaced, so x depends only on the index. With itemWidth 30px and
            // padding 30px, index 3 lands at 120px.
            p.x = index * itemWidth + horizontalPadding
            // This is a linear map from height to screen y, where a higher tide gives a smaller y.
            // For example, with top 64px, bottom 270px, max 200 and min 0, a height of 150 gives
            // 64 + 206 / 200 * 50 = 115.5px.
            p.y =
                tickMarkTop + (tickMarkBottom - tickMarkTop) / (maxTick - minTick) * (maxTick - hourlyList[index].tideHeight)
            pointList.add(p)
        }
        // 计算弧线控制点
        cubicToPoints = evaluateControlPoints(pointList)
        // fullPath is rebuilt before the empty check, so it always reflects the current pointList.
        fullPath = initFullPath()
        if (pointList.isEmpty()) {
            return
        }
        if (currentPoint.x == 0f && currentPoint.y == 0f) {
            currentPoint = pointList.first()
        }
    }

    // 初始化路径
    fun initFullPath(): Path {
        // Segment 0 is quadratic, using cubicToPoints[0] (the left control of point 1). Each
        // middle segment i is cubic, using [2i-1] (the right control of point i) and [2i] (the
        // left control of point i+1). The last segment is quadratic, using the final entry. The
        // curve therefore passes through every sample.
        val path = Path()
        pointList.forEachIndexed { index, _ ->
            when {
                index == 0 -> {
                    path.moveTo(pointList[index].x, pointList[index].y)
                    path.quadTo(
                        cubicToPoints[index].x, cubicToPoints[index].y,
                        pointList[index + 1].x, pointList[index + 1].y
                    )
                }
                index < pointList.size - 2 -> {
                    path.cubicTo(
                        cubicToPoints[index * 2 - 1].x, cubicToPoints[index * 2 - 1].y,
                        cubicToPoints[index * 2].x, cubicToPoints[index * 2].y,
                        pointList[index + 1].x, pointList[index + 1].y
                    )
                }
                index == pointList.size - 2 -> {
                    path.quadTo(
                        cubicToPoints[cubicToPoints.size - 1].x,
                        cubicToPoints[cubicToPoints.size - 1].y,
                        pointList[index + 1].x, pointList[index + 1].y
                    )
                }
            }
        }
        return path
    }

    // 画曲线，已过去的部分与未来的部分分开画
    fun drawCurve(canvas: Canvas?) {
        // Both parts are cut from one PathMeasure at the arc length of the current hour's point.
        // The split follows the clock, not the cursor. The end distance,
        // calculateDistanceByRange(0, size - 1), equals the whole path length.
        val position = findCurrentTimePosition()
        val pathMeasure = PathMeasure(fullPath, false)

        val passedPath = Path()
        pathMeasure.getSegment(
            0f,
            calculateDistanceByRange(0, position),
            passedPath,
            true
        )

        val futurePath = Path()
        pathMeasure.getSegment(
            calculateDistanceByRange(0, position),
            calculateDistanceByRange(0, pointList.size - 1),
            futurePath,
            true
        )
        canvas?.drawPath(passedPath, passChartPaint)
        canvas?.drawPath(futurePath, chartPaint)
    }

    // 画时间
    fun drawTime(canvas: Canvas?) {
        // Labels are placed at hours divisible by 4, using the clock hour of index 4 as the
        // reference, and no label uses an index below 4. Fewer than 5 samples means no labels at
        // all.
        val position = findCurrentTimePosition()
        if (hourlyList.size < 5) {
            return
        }
        val date = hourlyList[4].time.toLong()
        val c = Calendar.getInstance()
        c.timeInMillis = date
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val yu = hour % 4
        // step is the first index at or after 4 whose hour is a multiple of 4, assuming
        // consecutive hours. For example, if index 4 is 13:00, then yu = 1 and step = 7, which
        // lands on 16:00; if index 4 is 12:00, step is 4.
        val step = if (yu == 0) 4 else (4 - yu + 4)

        // 匹配时间
        (step until hourlyList.size step 4).forEach {

            val rect = Rect()
            val time = "12月29日"
            timeTextPaint.getTextBounds(time, 0, time.length, rect)
            val x = pointList[it].x
            val timeLong = hourlyList[it].time.toLong()
            // 计算日期
            val timeString = DateUtil.tidalTimeFormat(timeLong)

            // 已经过去的时间用暗色文字
            if (it >= position) {
                // Indices at or after the current hour use the full-white timeTextPaint. The else
                // branch uses the 50% white paint for earlier hours. All labels share a baseline
                // 155dp from the top.
                canvas?.drawText(
                    timeString, x,
                    DensityUtil.dip2px(context, 155f).toFloat(), timeTextPaint
                )

            } else {

                canvas?.drawText(
                    timeString, x,
                    DensityUtil.dip2px(context, 155f).toFloat(), passTimeTextPaint
                )

            }
        }

    }

    // 初始化气泡数据
    fun initBubble() {
        // Compares each event with every hourly sample by time string. An event with no matching
        // hour gets no bubble, and several events at the same rounded hour share one map key, so
        // the last one wins.
        lowTideList.clear()
        highTideList.clear()
        eventList.forEachIndexed { index, _ ->
            val eventModel = eventList[index]
            hourlyList.forEachIndexed { jndex, _ ->
                if (hourlyList[jndex].time == eventModel.time) {
                    findBubblePoint(jndex, eventModel.tideStatus)
                }
            }
        }
    }

    // 根据position获取气泡坐标
    fun findBubblePoint(position: Int, tideStatus: Int) {
        // At the first and last sample the bubble sits on the sample itself. Elsewhere the curve
        // from the previous hour to the next is sampled, so the bubble follows the drawn peak or
        // trough, which can fall between hourly points.
        val p = PointF()
        if (position == 0 || position == pointList.size - 1) {
            p.x = pointList[position].x
            p.y = pointList[position].y
        } else {
            // 将前后1小时的曲线分成20份，求出极值点
            val lastDistance = calculateDistanceByRange(0, position - 1)
            val nextDistance = calculateDistanceByRange(0, position + 1)

            val pathMeasure = PathMeasure(fullPath, false)

            // 取得首位之间的那段曲线
            val mPath = Path()
            pathMeasure.getSegment(lastDistance, nextDistance, mPath, true)

            val segmentMeasure = PathMeasure(mPath, false)
            val total = segmentMeasure.length
            // The segment is split into 20 equal arc-length steps, taken from 0 up to 19/20 of its
            // length. For example, a 40px segment is sampled every 2px, and the last sample is at
            // 38px.
            val part = 20

            for (index in 0 until part) {
                val pos = floatArrayOf(0f, 0f)
                segmentMeasure.getPosTan(index / part.toFloat() * total, pos, null)
                val x = pos[0]
                val y = pos[1]
                // The first sample seeds the search. Screen y grows downward, so status 0 (low
                // tide) keeps the largest y and any other status keeps the smallest y.
                if (index == 0) {
                    p.x = x
                    p.y = y
                }
                if (tideStatus == 0) {
                    if (y > p.y) {
                        p.x = x
                        p.y = y
                    }
                } else {
                    if (y < p.y) {
                        p.x = x
                        p.y = y
                    }
                }
            }
        }

        // Results are keyed by hourly index, so drawBubble can read that hour's tideHeight for the
        // label.
        if (tideStatus == 0) {
            lowTideList[position] = p
        } else {
            highTideList[position] = p
        }
    }

    // 画气泡
    fun drawBubble(canvas: Canvas?) {
        // The bubble's top-left corner is placed 14dp left of and 29dp above the extreme point.
        // The centred text goes 24dp right (the bubble's middle) with its baseline 14dp down. The
        // label shows the hourly height at the event's hour.
        lowTideList.entries.forEach {
            val x = it.value.x.minus(DensityUtil.dip2px(context, 14f))
            val y = it.value.y.minus(DensityUtil.dip2px(context, 29f))
            canvas?.drawBitmap(blueBubble, x, y, iconPaint)
            val text = "${formatCM2M(hourlyList[it.key].tideHeight)}m"
            canvas?.drawText(
                text, x + DensityUtil.dip2px(context, 24f),
                y + DensityUtil.dip2px(context, 14f), iconTextPaint
            )
        }
        // High tides use the same placement with the orange bubble.
        highTideList.entries.forEach {
            val x = it.value.x.minus(DensityUtil.dip2px(context, 14f))
            val y = it.value.y.minus(DensityUtil.dip2px(context, 29f))
            canvas?.drawBitmap(orangeBubble, x, y, iconPaint)
            val text = "${formatCM2M(hourlyList[it.key].tideHeight)}m"
            canvas?.drawText(
                text, x + DensityUtil.dip2px(context, 24f),
                y + DensityUtil.dip2px(context, 14f), iconTextPaint
            )
        }
    }

    // 画光标
    fun drawCursor(canvas: Canvas?) {
        // Draws a 9dp halo with a 4dp dot and a dashed line spanning the grid height, then a label
        // holding the hour and height for currentIndex.
        val p = currentPoint
        val bigRadius = DensityUtil.dip2px(context, 9f).toFloat()
        val smallRadius = DensityUtil.dip2px(context, 4f).toFloat()
        canvas?.drawCircle(p.x, p.y, bigRadius, bigCirclePaint)
        canvas?.drawCircle(p.x, p.y, smallRadius, smallCirclePaint)

        // 画光标线
        canvas?.drawLine(p.x, tickMarkTop, p.x, tickMarkBottom, cursorLinePaint)

        // 绘制光标背景及文字
        val text =
            "${DateUtil.time(hourlyList[currentIndex].time.toLong())}点 | ${formatCM2M(hourlyList[currentIndex].tideHeight)}m"

        // 获取文字bounds
        val textRect = Rect()
        // The measured text width sets the width of the rounded background: text plus 20dp of
        // inner padding.
        cursorTextPaint.getTextBounds(text, 0, text.length, textRect)

        // 设置文字背景位置
        val bgRectF = RectF()
        // 如果小球左侧放得下背景，背景显示在小球左边
        val maxPosition =
            horizontalPadding + progress * maxScrollX + textRect.width() + DensityUtil.dip2px(
                context,
                33f
            )
        // maxPosition is the visible left edge (scrollX) plus padding, text width and 33dp (a 13dp
        // gap plus 20dp padding). For example, at density 2 with scrollX 300 and text 100px, it is
        // 30 + 300 + 100 + 66 = 496. A cursor at x 520 gets a box spanning 354 to 494 on its left;
        // otherwise the box goes on the right.
        if (maxPosition <= p.x) {
            bgRectF.right = p.x - DensityUtil.dip2px(context, 13f)
            bgRectF.top = p.y - DensityUtil.dip2px(context, 13f)
            bgRectF.bottom = bgRectF.top + DensityUtil.dip2px(context, 26f)
            bgRectF.left =
                bgRectF.right - textRect.width() - DensityUtil.dip2px(context, 20f)
        } else {
            bgRectF.left = p.x + DensityUtil.dip2px(context, 13f)
            bgRectF.top = p.y - DensityUtil.dip2px(context, 13f)
            bgRectF.bottom = bgRectF.top + DensityUtil.dip2px(context, 26f)
            bgRectF.right =
                bgRectF.left + textRect.width() + DensityUtil.dip2px(context, 20f)
        }

        // 画背景
        val radius = DensityUtil.dip2px(context, 6f).toFloat()
        // The box is 26dp tall and centred on the cursor's y. The text baseline is half the text
        // height below the box centre, less 3px, to centre it vertically.
        canvas?.drawRoundRect(bgRectF, radius, radius, cursorBgPaint)

        // 画文字
        canvas?.drawText(
            text, bgRectF.centerX(),
            bgRectF.centerY() + textRect.height() / 2 - 3, cursorTextPaint
        )
    }

    // 初始化日出日落
    fun initSunRiseAndSet() {
        // For each day, every hourly sample is scanned to find the hour at or before sunrise and
        // the hour at or after sunset. A daylight piece of fullPath is stored only when both are
        // found.
        sunRiseList.clear()
        data.forEach {
            val sunrise = it.sunRise.toLong()
            val sunset = it.sunSet.toLong()
            val eventLength = hourlyList.size

            var sunRisePosition = -1
            var sunSetPosition = -1
            (0 until eventLength).forEach { index ->
                val time = hourlyList[index].time.toLong()
                if (index == 0) {
                    val nextTime = hourlyList[index + 1].time.toLong()
                    if (time <= sunrise && sunrise < nextTime) {
                        sunRisePosition = 0
                    }
                } else if (index == hourlyList.size - 1) {
                    val preTime = hourlyList[index - 1].time.toLong()
                    if (preTime + 1 <= sunset && sunset <= time) {
                        sunSetPosition = index
                    }

                } else {
                    val preTime = hourlyList[index - 1].time.toLong()
                    val nextTime = hourlyList[index + 1].time.toLong()
                    // Each matching window covers two hours, so several indices can match. The
                    // last match wins, leaving the index k for which the time at k is at or before
                    // sunrise and the next sample is after it.
                    if (preTime <= sunrise && sunrise < nextTime) {
                        sunRisePosition = index - 1
                    }
                    // Sunset maps to the first sample at or after it, i.e. the i where sunset
                    // falls after sample i-1 and no later than sample i.
                    if (preTime + 1 <= sunset && sunset <= time) {
                        sunSetPosition = index
                    }

                }
            }
            if (sunRisePosition >= 0 && sunSetPosition >= 0) {
                val startDistance = calculateDistanceByRange(0, sunRisePosition)
                val endDistance = calculateDistanceByRange(0, sunSetPosition)

                // 取得首位日出日落及之间的那段
                val fullPathMeasure = PathMeasure(fullPath, false)
                val mPath = Path()
                // This cuts the whole hours from the rise hour to the set hour. The minute-based
                // trimming below then narrows it.
                fullPathMeasure.getSegment(startDistance, endDistance, mPath, true)
                val dayPathMeasure = PathMeasure(mPath, false)

                val dayLength = dayPathMeasure.length

                // 日出、日落所在那一小时的曲线长度，按分钟占比截取
                val riseLast =
                    calculateDistanceByRange(sunRisePosition, sunRisePosition + 1)
                val setNext =
                    calculateDistanceByRange(sunSetPosition - 1, sunSetPosition)
                // The trim is proportional to arc length within the rise hour. For example, a
                // sunrise at 06:15 in a 40px segment starts 10px into the day path.
                val startRange =
                    riseLast * calculateMinutePercent(sunrise)
                // A sunset at 18:45 maps to the 19:00 sample. With an 18–19 segment of 40px, 40 *
                // (1 - 0.75) = 10px is removed from the end.
                val endRange =
                    dayLength - setNext * (1 - calculateMinutePercent(sunset))

                // 日出之后，日落之前的那段曲线
                val daylightPath = Path()
                dayPathMeasure.getSegment(startRange, endRange, daylightPath, true)
                // Only the start and end points of these paths are used, to place the icons in
                // drawSunRiseAndSet.
                sunRiseList.add(daylightPath)
            }
        }
    }

    // 画日出日落
    fun drawSunRiseAndSet(canvas: Canvas?) {
        // Each icon's bottom edge rests on tickMarkBottom: the icon is 20dp tall and drawn 20dp
        // above that line.
        if (sunRiseList.size > 0) {
            sunRiseList.forEachIndexed { index, _ ->
                val path = sunRiseList[index]
                val pathMeasure = PathMeasure(path, false)
                val startPoint = floatArrayOf(0f, 0f)
                pathMeasure.getPosTan(0f, startPoint, null)
                val endPoint = floatArrayOf(0f, 0f)
                pathMeasure.getPosTan(pathMeasure.length, endPoint, null)

                // 画日落
                canvas?.drawBitmap(
                    sunSet,
                    endPoint[0] - DensityUtil.dip2px(context, 10f),
                    tickMarkBottom - DensityUtil.dip2px(context, 20f),
                    iconPaint
                )
                // 画日出
                canvas?.drawBitmap(
                    sunRise,
                    startPoint[0] - DensityUtil.dip2px(context, 10f),
                    tickMarkBottom - DensityUtil.dip2px(context, 20f),
                    iconPaint
                )
            }
        }
    }

    // 计算分钟占比
    fun calculateMinutePercent(timeStamp: Long): Float {
        // Uses the minute in local time and ignores seconds. For example, 06:15 gives 0.25.
        val c = Calendar.getInstance()
        c.timeInMillis = timeStamp
        val minutes = c.get(Calendar.MINUTE)
        return minutes / 60f
    }

    //计算弧线控制点集合
    fun evaluateControlPoints(pointList: ArrayList<PointF>): ArrayList<PointF> {
        //相邻两点的中点集合, 长度为原始坐标点集减1
        val mControlPointList = arrayListOf<PointF>()
        //先取得原始坐标点相邻两点的中点
        pointList.forEachIndexed { index, _ ->
            if (index != pointList.size - 1) {
                // The n points give n-1 midpoints between neighbours.
                mControlPointList.add(
                    PointF(
                        (pointList[index].x + pointList[index + 1].x) / 2,
                        (pointList[index].y + pointList[index + 1].y) / 2
                    )
                )
            }
        }
        //求出控制点关联线段的点坐标
        val mControlRelePointList = arrayListOf<PointF>()
        // Midpoints of consecutive midpoints give n-2 entries. Entry k-1 belongs to interior point
        // k.
        mControlPointList.forEachIndexed { index, _ ->
            if (index != mControlPointList.size - 1) {
                mControlRelePointList.add(
                    PointF(
                        (mControlPointList[index].x + mControlPointList[index + 1].x) / 2,
                        (mControlPointList[index].y + mControlPointList[index + 1].y) / 2
                    )
                )
            }
        }
        // The result holds two controls per interior point, left then right, 2(n-2) in all.
        // initFullPath and calculateDistanceByRange read them as [2i-1] and [2i].
        val mCubicToList = arrayListOf<PointF>()
        pointList.forEachIndexed { index, _ ->
            //第一个和最后一个点不控制
            if (index != 0 && index != pointList.size - 1) {
                val leftCtr = PointF()
                val rightCtr = PointF()
                // Left = p + rate * (mid[k-1] - rele[k-1]) and right = p + rate * (mid[k] -
                // rele[k-1]). Because rele is the midpoint of the two mids, these offsets are
                // opposite, so the tangent is continuous at every point. For example, with points
                // (0,0), (10,10), (20,0), the controls are (7.5,10) and (12.5,10), giving a flat
                // tangent at the peak.
                val dValue = pointList[index].x - rate * mControlRelePointList[index - 1].x
                leftCtr.x = rate * mControlPointList[index - 1].x + dValue
                val dValue2 = pointList[index].y - rate * mControlRelePointList[index - 1].y
                leftCtr.y = rate * mControlPointList[index - 1].y + dValue2

                rightCtr.x =
                    rate * mControlPointList[index].x - rate * mControlRelePointList[index - 1].x + pointList[index].x
                rightCtr.y =
                    rate * mControlPointList[index].y - rate * mControlRelePointList[index - 1].y + pointList[index].y
                mCubicToList.add(leftCtr) //左控制点
                mCubicToList.add(rightCtr) //右控制点
            }
        }
        return mCubicToList
    }

    // 添加ScrollListener获取滚动状态
    override fun onAttachedToWindow() {
        // Registers this view as the parent's scroll listener. When the parent is one of the two
        // listed scroll view types, its velocity scale is also set to 0.7.
        super.onAttachedToWindow()
        (parent as ObservableHorizontalScrollView).apply {
            setSmoothScrollingEnabled(true)
            setOnScrollListener(this@TidalView)
        }
        (parent as? TidalHorizontalScrollView)?.setVelocityScale(0.7f)
        (parent as? NestHorizontalScrollView)?.setVelocityScale(0.7f)
    }

    // 当ScrollView 处于Idle时，手指从屏幕上松开的时机也是滑动终止的状态
    override fun onScrollStateChanged(view: ObservableHorizontalScrollView?, scrollState: Int) {
        // On idle, reports the time of the hour under the cursor; every other state calls
        // onScrolling.
        if (scrollState == ObservableHorizontalScrollView.SCROLL_STATE_IDLE) {
            mScrollListener?.onScrollFinish(hourlyList[currentIndex].time.toLong())
        } else {
            mScrollListener?.onScrolling()
        }
    }

    // 当ScrollView x 轴改变时
    override fun onScroll(
        view: ObservableHorizontalScrollView?,
        isTouchScroll: Boolean,
        l: Int,
        t: Int,
        oldl: Int,
        oldt: Int
    ) {
        // Only the horizontal offset matters; the vertical arguments are ignored.
        calculateProgress(l.toFloat())
    }


    // 根据滚动距离计算进度和光标位置
    fun calculateProgress(mScrollX: Float) {
        // The cursor is placed at a fraction of arc length, not of x, which keeps it consistent
        // with calculateDistanceByPosition. For example, scrollX 300 with maxScrollX 600 puts it
        // halfway along the curve. PathMeasure clamps the distance, so overscroll pins the cursor
        // to the path ends.
        progress = mScrollX / maxScrollX
        val pathMeasure = PathMeasure(fullPath, false)
        val pos = floatArrayOf(0f, 0f)
        pathMeasure.getPosTan(progress * pathMeasure.length, pos, null)
        currentPoint = PointF(pos[0], pos[1])
        currentIndex = findIndexByPointX(currentPoint.x)
        Logger.e(TAG, "calculateProgress")
        // postInvalidate schedules a redraw and may also be called off the UI thread.
        postInvalidate()
    }

    //找到当前展示的pointList的位置
    fun findCurrentIndex(currentX: Float) {
        // Performs the same interval search as findIndexByPointX, but writes the result into
        // currentIndex instead of returning it.
        pointList.forEachIndexed { index, _ ->
            val pointFrom = pointList[index]
            if (index < pointList.size - 1) {
                val pointTo = pointList[index + 1]
                if (currentX >= pointFrom.x && currentX < pointTo.x) {
                    currentIndex = index
                }
            } else {
                if (currentX >= pointFrom.x) {
                    currentIndex = index
                }
            }
        }
    }


    // 根据x坐标找到所在区间的点位置
    fun findIndexByPointX(currentX: Float): Int {
        // Returns i when x lies in [x_i, x_(i+1)), the last index when x is at or past the last
        // point, and 0 when x is before the first point. For example, with padding 30px and
        // itemWidth 30px, x = 100 gives index 2.
        var index = 0
        pointList.forEachIndexed { i, _ ->
            val pointFrom = pointList[i]
            if (i < pointList.size - 1) {
                val pointTo = pointList[i + 1]
                if (currentX >= pointFrom.x && currentX < pointTo.x) {
                    index = i
                }
            } else {
                if (currentX >= pointFrom.x) {
                    index = i
                }
            }
        }
        return index
    }

    // 找到离当前位置最近的点
    fun findRecentPosition(currentX: Float): Int {
        // Returns the index of the last point whose x does not exceed currentX, stopping at the
        // first larger x. forEachIndexed is inline, so the return inside the lambda exits the
        // whole function. An x left of the first point gives 0.
        var position = 0
        pointList.forEachIndexed { index, _ ->
            val currentPoint = pointList[index].x
            if (currentPoint > currentX) {
                position = index - 1
                return if (position >= 0) position else 0
            } else if (currentPoint == currentX) {
                position = index
                return position
            }
        }
        return if (position >= 0) position else 0
    }

    // 根据时间找到当前position
    fun findDayStarPosition(time: Long): Int {
        // Returns the first sample whose time equals the given time exactly. A time later than the
        // last sample gives the last index, and any other miss gives 0.
        var position = 0
        for (index in hourlyList.indices) {
            if (hourlyList[index].time.toLong() == time) {
                position = index
                break
            }
        }
        if (time > hourlyList.last().time.toLong()) {
            position = hourlyList.size - 1
        }
        return position
    }

    // 找到当前时间的位置
    fun findCurrentTimePosition(): Int {
        // Truncates the current local time to the hour and looks for an exact match, falling back
        // to 0. onDraw, drawCurve and drawTime each call it on every frame.
        val cal = Calendar.getInstance()
        cal.time = Date()
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        var index = 0
        for (position in hourlyList.indices) {
            if (hourlyList[position].time.toLong() == cal.timeInMillis) {
                index = position
                break
            }
        }
        return index
    }

    // 计算startIndex到endIndex之间的曲线长度
    fun calculateDistanceByRange(startIndex: Int, endIndex: Int): Float {
        // Rebuilds the same segments initFullPath uses, for the given index range, and measures
        // them. So (0, k) is fullPath's arc length up to point k, (i, i+1) is one hour's segment,
        // and equal indices give 0.
        val mPath = Path()
        mPath.moveTo(pointList[startIndex].x, pointList[startIndex].y)
        // 画曲线
        (startIndex until endIndex).forEach { position ->
            if (position == 0) {
                mPath.quadTo(
                    cubicToPoints[position].x, cubicToPoints[position].y,
                    pointList[position + 1].x, pointList[position + 1].y
                )
            } else if (position < pointList.size - 2) {
                mPath.cubicTo(
                    cubicToPoints[position * 2 - 1].x, cubicToPoints[position * 2 - 1].y,
                    cubicToPoints[position * 2].x, cubicToPoints[position * 2].y,
                    pointList[position + 1].x, pointList[position + 1].y
                )
            } else if (position == pointList.size - 2) {
                mPath.quadTo(
                    cubicToPoints[cubicToPoints.size - 1].x,
                    cubicToPoints[cubicToPoints.size - 1].y,
                    pointList[position + 1].x, pointList[position + 1].y
                )
            }
        }
        val pathMeasure = PathMeasure(mPath, false)
        return pathMeasure.length
    }

    // 计算厘米到米
    fun formatCM2M(cm: Int): Float {
        // Converts centimetres to metres rounded to one decimal. A US-locale format guarantees a
        // dot separator that toFloat can parse. For example, 137 becomes 1.4.
        try {
            // -5厘米到0厘米之间记为0米
            if (cm <= 0 && cm > -5) {
                return 0f
            }
            // Values between -5 and 0 are returned as 0 above instead of being formatted; for
            // example, -3 / 100 would otherwise format as "-0.0". Any exception also yields 0.
            return String.format(Locale.US, "%.1f", cm / 100f).toFloat()
        } catch (e: Throwable) {
        }
        return 0f
    }

    // 记录拖动开始时的进度和时间
    fun startDragging(timeStamp: Long) {
        // Must be called before handleDraggingScroll, which measures its movement from this saved
        // progress and timestamp.
        lastProgress = progress
        lastTimeStamp = timeStamp
    }


    // 按拖动比例在当前日期与相邻一天之间滚动
    fun handleDraggingScroll(isRight: Boolean, mPercent: Float) {
        // Percentages above 0.95 snap to 1 and those below 0.01 snap to 0, so the scroll settles
        // exactly on the day boundaries.
        var percent = mPercent
        if (percent > 0.95) {
            percent = 1f
        }
        if (percent < 0.01f) {
            percent = 0f
        }
        val startDay = Calendar.getInstance()
        startDay.timeInMillis = lastTimeStamp

        // This is the scroll position of the saved progress, with the same 1px offset that
        // calculateDistanceByPosition adds.
        val startScroll = maxScrollX * lastProgress + 1

        if (isRight) {
            startDay.add(Calendar.HOUR, 24)
        } else {
            startDay.add(Calendar.HOUR, -24)
        }

        // The target is the sample exactly 24 hours after or before the saved time, resolved by
        // findDayStarPosition and then converted to a scrollX.
        val endPoint = findDayStarPosition(startDay.timeInMillis)
        val endScroll = calculateDistanceByPosition(endPoint)

        val length = endScroll - startScroll
        // scrollTo jumps immediately, so the view follows the drag. For a leftward drag the
        // interpolation is reversed: percent 1 stays at startScroll and percent 0 reaches the
        // previous day. For example, with start 400, end 200 and percent 0.3, a left drag gives
        // 400 + 0.7 * (-200) = 260.
        if (isRight) {
            (parent as ObservableHorizontalScrollView).scrollTo(
                (startScroll + percent * length).toInt(), 0
            )
        } else {
            (parent as ObservableHorizontalScrollView).scrollTo(
                (startScroll + (1 - percent) * length).toInt(), 0
            )
        }
    }

    // 滚动到某一天的起始位置
    fun scrollToDay(timeStamp: Long) {
        // Requires an exact time match; with no match, position stays 0 and the view scrolls back
        // to the start.
        var position = 0
        for (index in hourlyList.indices) {
            if (hourlyList[index].time.toLong() == timeStamp) {
                position = index
                break
            }
        }
        val needScrollX = calculateDistanceByPosition(position)
        (parent as ObservableHorizontalScrollView).smoothScrollTo(needScrollX.toInt(), 0)
    }

    //根据数据，获取刻度尺标准位置
    fun getTicks(): List<Float> {
        // Returns five labels from maxTick downward in equal steps, in metres. The step uses
        // integer division, so for max 253 and min 10 the step is 60 and the last label comes from
        // 13 rather than 10.
        val ticksPositionList = mutableListOf<Float>()
        val averageTidal = (maxTick - minTick) / 4
        for (i in 0 until 5) {
            ticksPositionList.add(formatCM2M(maxTick - averageTidal * i))
        }
        return ticksPositionList
    }


    // 滚动监听
    interface OnScrollListener {
        /**
         * time is the epoch-millisecond time of the hourly sample under the cursor when scrolling
         * stops.
         */
        fun onScrollFinish(time: Long)

        fun onScrolling()
    }

    // 设置滚动监听
    fun setOnScrollListener(listener: OnScrollListener) {
        // mScrollListener is also public, so assigning it directly has the same effect.
        mScrollListener = listener
    }

}
