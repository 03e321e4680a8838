package com.zallarel.weather.city

import android.content.Intent
import android.view.View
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
import org.robolectric.shadows.ShadowToast

/** Job 3: from a city of the province grid down to a district, which is added as a favourite. */
@RunWith(RobolectricTestRunner::class)
class CitySelectTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()
    }

    private fun tapCell(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        CityScreens.settle(1)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cityContainer).performClick()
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
        val cells = (grid.adapter as CitySelectAdapter).mData
        assertTrue("grid: ${cells.map { it.cityName }}, toast: ${ShadowToast.getTextOfLatestToast()}",
            CityScreens.settle { cells.any { it.cityName == "西湖区" } })

        // A district opens its street row; the district itself is offered when it has no streets.
        tapCell(grid, cells.indexOfFirst { it.cityName == "西湖区" })
        CityScreens.settle { cells.any { it.level == "street" } }
        val streetRow = cells.indexOfFirst { it.level == "street" }
        grid.scrollToPosition(streetRow)
        CityScreens.settle(1)
        val streets = grid.findViewHolderForAdapterPosition(streetRow)!!.itemView.findViewById<RecyclerView>(R.id.child_rv)
        CityScreens.settle { streets.findViewHolderForAdapterPosition(0) != null }
        tapCell(streets, 0)
        CityScreens.settle(1)

        val added = FavoriteCityViewModel.getCities()!!.single()
        assertEquals(330106, added.cityId)
        assertEquals("西湖区", added.poi)
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }
}
