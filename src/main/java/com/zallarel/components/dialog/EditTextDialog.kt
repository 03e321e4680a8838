/*
 * A text-entry prompt. The title, hint and initial value are stored in private fields, applied to
 * the views once in onCreate, and on confirm the edited text is handed to onText. These values
 * must therefore be set before the dialog is first shown.
 */
package com.zallarel.components.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.zallarel.components.R
import com.zallarel.components.databinding.EdittextDialogLayoutBinding

class EditTextDialog(context: Context, val onText: (String) -> Unit) : Dialog(context) {
    private val binding: EdittextDialogLayoutBinding =
        EdittextDialogLayoutBinding.inflate(LayoutInflater.from(context))
    private var mTitle: String? = null
    private var mHint: String? = null
    private var mValue: String? = null

    /**
     * The assign* JVM names keep these setters from clashing with the explicit set* functions
     * below.
     */
    @set:JvmName("assignTitle")
    var title: String = ""
        set(value) {
            mTitle = value
        }

    @set:JvmName("assignHint")
    var hint: String = ""
        set(value) {
            mHint = value
        }
    @set:JvmName("assignValue")
    var value: String = ""
        set(value) {
            mValue = value
        }

    // Java-style setters for callers that use them; setTitle here wins over Dialog.setTitle.
    fun setTitle(title: String?) { this.title = title.orEmpty() }
    fun setHint(hint: String) { this.hint = hint }
    fun setValue(value: String) { this.value = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        // The views are filled only here, so assignments made after onCreate do not change what is
        // shown.
        binding.title.text = mTitle
        binding.nickName.hint = mHint
        binding.nickName.setText(mValue)
        initAction()
    }

    fun initAction() {
        binding.confirm.setOnClickListener {
            // The text is passed exactly as typed, including empty input, and the dialog is
            // dismissed after the callback returns.
            onText(binding.nickName.text.toString())
            dismiss()
        }
        binding.cancel.setOnClickListener { dismiss() }
    }
}
