/*
 * Checks the weather servers' answers against the app's own card parsing and card views.
 * serverCards fetches five card arrays over HTTP for one Shanghai place. The tests parse them with
 * CardViewManager, bind them through CardViewHolderManager, and measure the views at 1080 px wide.
 * Watched and WatchedArray wrap a card's JSON so that every key a parser asks for but the answer
 * lacks goes into one shared set, labelled with its path. The last test calls the web screen's
 * WebViewClient directly to see how a page is handed to the WebView.
 */
package com.zallarel.weather.weather

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.R
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.card.CardType
import com.zallarel.weather.card.CardViewHolderManager
import com.zallarel.weather.card.CardViewManager
import com.zallarel.weather.weather.home.summary.ForecastSummaryModel
import com.zallarel.weather.weather.utils.WeatherMapping
import com.zallarel.weather.webview.WebActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The stand-in server's weather answers, as the app's CardViewManager parses them and its cards show them. */
@RunWith(RobolectricTestRunner::class)
class ServerCardsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()

        /** Shanghai Huangpu: on the coast, so the index has a tide card. */
        const val PLACE = "cityId=310101&location=121.484443,31.231763&isLoc=false"

        /**
         * Builds the URL from the host held in the named system property, the path and PLACE. The
         * first 200 characters of the body serve as the message if code is not 200. It returns
         * "data" as Any, because some answers hold an array and others an object.
         */
        fun get(hostProp: String, path: String): Any {
            val body = JSONObject(URL("${System.getProperty(hostProp)}$path?$PLACE").readText())
            assertEquals(body.toString().take(200), 200, body.getInt("code"))
            return body.get("data")
        }

        /** Every card array the weather screens load: home index, day detail (today), AQI, live, 40 days. */
        fun serverCards(): List<JSONObject> {
            // The day detail's data is an array of day arrays; index 1 is the one taken here.
            val arrays = listOf(get("weather.host", "/main-service/weather/index") as JSONArray,
                (get("weather.host", "/main-service/weather/dayDetail") as JSONArray).getJSONArray(1),
                get("weather.host", "/main-service/weather/aqi") as JSONArray,
                get("weather.retrofit.host", "/main-service/weather/realTimeDetail") as JSONArray,
                get("weather.retrofit.host", "/main-service/fortyDays/daily") as JSONArray)
            // Flattens all five arrays into one list of card objects, keeping the server's order.
            return arrays.flatMap { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        }
    }

    @Test
    fun everyKeyTheCardParsersReadIsServed() {
        // A sorted set, so a failure lists each missing key once and in order.
        val missing = sortedSetOf<String>()
        val types = mutableSetOf<CardType>()
        for (json in serverCards()) {
            // Each card's path starts "cardN". If card 26's hours lacked pressure, the record
            // would be "card26.data[].pressure": get("data") wraps the array under "card26.data",
            // and each element read from it is wrapped under "card26.data[]".
            val model = CardViewManager.parseCard(Watched(json, "card${json.getInt("cardId")}", missing))
            assertTrue("card ${json.getInt("cardId")} not parsed", model != null)
            types += model!!.cardId
        }
        assertEquals(emptySet<String>(), missing)
        val weatherTypes = setOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 22, 23, 24, 25, 26, 27, 29, 30, 31, 43, 48, 49)
        // Keeps the listed ids that some parsed card has; any listed id that no served card yields
        // is missing from the left side, and the lists differ.
        assertEquals(weatherTypes.sorted(), weatherTypes.filter { v -> types.any { it.value == v } }.sorted())
    }

    @Test
    fun everyCardTypeShowsItsServerData() {
        // A plain Activity with a FrameLayout root hosts each card, so it is measured inside a
        // real window.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        val summary = serverCards().first { it.getInt("cardId") == 1 }
        // The parsed cards come from all five arrays at once, rebuilt into a single JSONArray.
        for (model in CardViewManager.parseCardsFromJson(JSONArray(serverCards()))) {
            val holder = CardViewHolderManager.getViewHolder(CardViewManager.getCard(activity, model.cardId.value), model.cardId)
            // Only one card is attached at a time, so each measurement is of that card alone.
            root.removeAllViews(); root.addView(holder.itemView)
            holder.setData(model)
            // Exactly 1080 px wide with an unspecified height, so the card takes its natural
            // height, and a card that binds nothing visible measures 0.
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            holder.itemView.layout(0, 0, 1080, holder.itemView.measuredHeight)
            assertTrue("${model.cardId} has no height", holder.itemView.measuredHeight > 0)
            if (model is ForecastSummaryModel) {
                // The summary card must show some text that begins with the temperature the live
                // card (id 1) carries.
                assertTrue(texts(holder.itemView).toString(), texts(holder.itemView).any { it.startsWith(summary.getInt("temperature").toString()) })
            }
        }
    }

    /** The day detail's 9-grid: each item's name is one that the app's BottomTips explains. */
    @Test
    fun nineGridItemsAreOnesTheAppExplains() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // Collects every grid item's name and keeps those for which mappingMeaning returns an
        // empty string; an empty list means each one has an explanation.
        val items = serverCards().first { it.getInt("cardId") == 8 }.getJSONArray("data")
        val names = (0 until items.length()).map { items.getJSONObject(it).getString("name") }
        assertEquals(emptyList<String>(), names.filter { WeatherMapping.mappingMeaning(context, it).isEmpty() })
    }

    /** The day detail's 24-hour card, bound again with hours that carry no pressure or humidity, shows none of the earlier hours'. */
    @Test
    fun hoursWithoutPressureOrHumidityShowNone() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        // This JSON object is edited in place below, and each show() parses it again.
        val json = serverCards().first { it.getInt("cardId") == 26 }
        val holder = CardViewHolderManager.getViewHolder(CardViewManager.getCard(activity, 26), CardType.WEATHER_DETAIL_FORECAST_24HOUR)
        root.addView(holder.itemView)
        fun show() {
            holder.setData(CardViewManager.parseCard(json)!!)
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            holder.itemView.layout(0, 0, 1080, holder.itemView.measuredHeight)
        }
        val rv = holder.itemView.findViewById<RecyclerView>(R.id.rv_current_forecast_24)
        // Reads the pressure and humidity text of every hour row the list has laid out.
        fun shown() = (0 until rv.childCount).flatMap { i -> listOf(R.id.tv_pressure, R.id.tv_humidity).map { rv.getChildAt(i).findViewById<TextView>(it).text.toString() } }
        show()
        assertTrue(shown().toString(), shown().isNotEmpty() && shown().all { it.isNotEmpty() })
        val hours = json.getJSONArray("data")
        // The keys are removed from the same hour objects, so the next parse sees hours without
        // them.
        for (i in 0 until hours.length()) hours.getJSONObject(i).apply { remove("pressure"); remove("humidity") }
        show()
        // Every text must now be empty: the rebound rows show none of the values the first binding
        // put in them.
        assertTrue(shown().toString(), shown().isNotEmpty() && shown().all { it.isEmpty() })
    }

    /** A plain-http page that the web screen opens (the news list's detail) reaches the WebView as HTML, not as an image. */
    @Test
    fun webScreenHandsAnHttpPageOnAsHtml() {
        val url = "${System.getProperty("weather.host")}/main-service/nmc/webpage/detail?id=d19000"
        val web = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("url", url)).setup().get()
        // A minimal main-frame GET request with no headers and no gesture or redirect.
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Calls the screen's WebViewClient as the WebView would; !! also asserts that the client
        // returns a response instead of leaving the load to the WebView.
        val response = shadowOf(web.binding.webview).webViewClient.shouldInterceptRequest(web.binding.webview, request)!!
        assertEquals("text/html" to "utf-8", response.mimeType to response.encoding)
    }

    /**
     * Collects the text of every TextView under v, depth first.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

/** A JSONObject that notes each key a parser asks for (has/opt/get, nested objects and arrays too) that it lacks. */
private class Watched(src: JSONObject, val path: String, val missing: MutableSet<String>) : JSONObject(src.toString()) {
    /**
     * Records "path.key" only when the key is absent; the overrides call it before they delegate.
     */
    private fun ask(k: String) { if (!super.has(k)) missing += "$path.$k" }
    override fun has(name: String): Boolean { ask(name); return super.has(name) }
    /**
     * Nested objects and arrays are wrapped in turn, so reads deeper in the card are watched under
     * longer paths.
     */
    override fun opt(name: String): Any? { ask(name); return wrap(super.opt(name), "$path.$name", missing) }
    /**
     * The key is recorded before super.get runs, so an absent key is noted even though get then
     * throws.
     */
    override fun get(name: String): Any { ask(name); return wrap(super.get(name), "$path.$name", missing)!! }
}

/**
 * Every element is wrapped under the same "path[]", so a key missing from several elements is
 * recorded once.
 */
private class WatchedArray(src: JSONArray, val path: String, val missing: MutableSet<String>) : JSONArray(src.toString()) {
    override fun opt(index: Int): Any? = wrap(super.opt(index), "$path[]", missing)
    override fun get(index: Int): Any = wrap(super.get(index), "$path[]", missing)!!
}

/**
 * Only JSONObject and JSONArray are wrapped; other values, null included, pass through as they
 * are.
 */
private fun wrap(v: Any?, path: String, missing: MutableSet<String>): Any? = when (v) {
    is JSONObject -> Watched(v, path, missing)
    is JSONArray -> WatchedArray(v, path, missing)
    else -> v
}
