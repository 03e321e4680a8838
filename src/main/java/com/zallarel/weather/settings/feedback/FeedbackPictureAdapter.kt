/*
 * Backs a feedback screen's picture grid that holds at most five image paths, plus a trailing add
 * cell while there is room. getView shows each stored path with a delete button and puts the add
 * cell after them. Tapping add runs handleAlbumPermission, which opens the album either directly
 * or after an introduce dialog and a permission request. Picked paths come back through
 * openAlbum's callback into addPic, and the grid then refreshes with notifyDataSetChanged. The
 * pics list is the shared state: every method reads it, and here only addPic and the delete click
 * change it.
 */
package com.zallarel.weather.settings.feedback

import android.Manifest
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zallarel.components.BaseActivity
import com.zallarel.components.button.AlphaImageView
import com.zallarel.components.layout.AlphaConstraintLayout
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.assistant.img.selector.PictureSelectorUtils
import com.zallarel.weather.permission.PermissionHelper
import com.zallarel.weather.weather.utils.Logger
import java.util.LinkedList

class FeedbackPictureAdapter(val activity: FeedbackActivity) : BaseAdapter() {

    private val TAG = FeedbackPictureAdapter::class.java.simpleName

    /**
     * Cell position i shows pics[i], so the list order is the display order.
     */
    var pics: LinkedList<String> = LinkedList()
        private set

    /**
     * Paths beyond five are dropped silently, and a null path below the limit throws from the
     * non-null assertion.
     */
    fun addPic(path: String?) {
        if (pics.size < 5) {
            pics.add(path!!)
        }
    }

    /**
     * Three pics give four cells, the last being the add cell, while five pics give exactly five
     * cells and no add cell.
     */
    override fun getCount(): Int {
        // One extra cell for the add button while below the limit
        return if (pics.size < 5) pics.size + 1 else 5
    }

    override fun getItem(position: Int): Any {
        return pics[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A fresh view is inflated on every call and convertView is never reused, so each cell's
        // visibility and listeners start from the layout defaults.
        val view = LayoutInflater.from(activity).inflate(R.layout.feedback_image_item, null)
        val image = view.findViewById<ImageView>(R.id.image)
        val btnAdd = view.findViewById<AlphaConstraintLayout>(R.id.btn_add)
        val delete = view.findViewById<View>(R.id.delete) as AlphaImageView
        // Positions past the stored paths can only be the single add cell, because getCount adds
        // at most one extra.
        if (position >= pics.size) {
            delete.visibility = View.GONE
            image.visibility = View.GONE
        } else {
            btnAdd.visibility = View.GONE
            Glide.with(activity).load(pics[position]).into(image)
            // The captured position is safe because notifyDataSetChanged rebuilds every cell,
            // which rebinds the shifted indices after a removal.
            delete.setOnClickListener {
                pics.removeAt(position)
                notifyDataSetChanged()
            }
        }
        // Only the cell right after the last path gets the add click, and with five pics no such
        // cell exists.
        if (position == pics.size) {
            btnAdd.setOnClickListener {
                handleAlbumPermission()
            }
        }
        return view
    }


    fun openAlbum() {
        // The last argument is the remaining room, so two stored paths pass three.
        PictureSelectorUtils.openAlbum(activity, null, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (result != null) {
                    // The grid refreshes once per picked item, and addPic drops any items beyond
                    // five.
                    for (localMedia in result) {
                        addPic(localMedia.availablePath)
                        notifyDataSetChanged()
                    }
                }
            }

            override fun onCancel() {
                Logger.i(TAG, "--->onCancel")
            }
        }, 5 - pics.size)
    }

    fun handleAlbumPermission() {
        // The album opens only when the storage permissions that this Android version still grants
        // are granted.
        val permissions = BaseActivity.storagePermissions()
        // Every listed permission must be granted, and an empty list counts as granted because all
        // returns true.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            openAlbum()
        } else {
            (activity as? BaseActivity)?.launcherCompat?.let { launcherCompat ->
                PermissionHelper.showPermissionIntroduce(activity, PermissionHelper.PermissionType.STORAGE) {
                    // The request runs only after the introduce step calls back, and nothing
                    // happens if the activity is not a BaseActivity or has no launcherCompat.
                    launcherCompat.launch(permissions) { results ->
                        when {
                            results.entries.all { it.value } -> {
                                openAlbum()
                            }

                            // If no rationale can be shown for storage after a denial, the path
                            // depends on the introduce callback's value: above zero opens the
                            // system permission screen, otherwise a toast is shown.
                            !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE) -> {
                                PermissionHelper.refusePermission(PermissionHelper.PermissionType.STORAGE)
                                if (it > 0) {
                                    (activity as? BaseActivity)?.gotoSystemPermission()
                                } else {
                                    ToastUtils.getInstance().showToast(activity, "没有文件存储的权限，请在权限管理中开启")
                                }

                            }

                            else ->
                                ToastUtils.getInstance().showToast(activity, "没有文件存储的权限，请在权限管理中开启")
                        }
                    }
                }

            }

        }

    }


}
