/*
 * Shows weather reminder lines for the commute weather details, one plain string per row in a
 * single layout. The list passed in is kept and exposed as dataList, so a caller that edits it
 * must notify the adapter before the rows change on screen.
 */
package com.zallarel.weather.commute.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemTravelRemindBinding

/**
 * 通勤天气详情——天气提醒
 */
class TravelRemindAdapter(val dataList: MutableList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TravelRemindViewHolder(
            ItemTravelRemindBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TravelRemindViewHolder) {
            holder.bindData(dataList[position], position)
        }
    }

    inner class TravelRemindViewHolder(itemTravelRemindBinding: ItemTravelRemindBinding) :
        BaseVBViewHolder<String, ItemTravelRemindBinding>(itemTravelRemindBinding) {
        /**
         * Each row shows its string as it is, with no formatting.
         */
        override fun onBind(data: String, position: Int) {
            binding.tvRemind.text = data
        }
    }
}
