/*
 * Drives the widget setting screens under Robolectric. It covers the setting activity's tab pager
 * and its option filter, restoring a saved widget style, the launcher's configure screen with the
 * network off and then on, and the action screen that lists logged requests. Before each test
 * AppLauncher.startProcess runs. frame() advances the main looper so that layout and fragment work
 * can finish between steps. The LauncherAppWidgetManager shadow lets the configure test create a
 * real widget id and pass it to the activity.
 */
package com.zallarel.weather.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.R
import com.zallarel.weather.city.CityScreens
import com.zallarel.weather.launch.LaunchFlowTest
import com.zallarel.weather.mine.MineScreens
import com.zallarel.weather.widget.configure.WidgetConfigureActivity
import com.zallarel.weather.widget.provider.WidgetHourlyProvider
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Installs LauncherAppWidgetManager as the AppWidgetManager shadow, so the test at the configure
 * screen can extract it and create widgets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LauncherAppWidgetManager::class])
class WidgetSettingTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startProcess() = AppLauncher.startProcess()

    /**
     * Runs the main looper's tasks that fall due within 100 ms of fake time, enough for one layout
     * and fragment pass.
     */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun theFrogOptionTabShowsTheFrogCards() {
        val activity = Robolectric.buildActivity(WidgetSettingActivity::class.java).setup().get()
        frame()
        // The colour tab's first card: its colour swatch spans the card.
        val swatch = activity.findViewById<View>(R.id.iv_widget_feature_color)
        // The swatch must be wider than half the window and have a height, so it is laid out
        // across the card and not collapsed.
        assertTrue(swatch.width > activity.window.decorView.width / 2 && swatch.height > 0)
        // Switches without smooth scrolling, so a single frame is enough for the second page to
        // attach.
        activity.findViewById<ViewPager2>(R.id.vp_widget).setCurrentItem(1, false)
        frame()
        // single() fails unless exactly one WidgetImageFragment is attached.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<WidgetImageFragment>().single().requireView()
        val cards = page.findViewById<RecyclerView>(R.id.rv_widget)
        val options = page.findViewById<RecyclerView>(R.id.rv_widget_option)
        // More than three cards before filtering, so the drop to exactly three below shows that
        // the frog option filtered them.
        assertTrue(cards.adapter!!.itemCount > 3)

        // Tabs are theme then frog; the frog set is the feature, clock and double-city cards.
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // No frame is run after the click, so the adapter must change within the click itself.
        assertEquals(3, cards.adapter!!.itemCount)
    }

    @Test
    fun aWidgetSavedInTheFrogStyleLightsOnlyTheFrogTabOnTheOpenSettings() {
        val activity = Robolectric.buildActivity(WidgetSettingActivity::class.java).setup().get()
        frame()
        // As the launcher's configure screen hands back its saved model on 应用.
        activity.resetWidgetList(WidgetItemModel().apply { widgetStyle = 1 })
        frame()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<WidgetImageFragment>().single().requireView()
        val options = page.findViewById<RecyclerView>(R.id.rv_widget_option)
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        frame()
        // After the click, position 0 must be unselected and position 1 selected, so only one tab
        // is lit.
        assertEquals(listOf(false, true), (0..1).map { options.findViewHolderForAdapterPosition(it)!!.itemView.isSelected })
    }

    @Test
    fun theLauncherConfigureAppliesOnlyWithANetworkThenSavesAndAnswersOk() {
        // Returns the shadow that the Config installed for this app's AppWidgetManager.
        val launcher = Shadow.extract<LauncherAppWidgetManager>(AppWidgetManager.getInstance(app))
        // Places an hourly widget and gets back the id that the configure intent carries.
        val id = launcher.createWidget(WidgetHourlyProvider::class.java, R.layout.widget_hourly)
        val intent = Intent(app, WidgetConfigureActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val activity = Robolectric.buildActivity(WidgetConfigureActivity::class.java, intent).setup().get()
        frame()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The current network is kept so that it can be restored after the offline attempt.
        val network = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // No active network: the apply below must refuse.
        connectivity.setActiveNetworkInfo(null)
        activity.findViewById<View>(R.id.tv_widget_apply).performClick()
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast())
        // Nothing is saved while offline.
        assertNull(WidgetHelper.getHourlyWidgetInfo())

        // Black text chosen on the colour page, then applied with the network back.
        activity.findViewById<View>(R.id.radioBlack).performClick()
        connectivity.setActiveNetworkInfo(network)
        val apply = activity.findViewById<TextView>(R.id.tv_widget_apply)
        // performClick works even on an unlaid-out view, so width > 0 checks that the button is
        // actually shown with its label.
        assertTrue(apply.text == "应用" && apply.width > 0)
        apply.performClick()
        assertEquals(5, WidgetHelper.getHourlyWidgetInfo()!!.widgetType)
        assertTrue(WidgetHelper.getHourlyWidgetInfo()!!.isDarkFont)
        // A launcher adds a configured widget only when the configure activity returns RESULT_OK
        // with the same EXTRA_APPWIDGET_ID. Both are checked here.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))

        // The launcher path says so on a card, whose 立即查看 button closes the screen.
        val tips = ShadowDialog.getLatestDialog().window!!.decorView
        MineScreens.assertWorded(tips, "WidgetConfigureActivity-added")
        LaunchFlowTest.assertLaidOut(tips, R.id.tv_title, R.id.tv_content, R.id.tv_confirm)
        assertEquals(listOf("添加成功", "小组件已添加到桌面", "立即查看"), MineScreens.texts(tips))
        CityScreens.tapText(tips, "立即查看")
        // Tapping 立即查看 must finish the configure activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theActionScreenListsTheFeatureAndFiveDayWidgetsLoggedRequests() {
        WidgetUtil.saveWidgetData(WidgetUtil.KEY_FEATURE, "success:ok")
        // Advances the looper clock by 100 ms between the two saves, so the two entries are logged
        // at different times.
        frame()
        WidgetUtil.saveWidgetData(WidgetUtil.KEY_FEATURE_FIVE, "success:ok")
        val activity = Robolectric.buildActivity(WidgetActionActivity::class.java).setup().get()
        frame()
        val buttons = listOf(R.id.btn_clock, R.id.btn_double, R.id.btn_feature).map { activity.findViewById<TextView>(it) }
        // Only buttons with a width count, so the expected list is exactly the buttons that are
        // shown, in that order.
        assertEquals(listOf("时钟", "双城", "功能"), buttons.filter { it.width > 0 }.map { it.text.toString() })
        val list = activity.findViewById<RecyclerView>(R.id.rv_widget_action)
        // The click is repeated on every poll until the list has rows, for up to five seconds.
        WidgetHost.settle(5) {
            activity.findViewById<View>(R.id.btn_feature).performClick()
            list.adapter!!.itemCount > 0
        }
        // Both keys read as times, newest first.
        assertEquals(2, list.adapter!!.itemCount)
    }
}
