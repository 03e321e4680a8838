/*
 * Shows a list of card models in a RecyclerView, with one view type per card. getItemViewType uses
 * each model's cardId value as the view type, onCreateViewHolder turns that number back into a
 * CardType to build the card view and its holder, and onBindViewHolder hands the model to that
 * holder.
 */
package com.zallarel.weather.commute.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.card.CardViewHolder
import com.zallarel.weather.card.CardViewHolderManager
import com.zallarel.weather.card.CardViewManager

class CommuteDetailAdapter(
    private val dataList: MutableList<BaseCardModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val card = CardViewManager.getCard(parent.context, viewType)
        return CardViewHolderManager.getViewHolder(card, CardType.fromInt(viewType))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CardViewHolder).setData(dataList[position])
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].cardId.value
    }
}
