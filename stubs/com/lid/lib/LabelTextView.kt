// Stand-in for the LabelTextView library (com.lid.lib.LabelTextView): a TextView that draws a diagonal label ribbon across its top-right corner.
package com.lid.lib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import com.zallarel.weather.R

class LabelTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    private val labelText: String
    private val bandPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LabelTextView)
        labelText = a.getString(R.styleable.LabelTextView_label_text) ?: ""
        labelPaint.color = a.getColor(R.styleable.LabelTextView_label_textColor, Color.WHITE)
        labelPaint.textSize = a.getDimension(R.styleable.LabelTextView_label_textSize, 10 * resources.displayMetrics.scaledDensity)
        bandPaint.color = a.getColor(R.styleable.LabelTextView_label_backgroundColor, Color.RED)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (labelText.isEmpty()) return
        // The band's height and its distance from the corner both follow the text size (10sp text
        // gives a 16sp band, 16sp in), and it always sits top-right, whereas the library reads
        // these from attributes and can use other corners.
        val bandHeight = labelPaint.textSize * 1.6f
        val distance = bandHeight
        val halfLength = distance + bandHeight * 2
        canvas.save()
        // turned 45 degrees about the top-right corner, the band runs from the top edge to the right edge
        canvas.translate(width.toFloat(), 0f)
        canvas.rotate(45f)
        canvas.drawRect(-halfLength, distance, halfLength, distance + bandHeight, bandPaint)
        val baseline = distance + bandHeight / 2 - (labelPaint.ascent() + labelPaint.descent()) / 2
        canvas.drawText(labelText, 0f, baseline, labelPaint)
        canvas.restore()
    }
}
