/*
 * Shows a fixed list of skin content entries in a RecyclerView, one item row per entry.
 * onCreateViewHolder inflates the item layout, and onBindViewHolder passes the entry at that
 * position to the holder, whose onBind fills icon, title and description.
 */
package com.zallarel.weather.assistant.cards.skincare

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemSkincareCardBinding
import com.zallarel.weather.weather.utils.WeatherMapping

class SkinCardAdapterV2(private val skinContentList: List<SkinCardModelV2.SkinContentModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself, and inflating
        // with true would give the view a parent too early.
        val binding = ItemSkincareCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SkinCardViewHolderV2(binding)
    }

    override fun getItemCount(): Int = skinContentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns SkinCardViewHolderV2, so this check passes for
        // holders made by this adapter.
        if (holder is SkinCardViewHolderV2) {
            holder.bindData(skinContentList[position], position)
        }
    }

    inner class SkinCardViewHolderV2(itemSkincareCardBinding: ItemSkincareCardBinding) :
        BaseVBViewHolder<SkinCardModelV2.SkinContentModel, ItemSkincareCardBinding>(
            itemSkincareCardBinding
        ) {
        override fun onBind(data: SkinCardModelV2.SkinContentModel, position: Int) {
            // iconId is mapped to a drawable resource through WeatherMapping.indexIcon. name fills
            // the title and value fills the description.
            binding.ivContentIcon.setImageResource(WeatherMapping.indexIcon(data.iconId))
            binding.tvContentTitle.text = data.name
            binding.tvContentDesc.text = data.value
        }
    }
}
