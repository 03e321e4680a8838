package com.norlevio.ffutils

import android.app.Application
import androidx.core.content.pm.PackageInfoCompat
import com.norlevio.ffutils.cache.FFCache

/**
 * The running Application comes from ActivityThread.currentApplication(), so the app makes no
 * init call. The launch record is the version code that the previous launch stored in FFCache.
 */
object AppUtils {
    private const val KEY_LAUNCH_VERSION = "ffutils_launch_version"

    /** Version code recorded before this process started, -1 when none; read once per process. */
    internal var launchRecord: Long? = null

    fun getApplication(): Application? =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?

    fun packageName(): String = getApplication()?.packageName ?: ""

    fun firstLaunchOfAllTime(): Boolean = previousVersion() == -1L

    fun firstLaunchAfterUpgrade(): Boolean = previousVersion().let { it != -1L && it < versionCode() }

    private fun versionCode(): Long {
        val app = getApplication()!!
        return PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0))
    }

    @Synchronized
    private fun previousVersion(): Long = launchRecord
        ?: (FFCache.cacheOut(KEY_LAUNCH_VERSION, Long::class.java) ?: -1L).also {
            launchRecord = it
            FFCache.cacheIn(KEY_LAUNCH_VERSION, versionCode(), isSafe = true)
        }
}
