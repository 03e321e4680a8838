/*
 * Identifies the device maker from Build.MANUFACTURER, ignoring letter case.
 */
package com.zallarel.weather.utils

import android.os.Build

object PhoneUtil {

    fun isHonorDevice(): Boolean = Build.MANUFACTURER.equals("HONOR", ignoreCase = true)

    fun isVivoDevice(): Boolean = Build.MANUFACTURER.equals("vivo", ignoreCase = true)
}
