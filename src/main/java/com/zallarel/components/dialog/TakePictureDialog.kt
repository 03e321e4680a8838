/*
 * Bottom dialog that offers camera and album choices. Each choice dismisses the dialog and then
 * runs its callback, and cancel only dismisses. showLeftIcon, cameraTextRes and albumTextRes are
 * read in onCreate, so they take effect only if set before the dialog is first shown. The
 * callbacks are read at click time.
 */
package com.zallarel.components.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.norlevio.ffutils.DeviceUtils
import com.zallarel.components.R
import com.zallarel.components.databinding.TakePictureLayoutBinding

class TakePictureDialog(context: Context) : Dialog(context) {

    private val binding = TakePictureLayoutBinding.inflate(LayoutInflater.from(context))

    @JvmField var onCameraClick: () -> Unit = {}

    @JvmField var onAlbumClick: () -> Unit = {}

    fun setOnCameraClick(onClick: () -> Unit) { onCameraClick = onClick }
    fun setOnAlbumClick(onClick: () -> Unit) { onAlbumClick = onClick }

    var showLeftIcon = true

    var cameraTextRes: Int? = null
    var albumTextRes: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature has to run before setContentView, or the window throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.drawable.bottom_tips_background)
        // Full screen width, height of the content, pinned to the bottom edge.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        initView()
        // fitNavigationBar only ever makes the spacer visible, never hides it, so the spacer stays
        // visible once shown.
        fitNavigationBar()
        initAction()
    }

    fun initView() {
        if (!showLeftIcon) {
            binding.apply {
                cameraIcon.visibility = View.GONE
                albumIcon.visibility = View.GONE
            }
        }
        // A null resource keeps the text from the layout.
        cameraTextRes?.let {
            binding.labelCamera.setText(it)
        }
        albumTextRes?.let {
            binding.labelAlbum.setText(it)
        }
    }

    fun initAction() {
        binding.apply {
            cancel.setOnClickListener {
                dismiss()
            }

            // Dismisses first, then runs the callback.
            albumLayout.setOnClickListener {
                dismiss()
                onAlbumClick()
            }

            cameraLayout.setOnClickListener {
                dismiss()
                onCameraClick()
            }
        }
    }

    fun fitNavigationBar() {
        if (DeviceUtils.isNavigationBarShowing(context)) {
            binding.navigateBarHolder.visibility = View.VISIBLE
        }
    }
}
