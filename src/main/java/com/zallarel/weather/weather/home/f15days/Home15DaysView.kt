/*
 * Draws a horizontal forecast grid with one fixed-width column per day. Each column shows weekday,
 * date, day weather text and icon, high and low temperatures joined by smoothed curves, night
 * weather and icon, wind and an air-quality pill. setData hands the day array to preInit, which
 * runs on a background coroutine and moves a vertical cursor (topOffset) down the rows, measuring
 * text and building paths and scaled icons into drawingModel. When that run is still the newest,
 * it sets preInited and posts an invalidate; onDraw then paints every row from drawingModel into
 * an offscreen bitmap and copies it to the screen. Touches highlight the pressed column and report
 * a short tap as that day's time through OnClickListener.
 */
package com.zallarel.weather.weather.home.f15days

import android.annotation.SuppressLint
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
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.home.f15days.model.AqiDrawingModel
import com.zallarel.weather.weather.home.f15days.model.BitmapDrawingModel
import com.zallarel.weather.weather.home.f15days.model.DrawingModel
import com.zallarel.weather.weather.home.f15days.model.Home15DaysSingledayModel
import com.zallarel.weather.weather.home.f15days.model.StringDrawingModel
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Home15DaysView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val TAG = Home15DaysView::class.java.name;
    private var fontSize12 = 0f;
    private var fontSize14 = 0f;
    private var fontSize16 = 0f;
    private var fontSize18 = 0f;
    private var fontSize20 = 0f;
    private var fontSize22 = 0f;
    /**
     * True only after the newest background layout has finished; while false, onDraw does not read
     * drawingModel.
     */
    private var preInited: Boolean = false;
    /**
     * Incremented by each preInit call and compared when the background layout ends, to tell
     * whether a newer layout has started in the meantime.
     */
    @Volatile
    private var layoutGeneration: Int = 0;
    private var datas: Array<Home15DaysSingledayModel>? = null;
    private var widthEachDay: Int = 0;
    private var heightEachDay: Int = 0;
    /**
     * Vertical cursor in pixels. Each preInit step reads it to place its row and then advances it,
     * so it only has meaning during a layout run.
     */
    private var topOffset = 0f;
    /**
     * Column under the finger, or -1 when no press is active.
     */
    private var touchIndex: Int = 0;
    /**
     * Filled by preInit on an IO thread and read by onDraw on the UI thread.
     */
    private var drawingModel = DrawingModel();
    private val weekDayPaint: Paint;
    val datePaint: Paint;
    val dayWeatherPaint: Paint;
    val dayTemperaturePaint: Paint;
    /**
     * Assigned only by preInitWindDirection, so it stays null until the first layout has run.
     */
    var windDirPaint: Paint? = null;
    /**
     * Time of the last ACTION_DOWN, used to measure how long a tap lasted.
     */
    private var lastTouchDown: Long = 0;
    /**
     * Last frame rendered by onDraw; it is recycled and replaced on every full draw.
     */
    private var cacheCanvas: Bitmap? = null;
    private var onClickListener: OnClickListener? = null;
    /**
     * Copy of the last ACTION_DOWN, used as the origin for the move threshold.
     */
    private var originEvent: MotionEvent? = null;

    /**
     * FontHelper.fontMode() is read once here and sets column width, height and every paint size.
     * Mode 0 gets the compact sizes and any other value gets the larger ones.
     */
    init {
        weekDayPaint = Paint(Paint.ANTI_ALIAS_FLAG);
        datePaint = Paint(Paint.ANTI_ALIAS_FLAG);
        dayWeatherPaint = Paint(Paint.ANTI_ALIAS_FLAG);
        dayTemperaturePaint = Paint(Paint.ANTI_ALIAS_FLAG);

        // Each field is converted from sp to pixels at construction; fontSize12 is built from 13sp
        // and the others from the value in their names.
        fontSize12 = DensityUtil.sp2px(context, 13f).toFloat();
        fontSize14 = DensityUtil.sp2px(context, 14f).toFloat();
        fontSize16 = DensityUtil.sp2px(context, 16f).toFloat();
        fontSize18 = DensityUtil.sp2px(context, 18f).toFloat();
        fontSize20 = DensityUtil.sp2px(context, 20f).toFloat();
        fontSize22 = DensityUtil.sp2px(context, 22f).toFloat();
        // In mode 0 each column is 58dp. Otherwise five columns fill the screen width less 24dp,
        // using integer division: (1080 - 72) / 5 = 201px at density 3.
        widthEachDay = if (FontHelper.fontMode() == 0) {
            DensityUtil.dip2px(context, 58F);
        } else {
            (DensityUtil.screenWidth(context) - DensityUtil.dip2px(context, 24F)) / 5;
        };
        heightEachDay  = if (FontHelper.fontMode() == 0) {
            DensityUtil.dip2px(context, 383F);
        } else {
            DensityUtil.dip2px(context, 440F);
        }
        // Starts with no column pressed, so drawTouch draws nothing until the first ACTION_DOWN.
        touchIndex = -1;

        weekDayPaint.textSize = if (FontHelper.fontMode() == 0) {
            fontSize16;
        } else {
            fontSize20;
        };
        weekDayPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        weekDayPaint.color = ResourceProvider.getColor(context, R.color.white)

        datePaint.textSize = if (FontHelper.fontMode() == 0) {
            fontSize12;
        } else {
            fontSize18;
        };
        datePaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        datePaint.color = ResourceProvider.getColor(context, R.color.white_50)

        dayWeatherPaint.textSize = if (FontHelper.fontMode() == 0) {
            fontSize16;
        } else {
            fontSize18;
        };
        dayWeatherPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        dayWeatherPaint.color = ResourceProvider.getColor(context, R.color.white)

        dayTemperaturePaint.textSize = if (FontHelper.fontMode() == 0) {
            fontSize18;
        } else {
            fontSize22;
        };
        dayTemperaturePaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        dayTemperaturePaint.color = ResourceProvider.getColor(context, R.color.white)

    }

    /**
     * Layout starts again from the top, as preInit resets topOffset; the log shows the value left
     * from the previous layout.
     */
    fun setData(data: Array<Home15DaysSingledayModel>) {
        Logger.i(TAG,"--->setDAta: ${this.topOffset}")
        this.datas = data;
        preInit();
    }
    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnDayClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener;
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The column is found by truncating x divided by the column width, so x = 400 with 174px
        // columns gives index 2. The event is copied with obtain because the framework reuses
        // MotionEvent objects after dispatch, and the previous copy is recycled first.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            this.touchIndex = (event.x / widthEachDay).toInt();
            Logger.i(TAG,"--->onTouchEvent: action Down: ${event?.x} ${this.touchIndex}")
            invalidate()
            lastTouchDown = System.currentTimeMillis()
            originEvent?.recycle();
            originEvent = MotionEvent.obtain(event);
        } else {
            Logger.i(TAG,"--->onTouchEvent: ${event?.action}")
            if (event?.action == MotionEvent.ACTION_MOVE) {
                val disX = event.x - (originEvent?.x ?: 0f);
                val disY = event.y - (originEvent?.y ?: 0f);
                // A move whose squared distance from the down point is at most 20 (about 4.5px)
                // keeps the press alive. A larger move falls through and clears touchIndex, so the
                // later UP cannot fire a click.
                if (disX * disX + disY * disY <= 20f) {
                    // 移动距离太小
                    return true;
                }
            }
            // A click fires only when the press lasted 10 to 1000 ms inclusive and the column maps
            // to an existing day. CANCEL and every other action also reach the reset below, which
            // clears the highlight.
            if (event?.action == MotionEvent.ACTION_UP && touchIndex != -1) {
                val interval = System.currentTimeMillis() - lastTouchDown;
                Logger.i(TAG,"--->onTouchEvent: interval = $interval")
                if (interval in 10 until 1001) {
                    // touch
                    if (touchIndex < datas?.size ?: 0) {
                        onClickListener?.onClick(
                            datas?.get(touchIndex)?.time ?: 0L
                        );
                    }
                }
            }
            touchIndex = -1;
            invalidate()
        }
        // Returning true for every action keeps the whole gesture stream coming to this view.
        return true;
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored. Width is always sixteen columns, whatever the number of
        // days, and height is the fixed heightEachDay; with 174px columns the width is 2784px.
        val widthSize = widthEachDay * 16;
        setMeasuredDimension(widthSize, heightEachDay)
        Logger.i(TAG,"--->onMeasure: ${widthSize}  ${heightEachDay}")
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
       // Drawing from drawingModel waits for preInited, so a half-built layout is never painted.
       // Each pass allocates a fresh full-size bitmap and recycles the previous one first.
       if (datas != null && preInited) {
           if (cacheCanvas != null) {
               cacheCanvas!!.recycle();
           }
           cacheCanvas = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
           val c = Canvas(cacheCanvas!!);
           // 背景
           c.drawColor(ResourceProvider.getColor(context, R.color.white_transparent));
           // Rows are painted back to front in this order. Their positions come from preInit, so
           // reordering these calls only changes what overlaps what; for example, the touch
           // overlay is drawn last and tints everything beneath it.
           drawHighlightBg(c)
           // 星期
           drawWeekday(c)
           // 日期
           drawDate(c)
           // 天气
           drawDayWeather(c)
           // 白天天气图标
           drawDayWeatherIcon(c)
           // 白天气温
           drawDayTemperature(c)
           // 最高温线
           drawHighCurve(c)
           // 最低温线
           drawLowCurve(c)
           // 夜间气温
           drawNightTemperature(c)
           // 夜间天气图标
           drawNightWeatherIcon(c)
           // 夜间天气
           drawNightWeather(c)
           // 风向
           drawWindDirection(c)
           // 风力
           drawWindLevel(c)
           //空气质量
           drawAqi(c)
           // 点击
           drawTouch(c)

           // 显示
           canvas?.drawBitmap(cacheCanvas!!, 0F, 0F, null);
       } else if(cacheCanvas != null && canvas != null) {
           // While a new layout is still being computed, the previous frame is shown so the view
           // does not go blank.
           canvas?.drawBitmap(cacheCanvas!!, 0F, 0F, null);
       }
    }

    private fun drawTouch(canvas: Canvas?) {
        if (touchIndex < 0) {
            return;
        }
        // The overlay covers the full height of the pressed column. Because the view is sixteen
        // columns wide, this can be a column past the last day.
        val left = touchIndex * widthEachDay;
        val right = (touchIndex + 1) * widthEachDay;
        val bottom = heightEachDay;
        val touchPaint = Paint();
        touchPaint.color = ResourceProvider.getColor(context, R.color.white_6);
        canvas?.drawRect(Rect(left, 0, right, bottom), touchPaint);
    }

    private fun drawHighlightBg(canvas: Canvas?) {
        // If no day's time falls on today, the third column (index 2) is highlighted.
        var toDayIndex = 2;
        for (i in 0 until (datas?.size ?: 0)) {
            if (DateUtil.isToday(datas?.get(i)?.time ?: 0)) { toDayIndex = i; break }
        }
        val left = toDayIndex * widthEachDay;
        val right = (toDayIndex + 1) * widthEachDay;
        val bottom = heightEachDay;

        // The vertical gradient runs from transparent at the top to white_10 in the middle and
        // back, so the highlight is strongest at mid-height. The two edge lines below use the same
        // shape with white_50 and a 3px stroke.
        val lgPaint = LinearGradient(0f, 0f, 0f, bottom.toFloat(), intArrayOf(ResourceProvider.getColor(context, R.color.white_transparent), ResourceProvider.getColor(context, R.color.white_10), ResourceProvider.getColor(context, R.color.white_transparent)),  null, Shader.TileMode.MIRROR)
        val highlightPaint = Paint();
        highlightPaint.shader = lgPaint;
        canvas?.drawRect(Rect(left, 0, right, bottom), highlightPaint);

        val lineLgPaint = LinearGradient(0f, 0f, 0f, bottom.toFloat(), intArrayOf(ResourceProvider.getColor(context, R.color.white_transparent),ResourceProvider.getColor(context, R.color.white_50),ResourceProvider.getColor(context, R.color.white_transparent)),  null, Shader.TileMode.MIRROR)
        val linePaint = Paint();
        linePaint.shader = lineLgPaint;
        linePaint.strokeWidth = 3.toFloat();
        linePaint.style = Paint.Style.STROKE;
        canvas?.drawLine(left.toFloat(), 0F, left.toFloat(), bottom.toFloat(), linePaint);
        canvas?.drawLine(right.toFloat(), 0F, right.toFloat(), bottom.toFloat(), linePaint);
    }

    private fun preInit() {
        // Cleared before launching, so onDraw stops reading drawingModel while it is rebuilt.
        preInited = false;
        // Each call takes a new generation number. A run that finishes after a newer setData does
        // not set preInited, and the newer run sets it instead.
        val generation = ++layoutGeneration;
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                // Locking on the view keeps two layout runs from interleaving their writes to
                // topOffset and drawingModel. The steps must run in this order because each one
                // reads the topOffset left by the step before. Night weather text is laid out
                // before the night icon, so it sits above the icon even though onDraw paints the
                // icon first.
                synchronized(this@Home15DaysView) {
                    topOffset = 0f;
                    preInitWeekday()
                    preInitDate()
                    preInitDayWeather()
                    preInitDayWeatherIcon()
                    preInitDayTemperature()
                    preInitHighCurve()
                    preInitLowCurve()
                    preInitNightTemperature()
                    preInitNightWeather()
                    preInitNightWeatherIcon()
                    preInitWindDirection()
                    preInitWindLevel()
                    preInitAqi()
                }
                if (generation == layoutGeneration) {
                    preInited = true;
                }
                // postInvalidate is used because this runs on an IO thread. It is posted even for
                // an outdated generation, which then just redraws the cached frame.
                postInvalidate();
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun drawWeekday(canvas: Canvas?) {
       drawText(canvas, weekDayPaint, 1);
    }

    private fun preInitWeekday() {
       // Offset 0 puts the weekday row at the top; its baseline becomes the cursor from which the
       // date row is placed 8dp lower.
       preInitText(weekDayPaint, 0F, 1);
    }

    private fun drawDate(canvas: Canvas?) {
        drawText(canvas, datePaint, 2);
    }

    private fun preInitDate() {
        preInitText(datePaint, topOffset + DensityUtil.dip2px(context, 8f).toFloat(), 2);
    }

    private fun drawDayWeather(canvas: Canvas?) {
        drawText(canvas, dayWeatherPaint, 3);
    }

    private fun preInitDayWeather() {
        // Day weather text starts 18dp below the date baseline.
        preInitText(dayWeatherPaint, topOffset + DensityUtil.dip2px(context, 18f).toFloat(), 3);
    }

    private fun drawDayWeatherIcon(canvas: Canvas?) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG);
        // Nothing is drawn until a layout has stored icons. The loop bound comes from datas, so
        // this relies on the icon list having been built from the same array.
        val modelList: ArrayList<BitmapDrawingModel> = drawingModel.dayIcon ?: return;
        for (i in 0 until datas!!.size) {
            val model = modelList[i];
            paint.alpha = model.alpha;
            Logger.i(TAG, "--->drawDayWeatherIcon $i top: ${model.top}")
            canvas?.drawBitmap(model.bitmap, model.left, model.top, paint);
        }
    }

    private fun preInitDayWeatherIcon() {
        Logger.i(TAG,"--->preInitDayWeatherIcon  top: $topOffset")
        // Icons start 8dp below the day weather baseline. radius is half of 30dp or 34dp, rounded
        // down by integer division.
        topOffset += DensityUtil.dip2px(context, 8f).toFloat()
        val radius = if (FontHelper.fontMode() == 0) {
            DensityUtil.dip2px(context, 30F) / 2;
        } else {
            DensityUtil.dip2px(context, 34F) / 2;
        };
        Logger.i(TAG,"--->preInitDayWeatherIcon  top+: $topOffset")
        // 白天天气图标
        var dayIcons = ArrayList<BitmapDrawingModel>();
        datas!!.forEachIndexed { index, data ->
            val resId = WeatherMapping.dayWeatherIcon(context, WeatherType.fromInt(data.dayWeather));
            val bitmap = BitmapFactory.decodeResource(context.resources, resId);
            // Each icon is a square of side 2 × radius, centred on its column. At density 3, 30dp
            // is 90px and radius is 45, so column 1 with 174px columns starts at 261 - 45 = 216.
            val iconLeft = centerX(index) - radius;
            val iconTop = topOffset;
            val dayIcon = Bitmap.createScaledBitmap(bitmap, radius * 2, radius * 2, true);
            bitmap.recycle();
            // Only the first day counts as passed (see isPassed), and it is drawn at half alpha.
            val alpha = if (isPassed(index)) 128 else 255;
            dayIcons.add(BitmapDrawingModel(dayIcon, iconLeft, iconTop, alpha));
        }
        drawingModel.dayIcon = dayIcons;
        // The cursor moves to the icons' bottom edge; the day temperature row starts 12dp below
        // it.
        topOffset += (radius * 2).toFloat();
    }

    private fun drawDayTemperature(canvas: Canvas?) {
        drawText(canvas, dayTemperaturePaint, 5);
    }

    private fun preInitDayTemperature() {
        preInitText(dayTemperaturePaint, topOffset + DensityUtil.dip2px(context, 12f).toFloat(), 5);
    }

    private fun drawNightTemperature(canvas: Canvas?) {
        drawText(canvas, dayTemperaturePaint, 6);
    }

    private fun preInitNightTemperature() {
        preInitText(dayTemperaturePaint, topOffset + DensityUtil.dip2px(context, 18f).toFloat(), 6);
    }

    private fun drawHighCurve(canvas: Canvas?) {
        // Nothing is drawn until the first layout has built the high path.
        val path = drawingModel.highPath ?: return;
        val nextPaint = Paint(Paint.ANTI_ALIAS_FLAG);
        nextPaint.color = ResourceProvider.getColor(context, R.color.high_temperature);
        nextPaint.style = Paint.Style.STROKE;
        nextPaint.strokeWidth = DensityUtil.dip2px(context, 1f).toFloat();
        canvas?.drawPath(path, nextPaint);
        // The dots reuse the curve's colour and switch to fill.
        nextPaint.style = Paint.Style.FILL_AND_STROKE;

        val points = drawingModel.highTPoints ?: return;
        // The second point (index 1) gets a 30px white_20 halo and a 12px dot, and every other
        // point gets a 6px dot. These radii are raw pixels, not dp.
        points?.forEachIndexed { index, point ->
            if (index == 1) {
                val bgPaint = Paint();
                bgPaint.color = ResourceProvider.getColor(context, R.color.white_20);
                bgPaint.style = Paint.Style.FILL_AND_STROKE;
                canvas?.drawCircle(point.x, point.y, 30F, bgPaint);
                canvas?.drawCircle(point.x, point.y, 12F, nextPaint)
            } else {
                canvas?.drawCircle(point.x, point.y, 6F, nextPaint)
            }
        }
    }

    private fun preInitHighCurve() {
        // 折现Y轴范围
        val topPadding = DensityUtil.dip2px(context, 20f);
        val bottomPadding = DensityUtil.dip2px(context, 5f);
        val curveHeight = DensityUtil.dip2px(context, 46f);
        // Of the 46dp band, 20dp at the top and 5dp at the bottom are kept clear, leaving 21dp for
        // the spread of the highs.
        var curveHeightActual = curveHeight - topPadding - bottomPadding;
        // 计算高低温
        var maxT = Int.MIN_VALUE;
        var minT = Int.MAX_VALUE;
        // Finds the lowest and highest high temperature across all days.
        datas!!.forEach {
            if (it.high < minT) {
                minT = it.high;
            }
            if (it.high > maxT) {
                maxT = it.high;
            }
        }

        val points = ArrayList<PointF>();
        datas!!.forEachIndexed { index, it ->
            val x = centerX(index).toFloat()
            // The warmest day sits at the band top plus padding and the coolest 21dp lower; with
            // highs from 20 to 30, a 25° day lands 10.5dp down. If every high is equal, the
            // divisor is clamped to 1 and every point lies on the top line.
            val y = ((maxT - it.high).toFloat() / (maxT - minT).coerceAtLeast(1)) * curveHeightActual + topOffset + topPadding.toFloat()
            val point = PointF(x, y)
            points.add(point)
        }
        preInitCurve(points, 0)
        drawingModel.highTPoints = points;
        // The low curve's band starts directly below this 46dp band.
        topOffset += curveHeight.toFloat();
    }

    private fun drawLowCurve(canvas: Canvas?) {
        val path = drawingModel.lowPath ?: return;
        val nextPaint = Paint(Paint.ANTI_ALIAS_FLAG);
        nextPaint.color = ResourceProvider.getColor(context, R.color.low_temperature);
        nextPaint.style = Paint.Style.STROKE;
        nextPaint.strokeWidth = DensityUtil.dip2px(context, 1f).toFloat();
        canvas?.drawPath(path, nextPaint);
        nextPaint.style = Paint.Style.FILL_AND_STROKE;

        val points = drawingModel.lowTPoints ?: return;
        points?.forEachIndexed { index, point ->
            if (index == 1) {
                val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG);
                bgPaint.color = ResourceProvider.getColor(context, R.color.white_20);
                bgPaint.style = Paint.Style.FILL_AND_STROKE;
                canvas?.drawCircle(point.x, point.y, 30F, bgPaint);
                canvas?.drawCircle(point.x, point.y, 12F, nextPaint)
            } else {
                canvas?.drawCircle(point.x, point.y, 6F, nextPaint)
            }
        }
    }

    private fun preInitLowCurve() {
        // 折现Y轴范围
        val topPadding = DensityUtil.dip2px(context, 5f);
        val bottomPadding = DensityUtil.dip2px(context, 5f);
        val curveHeight = DensityUtil.dip2px(context, 36f);
        // The 36dp band with 5dp padding on each side leaves 26dp for the spread of the lows.
        var curveHeightActual = curveHeight - topPadding - bottomPadding;
        // 计算高低温
        var maxT = Int.MIN_VALUE;
        var minT = Int.MAX_VALUE;
        datas!!.forEach {
            if (it.low < minT) {
                minT = it.low;
            }
            if (it.low > maxT) {
                maxT = it.low;
            }
        }

        val points = ArrayList<PointF>();
        datas!!.forEachIndexed { index, it ->
            val x = centerX(index).toFloat()
            // Same mapping as the high curve, with the coldest low at the bottom and equal lows
            // all on the top line.
            val y = ((maxT - it.low).toFloat() / (maxT - minT).coerceAtLeast(1)) * curveHeightActual + topOffset + topPadding.toFloat()
            val point = PointF(x, y)
            points.add(point)
        }
        preInitCurve(points, 1)
        drawingModel.lowTPoints = points;
        // The night temperature row starts 18dp below this band.
        topOffset += curveHeight.toFloat();
    }

    // type: 0 最高温线, 其他 最低温线
    private fun preInitCurve(points : ArrayList<PointF>, type: Int) {
        val path = Path();
        // With n points, evaluateControlPoints returns two controls per interior point, 2(n-2) in
        // all. For each point they are ordered incoming first, then outgoing.
        val controlPoints = evaluateControlPoints(points.toTypedArray());
        points.forEachIndexed { index, p ->
            if (index == 0) {
                // The first segment is a quadratic from point 0 to point 1, using the incoming
                // control of point 1 at index 0.
                path.moveTo(points[index].x, points[index].y)
                path.quadTo(controlPoints[index].x, controlPoints[index].y, points[index + 1].x, points[index + 1].y)
            } else if (index < points.size - 2) {
                // The segment from point i to point i+1 uses the outgoing control of i (2i-1) and
                // the incoming control of i+1 (2i). For 15 points, segment 12 uses controls 23 and
                // 24.
                path.cubicTo(controlPoints[2 * index - 1].x, controlPoints[2 * index - 1].y, controlPoints[2 * index].x, controlPoints[2 * index].y, points[index + 1].x, points[index + 1].y);
            } else if (index == points.size - 2 ) {
                // The last segment restarts at point n-2 and is a quadratic using the final
                // control, the outgoing one of point n-2. Index n-1 adds nothing.
                path.moveTo(points[index].x, points[index].y)
                path.quadTo(controlPoints[controlPoints.size - 1].x, controlPoints[controlPoints.size - 1].y, points[index + 1].x, points[index + 1].y)
            }
        }
        if (type == 0) {
            drawingModel.highPath = path;
        } else {
            drawingModel.lowPath = path;
        }
    }

    // 贝塞尔曲线控制点
    private fun evaluateControlPoints(points: Array<PointF>): ArrayList<PointF> {
        // midPoints holds the n-1 midpoints of consecutive points.
        val midPoints = ArrayList<PointF>();
        points.forEachIndexed { index, p ->
            if (index!= points.size - 1) {
                midPoints.add(PointF((points[index].x + points[index + 1].x) / 2, (points[index].y + points[index + 1].y) / 2));
            }
        }

        // verPoints holds the n-2 midpoints of consecutive midpoints, one per interior point.
        val verPoints = ArrayList<PointF>();
        midPoints.forEachIndexed { index, p ->
            if (index!= midPoints.size - 1) {
                verPoints.add(PointF((midPoints[index].x + midPoints[index + 1].x) / 2, (midPoints[index].y + midPoints[index + 1].y) / 2));
            }
        }

        val controlPoints = ArrayList<PointF>();

        points.forEachIndexed { index, p ->
            if (index != 0 && index != points.size - 1) {
                val cp1 = PointF();
                val cp2 = PointF();
                // For interior point i, the segment from midPoints[i-1] to midPoints[i] is shifted
                // by points[i] - verPoints[i-1] so it passes through the point. Its ends become
                // the two controls, which gives a tangent parallel to the chord between the
                // neighbours. With (0,0), (10,10) and (20,0), the mids are (5,5) and (15,5), ver
                // is (10,5), the shift is (0,5) and the controls are (5,10) and (15,10), so the
                // curve is flat at the peak.
                cp1.x = (points[index].x - verPoints[index - 1].x + midPoints[index - 1].x)
                cp1.y = (points[index].y - verPoints[index - 1].y + midPoints[index - 1].y)
                cp2.x = (points[index].x - verPoints[index - 1].x + midPoints[index].x)
                cp2.y = (points[index].y - verPoints[index - 1].y + midPoints[index].y)
                controlPoints.add(cp1);
                controlPoints.add(cp2);
            }
        }
        return controlPoints;
    }

    private fun drawNightWeather(canvas: Canvas?) {
        drawText(canvas, dayWeatherPaint, 8);
    }

    private fun preInitNightWeather() {
        // Night weather text starts 8dp below the night temperature baseline.
        topOffset += DensityUtil.dip2px(context, 8f).toFloat();
        preInitText(dayWeatherPaint, topOffset, 8);

    }

    private fun drawNightWeatherIcon(canvas: Canvas?) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG);
        val modelList: ArrayList<BitmapDrawingModel> = drawingModel.nightIcon ?: return;
        for (i in 0 until datas!!.size) {
            val model = modelList[i];
            paint.alpha = model.alpha;
            canvas?.drawBitmap(model.bitmap, model.left, model.top, paint);
        }
    }

    private fun preInitNightWeatherIcon() {
        // Night icons start 12dp below the night weather baseline and are sized and dimmed like
        // the day icons.
        topOffset += DensityUtil.dip2px(context, 12f).toFloat()
        val radius = if (FontHelper.fontMode() == 0) {
            DensityUtil.dip2px(context, 30F) / 2;
        } else {
            DensityUtil.dip2px(context, 34F) / 2;
        };
        // 夜间天气图标
        var nightIcons = ArrayList<BitmapDrawingModel>();
        datas!!.forEachIndexed { index, data ->
            val resId = WeatherMapping.nightWeatherIcon(context, WeatherType.fromInt(data.nightWeather));
            val bitmap = BitmapFactory.decodeResource(context.resources, resId);
            val iconLeft = centerX(index) - radius;
            val iconTop = topOffset;
            val nightIcon = Bitmap.createScaledBitmap(bitmap, radius * 2, radius * 2, true);
            bitmap.recycle();
            val alpha = if (isPassed(index)) 128 else 255;
            nightIcons.add(BitmapDrawingModel(nightIcon, iconLeft, iconTop, alpha));
        }
        drawingModel.nightIcon = nightIcons;
        topOffset += (radius * 2).toFloat();
    }

    private fun drawWindDirection(canvas: Canvas?) {
        // windDirPaint is only set by a layout, so nothing is drawn before the first one.
        if (windDirPaint != null) {
            drawText(canvas, windDirPaint!!, 9);
        }
    }

    private fun preInitWindDirection() {
        // A fresh paint is stored in windDirPaint, so drawing uses the same size and colour the
        // text was measured with.
        topOffset += DensityUtil.dip2px(context, 8f).toFloat()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG);
        paint.textSize = if (FontHelper.fontMode() == 0) {
            fontSize12;
        } else {
            fontSize18;
        };
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        paint.color = ResourceProvider.getColor(context, R.color.white);
        windDirPaint = paint;
        preInitText(paint, topOffset, 9);
    }

    private fun drawWindLevel(canvas: Canvas?) {
        // A new paint is built on every draw with the same settings preInitWindLevel measures
        // with, so a change to one must be mirrored in the other.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG);
        paint.textSize = if (FontHelper.fontMode() == 0) {
            fontSize12;
        } else {
            fontSize18;
        };
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        paint.color = ResourceProvider.getColor(context, R.color.white_50);
        drawText(canvas, paint, 10);
    }

    private fun preInitWindLevel() {
        topOffset += DensityUtil.dip2px(context, 8f).toFloat()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG);
        paint.textSize = if (FontHelper.fontMode() == 0) {
            fontSize12;
        } else {
            fontSize18;
        };
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        paint.color = ResourceProvider.getColor(context, R.color.white_50);
        preInitText(paint, topOffset, 10);
    }

    private fun drawAqi(canvas: Canvas?) {
        val textPaint = Paint();
        textPaint.color = Color.WHITE;
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        textPaint.textSize = if (FontHelper.fontMode() == 0) {
            fontSize12;
        } else {
            fontSize18;
        };
        val bgPaint = Paint();
        bgPaint.style = Paint.Style.FILL_AND_STROKE
        // Nothing is drawn until the first layout has stored AQI models.
        val list = drawingModel.aqi ?: return;
        list.forEachIndexed { index, it ->
            bgPaint.color = it.color
            bgPaint.alpha = it.alpha
            // A corner radius of half the height gives the pill fully rounded ends.
            canvas?.drawRoundRect(it.left, it.top, it.right, it.bottom, (it.bottom - it.top) / 2F, (it.bottom - it.top) / 2F, bgPaint);
            textPaint.alpha = it.alpha
            canvas?.drawText(it.text, it.x, it.y, textPaint)
        }
    }

    private fun preInitAqi() {
        // The pill row starts 9dp below the wind level baseline. It is the last row, so topOffset
        // is not advanced afterwards.
        topOffset += DensityUtil.dip2px(context, 9f).toFloat()
        val bg_w = if (FontHelper.fontMode() == 0) {
            DensityUtil.dip2px(context, 38F);
        } else {
            DensityUtil.dip2px(context, 52F);
        };
        val bg_h = if (FontHelper.fontMode() == 0) {
            DensityUtil.dip2px(context, 18F);
        } else {
            DensityUtil.dip2px(context, 26F);
        };
        val textPaint = Paint();
        textPaint.color = Color.WHITE;
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        textPaint.textSize = if (FontHelper.fontMode() == 0) {
            fontSize12;
        } else {
            fontSize18;
        };

        val bgPaint = Paint();
        bgPaint.style = Paint.Style.FILL_AND_STROKE
        val list = ArrayList<AqiDrawingModel>();
        datas!!.forEachIndexed { index, it ->
            if (it.aqi != 0) {
                val centerX = centerX(index);
                val centerY = topOffset + bg_h / 2F
                val color = WeatherMapping.aqiColor(context, it.aqi);
                bgPaint.alpha = if (isPassed(index)) 128 else 255;
                val text = WeatherMapping.aqiLevel(context, it.aqi);
                val rect = measureFont(text, textPaint)
                // Text is centred by its bounds, then moved 1px left and 3px up: baseline = pill
                // centre + half the bounds height - 3.
                val textLeft = centerX - rect.width() / 2 - 1;
                val textTop = centerY + rect.height() / 2 - 3;
                list.add(AqiDrawingModel(
                    text,
                    textLeft,
                    textTop,
                    centerX - bg_w / 2,
                    centerY - bg_h / 2,
                    centerX + bg_w / 2,
                    centerY + bg_h / 2,
                    color,
                    if (isPassed(index)) 128 else 255
                ))
            }
        }
        drawingModel.aqi = list;
    }

    /**
     * Relies on the list having one entry per element of datas, as preInitText builds it from the
     * same array. Each string is drawn at the size it was measured at, and the paint gets its own
     * size back afterwards.
     */
    private fun drawText(canvas: Canvas?, paint: Paint, type: Int) {
        val modelList: ArrayList<StringDrawingModel> = getStringModel(type) ?: return;
        val fontSize = paint.textSize;
        for (i in 0 until datas!!.size) {
            val model = modelList[i];
            paint.alpha = model.alpha;
            paint.textSize = model.size;
            canvas?.drawText(model.text, model.x, model.y, paint);
        }
        paint.textSize = fontSize;
    }

    /**
     * Lays out one text row and moves topOffset to the baseline of its first item, so the next
     * row's offset is measured from this baseline rather than from the text's bottom. Strings of
     * four or more characters are shrunk by 2sp, but only when the starting size is at least
     * fontSize14. The step is taken from the size read before the loop, so it never compounds: at
     * density 3, 48px less 6px gives 42px. The smaller size holds for that string alone; the paint
     * is back at the starting size once the row is laid out.
     */
    private fun preInitText(paint: Paint, offset: Float, type: Int) {
        var fontSize = paint.textSize;
        val decreaseFontSizePixel = DensityUtil.sp2px(context, 2f).toFloat();
        val resultList = ArrayList<StringDrawingModel>();
        var firstItem = true;
        datas!!.forEachIndexed { index, it ->
            val content = contentFromType(it, type);
            paint.textSize = if (content.length >= 4 && fontSize >= fontSize14) {
                // 大于3个字，并且当前字体大小大于14时
                fontSize - decreaseFontSizePixel;
            } else fontSize;
            val point = position(index, content, paint, offset);

            if (firstItem) {
                topOffset = point.y;
                firstItem = false
            }

            // The size is computed with the same test as above, so the stored size equals the one
            // the string was measured with.
            val model = StringDrawingModel(
                content,
                if (content.length >= 4 && fontSize >= fontSize14) {
                    // 大于3个字，并且当前字体大小大于14时
                    fontSize - decreaseFontSizePixel;
                } else fontSize,
                point.x,
                point.y,
                if (isPassed(index)) 128 else 255
            );
            resultList.add(model);
        }
        paint.textSize = fontSize;
        setStringModel(resultList, type);
    }

    private fun contentFromType(it: Home15DaysSingledayModel, type: Int) : String {
        // Row codes 1, 2, 3, 5, 6, 8, 9 and 10 match those in setStringModel and getStringModel.
        // Icons, curves and AQI have no code, and an unknown code gives "--".
        when(type) {
            1 -> {
                return it.week(context);
            }
            2 -> {
                return it.day(context);
            }
            3 -> {
                return it.dayWeatherName(context);
            }
            5 -> {
                return "${it.high}°";
            }
            6 -> {
                return "${it.low}°";
            }
            8 -> {
                return it.nightWeatherName(context);
            }
            9 -> {
                return it.windDirection;
            }
            10 -> {
                return it.windForce;
            }
            else -> return "--";
        }
    }

    /**
     * An unknown type stores nothing.
     */
    private fun setStringModel(list: ArrayList<StringDrawingModel>, type: Int) {
        when (type) {
            1 -> {
                drawingModel.weekDay = list;
            }
            2 -> {
                drawingModel.date = list;
            }
            3 -> {
                drawingModel.dayWeather = list;
            }
            5 -> {
                drawingModel.highT = list;
            }
            6 -> {
                drawingModel.lowT = list;
            }
            8 -> {
                drawingModel.nightWeather = list;
            }
            9 -> {
                drawingModel.windDir = list;
            }
            10 ->{
                drawingModel.windForce = list;
            }
        }
    }

    /**
     * Returns null for an unknown type or a row not yet laid out, and drawText then skips the row.
     */
    private fun getStringModel(type: Int) : ArrayList<StringDrawingModel>? {
        return when (type) {
            1 -> {
                drawingModel.weekDay
            }
            2 -> {
                drawingModel.date
            }
            3 -> {
                drawingModel.dayWeather
            }
            5 -> {
                drawingModel.highT
            }
            6 -> {
                drawingModel.lowT
            }
            8 -> {
                drawingModel.nightWeather
            }
            9 -> {
                drawingModel.windDir
            }
            10 ->{
                drawingModel.windForce
            }
            else -> null
        }
    }

    private fun position(index: Int, text: String, paint: Paint, top: Float): PointF {
        val rect = measureFont(text, paint);
        // The left edge centres the measured bounds on the column. y puts the baseline one bounds
        // height below top, so top 100 with 40px-high bounds gives 140. The height is that of this
        // exact string, so strings with descenders get a lower baseline.
        val left = centerX(index) - rect.width() / 2;
        val y = top + rect.height();
        return PointF(left.toFloat(), y)
    }

    private fun centerX(index: Int): Float {
        // Index 2 with 174px columns gives 435.
        return (index + 0.5f) * widthEachDay;
    }

    private fun measureFont(text : String, paint: Paint): Rect {
        val rect = Rect();
        // getTextBounds returns the tight box of the drawn glyphs, not the font's full line
        // metrics.
        paint.getTextBounds(text, 0, text.length, rect);
        return rect;
    }

    private fun isPassed(index: Int): Boolean {
        // Only the first day counts as passed; every caller dims it to alpha 128.
        return index == 0;
    }

    /**
     * Receives the time field of the tapped day, or 0 when datas is null.
     */
    interface OnClickListener {
        fun onClick(time: Long);
    }
}
