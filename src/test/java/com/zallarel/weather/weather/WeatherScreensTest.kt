package com.zallarel.weather.weather

import android.app.Activity
import android.content.Intent
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.card.CardType
import com.zallarel.weather.card.CardViewHolderManager
import com.zallarel.weather.card.CardViewManager
import com.zallarel.weather.forecast40.ForecastFortyActivity
import com.zallarel.weather.history.HistoryDetailActivity
import com.zallarel.weather.live.WeatherLiveActivity
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.today.TodayInHistoryActivity
import com.zallarel.weather.warning.WarningDetailsActivity
import com.zallarel.weather.weather.aqi.AqiDetailActivity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.weatherdetail.WeatherDetailActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * The weather screens, each started by its caller's own code (a card's tap or the start function the callers use)
 * for the current city, Shanghai Huangpu, showing the stand-in server's answers.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherScreensTest {

    companion object {
        val SH = FavoriteCity(310101, "上海市", "黄浦区", longitude = 121.484443, latitude = 31.231763)

        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()

        fun data(host: String, path: String, extra: String = ""): Any {
            val url = "${System.getProperty(host)}$path?cityId=${SH.cityId}&location=${SH.longitude},${SH.latitude}&isLoc=false$extra"
            return JSONObject(URL(url).readText()).get("data")
        }

        fun card(array: JSONArray, id: Int): JSONObject = (0 until array.length()).map { array.getJSONObject(it) }.first { it.getInt("cardId") == id }
    }

    private lateinit var host: Activity

    @Before
    fun city() {
        FavoriteCityViewModel.set(mutableListOf(SH.copy()), 0)
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** Follows the activity that [tap] started from the host. */
    private fun opened(tap: () -> Unit): Activity {
        tap()
        val intent = shadowOf(host).nextStartedActivity
        val top = AppLauncher.launch(intent, seconds = 4)
        println("${top.javaClass.simpleName} TEXTS: " + AppLauncher.texts(top))
        return top
    }

    /** A home card of [type] bound to the server's card JSON, as the home list binds it. */
    private fun homeCard(type: CardType, json: JSONObject) = CardViewManager.getCard(host, type.value).also { v ->
        CardViewHolderManager.getViewHolder(v, type).setData(CardViewManager.parse1(json)!!)
    }

    @Test
    fun weatherDetailOpensOnTheTappedDay() {
        val index = data("weather.host", "/main-service/weather/index") as JSONArray
        val card = homeCard(CardType.TODAY_TOMORROW, card(index, 2))
        val top = opened { card.findViewById<android.view.View>(com.zallarel.weather.R.id.tomorrow_forecast).performClick() }
        assertEquals(WeatherDetailActivity::class.java, top.javaClass)
        val days = data("weather.host", "/main-service/weather/dayDetail") as JSONArray
        assertEquals(days.length(), top.findViewById<androidx.recyclerview.widget.RecyclerView>(com.zallarel.weather.R.id.pager).adapter!!.itemCount)
        assertTrue(AppLauncher.texts(top).contains("明天"))
    }

    @Test
    fun liveWeatherShowsTheLiveCards() {
        val index = data("weather.host", "/main-service/weather/index") as JSONArray
        val card = homeCard(CardType.LIVE_WEATHER, card(index, 1))
        val top = opened { card.findViewById<android.view.View>(com.zallarel.weather.R.id.temperature).performClick() }
        assertEquals(WeatherLiveActivity::class.java, top.javaClass)
        val live = card(data("weather.retrofit.host", "/main-service/weather/realTimeDetail") as JSONArray, 29)
        assertTrue(AppLauncher.texts(top).contains("体感${live.getInt("filling")}°"))
    }

    @Test
    fun aqiDetailShowsTheAqiCards() {
        val index = data("weather.host", "/main-service/weather/index") as JSONArray
        val card = homeCard(CardType.LIVE_WEATHER, card(index, 1))
        val top = opened { card.findViewById<android.view.View>(com.zallarel.weather.R.id.aqi_forecast).performClick() }
        assertEquals(AqiDetailActivity::class.java, top.javaClass)
        val aqi = data("weather.host", "/main-service/weather/aqi") as JSONArray
        assertTrue(AppLauncher.texts(top).containsAll(listOf("${card(aqi, 10).getInt("aqi")}", card(aqi, 12).getString("tips"))))
    }

    @Test
    fun warningsShowTheAlerts() {
        // Alerts follow the day's weather: take the first of these places (Shenzhen Bao'an, then each province's first
        // district) that has one today.
        val places = listOf(Triple("440306", 113.828671, 22.754741)) + JSONArray(java.io.File("src/main/assets/china_address.json").readText()).let { a ->
            (0 until a.length()).map { var n = a.getJSONObject(it); while (n.has("children")) n = n.getJSONArray("children").getJSONObject(0)
                val (lon, lat) = n.getString("location").split(","); Triple(n.getString("cityId"), lon.toDouble(), lat.toDouble()) } }
        val (id, lon, lat, alert) = places.asSequence().map { (id, lon, lat) ->
            val url = "${System.getProperty("weather.retrofit.host")}/main-service/weather/alert?cityId=$id&location=$lon,$lat&isLoc=false"
            val list = JSONObject(URL(url).readText()).getJSONObject("data").getJSONArray("locationAlertCardList")
            listOf(id, lon, lat, list.optJSONObject(0))
        }.first { it[3] != null }
        alert as JSONObject
        FavoriteCityViewModel.set(mutableListOf(FavoriteCity((id as String).toInt(), alert.getString("city"), alert.getString("county"),
            longitude = lon as Double, latitude = lat as Double)), 0)
        val top = opened { WarningDetailsActivity.startWarning(host, id, lat, lon) }
        assertEquals(WarningDetailsActivity::class.java, top.javaClass)
        assertTrue(AppLauncher.texts(top).containsAll(listOf(alert.getString("county"), alert.getString("name"))))
    }

    @Test
    fun historyShowsTheMonthTable() {
        val index = data("weather.host", "/main-service/weather/index") as JSONArray
        val card = homeCard(CardType.HISTORY_WEATHER, card(index, 15))
        val top = opened { (card as com.zallarel.weather.weather.cards.history.HistoryWeatherCard).onItemClick(1) }
        assertEquals(HistoryDetailActivity::class.java, top.javaClass)
        // The month strip runs over the years the server's history card offers.
        assertEquals(card(index, 15).getJSONArray("years").length(), AppLauncher.texts(top).count { it == "1月" })
    }

    @Test
    fun fortyDaysShowsTheCalendar() {
        val top = opened { ForecastFortyActivity.start(host, SH.latitude, SH.longitude, 0) }
        assertEquals(ForecastFortyActivity::class.java, top.javaClass)
        val forty = data("weather.retrofit.host", "/main-service/fortyDays/daily") as JSONArray
        assertTrue(AppLauncher.texts(top).contains(card(forty, 24).getString("summary")))
    }

    @Test
    fun todayInHistoryShowsTheDaysEvents() {
        val index = data("weather.host", "/main-service/weather/index") as JSONArray
        val card = homeCard(CardType.TODAY_IN_HISTORY, card(index, 27))
        val top = opened { card.performClick() }
        assertEquals(TodayInHistoryActivity::class.java, top.javaClass)
        val today = card(index, 27).getJSONArray("festival")
        assertTrue(AppLauncher.texts(top).containsAll((0 until today.length()).map { today.getJSONObject(it).getString("name") }))
    }

    @Test
    fun olderScreensOpen() {
        val app = host.application
        val add = AppLauncher.launch(Intent(app, com.zallarel.weather.weather.city.CityAddActivity::class.java), 3)
        println("CityAdd TEXTS: " + AppLauncher.texts(add))
        val main = AppLauncher.launch(Intent(add, com.zallarel.weather.MainActivity::class.java), 4)
        println("Main TEXTS: " + AppLauncher.texts(main))
        val warn = AppLauncher.launch(Intent(app, com.zallarel.weather.weather.warning.WarningDetailActivity::class.java), 3)
        println("WarningDetail TEXTS: " + AppLauncher.texts(warn))
        assertEquals(listOf(com.zallarel.weather.weather.city.CityAddActivity::class.java, com.zallarel.weather.MainActivity::class.java,
            com.zallarel.weather.weather.warning.WarningDetailActivity::class.java), listOf(add.javaClass, main.javaClass, warn.javaClass))
        assertTrue(AppLauncher.texts(add).contains("杭州市"))
    }
}
