package com.norlevio.ffutils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import com.norlevio.ffhttp.utils.networkConnected as connected
import com.norlevio.ffutils.permission.PermissionLock

object DeviceUtils {
    /** HarmonyOS version from the system property, "" on other systems. */
    val harmonyVersion: String
        get() = Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            .invoke(null, "hw_sc.build.platform.version") as String? ?: ""

    fun isHarmonyOS(): Boolean = harmonyVersion.isNotEmpty()

    fun brand(): String = Build.BRAND

    fun model(): String = Build.MODEL

    fun osVersion(): Int = Build.VERSION.SDK_INT

    /** "" until the user has accepted the privacy terms (PermissionLock). */
    @SuppressLint("HardwareIds")
    fun androidId(): String {
        if (!PermissionLock.getInstance().isPermissionAccepted) return ""
        return Settings.Secure.getString(AppUtils.getApplication()!!.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /** True when the display's real size exceeds the app's area, i.e. a navigation bar takes space. */
    fun isNavigationBarShowing(context: Context): Boolean {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val real = DisplayMetrics().also { display.getRealMetrics(it) }
        val app = DisplayMetrics().also { display.getMetrics(it) }
        return real.heightPixels > app.heightPixels || real.widthPixels > app.widthPixels
    }

    fun networkConnected(context: Context): Boolean = context.connected()
}
