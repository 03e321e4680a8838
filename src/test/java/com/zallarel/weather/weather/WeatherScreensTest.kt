/*
 * Robolectric tests, run with native graphics, that open each weather screen the way its caller
 * does and check it against the servers' answers for Shanghai Huangpu. Before each test the city
 * list is reset to a copy of SH and a new plain host Activity is built. opened runs a tap, takes
 * the intent the host started, launches it through AppLauncher, then logs its texts and takes a
 * screenshot. data and card fetch server answers and pick cards from them so expectations come
 * from the same data the screens load. inWindow, sharesFrom, homeCard and pickList hold the checks
 * and taps that several tests share.
 */
package com.zallarel.weather.weather

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.R
import com.zallarel.weather.calendar.Screens
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.ad.AdManager
import com.zallarel.weather.ad.BannerAdCardModel
import com.zallarel.weather.ad.BannerAdCardView
import com.zallarel.weather.card.CardType
import com.zallarel.weather.card.CardViewHolderManager
import com.zallarel.weather.card.CardViewManager
import com.zallarel.weather.forecast40.ForecastFortyActivity
import com.zallarel.weather.history.HistoryDelegate
import com.zallarel.weather.history.HistoryDetailActivity
import com.zallarel.weather.live.WeatherLiveActivity
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.today.TodayInHistoryActivity
import com.zallarel.weather.warning.WarningDetailsActivity
import com.zallarel.weather.weather.aqi.AqiDetailActivity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.weatherdetail.WeatherDetailActivity
import com.zallarel.weather.weather.weatherdetail.WeatherDetailModel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/**
 * The weather screens, each started by its caller's own code (a card's tap or the start function the callers use)
 * for the current city, Shanghai Huangpu, showing the stand-in server's answers.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WeatherScreensTest {

    companion object {
        /**
         * The same city id and coordinates that ServerCardsTest queries.
         */
        val SH = FavoriteCity(310101, "上海市", "黄浦区", longitude = 121.484443, latitude = 31.231763)

        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()

        /**
         * extra is appended as is, so it must begin with "&", as in "&day=0315". The base query
         * reads cityId=310101&location=121.484443,31.231763&isLoc=false. The answer's code is not
         * checked here.
         */
        fun data(host: String, path: String, extra: String = ""): Any {
            val url = "${System.getProperty(host)}$path?cityId=${SH.cityId}&location=${SH.longitude},${SH.latitude}&isLoc=false$extra"
            return JSONObject(URL(url).readText()).get("data")
        }

        /**
         * first throws NoSuchElementException when no card has the id.
         */
        fun card(array: JSONArray, id: Int): JSONObject = (0 until array.length()).map { array.getJSONObject(it) }.first { it.getInt("cardId") == id }
    }

    private lateinit var host: Activity

    @Before
    fun city() {
        // A copy, so changes the screens make to the selected city do not reach the shared SH.
        FavoriteCityViewModel.set(mutableListOf(SH.copy()), 0)
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** Follows the activity that [tap] started from the host. */
    private fun opened(tap: () -> Unit): Activity {
        tap()
        val intent = shadowOf(host).nextStartedActivity
        // The started screen gets up to four seconds to load.
        val top = AppLauncher.launch(intent, seconds = 4)
        println("${top.javaClass.simpleName} TEXTS: " + AppLauncher.texts(top))
        AppLauncher.screenshot(top)
        return top
    }

    /** Asserts that [text] is shown with a height, inside the window. */
    private fun inWindow(top: Activity, text: String) {
        val root = top.window.decorView
        // Depth-first search for the first shown TextView whose text equals text exactly.
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val view = find(root) ?: throw AssertionError("$text not shown")
        // The window position is computed only for the failure message.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        assertTrue("$text at y=${at[1]}, ${view.height} high", Screens.inWindow(view))
    }

    /** Taps the screen's share button: the share sheet opens over it. */
    private fun sharesFrom(top: Activity) {
        top.findViewById<View>(R.id.tv_complete).performClick()
        // Waits up to three seconds for a dialog whose btn_wx view is shown.
        assertTrue(AppLauncher.settle(3) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_wx)?.isShown == true })
    }

    /** A home card of [type] bound to the server's card JSON, as the home list binds it. */
    private fun homeCard(type: CardType, json: JSONObject) = CardViewManager.getCard(host, type.value).also { v ->
        CardViewHolderManager.getViewHolder(v, type).setData(CardViewManager.parseCard(json)!!)
    }

    /** Taps the card's mode switch and picks 列表 in its popup. */
    private fun pickList(card: View) {
        // The popup is found through the application shadow's latest PopupWindow;
        // ll_second_container is its 列表 entry.
        card.findViewById<View>(R.id.ll_select_type).performClick()
        shadowOf(host.application).latestPopupWindow.contentView.findViewById<View>(R.id.ll_second_container).performClick()
        // The condition never holds, so the call waits out its full second and lets the list
        // switch and lay out.
        AppLauncher.settle(1) { false }
    }

    @Test
    fun forecastCardsSwitchToTheirLists() {
        val index = data("weather.host", "/main-service/weather/index") as JSONArray
        val hoursCard = homeCard(CardType.FORECAST_24HOURS, card(index, 4))
        val daysCard = homeCard(CardType.FORECAST_15DAYS, card(index, 3))
        // Both cards sit in one vertical layout in a ScrollView, so they are laid out one below
        // the other as on the home list.
        host.setContentView(android.widget.ScrollView(host).apply { addView(android.widget.LinearLayout(host).apply {
            orientation = android.widget.LinearLayout.VERTICAL; addView(hoursCard); addView(daysCard) }) })
        pickList(hoursCard)
        val hours = hoursCard.findViewById<RecyclerView>(R.id.hoursRv)
        // At least five hour rows, each inside the window.
        assertTrue(hours.childCount >= 5 && (0 until hours.childCount).all { Screens.inWindow(hours.getChildAt(it)) })
        // The 15-day list, opened in full, shows every day the server sends, one under another.
        pickList(daysCard)
        daysCard.findViewById<View>(R.id.ll_watch_more).performClick()
        AppLauncher.settle(1) { false }
        val days = daysCard.findViewById<ViewGroup>(R.id.rv_15days_list)
        val served = card(index, 3).getJSONArray("data").length()
        assertEquals(served, days.childCount)
        // Each day's top must be at or below the previous day's bottom, so no rows overlap, and
        // the last day must end within the list; 15 served days give 14 pairs to check.
        assertTrue((1 until served).all { days.getChildAt(it).top >= days.getChildAt(it - 1).bottom } && days.getChildAt(served - 1).bottom <= days.height)
    }

    @Test
    fun weatherDetailOpensOnTheTappedDay() {
        val index = data("weather.host", "/main-service/weather/index") as JSONArray
        val card = homeCard(CardType.TODAY_TOMORROW, card(index, 2))
        val top = opened { card.findViewById<android.view.View>(com.zallarel.weather.R.id.tomorrow_forecast).performClick() }
        assertEquals(WeatherDetailActivity::class.java, top.javaClass)
        val days = data("weather.host", "/main-service/weather/dayDetail") as JSONArray
        // The pager holds one page for each day the server sends.
        assertEquals(days.length(), top.findViewById<RecyclerView>(R.id.pager).adapter!!.itemCount)
        inWindow(top, "明天")
        // The day's cards, the 24-hour card's humidity in % and pressure in hPa among them.
        val texts = AppLauncher.texts(top)
        // Every text of the form digits-and-% is read as a number: "65%" gives 65. At least one is
        // needed, and all must be between 1 and 100.
        assertTrue(texts.toString(), texts.filter { it.matches(Regex("\\d+%")) }.map { it.trimEnd('%').toInt() }.let { h -> h.isNotEmpty() && h.all { it in 1..100 } })
        // The pressure text must parse as an Int; a non-numeric text throws instead of failing the
        // range check.
        assertTrue(texts.toString(), top.findViewById<TextView>(R.id.tv_pressure).text.toString().toInt() in 900..1100)
    }

    @Test
    fun weatherDetailDropsAClosedAdAtTheTop() {
        // Opened on yesterday, the first page, as the 15-day card's first day opens it.
        val top = AppLauncher.launch(Intent(host, WeatherDetailActivity::class.java).putExtra("time", System.currentTimeMillis() - 86_400_000L), 4)
        val page = (top as WeatherDetailActivity).getCurrentDayWeatherPage()!!
        // The day's cards under a banner ad: the ad's close takes it off the page.
        val ad = JSONObject().put("cardId", CardType.BANNER_AD.value).put("data", JSONArray().put(JSONObject().put("adId", "1").put("internalAdId", "7")))
        // The ad comes first, followed by the first day's cards from the server, so cards[0] is
        // the banner model.
        val cards = CardViewManager.parseCardsFromJson(JSONArray().put(ad)).toList() +
            CardViewManager.parseCardsFromJson((data("weather.host", "/main-service/weather/dayDetail") as JSONArray).getJSONArray(0))
        page.setData(WeatherDetailModel().apply { setData(cards) })
        // Closing by the model's id must take the ad off the list while the day's cards remain.
        AdManager.getInstance().markCloseFeedAd((cards[0] as BannerAdCardModel).id)
        AppLauncher.settle(1) { false }
        val list = page.findViewById<RecyclerView>(R.id.card_list)
        assertTrue(list.childCount > 0 && (0 until list.childCount).none { list.getChildAt(it) is BannerAdCardView })
    }

    @Test
    fun liveWeatherShowsTheLiveCards() {
        val index = data("weather.host", "/main-service/weather/index") as JSONArray
        val card = homeCard(CardType.LIVE_WEATHER, card(index, 1))
        val top = opened { card.findViewById<android.view.View>(com.zallarel.weather.R.id.temperature).performClick() }
        assertEquals(WeatherLiveActivity::class.java, top.javaClass)
        val live = card(data("weather.retrofit.host", "/main-service/weather/realTimeDetail") as JSONArray, 29)
        inWindow(top, "体感${live.getInt("filling")}°")
        // From 101 up the card adds "污染" to the level's name.
        val info = Screens.find<com.zallarel.weather.live.card.WeatherLiveInfoCard>(top.window.decorView).single()
        // put edits the live JSON in place; 164 is above 101, so the level's name carries "污染".
        info.setData(CardViewManager.parseCard(live.put("aqi", 164))!!)
        assertEquals("空气中度污染", info.findViewById<TextView>(R.id.tv_aqi).text.toString())
        // The card's 反馈 opens the feedback options.
        info.findViewById<View>(R.id.ll_feed_back).performClick()
        assertTrue(AppLauncher.settle(2) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_option)?.isShown == true })
        // Mist (code 701) is named, not shown as unknown.
        info.setData(CardViewManager.parseCard(live.put("weather", 701))!!)
        assertEquals("轻雾", info.findViewById<TextView>(R.id.tv_weather).text.toString())
    }

    @Test
    fun aqiDetailShowsTheAqiCards() {
        val index = data("weather.host", "/main-service/weather/index") as JSONArray
        val card = homeCard(CardType.LIVE_WEATHER, card(index, 1))
        val top = opened { card.findViewById<android.view.View>(com.zallarel.weather.R.id.aqi_forecast).performClick() }
        assertEquals(AqiDetailActivity::class.java, top.javaClass)
        val aqi = data("weather.host", "/main-service/weather/aqi") as JSONArray
        // The AQI value of card 10 must be shown, card 12's tips must appear, and the grid must
        // have one cell for each entry of card 11.
        inWindow(top, "${card(aqi, 10).getInt("aqi")}")
        assertTrue(AppLauncher.texts(top).contains(card(aqi, 12).getString("tips")))
        assertEquals(card(aqi, 11).getJSONArray("data").length(), top.findViewById<GridView>(R.id.grid_layout).childCount)
        // The 15-day strip's days are at least 56dp wide each, so their dates stand apart.
        val strip = Screens.find<com.zallarel.weather.weather.cards.aqi.f15days.Aqi15DaysCard>(top.window.decorView).single().findViewById<RecyclerView>(R.id.list)
        val days = (0 until strip.childCount).map { strip.getChildAt(it) }.also { AppLauncher.screenshot(strip, "Aqi15Days") }
        // 56 dp is converted to pixels through the density; at a density of 2 a day needs 112 px.
        assertTrue(days.size > 1 && days.all { it.width >= 56 * top.resources.displayMetrics.density })
        // Row left plus date right puts each date's edges in strip coordinates; each date must end
        // before the next one starts.
        days.zipWithNext { a, b -> assertTrue(a.left + a.findViewById<View>(R.id.date).right < b.left + b.findViewById<View>(R.id.date).left) }
    }

    @Test
    fun warningsShowTheAlerts() {
        // Alerts follow the day's weather: take the first of these places (Shenzhen Bao'an, then each province's first
        // district) that has one today.
        val places = listOf(Triple("440306", 113.828671, 22.754741)) + JSONArray(java.io.File("src/main/assets/china_address.json").readText()).let { a ->
            (0 until a.length()).map { var n = a.getJSONObject(it); while (n.has("children")) n = n.getJSONArray("children").getJSONObject(0)
                val (lon, lat) = n.getString("location").split(","); Triple(n.getString("cityId"), lon.toDouble(), lat.toDouble()) } }
        // A lazy sequence, so alert requests stop at the first place that has an alert. Each
        // result is a four-element List, so its parts come out as Any and are cast below.
        val (id, lon, lat, alert) = places.asSequence().map { (id, lon, lat) ->
            val url = "${System.getProperty("weather.retrofit.host")}/main-service/weather/alert?cityId=$id&location=$lon,$lat&isLoc=false"
            val list = JSONObject(URL(url).readText()).getJSONObject("data").getJSONArray("locationAlertCardList")
            listOf(id, lon, lat, list.optJSONObject(0))
        }.first { it[3] != null }
        alert as JSONObject
        // The selected city takes the alert's own city and county names.
        FavoriteCityViewModel.set(mutableListOf(FavoriteCity((id as String).toInt(), alert.getString("city"), alert.getString("county"),
            longitude = lon as Double, latitude = lat as Double)), 0)
        // startWarning takes latitude before longitude.
        val top = opened { WarningDetailsActivity.startWarning(host, id, lat, lon) }
        assertEquals(WarningDetailsActivity::class.java, top.javaClass)
        assertTrue(AppLauncher.texts(top).contains(alert.getString("county")))
        inWindow(top, alert.getString("name"))
        sharesFrom(top)
    }

    @Test
    fun historyShowsTheMonthTable() {
        val index = data("weather.host", "/main-service/weather/index") as JSONArray
        val card = homeCard(CardType.HISTORY_WEATHER, card(index, 15))
        val top = opened { (card as com.zallarel.weather.weather.cards.history.HistoryWeatherCard).onItemClick(1) }
        assertEquals(HistoryDetailActivity::class.java, top.javaClass)
        // The month strip runs over the years the server's history card offers; the month's table shows its days.
        val strip = top.findViewById<RecyclerView>(R.id.month_list).adapter!!
        // Counts the strip positions that fall in January: one per year, so three offered years
        // give 3.
        assertEquals(card(index, 15).getJSONArray("years").length(), (0 until strip.itemCount).count { HistoryDelegate.monthOfPosition(it) == 1 })
        inWindow(top, "15")
        // Another year picked in the year popup shows the same month of that year.
        val pager = top.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager)
        val month = HistoryDelegate.monthOfPosition(pager.currentItem)
        top.findViewById<View>(R.id.select_year).performClick()
        val years = shadowOf(top.application).latestPopupWindow.contentView as android.widget.ListView
        // first throws if 2024 is not among the popup's years.
        val at = (0 until years.count).first { years.getItemAtPosition(it) == 2024 }
        years.performItemClick(null, at, at.toLong())
        AppLauncher.settle(1) { false }
        // Year and month are compared as a pair, so a wrong month fails even in the right year.
        assertEquals(2024 to month, HistoryDelegate.yearOfPosition(pager.currentItem) to HistoryDelegate.monthOfPosition(pager.currentItem))
    }

    @Test
    fun historyMonthTableComesBackAfterRecreation() {
        val index = data("weather.host", "/main-service/weather/index") as JSONArray
        (homeCard(CardType.HISTORY_WEATHER, card(index, 15)) as com.zallarel.weather.weather.cards.history.HistoryWeatherCard).onItemClick(1)
        AppLauncher.startProcess()
        val screen = Robolectric.buildActivity(HistoryDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        assertTrue(AppLauncher.settle(4) { AppLauncher.texts(screen.get()).contains("15") })
        // Rotated: the month pages that the framework recreates load their month again.
        screen.recreate()
        assertTrue(AppLauncher.settle(4) { AppLauncher.texts(screen.get()).contains("15") })
        inWindow(screen.get(), "15")
    }

    @Test
    fun warningPagesKeepTheirWarningsAfterRecreation() {
        // The first of these places (Shenzhen Bao'an, then each province's first district) with a warning today.
        val places = listOf(Triple(440306, 113.828671, 22.754741)) + JSONArray(java.io.File("src/main/assets/china_address.json").readText()).let { a ->
            (0 until a.length()).map { var n = a.getJSONObject(it); while (n.has("children")) n = n.getJSONArray("children").getJSONObject(0)
                val (lon, lat) = n.getString("location").split(","); Triple(n.getString("cityId").toInt(), lon.toDouble(), lat.toDouble()) } }
        // Each place becomes a FavoriteCity with no city name; the first one whose alert array is
        // not empty is kept.
        val (city, warnings) = places.asSequence().map { (id, lon, lat) -> FavoriteCity(id, null, "", longitude = lon, latitude = lat) }.map { c ->
            val url = "${System.getProperty("weather.host")}/main-service/weather/alert?cityId=${c.cityId}&location=${c.longitude},${c.latitude}&isLoc=false"
            c to JSONObject(URL(url).readText()).getJSONArray("data")
        }.first { it.second.length() > 0 }
        FavoriteCityViewModel.set(mutableListOf(city), 0)
        AppLauncher.startProcess()
        // Built with no intent, so the screen can only get its city from the view model set above.
        val screen = Robolectric.buildActivity(com.zallarel.weather.weather.warning.WarningDetailActivity::class.java).setup()
        val name = warnings.getJSONObject(0).getString("name")
        assertTrue(AppLauncher.settle(4) { AppLauncher.texts(screen.get()).contains(name) })
        // Rotated: the warning pages that the framework recreates show their warnings again.
        screen.recreate()
        assertTrue(AppLauncher.settle(4) { AppLauncher.texts(screen.get()).contains(name) })
    }

    @Test
    fun fortyDaysShowsTheCalendar() {
        val top = opened { ForecastFortyActivity.start(host, SH.latitude, SH.longitude, 0) }
        assertEquals(ForecastFortyActivity::class.java, top.javaClass)
        val forty = data("weather.retrofit.host", "/main-service/fortyDays/daily") as JSONArray
        // The summary of card 24 must appear among the screen's texts.
        assertTrue(AppLauncher.texts(top).contains(card(forty, 24).getString("summary")))
        // A remind row with 8 dates (the calendar's first 8 days) wraps its dates and keeps its word and label whole.
        val remind = Screens.find<com.zallarel.weather.forecast40.ForecastFortyRemindCard>(top.window.decorView).single()
        // The "time" strings of the first eight days in card 25's calendar.
        val days = card(forty, 25).getJSONArray("calendar").let { c -> JSONArray((0 until 8).map { c.getJSONObject(it).getString("time") }) }
        // Replaces the events of card 24 in place with one remind that spans those eight dates.
        remind.setData(CardViewManager.parseCard(card(forty, 24).put("event", JSONArray().put(JSONObject()
            .put("remind", "低温提醒").put("times", days).put("weatherEvent", 6))))!!)
        AppLauncher.settle(1) { false }
        val row = remind.findViewById<RecyclerView>(R.id.rv_forecast_notice).getChildAt(0)
        AppLauncher.screenshot(row, "ForecastFortyRemindRow")
        val (date, word, label) = listOf(R.id.tv_remind_date, R.id.tv_weather_name, R.id.tv_remind_summary).map { row.findViewById<TextView>(it) }
        assertEquals(listOf("低温", "低温提醒"), listOf(word, label).map { it.text.toString() })
        // The word and the label must each fit on one line, with the line no wider than the view
        // minus its padding.
        assertTrue(listOf(word, label).all { it.width > 0 && it.layout.lineCount == 1 && it.layout.getLineWidth(0) <= it.width - it.totalPaddingLeft - it.totalPaddingRight })
        // The eight dates wrap to more than one line.
        assertTrue(date.lineCount > 1)
    }

    @Test
    fun todayInHistoryShowsTheDaysEvents() {
        val index = data("weather.host", "/main-service/weather/index") as JSONArray
        val card = homeCard(CardType.TODAY_IN_HISTORY, card(index, 27))
        val top = opened { card.performClick() }
        assertEquals(TodayInHistoryActivity::class.java, top.javaClass)
        val today = card(index, 27).getJSONArray("festival")
        assertTrue(AppLauncher.texts(top).containsAll((0 until today.length()).map { today.getJSONObject(it).getString("name") }))
        // A past day that has events, picked in the calendar popup: the page shows them and shares.
        fun events(stamp: Long) = (data("weather.retrofit.host", "/main-service/historyDay/get",
            "&day=" + java.text.SimpleDateFormat("MMdd").format(stamp)) as JSONObject).getJSONArray("festival")
        // Walks the popup's pages and cells in order and takes the first day that is not failed,
        // is in the past, and has events on the server; events is requested only for days that
        // pass the first two checks.
        val (page, cell, day) = (top as TodayInHistoryActivity).historyCalendarList.withIndex()
            .flatMap { (m, days) -> days.withIndex().map { Triple(m, it.index, it.value) } }
            .first { !it.third.isFailedTime && it.third.stamp < System.currentTimeMillis() && events(it.third.stamp).length() > 0 }
        top.findViewById<View>(R.id.ll_calendar_switch).performClick()
        val popup = ShadowDialog.getLatestDialog()
        // Jumps to the page without a smooth scroll, so the cell's list exists after a short
        // settle.
        popup.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_calendar).setCurrentItem(page, false)
        AppLauncher.settle(1) { false }
        // Each page's list is tagged "<page>_rvHistoryCalendarParent"; the cell at its adapter
        // position is tapped.
        popup.window!!.decorView.findViewWithTag<RecyclerView>("${page}_rvHistoryCalendarParent").findViewHolderForAdapterPosition(cell)!!.itemView.performClick()
        popup.findViewById<View>(R.id.tv_sure).performClick()
        val names = events(day.stamp).let { e -> (0 until e.length()).map { e.getJSONObject(it).getString("name") } }
        assertTrue(AppLauncher.settle(3) { AppLauncher.texts(top).containsAll(names) })
        inWindow(top, names[0])
        sharesFrom(top)
    }

    @Test
    fun olderScreensOpen() {
        // Three screens are launched in turn, and their texts are logged.
        val app = host.application
        val add = AppLauncher.launch(Intent(app, com.zallarel.weather.weather.city.CityAddActivity::class.java), 3)
        println("CityAdd TEXTS: " + AppLauncher.texts(add))
        val main = AppLauncher.launch(Intent(add, com.zallarel.weather.MainActivity::class.java), 4)
        println("Main TEXTS: " + AppLauncher.texts(main))
        val warn = AppLauncher.launch(Intent(app, com.zallarel.weather.weather.warning.WarningDetailActivity::class.java), 3)
        println("WarningDetail TEXTS: " + AppLauncher.texts(warn))
        assertEquals(listOf(com.zallarel.weather.weather.city.CityAddActivity::class.java, com.zallarel.weather.MainActivity::class.java,
            com.zallarel.weather.weather.warning.WarningDetailActivity::class.java), listOf(add.javaClass, main.javaClass, warn.javaClass))
        // The city add screen lists 杭州市.
        assertTrue(AppLauncher.texts(add).contains("杭州市"))
        // The share sheet's 保存到相册 saves the page with no storage permission asked (Android 13+ grants none).
        main.findViewById<View>(R.id.sharing).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.download).performClick()
        assertTrue(AppLauncher.settle(2) { ShadowToast.getTextOfLatestToast() == "图片保存成功" })
        // Saving the picture requested no permission at all.
        assertNull(shadowOf(main).lastRequestedPermission)
    }
}
