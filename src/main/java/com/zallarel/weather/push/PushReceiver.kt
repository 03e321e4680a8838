/*
 * Receives MobPush SDK callbacks for custom messages, delivered and opened notifications, and tag
 * and alias operations. Each callback only writes a log line, with message callbacks serializing
 * the whole message through Gson; nothing here stores a payload through PushParseHelper or starts
 * a screen.
 */
package com.zallarel.weather.push

import android.content.Context
import com.google.gson.Gson
import com.mob.pushsdk.MobPushCustomMessage
import com.mob.pushsdk.MobPushNotifyMessage
import com.mob.pushsdk.MobPushReceiver
import com.zallarel.weather.weather.utils.Logger

class PushReceiver : MobPushReceiver {

    @JvmField
    val TAG = "PushReceiver"

    override fun onCustomMessageReceive(context: Context?, msg: MobPushCustomMessage?) {
        // 接收自定义消息送达
        Logger.i(TAG, "--->onCustomMessageReceive: ${Gson().toJson(msg)}")
    }

    override fun onNotifyMessageReceive(context: Context?, msg: MobPushNotifyMessage?) {
        // 接收通知消息送达
        Logger.i(TAG, "--->onNotifyMessageReceive: ${Gson().toJson(msg)}")
    }

    override fun onNotifyMessageOpenedReceive(context: Context?, msg: MobPushNotifyMessage?) {
        // 接收通知消息被用户点击事件
        Logger.i(TAG, "--->onNotifyMessageOpenedReceive: ${Gson().toJson(msg)}")
    }

    override fun onTagsCallback(context: Context?, tags: Array<out String>?, operation: Int, errorCode: Int) {
        // 接收标签的添加、删除或清空操作
        Logger.e(TAG, "Not yet implemented")
    }

    override fun onAliasCallback(context: Context?, alias: String?, operation: Int, errorCode: Int) {
        // 接收别名的设置、或删除操作
        Logger.e(TAG, "Not yet implemented")
    }
}
