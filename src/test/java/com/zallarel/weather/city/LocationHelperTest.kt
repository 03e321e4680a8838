package com.zallarel.weather.city

import com.amap.api.location.AMapLocation
import com.zallarel.weather.PrivacyManager
import com.zallarel.weather.storage.db.entity.FavoriteCity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 6: one location through LocationHelper over the AMap stand-in, located and failed. */
@RunWith(RobolectricTestRunner::class)
class LocationHelperTest {

    private var city: FavoriteCity? = null
    private var failure: Int? = null

    private val callback = object : LocationHelper.LocationResultCallback {
        override fun success(aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
            city = favoriteCity
        }

        override fun failure(errorCode: Int) {
            failure = errorCode
        }
    }

    @After
    fun noPosition() {
        System.clearProperty("amap.location")
    }

    @Test
    fun positionBecomesTheLocationCityAndNoPositionFails() {
        PrivacyManager.agreePrivacyPolicy()
        val app = RuntimeEnvironment.getApplication()
        // Beijing's Dongcheng district, as the device's fix ("lon,lat").
        System.setProperty("amap.location", "116.4163578,39.9283531")
        LocationHelper.startLocation(app, LocationHelper.LOCATION_MAIN, callback)
        CityScreens.settle { city != null || failure != null }
        val located = city!!
        assertTrue(located.isLocation)
        assertEquals("北京市", located.cityName)
        assertEquals("东城区", located.poi)
        assertEquals("110101", located.adCode)
        // Coordinates are cut to six decimals.
        assertEquals(116.416357, located.longitude, 0.0)
        assertEquals(39.928353, located.latitude, 0.0)

        System.clearProperty("amap.location")
        city = null
        LocationHelper.startLocation(app, LocationHelper.LOCATION_MAIN, callback)
        CityScreens.settle { city != null || failure != null }
        // AMap's own failure code when no Wi-Fi, cell or GPS fix is to be had.
        assertEquals(13, failure)
    }
}
