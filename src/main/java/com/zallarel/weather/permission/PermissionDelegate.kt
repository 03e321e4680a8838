package com.zallarel.weather.permission

/**
 * Remembers, for this process, whether the user let the app read the phone state.
 */
class PermissionDelegate {
    var readPhonePermitted = false

    companion object {
        @JvmField
        val instance = PermissionDelegate()

        fun getInstance() = instance
    }
}
