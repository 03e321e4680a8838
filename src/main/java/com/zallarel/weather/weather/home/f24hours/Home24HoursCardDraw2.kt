/*
 * Draws a horizontally scrolling hourly forecast chart: a temperature line with shaded fills under
 * it, weather icons, AQI bars, wind bands with labels, hour labels and a cursor bubble that
 * follows the scroll position. Assigning data runs initData, which computes point coordinates, the
 * indices where weather or wind changes, the icons and the first future hour. onMeasure then sizes
 * the view from the item count and derives maxScrollX from the parent's width. The parent scroll
 * view reports scrolling through onScroll, which turns scrollX into a 0..1 progress and schedules
 * a redraw. onDraw paints the layers in a fixed order; drawTemp also places the cursor at that
 * progress and sets currentIndex, which the highlighting reads, and the first draw after new data
 * scrolls the parent toward the current hour.
 */
package com.zallarel.weather.weather.home.f24hours

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

import androidx.annotation.RequiresApi

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.viewgroup.NestHorizontalScrollView
import com.zallarel.components.viewgroup.ObservableHorizontalScrollView
import com.zallarel.weather.R
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping

/***
 *
 * 首页24小时天气折线
 * 山脉图
 *
 */
class Home24HoursCardDraw2 constructor(
        context: Context,
        attrs: AttributeSet?) : View(context, attrs), ObservableHorizontalScrollView.OnScrollListener {

    private val TAG: String = Home24HoursCardDraw2::class.java.simpleName

    /**
     * Ascending indices where a new weather segment begins (an item that differs from the one
     * before it in isDay() or weather), always ending with the last index; drawTempRectangle
     * closes one fill per entry, and initIconList and drawIcon handle one icon per entry.
     */
    private var linePositionList = ArrayList<Int>()

    /**
     * Built like linePositionList but split wherever the wind text changes; drawWind draws one
     * band per entry and drawWindLevel one label per entry.
     */
    private var windWrapperIndexList = ArrayList<Int>()

    /**
     * Scaled icons in linePositionList order, so iconList[i] belongs to the segment ending at
     * linePositionList[i].
     */
    private var iconList = ArrayList<Bitmap>()

    /**
     * Assigning recomputes all derived state through initData and re-arms the one-time auto scroll
     * to the current hour; initData reads data[0], so an empty array throws.
     */
    var data: Array<Home24HoursModel> = arrayOf()
        set(value) {
            field = value
            needAutoScroll = true
            needScrollPercent = 0f
            initData()
        }

    private var tempList = ArrayList<PointF>()   // 气温点坐标列表
    private var windList = ArrayList<PointF>()   // 风速点坐标列表

    /**
     * Cursor position on the temperature line, recomputed in every drawTemp from progress and
     * drawn by drawCursor.
     */
    private var currentPoint = PointF(0f, 0f)    // 当前选中的气温点坐标

    /**
     * scrollX / maxScrollX, set by calculateProgress: 0 at the left end, 1 at the right end.
     */
    private var progress: Float = 0f        // 滚动进度
    /**
     * Content width minus the parent's measured width, set in onMeasure.
     */
    private var maxScrollX: Float = 0f        // 最大可滚动水平距离
    /**
     * First index whose time is after now, or 0 if there is none; it drives the line's two-colour
     * split and the auto-scroll target.
     */
    private var nowCurrentIndex: Int = 0        // 当前最接近时间的位置
    /**
     * Item under the cursor, set by findCurrentIndex during drawTemp; drawAQI, drawCursor and the
     * next drawTempRectangle read it.
     */
    private var currentIndex: Int = 0        // 当前选中的气温点索引
    /**
     * needAutoScroll stays true until the first onDraw after new data; needScrollPercent holds the
     * fraction that drawTemp computes for that scroll.
     */
    private var needAutoScroll: Boolean = true
    private var needScrollPercent: Float = 0f
    private var parentWidth = 0f

    private var itemWidth: Int = 0               // 每项宽度
    private var itemPadding: Int = 0             // 每项间距
    private var tempBaseTop: Int = 0             // 温度区域纵坐标基准起始点
    private var tempBaseBottom: Int = 0          // 温度区域纵坐标基准终止点
    /**
     * X of item 0; item i sits at tempBaseHorizontal + i * (itemWidth + itemPadding).
     */
    private var tempBaseHorizontal: Int = 0      // 温度区域横坐标基准点

    private lateinit var tempLinePaint: Paint   // 气温折线画笔

    /**
     * Vertical gradients for the fills under the line; selectedShader marks the segment containing
     * the cursor and normalShader the others.
     */
    private lateinit var normalShader: LinearGradient
    private lateinit var selectedShader: LinearGradient
    private lateinit var rectPaint: Paint       // 矩形填充画笔
    // AQI
    private var aqiItemWidth: Int = 0     // AQI水平距离
    /**
     * Full visual width of the highlighted AQI bar including its round caps; for both fontMode()
     * results it equals itemWidth.
     */
    private var aqiBgWidth: Int = 0     // AQI背景延伸画笔圆角矩形宽度
    /**
     * Gap between AQI bars, computed in onMeasure so the bars keep the same pitch as the
     * temperature points.
     */
    private var aqiItemPadding = 0     // AQI横线间距
    private lateinit var aqiPaint: Paint        // AQI水平线画笔
    private lateinit var aqiBgPaint: Paint      // AQI背景画笔
    private lateinit var aqiTextPaint: Paint        // AQIText画笔
    // 风速矩形
    private var windRectHeight: Float = 0f     // 风速矩形高度
    private lateinit var windBgPaint: Paint        // 风速背景画笔
    private lateinit var windTextPaint: Paint        // 风速Text画笔
    // 时间轴画笔
    private lateinit var timePaint: Paint           // 时间画笔
    // Cursor
    private lateinit var bigCirclePaint: Paint
    private lateinit var smallCirclePaint: Paint
    private var bubbleHeight: Float = 0f        // 气泡高度
    private lateinit var bubbleTextPaint: Paint
    private lateinit var bubbleBgPaint: Paint


    /**
     * Rebuilds derived state in a fixed order. Min and max come first because calculateTempPoint
     * scales against them, then the points, then the segment boundaries that initIconList needs,
     * then the current hour. It reads the sizes set in init.
     */
    fun initData() {
        getMaxTemp()
        getMinTemp()
        tempList.clear()
        windList.clear()
        iconList.clear()
        for (i in data.indices) {
            // For example, at 3 px per dp in the narrower mode the base is 30 px, itemWidth 102
            // and itemPadding 6, so item 2 sits at x = 30 + 204 + 12 = 246.
            val tempX = tempBaseHorizontal + i * itemWidth + i * itemPadding
            calculateTempPoint(tempX, data[i].temperature)
            calculateWindPoint(tempX)
        }

        findWrapperIndex()
        initIconList()
        nowCurrentIndex = findNowIndex()
        Logger.e(TAG, "nowCurrentIndex" + nowCurrentIndex)
    }


    /**
     * Sets sizes and paints once; sizes chosen here from fontMode() stay fixed for the view's
     * life, while onMeasure and the draw methods query fontMode() again.
     */
    init {
        // 气温
        itemWidth = if (FontHelper.fontMode() == 1) DensityUtil.dip2px(context, 52f) else DensityUtil.dip2px(context, 34f)     // 每项宽度
        itemPadding = DensityUtil.dip2px(context, 2f)   // 每项间距
        tempBaseTop = DensityUtil.dip2px(context, 38f)  // 温度区域纵坐标基准起始点
        if (FontHelper.fontMode() == 1)
            tempBaseTop = DensityUtil.dip2px(context, 41f)  // 温度区域纵坐标基准起始点

        tempBaseBottom = DensityUtil.dip2px(context, 113f)// 温度区域纵坐标基准终止点
        tempBaseHorizontal = DensityUtil.dip2px(context, 10f)       // 温度区域横坐标基准点

        // CornerPathEffect rounds each vertex of the stroked line with a 20 px radius; it affects
        // only stroking, not the path geometry that PathMeasure reads in drawTemp.
        tempLinePaint = Paint().apply {
            val pathEffect = CornerPathEffect(20f)
            color = ResourceProvider.getColor(context, R.color.color_B5DAFF)
            isAntiAlias = true
            this.pathEffect = pathEffect
            strokeJoin = Paint.Join.ROUND
            style = Paint.Style.STROKE
            strokeWidth = DensityUtil.dip2px(context, 2f).toFloat()
        }

        // Both shaders run from tempBaseTop to tempBaseBottom and CLAMP outside that range, so
        // each fill fades toward the second colour at tempBaseBottom.
        normalShader = LinearGradient(0f, tempBaseTop.toFloat(), 0f, tempBaseBottom.toFloat(),
                ResourceProvider.getColor(context, R.color.color_72B7FF_30), ResourceProvider.getColor(context, R.color.color_4294EA_0),
                Shader.TileMode.CLAMP)

        selectedShader = LinearGradient(0f, tempBaseTop.toFloat(), 0f, tempBaseBottom.toFloat(),
                ResourceProvider.getColor(context, R.color.color_72B7FF_70), ResourceProvider.getColor(context, R.color.color_4294EA_0),
                Shader.TileMode.CLAMP)

        rectPaint = Paint().apply {
            color = ResourceProvider.getColor(context, R.color.color_B5DAFF)
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeWidth = 0.1f
        }

        // AQI
        aqiItemWidth = if (FontHelper.fontMode() == 1) DensityUtil.dip2px(context, 20f) else DensityUtil.dip2px(context, 15f)
        aqiBgWidth = if (FontHelper.fontMode() == 1) DensityUtil.dip2px(context, 52f) else DensityUtil.dip2px(context, 34f)

        // aqiPaint draws the thin bar for unselected items and aqiBgPaint the thick highlighted
        // one; the round caps on aqiBgPaint extend strokeWidth / 2 past each end, and drawAQI
        // compensates for that.
        aqiPaint = Paint().apply {
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            style = Paint.Style.STROKE
            strokeWidth = DensityUtil.dip2px(context, 3f).toFloat()
        }

        aqiBgPaint = Paint().apply {
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            style = Paint.Style.STROKE
            strokeWidth = if (FontHelper.fontMode() == 1) DensityUtil.dip2px(context, 26f).toFloat() else DensityUtil.dip2px(context, 16f).toFloat()
        }

        aqiTextPaint = Paint().apply {
            isAntiAlias = true
            color = ResourceProvider.getColor(context, R.color.white)
            textSize = if (FontHelper.fontMode() == 1) DensityUtil.sp2px(context, 18f).toFloat() else DensityUtil.sp2px(context, 12f).toFloat()
            textAlign = Paint.Align.CENTER
        }

        // 风速
        windRectHeight = if (FontHelper.fontMode() == 1) DensityUtil.dip2px(context, 28f).toFloat() else DensityUtil.dip2px(context, 20f).toFloat()

        windBgPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ResourceProvider.getColor(context, R.color.black_12)
            strokeWidth = 1f
        }

        windTextPaint = Paint().apply {
            isAntiAlias = true
            color = ResourceProvider.getColor(context, R.color.white)
            textSize = if (FontHelper.fontMode() == 1) DensityUtil.sp2px(context, 18f).toFloat() else DensityUtil.sp2px(context, 12f).toFloat()
        }
        // 时间
        timePaint = Paint().apply {
            isAntiAlias = true
            color = ResourceProvider.getColor(context, R.color.white)
            textSize = if (FontHelper.fontMode() == 1) DensityUtil.sp2px(context, 18f).toFloat() else DensityUtil.sp2px(context, 12f).toFloat()
        }

        // Cursor
        bigCirclePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ResourceProvider.getColor(context, R.color.color_B5DAFF_40)
        }

        smallCirclePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ResourceProvider.getColor(context, R.color.white)
        }

        bubbleHeight = DensityUtil.dip2px(context, 26f).toFloat()
        if (FontHelper.fontMode() == 1)
            bubbleHeight = DensityUtil.dip2px(context, 30f).toFloat()

        bubbleTextPaint = TextPaint().apply {
            isAntiAlias = true
            color = ResourceProvider.getColor(context, R.color.white)
            textSize = if (FontHelper.fontMode() == 1) DensityUtil.sp2px(context, 20f).toFloat() else DensityUtil.sp2px(context, 14f).toFloat()
        }

        bubbleBgPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ResourceProvider.getColor(context, R.color.color_51CFA5)
            strokeWidth = 1f
        }


    }

    /**
     * The cast requires the direct parent to be a NestHorizontalScrollView and throws otherwise;
     * registering as its scroll listener routes every scroll offset to onScroll.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = parent as NestHorizontalScrollView
        parent.run {
            isSmoothScrollingEnabled = true
            setVelocityScale(0.9f)
            setOnScrollListener(this@Home24HoursCardDraw2)
        }
    }

    override fun onScrollStateChanged(view: ObservableHorizontalScrollView?, scrollState: Int) {
    }

    /**
     * l is the parent's new horizontal scroll offset; the other arguments are unused.
     */
    override fun onScroll(view: ObservableHorizontalScrollView?, isTouchScroll: Boolean, l: Int, t: Int, oldl: Int,
                          oldt: Int) {
        calculateProgress(l.toFloat())
    }


    /**
     * Width follows the item count: two side margins plus item widths and paddings. With 24 items
     * at 3 px per dp in the narrower mode it is 60 + 23 * 102 + 22 * 6 = 2538 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val length = data.size
        val measuredHeight = if (FontHelper.fontMode() == 1) DensityUtil.dip2px(context, 226f) else DensityUtil.dip2px(context, 196f)
        val measuredWidthX = tempBaseHorizontal * 2 + (length - 1) * itemWidth + (length - 2) * itemPadding
        // Spreads the n - 1 AQI bars so that each starts (itemWidth - aqiItemWidth) / 2 into its
        // item. In the same example with aqiItemWidth 45, (2538 - 1035 - 60 - 57) / 22 = 63 by
        // integer division, giving a bar pitch of 45 + 63 = 108, which equals itemWidth +
        // itemPadding.
        aqiItemPadding = (measuredWidthX - (length - 1) * aqiItemWidth - tempBaseHorizontal * 2 - (itemWidth - aqiItemWidth)) / (length - 2)
        this.setMeasuredDimension(measuredWidthX, measuredHeight)

        // Requires a HorizontalScrollView parent and uses its measuredWidth as the visible width;
        // with a 1080 px parent and the 2538 px example, maxScrollX is 1458.
        val parent = parent as HorizontalScrollView
        parentWidth = parent.measuredWidth.toFloat()
        maxScrollX = measuredWidthX - parentWidth

        super.setMeasuredDimension(measuredWidthX, measuredHeight)

    }

    /**
     * Extremes of the data temperatures, written by getMaxTemp and getMinTemp in initData and used
     * to scale the line.
     */
    @JvmField var maxTemp: Int = 0
    @JvmField var minTemp: Int = 0


    /*绘制*/
    override fun onDraw(canvas: Canvas) {
        // Layers are painted in call order, each over the previous one; drawTempRectangle runs
        // before drawTemp, so its highlight uses the currentIndex left by the previous frame,
        // while drawAQI and drawCursor see this frame's value.
        super.onDraw(canvas)
        /*
            1. 绘制气温折线
            1) 计算各个气温点坐标
            2) 连接各个气温点坐标，生成折线路径

            2. 绘制线性渐变矩形填充
         */
        // 1. 绘制气温矩形填充
        drawTempRectangle(canvas)
        // 1. 绘制气温
        drawTemp(canvas)
        // 1. 绘制天气图标
        drawIcon(canvas)
        // 2. 绘制AQI
        drawAQI(canvas)
        // 3. 绘制风速
        drawWind(canvas)
        // 3. 绘制风速等级
        drawWindLevel(canvas)
        // 4. 绘制时间
        drawTime(canvas)
        // 5. 绘制游标
        drawCursor(canvas)

        // Runs after drawTemp has set needScrollPercent. For example, maxScrollX 1458 and percent
        // 0.25 give 364.5, truncated to 364, minus 15, so the parent scrolls to 349. Clearing the
        // flag keeps later redraws from scrolling again.
        if (needAutoScroll) {
            val parent = parent as NestHorizontalScrollView
            parent.smoothScrollTo((maxScrollX * needScrollPercent).toInt() - tempBaseHorizontal / 2, 0)
            needAutoScroll = false
        }

    }

    /**
     * Builds and strokes the temperature line from tempList; as side effects it places the cursor
     * and updates currentIndex.
     */
    private fun drawTemp(canvas: Canvas?) {
        val pathTemp = Path()
        var colorPosition = 0f
        /*
            1. 绘制气温折线
        */
        for (i in tempList.indices) {
            // 当前温度坐标
            val tempXY = tempList[i]
            val preXY: PointF
            if (i == 0) {
                pathTemp.moveTo(tempXY.x, tempXY.y) // 绘制折线起点
            } else {
                preXY = tempList[i - 1]
                // The second point uses an absolute lineTo and later ones use rLineTo with the
                // delta from the previous point; both end on the same coordinates, so the path
                // passes through every tempList point.
                if (i == 1)
                    pathTemp.lineTo(tempXY.x, tempXY.y)
                else
                    pathTemp.rLineTo(tempXY.x - preXY.x, tempXY.y - preXY.y)
            }

            // When the loop reaches the current hour, the path built so far ends at that point, so
            // its length is the distance along the line from the first point to the current hour;
            // this is skipped when nowCurrentIndex is 0.
            if (nowCurrentIndex > 0 && nowCurrentIndex == i) {
                val pathMeasure = PathMeasure(pathTemp, false)
                colorPosition = pathMeasure.length
            }
        }

        // progress is a fraction of the line's length, not of its x extent: on a 900 px line,
        // progress 0.5 puts the cursor 450 px along the line.
        val pathMeasure = PathMeasure(pathTemp, false)
        val position = FloatArray(2)
        // 获取当前位置的坐标以及趋势值
        pathMeasure.getPosTan(pathMeasure.length * progress, position, null)
        // findCurrentIndex turns the cursor's x into currentIndex, which drawAQI and drawCursor
        // read later in the same onDraw.
        currentPoint = PointF(position[0], position[1])
        findCurrentIndex(currentPoint.x)

        // colorPosition stays 0 when nowCurrentIndex is 0; the line is then drawn without a
        // shader, in tempLinePaint's own colour.
        if (colorPosition > 0) {
            // Both stops share one offset, so the colour switches sharply instead of blending. The
            // offset is the current hour's x as a fraction of the span from 0 to the last point's x.
            val rectShader = LinearGradient(
                    0f, 0f,
                    tempList.last().x, 0f,
                    intArrayOf(ResourceProvider.getColor(context, R.color.color_627485),
                            ResourceProvider.getColor(context, R.color.color_B5DAFF)),
                    floatArrayOf(tempList[nowCurrentIndex].x / tempList.last().x, tempList[nowCurrentIndex].x / tempList.last().x),
                    Shader.TileMode.CLAMP)
            tempLinePaint.shader = rectShader
            // needAutoScroll is still true here on the first draw after new data, because onDraw
            // clears it only after this method returns; onDraw applies the length fraction to
            // maxScrollX.
            if (needAutoScroll && nowCurrentIndex > 0) {
                needScrollPercent = colorPosition / pathMeasure.length
            }
        } else {
            tempLinePaint.shader = null
        }

        canvas?.drawPath(pathTemp, tempLinePaint)
    }

    /**
     * Fills the area under the line with one closed shape per weather segment: along the line to
     * the boundary, down to tempBaseBottom, then back left along the bottom. With boundaries [3,
     * 8, 23] the shapes cover items 0..3, 3..8 and 8..23. tempList must hold as many points as
     * data.
     */
    private fun drawTempRectangle(canvas: Canvas?) {
        val tempLineWidth = DensityUtil.dip2px(context, 1.5f).toFloat()
        val path = Path()


        for (i in data.indices) {
            val temp = tempList[i]
            /**
             * 逻辑：
             * 1、从起始点开始绘制
             * 2、每个点都先绘制到p[i].x - itemPadding
             * 3、绘制到需要包裹的坐标，再绘制到p[end].x
             * 4、连接p[start, end], 并闭合
             * 5、填充
             * 6、重新绘制p[i.x, p[i].y]
             */
            if (i == 0) {                   // 起始点
                path.moveTo(temp.x, temp.y + 0.5f)
            } else {
                // 特殊处理
                if (i == data.size - 1)     // 最后一个点，直接连接
                    // Points other than the last stop itemPadding short of their x, so each fill
                    // ends that far left of the boundary where the next fill starts, leaving an
                    // itemPadding gap between neighbouring fills.
                    path.lineTo(temp.x, temp.y + 0.5f)
                else                         // 前x-1个点
                    path.lineTo(temp.x - itemPadding, temp.y + 0.5f)

                // At a boundary the shape goes down to the bottom and back to the previous
                // boundary's x, or to the first point's x; FILL style closes the rest of the
                // contour to the starting point.
                if (linePositionList.contains(i)) {
                    // 连接上一个间隔点
                    path.lineTo(temp.x - itemPadding, tempBaseBottom.toFloat())
                    // 连接起始点
                    val indexOf = linePositionList.indexOf(i)
                    if (indexOf > 0)
                        path.lineTo(tempList[linePositionList[indexOf - 1]].x, tempBaseBottom.toFloat())
                    else
                        path.lineTo(tempList[0].x, tempBaseBottom.toFloat())

                    // 填充
                    if (indexOf == 0) {
                        // The first segment is highlighted whenever the cursor is on any item
                        // before its boundary.
                        rectPaint.shader = if (currentIndex < i) {
                            selectedShader
                        } else {
                            normalShader
                        }
                    } else {

                        // Other segments are highlighted when previous boundary <= index <
                        // boundary; for example, boundaries [3, 8] with currentIndex 5 select the
                        // second shape. The last index is treated as the one before it because the
                        // final boundary equals the last index, and the strict < test would
                        // otherwise never select the final segment.
                        var index = currentIndex
                        if (index == data.size - 1) {
                            index = data.size - 2
                        }

                        rectPaint.shader = if (index < i) {
                            if (index >= linePositionList[indexOf - 1]) {
                                selectedShader
                            } else {
                                normalShader
                            }
                        } else {
                            normalShader
                        }
                    }

                    canvas?.drawPath(path, rectPaint)
                    // Restarting at the boundary point itself, without padding or the 0.5 offset,
                    // makes the next fill begin exactly where its segment starts.
                    path.reset()
                    // 连接新的起始点
                    path.moveTo(temp.x, temp.y)
                }
            }
        }

    }

    /**
     * Draws one icon per weather segment and keeps it inside the visible part of that segment
     * while the chart scrolls. The icon is centred in the segment when the whole segment is
     * visible, centred in the visible part when one window edge cuts the segment, and pinned to
     * the segment's end when at most iconWidth pixels of it remain.
     */
    private fun drawIcon(canvas: Canvas?) {

        for (i in 0 until linePositionList.size) {
            val paint = Paint()
            val iconWidth = DensityUtil.dip2px(context, 24f)
            // progress * maxScrollX recovers the parent's scrollX, and adding parentWidth gives
            // the right edge of the visible window.
            val progressScrollX = progress * maxScrollX
            val progressRightX = parentWidth + progressScrollX
            val startIndex = if (i == 0) 0 else linePositionList[i - 1]
            val endIndex = linePositionList[i]
            val leftX = tempBaseHorizontal + startIndex * itemWidth + startIndex * itemPadding
            // Example at 3 px per dp: segment 0..3 spans leftX 30 to rightX 30 + 306 + 12 = 348,
            // so a 72 px icon centred in it has its left edge at 189 - 36 = 153.
            val rightX = tempBaseHorizontal + endIndex * itemWidth + (endIndex - 1) * itemPadding
            var imageLeftX = ((leftX + rightX) / 2f - iconWidth / 2f)
            // 计算图标位置
            if (progressScrollX >= leftX) {     // 可视区域左边界位于该段内
                // When the window's left edge is inside or past the segment and at most iconWidth
                // of the segment remains visible, the icon is pinned flush to rightX; otherwise it
                // is centred between the left edge and rightX.
                if (rightX - progressScrollX <= iconWidth || progressScrollX > rightX) {
                    imageLeftX = rightX - iconWidth.toFloat()
                } else {
                    imageLeftX = ((rightX + progressScrollX) / 2 - iconWidth / 2)
                }
            }

            if (rightX >= progressRightX) {     // 可视区域右边界位于该段内
                // Mirror of the left-edge case: the icon is pinned to leftX when little or none of
                // the segment shows before the window's right edge.
                if (progressRightX - leftX <= iconWidth || progressRightX < leftX) {
                    imageLeftX = leftX.toFloat()
                } else {
                    imageLeftX = ((leftX + progressRightX) / 2 - iconWidth / 2).toFloat()
                }
            }

            // When the segment covers both window edges, this overrides both earlier choices and
            // centres the icon on screen.
            if (progressScrollX >= leftX && rightX >= progressRightX) {     // 可视区域左右边界都位于该段内
                imageLeftX = ((progressScrollX + progressRightX) / 2 - iconWidth / 2).toFloat()
            }


            // The icon's top sits 66dp plus half an icon below the view's top.
            canvas?.drawBitmap(iconList[i], imageLeftX,
                    DensityUtil.dip2px(context, 66f).toFloat() + iconWidth / 2, paint)

        }

    }

    /**
     * Draws one AQI bar per item except the last, coloured by WeatherMapping.aqiColor from that
     * item's aqi; the bar under the cursor is drawn thick, with its level text centred on it.
     */
    private fun drawAQI(canvas: Canvas?) {

        for (i in data.indices) {
            if (i < data.size - 1) {
                // Bars advance by aqiItemWidth + aqiItemPadding and are inset by (itemWidth -
                // aqiItemWidth) / 2, which centres each bar under its item.
                val startX = tempBaseHorizontal + i * aqiItemWidth + aqiItemPadding * i + (itemWidth - aqiItemWidth) / 2
                var lineY = DensityUtil.dip2px(context, 123f).toFloat()
                if (FontHelper.fontMode() == 1)
                    lineY = DensityUtil.dip2px(context, 133f).toFloat()

                val leftX = startX.toFloat()
                val rightX = leftX + aqiItemWidth

                val aqiColor = WeatherMapping.aqiColor(context, data[i].aqi)
                aqiPaint.color = aqiColor
                aqiBgPaint.color = aqiColor
                // The last item has no bar, so a cursor on it highlights the bar of the item
                // before.
                if (i == currentIndex || (currentIndex == data.size - 1 && i == data.size - 2)) {
                    // Each end is pulled in by this padding so that, with the round caps, the
                    // highlight's total width is aqiBgWidth. At 3 px per dp in the narrower mode,
                    // (102 - 45 - 48) / 2 = 4.5, giving a 54 px line plus two 24 px caps, 102 px
                    // in all.
                    val leftPadding = (aqiBgWidth - aqiItemWidth - aqiBgPaint.strokeWidth) / 2f
                    val rightPadding = (aqiBgWidth - aqiItemWidth - aqiBgPaint.strokeWidth) / 2f
                    canvas?.drawLine(leftX - leftPadding, lineY, rightX + rightPadding, lineY, aqiBgPaint)
                    val aqi = WeatherMapping.aqiLevel(context, data[i].aqi)
                    val rect = Rect()
                    aqiTextPaint.getTextBounds(aqi, 0, aqi.length, rect)
                    canvas?.drawText(aqi, (leftX - leftPadding + rightX + rightPadding) / 2, lineY + rect.height() / 2 - 3, aqiTextPaint)
                } else {
                    canvas?.drawLine(leftX, lineY, rightX, lineY, aqiPaint)
                }
            }
        }

    }


    /**
     * Draws a filled band per wind segment, windRectHeight tall, with its top at windList's y. The
     * first segment gets a left semicircle and the last a right one, inner ends are square, and
     * like the temperature fills each band stops itemPadding before a boundary.
     */
    private fun drawWind(canvas: Canvas?) {
        val path = Path()

        val rectRadius = windRectHeight / 2
        for (i in data.indices) {
            val windPoint = windList[i]

            if (i == 0) {
                // The first shape starts one radius in from the first point, where the left
                // semicircle drawn when that segment closes will end.
                path.moveTo(windPoint.x + rectRadius, windPoint.y)
            } else {
                if (i == data.size - 1) {
                    path.lineTo(windPoint.x - rectRadius, windPoint.y)
                } else {
                    path.lineTo(windPoint.x - itemPadding, windPoint.y)
                }

                if (windWrapperIndexList.contains(i)) {
                    // At the last item the right end is a semicircle whose bounding square ends at
                    // the last point's x; starting at 270 degrees and sweeping 180 goes from the
                    // top, via the right side, to the bottom.
                    if (i == data.size - 1) {
                        val arcRect = RectF()
                        arcRect.right = windPoint.x
                        arcRect.left = arcRect.right - windRectHeight
                        arcRect.top = windPoint.y
                        arcRect.bottom = arcRect.top + windRectHeight
                        path.arcTo(arcRect, 270f, 180f)
                    } else {
                        path.lineTo(windPoint.x - itemPadding, windPoint.y + windRectHeight)
                    }

                    // Closing along the bottom: the first segment returns to one radius right of
                    // windList[0] and arcs from 90 degrees through 180 back to the top, forming
                    // the left semicircle; other segments return to the previous boundary's x, and
                    // the fill closes the shape.
                    val indexOf = windWrapperIndexList.indexOf(i)
                    if (indexOf == 0) {
                        val x = windList[0].x
                        path.lineTo(x + rectRadius, windPoint.y + windRectHeight)
                        val arcRect = RectF()
                        arcRect.left = windList[0].x
                        arcRect.right = windList[0].x + windRectHeight
                        arcRect.top = windList[0].y
                        arcRect.bottom = windList[0].y + windRectHeight
                        path.arcTo(arcRect, 90f, 180f)
                    } else {
                        path.lineTo(windList[windWrapperIndexList[indexOf - 1]].x, windPoint.y + windRectHeight)
                    }
                    canvas?.drawPath(path, windBgPaint)
                    path.reset()
                    // The next segment starts at the boundary point's exact x.
                    path.moveTo(windPoint.x, windPoint.y)
                }
            }
        }
    }

    /**
     * Centres each segment's wind text in its band, taking the text from data[windInt - 1], the
     * segment's last item. For the first segment the centre is tempBaseHorizontal + windInt *
     * itemWidth / 2; boundary 4 with base 30 and itemWidth 102 gives 234 before half the text
     * width is subtracted. Later segments use the midpoint between windInt and the previous
     * boundary, plus that boundary's padding.
     */
    private fun drawWindLevel(canvas: Canvas?) {
        windWrapperIndexList.forEachIndexed { index, windInt ->
            val wind = data[windInt - 1].wind
            val rect = Rect()
            windTextPaint.getTextBounds(wind, 0, wind.length, rect)
            val x = if (index == 0) tempBaseHorizontal + windInt * itemWidth - windInt * itemWidth / 2 - rect.width() / 2
            else (tempBaseHorizontal + windInt * itemWidth - (windInt - windWrapperIndexList[index - 1]) * itemWidth / 2 - rect.width() / 2) + windWrapperIndexList[index - 1] * itemPadding
            // The baseline is the band's bottom minus half the text's bounds height.
            canvas?.drawText(wind, x.toFloat(), windList[windInt].y + windRectHeight - rect.height() / 2, windTextPaint)
        }
    }

    /****
     *
     * 绘制时间
     */
    private fun drawTime(canvas: Canvas?) {

        // Labels only odd indices from 1 up to data.size - 2, so every second item gets a label
        // and the last never does; times already before now use the white_50 colour resource, the
        // others white.
        var timeY = DensityUtil.dip2px(context, 169f).toFloat()
        if (FontHelper.fontMode() == 1)
            timeY = DensityUtil.dip2px(context, 199f).toFloat()

        val currentTimeMillis = System.currentTimeMillis()
        for (i in 1 until data.size - 1 step 2) {
            val time = DateUtil.time(data[i].time)
            val rect = Rect()
            // Bounds are measured with windTextPaint, which init gives the same text size as
            // timePaint in both modes, so the centring matches the drawn text.
            windTextPaint.getTextBounds(time, 0, time.length, rect)
            val timeX = tempBaseHorizontal + i * itemWidth + (i - 1) * itemPadding - rect.width() / 2
            if (data[i].time < currentTimeMillis)
                timePaint.color = ResourceProvider.getColor(context, R.color.white_50)
            else
                timePaint.color = ResourceProvider.getColor(context, R.color.white)
            canvas?.drawText(time, timeX.toFloat(), timeY + rect.height(), timePaint)
        }

    }

    /**
     * Draws the cursor dot at currentPoint and a bubble above it showing the hour, weather name
     * and temperature of data[currentIndex], which drawTemp updated earlier in the same onDraw.
     */
    private fun drawCursor(canvas: Canvas?) {
        val circleX = currentPoint.x
        val circleY = currentPoint.y
        val bigRadius = DensityUtil.dip2px(context, 8f).toFloat()
        val smallRadius = DensityUtil.dip2px(context, 3f).toFloat()
        canvas?.drawCircle(circleX, circleY, bigRadius, bigCirclePaint)
        canvas?.drawCircle(circleX, circleY, smallRadius, smallCirclePaint)


        // 判断气泡
        val onLeft = progress <= 0.7
        Logger.e(TAG, "progress:${progress}")

        val model = data[currentIndex]
        // 气泡
        val weatherName = WeatherMapping.weatherName(context, model.weather)
        val temp = model.temperature
        val hourOfDay = DateUtil.hourOfDay(model.time)
        // The text is the hour of day, the character 点, the weather name and the temperature with
        // a degree sign; its bounds set the bubble's width.
        val load = hourOfDay.toString() + "点" + " " + weatherName + " " + "$temp°"
        val rect = Rect()
        bubbleTextPaint.getTextBounds(load, 0, load.length, rect)

        // 气泡图形
        val bubblePath = Path()
        // Up to 70% progress the bubble extends to the right of the cursor, beyond that to the
        // left.
        if (onLeft) {
            val bubbleStartXY = PointF(circleX, circleY - DensityUtil.dip2px(context, 12f))
            val arc1Rect = RectF()
            val arc2Rect = RectF()

            // The bubble is bubbleHeight tall, with its bottom corner 12dp above the cursor. The
            // path runs along the bottom edge to the right, up a right semicircle, back along the
            // top edge, and round a quarter arc at the top-left; FILL closes the left side down to
            // the square corner over the cursor.
            bubblePath.apply {
                moveTo(bubbleStartXY.x, bubbleStartXY.y)
                lineTo(bubbleStartXY.x + rect.width() + bubbleHeight / 2, bubbleStartXY.y)

                arc1Rect.left = bubbleStartXY.x + rect.width()
                arc1Rect.bottom = bubbleStartXY.y
                arc1Rect.right = arc1Rect.left + bubbleHeight
                arc1Rect.top = arc1Rect.bottom - bubbleHeight
                arcTo(arc1Rect, 90F, -180F)

                lineTo(bubbleStartXY.x + bubbleHeight, bubbleStartXY.y - bubbleHeight)

                arc2Rect.left = bubbleStartXY.x
                arc2Rect.right = arc2Rect.left + bubbleHeight
                arc2Rect.bottom = bubbleStartXY.y
                arc2Rect.top = arc2Rect.bottom - bubbleHeight
                arcTo(arc2Rect, 270F, -90F)

            }

            canvas?.drawPath(bubblePath, bubbleBgPaint)
            // Text starts half a bubbleHeight right of the bubble's left edge; the vertical term
            // centres the font's line spacing within bubbleHeight.
            canvas?.drawText(load, arc2Rect.left + bubbleHeight / 2,
                    arc2Rect.top + rect.height() + (bubbleHeight - bubbleTextPaint.getFontMetrics(null)) / 2, bubbleTextPaint)
        } else {
            val bubbleStartXY = PointF(circleX, circleY - DensityUtil.dip2px(context, 12f))
            val arc1Rect = RectF()
            val arc2Rect = RectF()

            // Mirror image of the other branch: the square corner is at the bottom-right, over the
            // cursor, and the bubble extends to the left.
            bubblePath.apply {
                moveTo(bubbleStartXY.x, bubbleStartXY.y)
                lineTo(bubbleStartXY.x - rect.width() - bubbleHeight / 2, bubbleStartXY.y)

                arc1Rect.left = bubbleStartXY.x - rect.width() - bubbleHeight
                arc1Rect.bottom = bubbleStartXY.y
                arc1Rect.right = arc1Rect.left + bubbleHeight
                arc1Rect.top = arc1Rect.bottom - bubbleHeight
                arcTo(arc1Rect, 90F, 180F)

                lineTo(bubbleStartXY.x - bubbleHeight, bubbleStartXY.y - bubbleHeight)

                arc2Rect.left = bubbleStartXY.x - bubbleHeight
                arc2Rect.right = arc2Rect.left + bubbleHeight
                arc2Rect.bottom = bubbleStartXY.y
                arc2Rect.top = arc2Rect.bottom - bubbleHeight
                arcTo(arc2Rect, 270F, 90F)

            }

            canvas?.drawPath(bubblePath, bubbleBgPaint)
            canvas?.drawText(load, arc1Rect.left + bubbleHeight / 2, arc1Rect.top + rect.height() + (bubbleHeight - bubbleTextPaint.getFontMetrics(null)) / 2 - 3, bubbleTextPaint)
        }


    }


    /**
     * 计算最高温度
     */
    private fun getMaxTemp(): Int {
        // Scans every item and stores the result in maxTemp for calculateTempPoint; an empty array
        // throws on data[0].
        var max = data[0].temperature
        data.forEach {
            if (it.temperature > max) {
                max = it.temperature
            }
        }
        maxTemp = max
        return maxTemp
    }

    /**
     * 计算最低温度
     */
    private fun getMinTemp(): Int {

        // Same scan for the lowest value, stored in minTemp.
        var min = data[0].temperature
        data.forEach {
            if (it.temperature < min) {
                min = it.temperature
            }
        }
        minTemp = min
        return minTemp

    }

    /**
     * 计算各个时间点对应的图表坐标系 X,Y
     * [startX]:各个时间点的起始坐标
     * [temp]:温度值
     */
    private fun calculateTempPoint(startX: Int, temp: Int) {
        // The line uses a 35dp band starting at tempBaseTop, while the fills under it reach down
        // to tempBaseBottom.
        val temperatureBaseTop = tempBaseTop.toFloat()
        val temperatureBaseBottom: Float = temperatureBaseTop + DensityUtil.dip2px(context, 35f)

        // Maps minTemp to tempBaseTop + 35dp and maxTemp to tempBaseTop, so warmer hours sit
        // higher on screen.
        // For example, with base 38dp, 10° in a 0..20° range gives 73 - 0.5 * 35 = 55.5dp.
        val tempY: Double = temperatureBaseBottom - (temp - minTemp) / (maxTemp - minTemp).coerceAtLeast(1).toDouble() * (temperatureBaseBottom - temperatureBaseTop)

        // When every temperature is equal, maxTemp - minTemp is 0 and coerceAtLeast(1) prevents
        // division by zero; the numerator is then 0, so every point sits at the bottom of the
        // band.
        val tempXY = PointF(startX.toFloat(), tempY.toFloat())

        tempList.add(tempXY)
        Logger.e(TAG, "tempX=${tempXY.x} tempY=${tempXY.y}")
    }

    /**
     * 计算各个时间点对应的风速坐标 X,Y
     * [startX]:各个时间点的起始坐标
     */
    private fun calculateWindPoint(startX: Int) {
        // Wind bands share the temperature points' x but use a fixed y, their top edge, chosen by
        // fontMode().
        var windY = DensityUtil.dip2px(context, 139f).toFloat()
        if (FontHelper.fontMode() == 1)
            windY = DensityUtil.dip2px(context, 159f).toFloat()

        val tempXY = PointF(startX.toFloat(), windY)

        windList.add(tempXY)
    }

    /**
     * Walks adjacent pairs, recording boundary i + 1 wherever item i + 1 differs from item i, and
     * appends the last index if it is not already present. For 6 items with weather A A B B B C
     * and the same isDay(), linePositionList becomes [2, 5]; for all A it becomes [5].
     */
    private fun findWrapperIndex() {

        linePositionList.clear()
        windWrapperIndexList.clear()
        for (i in data.indices) {
            if (i < data.size - 1) {
                if (data[i].isDay() != data[i + 1].isDay() || data[i].weather != data[i + 1].weather)
                    linePositionList.add(i + 1)

                if (data[i].wind != data[i + 1].wind)
                    windWrapperIndexList.add(i + 1)
            } else {
                if (!linePositionList.contains(data.size - 1))
                    linePositionList.add(i)

                if (!windWrapperIndexList.contains(data.size - 1))
                    windWrapperIndexList.add(i)
            }
        }
    }

    /**
     * Each segment's icon comes from its last item, data[boundary - 1]; DateUtil.dayOrNight picks
     * the day or night variant from that item's time, sunRise and sunSet. Bitmaps are scaled to
     * 24dp squares and appended in boundary order.
     */
    private fun initIconList() {
        for (i in 0 until linePositionList.size) {
            val model = data[linePositionList[i] - 1]
            val isDay = DateUtil.dayOrNight(model.time, model.sunRise, model.sunSet)
            val decodeResource = BitmapFactory.decodeResource(context.resources, WeatherMapping.weatherIcon(context,
                    data[linePositionList[i] - 1].weather, isDay))
            val iconWidth = DensityUtil.dip2px(context, 24f)
            val scaledBitmap = Bitmap.createScaledBitmap(decodeResource, iconWidth, iconWidth, true)
            iconList.add(scaledBitmap)
        }
    }

    /**
     * Returns the first index whose time lies after now; for hourly items at 09:00, 10:00 and
     * 11:00 checked at 10:30 it gives 2. It returns 0 both when the first item is already in the
     * future and when all items are past.
     */
    private fun findNowIndex(): Int {
        val currentTimeMillis = System.currentTimeMillis()
        data.forEachIndexed { index, it ->
            if (it.time > currentTimeMillis) {
                return index
            }
        }
        return 0
    }


    /**
     * 根据滚动位置计算滚动百分比
     */
    private fun calculateProgress(scrollX: Float) {
        // Called from onScroll for each scroll step; postInvalidate schedules onDraw, which
        // repositions the cursor, icons and highlights from the new progress.
        progress = scrollX / maxScrollX
        postInvalidate()
    }

    /**
     * 根据PathMeasure获取的X 查找对应的温度时间点索引
     *
     */
    fun findCurrentIndex(x: Float) {
        // Keeps the last i whose interval [point.x, next.x) contains x, or the last index when x
        // is at or beyond the last point; when x lies left of the first point, currentIndex keeps
        // its previous value. With points at 30, 138 and 246, x = 200 gives 1.
        for (i in tempList.indices) {
            val point = tempList[i]

            if (i < tempList.size - 1) {
                val nextPoint = tempList[i + 1]
                if (x >= point.x && x < nextPoint.x) {
                    currentIndex = i
                }
            } else {
                if (x >= point.x) {
                    currentIndex = i
                }
            }
        }
        Logger.e(TAG, "currentIndex==>{$currentIndex}")
    }

}
