package com.zallarel.weather

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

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
        val extras = System.getProperty("launch.extras").orEmpty().split(',').filter { it.isNotBlank() }
        val activity = AppLauncher.launch(AppLauncher.intent(System.getProperty("launch.activity"), extras))
        println("TOP ACTIVITY: " + activity.javaClass.name)
        AppLauncher.texts(activity).forEach { println("  TEXT: $it") }
        println("SCREENSHOT: " + AppLauncher.screenshot(activity).absolutePath)
    }
}
