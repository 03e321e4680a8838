package com.zallarel.weather

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The start command (README): mvn test -Dtest=Launch [-Dlaunch.activity=.webview.WebActivity] [-Dlaunch.extras="a=1,b=x"]
 * runs the app from its launcher activity, or the given activity, prints the activity on top and its texts, and saves
 * a PNG of its window under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()
    }

    @Test
    fun start() {
        // Frames come at the display's rate as the clock runs, so a screen that animates for ever (the cloud atlas's
        // timeline) still lets the start settle; by default Robolectric runs each requested frame at once.
        ShadowChoreographer.setPaused(true)
        val extras = System.getProperty("launch.extras").orEmpty().split(',').filter { it.isNotBlank() }
        val activity = AppLauncher.launch(AppLauncher.intent(System.getProperty("launch.activity"), extras))
        println("TOP ACTIVITY: " + activity.javaClass.name)
        AppLauncher.texts(activity).forEach { println("  TEXT: $it") }
        println("SCREENSHOT: " + AppLauncher.screenshot(activity).absolutePath)
    }
}
