package com.zallarel.weather

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.willy.ratingbar.BaseRatingBar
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
import org.robolectric.shadows.ShadowToast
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

    private fun settle(seconds: Int = 3) = repeat(seconds * 10) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun click(root: View, id: Int) = assertTrue(root.findViewById<View>(id).performClick())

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
    }

    @Test
    fun fishingSpotDetailAndRating() {
        val activity = open("fishing.place.FishingPlaceActivity") {
            putExtra("extra_pond_id", CITY * 100); putExtra("extra_city_id", "$CITY")
            putExtra("extra_latitude", LAT); putExtra("extra_longitude", LNG); putExtra("extra_is_loc", false)
        }
        assertTrue(AppLauncher.texts(activity).toString(), "杭州市东湖钓场1" in AppLauncher.texts(activity))
        click(activity.window.decorView, R.id.tv_place_score)
        settle(1)
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        popup.findViewById<BaseRatingBar>(R.id.rating_bar).rating = 4f
        click(popup, R.id.tv_confirm)
        settle()
        assertEquals(activity.getString(R.string.place_grade_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun postWithoutTextIsRefused() {
        val activity = open("fishing.community.PostEditActivity") {}
        click(activity.window.decorView, R.id.publish_view)
        settle(1)
        assertEquals("请输入内容~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tideOfTheChosenPort() {
        val activity = open("tidal.TidalDetailActivity") {
            putExtra("extra_location", "$LNG,$LAT"); putExtra("extra_portId", 2)
            putExtra("extra_city_id", CITY); putExtra("extra_is_loc", false)
        }
        assertTrue(AppLauncher.texts(activity).toString(), "青岛港" in AppLauncher.texts(activity))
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
    }

}
