/*
 * Shows a list of FilterChildModel options in a RecyclerView, one ItemScopeChildBinding row each,
 * and reports taps by list index. The adapter keeps the list it was given rather than a copy. To
 * change a selection, callers set a model's isSelected flag and then notify the adapter to redraw.
 * A tap only calls commonItemClickListener and changes no state itself.
 */
package com.zallarel.weather.fishing.place.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.ItemScopeChildBinding
import com.zallarel.weather.utils.ViewExtensionUtil

class FilterChildAdapter constructor(val dataList: List<FilterChildModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional tap callback; while it is null, row taps do nothing. Each click reads it anew, so
     * it can be set or replaced at any time.
     */
    @JvmField var commonItemClickListener:CommonItemClickListener? = null
    fun setCommonItemClickListener(listener: CommonItemClickListener?) { commonItemClickListener = listener }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemScopeChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScopeChildViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Items are bound only through ScopeChildViewHolder holders, the only type onCreateViewHolder
     * returns.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ScopeChildViewHolder){
            val data = dataList[position]
            holder.bindData(data, position)
        }
    }

    inner class ScopeChildViewHolder (itemScopeChildBinding: ItemScopeChildBinding)
        : BaseVBViewHolder<FilterChildModel, ItemScopeChildBinding>(itemScopeChildBinding) {
        override fun onBind(data: FilterChildModel, position: Int) {
            binding.tvName.text=data.childFilterName
            // Both branches set the text colour and the check icon, because a recycled row still
            // carries the previous item's look. INVISIBLE keeps the icon's space, so the name does
            // not shift.
            if (data.isSelected){
                ViewExtensionUtil.setTextColorByProvider(binding.tvName,  rootContext, R.color.primaryGreen)
                binding.ivSelected.visibility = View.VISIBLE
            }else{
                ViewExtensionUtil.setTextColorByProvider(binding.tvName,  rootContext, R.color.black_212223)
                binding.ivSelected.visibility = View.INVISIBLE
            }
            // Reports the position passed at bind time, which is the index this row was last bound
            // with.
            itemView.setOnClickListener {
                commonItemClickListener?.onItemClick(position)
            }
        }

    }

}
