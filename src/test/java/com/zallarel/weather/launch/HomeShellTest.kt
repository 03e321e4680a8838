package com.zallarel.weather.launch

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import com.google.gson.JsonParser
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.PrivacyManager
import com.zallarel.weather.R
import com.zallarel.weather.SplashAdActivity
import com.zallarel.weather.ad.AdManager
import com.zallarel.weather.calendar.CalendarActivity
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.launch.LaunchFlowTest.Companion.settle
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stubserver.Routes
import java.time.Duration
import java.time.LocalDate

/** The four-tab home, its extras, back, and the splash ad answering "no fill" on the way home; the interstitial. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class HomeShellTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()
    }

    private fun savedCities() {
        PrivacyManager.agreePrivacyPolicy()
        val dongcheng = FavoriteCity(110101, "北京市", "东城区", longitude = 116.416357, latitude = 39.928353, position = 0)
        val xihu = FavoriteCity(330106, "杭州市", "西湖区", longitude = 120.130396, latitude = 30.259242, position = 1)
        FavoriteCityViewModel.set(mutableListOf(dongcheng, xihu), 0)
        FavoriteCityViewModel.saveToDB()
    }

    @Test
    fun b_widgetCityJumpPageTabsAndBack() {
        savedCities()
        // A widget's tap: its city and the calendar page.
        val widget = AppLauncher.intent(".home.HomeActivity", listOf("launchFrom=widget", "extra_city_id_from_widget=330106",
            "${HomeActivity.EXTRA_JUMP_PAGE_ID}=2"))
        val controller = Robolectric.buildActivity(HomeActivity::class.java, widget).setup()
        val home = controller.get()
        settle(1)
        assertEquals("西湖区", FavoriteCityViewModel.getCurrentCity()!!.poi)
        assertEquals(CalendarActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals("Main", HomeActivity.CURRENT_HOME_TAG)

        // Tabs by touch and by the tab extra of a later intent.
        home.findViewById<View>(R.id.tab_helper).performClick()
        settle(1)
        assertEquals("Helper", HomeActivity.CURRENT_HOME_TAG)
        controller.newIntent(Intent(home, HomeActivity::class.java).putExtra(HomeActivity.EXTRA_TAB_POSITION_KEY, HomeActivity.EXTRA_TAB_MINE_VALUE))
        settle(1)
        assertEquals("Me", HomeActivity.CURRENT_HOME_TAG)
        home.findViewById<View>(R.id.tab_helper).performClick()
        settle(1)
        assertEquals("Helper", HomeActivity.CURRENT_HOME_TAG)

        // Back keeps the home alive, sending the task to the background.
        home.onBackPressed()
        assertFalse(home.isFinishing)
    }

    @Test
    fun c_aWidgetTapWithHomeOpenReachesTheOpenHome() {
        savedCities()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, AppLauncher.intent(".home.HomeActivity")).setup()
        settle(1)
        assertEquals("东城区", FavoriteCityViewModel.getCurrentCity()!!.poi)
        // The platform hands a singleTask activity's later intents to the open one, through onNewIntent.
        val tap = AppLauncher.intent(".home.HomeActivity", listOf("launchFrom=widget", "extra_city_id_from_widget=330106"))
        val info = controller.get().packageManager.getActivityInfo(tap.component!!, 0)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode)
        controller.newIntent(tap)
        settle(1)
        assertEquals("西湖区", FavoriteCityViewModel.getCurrentCity()!!.poi)
    }

    @Test
    fun a_splashAdConfigFetchedNoFillGoesOnToTheLocationPrompt() {
        savedCities()
        // The operator sets a cold-start splash placement; the home fetches the configs 10 s after it opens.
        Routes.adConfigs.add(JsonParser.parseString(
            """{"adId":"b1001","adPlatform":1,"adType":0,"internalAdId":"splash_cold","refreshAfterColdStart":1,"splashDuration":5}"""))
        // A newer release is on offer too: the upgrade check, at the same time, marks the mine tab.
        Routes.updateId = "20028"
        val first = Robolectric.buildActivity(HomeActivity::class.java, AppLauncher.intent(".home.HomeActivity")).setup()
        assertEquals(View.GONE, first.get().findViewById<View>(R.id.tab_mine_badge).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(settle { AdManager.instance.adConfigList?.isNotEmpty() == true })
        assertTrue(settle { first.get().findViewById<View>(R.id.tab_mine_badge).visibility == View.VISIBLE })
        // The cold start itself, with no location city among the saved ones, shows the once-a-day add-location-city prompt.
        assertTrue(settle(3) { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(LaunchFlowTest.textsOf(ShadowDialog.getLatestDialog().window!!.decorView).contains("开启精准天气预报"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()
        // The next cold start falls on the next day: the prompt's record says it was shown the day before.
        val shown = FFCache.cacheOut("key_last_show_location_tips", String::class.java)!!
        FFCache.cacheIn("key_last_show_location_tips", LocalDate.parse(shown).minusDays(1).toString(), isSafe = true)

        // The next cold start shows the splash ad; the stand-in has no fill, so home goes on to its prompts:
        // with no location city among the saved ones, the add-location-city prompt.
        val second = Robolectric.buildActivity(HomeActivity::class.java, AppLauncher.intent(".home.HomeActivity")).setup()
        first.pause().stop().destroy()
        assertTrue(settle(3) { ShadowDialog.getLatestDialog()?.isShowing == true })
        val prompt = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(LaunchFlowTest.textsOf(prompt).contains("开启精准天气预报"))
        LaunchFlowTest.assertLaidOut(prompt, R.id.title, R.id.content, R.id.confirm, R.id.cancel)
        assertTrue(prompt.width >= 280 * prompt.resources.displayMetrics.density)

        // SplashAdActivity, started with a placement, ends in home once the ad answers no fill.
        val model = AdManager.instance.adConfigList!!.first()
        val ad = Intent(AppLauncher.intent(".SplashAdActivity")).putExtra(SplashAdActivity.AD_CONFIG, model)
        assertTrue(AppLauncher.launch(ad, seconds = 3) is HomeActivity)

        // The hidden ad page lists the day's splash counts and the fetched placement.
        val stats = AppLauncher.launch(AppLauncher.intent(".ad.AdStatisticsActivity"), seconds = 1)
        val dump = AppLauncher.texts(stats).joinToString()
        assertTrue(dump, dump.contains("开屏展示数据") && dump.contains("splash_cold"))
    }

    @Test
    fun c_interstitialPlacementIsLoadedOnATabSwitchAndHomeGoesOnPastNoAd() {
        savedCities()
        // The operator sets a template interstitial placement: from the first launch of the day, up to 3 a day.
        Routes.adConfigs.add(JsonParser.parseString(
            """{"adId":"b2001","adPlatform":1,"adType":8,"internalAdId":"interstitial_tab","showMaxPerDay":3,"showInterval":0}"""))
        AdManager.instance.clearFetchLimit()
        val home = Robolectric.buildActivity(HomeActivity::class.java, AppLauncher.intent(".home.HomeActivity")).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(settle { AdManager.instance.getFirstAdByType(AdManager.ADType.INTERSTITIAL_TEMPLATE) != null })

        // The launch was counted, so a tab switch passes the rule and loads the ad; the stand-in has none.
        home.findViewById<View>(R.id.tab_cloud).performClick()
        val logs = { ShadowLog.getLogsForTag("ATInterstitialAdHelper").map { it.msg } }
        assertTrue(settle(2) { logs().any { it.startsWith("interstitialAd loadFail") } })
        assertTrue(logs().contains("interstitialAd startLoad"))
        // No ad: the home stays on the tab that was chosen.
        assertEquals("CloudAtlas", HomeActivity.CURRENT_HOME_TAG)
        assertFalse(home.isFinishing)
    }
}
