/*
 * Converts 2 dp to pixels with the list's context on each call and sets it as the top and bottom
 * inset, with no side inset, so neighbouring rows sit 4 dp apart.
 */
package com.zallarel.weather.assistant.wearcalendar

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.DensityUtil

/**
 * 月历格子的间隔：每格上下各留 2dp
 */
class GridItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = DensityUtil.dip2px(parent.context, 2f)
        outRect.set(0, space, 0, space)
    }
}
