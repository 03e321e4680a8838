/*
 * Shares content to WeChat in two ways: directly through the WeChat open SDK (IWXAPI), or through
 * the Umeng ShareAction wrapper, plus one path that launches WeChat's timeline screen with a plain
 * Android share intent. Each direct-SDK method first gets a registered API from regToWx and checks
 * it with canShare. It then builds a WXMediaMessage with a PNG thumbnail from bmpToByteArray and
 * sends a SendMessageToWX.Req tagged by buildTransaction. Callers use the single lazily created
 * instance; the class holds no state between calls.
 */
package com.zallarel.fwshare

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.zallarel.components.toast.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import java.io.ByteArrayOutputStream
import java.io.File

class FWShareWx {

    companion object {

        /**
         * Created on first access under a lock, so concurrent first callers all get the same
         * object.
         */
        val instance: FWShareWx by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FWShareWx()
        }
    }

    /**
     * A new API object is created and registered on every call rather than cached; the nullable
     * result is what canShare checks before sending.
     */
    fun regToWx(context: Context) : IWXAPI? {
        return WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true).also {
            it?.registerApp("YOUR_WX_APP_ID")
        }
    }

    fun shareByUM(activity: Activity, uri: Uri?, filePath: String?) {
        val umImage = UMImage(activity, R.mipmap.icon_share_wechat);//资源文件
        val thumb = UMImage(activity, R.mipmap.icon_share_wechat);
        umImage.setThumb(thumb);
        ShareAction(activity).withMedia(umImage)
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .share();

    }

    /**
     * The caller's bitmap is recycled here after scaling, so the caller must not draw or reuse it
     * after this call.
     */
    fun shareImage(context: Context, bitmap: Bitmap, to: Int) {
        val api: IWXAPI? = regToWx(context)
        if (!canShare(api, context)) return
        val image = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = image
        // The thumbnail is always 100 wide by 200 tall, whatever the source shape, so a 1080x1080
        // image is stretched to 100x200.
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 200, true)
        bitmap.recycle()
        // Passing true makes bmpToByteArray recycle the scaled thumbnail once it has been encoded.
        msg.thumbData = bmpToByteArray(thumbBmp, true)
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("image")
        req.message = msg
        // The caller's value is sent unchanged as the WeChat scene, which selects where the
        // message goes.
        req.scene = to
        req.userOpenId = req.openId
        api?.sendReq(req)
    }

    fun shareImageUrl(context: Context, path: String, to: Int) {
        val api: IWXAPI? = regToWx(context)
        if (!canShare(api, context)) return
        val imgObj = WXImageObject()
        imgObj.imagePath = path
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        // If the file cannot be decoded, the method returns without sending anything and without
        // any toast.
        val bmp = BitmapFactory.decodeFile(path) ?: return
        val thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 200, true)
        bmp.recycle()
        msg.thumbData = bmpToByteArray(thumbBmp, true)
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("image")
        req.message = msg
        req.scene = to
        api?.sendReq(req)
    }

    /**
     * Goes through Umeng instead of IWXAPI, so there is no canShare check; the outcome is reported
     * only through the listener's toasts.
     */
    fun shareUrl(activity: Activity, to: Int, thumbBmp: Bitmap, title: String, desc: String, url: String) {

        val umWeb = UMWeb(url)
        umWeb.setTitle(title)
        umWeb.setDescription(desc)
        var umImage = UMImage(activity, thumbBmp)
        umImage.compressFormat = Bitmap.CompressFormat.PNG
        umWeb.setThumb(umImage) //分享图标
        ShareAction(activity).apply {
            withMedia(umWeb)
            setPlatform(SHARE_MEDIA.WEIXIN)
            setCallback(object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA?) {}

                override fun onResult(platform: SHARE_MEDIA?) {
                    ToastUtils.getInstance().showToast(activity, "分享成功")
                }

                override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
                    ToastUtils.getInstance().showToast(activity, "分享失败:${throwable?.message}")
                }

                override fun onCancel(platform: SHARE_MEDIA?) {}
            })

            share()
        }
    }

    fun shareToWxTimeline(context: Context, uri: Uri?, filePath: String?){
        val intent = Intent(Intent.ACTION_SEND)
        if (context !is Activity) {
            // Starting an activity from a non-Activity context needs a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        intent.type = "image/*" // 分享对象
        // A content Uri is preferred; otherwise a file Uri built from the path is passed.
        if (uri != null){ // 有内容提供者，可以用文件提供者读取
            intent.putExtra(Intent.EXTRA_STREAM, uri)
        }else{
            // If both uri and filePath are null, the intent is sent with no image stream.
            filePath?.let { intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(it))) }
        }
        // 微信朋友圈分享页面
        intent.setPackage("com.tencent.mm")
        // Names an explicit component inside WeChat, so no chooser is shown.
        intent.setClassName("com.tencent.mm","com.tencent.mm.ui.tools.ShareToTimeLineUI");

        context.startActivity(intent)
    }

    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // The bitmap is compressed before it is recycled, because a recycled bitmap can no longer
        // be encoded; PNG is lossless, so the quality value of 75 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 75, output)
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun buildTransaction(type: String?): String? {
        // Gives values such as "image-" followed by the current milliseconds, or the bare
        // milliseconds when type is null.
        return if (type == null) System.currentTimeMillis().toString() else type + "-" + System.currentTimeMillis()
    }

    /**
     * Shows an install prompt toast and returns false when the API is null or WeChat is missing.
     */
    fun canShare(api: IWXAPI?, context: Context): Boolean {
        if (api == null || !api.isWXAppInstalled){
            ToastUtils.getInstance().showToast(
                context, "您还没有安装微信哦!"
            )
            return false
        }
        return true
    }
}
