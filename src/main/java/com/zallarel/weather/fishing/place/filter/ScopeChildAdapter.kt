/*
 * Shows scope options in ItemScopeChildBinding rows and reports taps by index through
 * commonItemClickListener. Each option is either a distance choice or a city from the city picker.
 * Distance rows have a name and no city; city rows have a city and an empty name, and the label
 * and background follow from that. The adapter keeps the given list itself, so the caller changes
 * selection on the models and then notifies the adapter.
 */
package com.zallarel.weather.fishing.place.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.ItemScopeChildBinding
import com.zallarel.weather.utils.ViewExtensionUtil

class ScopeChildAdapter constructor(val dataList: List<ScopeChildModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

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

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ScopeChildViewHolder){
            val data = dataList[position]
            holder.bindData(data, position)
        }
    }

    /**
     * Holder for this adapter's rows.
     */
    inner class ScopeChildViewHolder (itemScopeChildBinding: ItemScopeChildBinding)
        : BaseVBViewHolder<ScopeChildModel, ItemScopeChildBinding>(itemScopeChildBinding) {
        override fun onBind(data: ScopeChildModel, position: Int) {
            // An empty name marks a city row. Its label is the city's tag when that is non-empty,
            // otherwise the city name; for example, tag "" and name "X" shows "X". If city is also
            // null, the text is set to null, which a TextView shows as empty.
            if (data.name.isNotEmpty()){
                binding.tvName.text=data.name
            }else{
                binding.tvName.text=  if(data.city?.tag.isNullOrEmpty()) data.city?.name else data.city?.tag
            }

            if (data.isSelected){
                ViewExtensionUtil.setTextColorByProvider(binding.tvName,  rootContext, R.color.primaryGreen)
                binding.ivSelected.visibility = View.VISIBLE
            }else{
                ViewExtensionUtil.setTextColorByProvider(binding.tvName,  rootContext, R.color.black_212223)
                binding.ivSelected.visibility = View.INVISIBLE
            }

            // Rows without a city are always white. City rows are white only when selected and
            // color_FAFAFA otherwise.
            if (data.city == null){
                itemView.setBackgroundColor(ResourceProvider.getColor(rootContext, R.color.white))
            }else{
                if (data.isSelected){
                    itemView.setBackgroundColor(ResourceProvider.getColor(rootContext, R.color.white))
                }else{
                    itemView.setBackgroundColor(ResourceProvider.getColor(rootContext, R.color.color_FAFAFA))
                }
            }

            itemView.setOnClickListener {
                commonItemClickListener?.onItemClick(position)
            }
        }

    }

}
