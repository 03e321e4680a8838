/*
 * Draws a fixed strip of 26 hourly columns inside a horizontal scroll view. Each column has a time
 * label, weather icon and temperature, then a smoothed temperature curve with points, wind
 * direction, wind and an AQI pill. setData runs preInit, whose steps lay the rows out top to
 * bottom by advancing the shared offset and store every text position, bitmap and path in
 * drawingModel. onDraw only paints those cached items, dimming hours that have passed. The scroll
 * parent reports offsets to onScroll, which turns them into cursorIndex, the column whose point is
 * drawn enlarged, using the ratio that onMeasure computes.
 */
package com.zallarel.weather.weather.home.f24hours

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.viewgroup.NestHorizontalScrollView
import com.zallarel.components.viewgroup.ObservableHorizontalScrollView
import com.zallarel.weather.R
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping

import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import kotlin.math.abs

/**
 * Column width in dp for font mode 0; dimensWidth and centerXOfHour both use it, so changing it
 * moves every column.
 */
const val WIDTH_OF_HOUR = 50f

@Deprecated("改用新UI")
class Home24HoursCardDraw(context: Context, attrs: AttributeSet?) :
    View(context, attrs), ObservableHorizontalScrollView.OnScrollListener {
    private val TAG = Home24HoursCardDraw::class.java.simpleName
    private var parentWidth: Int = 0
    /**
     * Factor from scroll offset to strip position, set in onMeasure; it stays 1 until the first
     * measure with data.
     */
    private var ratio = 1f
    private var firstVisible = 0
    private var lastVisible = 10
    /**
     * Reset by setData so the first onDraw after new data scrolls the parent one column to the
     * right.
     */
    private var firstDraw = true

    /**
     * Holds the results of the preInit steps. Its lateinit lists throw if read before preInit,
     * which onDraw prevents by checking initialized.
     */
    class DrawingModel {
        lateinit var temperatureText: ArrayList<H24StringDrawingModel>
        lateinit var pointsPath: ArrayList<PointDrawingModel>
        lateinit var windDirectionList: ArrayList<H24StringDrawingModel>
        lateinit var bitmapList: ArrayList<BitmapDrawingModel>
        lateinit var windList: ArrayList<H24StringDrawingModel>
        lateinit var aqiList: ArrayList<AqiDrawingModel>
        lateinit var timeList: ArrayList<H24StringDrawingModel>
        lateinit var temperaturePath: Path
        var firstOffset = 0
    }

    private val drawingModel = DrawingModel()

    /**
     * Sentinels until preInitTempMaxMin replaces them with the real extremes; drawPoints compares
     * against them to colour the cursor point.
     */
    private var lowTemp = Int.MAX_VALUE
    private var highTemp = Int.MIN_VALUE
    private var cursorIndex = 0
    /**
     * Running y position while preInit lays out rows. chartY reads it, so its value at the time of
     * the call decides where the curve sits.
     */
    private var offset = 0f

    /**
     * Font mode 0 uses 50 dp columns. Other modes fit five columns into the screen width minus 24
     * dp: a 1080 px screen at density 3 gives (1080 - 72) / 5 = 201 px.
     */
    private var dimensWidth = with(FontHelper.fontMode()) {
        when (this) {
            0 -> DensityUtil.dip2px(context, WIDTH_OF_HOUR)
            else -> ((DensityUtil.screenWidth(context) - DensityUtil.dip2px(context, 24f)).toFloat() / 5).toInt()
        }
    }
    private var tLabelSize = DensityUtil.dip2px(context, 12f)

    private val textPaint =
        Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            textSize = with(FontHelper.fontMode()) {
                when (this) {
                    0 -> DensityUtil.sp2px(context, 12f).toFloat()
                    else -> DensityUtil.sp2px(context, 20f).toFloat()
                }
            }
        }

    private val windTextPaint =
        Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            textSize = with(FontHelper.fontMode()) {
                when (this) {
                    0 -> DensityUtil.sp2px(context, 12f).toFloat()
                    else -> DensityUtil.sp2px(context, 18f).toFloat()
                }
            }
        }

    private val temperaturePaint = Paint().apply {
        textSize = with(FontHelper.fontMode()) {
            when (this) {
                0 -> DensityUtil.sp2px(context, 12f).toFloat()
                else -> DensityUtil.sp2px(context, 20f).toFloat()
            }
        }
        isAntiAlias = true
        color = ResourceProvider.getColor(context, R.color.white)
    }
    private val aqiPaint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
    }
    private var windLevel =
        ResourceProvider.getString(context, R.string.wind_level)

    private var data: Array<Home24HoursModel>? = null
    private var initialized = false

    override fun onScroll(
        view: ObservableHorizontalScrollView?,
        isTouchScroll: Boolean,
        l: Int,
        t: Int,
        oldl: Int,
        oldt: Int
    ) {
        // Converts the parent's scroll offset into a column index: with ratio 1.5, l = 300 and 150
        // px columns, scrollX is 450 and x is 3.
        val scrollX = l * ratio
        val x = (scrollX / dimensWidth).toInt()
        // While scrolling right, an index below the current cursor is ignored, so the cursor never
        // moves back during forward scrolling.
        if (l > oldl && x < cursorIndex) return

        Logger.i(TAG, "--->onScroll: $x $scrollX")
        // The index is clamped to the last hour; without data lastIndex is 0. Only a changed index
        // triggers a redraw.
        val lastIndex = (data?.size ?: 1) - 1
        val endX = if (x > lastIndex) lastIndex else x
        if (endX != cursorIndex) {
            cursorIndex = endX
            invalidate()
        }
    }

    /**
     * The parent must be a NestHorizontalScrollView or the cast throws; registering here is what
     * feeds onScroll.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as NestHorizontalScrollView).setOnScrollListener(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no data the view takes no space.
        if (data == null) {
            setMeasuredDimension(0, 0)
            return
        }

        val width = dimensWidth
        val height = when (FontHelper.fontMode()) {
            0 -> DensityUtil.dip2px(context, 201f)
            else -> DensityUtil.dip2px(context, 250f)
        }
        // The width is always 26 columns, however many hours the data holds.
        val w = dimensWidth * 26
        setMeasuredDimension(w, height)

        parentWidth = (parent as HorizontalScrollView).measuredWidth
        Logger.i(TAG, "--->onMessure: $width  $parentWidth")

        val widthTotal = width * 26.0f
        // Maps the scrollable range onto the whole strip: 150 px columns make 3900 px, and a 1080
        // px parent gives 3900 / 2820 ≈ 1.38.
        ratio = widthTotal / (widthTotal - parentWidth)
        super.setMeasuredDimension(w, height)
    }

    /**
     * Returns the first hour whose time lies within one hour either side of now, or 0 when none
     * does.
     */
    fun findCurrent() = with(System.currentTimeMillis()) {
        val index = (0 until (data?.size ?: 0)).indexOfFirst {
            abs(this - (data?.get(it)?.time ?: 0L)) < 60 * 60 * 1000
        }.let { if (it == -1) 0 else it }
        Logger.i(TAG, "--->findCurrent: $index")
        index
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Nothing is painted until preInit has filled drawingModel.
        if (data == null || !initialized) {
            return
        }

        canvas?.drawColor(ResourceProvider.getColor(context, R.color.white_transparent))

        Logger.i(TAG, "--->onDraw start")

        // Paint order sets layering: the highlight column comes first, and the curve and points
        // come last so they sit above the text.
        drawHighlightBg(canvas)
        drawWindDirection(canvas)
        drawWind(canvas)
        drawAqi(canvas)
        drawTime(canvas)
        drawBitmap(canvas)
        drawTemperature(canvas)
        drawChart(canvas)

        Logger.i(TAG, "--->onDraw end")

        // Only the first draw after setData moves the parent, so later redraws keep the user's
        // scroll position.
        if (firstDraw) {
            firstDraw = false
            (parent as HorizontalScrollView).scrollX = dimensWidth
        }
    }

    fun visibleIndices(x: Int) {
        // Adds one column before and two after the visible ones, clamped to the data. With x =
        // 600, 150 px columns and a 1080 px parent, this gives 3 to 12.
        firstVisible = ((x / dimensWidth) - 1).coerceAtLeast(0)
        lastVisible = (firstVisible + parentWidth / dimensWidth + 2).coerceAtMost(
            (data?.size ?: 1) - 1
        )
        Logger.i(TAG, "--->visibleIndices: $firstVisible $lastVisible")
    }

    /**
     * Order matters: data is stored before preInit reads it, cursorIndex is chosen once the data
     * is known, and requestLayout lets onMeasure size the view now that data is non-null.
     */
    fun setData(data: Array<Home24HoursModel>) {
        initialized = false
        firstDraw = true
        this.data = data
        preInit()
        cursorIndex = findCurrent()
        requestLayout()
    }

    fun drawCheckedBackground(canvas: Canvas?) {
        val paint = Paint().apply {
            color = ResourceProvider.getColor(context, R.color.black_10)
            style = Paint.Style.FILL_AND_STROKE
        }
        // A rounded card one column wide, centred on the cursor column, spanning 5 dp to 105 dp
        // from the top.
        val left = centerXOfHour(cursorIndex) - dimensWidth / 2
        val right = centerXOfHour(cursorIndex) + dimensWidth / 2
        val top = DensityUtil.dip2px(context, 5f)
        val bottom = DensityUtil.dip2px(context, 100f) + top
        val radius = DensityUtil.dip2px(context, 17f).toFloat()
        canvas?.drawRoundRect(RectF(left, top.toFloat(), right, bottom.toFloat()), radius, radius, paint)
    }

    fun drawHighlightBg(canvas: Canvas?) {
        val time = System.currentTimeMillis()

        // The highlighted column is the last hour that has started: the first entry later than
        // now, minus one. If no entry is later, index stays 2; if the first entry is already
        // later, index is -1 and the column lies left of the strip.
        var index = 2
        data!!.size.let {
            for (i in 0 until it) {
                if (data!![i].time > time) {
                    index = i - 1
                    break
                }
            }
        }

        val left = dimensWidth * index
        val right = dimensWidth * (index + 1)
        val bottom = height.toFloat()
        // The gradient runs vertically from transparent to faint white and back, so the column
        // fades at top and bottom; the edge lines use the same shape at 50 % white.
        val shader = LinearGradient(
            0f, 0f, 0f, bottom,
            intArrayOf(
                ResourceProvider.getColor(context, R.color.white_transparent),
                ResourceProvider.getColor(context, R.color.white_10),
                ResourceProvider.getColor(context, R.color.white_transparent)
            ),
            null, Shader.TileMode.MIRROR
        )
        val paint = Paint().apply { setShader(shader) }
        canvas?.drawRect(Rect(left, 0, right, height), paint)

        val shader2 = LinearGradient(
            0f,
            0f,
            0f,
            bottom,
            intArrayOf(
                ResourceProvider.getColor(context, R.color.white_transparent),
                ResourceProvider.getColor(context, R.color.white_50),
                ResourceProvider.getColor(context, R.color.white_transparent)
            ),
            null,
            Shader.TileMode.MIRROR
        )

        val paint2 = Paint().apply {
            setShader(shader2)
            strokeWidth = 3.0f
            style = Paint.Style.STROKE
        }
        canvas?.drawLine(left.toFloat(), 0.toFloat(), left.toFloat(), bottom, paint2)
        canvas?.drawLine(right.toFloat(), 0.toFloat(), right.toFloat(), bottom, paint2)
    }

    fun drawTemperature(canvas: Canvas?) {
        data!!.size.let {
            for (i in 0 until it) {
                drawingModel.temperatureText[i].also {
                    // Passed hours are drawn at half alpha; alpha is set per item because it
                    // differs between passed and upcoming hours.
                    temperaturePaint.alpha = if (isPassed(i)) {
                        128
                    } else {
                        255
                    }
                    canvas?.drawText(it.text, it.x, it.y, temperaturePaint)
                }
            }
        }
    }

    fun preInitTemperature() {
        offset += DensityUtil.dip2px(context, 10f)
        val arr = ArrayList<H24StringDrawingModel>()
        data!!.size.let {
            for (i in 0 until it) {
                val t = "${data!![i].temperature}°"
                val rect = measureFont(t, temperaturePaint)
                // Centres the text in column i; y is the baseline, one text height below the
                // current offset.
                val x = i * dimensWidth + (dimensWidth - rect.width()).toFloat() / 2
                val y = offset + rect.height()

                arr.add(H24StringDrawingModel(t, x, y))
            }
        }

        drawingModel.temperatureText = arr
        // The row advances by the height of a fixed sample string, so it has the same height
        // whatever the temperatures are.
        offset += measureFont("\$8°", temperaturePaint).height().toFloat()
    }

    fun preInitWindDirection() {
        offset += DensityUtil.dip2px(context, 10f)
        val arr = ArrayList<H24StringDrawingModel>()
        data!!.size.let {
            for (i in 0 until it) {
                data!![i].windDirection.also { w ->
                    val rect = measureFont(w, textPaint)
                    val x = i * dimensWidth + (dimensWidth - rect.width()).toFloat() / 2
                    val y = offset + rect.height()

                    arr.add(H24StringDrawingModel(w, x, y))
                }
            }
        }

        drawingModel.windDirectionList = arr
        // A fixed sample string sets this row's height too.
        offset += measureFont("东南风", textPaint).height().toFloat()
    }

    fun drawChart(canvas: Canvas?) {
        drawCurve(canvas, null, ResourceProvider.getColor(context, R.color.white_60))
        drawPoints(canvas)
    }

    fun drawWindDirection(canvas: Canvas?) {
        data!!.size.let {
            for (i in 0 until it) {
                drawingModel.windDirectionList[i].also {p ->
                    Logger.e(TAG, isPassed(i).toString())
                    windTextPaint.alpha = if (isPassed(i)) 128 else 255
                    canvas?.drawText(p.text, p.x, p.y, windTextPaint)
                }
            }
        }
    }

    fun preInitChart() {
        // Chart and points both call chartY with the offset set here, since preInitPoints adds no
        // spacing; preInit then adds 25 dp to cover the chart height.
        offset += DensityUtil.dip2px(context, 10f)
        val arr = ArrayList<PointF>()
        data!!.size.let {
            for (i in 0 until it) {
                val x = centerXOfHour(i)
                val y = chartY(data!![i].temperature)
                arr.add(PointF(x, y))
            }
        }

        val path = Path()
        // Needs at least three points: control holds 2·(n−2) entries and the first segment reads
        // control[0]. For four points, segment 0 is a quad via c0 to p1, segment 1 a cubic via c1
        // and c2 to p2, and segment 2 a quad via c3 to p3.
        val control = evaluateControlPoints(arr.toTypedArray())
        arr.size.let {
            for (i in 0 until it) {
                if (i == 0) {
                    path.moveTo(arr[i].x, arr[i].y)
                    path.quadTo(
                        control[i].x,
                        control[i].y,
                        arr[i + 1].x,
                        arr[i + 1].y
                    )
                } else if (i < arr.size - 2) {
                    path.cubicTo(
                        control[2 * i - 1].x,
                        control[2 * i - 1].y,
                        control[2 * i].x,
                        control[2 * i].y,
                        arr[i + 1].x,
                        arr[i + 1].y
                    )
                } else if (i == arr.size - 2) {
                    // The last segment starts a new contour at point i, which is where the
                    // previous cubic ended.
                    path.moveTo( arr[i].x, arr[i].y)
                    path.quadTo(
                        control[control.size - 1].x,
                        control[control.size - 1].y,
                        arr[i + 1].x,
                        arr[i + 1].y
                    )
                }
            }
        }

        drawingModel.temperaturePath = path
    }

    fun drawCurve(canvas: Canvas?, points: ArrayList<PointF>?, color: Int) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            style = Paint.Style.STROKE
            strokeWidth = DensityUtil.dip2px(context, 1f).toFloat()
        }
        canvas?.drawPath(drawingModel.temperaturePath, paint)
    }

    // Builds two Bezier control points for every inner point from the midpoints of neighbouring segments.
    fun evaluateControlPoints(points: Array<PointF>): ArrayList<PointF> {
        // mids[i] is the midpoint of points i and i+1, and listMids[i] is the midpoint of mids[i]
        // and mids[i+1].
        val mids = ArrayList<PointF>()
        points.let { p ->
            for (i in p) {
                if (p.indexOf(i) != p.size - 1) {
                    mids.add(
                        PointF(
                            (i.x + p[p.indexOf(i) + 1].x) / 2,
                            (i.y + p[p.indexOf(i) + 1].y) / 2
                        )
                    )
                }
            }
        }

        val listMids = ArrayList<PointF>()
        mids.let { l ->
            for (i in l) {
                if (l.indexOf(i) != l.size - 1) {
                    listMids.add(
                        PointF(
                            (i.x + l[l.indexOf(i) + 1].x) / 2,
                            (i.y + l[l.indexOf(i) + 1].y) / 2
                        )
                    )
                }
            }
        }

        // For each inner point, mids[i−1] and mids[i] are shifted by the point minus
        // listMids[i−1]. For (0,0), (2,2), (4,0): mids are (1,1) and (3,1), listMids is (2,1), the
        // shift is (0,1), giving controls (1,2) and (3,2).
        val list = ArrayList<PointF>()
        points.let { p ->
            p.indices.forEach { i ->
                if (i != 0 && i != p.size - 1) {
                    list.add(
                        PointF(
                            p[i].x - listMids[i - 1].x + mids[i - 1].x,
                            p[i].y - listMids[i - 1].y + mids[i - 1].y
                        )
                    )

                    list.add(
                        PointF(
                            p[i].x - listMids[i - 1].x + mids[i].x,
                            p[i].y - listMids[i - 1].y + mids[i].y
                        )
                    )
                }
            }
        }

        return list
    }

    fun drawPoints(canvas: Canvas?) {
        val cursorColor = ResourceProvider.getColor(context, R.color.white_80)
        val paint = Paint().apply {
            this.color = ResourceProvider.getColor(context, R.color.white_80)
            style = Paint.Style.FILL
            strokeWidth = 12.0f
        }
        val paint2 = Paint().apply {
            color = ResourceProvider.getColor(context, R.color.white_20)
            style = Paint.Style.FILL_AND_STROKE
        }
        data!!.size.let {
            for (i in 0 until it) {
                drawingModel.pointsPath[i].also { p ->
                    paint.alpha = if (p.isPassed) 128 else 255
                    // The cursor point gets a 9 px dot plus a 20 px halo, coloured as low or high
                    // when its temperature equals an extreme; other points get a 6 px dot. Setting
                    // color also replaces alpha, so alpha is applied again after each color
                    // change.
                    if (i == cursorIndex) {
                        if (data?.get(i)?.temperature == lowTemp) {
                            paint.color = ResourceProvider.getColor(context, R.color.low_temperature)
                        }else if(data?.get(i)?.temperature == highTemp) {
                            paint.color = ResourceProvider.getColor(context, R.color.high_temperature)
                        }else {
                            paint.color = cursorColor
                        }
                        paint.alpha = if (p.isPassed) 128 else 255
                        canvas?.drawCircle(p.x, p.y, 9.0f, paint)
                        canvas?.drawCircle(p.x, p.y, 20.0f, paint2)
                    }else {
                        paint.color = cursorColor
                        paint.alpha = if (p.isPassed) 128 else 255
                        canvas?.drawCircle(p.x, p.y, 6.0f, paint)
                    }
                }
            }
        }
    }

    fun preInitPoints() {
        val arr = ArrayList<PointDrawingModel>()
        data!!.size.let {
            for (i in 0 until it) {
                val x = centerXOfHour(i)
                val y = chartY(data!![i].temperature)
                val passed = isPassed(i)

                arr.add(PointDrawingModel(x, y, passed))
            }
        }
        drawingModel.pointsPath = arr
    }

    fun drawBitmap(canvas: Canvas?) {
        val paint = Paint()
        data!!.size.let {
            for (i in 0 until it) {
                drawingModel.bitmapList[i].also {
                    paint.alpha = if (isPassed(i)) {
                        128
                    } else {
                        255
                    }
                    canvas?.drawBitmap(it.bitmap, it.left, it.top, paint)
                }
            }
        }
    }

    fun preInitBitmap() {
        offset += DensityUtil.dip2px(context, 10f)
        // Icons are square, 24 dp or 30 dp by font mode, centred in their column with their top at
        // the current offset.
        val bitmapWidth = when (FontHelper.fontMode()) {
            0 -> DensityUtil.dip2px(context, 24f)
            else -> DensityUtil.dip2px(context, 30f)
        }

        Logger.e(TAG, "====$bitmapWidth")

        val arr = ArrayList<BitmapDrawingModel>()
        data!!.size.let {
            for (i in 0 until it) {
                val isDay = data?.get(i)?.isDay() ?: false
                val bitMap = BitmapFactory.decodeResource(
                    context.resources,
                    WeatherMapping.weatherIcon(context, data!![i].weather, isDay)
                )
                val left = centerXOfHour(i) - bitmapWidth / 2
                arr.add(
                    BitmapDrawingModel(
                        Bitmap.createScaledBitmap(
                            bitMap,
                            bitmapWidth,
                            bitmapWidth,
                            true
                        ), left, offset
                    )
                )
            }
        }

        drawingModel.bitmapList = arr
        offset += bitmapWidth
    }

    fun drawAqi(canvas: Canvas?) {
        data!!.size.let {
            for (i in 0 until it) {
                val aqi = drawingModel.aqiList[i]
                drawAqiHighlight(canvas, aqi)
            }
        }
    }

    fun preInitAqi() {
        offset += DensityUtil.dip2px(context, 10f)
        // Each AQI entry stores two rectangles. One is padding-sized and centred on the row top.
        // The other, the pill, is aqiWidth by aqiHeight and sits in the h-fields, which
        // drawAqiHighlight paints.
        val padding = DensityUtil.dip2px(context, 16f)
        val verticalPadding = DensityUtil.dip2px(context, 3f)
        val aqiWidth = when (FontHelper.fontMode()) {
            0 -> DensityUtil.dip2px(context, 38f)
            else -> DensityUtil.dip2px(context, 52f)
        }
        val aqiHeight = when (FontHelper.fontMode()) {
            0 -> DensityUtil.dip2px(context, 18f)
            else -> DensityUtil.dip2px(context, 26f)
        }

        val arr = ArrayList<AqiDrawingModel>()
        data!!.size.let {
            for (i in 0 until it) {
                val x = centerXOfHour(i)
                val top = offset
                val level = WeatherMapping.aqiLevel(context, data!![i].aqi)
                val textRect = measureFont(level, textPaint)
                val color = WeatherMapping.aqiColor(context, data!![i].aqi)
                val left = x - textRect.width() / 2 - 1
                // Centres the text baseline vertically within the pill, then lifts it by 3 px.
                val y = top + (aqiHeight - textRect.height()) / 2 + textRect.height() - 3
                arr.add(
                    AqiDrawingModel(
                        level,
                        left,
                        y,
                        x - padding / 2,
                        top - verticalPadding / 2,
                        x + padding / 2,
                        top + verticalPadding / 2,
                        x - aqiWidth / 2,
                        top,
                        x + aqiWidth / 2,
                        top + aqiHeight.toFloat(),
                        color,
                        isPassed(i)
                    )
                )
            }
        }

        // The offset is not advanced, as the AQI row is the last one.
        drawingModel.aqiList = arr
    }

    fun drawAqiNormal(canvas: Canvas?, aqiDrawingModel: AqiDrawingModel) {
        aqiPaint.color = aqiDrawingModel.color
        aqiPaint.alpha = if (aqiDrawingModel.isPassed) {
            128
        } else {
            255
        }
        canvas?.drawRoundRect(
            aqiDrawingModel.left,
            aqiDrawingModel.top,
            aqiDrawingModel.right,
            aqiDrawingModel.bottom,
            (aqiDrawingModel.bottom - aqiDrawingModel.top) / 2.toFloat(),
            (aqiDrawingModel.bottom - aqiDrawingModel.top) / 2.toFloat(),
            aqiPaint
        )
    }

    fun drawAqiHighlight(canvas: Canvas?, aqiDrawingModel: AqiDrawingModel) {
        aqiPaint.color = aqiDrawingModel.color
        aqiPaint.alpha = if (aqiDrawingModel.isPassed) {
            128
        } else {
            255
        }

        // The corner radius is half the height, which gives fully rounded ends.
        canvas?.drawRoundRect(
            aqiDrawingModel.hLeft,
            aqiDrawingModel.hTop,
            aqiDrawingModel.hRight,
            aqiDrawingModel.hBottom,
            (aqiDrawingModel.hBottom - aqiDrawingModel.hTop) / 2.toFloat(),
            (aqiDrawingModel.hBottom - aqiDrawingModel.hTop) / 2.toFloat(),
            aqiPaint
        )

        textPaint.alpha = if (aqiDrawingModel.isPassed) {
            128
        } else {
            255
        }

        canvas?.drawText(aqiDrawingModel.text, aqiDrawingModel.x, aqiDrawingModel.y, textPaint)
    }

    fun drawWind(canvas: Canvas?) {
        data!!.size.let {
            for (i in 0 until it) {
                drawingModel.windList[i].also {
                    textPaint.alpha = if (isPassed(i)) 128 else 255
                    canvas?.drawText(it.text, it.x, it.y, textPaint)
                }
            }
        }
    }

    fun preInitWind() {
        offset += DensityUtil.dip2px(context, 6f)
        val arr = ArrayList<H24StringDrawingModel>()
        data!!.size.let {
            for (i in 0 until it) {
                val wind = data!![i].wind
                val rect = measureFont(wind, textPaint)
                val x = i * dimensWidth + (dimensWidth - rect.width()).toFloat() / 2
                val y = offset + rect.height()

                arr.add(H24StringDrawingModel(wind, x, y))
            }
        }

        drawingModel.windList = arr
        offset += measureFont("4级", textPaint).height().toFloat()
    }

    fun drawTime(canvas: Canvas?) {
        data!!.size.let {
            for (i in 0 until it) {
                drawingModel.timeList[i].also {
                    textPaint.alpha = if (isPassed(i)) 128 else 255
                    canvas?.drawText(it.text, it.x, it.y, textPaint)
                }
            }
        }
    }

    fun preInitTempMaxMin() {
        // Null or empty data keeps the sentinel values.
        data ?: return
        if (data!!.isEmpty()) {
            return
        }
        lowTemp = data!!.first().temperature
        highTemp = data!!.first().temperature
        data!!.forEach {
            if (it.temperature > highTemp) {
                highTemp = it.temperature
            }
            if (it.temperature < lowTemp) {
                lowTemp = it.temperature
            }
        }
    }

    fun preInitTime() {
        // Starts the layout pass by resetting offset, so preInitTime must run first among the row
        // steps.
        offset = paddingTop.toFloat()
        val arr = ArrayList<H24StringDrawingModel>()
        data!!.size.let {
            for (i in 0 until it) {
                // isShowTime never returns null as written, so timeList has one entry per hour,
                // which drawTime relies on.
                val text = isShowTime(i)
                text ?: continue
                val centerX = centerXOfHour(i)
                val textRect =
                    measureFont(text, textPaint)
                arr.add(
                    H24StringDrawingModel(
                        text,
                        centerX - textRect.width() / 2,
                        offset + textRect.height()
                    )
                )
            }
        }

        drawingModel.timeList = arr
        offset += measureFont("0:00", textPaint).height().toFloat()
    }

    /**
     * Row order here is the top-to-bottom order on screen; each step adds its spacing and height
     * to offset before the next one runs.
     */
    fun preInit() {
        Logger.i(TAG, "--->preInit")
        preInitTempMaxMin()
        preInitTime()
        preInitBitmap()
        preInitTemperature()
        preInitChart()
        preInitPoints()
        offset += DensityUtil.dip2px(context, 25f)
        preInitWindDirection()
        preInitWind()
        preInitAqi()
        initialized = true
    }

    fun isShowTime(index: Int): String? {
        val now = Calendar.getInstance()
        val hour = now[Calendar.HOUR_OF_DAY]
        val day = now[Calendar.DAY_OF_YEAR]

        val time = data!![index].time
        val d = Date(time)
        val c = Calendar.getInstance()
        c.time = d
        val h = c[Calendar.HOUR_OF_DAY]
        val dayOfYear = c[Calendar.DAY_OF_YEAR]

        // Midnight of today and the current hour get fixed labels, and midnight of another day
        // shows DateUtil.date. Any other hour shows its number with a suffix, e.g. 15 for 15:00.
        return when {
            h == 0 && dayOfYear == day -> "今天"
            h == 0 -> DateUtil.date(time)
            day == dayOfYear && hour == h -> "现在"
            else -> "${h}时"
        }
    }

    fun isPassed(index: Int): Boolean {
        // An hour counts as passed one full hour after its start: an entry at 09:00 is passed at
        // 10:00 but not at 09:59.
        return System.currentTimeMillis() - data!![index].time >= 60 * 60 * 1000
    }

    /**
     * Run-length groups consecutive equal wind strings into alternating text and count entries:
     * winds a, a, b give [a, 2, b, 1]. A one-element array gives an empty list, since index 0 only
     * starts the count.
     */
    fun group(data: Array<Home24HoursModel>): List<String> {
        val arr = LinkedList<String>()
        var count = 0
        data.size.let {
            for (i in 0 until it) {
                if (i == 0) {
                    count += 1
                } else if (i == data.size - 1) {
                    if (data[i].wind == data[i - 1].wind) {
                        count += 1
                    } else {
                        insert(arr, data[i - 1].wind, count)
                        count = 1
                    }
                    insert(arr, data[i].wind, count)
                    count = 1
                } else if (data[i].wind == data[i - 1].wind) {
                    count += 1
                } else {
                    insert(arr, data[i - 1].wind, count)
                    count = 1
                }
            }
        }
        return arr
    }

    private fun insert(arr: LinkedList<String>, s: String, count: Int) {
        if (count == 0) {
            return
        }
        count.let {
            // Counts up to 3 go in as one pair; larger counts emit chunks of 4 and recurse. So 7
            // becomes (s, 4), (s, 3), and 4 becomes (s, 4) and then returns on 0.
            if (it / 2 < 2) {
                arr.add(s)
                arr.add(it.toString())
            } else {
                arr.add(s)
                arr.add(4.toString())
                insert(arr, s, it - 4)
            }
        }
    }

    /**
     * Returns the ink bounds of the text, so heights vary with the glyphs; this is why row heights
     * use fixed sample strings.
     */
    fun measureFont(str: String, paint: Paint): Rect {
        Rect().also {
            paint.getTextBounds(str, 0, str.length, it)
            return it
        }
    }

    fun centerXOfHour(index: Int): Float {
        // Recomputes the same width as dimensWidth. width / 2 is integer division, so with 150 px
        // columns index 2 is centred at 75 + 300 = 375.
        val width = when (FontHelper.fontMode()) {
            0 -> DensityUtil.dip2px(context, WIDTH_OF_HOUR)
            else -> ((DensityUtil.screenWidth(context) - DensityUtil.dip2px(context, 24f)).toFloat() / 5).toInt()
        }
        val centerX = width / 2 + index.toFloat() * width
        return centerX
    }

    /**
     * The highest temperature sits at offset and the lowest 25 dp below it. With range 10 to 20, t
     * = 15 and 75 px for 25 dp, y is offset + 37.5. The range is at least 1, so equal temperatures
     * do not divide by zero.
     */
    fun chartY(t: Int): Float {
        val top = DensityUtil.dip2px(context, 25f)
        val lowT = lowT()
        val range = (highT() - lowT).coerceAtLeast(1)
        val y = offset + top * (1 - (t - lowT).toFloat() / range)
        return y
    }

    /**
     * Returns Int.MIN_VALUE when data is null or empty.
     */
    fun highT(): Int {
        var max = Int.MIN_VALUE
        data?.forEach {
            if (max < it.temperature) {
                max = it.temperature
            }
        }
        return max
    }

    /**
     * Starts from 100, so the result is never above 100.
     */
    fun lowT(): Int {
        var min = 100
        data?.forEach {
            if (min > it.temperature) {
                min = it.temperature
            }
        }
        return min
    }

    data class WindDrawingModel(
        val text: String,
        val x: Float,
        val y: Float,
        val path: Path
    )

    data class H24StringDrawingModel(
        val text: String,
        val x: Float,
        val y: Float,
    )

    data class BitmapDrawingModel(
        val bitmap: Bitmap,
        val left: Float,
        val top: Float,
    )

    data class AqiDrawingModel(
        val text: String,
        val x: Float,
        val y: Float,
        val left: Float,
        val top: Float,
        val right: Float,
        val bottom: Float,
        val hLeft: Float,
        val hTop: Float,
        val hRight: Float,
        val hBottom: Float,
        val color: Int,
        val isPassed: Boolean
    )

    data class PointDrawingModel(
        val x: Float,
        val y: Float,
        val isPassed: Boolean
    )

    override fun onScrollStateChanged(view: ObservableHorizontalScrollView?, scrollState: Int) {
    }
}
