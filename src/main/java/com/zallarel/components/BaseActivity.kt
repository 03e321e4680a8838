package com.zallarel.components

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zallarel.components.utils.AndroidUtil

/**
 * Base of every screen. It owns one multi-permission launcher that screens, their fragments and
 * adapters share, and the permission hooks that subclasses override.
 */
open class BaseActivity : AppCompatActivity() {

    val launcherCompat = ActivityResultLauncherCompat<Array<String>, Map<String, Boolean>>(
        this,
        ActivityResultContracts.RequestMultiplePermissions()
    )

    fun gotoSystemPermission() {
        AndroidUtil.gotoSystemPermission(this)
    }

    /**
     * Calls onStoragePermitted(requestCode) at once when storage is already granted, otherwise after
     * the user grants the storage permissions that this Android version still grants.
     */
    fun checkAndRequestStoragePermission(requestCode: Int) {
        val permissions = storagePermissions()
        if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            onStoragePermitted(requestCode)
            return
        }
        launcherCompat.launch(permissions) { result ->
            if (result.values.all { it }) onStoragePermitted(requestCode)
        }
    }

    open fun onStoragePermitted(requestCode: Int) {}

    open fun onLocationPermitted() {}

    open fun onReadPhoneStatePermitted() {}

    open fun onReadPhoneStatePermissionRejected() {}

    companion object {
        /** The storage permissions that this Android version still grants: none from 13 on, read only from 11 on. */
        fun storagePermissions(): Array<String> = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> emptyArray()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
