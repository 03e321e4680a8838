/*
 * Process-wide singleton that turns kick-off, forced-quit and account-revoke signals from any
 * thread into delayed messages on the main-thread Handler. Each message opens an AlertDialog on
 * the activity that ActivityStack reports as current. Kick-off and quit share mAlertDialog and log
 * the user out when it is dismissed. Revoke shows a separate notice that stays independent of that
 * field.
 */
package com.zallarel.weather.base

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.AlertDialog
import com.zallarel.weather.R
import com.zallarel.weather.memcache.ActivityStack
import com.zallarel.weather.user.UserManager

/**
 * @description: 监听全局信息，主要用于以弹框的方式在各个界面弹出。
 */
class GlobalInterceptor {


    @JvmField
    var mAlertDialog: AlertDialog? = null

    // 在主线程中延迟处理全局消息并弹出对应的弹框
    @JvmField
    val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Compares msg.what with the GlobalMessage codes; any other code is ignored.
            if (msg.what == GlobalMessage.KICKED_OFF.msg) {
                showKickoffDialog()
            } else if (msg.what == GlobalMessage.BE_QUIT.msg) {
                showQuitDialog()
            } else if (msg.what == GlobalMessage.REVOKE.msg) {
                showTerminateUnregister()
            }
        }
    }

    companion object {
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: GlobalInterceptor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GlobalInterceptor()
        }
    }


    /**
     * 处理登出回调。有可能会在子线程调用
     */
    fun handleLogout() {
        // 用户被踢下线。
        mHandler.sendEmptyMessageDelayed(GlobalMessage.KICKED_OFF.msg, 500)
    }

    /**
     * 处理退出登录回调。有可能会在子线程调用
     */
    fun handleForcedQuit() {
        // Every call queues its own message, delayed by 500 ms. Duplicates are filtered only when
        // the message is handled, by the guard in the dialog methods.
        mHandler.sendEmptyMessageDelayed(GlobalMessage.BE_QUIT.msg, 500)
    }

    /**
     * 账号注销导致的强制退出
     */
    fun handleTermiateUnregister() {
        mHandler.sendEmptyMessageDelayed(GlobalMessage.REVOKE.msg, 500)
    }

    fun showKickoffDialog() {
        // Skips if a kick-off or quit dialog is already up or a logout is in progress, so repeated
        // kick-off or quit signals trigger only one logout.
        if (mAlertDialog?.isShowing == true || UserManager.instance.isLogouting) {
            return
        }

        // With no current activity the message is dropped, and nothing retries it.
        val activity = ActivityStack.instance.getCurrentActivity() ?: return
        mAlertDialog = AlertDialog(activity)
        mAlertDialog?.setTitle(
            ResourceProvider.getString(activity, R.string.logout_by_kick_off)
        )
        // Clearing the field first lets a later signal open a new dialog. The logout then uses the
        // activity that showed this dialog.
        mAlertDialog?.setOnDismissListener {
            mAlertDialog = null
            UserManager.instance.logout(activity)
        }
        mAlertDialog?.show()
    }

    fun showQuitDialog() {
        if (mAlertDialog?.isShowing == true || UserManager.instance.isLogouting) {
            return
        }

        val activity = ActivityStack.instance.getCurrentActivity() ?: return
        mAlertDialog = AlertDialog(activity)
        mAlertDialog?.setTitle(
            ResourceProvider.getString(activity, R.string.logout_by_quit)
        )
        mAlertDialog?.setOnDismissListener {
            mAlertDialog = null
            UserManager.instance.logout(activity)
        }
        mAlertDialog?.show()
    }

    /**
     * 登录时告知登录中的账号注销。这个不需要登出清除信息，只弹出提示。
     */
    fun showTerminateUnregister() {
        // Has no isShowing check and no dismiss listener. It is not kept in mAlertDialog and never
        // logs out.
        val activity = ActivityStack.instance.getCurrentActivity() ?: return
        val dialog = AlertDialog(activity)
        with(ResourceProvider) {
            dialog.setTitle(getString(activity, R.string.kind_notice))
            dialog.setContent(getString(activity, R.string.account_login_during_unregistering))
        }
        dialog.show()
    }

}
