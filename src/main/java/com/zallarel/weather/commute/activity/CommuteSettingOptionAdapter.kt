/*
 * Renders commute setting options as a list, where each row's label comes from mappingNameById and
 * its selected state from the model. A row tap is forwarded with its position to
 * commonItemClickListener, which the owner assigns. The adapter keeps the list it is given, so the
 * owner changes models and then notifies.
 */
package com.zallarel.weather.commute.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.commute.model.CommuteSettingOptionModel
import com.zallarel.weather.databinding.ItemCommuteSettingOptionBinding

/**
 *
 * @ClassName CommuteSettingOptionAdapter
 */
class CommuteSettingOptionAdapter(private val dataList: List<CommuteSettingOptionModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * While this is null, row taps do nothing.
     */
    var commonItemClickListener: CommonItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SettingOptionViewHolder(
            ItemCommuteSettingOptionBinding.inflate(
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
        // Only one holder type is created, so this check always binds.
        if (holder is SettingOptionViewHolder) {
            holder.bindData(dataList[position], position)
        }
    }

    inner class SettingOptionViewHolder(itemCommuteSettingOptionBinding: ItemCommuteSettingOptionBinding) :
        BaseVBViewHolder<CommuteSettingOptionModel, ItemCommuteSettingOptionBinding>(
            itemCommuteSettingOptionBinding
        ) {
        override fun onBind(data: CommuteSettingOptionModel, position: Int) {
            // Selection is read from the model on each bind, so changing it needs a model update
            // plus a notify.
            itemView.isSelected = data.isSelected
            binding.tvOption.text = CommuteSettingOptionModel.mappingNameById(data.optionId)
            itemView.setOnClickListener {
                // Uses the position captured at bind time, which is refreshed whenever the row is
                // rebound.
                commonItemClickListener?.onItemClick(position)
            }
        }
    }
}
