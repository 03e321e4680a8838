// Stand-in for the wheel picker library's wheel (com.github.gzuliyujiang.wheelview.widget.WheelView): a vertical wheel that draws its items, scrolls and flings by touch, snaps to one and reports it.
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.OverScroller
import com.github.gzuliyujiang.wheelview.contract.TextProvider
import com.zallarel.weather.R
import kotlin.math.roundToInt

open class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val scaledDensity = resources.displayMetrics.scaledDensity
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 16 * scaledDensity
        strokeWidth = resources.displayMetrics.density
    }
    private val scroller = OverScroller(context)
    private var velocity: VelocityTracker? = null
    private var items: List<*> = emptyList<Any>()
    private var textColor = 0xFF999999.toInt()
    private var selectedTextColor = 0xFF333333.toInt()
    private var lastY = 0f
    private var reported = 0

    /** Scroll position in items: item i sits on the centre line when position == i. */
    private var position = 0f

    /** Called with the index the wheel settles on after a touch moved it elsewhere. */
    var onSelected: ((Int) -> Unit)? = null

    var itemsVisibleCount = 5
        set(value) {
            field = value
            requestLayout()
        }

    /** In sp. */
    var textSize: Float
        get() = paint.textSize / scaledDensity
        set(value) {
            paint.textSize = value * scaledDensity
            requestLayout()
        }

    var dividerColor = 0xFFE5E5E5.toInt()
        set(value) {
            field = value
            invalidate()
        }

    var currentItem: Int
        get() = if (items.isEmpty()) 0 else position.roundToInt().coerceIn(0, items.size - 1)
        set(value) {
            scroller.forceFinished(true)
            position = value.coerceIn(0, maxOf(0, items.size - 1)).toFloat()
            reported = currentItem
            invalidate()
        }

    private val itemHeight get() = paint.textSize * 2.2f

    private val settler = object : Runnable {
        override fun run() {
            if (scroller.computeScrollOffset()) {
                position = scroller.currY / itemHeight
                invalidate()
                postOnAnimation(this)
            } else {
                position = currentItem.toFloat()
                invalidate()
                if (reported != currentItem) {
                    reported = currentItem
                    onSelected?.invoke(reported)
                }
            }
        }
    }

    init {
        applyAttributes(attrs)
    }

    /** Reads the wheel_* attributes; wheel layouts pass theirs on to their wheels. */
    fun applyAttributes(attrs: AttributeSet?) {
        // Only these five wheel_* attributes are read. The library's wheel has further options,
        // such as cyclic, curved and curtain modes, and this stub reads no attribute for them.
        val a = context.obtainStyledAttributes(attrs, R.styleable.WheelView)
        paint.textSize = a.getDimension(R.styleable.WheelView_wheel_textSize, paint.textSize)
        textColor = a.getColor(R.styleable.WheelView_wheel_textColor, textColor)
        selectedTextColor = a.getColor(R.styleable.WheelView_wheel_selectedTextColor, selectedTextColor)
        dividerColor = a.getColor(R.styleable.WheelView_wheel_dividerColor, dividerColor)
        itemsVisibleCount = a.getInt(R.styleable.WheelView_wheel_visibleCount, itemsVisibleCount)
        a.recycle()
    }

    /** Items are shown by TextProvider.provideText(), others by toString(); the selection is kept in range. */
    fun setItems(items: List<*>) {
        this.items = items
        currentItem = currentItem
        requestLayout()
    }

    fun getItem(index: Int): Any? = items.getOrNull(index)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (itemHeight * itemsVisibleCount).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(wanted, heightMeasureSpec))
    }

    /**
     * The items are drawn as flat rows that do not wrap around, with just two divider lines. The
     * library's wheel can also wrap its items, bend them into a curve and draw a curtain when
     * those options are on, and this stub never does any of these.
     */
    override fun onDraw(canvas: Canvas) {
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val half = itemsVisibleCount / 2 + 1
        val selected = currentItem
        val baseline = -(paint.ascent() + paint.descent()) / 2
        for (i in maxOf(0, position.toInt() - half)..minOf(items.size - 1, position.toInt() + half)) {
            val item = items[i]
            paint.color = if (i == selected) selectedTextColor else textColor
            val text = (item as? TextProvider)?.provideText() ?: item.toString()
            canvas.drawText(text, width / 2f, centerY + (i - position) * itemHeight + baseline, paint)
        }
        paint.color = dividerColor
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, paint)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return false
        val tracker = velocity ?: VelocityTracker.obtain().also { velocity = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                removeCallbacks(settler)
                parent?.requestDisallowInterceptTouchEvent(true)
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                position = (position + (lastY - event.y) / itemHeight).coerceIn(0f, items.size - 1f)
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000)
                val fling = -tracker.yVelocity.toInt()
                tracker.recycle()
                velocity = null
                val start = (position * itemHeight).toInt()
                scroller.fling(0, start, 0, fling, 0, 0, 0, ((items.size - 1) * itemHeight).toInt())
                val target = (scroller.finalY / itemHeight).roundToInt()
                scroller.forceFinished(true)
                scroller.startScroll(0, start, 0, (target * itemHeight).toInt() - start, 300)
                postOnAnimation(settler)
            }
        }
        return true
    }
}
