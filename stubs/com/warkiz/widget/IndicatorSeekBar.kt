// Stand-in for the IndicatorSeekBar library (com.warkiz.widget.IndicatorSeekBar): a touchable track and thumb with a progress bubble above it, reporting to OnSeekChangeListener.
package com.warkiz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zallarel.weather.R
import kotlin.math.roundToInt

class IndicatorSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val density = resources.displayMetrics.density
    private val max: Float
    private var value: Float
    private var textFormat = PROGRESS
    private var listener: OnSeekChangeListener? = null
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 3 * density; strokeCap = Paint.Cap.ROUND }
    private val progressPaint = Paint(trackPaint)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private val thumbRadius = 8 * density
    private val bubble = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar)
        // Only the max, the progress and the two colours are read from the layout, so the range
        // always starts at 0 and the bubble always shows, unlike the library, whose isb_min and
        // isb_show_indicator attributes set the lower end and whether an indicator appears.
        max = a.getFloat(R.styleable.IndicatorSeekBar_isb_max, 100f)
        value = a.getFloat(R.styleable.IndicatorSeekBar_isb_progress, 0f)
        trackPaint.color = a.getColor(R.styleable.IndicatorSeekBar_isb_track_color, Color.LTGRAY)
        progressPaint.color = a.getColor(R.styleable.IndicatorSeekBar_isb_progress_color, 0xFF1E88E5.toInt())
        a.recycle()
    }

    val progress: Int
        get() = value.roundToInt()

    /** Moves the thumb and reports it through onSeeking. */
    fun setProgress(progress: Float) = moveTo(progress, false)

    /** [format] shows the progress where it says ${PROGRESS}. */
    fun setIndicatorTextFormat(format: String) {
        textFormat = format
        invalidate()
    }

    fun setOnSeekChangeListener(listener: OnSeekChangeListener) {
        this.listener = listener
    }

    private fun moveTo(progress: Float, fromUser: Boolean) {
        value = progress.coerceIn(0f, max)
        invalidate()
        listener?.onSeeking(SeekParams(this, this.progress, value, fromUser))
    }

    private fun bubbleHeight() = textPaint.textSize * 2

    private fun trackLeft() = paddingLeft + thumbRadius

    private fun trackRight() = width - paddingRight - thumbRadius

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (paddingTop + bubbleHeight() + 4 * density + thumbRadius * 2 + paddingBottom).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(wanted, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val trackY = height - paddingBottom - thumbRadius
        val thumbX = trackLeft() + (trackRight() - trackLeft()) * (value / max)
        canvas.drawLine(trackLeft(), trackY, trackRight(), trackY, trackPaint)
        canvas.drawLine(trackLeft(), trackY, thumbX, trackY, progressPaint)
        canvas.drawCircle(thumbX, trackY, thumbRadius, progressPaint)
        val text = textFormat.replace(PROGRESS, progress.toString())
        val halfWidth = textPaint.measureText(text) / 2 + 6 * density
        val top = paddingTop.toFloat()
        val centerX = thumbX.coerceIn(halfWidth, maxOf(halfWidth, width - halfWidth))
        bubble.set(centerX - halfWidth, top, centerX + halfWidth, top + bubbleHeight())
        canvas.drawRoundRect(bubble, 4 * density, 4 * density, progressPaint)
        canvas.drawText(text, centerX, bubble.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val touched = (event.x - trackLeft()) / (trackRight() - trackLeft()) * max
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                moveTo(touched, true)
            }
            MotionEvent.ACTION_MOVE -> moveTo(touched, true)
            MotionEvent.ACTION_UP -> {
                moveTo(touched, true)
                listener?.onStopTrackingTouch(this)
            }
            MotionEvent.ACTION_CANCEL -> listener?.onStopTrackingTouch(this)
        }
        return true
    }

    private companion object {
        const val PROGRESS = "\${PROGRESS}"
    }
}
