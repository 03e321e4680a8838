/*
 * Draws two section headers into a vertical RecyclerView. getItemOffsets leaves a 45dp gap above
 * adapter positions 0 and 3 and 13dp below every item. onDraw paints a grey title and a thin
 * divider into that gap for whichever of those two items is laid out. Both paints are built once
 * from the context when the object is created.
 */
package com.zallarel.weather.cloudAtlas

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R

class CloudAtlasItemDecoration(private val mContext:Context) : RecyclerView.ItemDecoration() {

    private lateinit var mTextPaint:Paint
    private lateinit var mLinePaint:Paint
    init {
        initPaint()
    }

    private fun initPaint(){
        mTextPaint = Paint().apply {
            color = ContextCompat.getColor(mContext,R.color.color_999999)
            textSize = DensityUtil.dip2px(mContext,14F).toFloat()
            textAlign = Paint.Align.LEFT
        }
        mLinePaint = Paint().apply {
            color = ContextCompat.getColor(mContext,R.color.black_10)
            strokeWidth = DensityUtil.dip2px(mContext,0.5f).toFloat()
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        // Positions 0 and 3 start a section and need room for its header
        if (position == 0 || position == 3) {
            outRect.set(0, DensityUtil.dip2px(mContext, 45f), 0, DensityUtil.dip2px(mContext, 13f))
        } else {
            outRect.set(0, 0, 0, DensityUtil.dip2px(mContext, 13f))
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            // Adapter positions are used, not child indices, because the children are only the
            // items currently laid out.
            val position = parent.getChildAdapterPosition(view)

            if (position == 0 || position == 3) {
                val left = parent.paddingStart.toFloat()
                // The title baseline sits 30dp above the item and the divider 18dp above it, both
                // inside the 45dp gap; at density 2 that puts them 60px and 36px into a 90px gap.
                val top = (view.top - DensityUtil.dip2px(mContext,30f)).toFloat()
                val topLine = view.top.toFloat() - DensityUtil.dip2px(mContext,18f)
                // Position 3 starts the second section, so positions 0 to 2 fall under the first
                // title.
                val text = if (position == 3) "更多功能" else "首页展示"
                c.drawText(text, left, top, mTextPaint)
                c.drawLine(left, topLine, left+view.width, topLine, mLinePaint)
            }
        }
    }
}
