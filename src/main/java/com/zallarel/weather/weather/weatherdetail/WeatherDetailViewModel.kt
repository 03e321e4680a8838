/*
 * Holds the screen state for the weather detail pager as LiveData: the array of days, the current
 * page, scroll offsets and a toast event. load runs WeatherDetailRequest and publishes the result.
 * On error it shows a toast resource, rebuilds summary-only days from the cached 15-day forecast,
 * and then selects the page whose summary date matches anchorDay. Set anchorDay before load so the
 * page lookup uses the intended day.
 */
package com.zallarel.weather.weather.weatherdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zallarel.weather.R
import com.zallarel.weather.card.CardType
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.cache.CityWeatherCacher
import com.zallarel.weather.weather.cards.index.WeatherExtraModel
import com.zallarel.weather.weather.cards.moonphase.MoonPhaseModel
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.home.ForecastDayModel
import com.zallarel.weather.weather.home.f15days.model.Forecast15DaysModel
import com.zallarel.weather.weather.home.sun.SunRiseModel
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger

public class WeatherDetailViewModel : ViewModel() {

    private val TAG = WeatherDetailModel::class.java.name
    /**
     * A null value means neither the request nor the cache supplied any days.
     */
    private var dayWeatherList = MutableLiveData<Array<WeatherDetailModel>?>()
    private var currentPage = MutableLiveData(0)
    private var timelyScrollY = MutableLiveData(0)
    private var pageScrollY = MutableLiveData(0)
    private val toastResEvent = MutableLiveData<Int>()
    /**
     * A millisecond timestamp that is compared with each day's summary.time by calendar day to
     * choose the starting page.
     */
    var anchorDay = 0L


    public fun getToastResObserve() = toastResEvent

    public fun observablePage(): MutableLiveData<Int> {
        return currentPage;
    }

    /**
     * Uses postValue so it can be called from the request callbacks on a background thread. The
     * page then updates asynchronously.
     */
    public fun setPage(page: Int) {
        currentPage.postValue(page);
    }

    /**
     * Returns the first day whose summary falls on the same calendar day as goalDay. Days without
     * a summary are skipped, and it returns 0 when nothing matches or the array is empty.
     */
    public fun findGoalDayIndex(
        weatherList: Array<WeatherDetailModel>,
        goalDay: Long
    ): Int {
        for (i in weatherList.indices) {
            val daySummary = weatherList[i].summary
            if (daySummary != null) {
                if (DateUtil.isSameDay(daySummary.time, goalDay)) {
                    return i
                }
            }
        }
        return 0
    }

    /**
     * Same scan as findGoalDayIndex, but matching tomorrow's date, with the same fallback to 0.
     */
    public fun findTomorrowIndex(
        weatherList: Array<WeatherDetailModel>
    ): Int {
        for (i in weatherList.indices) {
            val daySummary = weatherList[i].summary
            if (daySummary != null) {
                if (DateUtil.isTomorrow(daySummary.time)) {
                    return i
                }
            }
        }
        return 0
    }

    public fun load(city: FavoriteCity) {
        val request = WeatherDetailRequest(city)
        request.send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                // The request delivers one model per day in reply order, so the index here is the
                // day index used for paging.
                val array = response as Array<WeatherDetailModel>
                dayWeatherList.postValue(array)
                goAnchorPage(array)
            }

