/*
 * Renders a list of card models, using each model's cardId value as the view type. CardViewManager
 * and CardViewHolderManager then create the matching card and holder for that type. Calendar
 * holders also receive the switch type before their data is bound.
 */
package com.zallarel.weather.forecast40

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.card.CardViewHolder
import com.zallarel.weather.card.CardViewHolderManager
import com.zallarel.weather.card.CardViewManager
import com.zallarel.weather.card.ForecastFortyCalendarViewHolder

class ForecastFortyAdapter(val dataList: MutableList<BaseCardModel>, private val switchType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val baseCard = CardViewManager.getCard(parent.context, viewType)
        // CardType.fromInt turns the view type back into the card type that getItemViewType
        // produced from the model.
        return CardViewHolderManager.getViewHolder(baseCard, CardType.fromInt(viewType))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A calendar holder's card gets the switch type before setData. Every other holder is cast
        // to CardViewHolder, so a holder of any other type throws.
        if (holder is ForecastFortyCalendarViewHolder) {
            (holder.itemView as? ForecastFortyCalendarCard)?.updateSwitchType(switchType)
            holder.setData(dataList[position])
        } else {
            (holder as CardViewHolder).setData(dataList[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].cardId.value
    }
}
