/*
 * A confirm-only alert dialog. Callers set its public fields and then show it, and onCreate
 * inflates the layout, sizes the window and copies those fields into the views through initView.
 * Pressing confirm notifies the listener and then closes the dialog.
 */
package com.zallarel.components.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.zallarel.components.R
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.databinding.AlertDialogBinding

class AlertDialog(context: Context) : Dialog(context) {

    /**
     * JvmField exposes title and content as plain Java fields, so Java callers can assign them
     * directly.
     */
    @JvmField var title = ""
    @JvmField var content = ""
    var titleImg = 0
    var confirm: String? = null
    var cancel: String? = null
    var hideTitleImage = false
    var hideContent = false
    @JvmField var clickListener: DialogClickListener? = null


    // Java-style setters for callers that use them; setTitle here wins over Dialog.setTitle.
    fun setTitle(title: String?) { this.title = title.orEmpty() }
    fun setContent(content: String) { this.content = content }
    fun setClickListener(listener: DialogClickListener?) { clickListener = listener }

    private lateinit var binding : AlertDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlertDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        // The width is a fixed 300 dp converted to pixels, and the height follows the content.
        window?.setLayout(DensityUtil.dip2px(context, 300F), WindowManager.LayoutParams.WRAP_CONTENT)
        // Touches outside the window do not dismiss the dialog.
        setCanceledOnTouchOutside(false)
        initView()
    }

    /**
     * Fields are read only when this runs, so changes made after the first show are not reflected
     * unless initView is called again. A null confirm keeps the layout's default button text.
     */
    fun initView() {
        binding.title.text = title
        binding.content.text = content
        if (confirm != null) binding.confirm.text = confirm
        binding.confirm.setOnClickListener {
            // The listener runs before dismiss, so it is called while the dialog is still showing.
            clickListener?.onConfirm()
            dismiss()
        }
        if (hideContent) {
            binding.content.visibility = View.GONE
        }
    }
}
