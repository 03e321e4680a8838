package com.zallarel.weather

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
