/*
 * Draws a horizontal timeline of cloud-image frames inside a parent ObservableHorizontalScrollView
 * and turns that parent's scroll position into the selected frame. setData sets the point spacing
 * and builds the baseline path. Each scroll callback then maps scrollX to a fraction of the path,
 * moves the cursor along it, picks the nearest point and reports changes to
 * CloudAtlasPlayListener. Playback is an ObjectAnimator that drives the parent's scrollX from the
 * current position to the end; at the end the overlay fades out, the index rewinds to 0 and a new
 * run starts while isPlaying stays true. The shared mAlpha value fades the cursor, cover image and
 * top time bubble in and out.
 */
package com.zallarel.weather.cloudAtlas

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.RectF
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.viewgroup.ObservableHorizontalScrollView
import com.zallarel.weather.R
import com.zallarel.weather.weather.utils.DateUtil

import java.util.ArrayList

/**
 * Must be the direct child of an ObservableHorizontalScrollView: onAttachedToWindow casts its
 * parent to that type, so any other parent throws ClassCastException there.
 */
class CloudAtlasPlayView(context: Context, attrs: AttributeSet?) : View(context, attrs),
    ObservableHorizontalScrollView.OnScrollListener {
    private val TAG: String = CloudAtlasPlayView::class.java.simpleName
    private var listener: CloudAtlasPlayListener? = null
    private var isInit: Boolean = false
    private var data: List<CloudAtlasModel> = ArrayList()

    private lateinit var mFullPath: Path
    private lateinit var linePaint: Paint
    private lateinit var tickPaint: Paint

    private lateinit var timePaint: Paint
    private lateinit var bigCirclePaint: Paint
    private lateinit var smallCirclePaint: Paint
    private var currentPoint: PointF = PointF(0F, 0F)
    private var mScrollView: ObservableHorizontalScrollView? = null
    private var animator: ObjectAnimator? = null
    /**
     * Fraction of maxScrollX currently scrolled, 0 at the left edge and 1 at the end; it is also
     * the fraction of the path length where the cursor sits.
     */
    private var progress: Float = 0F//当前进度
    private var maxScrollX: Float = 0F // 最大滚动距离
    private var parentWidth: Float = 0F
    /**
     * Last index reported through onSelected; only a change against it fires the callback and, for
     * user drags, a vibration.
     */
    private var lastCurrentIndex: Int = 0
    var isPlaying: Boolean = false
    private var isFromUser = false//是否手动拖动
    /**
     * Milliseconds of playback per data point; startAnim multiplies it by data.size to get the
     * full run time.
     */
    private var playInterval: Int = 350
    private var currentIndex: Int = 0

    private lateinit var topBubblePaint: Paint
    private var topBubble = 0
    private var topBubbleSpace = 0
    private var progressHeight = 0
    /**
     * Total view height is the 22dp time bubble, the 8dp gap and the 56dp progress band stacked
     * top to bottom; the baseline sits at the middle of the progress band.
     */
    private var mHeight = 0
    private var itemWidth = 0
    private var paddingHorizontal = 0
    /**
     * Shared opacity for the cursor, cover bitmap, bubble and bubble text. It starts at 0, so
     * these stay invisible until a playback run fades them in, and only the fade animators change
     * it.
     */
    private var mAlpha: Float = 0F
    private lateinit var iconPaint: Paint
    private lateinit var whiteTimePaint: Paint

    private lateinit var coverBitmap: Bitmap

    init {
        topBubble = DensityUtil.dip2px(context, 22f)
        topBubbleSpace = DensityUtil.dip2px(context, 8f)
        progressHeight = DensityUtil.dip2px(context, 56f)
        mHeight = progressHeight + topBubble + topBubbleSpace
        itemWidth = DensityUtil.dip2px(context, 28f)
        paddingHorizontal = DensityUtil.dip2px(context, 15f)
        linePaint = Paint().apply {
            strokeWidth = DensityUtil.dip2px(context, 3F).toFloat()
            color =
                ResourceProvider.getColor(context, R.color.color_87A1C4)
            isAntiAlias = true
            //设置画笔为空心
            strokeCap = Paint.Cap.ROUND
            style =
                Paint.Style.STROKE
        }

        tickPaint = Paint().apply {
            strokeWidth = DensityUtil.dip2px(context, 1F).toFloat()
            color =
                ResourceProvider.getColor(context, R.color.color_87A1C4)
            isAntiAlias = true
            style =
                Paint.Style.STROKE
        }

        timePaint = Paint().apply {
            isAntiAlias = true
            color =
                ResourceProvider.getColor(context, R.color.color_87A1C4)
            textSize = DensityUtil.sp2px(context, 10F).toFloat()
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

        topBubblePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ResourceProvider.getColor(context, R.color.color_2B2B2D_70)
        }

        iconPaint = Paint().apply {
            isAntiAlias = true
        }

        whiteTimePaint = Paint().apply {
            isAntiAlias = true
            color = ResourceProvider.getColor(context, R.color.white)
            textSize = DensityUtil.sp2px(context, 10F).toFloat()
            textAlign = Paint.Align.CENTER
        }

        val coverHeight = DensityUtil.dip2px(context, 58F)
        val coverWidth = DensityUtil.dip2px(context, 80F)
        val sourceBitmap: Bitmap =
            BitmapFactory.decodeResource(context.resources, R.mipmap.ic_typhoon_cover)
        // Scaled once to 80x58dp; drawCursor places it with its right edge on the cursor, just
        // below the top bubble.
        coverBitmap = Bitmap.createScaledBitmap(sourceBitmap, coverWidth, coverHeight, true)

    }

    fun setListener(listener: CloudAtlasPlayListener) {
        this.listener = listener
    }


    /**
     * Null or empty input clears isInit and returns with the previous list still in place, so
     * onDraw draws nothing until non-empty data arrives.
     */
    fun setData(data: List<CloudAtlasModel>?) {
        isInit = false
        if (data == null || data.isEmpty()) {
            return
        }
        this.data = data
        initData()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mScrollView = parent as ObservableHorizontalScrollView
        mScrollView!!.setSmoothScrollingEnabled(true)
        mScrollView!!.setOnScrollListener(this)

        mScrollView?.setVelocityScale(0.5f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is the path length plus padding on both sides: 10 points, itemWidth 56 and padding
        // 15 give 9*56+30 = 534. maxScrollX is that width minus the scroll view's width, which is
        // the distance the parent can scroll; calculateProgress divides by it.
        val mWidth = (data.size - 1) * itemWidth + paddingHorizontal * 2
        setMeasuredDimension(mWidth, mHeight)

        parentWidth = if (mScrollView != null) mScrollView!!.measuredWidth.toFloat() else 0F

        maxScrollX = mWidth.toFloat() - parentWidth //最大滚动宽度
    }

    private fun initData() {
        // Spacing is reset to 28dp and, for fewer than 20 points, multiplied by the integer
        // quotient 20/size. For example, 7 points give 20/7 = 2, so 56dp, while 15 points give 1
        // and keep 28dp. The path is rebuilt afterwards because it depends on itemWidth.
        itemWidth = DensityUtil.dip2px(context, 28F)


        //数据不足20条时，按倍数放大间距
        if (data.size < 20) {
            val multiple = 20 / data.size
            itemWidth *= multiple
        }
        this.initFullPath()
        isInit = true
        requestLayout()
    }


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Nothing is drawn before setData has built mFullPath, because that lateinit path is not
        // yet initialised.
        if (!isInit) {
            return
        }
        drawFullPath(canvas)
        drawTickLine(canvas)
        drawTime(canvas)
        drawDate(canvas)
        // Cursor and bubble are drawn last so they sit on top of the line, ticks and labels.
        drawCursor(canvas)
        drawTopTime(canvas)
    }

    /**
     * Builds a straight horizontal path through every point at the middle height of the progress
     * band, from x = padding to padding + (size-1)*itemWidth. Its length is what calculateProgress
     * and findNearestPoint measure against, and the cursor is reset to the first point.
     */
    private fun initFullPath() {
        mFullPath = Path()
        val dy: Float = mHeight - progressHeight / 2.0f
        currentPoint = PointF(paddingHorizontal.toFloat(), dy)
        mFullPath.moveTo(paddingHorizontal.toFloat(), dy)
        val size: Int = data.size
        for (i in 0 until size) {
            mFullPath.lineTo(paddingHorizontal + itemWidth * i.toFloat(), dy)
        }
    }

    private fun drawFullPath(canvas: Canvas?) {
        canvas?.drawPath(mFullPath, linePaint)
    }

    private fun drawTickLine(canvas: Canvas?) {
        val tickValue = mHeight - progressHeight / 2.0f //y坐标
        val startY: Float = tickValue - DensityUtil.dip2px(context, 1.5f)
        val stopX = data.size - 1
        for (i in 0..stopX) {
            // Ticks go only on interior points; the first and last points get none.
            if (i > 0 && i < data.size - 1) {
                val startX: Float = itemWidth * i.toFloat() + paddingHorizontal
                // Each tick runs from 1.5dp above the baseline up a further 4dp.
                val stopY: Float = tickValue - DensityUtil.dip2px(context, 1.5f) - DensityUtil.dip2px(context, 4.0f)
                canvas?.drawLine(startX, startY, startX, stopY, tickPaint)
            }
        }
    }

    /**
     * Labels every second point with its hour of day followed by 时, 5dp above the bottom edge; an
     * empty timestamp shows N/A.
     */
    private fun drawTime(canvas: Canvas?) {
        val stopX = data.size - 1
        for (i in 0..stopX step 2) {
            val cloudAtlasModel = data[i]
            val startX: Float = itemWidth * i.toFloat() + paddingHorizontal
            val measureY: Float = mHeight.toFloat() - DensityUtil.dip2px(context, 5f)

            val timeStr = if (!TextUtils.isEmpty(cloudAtlasModel.ts)) {
                DateUtil.hourOfDay(cloudAtlasModel.ts.toLong())
            } else
                "N/A"
            canvas?.drawText("${timeStr}时", startX, measureY, timePaint)
        }
    }

    /**
     * Writes a MM/dd label only at the first point of each new date by comparing it with the
     * previous label, so a run of same-day points shows one date and consecutive empty timestamps
     * share one N/A.
     */
    private fun drawDate(canvas: Canvas?) {
        var currentDate = ""
        val size: Int = data.size + 0
        for (i in 0 until size) {
            val cloudAtlasModel = data[i]
            val timeStr = if (!TextUtils.isEmpty(cloudAtlasModel.ts)) {
                DateUtil.stampToDate("MM/dd", cloudAtlasModel.ts.toLong())
            } else
                "N/A"
            if (currentDate != timeStr) {
                currentDate = timeStr
                val startX: Float = itemWidth * i.toFloat() + paddingHorizontal
                val measureY: Float =
                    mHeight - progressHeight / 2.0f - DensityUtil.dip2px(context, 10f)
                canvas?.drawText(timeStr, startX, measureY, timePaint)
            }
        }
    }

    private fun drawCursor(canvas: Canvas?) {
        val cursorPoint = currentPoint
        // Paint alpha follows mAlpha, e.g. 0.5 gives 127.
        iconPaint.alpha = (255 * mAlpha).toInt()
        bigCirclePaint.alpha = (255 * mAlpha).toInt()
        smallCirclePaint.alpha = (255 * mAlpha).toInt()
        val width = DensityUtil.dip2px(context, 8f).toFloat()
        val haroRadius = DensityUtil.dip2px(context, 3f).toFloat()
        canvas?.drawBitmap(
            coverBitmap,
            currentPoint.x - coverBitmap.width,
            topBubble + topBubbleSpace.toFloat(),
            iconPaint
        )
        canvas?.drawCircle(
            cursorPoint.x,
            cursorPoint.y,
            width,
            bigCirclePaint
        ) // 绘制圆
        canvas?.drawCircle(cursorPoint.x, cursorPoint.y, haroRadius, smallCirclePaint)
    }


    private fun drawTopTime(canvas: Canvas?) {
        if (data.isEmpty()) {
            return
        }
        if (currentIndex >= data.size) {
            return
        }
        val topBubbleRect = RectF()
        topBubbleRect.top = 0F
        topBubbleRect.bottom = topBubble.toFloat()
        // Keeps the bubble inside the visible part of the scroll view. max equals the current
        // scrollX, the viewport's left edge in view coordinates, and min is the distance from the
        // viewport's right edge to the view's right edge. A 71dp bubble that fits on both sides is
        // centred on the cursor; if it would cross the left edge it is pinned there, otherwise it
        // is pinned to the right edge.
        val max = progress * maxScrollX
        val min = (1F - progress) * maxScrollX
        //左右边
        val topBubbleWidth = DensityUtil.dip2px(context, 71F)
        val left = currentPoint.x - max - topBubbleWidth / 2
        val right = measuredWidth - currentPoint.x - min - topBubbleWidth / 2
        topBubbleRect.left = if (left >= 0 && right >= 0) {
            currentPoint.x - topBubbleWidth / 2
        } else if (left < 0) {
            max
        } else {
            measuredWidth - min - topBubbleWidth
        }
        topBubbleRect.right = topBubbleRect.left + topBubbleWidth
        val cornerRadius = DensityUtil.dip2px(context, 45F).toFloat()//圆角半径
        topBubblePaint.alpha = (255 * mAlpha).toInt()

        canvas?.drawRoundRect(
            topBubbleRect,
            cornerRadius,
            cornerRadius,
            topBubblePaint
        )

        // currentIndex was range-checked above, so this lookup is in bounds.
        val cloudAtlasModel = data[currentIndex]

        val timeStr = if (!TextUtils.isEmpty(cloudAtlasModel.ts)) {
            DateUtil.stampToDate("MM/dd HH:mm", cloudAtlasModel.ts.toLong())
        } else
            "N/A"

        whiteTimePaint.alpha = (255 * mAlpha).toInt()

        canvas?.drawText(
            timeStr,
            topBubbleRect.centerX(),
            topBubbleRect.centerY() + DensityUtil.dip2px(context, 3f),
            whiteTimePaint
        )
    }

    /**
     * 进度
     */
    private fun calculateProgress(scrollX: Float) {
        // With maxScrollX 500 and scrollX 250, progress is 0.5 and the cursor lands halfway along
        // the path. Because the view is as wide as the path plus padding, the cursor crosses the
        // whole path as the parent scrolls from 0 to its limit.
        progress = scrollX / maxScrollX

        val pathMeasure = PathMeasure(mFullPath, false)
        val pos = floatArrayOf(0.0f, 0.0f)

        pathMeasure.getPosTan(pathMeasure.length * progress, pos, null)

        currentPoint = PointF(pos[0], pos[1])

        invalidate()

    }

    /**
     * Scans left to right for the first point at or right of the cursor, comparing truncated x
     * values. That point is picked unless it is at least half a spacing away, in which case the
     * previous point wins: with spacing 56, a cursor 20 before point 3 selects 3, while 30 before
     * selects 2. With needCorrection it smooth-scrolls to maxScrollX times the point's share of
     * the path length, the scrollX at which calculateProgress puts the cursor exactly on that
     * point.
     */
    private fun findNearestPoint(needCorrection: Boolean = false) {
        val pathMeasure = PathMeasure(mFullPath, false)
        val stopX = data.size - 1
        for (i in 0..stopX) {
            val xValue: Float = paddingHorizontal + itemWidth * i.toFloat()
            if (xValue.toInt() >= currentPoint.x.toInt()) {
                var positionValue = 0f
                if ((xValue - currentPoint.x).toInt() >= itemWidth / 2) {
                    positionValue = (itemWidth * (i - 1)).toFloat() / pathMeasure.length
                    currentIndex = i - 1
                } else {
                    positionValue = (itemWidth * i).toFloat() / pathMeasure.length
                    currentIndex = i

                }
                if (needCorrection) {
                    mScrollView?.smoothScrollTo((maxScrollX * positionValue).toInt(), 0)
                }
                // The listener and vibration fire only when the index changes, and vibration only
                // after a user drag.
                if (lastCurrentIndex != currentIndex) {
                    lastCurrentIndex = currentIndex
                    listener?.onSelected(currentIndex, data[currentIndex])
                    if (isFromUser) {
                        vibrate()
                    }
                }
                return
            }
        }
    }

    override fun onScrollStateChanged(view: ObservableHorizontalScrollView?, scrollState: Int) {
        // 0 表示滚动已停止
        if (scrollState == 0) {
            // Snapping happens only for user-driven scrolls, so scrolls produced by playback are
            // not corrected.
            if (isFromUser) {
                //用户操作，且处于idle状态，纠正到最应该的地方
                findNearestPoint(true)
            }
        }

    }

    override fun onScroll(
        view: ObservableHorizontalScrollView?,
        isTouchScroll: Boolean,
        l: Int,
        t: Int,
        oldl: Int,
        oldt: Int
    ) {
        // The cursor moves first so findNearestPoint below works from the new position. A touch
        // scroll stops playback, and since cancelAnim has already cleared isPlaying, the listener
        // is told playback stopped.
        calculateProgress(l.toFloat())
        if (isTouchScroll) {
            isFromUser = true
            cancelAnim()

            listener?.onPlayState(isPlaying)
        }
        findNearestPoint()
    }

    /**
     * Fires a 5ms one-shot pulse on Android O and later and does nothing on older versions. From
     * Android S the default vibrator comes from VibratorManager.
     */
    fun vibrate() {
        var vibrator: Vibrator? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                ContextCompat.getSystemService(context, VibratorManager::class.java)
            vibrator = vibratorManager?.defaultVibrator
        } else {
            vibrator = ContextCompat.getSystemService(context, Vibrator::class.java)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect =
                VibrationEffect.createOneShot(5, VibrationEffect.DEFAULT_AMPLITUDE)
            if (vibrator != null) {
                vibrator.vibrate(vibrationEffect)
            }
        }
    }

    fun getCurrentData(): CloudAtlasModel? {
        if (currentIndex >= data.size) {
            return null
        }
        return data[currentIndex]
    }

    private fun startAnim() {
        cancelAnim()

        // Animates the parent's scrollX linearly from the current position to the end, with a
        // duration that scales with the distance left. For example, 10 points at 350ms and
        // progress 0.4 give 10*350*0.6 = 2100ms; a run from index 0 also waits 300ms first.
        animator = ObjectAnimator.ofInt(
            mScrollView!!, "scrollX", (maxScrollX * progress).toInt(),
            maxScrollX.toInt()
        )

        animator!!.interpolator = LinearInterpolator()//匀速

        animator!!.duration = (data.size * playInterval * (1F - progress)).toLong()//播放时长


        if (currentIndex == 0) {//从头开始播放时延时一点
            animator!!.startDelay = 300
        }
        // Without a start delay, start() reports onAnimationStart before it returns, so the fade-in
        // listener is added first.
        animator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Each run fades the overlay in from 0 to 1 over 300ms, redrawing and forwarding
                // every value.
                val alphaAnimator: ValueAnimator = ValueAnimator.ofFloat(0F, 1F)
                alphaAnimator.duration = 300
                alphaAnimator.start()
                alphaAnimator.addUpdateListener { animation ->
                    mAlpha = animation.animatedValue as Float
                    invalidate()
                    listener?.onAlphaValue(mAlpha)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animator!!.start()
        // isPlaying is set here because cancelAnim at the top cleared it. isFromUser is cleared so
        // playback scrolls neither vibrate nor trigger snapping.
        isPlaying = true
        isFromUser = false

        animator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Animator.cancel also delivers onAnimationEnd, but cancelAnim clears isPlaying first,
            // so replayAnim then does nothing.
            override fun onAnimationEnd(animation: Animator) {
                replayAnim()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    //重播
    private fun replayAnim() {
        // While still playing, fades the overlay out over 300ms, then rewinds progress and both
        // indices to 0 and reports item 0. It starts a new run if play was not paused meanwhile;
        // otherwise it marks the state as user-driven.
        if (isPlaying) {
            val alphaAnimator: ValueAnimator = ValueAnimator.ofFloat(1F, 0F)
            alphaAnimator.duration = 300
            alphaAnimator.start()
            alphaAnimator.addUpdateListener { animation ->
                mAlpha = animation.animatedValue as Float
                invalidate()
                listener?.onAlphaValue(mAlpha)
            }
            alphaAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    progress = 0F
                    currentIndex = 0
                    lastCurrentIndex = 0
                    if (data.isNotEmpty()) {
                        listener?.onSelected(currentIndex, data[currentIndex])
                    }
                    if (isPlaying) {
                        startAnim()
                    } else {
                        isFromUser = true
                    }

                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }

    }

    fun restAnim() {
        // Stops playback and returns the parent to the left edge; mAlpha is left unchanged.
        cancelAnim()
        mScrollView?.scrollTo(0, 0)
    }

    private fun cancelAnim() {
        isPlaying = false
        animator?.pause()
        animator?.cancel()
        // Clearing the field makes playAnim start a fresh run instead of resuming.
        animator = null
    }


    //播放状态切换
     fun togglePlay(isForcePlaying: Boolean = false) {
        // isForcePlaying always ends in the playing state; otherwise the state flips. Pausing
        // keeps the animator, so a later toggle resumes from the same point.
        if (isForcePlaying) {
            isPlaying = true
        } else {
            isPlaying = !isPlaying
        }
        if (isPlaying) {
            playAnim()
        } else {
            animator?.pause()
        }
        listener?.onPlayState(isPlaying)

    }

    //播放
    private fun playAnim() {
        // A paused animator still counts as started, so it is resumed; a missing or finished one
        // is rebuilt from the current progress.
        if (animator != null && animator!!.isStarted) {
            animator?.resume()
        } else {
            startAnim()
        }

    }

    /**
     * True after a touch scroll, or when a replay ends with playback stopped; startAnim clears it.
     */
    fun isFromUserAction(): Boolean {
        return isFromUser
    }
/**
 * onSelected fires when the selected point changes or playback rewinds to 0. onPlayState fires
 * after toggles and touch scrolls, and onAlphaValue fires on every fade step.
 */
interface CloudAtlasPlayListener {
    fun onSelected(index: Int, item: CloudAtlasModel)
    fun onPlayState(isPlaying: Boolean)
    fun onAlphaValue(value: Float)
}

}
