/*
 * Drives the home weather tab under Robolectric. A companion starts the servers once per class.
 * Each test seeds two favorite cities, launches HomeActivity and compares what the current city
 * page shows with the JSON the servers return for the same city. openHome must run first, because
 * it sets the lateinit home that page() and every view lookup read. settle lets real time pass so
 * worker threads can deliver their results, then runs the main looper in simulated time.
 */
package com.zallarel.weather.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.R
import com.zallarel.weather.storage.db.AppDBDelegate
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.CityWeatherPage
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL
import java.time.Duration
import java.util.Base64
import kotlin.concurrent.thread

/**
 * The weather tab: HomeActivity started as the splash starts it, with two saved cities (the located Hangzhou
 * West Lake district first, Beijing Dongcheng second), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WeatherTabTest {

    /**
     * HZ is flagged as the location city and leaves position at its default; BJ carries position
     * 1. The assertions expect HZ's name first and BJ's district after one swipe.
     */
    companion object {
        val HZ = FavoriteCity(330106, "杭州市", "西湖区", isLocation = true, poiParent = "杭州市", longitude = 120.147376, latitude = 30.272934)
        val BJ = FavoriteCity(110101, "北京市", "东城区", longitude = 116.416357, latitude = 39.928353, position = 1)

        @JvmStatic
        @BeforeClass
        fun servers() {
            // Set before the servers start. It holds longitude then latitude, the same as HZ's
            // coordinates, so the located position coincides with the first saved city.
            System.setProperty("amap.location", "120.147376,30.272934")
            AppLauncher.startServers()
        }

        /**
         * Reads the base URL from the system property named by host and queries it with the city's
         * id, "longitude,latitude" and location flag. It returns the entry of the "data" array
         * whose cardId matches, e.g.
         * ".../main-service/weather/index?cityId=330106&location=120.147376,30.272934&isLoc=true".
         * first throws NoSuchElementException when no card matches, which fails the test.
         */
        fun serverCard(host: String, path: String, city: FavoriteCity, cardId: Int): JSONObject {
            val url = "${System.getProperty(host)}$path?cityId=${city.cityId}&location=${city.longitude},${city.latitude}&isLoc=${city.isLocation}"
            val data = JSONObject(URL(url).readText()).getJSONArray("data")
            return (0 until data.length()).map { data.getJSONObject(it) }.first { it.getInt("cardId") == cardId }
        }
    }

    private lateinit var home: Activity

    /**
     * Each of the seconds * 10 rounds sleeps 50 ms of real time and advances the looper 100 ms.
     * settle(2) is therefore 20 rounds: about 1 s of wall time and 2 s of looper time.
     */
    private fun settle(seconds: Int = 2) = repeat(seconds * 10) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun openHome() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Runs the DAO on another thread, and join makes the rows exist before the activity
        // starts. It inserts only into an empty table, so rows left by an earlier test aren't
        // duplicated.
        thread { AppDBDelegate.db.favoriteCityDao().run { if (loadAll().isEmpty()) { insert(HZ.copy()); insert(BJ.copy()) } } }.join()
        home = AppLauncher.launch(Intent(app, HomeActivity::class.java), seconds = 8)
        assertEquals(HomeActivity::class.java, home.javaClass)
    }

    private fun page(): CityWeatherPage {
        val rv = home.findViewById<RecyclerView>(R.id.city_recyclerview)
        // The page is the view holder at the view model's current index. Either !! throws if the
        // cities haven't been published yet or if that position isn't laid out.
        val current = com.zallarel.weather.weather.home.FavoriteCityViewModel.observeCities().value!!.curIndex
        return rv.findViewHolderForLayoutPosition(current)!!.itemView as CityWeatherPage
    }

    /**
     * Walks depth-first in child order and collects non-blank TextView texts. It skips any view
     * that isn't VISIBLE together with its whole subtree, so text hidden under a gone parent is
     * never counted.
     */
    private fun texts(v: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(x: View) {
            if (x.visibility != View.VISIBLE) return
            if (x is TextView && x.text.isNotBlank()) out += x.text.toString()
            if (x is android.view.ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return out
    }

    @Test
    fun savedCitiesShowTheirCardsAndSwipe() {
        openHome()
        println("HOME TEXTS: " + AppLauncher.texts(home))
        AppLauncher.screenshot(home)
        val name = home.findViewById<TextView>(R.id.city_name).text.toString()
        assertTrue(name, name.startsWith("杭州市"))
        val live = serverCard("weather.host", "/main-service/weather/index", HZ, 1)
        // The temperature is matched by prefix, so text that follows the number on the same view
        // still matches.
        assertTrue(texts(page()).toString(), texts(page()).any { it.startsWith("${live.getInt("temperature")}") })
        assertTrue(texts(page()).toString(), texts(page()).contains("体感${live.getString("filling")}°"))
        // The header's buttons show their icons.
        val header = home.findViewById<View>(R.id.city_indicator)
        for (id in listOf(R.id.calendar, R.id.iv_add, R.id.settings, R.id.sharing)) {
            // A width above zero shows the button was laid out; a non-null drawable shows its icon
            // was set.
            assertTrue(header.findViewById<ImageView>(id).run { width > 0 && drawable != null })
        }

        // A smooth scroll only moves as the looper advances, so the 40 settle rounds below give it
        // 4 s of looper time.
        home.findViewById<RecyclerView>(R.id.city_recyclerview).smoothScrollToPosition(1)
        settle(4)
        // After the swipe the header holds the district alone, unlike the first city's name, which
        // is only checked by its prefix.
        assertEquals("东城区", home.findViewById<TextView>(R.id.city_name).text.toString())
        val bjTemp = serverCard("weather.host", "/main-service/weather/index", BJ, 1).getInt("temperature")
        println("BJ TEXTS: " + texts(page()))
        assertTrue(texts(page()).toString(), texts(page()).any { it.startsWith("$bjTemp") })
    }

    @Test
    fun shareOpensTheShareSheet() {
        openHome()
        home.findViewById<View>(R.id.sharing).performClick()
        // Passes once the latest dialog holds a shown btn_wx view within the two-second bound.
        assertTrue(AppLauncher.settle(2) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_wx)?.isShown == true })
    }

    @Test
    fun voiceBroadcastPlaysTheServersAudio() {
        // Any data source reports a 30000 ms duration and no preparation delay, so the shadow
        // player can prepare whatever file the app hands it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30000, 0) }
        openHome()
        page().findViewById<View>(R.id.fl_voice_container).also { assertTrue(it.isShown && it.height > 0) }.performClick()
        settle(3)
        // The same voice query with per=0 is sent directly; its Base64 "data" decoded must equal
        // the cached mp3 byte for byte.
        val served = JSONObject(URL("${System.getProperty("weather.retrofit.host")}/main-service/voice/index/weather?cityId=${HZ.cityId}" +
            "&location=${HZ.longitude},${HZ.latitude}&isLoc=true&per=0").readText()).getString("data")
        val file = File(home.cacheDir, "com_zallarel_weather.mp3")
        assertArrayEquals(Base64.getDecoder().decode(served), file.readBytes())
        assertEquals(View.VISIBLE, page().findViewById<View>(R.id.iv_voice_lottie).visibility)
    }

    @Test
    fun liveFeedbackAsksForAChoiceThenThanks() {
        openHome()
        page().findViewById<View>(R.id.ll_feed_back).also { assertTrue(it.isShown && it.height > 0) }.performClick()
        settle(1)
        // Takes the decor view of the dialog shown by the click; window!! throws if that dialog
        // has no window.
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        popup.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming with nothing chosen only raises this toast, so the same popup is used for the
        // choice that follows.
        assertEquals("请选择您认为的天气情况", ShadowToast.getTextOfLatestToast())
        val options = popup.findViewById<RecyclerView>(R.id.rv_option)
        // findViewHolderForAdapterPosition returns null when position 3 isn't laid out, and !!
        // then fails the test.
        options.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        popup.findViewById<View>(R.id.tv_confirm).performClick()
        settle(2)
        assertEquals("谢谢您的反馈", ShadowToast.getTextOfLatestToast())
    }
}
