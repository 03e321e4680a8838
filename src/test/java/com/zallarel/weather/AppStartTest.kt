package com.zallarel.weather

import android.content.Intent
import com.zallarel.weather.weather.city.CityAddActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app starts from its launcher activity and, on a first run, the splash routes on to the privacy screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()
    }

    @Test
    fun firstRunShowsThePrivacyPolicy() {
        val top = AppLauncher.launch(AppLauncher.intent(), seconds = 2)
        assertEquals("com.zallarel.weather.PrivacyPolicyActivity", top.javaClass.name)
        assertTrue(AppLauncher.texts(top).any { it.contains("《用户协议》") })
    }

    @Test
    fun theAddCityScreenLeavesThePolicyUnagreed() {
        // Opened before the user has agreed on the privacy screen, the add-city screen does not agree for them.
        AppLauncher.launch(Intent(RuntimeEnvironment.getApplication(), CityAddActivity::class.java), seconds = 2)
        assertFalse(PrivacyManager.isAgreedPrivacyPolicy())
    }
}
