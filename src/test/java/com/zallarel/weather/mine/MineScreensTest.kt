package com.zallarel.weather.mine

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.R
import com.zallarel.weather.feed.FrogFeedActivity
import com.zallarel.weather.feed.member.MemberManager
import com.zallarel.weather.home.MeFragment
import com.zallarel.weather.mine.MineScreens.settle
import com.zallarel.weather.mine.MineScreens.texts
import com.zallarel.weather.settings.background.BackgroundPreviewActivity
import com.zallarel.weather.settings.background.BackgroundSettingsActivity
import com.zallarel.weather.settings.feedback.FeedbackActivity
import com.zallarel.weather.voice.VoiceBroadcastSettingActivity
import com.zallarel.weather.weather.utils.WeatherBgManager
import com.zallarel.weather.webview.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MineScreensTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()
    }

    /** Job 1: the mine tab shows the user's record from /main-service/user/mine, and a menu entry opens its screen. */
    @Test
    fun mineTabShowsTheRecordAndOpensTheVoiceMenu() {
        MineScreens.smsLogin("13700137000")
        val host = Robolectric.buildActivity(FrogMineActivity::class.java).setup().get()
        val me = MeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, me).commitNow()
        assertTrue(settle { me.mViewModel.infoObserve().value != null })
        // registerTime comes only from the server's record.
        assertTrue(me.mViewModel.infoObserve().value!!.registerTime != null)
        val menu = host.findViewById<RecyclerView>(R.id.rv_menu)
        settle { menu.adapter!!.itemCount > 0 }
        val voice = me.frogMenuList.indexOfFirst { it.type == "personalizedVoice" }
        menu.scrollToPosition(voice)
        settle(1)
        menu.findViewHolderForAdapterPosition(voice)!!.itemView.performClick()
        assertEquals(VoiceBroadcastSettingActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    /** Job 4: feedback text and contact go to /main-service/feedback/upload; an empty text is refused first. */
    @Test
    fun feedbackIsSent() {
        MineScreens.smsLogin("13600136000")
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.submit).performClick()
        assertFalse(activity.isFinishing)
        activity.findViewById<EditText>(R.id.content).setText("下雨提醒晚了十分钟")
        activity.findViewById<EditText>(R.id.contact).setText("13600136000")
        activity.findViewById<android.view.View>(R.id.submit).performClick()
        assertTrue(settle { activity.isFinishing })
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
    }

    /** Job 5: the server's backgrounds are listed; saving one downloads and unzips it and makes it current. */
    @Test
    fun backgroundIsDownloadedAndApplied() {
        MineScreens.smsLogin("13500135000")
        val list = Robolectric.buildActivity(BackgroundSettingsActivity::class.java).setup().get()
        assertTrue(settle { texts(list.window.decorView).containsAll(listOf("简约", "极光", "森林")) })

        val intent = Intent(RuntimeEnvironment.getApplication(), BackgroundPreviewActivity::class.java)
            .putExtra(BackgroundPreviewActivity.PREVIEW_ID_KEY, "aurora")
            .putExtra(BackgroundPreviewActivity.PREVIEW_TITLE_KEY, "极光")
            .putExtra(BackgroundPreviewActivity.PREVIEW_IS_SUPPORT_ANIM_KEY, false)
        val preview = Robolectric.buildActivity(BackgroundPreviewActivity::class.java, intent).setup().get()
        assertTrue(settle { (preview.findViewById<ViewPager2>(R.id.viewPager).adapter?.itemCount ?: 0) > 0 })
        preview.findViewById<android.view.View>(R.id.saveBtn).performClick()
        assertTrue(settle(15) { WeatherBgManager.getInstance().getWeatherBgType() == "aurora" })
        assertTrue(File(WeatherBgManager.baseBgPath + "aurora/").list()!!.isNotEmpty())
    }

    /** Job 6: the disaster list comes from the server and an item opens its page. */
    @Test
    fun disasterListOpensItsPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NMCListActivity::class.java).putExtra(NMCListActivity.EXTRA_TYPE, 0)
        val activity = Robolectric.buildActivity(NMCListActivity::class.java, intent).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        assertTrue(settle { rv.findViewHolderForAdapterPosition(0) != null })
        assertTrue(texts(rv).any { it.endsWith("灾害天气预警提示") })
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("url")!!.contains("/main-service/nmc/webpage/detail?id=d"))
    }

    /** Job 7: feeding the frog: the order is prepaid, the stand-in server has no pay channel, the app says so and no membership starts. */
    @Test
    fun feedingWithoutAPayChannelLeavesNoMembership() {
        MineScreens.smsLogin("13400134000")
        val activity = Robolectric.buildActivity(FrogFeedActivity::class.java).setup().get()
        assertTrue(settle { activity.productList.isNotEmpty() })
        activity.mViewModel.prepareProduct(activity.productList.first().id, 0)
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "支付渠道不可用" })
        assertFalse(MemberManager.getInstance().isMember())
    }
}
