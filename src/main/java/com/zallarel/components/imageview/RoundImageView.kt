/*
 * The init block reads all styling once into fields. onDraw rebuilds the path on every draw from
 * the current size. It clips to that path while the image draws, then strokes the path after the
 * clip is removed.
 */
package com.zallarel.components.imageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zallarel.components.R

/**
 * An ImageView clipped to rounded corners (android:radius, or each corner's own radius) or, with
 * displayType circle (1), to a circle; displayBorder draws a borderWidth/borderColor outline on the
 * same shape.
 */
class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val radii: FloatArray
    private val circle: Boolean
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val displayBorder: Boolean
    private val path = Path()
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        val radius = a.getDimension(R.styleable.RoundImageView_android_radius, 0f)
        val corners = listOf(
            R.styleable.RoundImageView_android_topLeftRadius, R.styleable.RoundImageView_android_topRightRadius,
            R.styleable.RoundImageView_android_bottomRightRadius, R.styleable.RoundImageView_android_bottomLeftRadius
        ).map { a.getDimension(it, radius) }
        // Path.addRoundRect takes an x and a y radius per corner, in the order top-left,
        // top-right, bottom-right, bottom-left, so each corner value is doubled. A corner that is
        // not set falls back to radius. For example, radius 8 with topLeftRadius 16 gives
        // 16,16,8,8,8,8,8,8.
        radii = corners.flatMap { listOf(it, it) }.toFloatArray()
        circle = a.getInt(R.styleable.RoundImageView_displayType, 0) == DISPLAY_CIRCLE
        displayBorder = a.getBoolean(R.styleable.RoundImageView_displayBorder, false)
        borderPaint.strokeWidth = a.getDimension(R.styleable.RoundImageView_borderWidth, 0f)
        borderPaint.color = a.getColor(R.styleable.RoundImageView_borderColor, Color.TRANSPARENT)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke is centred on the path, so insetting by half its width keeps the border
        // inside the view. For example, strokeWidth 4 on a 100x80 view gives the rect 2,2,98,78
        // and a circle of radius 38 centred at 50,40.
        val inset = if (displayBorder) borderPaint.strokeWidth / 2 else 0f
        rect.set(inset, inset, width - inset, height - inset)
        path.reset()
        if (circle) {
            path.addCircle(width / 2f, height / 2f, minOf(rect.width(), rect.height()) / 2, Path.Direction.CW)
        } else {
            path.addRoundRect(rect, radii, Path.Direction.CW)
        }
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        // Restoring before the stroke removes the clip, so the outer half of the border is not cut
        // off.
        canvas.restore()
        if (displayBorder && borderPaint.strokeWidth > 0) canvas.drawPath(path, borderPaint)
    }

    companion object {
        const val DISPLAY_CIRCLE = 1
    }
}
