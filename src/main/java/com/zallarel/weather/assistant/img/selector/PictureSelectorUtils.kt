/*
 * Opens PictureSelector on the camera or the image gallery and, after selection, fills in missing
 * image sizes. Both open methods return for a null activity and preselect localData, or an empty
 * list when it is null. Both cast the listener to OnResultCallbackListener<LocalMedia> without a
 * check, so callers must pass one for LocalMedia results.
 */
package com.zallarel.weather.assistant.img.selector

import android.app.Activity
import android.content.Context
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.zallarel.weather.weather.utils.Logger

/**
 * 拍照、相册选图的入口。listener 接受 LocalMedia 或 LocalMedia? 的回调。
 */
object PictureSelectorUtils {
    private const val TAG = "PictureSelectorUtils"

    @Suppress("UNCHECKED_CAST")
    fun openCamera(activity: Activity?, localData: ArrayList<LocalMedia>? = null, listener: OnResultCallbackListener<*>) {
        if (activity == null) return
        // The camera result comes back through forResultActivity, while the gallery below uses
        // forResult.
        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            .setSelectedData(localData ?: ArrayList())
            .forResultActivity(listener as OnResultCallbackListener<LocalMedia>)
    }

    /**
     * The gallery loads its thumbnails with GlideEngine and allows at most maxNum picks, 9 by
     * default.
     */
    @Suppress("UNCHECKED_CAST")
    fun openAlbum(activity: Activity?, localData: ArrayList<LocalMedia>? = null, listener: OnResultCallbackListener<*>, maxNum: Int = 9) {
        if (activity == null) return
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .setMaxSelectNum(maxNum)
            .setSelectedData(localData ?: ArrayList())
            .forResult(listener as OnResultCallbackListener<LocalMedia>)
    }

    /**
     * 补齐选中图片缺失的宽高
     */
    fun analyticalSelectResults(context: Context, result: ArrayList<LocalMedia>) {
        // Only images with a zero width or height are measured from their available path, and
        // every item is logged with its final size.
        result.forEach { media ->
            if ((media.width == 0 || media.height == 0) && PictureMimeType.isHasImage(media.mimeType)) {
                val info = MediaUtils.getImageSize(context, media.availablePath)
                media.width = info.width
                media.height = info.height
            }
            Logger.i(TAG, "path:${media.availablePath} ${media.width}x${media.height}")
        }
    }
}
