/*
 * Spaces items in a RecyclerView grid: each item is tagged as header, left, middle or right from
 * its position, then given horizontal insets from its column plus a fixed bottom gap.
 */
package com.zallarel.components

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.components.compatible.DensityUtil

/**
 * 网格布局的间隔
 *
 * @param spaceHorizontal 水平间隔
 * @param spaceVertical   垂直间隔
 * @param spanCount       网格列数
 * @param headerSpan      首项是否需要占用满行
 */
class GridItemDecoration(
    context: Context,
    private val spaceHorizontal: Float = 8f,
    private val spaceVertical: Float = 16f,
    private val spanCount: Int = 3,
    private val headerSpan: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With headerSpan, item 0 is the full-width header and later positions shift down by one
        // to find their column.
        val childAdapterPosition = parent.getChildLayoutPosition(view)

        // 1.是否为第一项占满
        val decor: GridDecor = if (headerSpan && childAdapterPosition == 0) {
            GridDecor.HEADER
        } else {
            // 2.判断是位于左侧还是右侧或中间
            val correctPosition = if (headerSpan) childAdapterPosition - 1 else childAdapterPosition
            when {
                correctPosition % spanCount == 0 -> {
                    GridDecor.LEFT
                }

                correctPosition % spanCount == spanCount - 1 -> {
                    GridDecor.RIGHT
                }

                else -> {
                    GridDecor.MIDDLE
                }
            }
        }
        // Outer edges get no inset. Each gap between columns is twice spaceHorizontal, so an 8dp
        // setting gives a 16dp gap between columns.
        val column = (if (headerSpan) childAdapterPosition - 1 else childAdapterPosition) % spanCount
        // With 8dp = 24px, space is 48.
        val space = DensityUtil.dip2px(parent.context, spaceHorizontal) * 2
        outRect.left = if (decor == GridDecor.LEFT || decor == GridDecor.HEADER) {
            0
        } else {
            // In a 3-column grid with space 48, columns 0 to 2 get left/right insets of 0/32,
            // 16/16 and 32/0, so every cell loses 32px and all cells keep the same width.
            column * space / spanCount
        }

        outRect.right = if (decor == GridDecor.RIGHT || decor == GridDecor.HEADER) {
            0
        } else if (spanCount == 1) {
            // Only reached when spanCount is 1, because every position then counts as LEFT, so
            // each single column gets half a gap on its right.
            space / 2
        } else {
            space - (column + 1) * space / spanCount
        }

        outRect.top = 0

        // Every item, the header included, gets the vertical gap below it and none above.
        outRect.bottom = DensityUtil.dip2px(parent.context, spaceVertical)
    }
}
