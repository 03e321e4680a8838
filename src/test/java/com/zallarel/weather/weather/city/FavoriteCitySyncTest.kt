/*
 * Registers a user, stores two favourite cities through the view model and binds them on the
 * server with FavoriteCitySync. It then asks the server for the user's collected cities and checks
 * that they come back in position order with exact coordinates. Each network step reports through
 * an HttpCallback that sets a local flag or error text, and the test polls those until one is set.
 */
package com.zallarel.weather.weather.city

import com.zallarel.weather.AppLauncher
import com.zallarel.weather.city.CityScreens
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.user.CollectedCitiesRequest
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.city.sync.FavoriteCitySync
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The saved cities are bound to the user on the server and come back in the download a login makes. */
@RunWith(RobolectricTestRunner::class)
class FavoriteCitySyncTest {

    /**
     * The servers are started once for the whole class, before any test runs.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()
    }

    @Test
    fun boundCitiesAreDownloadedInTheirOrder() {
        UserManager.instance.register(RuntimeEnvironment.getApplication())
        // Waits until registration has produced a user, so the cities below are bound to that
        // user.
        CityScreens.settle(10) { UserManager.instance.getUser() != null }
        val dongcheng = FavoriteCity(110101, "北京市", "东城区", longitude = 116.416357, latitude = 39.928353, position = 1)
        val xihu = FavoriteCity(330106, "杭州市", "西湖区", longitude = 120.130396, latitude = 30.259242, position = 2)
        // Positions 1 and 2 fix the order the download is expected to keep.
        FavoriteCityViewModel.set(mutableListOf(dongcheng, xihu), 0)

        var bound = false
        // An error is kept as "code message" so the assertNull that follows prints the server's
        // reason when it fails.
        var error: String? = null
        FavoriteCitySync(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                bound = true
            }

            override fun onError(code: Int, msg: String) {
                error = "$code $msg"
            }
        }).sync()
        // Stops waiting on either outcome, so a failed sync ends the wait at once instead of
        // timing out.
        CityScreens.settle { bound || error != null }
        assertNull(error)

        var downloaded: Array<*>? = null
        CollectedCitiesRequest().send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                // The response must be an array; any other shape fails here with a
                // ClassCastException rather than at the asserts.
                downloaded = response as Array<*>
            }

            override fun onError(code: Int, msg: String) {
                error = "$code $msg"
            }
        })
        CityScreens.settle { downloaded != null || error != null }
        assertNull(error)
        // Each element must already be a FavoriteCity. The error variable is reused from the sync
        // step and is known to be null here.
        val cities = downloaded!!.map { it as FavoriteCity }
        assertEquals(listOf("东城区", "西湖区"), cities.map { it.poi })
        // Compared as exact doubles, so the second city's coordinates must survive the round trip
        // without rounding.
        assertEquals(listOf(120.130396, 30.259242), listOf(cities[1].longitude, cities[1].latitude))
    }
}
