package com.zallarel.weather.weather.city

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.R
import com.zallarel.weather.city.CityScreens
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 1: city management lists the saved cities with their weather, and in select mode returns the tapped one. */
@RunWith(RobolectricTestRunner::class)
class CityEditTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()
    }

    @Test
    fun citiesShowTheirTemperatureAndTheTappedOneIsReturned() {
        val dongcheng = FavoriteCity(110101, "北京市", "东城区", longitude = 116.416357, latitude = 39.928353, position = 1)
        val xihu = FavoriteCity(330106, "杭州市", "西湖区", longitude = 120.130396, latitude = 30.259242, position = 2)
        FavoriteCityViewModel.set(mutableListOf(dongcheng, xihu), 0)
        // As FishingActivity opens it to pick a city.
        val intent = AppLauncher.intent(".weather.city.CityEditActivity", listOf("extra_select_city=true"))
        val activity = Robolectric.buildActivity(CityEditActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.city_list)

        // Row 0 is the add-location header when no location city is saved; the cities follow.
        fun temperature(row: Int): String {
            list.scrollToPosition(row)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            return list.findViewHolderForAdapterPosition(row)?.itemView
                ?.findViewById<TextView>(R.id.temperature)?.text?.toString().orEmpty()
        }
        CityScreens.settle { temperature(2).endsWith(activity.getString(R.string.unit_c)) }
        for (row in 1..2) temperature(row).let { assertTrue("row $row shows '$it'", it.matches(Regex("-?\\d+℃"))) }

        temperature(2)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(330106, result.resultIntent.getIntExtra(CityEditActivity.EXTRA_CITY_ID, 0))
        assertEquals("西湖区", result.resultIntent.getStringExtra(CityEditActivity.EXTRA_POI))
        assertTrue(activity.isFinishing)
    }
}
