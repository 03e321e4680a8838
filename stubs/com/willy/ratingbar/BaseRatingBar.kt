// Stand-in for the rating bar library (com.willy.ratingbar.BaseRatingBar): a row of drawn stars holding a rating that a tap or drag sets in half steps.
package com.willy.ratingbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zallarel.weather.R
import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

/**
 * Draws every star as a path on one View; the library's bar is a LinearLayout that holds one child
 * view per star, showing filled and empty drawables.
 */
open class BaseRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val numStars: Int
    private val starSize: Float
    private val clickable: Boolean
    private val starPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val star = Path()

    var rating = 0f
        set(value) {
            field = value.coerceIn(0f, numStars.toFloat())
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BaseRatingBar)
        numStars = a.getInt(R.styleable.BaseRatingBar_srb_numStars, 5)
        starSize = a.getDimension(R.styleable.BaseRatingBar_srb_starSize, 16 * resources.displayMetrics.density)
        starPaint.color = a.getColor(R.styleable.BaseRatingBar_srb_starColor, 0xFFFFB300.toInt())
        emptyPaint.color = a.getColor(R.styleable.BaseRatingBar_srb_emptyColor, Color.LTGRAY)
        clickable = a.getBoolean(R.styleable.BaseRatingBar_srb_clickable, true)
        rating = a.getFloat(R.styleable.BaseRatingBar_srb_rating, 0f)
        a.recycle()
        // a five-pointed star in a starSize square
        val r = starSize / 2
        for (i in 0 until 10) {
            val radius = if (i % 2 == 0) r else r * 0.4f
            val angle = PI / 5 * i - PI / 2
            val x = r + radius * cos(angle).toFloat()
            val y = r + radius * sin(angle).toFloat()
            if (i == 0) star.moveTo(x, y) else star.lineTo(x, y)
        }
        star.close()
    }

    private val step get() = if (numStars > 1) (width - paddingLeft - paddingRight - starSize) / (numStars - 1) else 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (starSize * numStars * 1.5f).toInt() + paddingLeft + paddingRight
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(starSize.toInt() + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until numStars) {
            canvas.save()
            canvas.translate(paddingLeft + i * step, paddingTop.toFloat())
            canvas.drawPath(star, emptyPaint)
            val filled = (rating - i).coerceIn(0f, 1f)
            if (filled > 0f) {
                canvas.clipRect(0f, 0f, starSize * filled, starSize)
                canvas.drawPath(star, starPaint)
            }
            canvas.restore()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!clickable || !isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                val stars = if (step > 0f) (event.x - paddingLeft - starSize / 2) / step + 1 else 1f
                // Rounds up to fixed half steps and never goes below half a star; the library's
                // step size can be set, and it has a rating listener, which this stub lacks.
                rating = ceil(stars.coerceAtLeast(0.5f) * 2) / 2
            }
        }
        return true
    }
}
