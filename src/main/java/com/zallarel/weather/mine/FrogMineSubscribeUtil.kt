/*
 * Passes account, frog and menu change notices around the app as broadcasts on three fixed
 * actions. A screen wraps its FrogMineSubscribeListener in a SubscribeReceiver, registers it with
 * register, and must later pass the same receiver to unRegister. Senders call notifyByAction or
 * notifyMenu, and the receiver maps each action to one listener callback, with menu notices also
 * carrying the entry's type.
 */
package com.zallarel.weather.mine

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Build
import android.content.Intent
import android.content.IntentFilter

object FrogMineSubscribeUtil {

    const val SUBSCRIBE_ACTION_SYNC_MINE = "action_sync_mine"// 账号信息变化通知
    const val SUBSCRIBE_ACTION_SYNC_FROG = "action_sync_frog"// 蛙信息变化通知
    const val SUBSCRIBE_ACTION_SYNC_MENU = "action_sync_menu"// 功能入口变化通知
    const val EXTRA_MENU_TYPE = "extra_menu_type"// 功能入口 type 标识

    fun register(context: Context, receiver: BroadcastReceiver) {
        // 注册
        val filter = IntentFilter().apply {
            addAction(SUBSCRIBE_ACTION_SYNC_MINE)
            addAction(SUBSCRIBE_ACTION_SYNC_FROG)
            addAction(SUBSCRIBE_ACTION_SYNC_MENU)
        }
        // From Android 14 (target 34) a receiver registered at run time must say whether it is exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(receiver, filter)
    }

    /**
     * Android throws IllegalArgumentException if the receiver was never registered or was already
     * unregistered, so each call must pair with one register call.
     */
    fun unRegister(context: Context, receiver: BroadcastReceiver) {
        context.unregisterReceiver(receiver)
    }

    /**
     * 单独的 action 通知
     * @param action  SUBSCRIBE_ACTION_
     */
    fun notifyByAction(context: Context, action: String) {
        // No package or component is set on this Intent, so it is delivered by action alone and
        // reaches a SubscribeReceiver only for the three registered actions.
        context.sendBroadcast(Intent(action))
    }

    /**
     * 功能入口通知
     * @param menuType 功能入口的唯一标识
     */
    fun notifyMenu(context: Context, menuType: String) {
        context.sendBroadcast(Intent(SUBSCRIBE_ACTION_SYNC_MENU).apply {
            putExtra(EXTRA_MENU_TYPE, menuType)
        })
    }


    class SubscribeReceiver(val frogMineSubscribeListener: FrogMineSubscribeListener) :
        BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                when (intent.action) {
                    SUBSCRIBE_ACTION_SYNC_MINE -> frogMineSubscribeListener.onLoginNotifyChanged()
                    SUBSCRIBE_ACTION_SYNC_FROG -> frogMineSubscribeListener.onFeedNotifyChanged()
                    SUBSCRIBE_ACTION_SYNC_MENU -> {
                        // This is null when the menu action was sent through notifyByAction, which
                        // attaches no extra, so the listener takes String?.
                        val type = intent.getStringExtra(EXTRA_MENU_TYPE)
                        frogMineSubscribeListener.onMenuNotifyChanged(type)
                    }
                }
            }
        }
    }

    interface FrogMineSubscribeListener {
        /**
         * 账号信息变化通知
         */
        fun onLoginNotifyChanged()

        /**
         * 蛙信息变化通知
         */
        fun onFeedNotifyChanged()

        /**
         * 功能入口变化通知
         * @param menuType 功能入口的唯一标识
         */
        fun onMenuNotifyChanged(menuType: String?)
    }
}
