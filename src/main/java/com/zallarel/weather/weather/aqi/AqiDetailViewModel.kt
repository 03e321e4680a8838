/*
 * Loads air-quality cards for a city and publishes them through LiveData. load sends a detail
 * request; an array response is copied into a card list, the 15-day and 24-hour cards are dropped
 * when font mode is 1, and the list is posted. On an error null is posted, and observers treat
 * that as a failure. mockData instead builds a fixed card list locally from the cached forecast
 * summary and sets it at once.
 */
package com.zallarel.weather.weather.aqi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.cache.CityWeatherCacher
import com.zallarel.weather.weather.cards.aqi.AqiDetailRequest
import com.zallarel.weather.weather.cards.aqi.AqiModel
import com.zallarel.weather.weather.cards.aqi.f15days.Aqi15DaysModel
import com.zallarel.weather.weather.cards.aqi.f15days.Aqi15DaysSingleModel
import com.zallarel.weather.weather.cards.aqi.f24hours.Aqi24HoursModel
import com.zallarel.weather.weather.cards.aqi.f24hours.Aqi24HoursSingleModel
import com.zallarel.weather.weather.cards.aqi.f6gongge.Aqi6GongeModel
import com.zallarel.weather.weather.cards.index.AqiWarningModel
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.home.summary.ForecastSummaryModel
import com.zallarel.weather.weather.utils.Logger

import java.util.LinkedList

class AqiDetailViewModel : ViewModel() {

    private val TAG = AqiDetailViewModel::class.java.name

    /**
     * Holds no value until the first load finishes; null means the last request failed.
     */
    private var data: MutableLiveData<List<BaseCardModel>?> = MutableLiveData()
    val observable: MutableLiveData<List<BaseCardModel>?>
        get() = data


    fun load(city: FavoriteCity) {
        AqiDetailRequest(city).send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                // A non-array response posts nothing, so observers keep whatever they last
                // received.
                if (response !is Array<*>) return
                val list = LinkedList<BaseCardModel>()
                // Unchecked cast: each element is assumed to be a BaseCardModel.
                list.addAll(response as Array<BaseCardModel>)
                // In font mode 1 the 15-day and 24-hour cards are removed, leaving the other cards
                // in their order.
                if (FontHelper.fontMode() == 1) {
                    list.removeAll {
                        it.cardId == CardType.AQI_15DAYS || it.cardId == CardType.AQI_24HOURS
                    }
                }
                // postValue can be called from any thread, unlike setting value directly.
                data.postValue(list)
            }

            override fun onError(code: Int, msg: String) {
                Logger.e(TAG, "Not yet implemented")
                data.postValue(null)
            }
        })
    }

    fun mockData() {
        val city = FavoriteCityViewModel.getCurrentCity()
        var forecastSummary: BaseCardModel? = null
        // Requires a current city; if several ForecastSummaryModel entries are cached, the last
        // one wins.
        CityWeatherCacher.getInstance().get(city!!)?.forEach {
            if (it is ForecastSummaryModel) {
                forecastSummary = it
            }
        }


        val list = LinkedList<BaseCardModel>()
        list.add(AqiModel(CardType.AQI).apply {
            // Without a cached summary the AQI is 0.
            val summary = forecastSummary as ForecastSummaryModel?
            this.aqi = summary?.aqi ?: 0
        })
        list.add(Aqi6GongeModel(CardType.AQI_6GONGE))
        list.add(AqiWarningModel(CardType.AQI_WARNING).apply {
            val summary = forecastSummary as ForecastSummaryModel?
            this.aqi = summary?.aqi ?: 0
            // The AQI_WARNING card gets a fixed warning text.
            this.warning = "空气质量可接受，但某些污染物对极少数异常敏感人群健康有较弱影响"
        })
        list.add(Aqi15DaysModel(CardType.AQI_15DAYS).apply {
            // Fifteen daily entries, each 86,400,000 ms after the previous, all with value 30;
            // entry 2 is the base plus 172,800,000 ms.
            this.data = Array(15) {
                Aqi15DaysSingleModel(
                    1654099200000 + 1000L * 24 * 60 * 60 * it,
                    30
                )
            }
        })
        list.add(Aqi24HoursModel(CardType.AQI_24HOURS).apply {
            // Seventy-two hourly entries 3,600,000 ms apart; Math.random() * 100 + 10 lies in [10,
            // 110), so toInt gives values from 10 to 109.
            this.hours24List = Array(72) {
                val rand: Double = Math.random() * 100 + 10
                Aqi24HoursSingleModel(
                    1654164000000 + 1000L * 3600 * it,
                    rand.toInt()
                )
            }
        })
        // Setting value directly must happen on the main thread, unlike the postValue calls in
        // load.
        data.value = list
    }
}
