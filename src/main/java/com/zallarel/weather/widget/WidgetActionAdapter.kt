/*
 * Turns the activity's key/value pairs into rows, showing the key as a formatted time and the
 * value under one of two labels.
 */
package com.zallarel.weather.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemWidgetActionBinding
import com.zallarel.weather.weather.utils.DateUtil

class WidgetActionAdapter(val data: List<Pair<String, String>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemWidgetActionBinding =
            ItemWidgetActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WidgetActionViewHolder(itemWidgetActionBinding)
    }

    /**
     * Reads the size live from the shared list, so the count follows in-place changes once
     * notified.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WidgetActionViewHolder) {
            holder.bindData(data[position], position)
        }
    }

    private inner class WidgetActionViewHolder(itemWidgetActionBinding: ItemWidgetActionBinding) :
        BaseVBViewHolder<Pair<String, String>, ItemWidgetActionBinding>(itemWidgetActionBinding) {

        override fun onBind(data: Pair<String, String>, position: Int) {
            // The key must be numeric; it goes to DateUtil as a Long with this pattern.
            binding.tvStamp.text = DateUtil.stampToDate("yyyy-MM-dd HH:mm:ss", data.first.toLong())
            // Values starting with success or failed get the first label with "success:" and
            // "failed:" removed, so "success:ok" shows ok; anything else appears whole under the
            // second label.
            if (data.second.startsWith("success") || data.second.startsWith("failed")) {
                val message = data.second.replace("success:", "").replace("failed:", "")
                binding.action.text = "widget接口调用:${message}"
            } else {
                binding.action.text = "widget发起定位:${data.second}"
            }
        }
    }
}
