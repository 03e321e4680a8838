/*
 * Robolectric tests that drive the location settings flows through the screens' own taps and
 * intents, with the servers started once for the class. The "amap.location" system property sets
 * the device's fix for each locate, and noPosition clears it after every test. Tests seed
 * FavoriteCityViewModel and FFCache before a screen opens and read them back after it finishes.
 * They poll with CityScreens.settle because locating, place lists and city updates land
 * asynchronously. Each screen is built from the intent that the screen before it started, so the
 * route under test matches the user's.
 */
package com.zallarel.weather.settings.location

import android.Manifest
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.maps.MapView
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.PrivacyManager
import com.zallarel.weather.R
import com.zallarel.weather.calendar.Screens
import com.zallarel.weather.mine.MineScreens
import com.zallarel.weather.settings.HidingInfoActivity
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.zallarel.weather.city.CityScreens
import com.zallarel.weather.city.LocationHelper
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The location settings, type and calibration screens, and LocationHelper over the AMap stand-in. */
@RunWith(RobolectricTestRunner::class)
class LocationTypeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()

        // Beijing's Dongcheng district, as the device's fix ("lon,lat").
        const val DONGCHENG = "116.4163578,39.9283531"
        /**
         * Same "lon,lat" order as DONGCHENG; the calibration test uses it as the phone's second
         * position, so its places lie far from the pinned Beijing spot.
         */
        const val HANGZHOU = "120.1551,30.2741"
    }

    /**
     * Runs after each test, failed ones too, so a fix set mid-test cannot reach the next test's
     * locate and turn an expected failure into a success.
     */
    @After
    fun noPosition() {
        System.clearProperty("amap.location")
    }

    /**
     * Each call builds a new settings activity, and setup runs it through create, start and
     * resume, so what it shows comes from the current cache and view model. Tests call it again to
     * prove a change was kept, not only held in an older instance.
     */
    private fun settings() = Robolectric.buildActivity(LocationSettingsActivity::class.java,
        AppLauncher.intent(".settings.location.LocationSettingsActivity")).setup().get()

    /**
     * A location city named after its poi, with a street cached beside it; picking the street type
     * must rename the city to the street.
     */
    @Test
    fun streetTypeRenamesTheLocationCity() {
        // What the last location left behind.
        val located = FavoriteCity(110101, "北京市", "天安门", isLocation = true, longitude = 116.397755, latitude = 39.903179)
        // The list holds only the located city, selected at index 0, so locationCity() returns it.
        FavoriteCityViewModel.set(mutableListOf(located), 0)
        FFCache.cacheIn("poi", "天安门", true)
        FFCache.cacheIn("street", "东华门街道", true)
        FFCache.cacheIn("LOCATION_TYPE", 0, true)

        val settings = settings()
        assertEquals("天安门", settings.findViewById<TextView>(R.id.poi_tx).text.toString())
        CityScreens.tapText(settings.window.decorView, settings.getString(R.string.location_type))
        // nextStartedActivity takes the intent the tap started, so the type screen is built
        // exactly as the settings screen asked for it.
        val typeIntent = shadowOf(settings).nextStartedActivity

        val type = Robolectric.buildActivity(LocationTypeActivity::class.java, typeIntent).setup().get()
        assertEquals("街道：东华门街道", type.findViewById<TextView>(R.id.street_type_tx).text.toString())
        CityScreens.tapText(type.window.decorView, "街道：东华门街道")
        // The type screen is finished and settled before the checks, so whatever it does on
        // leaving has been applied to the view model.
        type.finish()
        CityScreens.settle(1)

        assertEquals("东华门街道", FavoriteCityViewModel.locationCity()!!.poi)
        // The settings screen shows the street from now on.
        assertEquals("东华门街道", settings().findViewById<TextView>(R.id.poi_tx).text.toString())
    }

    /**
     * Calibration with no location city asks to locate first; after a fix, a place within 500 m
     * renames the location city, and a farther place is added as a new city.
     */
    @Test
    fun calibrationLocatesFirstThenMovesOrAddsThePinnedPlace() {
        // Consent and both location permissions are set up front, so the locate that calibration
        // starts is not held up by a prompt.
        PrivacyManager.agreePrivacyPolicy()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // No cities at all, so the first calibration finds no location city.
        FavoriteCityViewModel.set(null, 0)
        FFCache.cacheIn("adjustment_location_lat", "0", true)

        // No location city yet: calibrating asks to locate first; without a fix the screen says it failed.
        fun calibrateWithConsent(): LocationSettingsActivity {
            val settings = settings()
            settings.findViewById<View>(R.id.location_adjustment).performClick()
            CityScreens.tapText(ShadowDialog.getLatestDialog().window!!.decorView, settings.getString(R.string.agree))
            return settings
        }
        val failed = calibrateWithConsent()
        // The property is unset here, so the locate fails and settle waits until the failure toast
        // appears.
        assertTrue(CityScreens.settle { ShadowToast.getTextOfLatestToast() == failed.getString(R.string.locate_fail) })

        // With a fix, the same steps end differently: the settings screen finishes, HomeActivity
        // is started, and the location city takes the district's name.
        System.setProperty("amap.location", DONGCHENG)
        val located = calibrateWithConsent()
        CityScreens.settle { located.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(located).nextStartedActivity.component!!.className)
        assertEquals("东城区", FavoriteCityViewModel.locationCity()!!.poi)

        // Now calibration opens the map, pinned at the located place, with the nearby places listed.
        fun adjustment(): LocationAdjustmentActivity {
            val settings = settings()
            CityScreens.tapText(settings.window.decorView, settings.getString(R.string.location_adjustment))
            val intent = shadowOf(settings).nextStartedActivity
            assertEquals(LocationAdjustmentActivity::class.java.name, intent.component!!.className)
            return Robolectric.buildActivity(LocationAdjustmentActivity::class.java, intent).setup().get()
        }
        val near = adjustment()
        val list = near.findViewById<RecyclerView>(R.id.recyclerView)
        // A lambda, so each settle poll reads the adapter's count at that moment; the list fills
        // asynchronously and shows zero rows until the places arrive.
        val pois = { (0 until (list.adapter?.itemCount ?: 0)) }
        assertTrue(CityScreens.settle { pois().count() > 1 })
        // The MapView is taken as the container's first child.
        val map = (near.findViewById<View>(R.id.mapViewContainer) as android.view.ViewGroup).getChildAt(0) as MapView
        // single() also asserts that the map holds exactly one marker.
        val pin = map.map.mapScreenMarkers.single()
        assertEquals("500米以内，定位校准", pin.snippet)
        val nearest = pin.title
        // Submitting the pinned place that lies within 500 m renames the location city and adds
        // nothing, so the list still holds one city.
        near.findViewById<View>(R.id.submit).performClick()
        CityScreens.settle { near.isFinishing }
        assertEquals(nearest, FavoriteCityViewModel.locationCity()!!.poi)
        assertEquals(1, FavoriteCityViewModel.getCities()!!.size)

        // The phone is now in Hangzhou and the position cached by the last locate is gone, as after a restart: the map
        // still centres on the device and lists the places of Hangzhou; one farther than 500 m is added as a city.
        System.setProperty("amap.location", HANGZHOU)
        // Clearing the cached coordinates leaves the device fix as the only source of a centre for
        // the map.
        FFCache.cacheIn<Double?>("latitude", null, true)
        FFCache.cacheIn<Double?>("longitude", null, true)
        val far = adjustment()
        val farList = far.findViewById<RecyclerView>(R.id.recyclerView)
        CityScreens.settle { (farList.adapter?.itemCount ?: 0) > 1 }
        val places = (farList.adapter as PoiItemAdapter).data
        // The failure message lists every place title; the two places checked first must both be
        // in 杭州市.
        assertEquals(places.map { it.title }.toString(), listOf("杭州市", "杭州市"), places.take(2).map { it.cityName })
        // Tapping the second row moves the pin there, and its snippet changes from the 500 m text
        // to a distance.
        farList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val farPin = ((far.findViewById<View>(R.id.mapViewContainer) as android.view.ViewGroup).getChildAt(0) as MapView).map.mapScreenMarkers.single()
        assertTrue(farPin.snippet, farPin.snippet.startsWith("距离您"))
        val place = farPin.title
        assertEquals(places[1].title, place)
        far.findViewById<View>(R.id.submit).performClick()
        // Waits for both the finish and the second city, since the screen can finish before the
        // list is updated.
        CityScreens.settle { far.isFinishing && FavoriteCityViewModel.getCities()!!.size == 2 }
        val added = FavoriteCityViewModel.getCities()!!.last()
        assertEquals(place, added.poi)
        // The added place is an ordinary city, and the location city keeps the name it was given
        // before.
        assertTrue(!added.isLocation)
        assertEquals(nearest, FavoriteCityViewModel.locationCity()!!.poi)
    }

    /**
     * Calls LocationHelper directly: a fix becomes the location city, and with no fix the failure
     * callback gets AMap's code.
     */
    @Test
    fun positionBecomesTheLocationCityAndNoPositionFails() {
        // Both vars are written by the callback and polled by settle; whichever is set first ends
        // the wait.
        var city: FavoriteCity? = null
        var failure: Int? = null
        val callback = object : LocationHelper.LocationResultCallback {
            override fun success(aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
                city = favoriteCity
            }

            override fun failure(errorCode: Int) {
                failure = errorCode
            }
        }
        PrivacyManager.agreePrivacyPolicy()
        val app = RuntimeEnvironment.getApplication()
        System.setProperty("amap.location", DONGCHENG)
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

        // The fix is removed and city reset, so the second run can end only in failure; failure is
        // still null because the first run succeeded.
        System.clearProperty("amap.location")
        city = null
        LocationHelper.startLocation(app, LocationHelper.LOCATION_MAIN, callback)
        CityScreens.settle { city != null || failure != null }
        // AMap's own failure code when no Wi-Fi, cell or GPS fix is to be had.
        assertEquals(13, failure)
    }

    /** The hidden screen's 更新定位城市 picker; the district turned to and confirmed by 确定 is the location city, adCode too. */
    @Test
    fun aDistrictPickedInTheAddressPickerBecomesTheLocationCity() {
        // A Shanghai location city is seeded before the hidden screen opens.
        val pudong = FavoriteCity(310115, "上海市", "浦东新区", isLocation = true, longitude = 121.544346, latitude = 31.221461)
        // adCode is set explicitly to "310115", so the later check of "110102" can only pass if
        // the picker writes it.
        FavoriteCityViewModel.set(mutableListOf(pudong.apply { adCode = "310115" }), 0)
        val hiding = Robolectric.buildActivity(HidingInfoActivity::class.java).setup().get()
        hiding.findViewById<View>(R.id.update_location).performClick()
        // Returns the latest dialog's decor view only while that dialog is showing; otherwise it
        // returns null, so settle keeps polling until the picker is up.
        val shown = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        assertTrue(CityScreens.settle { shown()?.let { CityScreens.findText(it, "确定") } != null })
        val popup = shown()!!
        // A finger turns the district wheel on by one row: 东城区 to 西城区.
        val wheel = Screens.find<WheelView>(popup)[2]
        // A row is taken as a fifth of the wheel's height; with a 500 px wheel that is 100 px, so
        // the finger goes down at 300 and moves up to 200, a drag of one row.
        val row = wheel.height / 5f
        // The down, move and up events are stamped 0, 400 and 800 ms, all at the wheel's
        // horizontal centre.
        for ((action, y, at) in listOf(Triple(MotionEvent.ACTION_DOWN, 3, 0L), Triple(MotionEvent.ACTION_MOVE, 2, 400L), Triple(MotionEvent.ACTION_UP, 2, 800L))) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, at, action, wheel.width / 2f, y * row, 0))
        }
        CityScreens.settle(1)
        MineScreens.assertWorded(popup, "HidingInfoActivity-picker")
        CityScreens.tapText(popup, "确定")
        val located = FavoriteCityViewModel.locationCity()!!
        assertEquals("西城区", located.poi)
        assertEquals("110102", located.adCode)
        // Confirming also finishes the hidden screen.
        assertTrue(hiding.isFinishing)
    }
}
