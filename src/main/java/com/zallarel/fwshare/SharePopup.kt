/*
 * A bottom-anchored, full-width dialog with WeChat, QQ, save-to-album and cancel buttons. A tap on
 * one of the three share targets is passed to the callback as a FWShareDelegate.ShareTarget, and
 * the dialog then closes. Cancel only closes it.
 */
package com.zallarel.fwshare

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager

import com.zallarel.fwshare.databinding.SharePopupLayoutBinding

class SharePopup(context: Context) : Dialog(context) {

    lateinit var binding: SharePopupLayoutBinding

    var callback: ShareCallback? = null

    init {
        // Inflated at construction so that binding can be read before show; onCreate attaches it.
        binding = SharePopupLayoutBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature has to be requested before setContentView, otherwise the window
        // rejects the request.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.let {
            it.setBackgroundDrawableResource(R.drawable.popup_background)
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            it.setGravity(Gravity.BOTTOM)
        }
        initView()
    }

    /**
     * With no callback set, each button just dismisses the dialog.
     */
    fun initView() {
        binding.wechat.setOnClickListener {
            callback?.onShareIntent(FWShareDelegate.ShareTarget.WX)
            dismiss()
        }
        binding.qqFriend.setOnClickListener {
            callback?.onShareIntent(FWShareDelegate.ShareTarget.QQ)
            dismiss()
        }
        binding.download.setOnClickListener {
            callback?.onShareIntent(FWShareDelegate.ShareTarget.ALBUM)
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Receives the chosen target before the dialog dismisses itself.
     */
    interface ShareCallback {
        fun onShareIntent(to:FWShareDelegate.ShareTarget)
    }

}
