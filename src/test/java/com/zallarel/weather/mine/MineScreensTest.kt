/*
 * Robolectric tests drive the mine tab and the screens it opens (settings, feedback, backgrounds,
 * the disaster list and messages) against the server held by MineScreens, which the class-level
 * hook touches once before any test runs. Each test first seeds state, such as the privacy
 * agreement, a favourite city, an SMS login or files in the cache directory. It then builds or
 * launches an activity, clicks views, and polls with settle until asynchronous loading shows
 * before asserting. Navigation is checked through opened, which consumes the next intent the
 * shadowed activity started, so every click that should navigate is followed by exactly one read
 * before the next click.
 */
package com.zallarel.weather.mine

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.fwstatistic.storage.StatisticDBDelegate
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.PrivacyManager
import com.zallarel.weather.R
import com.zallarel.weather.ad.AdManager
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.home.MeFragment
import com.zallarel.weather.launch.LaunchFlowTest.Companion.io
import com.zallarel.weather.mine.MineScreens.settle
import com.zallarel.weather.mine.MineScreens.texts
import com.zallarel.weather.settings.HidingInfoActivity
import com.zallarel.weather.settings.PersonalSettingsActivity
import com.zallarel.weather.settings.SettingsActivity
import com.zallarel.weather.settings.TipsCardLooperSettingsActivity
import com.zallarel.weather.settings.background.AnimationSettingsActivity
import com.zallarel.weather.settings.background.BackgroundPreviewActivity
import com.zallarel.weather.settings.background.BackgroundSettingsActivity
import com.zallarel.weather.settings.feedback.FeedbackActivity
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.WeatherBgManager
import com.zallarel.weather.webview.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Routes
import java.io.File

