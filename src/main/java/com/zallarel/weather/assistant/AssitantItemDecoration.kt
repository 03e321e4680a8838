/*
 * Gives every RecyclerView item the same left and right insets, puts top space only above the
 * first item, and ends the list with a larger bottom gap. Items in between get only the middle gap
 * below them, so it also separates neighbouring items.
 */
package com.zallarel.weather.assistant

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.DensityUtil

class AssitantItemDecoration(
    context: Context,
    private val left: Int = DensityUtil.dip2px(context, 12f),
    private val right: Int = DensityUtil.dip2px(context, 12f),
    private val top: Int = DensityUtil.dip2px(context, 12f),
    private val bottom: Int = DensityUtil.dip2px(context, 20f),
    private val middle: Int = DensityUtil.dip2px(context, 12f),
) : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Position 0 is checked first, so a single item (count 1) gets top and middle, not bottom.
        // A detached view reports -1; with count 0, count - 1 is also -1, so it takes the
        // last-item branch.
        when (position) {
            0 -> {
                outRect.top = top
                outRect.bottom = middle
            }
            count - 1 -> {
                outRect.top = 0
                outRect.bottom = bottom
            }
            else -> {
                outRect.top = 0
                outRect.bottom = middle
            }
        }

        outRect.left = left
        outRect.right = right

    }


}
