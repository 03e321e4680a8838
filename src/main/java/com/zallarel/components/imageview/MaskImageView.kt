/*
 * Draws the normal image first and then fills the whole canvas with maskColor, so the mask sits on
 * top of the image.
 */
package com.zallarel.components.imageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class MaskImageView : AppCompatImageView {


    var maskColor = Color.parseColor("#81ffffff")

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The fill covers the entire canvas, not just the image's bounds.
        canvas?.drawColor(maskColor)
    }
}
