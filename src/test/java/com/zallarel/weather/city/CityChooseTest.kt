package com.zallarel.weather.city

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.R
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Job 2: the city chooser finds a city by name and adds it once, as city management opens it. */
@RunWith(RobolectricTestRunner::class)
class CityChooseTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()
    }

    private fun searchAndTap(): ActivityController<CityChooseActivity> {
        val intent = Intent(AppLauncher.intent(".city.CityChooseActivity"))
            .putExtra(CityChooseActivity.EXTRA_SOURCE, CityChooseActivity.SOURCE_MANAGER)
        val controller = Robolectric.buildActivity(CityChooseActivity::class.java, intent).setup()
        val activity = controller.get()
        activity.findViewById<EditText>(R.id.et_search).setText("东城")
        val results = activity.findViewById<RecyclerView>(R.id.rv_search_city)
        CityScreens.settle { results.findViewHolderForAdapterPosition(0) != null }
        // The best match comes first.
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        CityScreens.settle(1)
        return controller
    }

    @Test
    fun searchedCityIsAddedOnceAndTheWeatherTabOpens() {
        FavoriteCityViewModel.set(null, 0)

        val first = searchAndTap().pause().stop().destroy().get()
        assertEquals(listOf("东城区"), FavoriteCityViewModel.getCities()!!.map { it.poi })
        val home = shadowOf(first).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(0, home.getIntExtra("extra_tab_position_key", -1))
        assertTrue(first.isFinishing)

        // The same city a second time is refused with the screen's own message.
        val second = searchAndTap().pause().stop().destroy().get()
        assertEquals(1, FavoriteCityViewModel.getCities()!!.size)
        assertEquals(second.getString(R.string.hot_city_already_exist), ShadowToast.getTextOfLatestToast())
    }
}
