/*
 * DiffUtil treats records with the same submitId as one item and rebinds it only when equals
 * reports a difference.
 */
package com.zallarel.weather.assistant.wearcalendar

import androidx.recyclerview.widget.DiffUtil

class WearListItemDiffCallback : DiffUtil.ItemCallback<WearListItemModel>() {
    override fun areItemsTheSame(oldItem: WearListItemModel, newItem: WearListItemModel): Boolean {
        return oldItem.submitId == newItem.submitId
    }

    override fun areContentsTheSame(oldItem: WearListItemModel, newItem: WearListItemModel): Boolean {
        return oldItem == newItem
    }
}
