/*
 * Shows a list of card models and picks each card's view from its cardId value, which also serves
 * as the RecyclerView view type.
 */
package com.zallarel.weather.live

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.card.CardViewHolder
import com.zallarel.weather.card.CardViewHolderManager
import com.zallarel.weather.card.CardViewManager
import com.zallarel.weather.card.WeatherLiveInfoViewHolder
import com.zallarel.weather.live.card.WeatherLiveInfoCard

class WeatherLiveAdapter(private val dataList: List<BaseCardModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onFeedBackCallback: WeatherLiveInfoCard.OnFeedBackCallback? = null

    fun setFeedBackCallback(onFeedBackCallback: WeatherLiveInfoCard.OnFeedBackCallback) {
        this.onFeedBackCallback = onFeedBackCallback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // CardViewManager creates the card view for the type, and CardViewHolderManager wraps it
        // in the holder matching CardType.fromInt.
        val cardView = CardViewManager.getCard(parent.context, viewType)
        return CardViewHolderManager.getViewHolder(cardView, CardType.fromInt(viewType))
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].cardId.value
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Info cards receive the stored feedback callback on every bind, before setData, so a callback
     * passed to setFeedBackCallback reaches each card when it is next bound. Any other holder must
     * be a CardViewHolder, or the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WeatherLiveInfoViewHolder) {
            (holder.itemView as WeatherLiveInfoCard).apply {
                this.setFeedBackCallback(this@WeatherLiveAdapter.onFeedBackCallback)
                this.setData(dataList[position])
            }
        } else {
            (holder as CardViewHolder).setData(dataList[position])
        }
    }
}
