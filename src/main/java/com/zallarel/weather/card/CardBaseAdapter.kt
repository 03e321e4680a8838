/*
 * RecyclerView adapter that creates each card view from its CardType value via CardViewManager and
 * binds the model at that position.
 */
package com.zallarel.weather.card

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class CardBaseAdapter : RecyclerView.Adapter<CardViewHolder>() {
    /**
     * Replacing the array redraws the whole list without diffing; null shows zero items.
     */
    var data: Array<BaseCardModel>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val cardView = CardViewManager.getCard(parent.context, viewType)
        return CardViewHolder(cardView)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // Binding only happens for positions that getItemCount counts, and that count is 0 while
        // data is null.
        holder.setData(data!![position])
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the CardType value, which CardViewManager.getCard decodes.
        return data!![position].cardId.value
    }
}
