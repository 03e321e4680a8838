/*
 * Shows a bottom share sheet and routes the chosen target to an image share, a link share or a
 * save to the photo album. startShare first saves the bitmap through downloadImage, then turns the
 * returned content Uri into a file path with getFilePathFromContentUri and hands that path to
 * FWShareDelegate. shareUrl passes the bitmap, link and texts straight to FWShareDelegate and
 * hides the download button. downloadImage checks the storage permissions and, when any is
 * missing, shows an introduction before asking for them through the launcher. Each handled click
 * also records a statistics event.
 */
package com.zallarel.weather.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.zallarel.components.ActivityResultLauncherCompat
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.DialogClickListener
import com.zallarel.components.dialog.NormalDialog
import com.zallarel.components.toast.ToastUtils
import com.zallarel.fwshare.FWShareDelegate
import com.zallarel.fwshare.extension.generateFilename
import com.zallarel.fwshare.extension.saveToAlbum
import com.zallarel.components.BaseActivity
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.PopupShareBinding
import com.zallarel.weather.permission.PermissionHelper
import com.zallarel.weather.statistics.FWStatisticsManager

object ShareHelper {

    const val TAG = "ShareHelper"

    //微信
    const val SHARE_TYPE_WX = 0

    //qq
    const val SHARE_TYPE_QQ = 1

    //下载
    const val SHARE_TYPE_DOWNLOAD = 2


    /**
     * Image sharing always goes through the album: the bitmap is saved first and the WX or QQ
     * share gets the saved file's path rather than the bitmap itself.
     */
    fun startShare(
        context: FragmentActivity,
        launcherCompat: ActivityResultLauncherCompat<Array<String>, Map<String, Boolean>>,
        bitmap: Bitmap?
    ) {

        XPopup.Builder(context)
            .asCustom(SharePopup(context, object : SharePopup.ShareClickListener {
                override fun shareClick(shareType: Int) {
                    when (shareType) {
                        ShareHelper.SHARE_TYPE_WX -> {
                            // The elvis return leaves shareClick when no Uri comes back, so
                            // neither the share call nor the statistics event runs.
                            val uri = downloadImage(context, launcherCompat, bitmap) ?: return
                            FWShareDelegate.getInstance().shareImage(
                                context,
                                FWShareDelegate.ShareTarget.WX,
                                getFilePathFromContentUri(uri, context.contentResolver)
                            )
                            FWStatisticsManager.getInstance()
                                .onClickEvent(context, "share_wechat_click")
                        }
                        ShareHelper.SHARE_TYPE_QQ -> {
                            val uri = downloadImage(context, launcherCompat, bitmap) ?: return
                            FWShareDelegate.getInstance().shareImage(
                                context,
                                FWShareDelegate.ShareTarget.QQ,
                                getFilePathFromContentUri(uri, context.contentResolver)
                            )
                            FWStatisticsManager.getInstance()
                                .onClickEvent(context, "share_qq_click")

                        }
                        SHARE_TYPE_DOWNLOAD -> {
                            // The returned Uri is not used here, and the download event below is
                            // recorded whether or not the save succeeded.
                            downloadImage(context, launcherCompat, bitmap)
                            FWStatisticsManager.getInstance()
                                .onClickEvent(context, "share_download_click")

                        }

                    }
                }
            }))
            .show()
    }


    fun shareUrl(
        context: FragmentActivity,
        bitmap: Bitmap,
        url: String,
        title: String,
        desc: String) {

        // The false passed below as showDownload hides the download button, so only the WX and QQ
        // types can reach this when.
        XPopup.Builder(context)
            .asCustom(
                SharePopup(context, object : SharePopup.ShareClickListener {
                    override fun shareClick(shareType: Int) {
                        when (shareType) {
                            ShareHelper.SHARE_TYPE_WX -> {
                                FWShareDelegate.getInstance().shareUrl(
                                    context,
                                    FWShareDelegate.ShareTarget.WX,
                                    url,
                                    bitmap,
                                    title,
                                    desc
                                )
                                FWStatisticsManager.getInstance()
                                    .onClickEvent(context, "share_wechat_click")
                            }
                            ShareHelper.SHARE_TYPE_QQ -> {
                                FWShareDelegate.getInstance().shareUrl(
                                    context,
                                    FWShareDelegate.ShareTarget.QQ,
                                    url,
                                    bitmap,
                                    title,
                                    desc
                                )
                                FWStatisticsManager.getInstance()
                                    .onClickEvent(context, "share_qq_click")
                            }
                        }

                    }
                }, false)
            )
            .show()
    }

