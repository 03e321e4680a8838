/*
 * Handles the result from the permission settings page. A grant is ignored.
 */
package com.zallarel.weather.home

import com.hjq.permissions.OnPermissionPageCallback

private class PermissionPageCallback : OnPermissionPageCallback {
    override fun onGranted() {
    }

    override fun onDenied() {
        // A denial is left to the interface's default handling.
        super.onDenied()
    }
}
