/*
 * Draws a round countdown button: a translucent filled circle, a white ring whose visible arc
 * shrinks while a linear animation runs from 0 to 1, and a centered fixed label. startAnim drives
 * progress through a ValueAnimator whose update listener stores the value and invalidates, so each
 * frame onDraw paints background, arc and text in that order. When the animator ends, the single
 * callback registered through doOnEnd is invoked. Without an EXACTLY measure spec the view sizes
 * itself to defaultSize on that axis.
 */
package com.zallarel.weather.ad

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.assistant.getDp

class CircleProgress : View {
    /**
     * Fraction of the countdown elapsed, from 0 to 1, written only by the animator update listener
     * and read by drawProgress.
     */
    private var progress = 0f
    private var animator: ValueAnimator? = null
    /**
     * Only one end callback is kept; a later doOnEnd call replaces the earlier one.
     */
    private var doOnEnd: (() -> Unit)? = null
    private lateinit var bgPaint: Paint
    private lateinit var progressPaint: Paint
    private lateinit var textPaint: Paint
    /**
     * Side length getSize returns whenever the parent does not impose an EXACTLY spec.
     */
    private val defaultSize = getDp(34f)
    /**
     * Inset of the arc's bounding box from each view edge, so the stroked ring sits inside the
     * background circle.
     */
    private val progressPadding = getDp(2f)
    constructor(context: Context?) : super(context) {
        bgPaint = Paint().apply {
            color = ResourceProvider.getColor(getContext(), R.color.black_60)
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        progressPaint = Paint().apply {
            color = ResourceProvider.getColor(getContext(), R.color.white)
            strokeWidth = getDp(1.5f)
            isAntiAlias = true
            style = Paint.Style.STROKE
        }

        textPaint = Paint().apply {
            isAntiAlias = true
            color = ResourceProvider.getColor(getContext(), R.color.white)
            textSize = getDp(11f)
            textAlign = Paint.Align.CENTER
        }
    }
    /**
     * Overload used for XML inflation; it builds the same three paints as the single-argument
     * constructor, and the attributes go only to super.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        bgPaint = Paint().apply {
            color = ResourceProvider.getColor(getContext(), R.color.black_60)
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        progressPaint = Paint().apply {
            color = ResourceProvider.getColor(getContext(), R.color.white)
            strokeWidth = getDp(1.5f)
            isAntiAlias = true
            style = Paint.Style.STROKE
        }

        textPaint = Paint().apply {
            isAntiAlias = true
            color = ResourceProvider.getColor(getContext(), R.color.white)
            textSize = getDp(11f)
            textAlign = Paint.Align.CENTER
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = getSize(widthMeasureSpec)
        val height = getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /**
     * Only EXACTLY keeps the parent's size; AT_MOST and UNSPECIFIED both return defaultSize, even
     * when an AT_MOST limit is smaller, so a wrap_content side always measures to defaultSize.
     */
    fun getSize(measureSpec: Int): Int {
        val size = MeasureSpec.getSize(measureSpec)
        var result = size
        val mode = MeasureSpec.getMode(measureSpec)
        when (mode) {
            MeasureSpec.EXACTLY -> {
                result = size
            }
            MeasureSpec.AT_MOST -> {
                result = defaultSize.toInt()
            }
            MeasureSpec.UNSPECIFIED -> {
                result = defaultSize.toInt()
            }
        }
        return result
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawBg(canvas)
        drawProgress(canvas)
        drawText(canvas)
    }

    fun drawBg(canvas: Canvas?) {
        // The radius is half the width, so the circle fills the view exactly only when the view is
        // square.
        canvas?.drawCircle(width / 2f, height / 2f, width / 2f, bgPaint)
    }

    fun drawProgress(canvas: Canvas?) {
        // The sweep is negative, so the arc runs counter-clockwise from the top: progress 0.25
        // gives -270 degrees and leaves three quarters of the ring, while at 1 the sweep is 0 and
        // nothing is drawn.
        val rectF = RectF()
        rectF.left = progressPadding
        rectF.right = width - progressPadding
        rectF.top = progressPadding
        rectF.bottom = height - progressPadding

        // The remaining arc shrinks counter-clockwise from the top as progress goes from 0 to 1
        canvas?.drawArc(rectF, 270f, (1f - progress) * -360f, false, progressPaint)
    }

    fun drawText(canvas: Canvas?) {
        val rect = Rect()
        // Text bounds are measured so the baseline can be moved down by half the glyph height,
        // which centers the label vertically; the extra 3 px then lifts it slightly.
        textPaint.getTextBounds("跳过", 0, "跳过".length, rect)
        canvas?.drawText("跳过", width / 2f, height / 2f + rect.height() / 2 - 3, textPaint)
    }


    fun startAnim(durationTime: Long) {
        // A running animation is cancelled before the new one replaces it, so a repeated call
        // restarts the countdown from 0 instead of leaving two animators driving progress.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationTime
            interpolator = LinearInterpolator()
        }
        animator?.start()
        animator?.addUpdateListener { animator ->
                    progress = animator.animatedValue as Float
                    invalidate()
                }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                // The registered callback, if any, runs when the animator reports its end.
                doOnEnd?.invoke()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }

        })
    }

    fun doOnEnd(doOnEnd: (() -> Unit)) {
        this.doOnEnd = doOnEnd
    }
}