    /**
     * Returns the album Uri only when the bitmap is saved directly in this call; on the
     * permission-request path, uri is assigned inside the launcher callback.
     */
    fun downloadImage(
        context: FragmentActivity,
        launcherCompat: ActivityResultLauncherCompat<Array<String>, Map<String, Boolean>>,
        bitmap: Bitmap?
    ): Uri? {
        var uri: Uri? = null
        // A null bitmap shows the failure toast and returns null without touching permissions.
        if (bitmap == null) {
            ToastUtils.getInstance().showToast(context, "图片保存失败，请重试")
            return uri
        }
        // Only the storage permissions that this Android version still grants are asked for.
        val permissions = BaseActivity.storagePermissions()
        // Below Android M, storage permissions are granted at install time, so the else branch
        // saves without any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Every permission in the list must already be granted; one missing permission sends
            // the flow to the introduction and the request.
            if (permissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
                uri = bitmap.saveToAlbum(context, bitmap.generateFilename())
                ToastUtils.getInstance().showToast(context, "图片保存成功")
            } else {
                PermissionHelper.showPermissionIntroduce(
                    context,
                    PermissionHelper.PermissionType.STORAGE
                ) { refuseCount ->
                    launcherCompat.launch(permissions) {
                        // result stays true only if every entry in the result map is true; for
                        // example, {READ: true, WRITE: false} gives false, and an empty map gives
                        // true.
                        var result = true
                        for ((_, value) in it) {
                            if (!value) {
                                result = false
                                break
                            }
                        }
                        if (result) {
                            uri = bitmap.saveToAlbum(context, bitmap.generateFilename())
                            ToastUtils.getInstance().showToast(context, "图片保存成功")
                        } else {
                            //用户已选择不再询问
                            if (!context.shouldShowRequestPermissionRationale(
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                            ) {
                                // shouldShowRequestPermissionRationale returning false after a
                                // denial is the case the comment above treats as don't-ask-again,
                                // so the refusal is recorded.
                                PermissionHelper.refusePermission(PermissionHelper.PermissionType.STORAGE)
                                //强制逻辑,跳转到系统弹框设置
                                if (context is BaseStatisticsActivity) {
                                    // System settings open only when the activity is a
                                    // BaseStatisticsActivity and refuseCount is above zero; that
                                    // path returns early and skips the toast below.
                                    if (refuseCount > 0) {
                                        context.gotoSystemPermission()
                                        return@launch
                                    }
                                }
                            }
                            // Every other denial ends with this toast, which points the user to
                            // permission management.
                            ToastUtils.getInstance().showToast(context, "没有文件存储的权限，请在权限管理中开启")
                        }
                    }
                }

            }
        } else {
            uri = bitmap.saveToAlbum(context, bitmap.generateFilename())
            ToastUtils.getInstance().showToast(context, "图片保存成功")
        }
        return uri

    }

    /**
     * The confirm button opens the system permission page only when the activity is a
     * BaseStatisticsActivity; cancel does nothing. The show event is recorded on every call.
     */
    fun showDefinedDialog(context: FragmentActivity) {
        val dialog = NormalDialog(context)
        dialog.setTitle(ResourceProvider.getString(context, R.string.storage_enable))
        dialog.setContent(ResourceProvider.getString(context, R.string.storage_brief))
        dialog.setTitleImg(R.mipmap.img_album)
        dialog.setCancel(ResourceProvider.getString(context, R.string.reject))
        dialog.setConfirm(ResourceProvider.getString(context, R.string.agree))
        dialog.setClickListener(object : DialogClickListener {
            override fun onConfirm() {
                if (context is BaseStatisticsActivity) {
                    context.gotoSystemPermission()
                }
            }

            override fun onCancel() {}
        })
        dialog.show()
        FWStatisticsManager.getInstance()
            .onShowEvent(context, "request_storage_permission_show")
    }

    /**
     * 通过内容Uri查询文件路径，查询不到时返回空字符串
     */
    fun getFilePathFromContentUri(selectedVideoUri: Uri, contentResolver: ContentResolver)
            : String {
        // Asks the resolver for the file-path column of the given Uri.
        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor? = contentResolver.query(selectedVideoUri, filePathColumn, null, null, null)
        val hasRow = cursor?.moveToFirst() == true
        // A null cursor gives index 0, but hasRow is then false, so no read happens.
        val columnIndex: Int = cursor?.getColumnIndex(filePathColumn[0]) ?: 0
        // A missing column gives -1 from getColumnIndex, and an empty cursor leaves hasRow false;
        // both end as null and then an empty string.
        var ret: String? = if (hasRow && columnIndex >= 0) cursor?.getString(columnIndex) else null
        if (ret == null) {
            ret = ""
        }
        // The cursor is closed on every path before returning, including when no row was found.
        cursor?.close()
        return ret
    }


    /**
     * The lint suppression covers this view having only a code constructor with the listener and
     * flag, not the (Context, AttributeSet) form.
     */
    @SuppressLint("ViewConstructor")
    class SharePopup(
        context: Context,
        val shareClickListener: ShareClickListener,
        val showDownload: Boolean = true
    ) : BottomPopupView(context) {


        override fun onCreate() {
            super.onCreate()
            // The binding is made over the already inflated popupImplView, which comes from the
            // layout returned by getImplLayoutId.
            val binding = PopupShareBinding.bind(popupImplView)
            // Each share button reports its type to the listener and then dismisses; the cancel
            // button only dismisses.
            binding.btnWx.setOnClickListener {
                shareClickListener.shareClick(SHARE_TYPE_WX)
                dismiss()
            }
            binding.btnQq.setOnClickListener {
                shareClickListener.shareClick(SHARE_TYPE_QQ)
                dismiss()
            }
            binding.btnDownload.setOnClickListener {
                shareClickListener.shareClick(SHARE_TYPE_DOWNLOAD)
                dismiss()
            }
            binding.btnCancel.setOnClickListener {
               dismiss()
            }
            // showDownload defaults to true, so only callers passing false, such as shareUrl, hide
            // the download button.
            if (showDownload) {
                binding.btnDownload.visibility = View.VISIBLE
            } else {
                binding.btnDownload.visibility = View.GONE
            }


        }

        override fun getImplLayoutId(): Int {
            return R.layout.popup_share
        }


        /**
         * Receives one of the SHARE_TYPE constants from the popup buttons.
         */
        interface ShareClickListener {
            fun shareClick(shareType: Int)
        }

    }


}
