package com.zallarel.weather.city

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.R
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.mine.MineScreens
import com.zallarel.weather.weather.city.CityEditActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The city chooser finds a city by name and adds it once, at most 20; the drill-down adds a district. */
@RunWith(RobolectricTestRunner::class)
class CityChooseTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()
    }

    /**
     * Returns the controller rather than the activity so the caller picks the lifecycle: the first
     * test drives it to destroy before a second pass, and the twenty-city test leaves it alive.
     */
    private fun searchAndTap(): ActivityController<CityChooseActivity> {
        val intent = Intent(AppLauncher.intent(".city.CityChooseActivity"))
            .putExtra(CityChooseActivity.EXTRA_SOURCE, CityChooseActivity.SOURCE_MANAGER)
        val controller = Robolectric.buildActivity(CityChooseActivity::class.java, intent).setup()
        val activity = controller.get()
        // Typing is what starts the search, and the answer arrives asynchronously, so the list is
        // polled until a first row is bound before it is tapped.
        activity.findViewById<EditText>(R.id.et_search).setText("东城")
        val results = activity.findViewById<RecyclerView>(R.id.rv_search_city)
        CityScreens.settle { results.findViewHolderForAdapterPosition(0) != null }
        // The best match comes first.
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // One more second of looper lets the add finish, along with its toast or the start of the
        // home screen.
        CityScreens.settle(1)
        return controller
    }

    @Test
    fun searchedCityIsAddedOnceAndTheWeatherTabOpens() {
        // Empties the favourites so the first add leaves exactly one city.
        FavoriteCityViewModel.set(null, 0)

        // The first chooser is destroyed so that the second pass opens a fresh screen, while the
        // favourites it added stay in FavoriteCityViewModel.
        val first = searchAndTap().pause().stop().destroy().get()
        assertEquals(listOf("东城区"), FavoriteCityViewModel.getCities()!!.map { it.poi })
        // nextStartedActivity pops the first intent the chooser started, which must be the home
        // screen.
        val home = shadowOf(first).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // The -1 default makes a missing extra fail instead of passing for the first tab.
        assertEquals(0, home.getIntExtra("extra_tab_position_key", -1))
        assertTrue(first.isFinishing)

        // The same city a second time is refused with the screen's own message.
        val second = searchAndTap().pause().stop().destroy().get()
        // Still one city: the duplicate was refused, not added.
        assertEquals(1, FavoriteCityViewModel.getCities()!!.size)
        assertEquals(second.getString(R.string.hot_city_already_exist), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTwentyFirstCityIsRefused() {
        // Twenty distinct cities at positions 1 to 20; for example it = 5 gives id 330105, name
        // 城区5 and longitude 120.05, so none of them is the searched 东城区.
        val twenty = (1..20).map { FavoriteCity(330100 + it, "杭州市", "城区$it", longitude = 120.0 + it / 100.0, latitude = 30.2, position = it) }
        FavoriteCityViewModel.set(twenty.toMutableList(), 0)
        val activity = searchAndTap().get()
        assertEquals(20, FavoriteCityViewModel.getCities()!!.size)
        assertEquals(activity.getString(R.string.add_up_to_20_cities_tips), ShadowToast.getTextOfLatestToast())
    }

    /** Taps the name shown in the grid's cell at [position], as a finger on the name would. */
    private fun tapCell(list: RecyclerView, position: Int) {
        // Scrolling first binds a cell that lies past the first screen; without it
        // findViewHolderForAdapterPosition returns null and the !! throws.
        list.scrollToPosition(position)
        CityScreens.settle(1)
        val cell = list.findViewHolderForAdapterPosition(position)!!.itemView
        val name = cell.findViewById<TextView>(R.id.tv_city_name)
        // A name with no size fails here, with its position in the message, instead of being
        // clicked where no finger could reach.
        assertTrue("cell $position is not laid out", name.width > 0 && name.height > 0)
        // tapText climbs from the name to the nearest view with a click listener, so the click
        // lands on whatever view the adapter gave the listener.
        CityScreens.tapText(cell, name.text.toString())
    }

    /** Opens the drill-down screen that the last tap started, as CitySelectAdapter starts it. */
    private fun openSelect(from: android.app.Activity): CitySelectActivity {
        // The component check proves that the tap led to the drill-down screen; the same intent,
        // extras included, then builds that screen.
        val started = shadowOf(from).nextStartedActivity
        assertEquals(CitySelectActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(CitySelectActivity::class.java, started).setup().get()
    }

    /**
     * Returns the adapter's live mData, so later reads also see rows the adapter adds after a tap,
     * such as the street row. The assertion message lists the grid's names and the latest toast to
     * show why a name never appeared.
     */
    private fun cellsOf(activity: CitySelectActivity, name: String): MutableList<AddressModel> {
        val cells = (activity.findViewById<RecyclerView>(R.id.rv).adapter as CitySelectAdapter).mData
        assertTrue("grid: ${cells.map { it.cityName }}, toast: ${ShadowToast.getTextOfLatestToast()}",
            CityScreens.settle { cells.any { it.cityName == name } })
        return cells
    }

    @Test
    fun districtOfTheDrillDownIsAdded() {
        FavoriteCityViewModel.set(null, 0)
        // The chooser's province grid: a tap on a province's name opens its cities, a tap on a city's name its districts.
        val intent = Intent(AppLauncher.intent(".city.CityChooseActivity"))
            .putExtra(CityChooseActivity.EXTRA_SOURCE, CityChooseActivity.SOURCE_MANAGER)
        val chooser = Robolectric.buildActivity(CityChooseActivity::class.java, intent).setup().get()
        val provinces = chooser.findViewById<RecyclerView>(R.id.rv_province)
        val provinceCells = (provinces.adapter as CitySelectAdapter).mData
        // The province grid fills asynchronously; without this wait indexOfFirst would return -1
        // and tapCell would fail.
        assertTrue(CityScreens.settle { provinceCells.any { it.cityName == "浙江省" } })
        tapCell(provinces, provinceCells.indexOfFirst { it.cityName == "浙江省" })
        val zhejiang = openSelect(chooser)
        val cities = cellsOf(zhejiang, "杭州市")
        tapCell(zhejiang.findViewById(R.id.rv), cities.indexOfFirst { it.cityName == "杭州市" })

        // The second intent started from the province screen is the district grid of the tapped
        // city; its controller is kept so that the screen can be destroyed at the end.
        val controller = Robolectric.buildActivity(CitySelectActivity::class.java, shadowOf(zhejiang).nextStartedActivity).setup()
        val activity = controller.get()
        val grid = activity.findViewById<RecyclerView>(R.id.rv)
        val cells = cellsOf(activity, "西湖区")

        // A district opens its street row; the district itself is offered when it has no streets.
        tapCell(grid, cells.indexOfFirst { it.cityName == "西湖区" })
        // A tap on a district inserts a row of level street into the same data list, and the wait
        // is for that row.
        CityScreens.settle { cells.any { it.level == "street" } }
        val streetRow = cells.indexOfFirst { it.level == "street" }
        grid.scrollToPosition(streetRow)
        CityScreens.settle(1)
        // The street row holds its own nested list, whose first cell is tapped like any other
        // cell.
        val streets = grid.findViewHolderForAdapterPosition(streetRow)!!.itemView.findViewById<RecyclerView>(R.id.child_rv)
        CityScreens.settle { streets.findViewHolderForAdapterPosition(0) != null }
        tapCell(streets, 0)
        CityScreens.settle(1)

        // single() fails on zero or on several favourites, so exactly one place was added.
        val added = FavoriteCityViewModel.getCities()!!.single()
        assertEquals(330106, added.cityId)
        assertEquals("西湖区", added.poi)
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }

    /** The city list's tag dialog shows its words on its panel, and 确定 gives the row the picked tag. */
    @Test
    fun aTagPickedInTheTagDialogIsConfirmed() {
        // A single favourite, so the list has exactly one row, at position 0.
        FavoriteCityViewModel.set(mutableListOf(FavoriteCity(330106, "杭州市", "西湖区", longitude = 120.130396, latitude = 30.259242)), 0)
        val list = Robolectric.buildActivity(CityEditActivity::class.java, AppLauncher.intent(".weather.city.CityEditActivity")).setup().get()
        // The edit button is found inside its buttons container, and the row's tag control is
        // tapped only after it.
        list.findViewById<View>(R.id.buttons).findViewById<View>(R.id.edit).performClick()
        CityScreens.settle(1)
        val row = list.findViewById<RecyclerView>(R.id.city_list).findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.tag_not_set).performClick()
        // The latest dialog is the one the row opened; the settle comes after fetching its decor
        // view so that its words are laid out before they are checked.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        CityScreens.settle(1)
        MineScreens.assertWorded(dialog, "CityEditActivity-tag")
        CityScreens.tapText(dialog, "公司")
        CityScreens.tapText(dialog, "确定")
        // The row view taken before the dialog is read again, so the picked tag must show in that
        // same bound view.
        assertEquals("公司", row.findViewById<TextView>(R.id.tag_set).text.toString())
    }
}