            override fun onError(code: Int, msg: String) {
                Logger.e(TAG, "--->request error: $code $msg")
                // The disconnected toast is posted for every error code, not only for
                // ERR_DISCONNECTED.
                toastResEvent.postValue(R.string.network_disconnected)

                // The cache loader uses setValue, which updates the value immediately. The next
                // line therefore reads the cached days, or null, in which case the page stays
                // unchanged.
                load15DaysFromCache()

                goAnchorPage(dayWeatherList.value)
            }
        })
    }

    public fun load15DaysFromCache() {
        var forecast15DaysModel: Forecast15DaysModel? = null
        // The cache is read for FavoriteCityViewModel's current city, not for the city passed to
        // load. If several Forecast15DaysModel entries exist, the last one wins.
        val card15DaysList =
            FavoriteCityViewModel.getCurrentCity()?.let {
                CityWeatherCacher.getInstance().get(it)
            }
        if (card15DaysList != null) {
            for (noteModel in card15DaysList) {
                if (noteModel is Forecast15DaysModel) {
                    forecast15DaysModel = noteModel
                }
            }
        }

        if (forecast15DaysModel == null) {
            dayWeatherList.setValue(null)
        } else {
            val singleDays = forecast15DaysModel.data
            var dayWeatherArray = Array<WeatherDetailModel>(singleDays.size) {
                WeatherDetailModel()
            }
            for ((i, singleDay) in singleDays.withIndex()) {
                val detailModel = WeatherDetailModel()
                // Each cached day becomes a detail page holding only a summary card. Its weather
                // comes from the cached dayWeather, and it is registered both as summary and as a
                // card.
                val summaryModel = ForecastDayModel(CardType.DETAIL_WEATHER_SUMMARY).apply {
                    time = singleDay.time
                    high = singleDay.high
                    low = singleDay.low
                    aqi = singleDay.aqi
                    windDirection = singleDay.windDirection
                    windForce = singleDay.windForce
                    weather = singleDay.dayWeather
                }
                detailModel.summary = summaryModel
                detailModel.put(summaryModel)

                dayWeatherArray[i] = detailModel
            }
            dayWeatherList.setValue(dayWeatherArray)
        }
    }

    /**
     * A null array leaves the page unchanged.
     */
    fun goAnchorPage(array: Array<WeatherDetailModel>?) {
        if (array != null) {
            setPage(findGoalDayIndex(array, anchorDay))
        }
    }

    /**
     * Fills ten days with identical summaries from fixed values and sets them directly, so it must
     * run on the main thread.
     */
    public fun mockData() {
        val dayWeatherList = Array(10) {
            WeatherDetailModel()
        }
        for (day in dayWeatherList.indices) {
            val forecastDayModel = ForecastDayModel(CardType.DETAIL_WEATHER_SUMMARY).apply {
                time = 1652842800000L
                high = 18
                low = 6
                aqi = 10
                windDirection = "东北风"
                windForce = "2级"
                weather = WeatherType.CLOUDY.ordinal
            }

            val extraModel = WeatherExtraModel(CardType.DETAIL_INDEX_9GONGGE).apply {
                sunRise = 1654124400000L
                sunSet = 1654167600000L
                uvIndex = "强"
                altitude = "600m"
                pressure = "1017 hPa"
                visibility = "30km"
                cloudage = "21%"
                windSpeed = "36m/s"
                humidity = "60%"
            }

            val sunriseModel = SunRiseModel(CardType.SUN_RISE).apply {
                sunRise = 1651183200000L
                sunSet = 1651226400000L
            }

            val moonPhaseModel = MoonPhaseModel(CardType.MOON_PHASE).apply {
                phase = "残月"
                illuminatePercent = 30f
                rise = 1652929200000L
                set = 1652965200000L
            }

            dayWeatherList[day] = WeatherDetailModel().apply {
                summary = forecastDayModel
            }
        }
        this.dayWeatherList?.value = dayWeatherList
    }

    fun getObservable(): MutableLiveData<Array<WeatherDetailModel>?>? {
        return dayWeatherList
    }

    public fun updateTimelyScrollY(dy: Int) {
        // Accumulates scroll deltas. For example, 0 followed by +30 and then -10 gives 20. It uses
        // the value setter, so call it on the main thread.
        timelyScrollY.value = timelyScrollY.value?.plus(dy)
    }

    public fun observeTimelyScrollY(): MutableLiveData<Int> {
        return timelyScrollY
    }

    public fun observePageScrollY(): MutableLiveData<Int> {
        return pageScrollY
    }
}
