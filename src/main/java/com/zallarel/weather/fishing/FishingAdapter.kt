/*
 * Displays a list of cards whose view type is each card's cardId value. That number picks the card
 * view from CardViewManager and, turned back into a CardType, the matching holder.
 */
package com.zallarel.weather.fishing

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.card.CardViewHolder
import com.zallarel.weather.card.CardViewHolderManager
import com.zallarel.weather.card.CardViewManager

class FishingAdapter(
    private val dataList: List<BaseCardModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cardView = CardViewManager.getCard(parent.context, viewType)
        return CardViewHolderManager.getViewHolder(cardView, CardType.fromInt(viewType))
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created here must be a CardViewHolder, or this cast throws
        // ClassCastException.
        val cardHolder = holder as CardViewHolder

        cardHolder.setData(dataList[position])
    }

    override fun getItemViewType(position: Int) =  dataList[position].cardId.value
}
