package com.zallarel.weather.city

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.R
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 3: from a city of the province grid down to a district, which is added as a favourite. */
@RunWith(RobolectricTestRunner::class)
class CitySelectTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()
    }

    @Test
    fun districtOfTheDrillDownIsAdded() {
        FavoriteCityViewModel.set(null, 0)
        // What CitySelectAdapter passes when a city cell of the province grid is tapped.
        val hangzhou = AddressModel(330100, "杭州市", "city", 330100, 571, "120.155070,30.274084")
        val intent = Intent(AppLauncher.intent(".city.CitySelectActivity")).putExtra(CitySelectActivity.EXTRA_DATA, hangzhou)
        val controller = Robolectric.buildActivity(CitySelectActivity::class.java, intent).setup()
        val activity = controller.get()
        val grid = activity.findViewById<RecyclerView>(R.id.rv)
        CityScreens.settle { CityScreens.findText(grid, "西湖区") != null }

        // A district opens its street row; the district itself is offered when it has no streets.
        CityScreens.tapText(grid, "西湖区")
        CityScreens.settle { activity.findViewById<RecyclerView>(R.id.child_rv)?.let { CityScreens.findText(it, "西湖区") } != null }
        CityScreens.tapText(activity.findViewById(R.id.child_rv), "西湖区")
        CityScreens.settle(1)

        val added = FavoriteCityViewModel.getCities()!!.single()
        assertEquals(330106, added.cityId)
        assertEquals("西湖区", added.poi)
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }
}
