/*
 * Shows a full-screen image pager with its own position counter and save button, built on the
 * XPopup image viewer and the popup_custom_image_viewer layout. onCreate turns off the base
 * viewer's save button and page indicator, then initView wires up the layout's counter and save
 * text. The counter refreshes each time the base viewer fires its source-view update listener.
 * Saving goes through handleSaveImage, which calls save() only once both storage permissions are
 * held or granted.
 */
package com.zallarel.weather.fishing.community

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.core.ImageViewerPopupView
import com.zallarel.components.utils.AndroidUtil
import com.zallarel.weather.R
import com.zallarel.weather.permission.PermissionHelper

class CustomImageViewerPopup(val mContext: Context) : ImageViewerPopupView(mContext) {

    override fun onCreate() {
        super.onCreate()
        // Hidden so that only the layout's saveTx triggers saving, and always through the
        // permission check below.
        isShowSaveBtn = false
        tv_pager_indicator.visibility = View.GONE
        initView()
    }

    fun initView() {
        val saveTx = findViewById<TextView>(R.id.saveTx)
        showPosition()
        setSrcViewUpdateListener { _, _ -> showPosition() }
        saveTx.setOnClickListener {
            handleSaveImage()
        }
    }

    fun showPosition() {
        val positionTx = findViewById<TextView>(R.id.positionTx)
        // The counter shows only when there are several images; position is zero-based, so index 2
        // of 5 urls reads 3/5.
        if (this.urls.size == 1) {
            positionTx.visibility = View.GONE
        } else {
            positionTx.visibility = View.VISIBLE
            positionTx.text = "${this.position + 1}/${this.urls.size}"
        }
    }

    fun handleSaveImage() {
        val permissions = arrayOf(
            Permission.WRITE_EXTERNAL_STORAGE,
            Permission.READ_EXTERNAL_STORAGE
        )
        // When both storage permissions are already held, the image is saved at once and no
        // introduction is shown.
        if (XXPermissions.isGranted(mContext, permissions)) {
            save()
        } else {
            PermissionHelper.showPermissionIntroduce(
                mContext,
                PermissionHelper.PermissionType.STORAGE
            ) {
                XXPermissions.with(mContext)
                    .permission(permissions)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(granted: List<String>, all: Boolean) {
                            save()
                        }

                        override fun onDenied(denied: List<String>, never: Boolean) {
                            super.onDenied(denied, never)
                            // never is true when the user has refused for good. The refusal is
                            // then recorded, and the system permission screen opens only if the
                            // introduction callback's value is above zero. mContext must be an
                            // Activity here, or the cast fails.
                            if (never) {
                                PermissionHelper.refusePermission(PermissionHelper.PermissionType.STORAGE)
                                if (it > 0) {
                                    AndroidUtil.gotoSystemPermission(mContext as Activity)
                                }
                            }
                        }
                    })
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.popup_custom_image_viewer

}
