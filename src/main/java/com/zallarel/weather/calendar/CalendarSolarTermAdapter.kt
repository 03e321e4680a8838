/*
 * Shows solar-term entries as a mapped name plus a month-day label and reports taps by list
 * position. onCreateViewHolder inflates one binding per holder, onBindViewHolder passes the item
 * to the holder, and onBind fills the texts and sets the tap handler.
 */
package com.zallarel.weather.calendar

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.ItemCalendarSolarTermBinding
import com.zallarel.weather.weather.utils.Logger

import java.util.Calendar

class CalendarSolarTermAdapter(val dataList: List<SolarTermModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class CalendarSolarTermViewHolder(itemCalendarSolarTermBinding: ItemCalendarSolarTermBinding) :
        BaseVBViewHolder<SolarTermModel, ItemCalendarSolarTermBinding>(itemCalendarSolarTermBinding) {
        override fun onBind(data: SolarTermModel, position: Int) {
            binding.tvSolarTerm.text = PerpetualCalendarHelper.mappingSolarTerm(data.type)
            val calendar = Calendar.getInstance()
            // The stored time is taken as epoch milliseconds and read in the device's default time
            // zone.
            calendar.timeInMillis = data.time.toLong()
            // Calendar.MONTH counts from 0, hence the +1: a MONTH of 3 shows as 4月.
            binding.tvSolarTermTime.text =
                "${calendar.get(Calendar.MONTH) + 1}月" + "${calendar.get(Calendar.DAY_OF_MONTH)}日"
            // The handler keeps the position passed at this bind, not the holder's current
            // position.
            itemView.setOnClickListener {
                Logger.d("asfgalkjflakjflak","setOnClickListener")
                commonItemClickListener?.onItemClick(position)
            }
        }
    }

    /**
     * Read when a tap happens, so a listener assigned after binding still gets clicks.
     */
    var commonItemClickListener: CommonItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CalendarSolarTermViewHolder(
            ItemCalendarSolarTermBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * onCreateViewHolder only ever creates CalendarSolarTermViewHolder, so this check always
     * passes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CalendarSolarTermViewHolder) {
            holder.bindData(dataList[position], position)
        }
    }
}
