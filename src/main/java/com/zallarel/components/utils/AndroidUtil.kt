package com.zallarel.components.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AndroidUtil {

    /**
     * Opens this app's page in the system settings, where its permissions can be granted.
     */
    fun gotoSystemPermission(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
