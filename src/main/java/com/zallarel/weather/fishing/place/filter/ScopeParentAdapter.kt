/*
 * Renders the first-level scope filter options as a list of names and passes taps on to a
 * listener. onCreateViewHolder inflates one binding per row, onBindViewHolder hands the model at
 * that position to ScopeParentViewHolder, and its onBind paints the row from the model's
 * isSelected flag. Nothing here changes isSelected, so whoever owns dataList must update the flags
 * and notify the adapter before a tap shows on screen.
 */
package com.zallarel.weather.fishing.place.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.ItemScopeParentBinding
import com.zallarel.weather.utils.ViewExtensionUtil

/**
 * @function: 地点筛选 一级筛选项适配器
 */
class ScopeParentAdapter(private val dataList: MutableList<ScopeParentModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Optional, and a null listener means taps are ignored; it can be set directly as a field or
     * through the setter below.
     */
    @JvmField var commonItemClickListener: CommonItemClickListener? = null
    fun setCommonItemClickListener(listener: CommonItemClickListener?) { commonItemClickListener = listener }

    inner class ScopeParentViewHolder(itemScopeParentBinding: ItemScopeParentBinding):
        BaseVBViewHolder<ScopeParentModel, ItemScopeParentBinding>(itemScopeParentBinding) {
        /**
         * Both branches set the background and the text color, because a recycled row would
         * otherwise keep the colors of the item it showed before. A selected row gets a white
         * background with primaryGreen text, and any other row gets color_FAFAFA with
         * black_212223.
         */
        override fun onBind(data: ScopeParentModel, position: Int) {
            binding.tvName.text = data.name
            if (data.isSelected) {
                binding.tvName.setBackgroundColor(ResourceProvider.getColor(rootContext, R.color.white))
                // with puts ViewExtensionUtil in scope so that its setTextColorByProvider
                // extension can be called on the TextView.
                with(ViewExtensionUtil) {
                    binding.tvName.setTextColorByProvider(rootContext, R.color.primaryGreen)
                }
            } else {
                binding.tvName.setBackgroundColor(ResourceProvider.getColor(rootContext, R.color.color_FAFAFA))
                with(ViewExtensionUtil) {
                    binding.tvName.setTextColorByProvider(rootContext, R.color.black_212223)
                }
            }

            // Only the position given at bind time is reported, not the model, so the listener
            // must look the item up in its own list.
            itemView.setOnClickListener {
                commonItemClickListener?.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ScopeParentViewHolder(ItemScopeParentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are skipped without binding, though onCreateViewHolder only
        // ever creates this one.
        if (holder is ScopeParentViewHolder) {
            holder.bindData(dataList[position], position)
        }
    }
}
