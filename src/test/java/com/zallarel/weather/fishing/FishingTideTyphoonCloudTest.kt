package com.zallarel.weather.fishing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.amap.api.maps.MapView
import com.google.android.material.appbar.AppBarLayout
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.Polyline
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.R
import com.zallarel.weather.fishing.place.FishingPlaceActivity
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.storage.db.entity.FavoriteCity
import org.robolectric.Robolectric
import com.zallarel.weather.tidal.LastFishingPortHelper
import com.zallarel.weather.weather.city.CityEditActivity
import com.willy.ratingbar.BaseRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.shadows.ShadowChoreographer
import com.zallarel.weather.cloudAtlas.CloudAtlasActivity
import com.zallarel.weather.cloudAtlas.CloudAtlasPlayView
import com.zallarel.weather.event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration

/**
 * Fishing, community, tide, typhoon and cloud atlas screens, each opened as its caller opens it (class names as
 * strings, extras as the callers put them) against the stand-in server; Hangzhou (330100) as the city.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FishingTideTyphoonCloudTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()

        const val CITY = 330100
        const val LNG = 120.155070
        const val LAT = 30.274084
    }

    private fun open(cls: String, extras: Intent.() -> Unit): Activity {
        val app = RuntimeEnvironment.getApplication()
        return AppLauncher.launch(Intent().setClassName(app, "com.zallarel.weather.$cls").apply(extras))
    }

    /**
     * Frames every 16 ms as the clock runs: a frame that moved the clock itself would keep the looper busy for good
     * while a timeline plays on.
     */
    @Before
    fun frames() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    private fun settle(seconds: Int = 3, done: () -> Boolean = { false }): Boolean {
        repeat(seconds * 10) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
        }
        return done()
    }

    private fun itemOf(view: View): View = if (view.parent is RecyclerView) view else itemOf(view.parent as View)

    private fun withText(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
        else -> null
    }

    private fun click(root: View, id: Int) = assertTrue(root.findViewById<View>(id).performClick())

    /** Whether [view] is laid out with some of it inside the window. */
    private fun insideWindow(view: View): Boolean = view.isShown && view.getGlobalVisibleRect(Rect())

    /** A finger on the shown [word]: the nearest clickable view that holds it, which must have a size inside the window. */
    private fun tap(root: View, word: String) {
        var view = withText(root, word) ?: throw AssertionError("\"$word\" not among ${AppLauncher.shownTexts(root)}")
        while (!view.isClickable) view = view.parent as View
        assertTrue("\"$word\" ${view.width}x${view.height}", insideWindow(view) && view.width > 0 && view.height > 0)
        view.performClick()
    }

    @Test
    fun fishingDayTabsAndCards() {
        val activity = open("fishing.FishingActivity") {
            putExtra("extra_city_id", CITY); putExtra("extra_latitude", LAT); putExtra("extra_longitude", LNG)
            putExtra("extra_poi", "杭州"); putExtra("extra_is_loc", false)
        }
        val texts = AppLauncher.texts(activity)
        assertTrue(texts.toString(), "杭州" in texts)
        assertEquals(7, activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).tabCount)
        assertTrue(texts.toString(), texts.any { it in setOf("非常适宜", "适宜", "较适宜", "不宜") })

        // The day's cards scroll inside the window one by one, the 24-hour index card with its bubbles among them.
        val pages = activity.findViewById<ViewPager2>(R.id.vp_fishing)
        assertTrue(insideWindow(activity.findViewById(R.id.tab_layout)) && insideWindow(pages))
        val cards = (pages.getChildAt(0) as ViewGroup).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .first { insideWindow(it) }.findViewById<RecyclerView>(R.id.rv_fishing)
        AppLauncher.screenshot(activity)
        var hourAt = -1
        for (card in 0 until cards.adapter!!.itemCount) {
            cards.scrollToPosition(card)
            settle(1)
            assertTrue("card $card", insideWindow(cards.findViewHolderForAdapterPosition(card)!!.itemView))
            if (cards.findViewHolderForAdapterPosition(card)!!.itemView.findViewById<View>(R.id.rv_index) != null) hourAt = card
        }
        cards.scrollToPosition(hourAt)
        settle(1)
        val hourCard = cards.findViewHolderForAdapterPosition(hourAt)!!.itemView

        // The 24-hour card: each hour reads a humidity in % and a pressure in hPa; its mode switch turns the list into the curve.
        val hours = hourCard.findViewById<RecyclerView>(R.id.rv_index)
        for (hour in (0 until hours.childCount).map { hours.getChildAt(it) }) {
            assertTrue(hour.findViewById<TextView>(R.id.tv_humidity).text.matches(Regex("(\\d|[1-9]\\d|100)%")))
            assertTrue(hour.findViewById<TextView>(R.id.tv_pressure).text.toString().toInt() in 900..1100)
        }
        AppLauncher.screenshot(activity.window.decorView, "FishingActivityHours")
        tap(hourCard, activity.getString(R.string.forecast_list))
        settle(1)
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, activity.getString(R.string.broken_line))
        settle(1)
        assertTrue(insideWindow(hourCard.findViewById(R.id.fishIndexGraphView)) && !hourCard.findViewById<View>(R.id.fishIndexList).isShown)
        AppLauncher.screenshot(activity.window.decorView, "FishingActivityCurve")

        // The title picks another city through CityEditActivity; its result reloads the cards for that city.
        click(activity.findViewById(R.id.title_bar), R.id.title)
        val pick = shadowOf(activity).nextStartedActivity
        assertEquals(CityEditActivity::class.java.name, pick.component!!.className)
        assertTrue(pick.getBooleanExtra("extra_select_city", false))
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("extra_city_id", 310100)
            .putExtra("extra_latitude", 31.230416).putExtra("extra_longitude", 121.473701).putExtra("extra_poi", "上海").putExtra("extra_is_loc", false))
        settle()
        assertTrue(AppLauncher.texts(activity).toString(), "上海钓鱼天气" in AppLauncher.texts(activity))
    }

    @Test
    fun fishingSpotDetailAndRating() {
        val activity = open("fishing.place.FishingPlaceActivity") {
            putExtra("extra_pond_id", CITY * 100); putExtra("extra_city_id", "$CITY")
            putExtra("extra_latitude", LAT); putExtra("extra_longitude", LNG); putExtra("extra_is_loc", false)
        }
        assertTrue(AppLauncher.texts(activity).toString(), "杭州市东湖钓场1" in AppLauncher.texts(activity))
        // Under the spot's own card the list shows the spots around it, several at once.
        val spots = activity.findViewById<RecyclerView>(R.id.rv_place)
        assertTrue((0 until spots.childCount).count { insideWindow(spots.getChildAt(it)) } > 1)
        val header = activity.findViewById<View>(R.id.view_place_header)
        fun details() = listOf(R.id.tv_place_name, R.id.tv_place_price, R.id.tv_place_type).map { header.findViewById<TextView>(it).text.toString() }
        val before = details()
        AppLauncher.screenshot(activity)
        tap(activity.window.decorView, "评分")
        settle(1)
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        popup.findViewById<BaseRatingBar>(R.id.rating_bar).rating = 4f
        AppLauncher.screenshot(popup, "FishingPlaceScorePopup")
        tap(popup, activity.getString(R.string.confirm))
        settle()
        assertEquals(activity.getString(R.string.place_grade_success), ShadowToast.getTextOfLatestToast())

        // The filter bar's sort: the best rated spots first; the rated spot, reloaded, keeps its price and type.
        tap(activity.window.decorView, "排序")
        settle(3) { (withText(ShadowDialog.getLatestDialog().window!!.decorView, "评分最高")?.width ?: 0) > 0 }
        val sortPopup = ShadowDialog.getLatestDialog().window!!.decorView
        AppLauncher.screenshot(sortPopup, "FishingPlaceSortPopup")
        tap(sortPopup, "评分最高")
        settle()
        assertEquals("评分最高", activity.findViewById<TextView>(R.id.tv_sort_name).text.toString())
        assertEquals(before, details())
        assertEquals(4f, header.findViewById<BaseRatingBar>(R.id.rating_bar).rating)
        val scores = (activity as FishingPlaceActivity).fishingPlaceAdapter!!.dataList.map { it.score ?: 0f }
        assertTrue(scores.size > 1)
        assertEquals(scores.sortedDescending(), scores)
    }

    @Test
    fun spotRouteScopeAndFilter() {
        FavoriteCityViewModel.set(mutableListOf(FavoriteCity(CITY, "杭州市", "杭州", longitude = LNG, latitude = LAT)), 0)
        val activity = open("fishing.place.FishingPlaceActivity") {
            putExtra("extra_pond_id", CITY * 100); putExtra("extra_city_id", "$CITY")
            putExtra("extra_latitude", LAT); putExtra("extra_longitude", LNG); putExtra("extra_is_loc", false)
        }
        val root = activity.window.decorView
        // The address row navigates: the route popup offers the maps.
        tap(root, activity.findViewById<TextView>(R.id.tv_address).text.toString())
        settle(1)
        assertTrue(withText(ShadowDialog.getLatestDialog().window!!.decorView, "高德地图") != null)

        // Scope, with the list scrolled up under the bar: a district of the city, as its name on the bar.
        activity.findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(false, false)
        settle(1)
        tap(root, "范围")
        settle(1)
        val scope = ShadowDialog.getLatestDialog().window!!.decorView
        settle(3) { (scope.findViewById<RecyclerView>(R.id.rv_scope_option)?.getChildAt(1)?.width ?: 0) > 0 }
        AppLauncher.screenshot(scope, "FishingPlaceScopePopup")
        val district = scope.findViewById<RecyclerView>(R.id.rv_scope_option).getChildAt(1).findViewById<TextView>(R.id.tv_name).text.toString()
        tap(scope, district)
        tap(scope, activity.getString(R.string.complete))
        settle()
        assertEquals(district, activity.findViewById<TextView>(R.id.tv_scope_name).text.toString())

        // Filter: free spots only.
        tap(root, "筛选")
        settle(1)
        val filter = ShadowDialog.getLatestDialog().window!!.decorView
        AppLauncher.screenshot(filter, "FishingPlaceFilterPopup")
        tap(filter, "免费")
        tap(filter, activity.getString(R.string.complete))
        settle()
        assertEquals("免费", activity.findViewById<TextView>(R.id.tv_filter_name).text.toString())
        val spots = (activity as FishingPlaceActivity).fishingPlaceAdapter!!.dataList
        assertTrue(spots.isNotEmpty() && spots.all { it.cash.isNullOrEmpty() })
    }

    @Test
    fun postWithoutTextIsRefused() {
        val activity = open("fishing.community.PostEditActivity") {}
        click(activity.window.decorView, R.id.publish_view)
        settle(1)
        assertEquals("请输入内容~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fishingLikeOfflineSaysTheNetworkIsDown() {
        val activity = open("fishing.FishingActivity") {
            putExtra("extra_city_id", CITY); putExtra("extra_latitude", LAT); putExtra("extra_longitude", LNG)
            putExtra("extra_poi", "杭州"); putExtra("extra_is_loc", false)
        }
        // Offline, a like from a post row of the day's cards (the row sends it on the event bus) says so.
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        EventBus.getDefault().post(EventMessage(0, "1"))
        settle { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.network_disconnected) }
        shadowOf(manager).setActiveNetworkInfo(network)
        assertEquals(activity.getString(R.string.network_disconnected), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tideOfTheChosenPort() {
        val activity = open("tidal.TidalDetailActivity") {
            putExtra("extra_location", "$LNG,$LAT"); putExtra("extra_portId", 2)
            putExtra("extra_city_id", CITY); putExtra("extra_is_loc", false)
        }
        assertTrue(AppLauncher.texts(activity).toString(), "青岛港" in AppLauncher.texts(activity))
        assertTrue(insideWindow(activity.findViewById(R.id.rv_top_calendar)) && insideWindow(activity.findViewById(R.id.vp_tidal)))

        // The port list offers the ports near the city; the chosen one loads and is remembered for the city.
        tap(activity.window.decorView, "青岛港")
        settle(1)
        val portPopup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        AppLauncher.screenshot(portPopup, "FishPortPopup")
        val list = portPopup.findViewById<RecyclerView>(R.id.rv_fish_port)
        // Each port shows how far it is, in whole kilometres.
        for (row in (0 until list.childCount).map { list.getChildAt(it) }) {
            assertTrue(row.findViewById<TextView>(R.id.tv_port_distance).text.matches(Regex("[1-9]\\d*km")))
        }
        val other = (0 until list.childCount).map { list.getChildAt(it) }.first { AppLauncher.texts(activity).none { t -> t == (it.findViewById<TextView>(R.id.tv_port_name).text.toString()) } }
        val name = other.findViewById<TextView>(R.id.tv_port_name).text.toString()
        tap(portPopup, name)
        settle()
        assertTrue(AppLauncher.texts(activity).toString(), name in AppLauncher.texts(activity))
        // The day's weather is the port's.
        val port = stubserver.PORTS.first { it.first + "港" == name }
        val day = stubserver.Wx.day(stubserver.Place(0, "", port.second, port.third, "", "", "", "", null), stubserver.today())
        assertTrue(AppLauncher.texts(activity).toString(), "${day.low}/${day.high}°" in AppLauncher.texts(activity))
        assertTrue(LastFishingPortHelper.getLastFishingPort(CITY) != 2)
    }

    @Test
    fun tideErrorPageFarFromTheSea() {
        // Urumqi: no port within reach, the server answers an error.
        val activity = open("tidal.TidalDetailActivity") {
            putExtra("extra_location", "87.617733,43.792818"); putExtra("extra_portId", 0)
            putExtra("extra_city_id", 650100); putExtra("extra_is_loc", false)
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fl_error_container).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_content_container).visibility)
        assertEquals(activity.getString(R.string.network_disconnected), ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        click(activity.window.decorView, R.id.retry_btn)
        settle()
        assertEquals(activity.getString(R.string.network_disconnected), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun typhoonsOrNone() {
        val activity = open("typhoon.TyphoonActivity") {
            putExtra("extra_location", "$LNG,$LAT"); putExtra("extra_city_id", CITY); putExtra("extra_is_loc", false)
        }
        val active = stubserver.Typhoons.current(null, stubserver.today())
        @Suppress("UNCHECKED_CAST")
        val expected = active.firstOrNull()?.let { (it["info"] as Map<String, Any?>)["name"] as String } ?: "目前无台风活动"
        assertTrue(AppLauncher.texts(activity).toString(), expected in AppLauncher.texts(activity))
        // The history, legend and replay controls show their words and icon.
        assertTrue(AppLauncher.texts(activity).containsAll(listOf("历史台风", "图例")))
        for (id in listOf(R.id.typhoonHistoryView, R.id.descView, R.id.replayBtn)) assertTrue(insideWindow(activity.findViewById(id)))
        // The 24 h and 48 h lines with their labels.
        val map = activity.findViewById<MapView>(R.id.mapView).map
        assertEquals(2, map.overlays.count { it is Polyline })
        assertEquals(2, map.overlays.count { it is GroundOverlay })
    }

    @Test
    fun historyTyphoonReplays() {
        val activity = open("typhoon.TyphoonActivity") {
            putExtra("extra_location", "$LNG,$LAT"); putExtra("extra_city_id", CITY); putExtra("extra_is_loc", false)
        }
        click(activity.window.decorView, R.id.typhoonHistoryView)
        settle(2)
        val popup = ShadowDialog.getLatestDialog()
        click(popup.window!!.decorView, R.id.sureTx)
        settle(8)
        val first = stubserver.Typhoons.historyList().first()
        val map = activity.findViewById<MapView>(R.id.mapView).map
        assertTrue(map.overlays.toString(), map.overlays.count { it is Polyline } > 2)
        assertTrue(map.overlays.toString(), map.overlays.any { it is Polygon })
        val shown = AppLauncher.texts(activity)
        assertTrue(shown.toString(), shown.any { it.startsWith("${first["name"]}（编号${first["code"]}）") })
        // The point's window sits inside the map, clear of the title bar.
        val title = activity.findViewById<View>(R.id.title)
        val window = activity.findViewById<View>(R.id.nameTx)
        assertTrue(insideWindow(window) && IntArray(2).also { window.getLocationInWindow(it) }[1] >= title.bottom)
        AppLauncher.screenshot(activity)
    }

    @Test
    fun cloudAtlasFramesAndMapTap() {
        // TipsAdapter opens the screen with a plain intent; the rain layer's frames are drawn over the map.
        val activity = Robolectric.buildActivity(CloudAtlasActivity::class.java).setup().get()
        val map = activity.findViewById<ViewGroup>(R.id.mapViewContainer).getChildAt(0) as MapView
        assertTrue(settle(10) { map.map.overlays.any { it is GroundOverlay } })
        assertEquals("降水", activity.findViewById<TextView>(R.id.colorBarTitle).text.toString())
        click(activity.window.decorView, R.id.playStateView)

        // A tap on the map shows that point's place and rain.
        map.map.performMapClick(LatLng(LAT, LNG))
        assertTrue(settle(8) { AppLauncher.texts(activity).any { it.contains("雨") } })
        assertTrue(AppLauncher.texts(activity).toString(), AppLauncher.texts(activity).any { it.contains("杭州") })
        // The bar's title and scale keep clear of the window's place and rain text; every control has its icon.
        fun box(id: Int) = activity.findViewById<View>(id).let { v ->
            IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        }
        for ((bar, text) in listOf(R.id.colorBarTitle to R.id.mTitleTx, R.id.colorBar to R.id.mShortMsgTx)) {
            assertTrue("${box(bar)} ${box(text)}", !box(bar).isEmpty && !box(text).isEmpty && !android.graphics.Rect.intersects(box(bar), box(text)))
        }
        for (id in listOf(R.id.mBackView, R.id.typeRv, R.id.locationBtn, R.id.playStateView, R.id.closeImg)) {
            assertTrue(activity.resources.getResourceEntryName(id), activity.findViewById<View>(id).isShown && !box(id).isEmpty)
        }
        AppLauncher.screenshot(activity)

        // The type drawer: another layer from the full list.
        val rail = activity.findViewById<RecyclerView>(R.id.typeRv)
        rail.scrollToPosition(rail.adapter!!.itemCount - 1)
        settle(1)
        itemOf(withText(rail, "更多")!!).performClick()
        settle(1)
        val drawer = ShadowDialog.getLatestDialog().window!!.decorView
        AppLauncher.screenshot(drawer, "CloudAtlasDrawer")
        assertTrue(insideWindow(drawer.findViewById(R.id.recyclerView)))
        tap(drawer, "温度")
        assertTrue(settle(5) { activity.findViewById<TextView>(R.id.colorBarTitle).text.toString() == "温度" })

        // As the timeline plays, each frame's window shows the point's temperature at that frame's time, as the server has it.
        val point = stubserver.Place(0, "", LNG, LAT, "", "", "", "", null)
        val expected = stubserver.Typhoons.cloudList(3, System.currentTimeMillis())!!.map { (it["ts"] as String).toLong() }
            .associate { SimpleDateFormat("MM/dd HH:mm").format(it) to "温度 ${stubserver.Wx.hour(point, it).temp}°C" }
        val seen = mutableMapOf<String, String>()
        settle(40) {
            val date = activity.findViewById<TextView>(R.id.mDateTx)
            if (date != null && date.isShown) seen[date.text.toString()] = activity.findViewById<TextView>(R.id.mDescTx).text.toString()
            seen.keys.containsAll(expected.keys)
        }
        assertEquals(expected, seen.filterKeys { it in expected })
    }

    /** The time bubble the timeline draws over its cursor, with the alpha it is drawn in. */
    private fun bubble(play: View): Pair<String, Int>? {
        val drawn = mutableListOf<Pair<String, Int>>()
        val canvas = object : Canvas(Bitmap.createBitmap(play.width, play.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += text to paint.alpha }
        }
        play.draw(canvas)
        return drawn.firstOrNull { it.first.matches(Regex("\\d\\d/\\d\\d \\d\\d:\\d\\d")) }
    }

    @Test
    fun cloudAtlasPlaysOnFromAMiddleFrameWithItsCursor() {
        val activity = Robolectric.buildActivity(CloudAtlasActivity::class.java).setup().get()
        val play = activity.findViewById<CloudAtlasPlayView>(R.id.playView)
        val scroll = play.parent as ViewGroup
        // The timeline plays with its cursor shown, then fades it out at the last frame; pause is tapped as it fades
        // there (not as it fades in again at the first frame).
        assertTrue(settle(15) { bubble(play)?.second == 255 })
        assertTrue(settle(15) { bubble(play)!!.second in 1..254 && scroll.scrollX == play.width - scroll.width })
        click(activity.window.decorView, R.id.playStateView)
        settle(1)
        val first = bubble(play)!!
        assertEquals(0, first.second)

        // The finger drags the timeline back to a middle frame, then play is tapped.
        val down = SystemClock.uptimeMillis()
        var x = 10f
        fun touch(action: Int, after: Long) = scroll.dispatchTouchEvent(MotionEvent.obtain(down, down + after, action, x, scroll.height / 2f, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        x += ViewConfiguration.get(activity).scaledTouchSlop + 1
        touch(MotionEvent.ACTION_MOVE, 300)
        x += (play.width - scroll.width) / 2f
        touch(MotionEvent.ACTION_MOVE, 600)
        touch(MotionEvent.ACTION_UP, 1200)
        settle(1)
        assertTrue(bubble(play)!!.first != first.first)
        click(activity.window.decorView, R.id.playStateView)
        settle(1)
        assertEquals(255, bubble(play)!!.second)
    }

    @Test
    fun cloudAtlasIsTheSecondHomeTab() {
        // A city saved before, as the home screen needs one; the user taps the cloud tab.
        FavoriteCityViewModel.set(mutableListOf(FavoriteCity(CITY, "杭州市", "杭州", longitude = LNG, latitude = LAT)), 0)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(1)
        click(activity.window.decorView, R.id.tab_cloud)
        settle(2)
        val container = activity.findViewById<ViewGroup>(R.id.mapViewContainer)
        assertTrue("${activity.supportFragmentManager.fragments}", container != null && container.isShown)
        assertTrue(settle(10) { (container.getChildAt(0) as MapView).map.overlays.any { it is GroundOverlay } })
        AppLauncher.screenshot(activity)
    }
}
