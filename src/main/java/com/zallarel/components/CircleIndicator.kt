package com.zallarel.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zallarel.components.compatible.DensityUtil

/**
 * A row of page dots: the checked one is white, the rest 40 % white. Draws nothing for fewer than
 * two pages.
 */
class CircleIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val radius = DensityUtil.dip2px(context, 3f).toFloat()
    private val gap = DensityUtil.dip2px(context, 6f).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var count = 0
    private var checked = 0

    fun setCount(count: Int) {
        this.count = count
        requestLayout()
        invalidate()
    }

    fun setChecked(position: Int) {
        checked = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (count > 0) (count * 2 * radius + (count - 1) * gap).toInt() else 0
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        if (count < 2) return
        val start = (width - (count * 2 * radius + (count - 1) * gap)) / 2 + radius
        for (i in 0 until count) {
            paint.color = if (i == checked) Color.WHITE else Color.argb(102, 255, 255, 255)
            canvas.drawCircle(start + i * (2 * radius + gap), height / 2f, radius, paint)
        }
    }
}
