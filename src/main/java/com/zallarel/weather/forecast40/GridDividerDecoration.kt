/*
 * Reserves and paints horizontal divider strips between the rows of a grid list. getItemOffsets
 * leaves dividerHeight of space below every item outside the final row, and to the right of every
 * item outside the last column. onDraw then fills a strip of that height just under each such
 * item's bottom edge. Both methods use getSpanCount and isLastRow. A layout manager that is not a
 * GridLayoutManager counts as one column, and none of its rows counts as last.
 */
package com.zallarel.weather.forecast40

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zallarel.components.compatible.DensityUtil

class GridDividerDecoration(
    private val dividerHeight: Int,
    private val dividerColor: Int
) : RecyclerView.ItemDecoration() {

    private val dividerPaint: Paint = Paint().apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val spanCount = getSpanCount(parent)
        // Column is the position modulo the span count; with 3 spans, position 7 falls in column
        // 1.
        val column = position % spanCount

        val isLastRow = isLastRow(parent, position, spanCount, state.itemCount)

        if (!isLastRow) {
            outRect.bottom = dividerHeight      // 下分割线
        }
        if (column != spanCount - 1) {
            outRect.right = dividerHeight     // 右分割线
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val spanCount = getSpanCount(parent)

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val column = position % spanCount
            val isLastRow = isLastRow(parent, position, spanCount, state.itemCount)
            // Final-row items get no bottom offset in getItemOffsets, so nothing is drawn under
            // them either.
            if (isLastRow){
                continue
            }
            val itemBottom = child.bottom

            // The first column's strip is inset 8dp from the left edge, and the last column's
            // stops 8dp short on the right. Middle cells start dividerHeight further left, so the
            // strip also covers the gap reserved to the right of the previous cell.
            if (column == 0){
                // 第一列
                c.drawRect(
                    (child.left - dividerHeight + DensityUtil.dip2px(parent.context, 8F)).toFloat(),itemBottom.toFloat(),
                    child.right.toFloat(), (itemBottom + dividerHeight).toFloat(),dividerPaint)
            } else if (column == spanCount - 1){
                // 最后一列
                c.drawRect((child.left - dividerHeight).toFloat(),itemBottom.toFloat(),
                    (child.right - dividerHeight - DensityUtil.dip2px(parent.context, 8F)).toFloat(), (itemBottom + dividerHeight).toFloat(),dividerPaint)
            }else{
                c.drawRect((child.left - dividerHeight).toFloat(),itemBottom.toFloat(),
                    child.right.toFloat(), (itemBottom + dividerHeight).toFloat(),dividerPaint)
            }
        }
    }

    private fun getSpanCount(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager
        return if (layoutManager is GridLayoutManager) {
            layoutManager.spanCount
        } else {
            1 // 默认单列
        }
    }

    /**
     * The last row holds the remainder of items, or a full row when there is no remainder. With 10
     * items and 3 spans, the remainder is 1 and only position 9 is last. With 9 items, positions 6
     * to 8 are last.
     */
    private fun isLastRow(parent: RecyclerView, position: Int, spanCount: Int, itemCount: Int): Boolean {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val remainder = itemCount % spanCount
            // 最后一行的item数，余数为0时为整行
            return position >= itemCount - (if (remainder != 0) remainder else spanCount)
        }
        return false
    }
}
