/*
 * Drives the city-management screen end to end under Robolectric, against servers started once for
 * the class. Each test seeds the saved cities through FavoriteCityViewModel.set, passing a list
 * and the current-city index, and opens CityEditActivity by intent. It waits with
 * CityScreens.settle until rows are bound, then clicks rows or buttons and checks the activity
 * result, the shown text or the view model's list. The last test also signs in twice by SMS,
 * reading the code from the log. It checks that cities saved while logged in come back after both
 * the user and the list are cleared.
 */
package com.zallarel.weather.weather.city

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.R
import com.zallarel.weather.city.CityChooseActivity
import com.zallarel.weather.city.CityScreens
import com.zallarel.weather.login.SMSSendActivity
import com.zallarel.weather.login.SMSVerifyFragment
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * City management lists the saved cities with their weather, returns the tapped or added one in select
 * mode, deletes in edit mode; the edited list is bound to the user and a login on another phone downloads it.
 */
@RunWith(RobolectricTestRunner::class)
class CityEditTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()
    }

    @Test
    fun citiesShowTheirTemperatureAndTheTappedOneIsReturned() {
        // Only 东城区 is the location city, at position 0; 西湖区 follows at position 1.
        val dongcheng = FavoriteCity(110101, "北京市", "东城区", isLocation = true, longitude = 116.416357, latitude = 39.928353, position = 0)
        val xihu = FavoriteCity(330106, "杭州市", "西湖区", longitude = 120.130396, latitude = 30.259242, position = 1)
        FavoriteCityViewModel.set(mutableListOf(dongcheng, xihu), 0)
        // As FishingActivity opens it to pick a city.
        val intent = AppLauncher.intent(".weather.city.CityEditActivity", listOf("extra_select_city=true"))
        val activity = Robolectric.buildActivity(CityEditActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.city_list)

        // With a location city saved, the rows are the cities themselves.
        fun row(position: Int): View? {
            // Scrolls the row into view and runs the main looper for 100 ms of clock so that it
            // gets bound. Returns null if the row still has no holder.
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            return list.findViewHolderForAdapterPosition(position)?.itemView
        }
        fun temperature(position: Int) = row(position)?.findViewById<TextView>(R.id.temperature)?.text?.toString().orEmpty()
        // Waits for row 1, the last row, to show a temperature ending with the unit.
        CityScreens.settle { temperature(1).endsWith(activity.getString(R.string.unit_c)) }
        // Each row must show an optional minus sign, digits and ℃, such as "-3℃" or "12℃". On
        // failure, the message names the row and its text.
        for (position in 0..1) temperature(position).let { assertTrue("row $position shows '$it'", it.matches(Regex("-?\\d+℃"))) }

        // Both rows lie inside the window under the screen's worded buttons; only the location row offers re-locating.
        val shown = AppLauncher.shownTexts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("东城区", "西湖区", "重新定位", "位置微调",
            activity.getString(R.string.city_edit_add), activity.getString(R.string.city_edit_edit))))
        // getGlobalVisibleRect returns true only if some part of row 1 is on screen.
        assertTrue(row(1)!!.getGlobalVisibleRect(Rect()))
        assertTrue(row(0)!!.findViewById<View>(R.id.reLocateBtn).isShown)
        assertFalse(row(1)!!.findViewById<View>(R.id.reLocateBtn).isShown)

        row(1)!!.performClick()
        val result = shadowOf(activity)
        // Tapping row 1 returns 西湖区's id 330106 and its poi, and finishes the screen.
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(330106, result.resultIntent.getIntExtra(CityEditActivity.EXTRA_CITY_ID, 0))
        assertEquals("西湖区", result.resultIntent.getStringExtra(CityEditActivity.EXTRA_POI))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aShorterListWithNoCurrentCityRefreshesTheRows() {
        // There is no location city, and positions start at 1.
        val dongcheng = FavoriteCity(110101, "北京市", "东城区", longitude = 116.416357, latitude = 39.928353, position = 1)
        val xihu = FavoriteCity(330106, "杭州市", "西湖区", longitude = 120.130396, latitude = 30.259242, position = 2)
        FavoriteCityViewModel.set(mutableListOf(dongcheng, xihu), 0)
        val activity = Robolectric.buildActivity(CityEditActivity::class.java,
            AppLauncher.intent(".weather.city.CityEditActivity")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.city_list)
        // The rows are laid out with their weather (row 0 is the add-location header).
        CityScreens.settle { list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.temperature)
            ?.text?.endsWith(activity.getString(R.string.unit_c)) == true }
        // Extra idle time leaves no adapter update pending. This baseline makes the check after
        // the next set meaningful.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse(list.hasPendingAdapterUpdates())

        // Done hands the view model index -1 when the current city is no longer in the edited list.
        FavoriteCityViewModel.set(mutableListOf(dongcheng.copy()), -1)
        // set with a one-city list and index -1 must queue an adapter update at once, before any
        // idling.
        assertTrue(list.hasPendingAdapterUpdates())
        CityScreens.settle(1)
        // After settling, the dropped city must no longer appear anywhere in the list's shown
        // text.
        assertFalse(AppLauncher.shownTexts(list).contains("西湖区"))
    }

    @Test
    fun cityAddedFromSelectModeIsReturned() {
        // Only one city is saved, and none is a location city.
        FavoriteCityViewModel.set(mutableListOf(FavoriteCity(330106, "杭州市", "西湖区", longitude = 120.130396, latitude = 30.259242, position = 1)), 0)
        val intent = AppLauncher.intent(".weather.city.CityEditActivity", listOf("extra_select_city=true"))
        val activity = Robolectric.buildActivity(CityEditActivity::class.java, intent).setup().get()
        // Tapping add starts CityChooseActivity for a result, with a source extra marking the
        // manager.
        activity.findViewById<View>(R.id.add).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CityChooseActivity.SOURCE_MANAGER, started.intent.getStringExtra(CityChooseActivity.EXTRA_SOURCE))

        // The chooser is built from the very intent the edit screen started, so it sees the same
        // source extra.
        val chooser = Robolectric.buildActivity(CityChooseActivity::class.java, started.intent).setup().get()
        chooser.findViewById<EditText>(R.id.et_search).setText("东城")
        val results = chooser.findViewById<RecyclerView>(R.id.rv_search_city)
        // Waits for the first search result for 东城 and taps it; the chooser then sets RESULT_OK.
        CityScreens.settle { results.findViewHolderForAdapterPosition(0) != null }
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        CityScreens.settle(1)
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)

        // Hands the chooser's result code and intent back to the edit screen, as if the chooser
        // had returned.
        shadowOf(activity).receiveResult(started.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // In select mode the added city is passed on at once: 东城区 comes back as id 110101, and the
        // edit screen finishes.
        assertEquals(110101, shadowOf(activity).resultIntent.getIntExtra(CityEditActivity.EXTRA_CITY_ID, 0))
        assertTrue(activity.isFinishing)
    }

    /**
     * Signs in with the given phone number. The first click on sendBtn sends the code. The second
     * click, made once SMSVerifyFragment is resumed, submits the code.
     */
    private fun smsLogin(phone: String) {
        val sms = Robolectric.buildActivity(SMSSendActivity::class.java).setup().get()
        sms.findViewById<EditText>(R.id.phone_number).setText(phone)
        // The policy checkbox is ticked before sending.
        sms.findViewById<CheckBox>(R.id.agree_policy_agreement).isChecked = true
        sms.findViewById<View>(R.id.sendBtn).performClick()
        CityScreens.settle { sms.supportFragmentManager.fragments.any { it is SMSVerifyFragment && it.isResumed } }
        // The code is the text after the last ": " in the newest SMSSDK log line that names this
        // phone.
        sms.findViewById<EditText>(R.id.code).setText(
            ShadowLog.getLogsForTag("SMSSDK").last { it.msg.contains(phone) }.msg.substringAfterLast(": "))
        sms.findViewById<View>(R.id.sendBtn).performClick()
        // Login counts as done once a logged-in user exists and the SMS screen is finishing.
        CityScreens.settle { UserManager.getInstance().getUser()?.isLogin == true && sms.isFinishing }
    }

    @Test
    fun editedCitiesAreBoundAndComeBackOnAnotherPhone() {
        // Registers a user and waits for it, so that there is a user for Done to bind the edited
        // list to.
        UserManager.getInstance().register(RuntimeEnvironment.getApplication())
        CityScreens.settle { UserManager.getInstance().getUser() != null }
        FavoriteCityViewModel.set(mutableListOf(
            FavoriteCity(110101, "北京市", "东城区", longitude = 116.416357, latitude = 39.928353, position = 1),
            FavoriteCity(330106, "杭州市", "西湖区", longitude = 120.130396, latitude = 30.259242, position = 2),
            FavoriteCity(310101, "上海市", "黄浦区", longitude = 121.490317, latitude = 31.222771, position = 3)), 0)
        val activity = Robolectric.buildActivity(CityEditActivity::class.java,
            AppLauncher.intent(".weather.city.CityEditActivity")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.city_list)
        // Scrolls to the row and settles until its holder exists. The !! throws if it never does.
        fun row(position: Int): View {
            list.scrollToPosition(position)
            CityScreens.settle(2) { list.findViewHolderForAdapterPosition(position) != null }
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }

        // The screen's own buttons (a row has an "edit" view too).
        fun button(id: Int) = activity.findViewById<View>(R.id.buttons).findViewById<View>(id)

        // In edit mode the rows are the cities themselves; 西湖区 is deleted, then Done saves and binds the list.
        button(R.id.edit).performClick()
        // Deleting takes two taps, delete_layout then delete_confirm, and the row is looked up
        // again for the second tap.
        row(1).findViewById<View>(R.id.delete_layout).performClick()
        row(1).findViewById<View>(R.id.delete_confirm).performClick()
        button(R.id.done).performClick()
        CityScreens.settle(2)
        // Done keeps the remaining cities in order: 东城区, then 黄浦区.
        assertEquals(listOf("东城区", "黄浦区"), FavoriteCityViewModel.getCities()!!.map { it.poi })

        // The same user logs in; then on another phone (no device yet, no cities) the login downloads the list.
        smsLogin("13700137000")
        // With no user and no cities, as on another phone, the second login must fetch the list.
        UserManager.getInstance().setUser(null)
        FavoriteCityViewModel.set(null, 0)
        smsLogin("13700137000")
        // Waits until the login has filled the view model, then expects the two edited cities in
        // their saved order.
        CityScreens.settle { FavoriteCityViewModel.getCities() != null }
        assertEquals(listOf("东城区", "黄浦区"), FavoriteCityViewModel.getCities()!!.map { it.poi })
    }
}
