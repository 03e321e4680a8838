/*
 * Feeds a list of card models into a RecyclerView. Each item's view type is the integer value of
 * its card id, which onCreateViewHolder turns back into a card view from CardViewManager and a
 * holder from CardViewHolderManager. Binding then hands the model at that position to the holder.
 */
package com.zallarel.weather.weather.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.card.CardViewHolder
import com.zallarel.weather.card.CardViewHolderManager
import com.zallarel.weather.card.CardViewManager
import com.zallarel.weather.weather.utils.Logger

class CityWeatherAdapter (private val homeTag: String = ""): RecyclerView.Adapter<CardViewHolder>() {
    private var data: List<BaseCardModel>? = null
    private val TAG = CityWeatherAdapter::class.java.name

    var city: String = ""

    fun setData(data: List<BaseCardModel>) {
        Logger.i(TAG, "--->setData: $city ${data.size}    ${this.data?.size}")
        this.data = data
        // Replacing the list refreshes every row, because no diff between old and new data is
        // computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        if (data != null && data!!.size > position) {
            return (data!![position]?.cardId)!!.value
        }
        // Positions past the end of the list, or a null list, map to view type 0.
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val cardView = CardViewManager.getCard(parent.context, viewType)
        cardView.homeTag = homeTag
        return CardViewHolderManager.getViewHolder(cardView, CardType.fromInt(viewType))
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        if (data != null) {
            holder.setData(data!![position])
        }
    }
}
