package com.hjq.permissions

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The location request and the settings-page return reach the callbacks the app's screens pass in. */
@RunWith(RobolectricTestRunner::class)
class XXPermissionsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val location = mutableListOf(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun partlyGrantedRequestReportsGrantedAndDeniedPermissions() {
        val calls = mutableListOf<String>()
        XXPermissions.with(activity).permission(location).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                calls += "granted $permissions $allGranted"
            }
            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                calls += "denied $permissions"
            }
        })
        idle()
        // the system dialog: the user allows only the coarse location
        val asked = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity.application).grantPermissions(Permission.ACCESS_COARSE_LOCATION)
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", location.toTypedArray())
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)))
        idle()
        assertEquals(listOf("granted [${Permission.ACCESS_COARSE_LOCATION}] false", "denied [${Permission.ACCESS_FINE_LOCATION}]"), calls)
    }

    @Test
    fun settingsPageOpensAndReportsTheGrantOnReturn() {
        var granted = false
        XXPermissions.startPermissionActivity(activity, location, object : OnPermissionPageCallback {
            override fun onGranted() {
                granted = true
            }
        })
        idle()
        val page = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.intent.action)
        shadowOf(activity.application).grantPermissions(*location.toTypedArray())
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(true, granted)
    }
}
