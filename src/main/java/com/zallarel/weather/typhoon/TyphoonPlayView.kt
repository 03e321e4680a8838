/*
 * Draws a horizontal typhoon timeline inside an ObservableHorizontalScrollView and moves a cursor
 * along it as the parent scrolls. setData splits items into history and forecast lists, and
 * initData builds straight paths at mid-height with one point per item spaced itemWidth apart,
 * then requests layout so onMeasure can size the view and derive maxScrollX from the parent's
 * width. The first onDraw after new data starts an animator that scrolls the parent from 0 to
 * maxScrollX, and each scroll event maps scrollX onto the full path to place the cursor. After a
 * user drag settles, the cursor snaps to the nearest item and the listener receives that item;
 * playback start, end and cancel are reported as play state changes.
 */
package com.zallarel.weather.typhoon

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.viewgroup.ObservableHorizontalScrollView
import com.zallarel.weather.R
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger

import java.util.ArrayList


class TyphoonPlayView(context: Context, attributeSet: AttributeSet?)
    : View(context, attributeSet), ObservableHorizontalScrollView.OnScrollListener {

    private val TAG = TyphoonPlayView::class.java.simpleName
    private var data: ArrayList<TyphoonItemModel> = ArrayList()
    private var historyData: ArrayList<TyphoonItemModel> = ArrayList()
    private var forecastData: ArrayList<TyphoonItemModel> = ArrayList()
    /**
     * Cursor centre in view coordinates; initFullPath resets it to the start of the line and
     * calculateProgress moves it.
     */
    private var currentPoint = PointF(0f, 0f)
    private var mHeight = 0
    /**
     * Pixel distance between neighbouring items; initData widens it for short lists.
     */
    private var itemWidth = 0
    private var paddingHorizontal = 0
    /**
     * Fraction of the full path covered by the cursor, scrollX divided by maxScrollX.
     */
    private var progress = 0F
    /**
     * Scroll range of the parent, view width minus parent width; set in onMeasure and used as the
     * animation target.
     */
    private var maxScrollX = 0F
    private var parentWidth = 0F
    private lateinit var historyPaint: Paint
    private lateinit var forecastPaint: Paint
    private lateinit var tickPaint: Paint
    private lateinit var timePaint: Paint
    private lateinit var bigCirclePaint: Paint
    private lateinit var smallCirclePaint: Paint
    private lateinit var iconPaint: Paint
    private lateinit var coverBitmap: Bitmap
    private lateinit var mHistoryPath: Path
    private lateinit var mForecastPath: Path
    private lateinit var mFullPath: Path
    private var listener: TyphoonPlayListener? = null
    /**
     * Marks a user drag so that the next idle scroll state snaps to the nearest item.
     */
    private var isAutoScroll = false
    private var isPlaying = false
    /**
     * onDraw draws nothing until initData has built the paths.
     */
    private var isInit = false
    /**
     * Makes the first onDraw after setData start playback.
     */
    private var needAnim = false
    /**
     * Index in data of the item last reported through onSelected.
     */
    private var currentIndex = 0
    private var animator: ObjectAnimator? = null

    init {
        // The view height is fixed at 58dp and the track sits at half of it.
        mHeight = DensityUtil.dip2px(context, 58f)
        itemWidth = DensityUtil.dip2px(context, 28f)
        paddingHorizontal = DensityUtil.dip2px(context, 15f)
        historyPaint = Paint().apply {
            strokeWidth = DensityUtil.dip2px(context, 3f).toFloat()
            color = ResourceProvider.getColor(context, R.color.color_87A1C4)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        // 25px dashes with 15px gaps mark the forecast part of the track.
        val dashedPathEffect = DashPathEffect(floatArrayOf(25f, 15f), 0f)
        forecastPaint = Paint().apply {
            strokeWidth = DensityUtil.dip2px(context, 3f).toFloat()
            color = ResourceProvider.getColor(context, R.color.color_87A1C4)
            isAntiAlias = true
            pathEffect = dashedPathEffect
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        tickPaint = Paint().apply {
            strokeWidth = DensityUtil.dip2px(context, 1f).toFloat()
            color = ResourceProvider.getColor(context, R.color.color_87A1C4)
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
        timePaint = Paint().apply {
            isAntiAlias = true
            color = ResourceProvider.getColor(context, R.color.color_87A1C4)
            textSize = DensityUtil.sp2px(context, 9f).toFloat()
            textAlign = Paint.Align.CENTER
        }
        bigCirclePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ResourceProvider.getColor(context, R.color.color_51CFA5)
        }
        smallCirclePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ResourceProvider.getColor(context, R.color.white)
        }
        iconPaint = Paint().apply {
            isAntiAlias = true
        }
        //将cover缩放到合适的大小
        val coverHeight = DensityUtil.dip2px(context, 58F)
        val coverWidth = DensityUtil.dip2px(context, 80F)
        val cover =
            BitmapFactory.decodeResource(context.resources, R.mipmap.ic_typhoon_cover)
        // Scaled to 80 by 58dp so the cover spans the full view height.
        coverBitmap = Bitmap.createScaledBitmap(cover, coverWidth, coverHeight, true)
    }

    fun setListener(listener: TyphoonPlayListener) {
        this.listener = listener
    }


    fun setData(data: ArrayList<TyphoonItemModel>?) {
        // Cleared first, so a null or empty list leaves the view blank instead of redrawing the
        // previous paths.
        isInit = false
        if (data == null || data.isEmpty()) {
            return
        }
        this.data = data
        // Both split lists are cleared because initData only appends to them.
        historyData.clear()
        forecastData.clear()
        needAnim = true
        initData()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The cast throws unless the direct parent is an ObservableHorizontalScrollView; the view
        // then registers itself for its scroll callbacks.
        val scrollView = parent as ObservableHorizontalScrollView
        scrollView.setSmoothScrollingEnabled(true)
        scrollView.setOnScrollListener(this)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width covers n-1 gaps plus padding on both sides, ignoring the measure specs; 10 items
        // at 56dp with 15dp padding give 9*56 + 30 = 534dp, and in a 360dp parent maxScrollX
        // becomes 174dp.
        val originalWidth = (itemWidth * (data.size - 1)) + (paddingHorizontal * 2)
        setMeasuredDimension(originalWidth, mHeight)
        val scrollView = (parent as ObservableHorizontalScrollView)
        parentWidth = scrollView.measuredWidth.toFloat()
        maxScrollX = originalWidth - parentWidth
    }


    fun initData() {
        data.forEach {
            if (it.isForecast) {
                forecastData.add(it)
            } else {
                historyData.add(it)
            }
        }
        // Reset before scaling so repeated calls do not compound the factor; lists under 20 items
        // are widened by the integer quotient, so 7 items give 20/7 = 2 and double the spacing,
        // while 15 items give 1 and keep it.
        itemWidth = DensityUtil.dip2px(context, 28f)
        if (data.size < 20) {
            val scale = 20 / data.size
            itemWidth *= scale
        }
        // Paths are built only after itemWidth is final because every point's x depends on it.
        initFullPath()
        preInitHistory()
        preInitForecast()
        isInit = true
        requestLayout()
    }

    // 开始播放渲染完毕后使用属性动画控制滑动播放
    fun startAnim() {
        // Cancelling a running animator fires its onAnimationCancel, so a stop is reported before
        // the new run starts.
        if (animator != null) {
            animator?.cancel()
            animator = null
        }
        val scrollView = parent as ObservableHorizontalScrollView
        // ofInt with one value animates from the current scrollX, so resetting to 0 makes each run
        // cover the whole track.
        scrollView.scrollTo(0, 0)
        animator = ObjectAnimator.ofInt(scrollView, "scrollX", maxScrollX.toInt()).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    isPlaying = true
                    listener?.onPlayStateChange(isPlaying)
                }

                override fun onAnimationEnd(animation: Animator?) {
                    isPlaying = false
                    listener?.onPlayStateChange(isPlaying)
                }

                override fun onAnimationCancel(animation: Animator?) {
                    isPlaying = false
                    listener?.onPlayStateChange(isPlaying)
                }

                override fun onAnimationRepeat(animation: Animator?) {

                }
            })
            // After a 200ms delay the scroll moves at constant speed for 200ms per item, so 10
            // items take 2 seconds; each animated scrollX change reaches onScroll and moves the
            // cursor.
            startDelay = 200
            interpolator = LinearInterpolator()
            duration = data.size * 200L
            start()
        }

    }

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (!isInit) {
            return
        }
        // The cursor is drawn last so the cover and circles sit above the track, ticks and labels.
        drawHistory(canvas)
        drawForecast(canvas)
        drawTickLine(canvas)
        drawTime(canvas)
        drawDate(canvas)
        drawCursor(canvas)
        // Playback starts here rather than in setData so it runs after the layout requested by
        // initData has set maxScrollX.
        if (needAnim) {
            needAnim = false
            startAnim()
        }
    }


    fun initFullPath() {
        mFullPath = Path()
        // Item i sits at paddingHorizontal + itemWidth*i on the mid-height line.
        val height = mHeight / 2f
        currentPoint = PointF(paddingHorizontal.toFloat(), height)
        // Index 0 repeats the starting point, so the path length is itemWidth*(n-1) and a progress
        // fraction maps linearly to x.
        mFullPath.moveTo(paddingHorizontal.toFloat(), height)
        for (index in 0 until data.size) {
            mFullPath.lineTo(paddingHorizontal + (itemWidth * index).toFloat(), height)
        }
    }

    fun preInitHistory() {
        mHistoryPath = Path()
        val height = mHeight / 2f
        mHistoryPath.moveTo(paddingHorizontal.toFloat(), height)
        for (index in 0 until historyData.size) {
            mHistoryPath.lineTo(paddingHorizontal + (itemWidth * index).toFloat(), height)
        }
    }

    fun drawHistory(canvas: Canvas?) {
        canvas?.drawPath(mHistoryPath, historyPaint)
    }

    fun preInitForecast() {
        mForecastPath = Path()
        val height = mHeight / 2f
        // The dashed part starts at the last history point and forecast item i lands at startX +
        // itemWidth*(i+1); with 5 history and 3 forecast items it runs from slot 4 to slot 7,
        // which matches the item positions in data only when every history item precedes every
        // forecast item.
        val startX = ((historyData.size - 1) * itemWidth) + paddingHorizontal.toFloat()
        mForecastPath.moveTo(startX, height)
        for (index in 0 until forecastData.size) {
            mForecastPath.lineTo(startX + (itemWidth * (index + 1)).toFloat(), height)
        }
    }

    fun drawForecast(canvas: Canvas?) {
        canvas?.drawPath(mForecastPath, forecastPaint)
    }

    fun drawTickLine(canvas: Canvas?) {
        // Ticks rise 4dp from 1.5dp above the track and are skipped at the first and last item.
        val startY = (mHeight / 2f) - DensityUtil.dip2px(context, 1.5f)
        for (index in 0 until data.size) {
            if (index > 0 && index < data.size - 1) {
                val startX = paddingHorizontal + (itemWidth * index).toFloat()
                val stopY = startY - DensityUtil.dip2px(context, 4f)
                canvas?.drawLine(startX, startY, startX, stopY, tickPaint)
            }

        }
    }

    /**
     * Labels every item with its hour plus the 时 suffix, centred on the item's x with its baseline
     * at 47dp; eventTime is parsed as a long timestamp and an empty one shows N/A.
     */
    fun drawTime(canvas: Canvas?) {
        for (index in 0 until data.size) {
            val model = data[index]
            val x = paddingHorizontal + (itemWidth * index).toFloat()
            val y = DensityUtil.dip2px(context, 47f).toFloat()
            val time =
                if (!TextUtils.isEmpty(model.eventTime)) DateUtil.hourOfDay(model.eventTime!!.toLong()) else "N/A"
            canvas?.drawText("$time" + "时", x, y, timePaint)
        }
    }

    /**
     * Writes a MM/dd label at 15dp only where the date differs from the previous item's, so each
     * day is labelled once at its first point and a run of items without eventTime shares one N/A
     * label.
     */
    fun drawDate(canvas: Canvas?) {
        var lastDate = ""
        for (index in 0 until data.size) {
            val model = data[index]
            val currentDate = if (!TextUtils.isEmpty(model.eventTime)) {
                DateUtil.stampToDate("MM/dd", model.eventTime!!.toLong())
            } else {
                "N/A"
            }
            if (lastDate != currentDate) {
                lastDate = currentDate
                val x = paddingHorizontal + (itemWidth * index).toFloat()
                val y = DensityUtil.dip2px(context, 15f).toFloat()
                canvas?.drawText(currentDate, x, y, timePaint)
            }
        }
    }

    fun drawCursor(canvas: Canvas?) {
        val currentPoint = currentPoint
        val bigCircleRadius = DensityUtil.dip2px(context, 8f).toFloat()
        val smallCircleRadius = DensityUtil.dip2px(context, 3f).toFloat()
        // The bitmap's right edge meets the cursor x and its top is at 0, so the cover trails to
        // the left of the cursor.
        canvas?.drawBitmap(coverBitmap, currentPoint.x - coverBitmap.width, 0F, iconPaint)
        // A smaller white dot is drawn over a larger filled disc, both centred on the cursor
        // point.
        canvas?.drawCircle(
            currentPoint.x,
            currentPoint.y,
            bigCircleRadius,
            bigCirclePaint
        )
        canvas?.drawCircle(
            currentPoint.x,
            currentPoint.y,
            smallCircleRadius,
            smallCirclePaint
        )
    }

    fun calculateProgress(scrollX: Float) {
        // scrollX 87 of a maxScrollX of 174 gives 0.5 and places the cursor halfway along the full
        // path, still at mid-height.
        progress = scrollX / maxScrollX
        val pathMeasure = PathMeasure(mFullPath, false)
        val pos = FloatArray(2)
        Logger.e(TAG, "width:" + width + " length:" + pathMeasure.length)
        pathMeasure.getPosTan(pathMeasure.length * progress, pos, null)
        val posX = pos[0]
        val posY = pos[1]
        currentPoint = PointF(posX, posY)
        Logger.e(TAG, "scrollX:" + scrollX)
        Logger.e(TAG, "currentPointX:" + currentPoint.x)
        // Redraws so drawCursor uses the new point.
        invalidate()
    }

    /**
     * 获取距离 currentPoint 最近的时间数据，找出对应的 TyphoonModel 数据回调
     */
    fun findNearestPoint() {
        // Finds the first item at or right of the cursor, then keeps it or steps back one if that
        // is closer; with padding 15, itemWidth 56 and the cursor at 100, item 2 at 127 is 27
        // away, under half of 56, so index 2 is chosen, while a cursor at 98 is 29 away and
        // selects index 1.
        val scrollView = parent as ObservableHorizontalScrollView
        val pathMeasure = PathMeasure(mFullPath, false)
        for (index in 0 until data.size) {
            val x = paddingHorizontal + (itemWidth * index).toFloat()
            if (x.toInt() >= currentPoint.x.toInt()) {
                val progress: Float
                if ((x - currentPoint.x).toInt() >= itemWidth / 2) {
                    // The chosen item's offset as a fraction of the path length is turned back
                    // into a scroll position, so the cursor lands exactly on the item.
                    progress = (itemWidth * (index - 1)) / pathMeasure.length
                    currentIndex = index - 1
                } else {
                    progress = (itemWidth * index) / pathMeasure.length
                    currentIndex = index
                }
                // onScrollStateChanged resets this flag right after the call returns, so the end
                // of the snap scroll does not snap again.
                isAutoScroll = true
                scrollView.smoothScrollTo((maxScrollX * progress).toInt(), 0)
                listener?.onSelected(currentIndex, data[currentIndex])
                break
            }
        }
    }

    override fun onScrollStateChanged(scrollView: ObservableHorizontalScrollView?, scrollState: Int) {
        // 0: scrolling has stopped
        when (scrollState) {
            ObservableHorizontalScrollView.SCROLL_STATE_IDLE -> {
                // Scrolls during playback never set the flag, because onScroll checks isPlaying.
                if (isAutoScroll) {
                    findNearestPoint()
                    // Reset after findNearestPoint, which sets the flag itself, so it ends false.
                    isAutoScroll = false
                }
            }
        }
    }

    override fun onScroll(
        scrollView: ObservableHorizontalScrollView?,
        isTouchScrolling: Boolean,
        scrollX: Int,
        scrollY: Int,
        oldX: Int,
        oldY: Int
    ) {
        // A touch scroll during playback is not marked for snapping.
        if (isTouchScrolling && !isPlaying) {
            isAutoScroll = true
        }
        // Every scroll, touch or animated, moves the cursor.
        calculateProgress(scrollX.toFloat())
    }

    /**
     * onSelected receives the index into data and its item after a snap; onPlayStateChange reports
     * the animator starting, ending or being cancelled.
     */
    interface TyphoonPlayListener {
        fun onSelected(index: Int, item: TyphoonItemModel)
        fun onPlayStateChange(isPlaying: Boolean)
    }
}
