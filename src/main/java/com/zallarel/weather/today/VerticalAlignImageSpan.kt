/*
 * Places an image span's drawable on the vertical middle of the text. getSize widens the line's
 * font metrics so the image fits around that middle, and draw paints it there.
 */
package com.zallarel.weather.today

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An ImageSpan drawn centred on the text line instead of on its baseline or bottom.
 */
class VerticalAlignImageSpan(drawable: Drawable, verticalAlignment: Int) : ImageSpan(drawable, verticalAlignment) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val fontFm = paint.fontMetricsInt
            // ascent is negative, so center is an offset from the baseline. With ascent -30 and
            // descent 10 it is -10, and a 40-pixel image sets ascent to -30 and descent to 10.
            val center = (fontFm.descent + fontFm.ascent) / 2
            fm.ascent = center - rect.height() / 2
            fm.descent = center + rect.height() / 2
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        // The width the span takes on the line is the drawable's right edge.
        return rect.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        val fm = paint.fontMetricsInt
        // This is the same middle that getSize uses, made absolute with the baseline y, less half
        // the image height to give the image's top.
        val transY = y + (fm.descent + fm.ascent) / 2 - d.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
