/*
 * Lists Suitable entries, each as a title above a description. The isGood flag, fixed at
 * construction, picks the title colour for every row: color_48C199 when true, color_DA584E when
 * false. onBindViewHolder passes each item and its position to the holder's bindData.
 */
package com.zallarel.weather.calendar

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.calendar.CalendarSuitableMapping.Suitable
import com.zallarel.weather.databinding.ItemCalendarDefinitionBinding
import com.zallarel.weather.utils.ViewExtensionUtil.setTextColorByProvider

/**
 * <pre>
 *     desc   : 日历宜忌选项
 * </pre>
 */
class CalendarDefinitionAdapter(val dataList: List<Suitable>, val isGood: Boolean):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCalendarDefinitionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CalendarDefinitionViewHolder(binding)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only holders made by onCreateViewHolder are bound; the type check skips anything else.
        if (holder is CalendarDefinitionViewHolder) {
            holder.bindData(dataList[position], position)
        }
    }

    inner class CalendarDefinitionViewHolder(itemCalendarDefinitionBinding: ItemCalendarDefinitionBinding)
        :BaseVBViewHolder<Suitable, ItemCalendarDefinitionBinding>(itemCalendarDefinitionBinding) {
        /**
         * As an inner class, the holder reads isGood from its adapter, so both lists can share
         * this layout with different colours.
         */
        override fun onBind(data: Suitable, position: Int) {
            if (isGood) {
                binding.tvDefinitionTitle.setTextColorByProvider(getRootContext(), R.color.color_48C199)
            } else {
                binding.tvDefinitionTitle.setTextColorByProvider(getRootContext(), R.color.color_DA584E)
            }
            binding.tvDefinitionTitle.text = data.title
            binding.tvDefinitionDesc.text = data.description
        }
    }
}
