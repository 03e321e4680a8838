/*
 * Shows short toasts through one shared instance, cancelling the previous toast before showing a
 * new one so messages do not queue. A null context or a null or empty text shows nothing. The
 * resource overload resolves the string first.
 */
package com.zallarel.components.toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows short toasts; a new toast replaces the one still showing. Empty texts show nothing.
 */
class ToastUtils {
    private var toast: Toast? = null

    fun showToast(context: Context?, msg: String?) {
        if (context == null || msg.isNullOrEmpty()) return
        toast?.cancel()
        toast = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).apply { show() }
    }

    fun showToast(context: Context?, @StringRes msgId: Int) {
        showToast(context, context?.getString(msgId))
    }

    companion object {
        @JvmField
        val instance = ToastUtils()

        fun getInstance() = instance

        fun showToast(context: Context?, msg: String?) = instance.showToast(context, msg)
    }
}
