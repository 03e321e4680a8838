/*
 * Supplies the cells of the nine-square grid from an array of Weather9GonggeItemModel, one cell
 * per element. Each cell view is reused or inflated from weather_9gonge_one_grid. It is then sized
 * through FontHelper's mode-dependent text and icon sizes and filled with the item's title,
 * content and mapped icon.
 */
package com.zallarel.weather.weather.cards.index

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.weather.utils.WeatherMapping

class NineGongeAdapter : BaseAdapter() {

    /**
     * A null array gives an empty grid, and nothing in this class notifies observers when the
     * array is replaced.
     */
    var data: Array<Weather9GonggeItemModel>? = null

    override fun getCount(): Int = data?.size ?: 0

    override fun getItem(position: Int): Weather9GonggeItemModel? {
        return data?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new view is inflated with a null root, so no parent layout params are applied to it.
        val view = convertView ?: LayoutInflater.from(parent?.context).inflate(R.layout.weather_9gonge_one_grid, null)
        val title = view.findViewById<TextView>(R.id.title)
        val content = view.findViewById<TextView>(R.id.content)
        val icon = view.findViewById<ImageView>(R.id.icon)
        // Sizes are set on every bind, reused views included: content 18 or 22, title 14 or 18,
        // and the icon 32 or 40 dp square.
        FontHelper.updateTextSizeByMode(content, 18f, 22f)
        FontHelper.updateTextSizeByMode(title, 14f, 18f)
        view.context.let {
            FontHelper.updateViewSizeByMode(
                icon,
                intArrayOf(DensityUtil.dip2px(it, 32f), DensityUtil.dip2px(it, 32f)),
                intArrayOf(DensityUtil.dip2px(it, 40f), DensityUtil.dip2px(it, 40f))
            )
        }
        val item = getItem(position)
        title.text = item?.title
        content.text = item?.content
        // A missing item falls back to icon id 0.
        icon.setImageResource(WeatherMapping.indexIcon(item?.iconId ?: 0))
        return view
    }
}
