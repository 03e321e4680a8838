/*
 * Shows text on a rounded, filled background: the constructor reads an optional background color
 * from the RoundCornerText attributes (white if absent) and puts it into a GradientDrawable whose
 * corner radius is 60 run through DensityUtil.dip2px; later color changes go to that same
 * drawable.
 */
package com.zallarel.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider

class RoundCornerText(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var bkgColor: Int = ResourceProvider.getColor(context, R.color.white)

    private var text = "--"
    private lateinit var gradientDrawable: GradientDrawable

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerText)
        bkgColor = ta.getColor(R.styleable.RoundCornerText_backgroundColor, bkgColor)
        ta.recycle()

        gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = DensityUtil.dip2px(context, 60F).toFloat()
        // 给控件设置背景颜色
        gradientDrawable.setColor(bkgColor)
        setBackground(gradientDrawable)
    }

    /**
     * Recolors the drawable rather than replacing the background, so the rounded corners stay.
     */
    override fun setBackgroundColor(color: Int) {
        gradientDrawable.setColor(color)
    }
}
