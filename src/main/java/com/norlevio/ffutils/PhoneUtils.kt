package com.norlevio.ffutils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import com.norlevio.ffutils.permission.PermissionLock
import java.util.TimeZone

object PhoneUtils {
    /** "WIFI" and the like for the active network; for mobile data its subtype, e.g. "LTE" or "NR". */
    fun getNetworkType(context: Context): String? {
        val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        return if (info?.type == ConnectivityManager.TYPE_MOBILE) info.subtypeName else info?.typeName
    }

    fun carrierName(context: Context): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.simOperatorName

    /** IANA id, e.g. "Asia/Shanghai". */
    fun timeZone(): String = TimeZone.getDefault().id

    /** The IMEI, or "" before the privacy terms are accepted or where the system denies it (API 29+). */
    @SuppressLint("MissingPermission", "HardwareIds")
    @Suppress("DEPRECATION")
    fun deviceId(): String {
        if (!PermissionLock.getInstance().isPermissionAccepted) return ""
        val tm = AppUtils.getApplication()!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return runCatching { tm.deviceId }.getOrNull() ?: ""
    }
}
