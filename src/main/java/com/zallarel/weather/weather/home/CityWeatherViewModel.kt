/*
 * Loads one city's card list into LiveData for the screen. Unless forced, load first uses an
 * unexpired cache entry. Otherwise it sends a CityWeatherRequest, publishes the cards, reports
 * them to FavoriteCityViewModel.afterWeatherRefresh and posts a result event on EventBus. An empty
 * reply or a failure falls back to the stored preference copy; toastObservable carries a string
 * resource id for the error message.
 */
package com.zallarel.weather.weather.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zallarel.weather.R
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.event.EventMessage
import com.zallarel.weather.event.WeatherResModel
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.cache.CityWeatherCacher
import com.zallarel.weather.weather.utils.Logger
import org.greenrobot.eventbus.EventBus

class CityWeatherViewModel: ViewModel() {
    var city: FavoriteCity? = null
    val observable = MutableLiveData<Array<BaseCardModel>>()
    val toastObservable = MutableLiveData<Int>()

    fun load(city: FavoriteCity, force: Boolean = false, isCacheCity: Boolean = false) {
        // Recorded before the request, so that replies for a city replaced by a later load call
        // are dropped in the callbacks below.
        this.city = city
        if (!force) {//非强制刷新可以使用缓存判断
            val ifNotExpired = CityWeatherCacher.getInstance().getIfNotExpired(city)
            if (ifNotExpired != null) {
                Logger.i("CityWeatherViewModel", "--->use cache cityId:${city.cityId}")
                // A cache hit sets the value directly and returns with no network request and no
                // EventBus event.
                observable.value = ifNotExpired
                FavoriteCityViewModel.afterWeatherRefresh(city, ifNotExpired)
                return
            }
        }
        Logger.i("CityWeatherViewModel${hashCode()}", "--->load: ${city.poi} cityId:${city.cityId}")
        val request = CityWeatherRequest(city)
        request.send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                // isSame returning false means another city was loaded since this call; a null
                // current city still lets the reply through.
                if (this@CityWeatherViewModel.city?.isSame(city) == false) return
                val cards = response as Array<BaseCardModel>
                // An empty array means no card parsed, so the last stored reply is shown with a
                // network error toast; the published value is null when nothing was stored.
                if (cards.isEmpty()) {
                    val data = CityWeatherCacher.getInstance().cacheFromPreference(city)
                    observable.postValue(data)
                    toastObservable.postValue(R.string.net_work_error)
                    if (data != null) {
                        FavoriteCityViewModel.afterWeatherRefresh(city, data)
                    }

                } else {
                    // 根据字体模式对卡片数据拦截处理
                    // 1-极简字体
                    val realData = cards.toMutableList()
                    // In this mode eleven card types are dropped before the list is published or
                    // cached.
                    if (FontHelper.fontMode() == 1) {
                        realData.removeAll {
                            it.cardId == CardType.FORECAST_FORTY
                                    || it.cardId == CardType.TIDE
                                    || it.cardId == CardType.SUN_RISE
                                    || it.cardId == CardType.MOON_PHASE
                                    || it.cardId == CardType.TODAY_IN_HISTORY
                                    || it.cardId == CardType.TYPHOON
                                    || it.cardId == CardType.HISTORY_WEATHER
                                    || it.cardId == CardType.FISHING_INDEX
                                    || it.cardId == CardType.PERPETUAL_CALENDAR
                                    || it.cardId == CardType.TIPS
                                    || it.cardId == CardType.NEIGHBORHOOD
                        }
                        val ads = mutableListOf<BaseCardModel>()
                        realData.forEach {
                            if (it.cardId == CardType.BANNER_AD) ads.add(it)
                        }
                        // The middle ad is removed only when exactly three banner ads remain,
                        // leaving two; with two or four ads none is removed.
                        if (ads.size == 3) realData.remove(ads[1])
                    }
                    val data = realData.toTypedArray()
                    // The filtered list, not the raw reply, goes into the expiring cache, so a
                    // later cache hit shows the same reduced set.
                    CityWeatherCacher.getInstance().put(city, data)
                    observable.postValue(data)
                    FavoriteCityViewModel.afterWeatherRefresh(city, data)
                    // The status-0 event is skipped for cache-city loads, while the failure path
                    // below always posts status 1.
                    if (!isCacheCity){
                        val weatherResModel = WeatherResModel(city.cityId, 0)
                        EventBus.getDefault().post(EventMessage(8, weatherResModel))
                    }

                }
            }

            override fun onError(code: Int, msg: String) {
                if (this@CityWeatherViewModel.city?.isSame(city) == false) return
                Logger.i("CityWeatherViewModel", "--->onError: $code $msg cityId:${city.cityId}")
                // Unlike an empty reply, a failure raises no toast.
                val data = CityWeatherCacher.getInstance().cacheFromPreference(city)
                observable.postValue(data)

                val weatherResModel = WeatherResModel(city.cityId, 1)
                EventBus.getDefault().post(EventMessage(8, weatherResModel))

                if (data != null) {
                    FavoriteCityViewModel.afterWeatherRefresh(city, data)
                }
            }
        })
    }
}
