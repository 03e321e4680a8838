/*
 * Callback that writes the captured bitmap to the photo album on the calling thread, logs the
 * result, and posts a success toast to the UI thread.
 */
package com.zallarel.weather

import android.graphics.Bitmap
import com.zallarel.components.toast.ToastUtils
import com.zallarel.fwshare.extension.generateFilename
import com.zallarel.fwshare.extension.saveToAlbum
import com.zallarel.weather.weather.utils.Logger

internal class SaveToAlbumAction(
    private val bitmap: Bitmap,
    private val activity: MainActivity
) : (Bitmap) -> Unit {
    /**
     * The argument is not used; the bitmap given at construction is the one saved.
     */
    override fun invoke(it: Bitmap) {
        val saveTo = bitmap.saveToAlbum(activity, bitmap.generateFilename())
        Logger.i(activity.TAG, "--->save ok: $saveTo")
        // The toast is posted through runOnUiThread because this callback may run off the main
        // thread.
        activity.runOnUiThread {
            showSaveSuccess(activity)
        }
    }

    companion object {
        private fun showSaveSuccess(activity: MainActivity) {
            ToastUtils.getInstance().showToast(activity, "图片保存成功")
        }
    }

}
