/*
 * Routes a share to one of three targets: WeChat through FWShareWx, QQ through an ACTION_SEND
 * intent aimed at QQ's package, or the device album through saveToAlbum. Callers get the single
 * instance from getInstance. They use shareTo for a bitmap and its file, shareImage for a file
 * path, and shareUrl for a link card. QQ gets files as content uris built by the app's
 * FileProvider, whose authority is the package name plus ".fileprovider", so that provider must be
 * declared and must cover the shared path. WeChat shares always go to the chat scene,
 * WXSceneSession.
 */
package com.zallarel.fwshare

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.zallarel.components.toast.ToastUtils
import com.zallarel.fwshare.extension.generateFilename
import com.zallarel.fwshare.extension.saveToAlbum
import java.io.File

/** Sends an image or a link to WeChat (through FWShareWx) or to QQ (through its share screen), or keeps it in the album. */
class FWShareDelegate {

    enum class ShareTarget { WX, QQ, ALBUM }

    companion object {
        /**
         * Created on first access, under a lock, and then kept for the life of the process.
         */
        private val shared by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { FWShareDelegate() }

        @JvmStatic
        fun getInstance(): FWShareDelegate = shared

        private const val QQ_PACKAGE = "com.tencent.mobileqq"
        private const val FILE_PROVIDER = ".fileprovider"
    }

    /**
     * WeChat and the album use the bitmap, while QQ gets only the file at path, so path must name
     * a file the FileProvider can serve.
     */
    fun shareTo(activity: Activity, target: ShareTarget, path: String, bitmap: Bitmap) {
        when (target) {
            ShareTarget.WX -> FWShareWx.instance.shareImage(activity, bitmap, SendMessageToWX.Req.WXSceneSession)
            ShareTarget.QQ -> shareToQQ(activity, Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.packageName + FILE_PROVIDER, File(path)))
            ShareTarget.ALBUM -> bitmap.saveToAlbum(activity, bitmap.generateFilename())
        }
    }

    fun shareImage(context: Context, target: ShareTarget, path: String?) {
        // A null path shares nothing on any target.
        if (path == null) return
        when (target) {
            ShareTarget.WX -> FWShareWx.instance.shareImageUrl(context, path, SendMessageToWX.Req.WXSceneSession)
            ShareTarget.QQ -> shareToQQ(context, Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName + FILE_PROVIDER, File(path)))
            // decodeFile gives null for a file it cannot decode, and then nothing is saved.
            ShareTarget.ALBUM -> BitmapFactory.decodeFile(path)?.let { it.saveToAlbum(context, it.generateFilename()) }
        }
    }

    fun shareUrl(context: Context, target: ShareTarget, url: String, bitmap: Bitmap, title: String, desc: String) {
        when (target) {
            // WeChat link shares need an Activity; from any other Context this branch does
            // nothing.
            ShareTarget.WX -> if (context is Activity) {
                FWShareWx.instance.shareUrl(context, SendMessageToWX.Req.WXSceneSession, bitmap, title, desc, url)
            }
            // QQ gets plain text with the title, description and url on three lines, and no image.
            ShareTarget.QQ -> shareToQQ(context, Intent.EXTRA_TEXT, "$title\n$desc\n$url")
            ShareTarget.ALBUM -> bitmap.saveToAlbum(context, bitmap.generateFilename())
        }
    }

    /** Hands the content to QQ's own share screen, or says that QQ is not installed. */
    private fun shareToQQ(context: Context, key: String, value: Any) {
        val intent = Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE)
        // A Uri goes out as an image, and QQ is granted read permission on it; any other value is
        // cast to String and sent as text.
        if (value is Uri) intent.setType("image/*").putExtra(key, value).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) else intent.setType("text/plain").putExtra(key, value as String)
        // Starting an activity from a Context that is not an Activity needs the new-task flag.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // resolveActivity is null when nothing in QQ's package handles the intent, and the user
        // then gets a toast instead of a failing startActivity.
        if (intent.resolveActivity(context.packageManager) == null) {
            ToastUtils.getInstance().showToast(context, "您还没有安装QQ哦!")
            return
        }
        context.startActivity(intent)
    }
}
