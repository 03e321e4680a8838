package com.zallarel.weather.permission

import android.Manifest
import android.content.Context
import com.hjq.permissions.XXPermissions
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.components.toast.ToastUtils

/**
 * Tells the user why a permission is asked before the system prompt, and counts the user's
 * refusals per kind on disk. A positive count means the system no longer prompts, so callers send
 * the user to the settings page instead.
 */
object PermissionHelper {

    enum class PermissionType(val permissions: Array<String>, val purpose: String) {
        LOCATION(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            "定位权限用于获取您所在位置的天气"
        ),
        CAMERA(arrayOf(Manifest.permission.CAMERA), "相机权限用于拍摄照片"),
        STORAGE(
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            "存储权限用于读取和保存图片"
        )
    }

    /**
     * Shows the purpose of the permission unless it is granted already, then hands the refusal
     * count to callback.
     */
    fun showPermissionIntroduce(context: Context, type: PermissionType, callback: (Int) -> Unit) {
        if (!XXPermissions.isGranted(context, type.permissions)) {
            ToastUtils.getInstance().showToast(context, type.purpose)
        }
        callback(getRefuseCount(type))
    }

    fun refusePermission(type: PermissionType) {
        FFCache.cacheIn(key(type), getRefuseCount(type) + 1, true)
    }

    fun getRefuseCount(type: PermissionType): Int = FFCache.cacheOut(key(type), Int::class.javaObjectType) ?: 0

    private fun key(type: PermissionType) = "permission_refuse_count_${type.name.lowercase()}"
}
