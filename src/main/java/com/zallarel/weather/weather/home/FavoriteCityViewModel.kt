/*
 * Holds the favorite-city list and the selected index in one app-wide object, publishing them as
 * LiveData for screens to observe. Every change goes through set, which wraps the list and index
 * in a new CityLiveModel and publishes both values. addCity, deleteCity and updateLocationCity
 * change the shared list object in place, write the change through AppDBDelegate, and resubscribe
 * notifications when the remind city is affected. The device-location city is kept at index 0 with
 * position 0, and locationCity, isCollected and getCityIndex all rely on that. A separate LiveData
 * carries the current city's weather background, fed by afterWeatherRefresh.
 */
package com.zallarel.weather.weather.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norlevio.ffutils.ProcessUtils
import com.zallarel.weather.base.WeatherBgModel
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.settings.notice.NotifyManager
import com.zallarel.weather.storage.db.AppDBDelegate
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.home.summary.ForecastSummaryModel
import com.zallarel.weather.weather.utils.Logger

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object FavoriteCityViewModel:ViewModel(){
    /**
     * Mirrors curIndex from the latest CityLiveModel for observers that only need the index.
     */
    private var currentIndex = MutableLiveData<Int>(0)
    private var liveCities = MutableLiveData<CityLiveModel>()
    private var currentCityWeather = MutableLiveData<WeatherBgModel>()
    /**
     * Holds "poiParent poi" text for the location city, posted on every updateLocationCity call.
     */
    private var locationPoi = MutableLiveData<String>("")

    /**
     * Copies the current location city's name onto the location entry of the incoming list before
     * replacing it. The old selected index is kept, and it is not checked against the new list's
     * size.
     */
    fun setCities(cityList: MutableList<FavoriteCity>) {
        val location = cityList.find { it.isLocation }
        locationCity()?.let { lc ->
            location?.let {
                it.cityName = lc.cityName
            }
        }
        set(cityList, liveCities.value?.curIndex ?: 0)
    }

    fun getCities(): MutableList<FavoriteCity>? {
        return liveCities.value?.cities
    }

    /** Property forms of getCities / setCities and getCurrentCity, as most callers use them. */
    var cities: MutableList<FavoriteCity>?
        @JvmName("citiesValue") get() = getCities()
        /**
         * Assigning null is ignored, so the list cannot be cleared through this property.
         */
        @JvmName("setCitiesValue") set(value) { value?.let { setCities(it) } }

    val currentCity: FavoriteCity?
        @JvmName("currentCityValue") get() = getCurrentCity()

    fun observePoi():LiveData<String>{
        return locationPoi
    }

    fun setCurrent(index: Int) {
        // Indexes at or beyond the list size are rejected; with no list the size counts as 0, so
        // every index is rejected.
        if (index >= getCities()?.size ?: 0) {
            return
        }
        if (index < 0) {
            return
        }
        set(liveCities.value?.cities, index)
    }

    /**
     * A new model is built on each call, so observers receive a new value even when the same list
     * instance is passed again. Off the main thread, postValue is asynchronous, so a read straight
     * after this call can still return the old model.
     */
    fun set(cityList: MutableList<FavoriteCity>?, curCity: Int) {
        val model = CityLiveModel()
        model.cities = cityList
        model.curIndex = curCity
        if(ProcessUtils.isMainThread()) {
            liveCities.value = model
            currentIndex.value = curCity
        }else{
            liveCities.postValue(model)
            currentIndex.postValue(curCity)
        }
    }

    fun getLiveData(): LiveData<Int> {
        return currentIndex
    }

    fun observeCities(): LiveData<CityLiveModel> {
        return liveCities
    }

    fun getCurrentCity(): FavoriteCity? {
        return liveCities.value?.getCurrentCity()
    }

    fun getRemindCity(): FavoriteCity? {
        return liveCities.value?.getRemindCity()
    }

    /**
     * Cities already collected are ignored. A location city goes to the front with position 0. Any
     * other city is appended with position one past the last entry's, e.g. last position 3 gives
     * 4. The selection then moves to the newly added city.
     */
    fun addCity(city: FavoriteCity){
        if (isCollected(city)) {
            return
        }
        if (getCities() == null) {
            val list = ArrayList<FavoriteCity>(1)
            // The range 0..0 runs exactly once, adding the city a single time.
            for (i in 0..0) {
                city.position = if(city.isLocation) 0 else 1
                list.add(city)
            }
            set(list, 0)
        } else {
            val cities = getCities()!!
            if (city.isLocation) {
                city.position = 0
                cities.add(0, city)
            } else {
                city.position = if (cities.isEmpty()) 1 else cities[cities.size - 1].position + 1
                cities.add(city)
            }
            val index: Int
            index = if (city.isLocation) {
                0
            } else {
                cities.size - 1
            }
            set(cities, index)
        }
        // Storage is written only after the in-memory list has been published; a remind city also
        // triggers a notification resubscribe.
        AppDBDelegate.addCity(city)
        Logger.e("=subscribe=", "addCity")
        if(city.isRemind){
            NotifyManager.getInstance().subscribe()
        }
    }


    /**
     * Overwrites the existing index-0 location entry field by field, so every holder of that
     * object sees the change; it does nothing when there is no location entry. Storage is written
     * only when poiId or poi changed, or when forceUpdate is set.
     */
    fun updateLocationCity(city: FavoriteCity,forceUpdate:Boolean=false){
        val location = locationCity() ?: return
        val lastPoiId = location.poiId
        val lastPoi = location.poi
        location.cityId = city.cityId
        location.poi = city.poi
        location.poiId = city.poiId
        location.poiParent = city.poiParent
        location.latitude = city.latitude
        location.longitude = city.longitude
        location.isLocation = true
        location.cityName = city.cityName
        location.adCode = city.adCode

        Logger.d("updateLocationCity","lastPoiId:$lastPoiId--currentPoiId:${location.poiId}")

        //更新poi
        locationPoi.postValue("${city.poiParent} ${city.poi}")

        //数据库存储
        if(lastPoiId!=location.poiId||forceUpdate||lastPoi!=location.poi){
            Logger.d("updateLocationCity","执行了更新操作")
            AppDBDelegate.updateLocation(location)
            if(location.isRemind){
                // The resubscribe runs 10 seconds later on the main scope, not inside this call.
                MainScope().launch {
                    delay(10_000)
                    NotifyManager.getInstance().subscribe()
                }
            }
        }

    }

    /**
     * The last remaining city is never removed, because lists of size 1 or less return early. The
     * selection is kept if it is still in range, otherwise it resets to 0, e.g. curIndex 3 with 3
     * cities left gives 0.
     */
    fun deleteCity(city: FavoriteCity) {
        val cities = getCities()
        if (cities == null || cities.isEmpty()) {
            return
        }
        if (getCities() == null || getCities()!!.size <= 1) {
            return
        }
        val thisCities = getCities()
                ?: return
        thisCities.remove(city)
        var selectedIndex = 0
        val liveData = liveCities.value
        if(liveData!=null&&liveData.curIndex< thisCities.size){
            selectedIndex  = liveData.curIndex
        }
        set(thisCities, selectedIndex)
        //如果删除的是订阅城市更新订阅
        if (city.isRemind) {
            thisCities[0].isRemind = true
            AppDBDelegate.updateAllCities(thisCities)
            NotifyManager.getInstance().subscribe()
            return
        }
        AppDBDelegate.deleteCity(city)
    }


    /**
     * Only one location city is allowed, and any existing one counts as a match. Other cities
     * match only when both cityId and poi are equal, and location entries are skipped.
     */
    fun isCollected(city: FavoriteCity): Boolean {
        val cities = getCities() ?: return false
        if (city.isLocation) {
            for (savedCity in cities) {
                if (savedCity.isLocation) {
                    return true
                }
            }
        } else {
            for (savedCity in cities) {
                if (!savedCity.isLocation && savedCity.cityId == city.cityId && savedCity.poi == city.poi) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The last entry with a matching cityId wins. It returns 0 when there is no list, no match, or
     * the city is a location city.
     */
    fun getCityIndex(city: FavoriteCity): Int {
        val cities = getCities() ?: return 0
        var index = 0
        for (savedCity in cities) {
            if (savedCity.cityId == city.cityId) {
                index = cities.indexOf(savedCity)
            }
        }
        if (city.isLocation) {
            index = 0
        }
        return index
    }

    /**
     * Returns the first entry only when it is flagged as the location city, which follows the
     * index-0 convention.
     */
    fun locationCity(): FavoriteCity? {
        val cities = getCities() ?: return null
        if (cities.size == 0) {
            return null
        }
        val city = cities[0]
        return if (city.isLocation) {
            city
        } else null
    }


    fun firstCity(): FavoriteCity? {
        val cities = getCities() ?: return null
        if (cities.size == 0) {
            return null
        }
        return cities[0]
    }

    fun saveToDB() {
        val cities = getCities() ?: return
        AppDBDelegate.updateAllCities(cities)
    }


    /**
     * Only the first LIVE_WEATHER card is used, and it is cast to ForecastSummaryModel. The
     * background changes only when the refreshed city has the current city's cityId. Assigning
     * value directly means this must run on the main thread.
     */
    fun afterWeatherRefresh(city: FavoriteCity,model: Array<BaseCardModel>){
        var forecastSummaryModel : BaseCardModel?=null
        for(cardModel in model){
            if(cardModel.cardId == CardType.LIVE_WEATHER){
                forecastSummaryModel = cardModel
                break
            }
        }

        forecastSummaryModel?.let {
            val currentCity = getCurrentCity()
            if (currentCity != null && currentCity.cityId == city.cityId) {
                val forecastSummaryModel : ForecastSummaryModel = it as ForecastSummaryModel
                currentCityWeather.value = WeatherBgModel(WeatherType.fromInt(forecastSummaryModel.weather), forecastSummaryModel.sunRise, forecastSummaryModel.sunSet)
            }
        }
    }

     fun observeCurrentWeather():MutableLiveData<WeatherBgModel>{
        return currentCityWeather
    }

    /**
     * Reads from storage rather than the in-memory list, and returns the first stored city.
     */
    fun getWidgetCity():FavoriteCity?{
        val cities = AppDBDelegate.getCities()
        if (cities.size == 0) {
            return null
        }
        return cities[0]
    }
}
