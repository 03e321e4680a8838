/*
 * Shows a rotating progress indicator with a loading label, either at once or after a 500 ms
 * delay. The delayed path posts a message to a handler on the main looper, and quit removes that
 * message before dismissing. Each show path starts an endless rotation, and dismiss clears it
 * again. The context must be an Activity, because the handler casts it to one.
 */
package com.zallarel.components.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.zallarel.components.R
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.databinding.ProgressCycleBinding

class ProgressDialogCycle(context: Context) : Dialog(context) {
    val MSG_SHOW = 1

    var title: String = ""
    var content: String = ""
    var titleImg: Int = 0
    var confirm: String? = null
    var cancel: String? = null

    var clickListener: DialogClickListener? = null
    var binding: ProgressCycleBinding?=null

    /**
     * Skips showing when the Activity is finishing, since a delayed message can arrive after the
     * Activity has started to close.
     */
    val handler: Handler = object : Handler(context.mainLooper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if ((context as Activity).isFinishing) return

            when (msg.what) {
                MSG_SHOW -> {
                    this@ProgressDialogCycle.show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressCycleBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)
        window?.setBackgroundDrawableResource(R.drawable.dialog_background)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Spins the icon around its center, one full turn every 1500 ms, repeating with no end.
     */
    fun startAnimation() {
        val lin = LinearInterpolator()//设置动画匀速运动
        val ra: RotateAnimation =
            RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        ra.interpolator = lin
        ra.duration = 1500
        ra.repeatCount = -1 //设置重复次数
        ra.fillAfter = true
        ra.startOffset = 10 //执行前的等待时间
        binding?.cycleProgress?.setAnimation(ra)
    }

    /**
     * Calling quit within 500 ms cancels the pending show, so short tasks never flash the dialog.
     */
    fun showDelayed() {
        handler.sendEmptyMessageDelayed(MSG_SHOW, 500)
    }

    fun quit() {
        handler.removeMessages(MSG_SHOW)
        dismiss()
    }

    override fun show() {
        super.show()
        startAnimation()
    }

    /**
     * super.show() runs onCreate on first show, so binding is set before the label is written;
     * null or empty text falls back to the loading string.
     */
    fun show(msg: String?) {
        super.show()
        val textView = binding?.tvLoading
        if (msg == null || msg.isEmpty()) {
            textView?.text = ResourceProvider.getString(context, R.string.loading)
        } else {
            textView?.text = msg
        }
        startAnimation()
    }

    /**
     * Clears the animation so the endless rotation stops while the dialog is hidden.
     */
    override fun dismiss() {
        super.dismiss()
        binding?.cycleProgress?.clearAnimation()
    }


}