/**
 * NATIVE graphics makes views really draw, so the pixel read from the tab bar's bitmap and the
 * screenshots carry painted colours.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineScreensTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            // The property is only read, never used; the hook relies on that access alone, once
            // for the whole class.
            MineScreens.server
        }
    }

    /**
     * Pops the next intent the activity started and keeps the class name after the last dot, or
     * null when nothing was started; for example
     * com.zallarel.weather.settings.feedback.FeedbackActivity gives FeedbackActivity. Because the
     * shadow queue is consumed, each call answers for the click just before it, and a skipped read
     * would pair a later click with an older intent.
     */
    private fun opened(host: android.app.Activity) = shadowOf(host).nextStartedActivity?.component?.className?.substringAfterLast('.')

    /** After the launch, the mine tab of the home tab bar shows the login card and the worded menu inside the window. */
    @Test
    fun mineTabFromTheHomeTabBarFitsTheWindow() {
        // The login card is asserted below, so the logged-out state is set before the app
        // launches.
        MineScreens.loggedOut()
        PrivacyManager.agreePrivacyPolicy()
        // One favourite city, selected at index 0 and saved, is in place before launch so the home
        // screen has a city to open on.
        FavoriteCityViewModel.set(mutableListOf(FavoriteCity(cityId = 330100, cityName = "杭州市", poi = "杭州市", longitude = 120.15, latitude = 30.27)), 0)
        FavoriteCityViewModel.saveToDB()
        val home = AppLauncher.launch(AppLauncher.intent(), seconds = 3)
        assertTrue(home is HomeActivity)
        // The bar's first look is the weather tab as the bar paints it: four icons, its white word on the dark bar.
        val icons = listOf(R.id.tab_weather_img, R.id.tab_cloud_img, R.id.tab_helper_img, R.id.tab_mine_img)
        val words = listOf(R.id.tab_weather_tx, R.id.tab_cloud_tx, R.id.tab_helper_tx, R.id.tab_mine_tx)
        // A snapshot of the four icons' drawable constant states followed by the four words' text
        // colours; comparing two snapshots catches any icon or colour that differs between visits.
        fun look() = icons.map { home.findViewById<ImageView>(it).drawable?.constantState } + words.map { home.findViewById<TextView>(it).currentTextColor }
        val first = look()
        // Every icon must have a drawable, otherwise a later equality could pass on null matching
        // null.
        assertTrue(first.none { it == null })
        AppLauncher.screenshot(home)
        val bar = home.findViewById<View>(R.id.shadowLayout)
        val word = home.findViewById<TextView>(R.id.tab_weather_tx)
        // The weather word must lie wholly within the bar's visible rectangle.
        assertTrue(Rect().also { bar.getGlobalVisibleRect(it) }.contains(Rect().also { word.getGlobalVisibleRect(it) }))
        val shot = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
        // The bar is drawn into its own bitmap, and the pixel at its centre must be the expected
        // dark colour while the weather word is white.
        assertEquals(listOf(0xFF1D1D1D.toInt(), Color.WHITE), listOf(shot.getPixel(bar.width / 2, bar.height / 2), word.currentTextColor))
        // Leaving for the helper tab and coming back must restore exactly the first look, icons
        // and colours alike.
        home.findViewById<View>(R.id.tab_helper).performClick()
        home.findViewById<View>(R.id.tab_weather).performClick()
        assertEquals(first, look())
        home.findViewById<View>(R.id.tab_mine).performClick()
        val fragments = (home as HomeActivity).supportFragmentManager
        // settle with a condition returns whether the condition came true while it waited, so the
        // result is asserted.
        assertTrue(settle { fragments.fragments.any { it is MeFragment && it.isVisible } })
        val me = fragments.fragments.first { it is MeFragment }.requireView()
        val menu = me.findViewById<RecyclerView>(R.id.rv_menu)
        assertTrue(settle { (menu.adapter?.itemCount ?: 0) > 0 })
        // One more settle pass, with no condition, lets pending layout run before rectangles are
        // measured.
        settle(1)
        val frame = Rect().also { me.getGlobalVisibleRect(it) }
        // A view counts as inside only when its visible rectangle lies within the fragment's frame
        // and has the view's full width and height. For example, a 100 px row with only 60 px
        // showing gives a height of 60, which is not 100, so it fails.
        fun inside(v: View) = Rect().let { v.getGlobalVisibleRect(it) && frame.contains(it) && it.height() == v.height && it.width() == v.width }
        val login = me.findViewById<View>(R.id.tv_login)
        assertTrue(inside(login) && texts(login) == listOf(home.getString(R.string.login)))
        // Every adapter position must have a bound holder that is fully inside, so the whole menu
        // fits the window without scrolling.
        assertTrue((0 until menu.adapter!!.itemCount).all { menu.findViewHolderForAdapterPosition(it)?.itemView?.let(::inside) == true })
        assertTrue(texts(menu).containsAll(listOf("城市管理", "灾害预警", "农事", "台风路径")))
        MineScreens.assertWorded(me, "HomeActivity-mine")
    }

    /** The mine tab's reward button loads the operator's reward video placement; its statistics name the reward video type. */
    @Test
    fun rewardButtonReportsTheRewardVideoType() {
        PrivacyManager.agreePrivacyPolicy()
        FavoriteCityViewModel.set(mutableListOf(FavoriteCity(cityId = 330100, cityName = "杭州市", poi = "杭州市", longitude = 120.15, latitude = 30.27)), 0)
        FavoriteCityViewModel.saveToDB()
        // The added config's internalAdId reward_mine is the prefix of the statistic event names
        // checked below; it must be in the routes before launch for the app's ad fetch to see it.
        Routes.adConfigs.add(JsonParser.parseString("""{"adId":"b3001","adPlatform":1,"adType":10,"internalAdId":"reward_mine"}"""))
        // Cleared before launch so the fetch for the new config is not held back by the limit.
        AdManager.instance.clearFetchLimit()
        val home = AppLauncher.launch(AppLauncher.intent(), seconds = 3) as HomeActivity
        // A longer wait of 12 is given here for the ad to load after launch.
        assertTrue(settle(12) { AdManager.instance.getFirstAdByType(AdManager.ADType.REWARD_VIDEO) != null })
        home.findViewById<View>(R.id.tab_mine).performClick()
        assertTrue(settle { home.supportFragmentManager.fragments.any { it is MeFragment && it.isVisible } })
        val me = home.supportFragmentManager.fragments.first { it is MeFragment }.requireView()
        me.findViewById<View>(R.id.rewardBtn).performClick()
        // The stand-in SDK has no fill: the request and its failure are both recorded.
        val events = { io { StatisticDBDelegate.getAll() }.filter { it.event.event.startsWith("reward_mine_") } }
        assertTrue(settle { events().map { it.event.event }.containsAll(listOf("reward_mine_AdRequest", "reward_mine_AdRequestFail")) })
        // distinct collapses all the events' type extras into one list; any event carrying a
        // different type adds a second element and fails the equality.
        assertEquals(listOf(AdManager.ADType.REWARD_VIDEO.value.toString()), events().map { it.extra["type"].toString() }.distinct())
    }

    /** The mine tab's card from /main-service/user/mine; each menu entry, settings row and the six taps open their screen. */
    @Test
    fun mineTabShowsTheCardAndOpensItsScreens() {
        // The city list is set in memory and made current, without saving it to the database as
        // the first test does.
        FavoriteCityViewModel.cities = mutableListOf(FavoriteCity(cityId = 330100, cityName = "杭州市", poi = "杭州市", longitude = 120.15, latitude = 30.27))
        FavoriteCityViewModel.setCurrent(0)
        val phone = "13700137000"
        // Logged in by SMS so that the card shows the server's user for this phone number.
        MineScreens.smsLogin(phone)
        val host = Robolectric.buildActivity(FrogMineActivity::class.java).setup().get()
        val me = host.supportFragmentManager.findFragmentById(R.id.container) as MeFragment
        // The card is filled only once the view model's user info has arrived from the server.
        assertTrue(settle { me.mViewModel.infoObserve().value != null })
        settle(1)
        MineScreens.assertWorded(host.window.decorView, "FrogMineActivity")
        assertTrue(texts(host.window.decorView).contains(MineScreens.serverUser(phone).nick))
        val user = MineScreens.serverUser(phone)
        // The expected city count merges the cityIds of the user's cities with the recorded ids
        // and drops duplicates; for example cities 330100 and 110101 plus recorded 110101 count as
        // 2.
        val cityCount = (user.cities.map { it.asJsonObject["cityId"].asInt } + user.recorded).distinct().size
        assertTrue(cityCount > 0)
        assertEquals(host.getString(R.string.experience_city, cityCount.toString()), host.findViewById<TextView>(R.id.tv_experience_city).text.toString())
        assertTrue(host.findViewById<TextView>(R.id.tv_registered_days).text.startsWith("已注册"))

        val menu = host.findViewById<RecyclerView>(R.id.rv_menu)
        settle { menu.adapter!!.itemCount > 0 }
        // Expected screen for each menu type; disaster and farming both open NMCListActivity.
        val screens = mapOf("fontMode" to "FontModeActivity", "cityManagement" to "CityEditActivity", "weatherBackground" to "BackgroundSettingsActivity",
            "notificationSetting" to "NoticeSettingActivity", "post" to "MyPostListActivity", "typhoon" to "TyphoonActivity", "disaster" to "NMCListActivity",
            "farming" to "NMCListActivity", "fishing" to "FishingActivity", "widget" to "WidgetSettingActivity", "personalizedVoice" to "VoiceBroadcastSettingActivity")
        // The personalizedVoice entry has to be present so that its mapping is exercised at all.
        assertTrue(me.frogMenuList.any { it.type == "personalizedVoice" })
        // The loop walks a copy of the menu list; each position is scrolled into view and settled
        // so its holder is bound before the click. A type missing from the map looks up null,
        // which fails unless the click opened nothing.
        me.frogMenuList.toList().forEachIndexed { i, item ->
            menu.scrollToPosition(i)
            settle(1)
            menu.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            // The item's type is the assertion message, so a failure names the entry.
            assertEquals(item.type, screens[item.type], opened(host))
        }

        val rows = mapOf(R.id.common_setting_container to "CommonSettingActivity", R.id.feed_back_container to "FeedbackActivity",
            R.id.about_us_container to "AboutUsActivity", R.id.iv_message to "MessageActivity")
        // Each row is clicked and checked one at a time so that opened reads the intent of that
        // row alone.
        rows.forEach { (id, screen) -> host.findViewById<View>(id).performClick(); assertEquals(screen, opened(host)) }
        // The hidden screen is opened by six taps on the app name.
        repeat(6) { host.findViewById<View>(R.id.tv_app_name).performClick() }
        assertEquals("HidingInfoActivity", opened(host))
    }

    /** The settings rows open their screens, clear cache empties it, the switches keep their choice, the debug screen acts. */
    @Test
    fun settingsScreensWork() {
        val app = RuntimeEnvironment.getApplication()
        // 300,000 zero bytes in the cache directory, so there is something to clear and the shown
        // size can change.
        val junk = File(app.cacheDir, "junk.bin").apply { writeBytes(ByteArray(300_000)) }
        val settings = Robolectric.buildActivity(CommonSettingActivity::class.java).setup().get()
        assertTrue(texts(settings.window.decorView).containsAll(listOf("账号设置", "定位设置", "通知设置", "权限管理", "个性化设置",
            "管理订阅", "首页天气动画", "小组件更新频率", "首页资讯卡片设置", "清除缓存")))
        // The cache size text before clearing is kept so that it can be compared with the text
        // shown afterwards.
        val before = settings.findViewById<TextView>(R.id.tv_cache).text.toString()
        settings.findViewById<View>(R.id.clear_cache_container).performClick()
        assertEquals("清理成功！", ShadowToast.getTextOfLatestToast())
        assertFalse(junk.exists())
        // The size text must change after clearing.
        assertNotEquals(before, settings.findViewById<TextView>(R.id.tv_cache).text.toString())
        val rows = mapOf(R.id.location_container to "LocationSettingsActivity", R.id.notice_container to "NoticeSettingActivity",
            R.id.personal_container to "PersonalSettingsActivity", R.id.subscribe_container to "FrogSubscribeActivity",
            R.id.animation_container to "AnimationSettingsActivity", R.id.widget_container to "WidgetUpdateFrequencyActivity",
            R.id.tips_container to "TipsCardLooperSettingsActivity")
        rows.forEach { (id, screen) -> settings.findViewById<View>(id).performClick(); assertEquals(screen, opened(settings)) }

        val tips = Robolectric.buildActivity(TipsCardLooperSettingsActivity::class.java).setup().get()
        MineScreens.assertWorded(tips.window.decorView, "TipsCardLooperSettingsActivity")
        for (screen in listOf(PersonalSettingsActivity::class.java, AnimationSettingsActivity::class.java)) {
            MineScreens.assertWorded(Robolectric.buildActivity(screen).setup().get().window.decorView, screen.simpleName)
        }
        // Clicking the loop switch stores 1 under key_tips_looper_state.
        tips.findViewById<CompoundButton>(R.id.looper_state).performClick()
        assertEquals(1, FFCache.cacheOut("key_tips_looper_state", Int::class.java))

        // The hidden debug screen: its facts, an action, and its own check on a launch count that is no number.
        val hiding = Robolectric.buildActivity(HidingInfoActivity::class.java).setup().get()
        MineScreens.assertWorded(hiding.window.decorView, "HidingInfoActivity")
        assertTrue(hiding.findViewById<TextView>(R.id.content).text.contains("userid:"))
        // The clear-ad-limit action is expected to leave 6 under key_launch_times.
        hiding.findViewById<View>(R.id.clearAdLimit).performClick()
        assertEquals(6, FFCache.cacheOut("key_launch_times", Int::class.java))
        // 6次 is not made of digits only, so the screen refuses it with its toast.
        hiding.findViewById<EditText>(R.id.updateLaunchTimesEdit).setText("6次")
        assertEquals("请输入数字，不要有特殊符号～", ShadowToast.getTextOfLatestToast())

        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        MineScreens.assertWorded(about.window.decorView, "AboutUsActivity")
        about.findViewById<View>(R.id.policy_container).performClick()
        assertEquals("WebActivity", opened(about))
        // With no app store installed, 好评 leaves the user on the screen.
        shadowOf(app).checkActivities(true)
        about.findViewById<View>(R.id.praise_container).performClick()
        assertFalse(about.isFinishing)

        // The older settings screen clears the cache as well.
        File(app.cacheDir, "junk2.bin").writeBytes(ByteArray(1000))
        // The older SettingsActivity is checked with a smaller file, and its clean_cache row must
        // remove it.
        val older = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        MineScreens.assertWorded(older.window.decorView, "SettingsActivity")
        older.findViewById<View>(R.id.clean_cache).performClick()
        assertFalse(File(app.cacheDir, "junk2.bin").exists())
    }

    /** Feedback text and contact go to /main-service/feedback/upload; an empty text is refused first. */
    @Test
    fun feedbackIsSent() {
        MineScreens.smsLogin("13600136000")
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        MineScreens.assertWorded(activity.window.decorView, "FeedbackActivity")
        // Submitting with an empty text must leave the screen open.
        activity.findViewById<View>(R.id.submit).performClick()
        assertFalse(activity.isFinishing)
        activity.findViewById<EditText>(R.id.content).setText("下雨提醒晚了十分钟")
        activity.findViewById<EditText>(R.id.contact).setText("13600136000")
        activity.findViewById<View>(R.id.submit).performClick()
        // Once text and contact are filled in, the screen finishes after the upload completes.
        assertTrue(settle { activity.isFinishing })
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // The server keeps each uploaded body, and one of them must carry the submitted text as
        // its content.
        assertTrue(MineScreens.server.feedback.any { it.asJsonObject["content"]?.asString == "下雨提醒晚了十分钟" })
    }

    /** The server's backgrounds are listed; saving one downloads and unzips it and makes it current. */
    @Test
    fun backgroundIsDownloadedAndApplied() {
        MineScreens.smsLogin("13500135000")
        val list = Robolectric.buildActivity(BackgroundSettingsActivity::class.java).setup().get()
        // The three names come from the server's list, so the screen must settle until they show.
        assertTrue(settle { texts(list.window.decorView).containsAll(listOf("简约", "极光", "森林")) })
        MineScreens.assertWorded(list.window.decorView, "BackgroundSettingsActivity")

        // The preview is opened directly for the id aurora with its title, and with animation
        // support set to false.
        val intent = Intent(RuntimeEnvironment.getApplication(), BackgroundPreviewActivity::class.java)
            .putExtra(BackgroundPreviewActivity.PREVIEW_ID_KEY, "aurora")
            .putExtra(BackgroundPreviewActivity.PREVIEW_TITLE_KEY, "极光")
            .putExtra(BackgroundPreviewActivity.PREVIEW_IS_SUPPORT_ANIM_KEY, false)
        val preview = Robolectric.buildActivity(BackgroundPreviewActivity::class.java, intent).setup().get()
        // The pager is only filled once the preview's data has loaded.
        assertTrue(settle { (preview.findViewById<ViewPager2>(R.id.viewPager).adapter?.itemCount ?: 0) > 0 })
        MineScreens.assertWorded(preview.window.decorView, "BackgroundPreviewActivity")
        preview.findViewById<View>(R.id.saveBtn).performClick()
        // A longer wait of 15 covers the download and unzip before aurora becomes the current
        // background.
        assertTrue(settle(15) { WeatherBgManager.getInstance().getWeatherBgType() == "aurora" })
        assertTrue(WeatherBgManager.baseBgPath.contains("qwBgSource"))
        // The unzipped files sit in an aurora directory under the base path, which must not be
        // empty.
        assertTrue(File(WeatherBgManager.baseBgPath + "aurora/").list()!!.isNotEmpty())
    }

    /** The disaster list and the message centre's articles come from the server, and an item opens its page. */
    @Test
    fun disasterListAndMessagesOpenTheirPages() {
        // The list is opened with EXTRA_TYPE 0.
        val intent = Intent(RuntimeEnvironment.getApplication(), NMCListActivity::class.java).putExtra(NMCListActivity.EXTRA_TYPE, 0)
        val activity = Robolectric.buildActivity(NMCListActivity::class.java, intent).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        // The first holder only exists after the server's list has been bound.
        assertTrue(settle { rv.findViewHolderForAdapterPosition(0) != null })
        assertTrue(texts(rv).any { it.endsWith("灾害天气预警提示") })
        MineScreens.assertWorded(activity.window.decorView, "NMCListActivity")
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The first item's page URL carries the detail path with an id beginning with d.
        assertTrue(web.getStringExtra("url")!!.contains("/main-service/nmc/webpage/detail?id=d"))

        val messages = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val articles = messages.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(settle { articles.findViewHolderForAdapterPosition(0) != null })
        assertTrue(texts(articles).any { it.endsWith("一周天气回顾") })
        MineScreens.assertWorded(messages.window.decorView, "MessageActivity")
        articles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = shadowOf(messages).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        // An article opens WebActivity at a material preview URL.
        assertTrue(page.getStringExtra("url")!!.contains("/v1/resource/material/preview/"))
    }
}
