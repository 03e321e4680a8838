/*
 * Draws a fixed-size circular badge with a centred line of text, which it reads from the
 * center_text attribute when inflated. setEnable chooses between two looks. Enabled paints a solid
 * disc with a thin white ring and white text. Disabled paints nested rings around a white centre
 * with coloured text. onDraw uses textPaint, textBounds and getBaseline to place the text, and
 * onTouchEvent fades the view while it is pressed if it has a click listener.
 */
package com.zallarel.weather.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R

/**
 * <pre>
 *     desc   : 日历中带文字的圆形视图
 * </pre>
 */
@SuppressLint("CustomViewStyleable")
class CalendarCircleView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {

    /**
     * Side length in pixels, used for both width and height; every circle is centred at half of
     * it.
     */
    private val mWidth = DensityUtil.dip2px(context, 30f)

    private val greenPaint = Paint().apply {
        color = ResourceProvider.getColor(context, R.color.color_51CFA5)
    }

    private val green50Paint = Paint().apply {
        color = ResourceProvider.getColor(context, R.color.color_51CFA5_50)
    }

    private val whitePaint = Paint().apply {
        color = ResourceProvider.getColor(context, R.color.white)
    }

    /**
     * Null when the attribute is absent; every use falls back to an empty string.
     */
    private var text: String? = ""
    private var mEnable = true

    /**
     * The attribute is read once and the typed array is recycled straight away; no other code here
     * assigns text.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CalendarCircleAttrs)
        text = typedArray.getString(R.styleable.CalendarCircleAttrs_center_text)
        typedArray.recycle()
    }

    /**
     * The parent's constraints are ignored: the measured size is always mWidth by mWidth.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(mWidth, mWidth)
    }

    /**
     * Changes only the drawing state, not View.isEnabled, which is what onTouchEvent checks;
     * invalidate redraws with the other paints.
     */
    fun setEnable(enable: Boolean) {
        mEnable = enable
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        // Enabled: a full disc, then a white disc inset 2dp, then a disc inset 3dp, leaving a 2dp
        // outer rim and a 1dp white ring around a filled centre.
        if (mEnable) {
            canvas.drawCircle(mWidth / 2f, mWidth / 2f, mWidth / 2f, greenPaint)
            canvas.drawCircle(mWidth / 2f, mWidth / 2f, mWidth / 2f - DensityUtil.dip2px(context, 2f), whitePaint)
            canvas.drawCircle(mWidth / 2f, mWidth / 2f, mWidth / 2f - DensityUtil.dip2px(context, 3f), greenPaint)
            val rect = textBounds
            val baseline = getBaseline(textPaint)
            // Example with ascent -15, descent 4, text height 23 and mWidth 90: baseline = 19/2 -
            // 4 = 5.5, so y = 45 + 11 (integer half of 23) - 2.75 + 3 = 56.25.
            canvas.drawText(text ?: "", mWidth / 2f, mWidth / 2f + rect.height()/2 - baseline/2f + 3, textPaint)
        } else {
            // Disabled: a 0.5dp rim in the 50% paint, a white band to 2dp, a 1dp ring to 3dp, then
            // a white centre under the coloured text.
            canvas.drawCircle(mWidth / 2f, mWidth / 2f, mWidth / 2f, green50Paint)
            canvas.drawCircle(mWidth / 2f, mWidth / 2f, mWidth / 2f - DensityUtil.dip2px(context, 0.5f), whitePaint)
            canvas.drawCircle(mWidth / 2f, mWidth / 2f, mWidth / 2f - DensityUtil.dip2px(context, 2f), greenPaint)
            canvas.drawCircle(mWidth / 2f, mWidth / 2f, mWidth / 2f - DensityUtil.dip2px(context, 3f), whitePaint)
            val rect = textBounds
            val baseline = getBaseline(textPaint)
            val fontMetrics = textPaint.fontMetrics
            canvas.drawText(text ?: "", mWidth / 2f, mWidth / 2f + rect.height()/2 - baseline/2f + 3, textPaint)
        }
    }

    /**
     * Half the text's full height minus its descent; onDraw subtracts half of this when it places
     * the text.
     */
    fun getBaseline(p: Paint): Float {
        val fontMetrics = p.fontMetrics
        return (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent
    }

    /**
     * Measured with the current textPaint, so the bounds follow the enabled state.
     */
    private val textBounds: Rect
        get() {
            val rect = Rect()
            textPaint.getTextBounds(text ?: "", 0, text?.length ?: 0, rect)
            return rect
        }

    /**
     * Builds a new Paint on each access, and only the colour differs between the states. Centred
     * alignment makes drawText's x the circle's centre.
     */
    private val textPaint: Paint
        get() {
            return if (mEnable) {
                Paint().apply {
                    color = ResourceProvider.getColor(context, R.color.white)
                    textAlign = Paint.Align.CENTER
                    textSize = DensityUtil.dip2px(context, 16f).toFloat()
                    isFakeBoldText = true
                }
            } else {
                Paint().apply {
                    color = ResourceProvider.getColor(context, R.color.color_51CFA5)
                    textAlign = Paint.Align.CENTER
                    textSize = DensityUtil.dip2px(context, 16f).toFloat()
                    isFakeBoldText = true
                }
            }
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The press fade applies only when the view has a click listener and View.isEnabled is
        // true. Up and cancel both restore full opacity, so an aborted press doesn't leave the
        // view faded.
        if (hasOnClickListeners() && isEnabled) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> alpha = 0.5f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> alpha = 1f
            }
        }
        // The super call still runs, so normal click handling happens.
        return super.onTouchEvent(event)
    }
}
