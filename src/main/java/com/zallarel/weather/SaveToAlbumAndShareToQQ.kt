/*
 * Saves the captured bitmap to the album and turns the returned content URI into an absolute file
 * path. On the UI thread it then shows a success toast and opens a QQ share with that path and the
 * bitmap. If the path lookup returns null, the callback also stops before the toast and share.
 */
package com.zallarel.weather

import android.graphics.Bitmap
import com.zallarel.components.toast.ToastUtils
import com.zallarel.fwshare.FWShareDelegate
import com.zallarel.fwshare.extension.generateFilename
import com.zallarel.fwshare.extension.saveToAlbum
import com.zallarel.weather.weather.utils.Logger

internal class SaveToAlbumAndShareToQQ(
    private val bitmap: Bitmap,
    private val activity: MainActivity
) : (Bitmap) -> Unit {
    /**
     * The argument is not used; the bitmap given at construction is the one saved and shared.
     */
    override fun invoke(it: Bitmap) {
        val uri = bitmap.saveToAlbum(activity, bitmap.generateFilename())
        Logger.i(activity.TAG, "--->save ok: $uri")
        // The saved URI must be non-null. Otherwise the task returns early, and the toast and
        // share never run.
        val absFile = uri?.let { activity.getFilePathFromContentUri(it, activity.contentResolver) } ?: return
        Logger.i(activity.TAG, "--->absFile: $absFile")
        // Toast and share are posted to the UI thread because saving and path lookup may run off
        // it.
        activity.runOnUiThread {
            showSuccessAndShare(
                activity,
                absFile,
                bitmap
            )
        }
    }

    companion object {
        /**
         * The toast is shown first, then the share is started, so the user sees the confirmation
         * before leaving for QQ.
         */
        private fun showSuccessAndShare(activity: MainActivity, absFile: String, bitmap: Bitmap) {
            ToastUtils.getInstance().showToast(activity, "图片保存成功")
            // The delegate gets both the file path and the bitmap for the QQ target.
            FWShareDelegate.getInstance().shareTo(activity, FWShareDelegate.ShareTarget.QQ, absFile, bitmap)
        }
    }

}
