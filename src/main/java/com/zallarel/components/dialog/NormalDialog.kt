/*
 * Provides a general confirm/cancel dialog configured through public fields or setters before it
 * is shown. On first creation, onCreate inflates the layout, fixes the width at 300 dp, blocks
 * outside-touch cancel and runs initView once. initView copies the fields into the views, so
 * changes made after creation are not applied. Either button reports to the optional
 * DialogClickListener and then dismisses.
 */
package com.zallarel.components.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.zallarel.components.R
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.databinding.NormalDialogBinding

/**
 * useSubContent is fixed at construction and decides whether the content is bold and subContext
 * may be shown.
 */
class NormalDialog(context: Context, val useSubContent: Boolean = false) : Dialog(context) {

    @JvmField var title = ""
    @JvmField var content = ""
    @JvmField var subContext = ""
    @JvmField var titleImg = 0
    @JvmField var confirm : String?= null
    @JvmField var cancel : String?= null
    @JvmField var hideTitleImage = false
    @JvmField var hideContent = false
    @JvmField var clickListener: DialogClickListener? = null
    lateinit var binding: NormalDialogBinding
    /**
     * When set, it replaces content as the displayed text and makes links in it clickable.
     */
    @JvmField var spanableCnt: SpannableString? = null

    // Java-style setters for callers that use them; setTitle here wins over Dialog.setTitle.
    fun setTitle(title: String?) { this.title = title.orEmpty() }
    fun setContent(content: String) { this.content = content }
    fun setSubContext(subContext: String) { this.subContext = subContext }
    fun setTitleImg(titleImg: Int) { this.titleImg = titleImg }
    fun setConfirm(confirm: String?) { this.confirm = confirm }
    fun setCancel(cancel: String?) { this.cancel = cancel }
    fun setHideTitleImage(hide: Boolean) { hideTitleImage = hide }
    fun setHideContent(hide: Boolean) { hideContent = hide }
    fun setClickListener(listener: DialogClickListener?) { clickListener = listener }
    fun setSpanableCnt(span: SpannableString?) { spanableCnt = span }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NormalDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        window?.setLayout(DensityUtil.dip2px(context, 300F), WindowManager.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)
        initView()
    }

    fun initView() {
        binding.title.text = title
        if (spanableCnt != null) {
            binding.content.movementMethod = LinkMovementMethod.getInstance()
            binding.content.text = spanableCnt
        } else {
            binding.content.text = content
        }

        binding.titleImage.setImageResource(titleImg)

        // A titleImg of 0 means no image, so the view is hidden.
        if (titleImg == 0) {
            binding.titleImage.visibility = View.GONE
        } else {
            binding.titleImage.visibility = View.VISIBLE
            binding.titleImage.setImageResource(titleImg)
        }

        // A null label keeps the text defined in the layout.
        confirm?.let {
            binding.confirm.text = it
        }

        cancel?.let {
            binding.cancel.text = it
        }

        // The listener runs before dismiss, so it sees the dialog still showing.
        binding.confirm.setOnClickListener {
            if (clickListener != null) {
                clickListener!!.onConfirm()
            }
            dismiss()
        }
        // Runs after the titleImg check, so hideTitleImage hides the image even when titleImg is
        // set.
        if (hideTitleImage) {
            binding.titleImage.visibility = View.GONE
        }
        if (hideContent) {
            binding.content.visibility = View.GONE
        }

        binding.cancel.setOnClickListener {
            if (clickListener != null) {
                clickListener!!.onCancel()
            }
            dismiss()
        }

        // The sub content appears only when both useSubContent is true and subContext is
        // non-empty; e.g. true with "" gives bold content and a hidden subContent.
        if (useSubContent) {
            binding.content.setTypeface(null, Typeface.BOLD)
            if (!TextUtils.isEmpty(subContext)) {
                binding.subContent.visibility = View.VISIBLE
                binding.subContent.text = subContext
            } else {
                binding.subContent.visibility = View.GONE
            }
        } else {
            binding.subContent.visibility = View.GONE
        }

    }
}
