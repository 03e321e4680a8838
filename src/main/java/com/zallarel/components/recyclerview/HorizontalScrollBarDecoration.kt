/*
 * Draws a small, centred horizontal scroll indicator over the bottom of a RecyclerView after its
 * items are drawn. A fixed-width track is drawn first. A shorter thumb is then placed along it by
 * the ratio of scroll offset to maximum scroll. When nothing can scroll, the whole track is
 * redrawn in the thumb colour. Sizes come from DensityUtil.dip2px and a new Paint is built on
 * every draw.
 */
package com.zallarel.components.recyclerview

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.DensityUtil

class HorizontalScrollBarDecoration : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val lineHeight = DensityUtil.dip2px(parent.context, 4f)
        val lineWidth = DensityUtil.dip2px(parent.context, 20f)
        val scrollbarWidth = DensityUtil.dip2px(parent.context, 10f)
        val lineMarginBottom = DensityUtil.dip2px(parent.context, 10f)
        // Centres the track, e.g. a 1080 px wide parent with a 60 px line gives a start x of 510.
        val lineStartX = (parent.width / 2 - lineWidth / 2).toFloat()
        val lineStartY = (parent.height - lineMarginBottom - lineHeight).toFloat()

        val lineEndX = lineStartX + lineWidth

        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.parseColor("#1aFFFFFF")
        paint.strokeCap = Paint.Cap.ROUND
        // With round caps, each end extends by half the stroke width beyond the given x values.
        paint.strokeWidth = lineHeight.toFloat()

        // 绘制底部浅色线条
        c.drawLine(lineStartX, lineStartY, lineEndX, lineStartY, paint)

        // 计算滚动条的位置
        val scrollRange = parent.computeHorizontalScrollRange()
        val scrollOffset = parent.computeHorizontalScrollOffset()
        val scrollExtent = parent.computeHorizontalScrollExtent()


        // This is zero or less when the content fits, which also keeps the division below from
        // dividing by zero.
        val maxScroll = scrollRange - scrollExtent

        if (maxScroll > 0) {
            // 有滚动时，绘制深色滚动指示条
            val scrollProgress = scrollOffset.toFloat() / maxScroll
            // The thumb slides only across lineWidth minus its own width, e.g. (60 - 30) * 0.5 =
            // 15 px, so from 525 to 555 when the track starts at 510.
            val scrollBarPosition = (lineWidth - scrollbarWidth) * scrollProgress

            paint.color = Color.parseColor("#33FFFFFF")
            val scrollStartX = lineStartX + scrollBarPosition
            val scrollEndX = scrollStartX + scrollbarWidth

            c.drawLine(scrollStartX, lineStartY, scrollEndX, lineStartY, paint)
        } else {
            // 无滚动时，绘制深色线条
            paint.color = Color.parseColor("#33FFFFFF")
            c.drawLine(lineStartX, lineStartY, lineEndX, lineStartY, paint)
        }
    }
}
