package com.zallarel.components

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.DensityUtil

/**
 * Adds the same pixel insets around every item. With the context alone it leaves a 10dp gap
 * under each item, as the card lists use.
 */
class SpacesItemDecoration(
    context: Context,
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = DensityUtil.dip2px(context, 10f)
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
    }
}
