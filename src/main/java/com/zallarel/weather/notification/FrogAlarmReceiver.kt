/*
 * Reacts to ALARM_ACTION broadcasts by starting FrogForegroundService with needCancel false, so
 * its notification stays up. Below API 26 it also starts FrogAlarmService, which schedules the
 * next alarm.
 */
package com.zallarel.weather.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.zallarel.weather.weather.utils.Logger

class FrogAlarmReceiver : BroadcastReceiver() {

    companion object {
        const val ALARM_ACTION = "com.zallarel.weather.alarm.action"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent, or any action other than ALARM_ACTION, is ignored.
        if (context == null || intent == null) {
            return
        }
        var action = intent.action
        if (action == ALARM_ACTION) {

            Logger.d("FrogAlarmReceiver", "收到了alarm广播")
            // From 26 on, startForegroundService is used, which requires the service to call
            // startForeground. FrogForegroundService does this in onCreate and onStartCommand.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(FrogForegroundService.start(context, false))
            } else {
                context.startService(FrogForegroundService.start(context, false))
                context.startService(Intent(context, FrogAlarmService::class.java))
            }
        }
    }

}
