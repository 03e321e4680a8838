package com.zallarel.weather.push

import android.content.Context
import com.mob.pushsdk.MobPush
import com.zallarel.weather.weather.utils.Logger

/** Starts MobPush with the app's PushReceiver and keeps the registration id that the push subscription sends. */
class PushManager {

    companion object {
        private val manager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PushManager() }

        @get:JvmName("instance")
        val instance: PushManager get() = manager

        @JvmStatic
        fun getInstance(): PushManager = manager
    }

    var registrationId: String = ""
        private set

    fun init(context: Context) {
        MobPush.addPushReceiver(PushReceiver())
        MobPush.getRegistrationId { id ->
            registrationId = id ?: ""
            Logger.i("PushManager", "--->registrationId: $registrationId")
        }
    }
}
