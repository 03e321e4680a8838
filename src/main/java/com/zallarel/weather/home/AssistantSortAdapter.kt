/*
 * Shows CardType entries as text rows and lets a row be highlighted while it is dragged. It reads
 * dataList directly, so whoever reorders that list must call the adapter's notify methods.
 */
package com.zallarel.weather.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.card.CardType
import com.zallarel.weather.databinding.ItemAssistantSortBinding

class AssistantSortAdapter(val dataList: MutableList<CardType>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding =
            ItemAssistantSortBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return AssistantSortViewHolder(binding)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Only holders created by onCreateViewHolder pass this check, so no other holder type is
        // ever bound.
        if (holder is AssistantSortViewHolder) {
            holder.bindData(dataList[position], position)
        }
    }

    inner class AssistantSortViewHolder(binding: ItemAssistantSortBinding) :
        BaseVBViewHolder<CardType, ItemAssistantSortBinding>(binding) {
        override fun onBind(
            data: CardType,
            position: Int,
        ) {
            binding.tvMenu.text = mappingMenuByType(data)
        }

        /**
         * Called from the drag callbacks. True sets the selector drawable as the background, and
         * false passes 0, which removes the background.
         */
        fun setSelected(selected: Boolean) {
            if (selected) {
                itemView.setBackgroundResource(R.drawable.selector_assistant_sort)
            } else {
                itemView.setBackgroundResource(0)
            }
        }
    }

    /**
     * Returns a fixed label for four card types and an empty string for every other type, so
     * unlisted types render as blank rows.
     */
    fun mappingMenuByType(type: CardType): String {
        return when (type) {
            CardType.WEAR_CALENDAR -> {
                "穿搭日历"
            }
            CardType.TALK -> {
                "呱呱说"
            }
            CardType.SKINCARE -> {
                "护肤日历"
            }
            CardType.TRAFFIC -> {
                "交通日历"
            }
            else -> {
                ""
            }
        }
    }
}
