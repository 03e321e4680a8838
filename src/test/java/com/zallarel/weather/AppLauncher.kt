package com.zallarel.weather

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * Does the host's part of a start: the stand-in servers up, then an activity started from an intent, the main looper
 * run on, each activity that it starts followed, until the screen settles.
 */
object AppLauncher {

    /** Starts the stand-in servers once per JVM; the app reads their addresses from the system properties. */
    fun startServers() {
        if (System.getProperty("weather.host") == null) StubServer.start()
    }

    /**
     * What the platform does when the app's process starts: each content provider of the manifest is created (the
     * androidx.startup provider initialises WorkManager). Robolectric keeps the JVM between the tests of a class, so
     * the start-up singletons that an earlier test's Application left behind go first, as they would with the process.
     */
    fun startProcess() {
        val app = RuntimeEnvironment.getApplication()
        if (WorkManagerImpl.getInstance()?.applicationContext === app) return
        for ((cls, name) in listOf(AppInitializer::class.java to "sInstance",
            WorkManagerImpl::class.java to "sDelegatedInstance", WorkManagerImpl::class.java to "sDefaultInstance")) {
            cls.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // FileProvider keeps each authority's folders, which lie under the temporary folder of the test that asked first.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
        for (provider in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider::class.java))
                .create(provider)
        }
    }

    /** The launcher's MAIN intent, or one for [activity] with [extras] ("name=value": true/false and digits typed). */
    fun intent(activity: String? = null, extras: List<String> = emptyList()): Intent {
        val app = RuntimeEnvironment.getApplication()
        val intent = if (activity == null) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            Intent().setClassName(app, if (activity.startsWith(".")) app.packageName + activity else activity)
        }
        for (extra in extras.filter { it.contains('=') }) {
            val (name, value) = extra.split('=', limit = 2)
            when {
                value == "true" || value == "false" -> intent.putExtra(name, value.toBoolean())
                value.matches(Regex("-?\\d{1,9}")) -> intent.putExtra(name, value.toInt())
                else -> intent.putExtra(name, value)
            }
        }
        return intent
    }

    /** Starts [intent]'s activity and follows the activities it starts; returns the one on top once settled. */
    fun launch(intent: Intent, seconds: Int = 6): Activity {
        startProcess()
        var top: Activity = start(intent)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(seconds * 10) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(top).nextStartedActivity ?: app.nextStartedActivity
            if (next != null && next.component != null) top = start(next)
        }
        return top
    }

    private fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the main looper while the stand-ins answer, until [done] holds or [seconds] pass; returns [done]. */
    fun settle(seconds: Int, done: () -> Boolean): Boolean {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    /** The texts shown under [root], in layout order. */
    fun shownTexts(root: View): List<String> {
        if (!root.isShown) return emptyList()
        val own = if (root is TextView && root.text.isNotBlank()) listOf(root.text.toString()) else emptyList()
        return own + if (root is ViewGroup) (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) } else emptyList()
    }

    /** The texts of the shown TextViews, in layout order. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Saves a PNG of the activity's window under target/screens/ and returns the file. */
    fun screenshot(activity: Activity): File = screenshot(activity.window.decorView, activity.javaClass.simpleName)

    /** Saves [root] as drawn (a popup's or dialog's window, say) as target/screens/[name].png. */
    fun screenshot(root: View, name: String): File {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
