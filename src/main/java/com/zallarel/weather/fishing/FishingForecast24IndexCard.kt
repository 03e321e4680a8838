/*
 * Shows the 24-hour fishing forecast either as a horizontal list or as a line graph. The choice is
 * stored in FFCache under "key_fish_index_show_type": 0 or missing means list, and any other value
 * means graph. Each constructor sets up a horizontal RecyclerView whose adapter wraps this card's
 * own list. setData refills that list and the graph, applies the stored mode and wires the mode
 * selector. Choosing an item in the popup stores the new mode, reapplies it and posts an EventBus
 * message.
 */
package com.zallarel.weather.fishing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.components.ForecastTypePopup
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.FishingForecastIndexBinding
import com.zallarel.weather.event.EventMessage
import org.greenrobot.eventbus.EventBus

class FishingForecast24IndexCard : BaseCardView {

    private val fishingForecastIndexBinding: FishingForecastIndexBinding
    /**
     * The adapter holds this same list instance, so its contents must be changed in place.
     * Replacing the list would leave the adapter showing the old rows.
     */
    private var fishingIndexWeatherList = mutableListOf<FishingForecast24IndexModel.Fishing24IndexWeatherModel>()
    private var fishingForecast24IndexAdapter: FishingForecast24IndexAdapter? = null

    constructor(context: Context) : super(context) {
        fishingForecastIndexBinding =
            FishingForecastIndexBinding.inflate(LayoutInflater.from(context), this, true)
        fishingForecastIndexBinding.rvIndex.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        fishingForecast24IndexAdapter =
            FishingForecast24IndexAdapter(fishingIndexWeatherList)
        fishingForecastIndexBinding.rvIndex.adapter = fishingForecast24IndexAdapter
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        fishingForecastIndexBinding =
            FishingForecastIndexBinding.inflate(LayoutInflater.from(context), this, true)
        fishingForecastIndexBinding.rvIndex.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        fishingForecast24IndexAdapter =
            FishingForecast24IndexAdapter(fishingIndexWeatherList)
        fishingForecastIndexBinding.rvIndex.adapter = fishingForecast24IndexAdapter
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        fishingForecastIndexBinding =
            FishingForecastIndexBinding.inflate(LayoutInflater.from(context), this, true)
        fishingForecastIndexBinding.rvIndex.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        fishingForecast24IndexAdapter =
            FishingForecast24IndexAdapter(fishingIndexWeatherList)
        fishingForecastIndexBinding.rvIndex.adapter = fishingForecast24IndexAdapter
    }

    override fun setData(data: BaseCardModel) {
        super.setData(data)
        if (data is FishingForecast24IndexModel) {
            val weatherList = data.weatherList
            weatherList?.let {
                // A null weatherList skips this block and leaves the previous rows, graph and mode
                // unchanged. An empty list clears the rows.
                fishingIndexWeatherList.clear()
                fishingIndexWeatherList.addAll(it)
                fishingForecast24IndexAdapter?.notifyDataSetChanged()
                fishingForecastIndexBinding.fishIndexGraphView.setData(it)
                // The mode is applied after the data so that the visible view matches the cached
                // choice.
                updateShowType()
            }

            // The click listener is set again on every setData call, and each call replaces the
            // previous listener.
            fishingForecastIndexBinding.llSelectType.setOnClickListener { popUpTriggerView ->
                val currentType =
                    FFCache.cacheOut("key_fish_index_show_type", Int::class.java) ?: 0
                // The popup marks the first item for mode 0 and the second item for any other
                // stored value, the same split that updateShowType uses.
                val defaultSecondItemSelectedPosition = if (currentType == 0) 0 else 1
                val fishingPopup =
                    ForecastTypePopup.Builder()
                        .setFirstItemContent(ResourceProvider.getString(context, R.string.forecast_list))
                        .setSecondItemContent(ResourceProvider.getString(context, R.string.broken_line))
                        .setFirstItemImg(Pair(R.mipmap.icon_forecast_switch_list_selected, R.mipmap.icon_forecast_switch_list_un_selected))
                        .setSecondItemImg(
                            Pair(
                                R.mipmap.icon_forecast_switch_curve_selected,
                                R.mipmap.icon_forecast_switch_curve_un_selected
                            )
                        )
                        .setSelectedPosition(defaultSecondItemSelectedPosition)
                        .setCallBack(object : ForecastTypePopup.OnPopUpItemClickListener {
                            override fun onFirstItemClick() {
                                FFCache.cacheIn("key_fish_index_show_type", 0, true)
                                updateShowType()
                                // Subscribers are sent EventMessage code 5 after either choice,
                                // once the cache and views are updated.
                                EventBus.getDefault().post(EventMessage(5, ""))
                            }

                            override fun onSecondItemClick() {
                                FFCache.cacheIn("key_fish_index_show_type", 1, true)
                                updateShowType()
                                EventBus.getDefault().post(EventMessage(5, ""))
                            }

                        }).build()
                // The popup is anchored to the tapped view with a vertical offset of 6.
                fishingPopup.showPopupWithOffset(popUpTriggerView, 0, 6)
            }

        }
    }

    /**
     * The mode is read from the cache on each call rather than kept in a field, so it reflects the
     * latest stored choice. For example, a stored 1 shows the graph, hides the list and sets the
     * label to the broken-line text.
     */
    fun updateShowType() {
        val currentType =
            FFCache.cacheOut("key_fish_index_show_type", Int::class.java) ?: 0
        if (currentType == 0) {
            fishingForecastIndexBinding.fishIndexGraphView.visibility = View.GONE
            fishingForecastIndexBinding.fishIndexList.visibility = View.VISIBLE
            fishingForecastIndexBinding.tvFishMode.text = ResourceProvider.getString(context, R.string.forecast_list)
        } else {
            fishingForecastIndexBinding.fishIndexGraphView.visibility = View.VISIBLE
            fishingForecastIndexBinding.fishIndexList.visibility = View.GONE
            fishingForecastIndexBinding.tvFishMode.text = ResourceProvider.getString(context, R.string.broken_line)
        }
    }


}
