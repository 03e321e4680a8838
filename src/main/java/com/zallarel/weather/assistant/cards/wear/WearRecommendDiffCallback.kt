/*
 * DiffUtil pairs wear recommendations by name and rebinds a pair only when equals finds them
 * different.
 */
package com.zallarel.weather.assistant.cards.wear

import androidx.recyclerview.widget.DiffUtil

class WearRecommendDiffCallback : DiffUtil.ItemCallback<WearRecommend>() {
    override fun areItemsTheSame(oldItem: WearRecommend, newItem: WearRecommend): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: WearRecommend, newItem: WearRecommend): Boolean {
        return oldItem == newItem
    }
}
