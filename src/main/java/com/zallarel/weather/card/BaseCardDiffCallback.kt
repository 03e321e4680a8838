/*
 * DiffUtil callback where items match by cardId and contents match only when the models are equal.
 */
package com.zallarel.weather.card

import androidx.recyclerview.widget.DiffUtil

class BaseCardDiffCallback : DiffUtil.ItemCallback<BaseCardModel>() {
    override fun areItemsTheSame(oldItem: BaseCardModel, newItem: BaseCardModel): Boolean {
        return oldItem.cardId == newItem.cardId
    }

    override fun areContentsTheSame(oldItem: BaseCardModel, newItem: BaseCardModel): Boolean {
        // BaseCardModel keeps identity equals, so this is true only for the same instance.
        return oldItem == newItem
    }
}
