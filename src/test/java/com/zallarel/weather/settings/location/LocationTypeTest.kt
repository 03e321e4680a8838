package com.zallarel.weather.settings.location

import android.view.View
import android.widget.TextView
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.R
import com.zallarel.weather.city.CityScreens
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: the location type chosen in the location settings renames the location city by its street. */
@RunWith(RobolectricTestRunner::class)
class LocationTypeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()
    }

    @Test
    fun streetTypeRenamesTheLocationCity() {
        // What the last location left behind.
        val located = FavoriteCity(110101, "北京市", "天安门", isLocation = true, longitude = 116.397755, latitude = 39.903179)
        FavoriteCityViewModel.set(mutableListOf(located), 0)
        FFCache.cacheIn("poi", "天安门", true)
        FFCache.cacheIn("street", "东华门街道", true)
        FFCache.cacheIn("LOCATION_TYPE", 0, true)

        val settings = Robolectric.buildActivity(LocationSettingsActivity::class.java,
            AppLauncher.intent(".settings.location.LocationSettingsActivity")).setup().get()
        assertEquals("天安门", settings.findViewById<TextView>(R.id.poi_tx).text.toString())
        settings.findViewById<View>(R.id.location_set).performClick()
        val typeIntent = shadowOf(settings).nextStartedActivity

        val type = Robolectric.buildActivity(LocationTypeActivity::class.java, typeIntent).setup().get()
        assertEquals("街道：东华门街道", type.findViewById<TextView>(R.id.street_type_tx).text.toString())
        type.findViewById<View>(R.id.street_type_view).performClick()
        type.finish()
        CityScreens.settle(1)

        assertEquals("东华门街道", FavoriteCityViewModel.locationCity()!!.poi)
        // The settings screen shows the street from now on.
        val again = Robolectric.buildActivity(LocationSettingsActivity::class.java,
            AppLauncher.intent(".settings.location.LocationSettingsActivity")).setup().get()
        assertEquals("东华门街道", again.findViewById<TextView>(R.id.poi_tx).text.toString())
    }
}
