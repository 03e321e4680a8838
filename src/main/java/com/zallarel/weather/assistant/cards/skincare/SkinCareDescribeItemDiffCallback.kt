/*
 * DiffUtil matches skin-care items by name and redraws a matched item only when equals reports a
 * change.
 */
package com.zallarel.weather.assistant.cards.skincare

import androidx.recyclerview.widget.DiffUtil

class SkinCareDescribeItemDiffCallback : DiffUtil.ItemCallback<SkinCareDescribeItem>() {
    override fun areItemsTheSame(oldItem: SkinCareDescribeItem, newItem: SkinCareDescribeItem): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: SkinCareDescribeItem, newItem: SkinCareDescribeItem): Boolean {
        return oldItem == newItem
    }
}
