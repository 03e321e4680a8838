/*
 * Shows the top-level filter categories, one FilterParentModel per row, and reports a tap as the
 * row's index through commonItemClickListener. The selected row gets a white background and green
 * text, and the others get color_FAFAFA and dark text. The adapter holds the caller's list itself
 * and changes no state on a tap. The caller updates isSelected on the models and then notifies the
 * adapter.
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

class FilterParentAdapter constructor(val dataList: List<FilterParentModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var commonItemClickListener:CommonItemClickListener? = null
    fun setCommonItemClickListener(listener: CommonItemClickListener?) { commonItemClickListener = listener }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemScopeParentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScopeParentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ScopeParentViewHolder instances, so this check always
        // passes; it narrows the type for bindData.
        if (holder is ScopeParentViewHolder){
            val data = dataList[position]
            holder.bindData(data, position)
        }
    }

    inner class ScopeParentViewHolder(itemScopeParentBinding: ItemScopeParentBinding)
        : BaseVBViewHolder<FilterParentModel, ItemScopeParentBinding>(itemScopeParentBinding) {
        override fun onBind(data: FilterParentModel, position: Int) {
            binding.tvName.text= data.filterName
            // Each branch sets both the background and the text colour, so a recycled row never
            // keeps the look of the item it showed before.
            if (data.isSelected){
                binding.tvName.setBackgroundColor(ResourceProvider.getColor(rootContext, R.color.white))
                ViewExtensionUtil.setTextColorByProvider(binding.tvName,  rootContext, R.color.primaryGreen)
            }else{
                binding.tvName.setBackgroundColor(ResourceProvider.getColor(rootContext, R.color.color_FAFAFA))
                ViewExtensionUtil.setTextColorByProvider(binding.tvName,  rootContext, R.color.black_212223)
            }
            // Captures the bind-time position, so the listener receives the index this row was
            // last bound with.
            itemView.setOnClickListener {
                commonItemClickListener?.onItemClick(position)
            }
        }
    }

}
