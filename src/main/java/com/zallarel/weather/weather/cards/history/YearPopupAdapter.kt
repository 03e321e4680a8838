/*
 * Feeds an array of years to a popup list. The row whose value equals curYear gets a checked
 * background and colour, and every other row gets a plain look. Callers set years and curYear
 * before the list is shown. While years is null the count is 0, so no rows appear.
 */
package com.zallarel.weather.weather.cards.history

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R

class YearPopupAdapter : BaseAdapter() {

    var years: Array<Int>? = null
    var curYear: Int = 0

    override fun getCount(): Int = years?.size ?: 0

    /**
     * A position past the end or a null array returns 0 instead of throwing.
     */
    override fun getItem(position: Int): Int {
        return if (position < (years?.size ?: 0) && years != null) {
            years?.get(position) ?: 0
        } else 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A fresh row is inflated on every call and convertView is ignored, so rows are not
        // reused.
        val viewHolder = LayoutInflater.from(parent?.context).inflate(R.layout.history_pop_up_item, null)
        val tvTime: TextView = viewHolder.findViewById(R.id.content)
        var year: Int? = null
        if (years != null) {
            year = years!![position]
        }
        tvTime.text = year.toString()
        // Both branches set the background and the colour, so each row's look depends only on
        // whether its year matches curYear.
        if (year != null && year == curYear) {
            tvTime.setBackgroundResource(R.drawable.history_year_checked)
            tvTime.setTextColor(ResourceProvider.getColor(parent!!.context, R.color.history_item_check))
        } else {
            tvTime.background = null
            tvTime.setTextColor(ResourceProvider.getColor(parent!!.context, R.color.history_item_normal))
        }
        return viewHolder
    }
}
