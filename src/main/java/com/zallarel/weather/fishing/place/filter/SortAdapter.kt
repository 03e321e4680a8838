/*
 * Shows the sort options as a list in which the selected entry has primaryGreen text and a visible
 * ivSelected image, and passes taps on to a listener as positions. RecyclerView calls
 * onCreateViewHolder for each new row and onBindViewHolder for each position, and the SortModel at
 * that position is bound through SortViewHolder. dataList is a read-only List here, so moving the
 * selection means setting isSelected on the models and then notifying the adapter.
 */
package com.zallarel.weather.fishing.place.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.ItemFilterSortBinding
import com.zallarel.weather.utils.ViewExtensionUtil

/**
 * @function: 排序 适配器
 */
class SortAdapter(val dataList: List<SortModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var commonItemClickListener: CommonItemClickListener? = null
    fun setCommonItemClickListener(listener: CommonItemClickListener?) { commonItemClickListener = listener }

    inner class SortViewHolder(itemFilterSortBinding: ItemFilterSortBinding):
        BaseVBViewHolder<SortModel, ItemFilterSortBinding>(itemFilterSortBinding) {
        override fun onBind(data: SortModel, position: Int) {
            binding.tvName.text = data.sortName
            if (data.isSelected) {
                with(ViewExtensionUtil) {
                    binding.tvName.setTextColorByProvider(rootContext, R.color.primaryGreen)
                }
                binding.ivSelected.visibility = View.VISIBLE
            } else {
                with(ViewExtensionUtil) {
                    binding.tvName.setTextColorByProvider(rootContext, R.color.black_212223)
                }
                // INVISIBLE keeps the image's space in the layout, so the row layout does not
                // shift when the selection moves to another row.
                binding.ivSelected.visibility = View.INVISIBLE
            }

            // Only the bound position is passed on, and nothing happens while no listener is set.
            itemView.setOnClickListener {
                commonItemClickListener?.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SortViewHolder(ItemFilterSortBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SortViewHolder) {
            holder.bindData(dataList[position], position)
        }
    }
}
