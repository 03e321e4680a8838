/*
 * Adds a 12 dp top inset to each item after the first. Position 0 gets none, and so does a view
 * with no adapter position, since NO_POSITION is -1 and fails the check.
 */
package com.zallarel.weather.assistant.wearcalendar

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.DensityUtil

/**
 * 穿搭记录列表的间隔：除第一项外，每项上方留 12dp
 */
class WearItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = DensityUtil.dip2px(parent.context, 12f)
        }
    }
}
