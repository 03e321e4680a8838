/*
 * Draws a horizontal scroll indicator centred near the RecyclerView's bottom edge, over its items:
 * a light grey 18dp track with a 12dp green thumb that slides with the horizontal scroll offset,
 * or an all-green track when nothing can scroll.
 */
package com.zallarel.weather.mine

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.DensityUtil

class FrogMineMenuDecoration : RecyclerView.ItemDecoration() {
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val lineWidth = DensityUtil.dip2px(parent.context, 4F)
        val lineViewWidth = DensityUtil.dip2px(parent.context, 18F)
        val lineInnerScrollWidth = DensityUtil.dip2px(parent.context, 12F)
        val marginBottom = DensityUtil.dip2px(parent.context, 6F)

        val lineLeft = (parent.width / 2 - lineViewWidth / 2).toFloat()
        // The line is horizontal because top equals bottom, and it is stroked 4dp thick around
        // this y, so the band sits about 6dp above the bottom edge.
        val lineTop = (parent.height - marginBottom - lineWidth).toFloat()
        val lineRight = lineLeft + lineViewWidth.toFloat()
        val lineBottom = lineTop

        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.parseColor("#F0F1F4")
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = lineWidth.toFloat()
        c.drawLine(lineLeft, lineTop, lineRight, lineBottom, paint)

        val scrollXExtent = parent.computeHorizontalScrollExtent()
        val scrollXRange = parent.computeHorizontalScrollRange()
        val scrollXOffset = parent.computeHorizontalScrollOffset()
        val scrollXLast = scrollXRange - scrollXExtent

        // Range minus extent is the largest reachable offset, so zero or less means the content
        // fits and there is no thumb to move.
        return if (scrollXLast > 0) {
            // Scale runs from 0 to 1; an offset at half the maximum gives 0.5, which moves the
            // 12dp thumb 3dp into the 6dp of free track.
            val scale = scrollXOffset / scrollXLast.toFloat()
            val space = ((lineViewWidth - lineInnerScrollWidth) * scale).toFloat()
            val progressLeft = lineLeft + space
            val progressTop = lineTop
            val progressRight = lineLeft + lineInnerScrollWidth + space
            val progressBottom = lineTop
            paint.color = Color.parseColor("#51CFA5")
            c.drawLine(progressLeft, progressTop, progressRight, progressBottom, paint)
        } else {
            paint.color = Color.parseColor("#51CFA5")
            c.drawLine(lineLeft, lineTop, lineRight, lineBottom, paint)
        }
    }
}
