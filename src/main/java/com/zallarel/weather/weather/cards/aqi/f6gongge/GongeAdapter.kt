/*
 * Feeds the grid cells. The count and items come straight from the data array, and getView fills
 * one cell with an item's name, value and description after sizing its text and icon through
 * FontHelper.
 */
package com.zallarel.weather.weather.cards.aqi.f6gongge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.font.FontHelper

class GongeAdapter : BaseAdapter() {

    var data: Array<Aqi6GongeItemModel?>? = null

    override fun getCount(): Int {
        // A null array shows an empty grid.
        return if (data != null) data!!.size else 0
    }

    override fun getItem(position: Int): Aqi6GongeItemModel? {
        // A position outside the array throws ArrayIndexOutOfBoundsException. A null slot yields
        // null here and blank texts in getView.
        return if (data != null) data!![position] else null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val v =
            convertView ?: LayoutInflater.from(parent?.context)
                .inflate(R.layout.aqi_6gonge_one_grid, null)
        val name = v.findViewById<TextView>(R.id.name)
        val value = v.findViewById<TextView>(R.id.value)
        val desc = v.findViewById<TextView>(R.id.description)
        val iv = v.findViewById<ImageView>(R.id.iv_back)

        //按模式更新字号与图标尺寸
        val fontHelper = FontHelper
        fontHelper.updateTextSizeByMode(value, 20f, 28f)
        fontHelper.updateTextSizeByMode(name, 14f, 20f)
        fontHelper.updateTextSizeByMode(desc, 12f, 18f)

        // Both entries of each pair are equal, 10 for width and 16 for height, so the icon gets
        // the same size whichever entry applies.
        val widthDpi = intArrayOf(DensityUtil.dip2px(v.context, 10f), DensityUtil.dip2px(v.context, 10f))
        val heightDpi = intArrayOf(DensityUtil.dip2px(v.context, 16f), DensityUtil.dip2px(v.context, 16f))
        fontHelper.updateViewSizeByMode(iv, widthDpi, heightDpi)

        name.text = getItem(position)?.name
        value.text = getItem(position)?.value
        desc.text = getItem(position)?.desc

        return v
    }
}
