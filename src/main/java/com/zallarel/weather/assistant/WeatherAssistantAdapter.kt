/*
 * Feeds a RecyclerView with card views. Each position's view type is its model's cardId value,
 * CardViewManager builds a card for that type, and the holder binds the model. Assigning data
 * replaces the list and redraws every row. A null list shows none.
 */
package com.zallarel.weather.assistant

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardViewHolder
import com.zallarel.weather.card.CardViewManager

class WeatherAssistantAdapter(val homeTag: String = "") :
    RecyclerView.Adapter<CardViewHolder>() {
    var data: List<BaseCardModel>? = null
        set(value) {
            field = value
            // Full redraw with no per-item diffing.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(
            CardViewManager.getCard(parent.context, viewType).apply {
                // Every card built receives this adapter's homeTag, which is empty by default.
                this.homeTag = this@WeatherAssistantAdapter.homeTag
            })
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        data?.let {
            holder.setData(it[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        val data = data
        // Null or out-of-range positions yield type 0 instead of throwing.
        if (data != null && data.size > position) {
            val cardModel = data[position]
            return cardModel.cardId.value
        }
        return 0
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }
}
