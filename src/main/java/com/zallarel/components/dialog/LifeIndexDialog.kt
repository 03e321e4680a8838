/*
 * Shows a dialog with an image, a subtitle, a description and a confirm button that closes it. The
 * constructor's values are bound to the views in initView, which onCreate calls after inflating
 * and attaching the layout. scaleImage then sizes the content box to the screen width less 60 dp
 * per side and gives the image a matching 280:150 height.
 */
package com.zallarel.components.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.zallarel.components.R
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.databinding.LifeIndexDialogBinding

class LifeIndexDialog(context: Context, val imageSrc: Int, val subTitle: String, val description: String) :
    Dialog(context) {

    lateinit var binding: LifeIndexDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LifeIndexDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        initView()
    }

    /**
     * Called once from onCreate, so the binding is ready and the root already has layout params
     * from setContentView.
     */
    fun initView() {
        binding.indexBgImage.setImageResource(imageSrc)
        binding.subtitle.text = subTitle
        binding.description.text = description
        scaleImage()
        binding.confirm.setOnClickListener {
            dismiss()
        }
    }

    fun scaleImage() {
        val screenWidth = DensityUtil.screenWidth(context)
        val padding = DensityUtil.dip2px(context, 60f) * 2
        val width = screenWidth - padding
        // Keeps the 280:150 aspect, e.g. if screenWidth is 1080 px and padding comes to 360 px,
        // width is 720 and height is 720 / 280 * 150 ≈ 385.7, truncated to 385 below.
        val height = (width / 280f) * 150
        val imageLayoutParams = binding.indexBgImage.layoutParams
        imageLayoutParams.height = height.toInt()
        binding.indexBgImage.layoutParams = imageLayoutParams
        val boxLayoutParams = binding.root.layoutParams
        boxLayoutParams.width = width
        binding.root.layoutParams = boxLayoutParams
    }
}
