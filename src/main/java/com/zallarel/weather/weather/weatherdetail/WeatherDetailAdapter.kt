/*
 * Shows a list of cards in a RecyclerView, picking each card's view from the model's cardId value
 * and letting CardViewHolder bind the model. setData leaves a partner card at the end of any
 * non-empty list, and every data change redraws the whole list.
 */
package com.zallarel.weather.weather.weatherdetail

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.card.CardType
import com.zallarel.weather.card.CardViewHolder
import com.zallarel.weather.card.CardViewManager
import com.zallarel.weather.weather.partner.PartnerModel
import com.zallarel.weather.weather.utils.Logger

class WeatherDetailAdapter() : RecyclerView.Adapter<CardViewHolder>() {

    private var data: MutableList<BaseCardModel>? = null

    fun setData(data: MutableList<BaseCardModel>?) {
        this.data = data
        // Adds PartnerModel to the list that was passed in, and only when its last card is not
        // already a partner, so calling again with the same list adds no second one; null or empty
        // lists get nothing.
        if (this.data?.isNotEmpty() == true &&
            this.data!!.last().cardId != CardType.PARTNER) {
            this.data?.add(PartnerModel)
        }

        Logger.i("WeatherDetailAdapter", "--->setData")
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val context: Context = parent.context

        // viewType is the cardId value returned by getItemViewType.
        val card: BaseCardView = CardViewManager.getCard(context, viewType)
        return CardViewHolder(card)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) = holder.setData(this.data!!.get(position))

    override fun getItemCount() = data?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        // With no data the item count is 0, so normal binding does not reach this fallback.
        val data = data ?: return CardType.UNKNOW.value
        return data.get(position).cardId.value
    }
}
