package com.zallarel.weather.fishing.community

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R

/**
 * Posts in the card are parted by a thin line in a 16dp gap; none after the last post.
 */
class PostCardItemDecoration(private val mContext: Context) : RecyclerView.ItemDecoration() {

    private val gap = DensityUtil.dip2px(mContext, 16f)

    private val mLinePaint = Paint().apply {
        color = ContextCompat.getColor(mContext, R.color.black_10)
        strokeWidth = DensityUtil.dip2px(mContext, 0.5f).toFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, 0, 0, if (position < last) gap else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(view) >= last) continue
            val y = view.bottom + gap / 2f
            c.drawLine(parent.paddingStart.toFloat(), y, (parent.width - parent.paddingEnd).toFloat(), y, mLinePaint)
        }
    }
}
