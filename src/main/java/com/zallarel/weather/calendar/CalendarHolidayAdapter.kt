/*
 * Lists holidays with one row per SummaryModel, showing its name, its date range and the rest-day
 * range when there is one. Each bound row reports clicks to commonItemClickListener with its
 * position, so the owner sets the listener to react to a selection.
 */
package com.zallarel.weather.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.ItemCalendarHolidayBinding

/**
 * <pre>
 *     desc   : 节假日放假上班列表
 * </pre>
 */
class CalendarHolidayAdapter(val dataList: List<SummaryModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional; while it is null, row clicks do nothing.
     */
    var commonItemClickListener: CommonItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBinding = ItemCalendarHolidayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CalendarHolidayViewHolder(mBinding)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CalendarHolidayViewHolder) {
            holder.bindData(dataList[position], position)
        }
    }

    inner class CalendarHolidayViewHolder(itemCalendarHolidayBinding: ItemCalendarHolidayBinding)
        : BaseVBViewHolder<SummaryModel, ItemCalendarHolidayBinding>(itemCalendarHolidayBinding) {
        override fun onBind(data: SummaryModel, position: Int) {
            binding.tvHoliday.text = data.name
            binding.tvHolidayRange.text = data.effectiveDateDesc
            // Visibility is set in both branches because a recycled holder keeps the previous
            // row's state. Null and empty both hide the rest section.
            if (data.restDateDesc.isNullOrEmpty()) {
                binding.llRestContainer.visibility = View.GONE
            } else {
                binding.llRestContainer.visibility = View.VISIBLE
                binding.tvRestRange.text = data.restDateDesc
            }
            // The listener is set again on each bind, so a click reports the position the row was
            // most recently bound with.
            itemView.setOnClickListener {
                commonItemClickListener?.onItemClick(position)
            }
        }
    }
}
