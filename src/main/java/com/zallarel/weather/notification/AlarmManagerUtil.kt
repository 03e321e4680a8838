/*
 * Wraps AlarmManager for one-shot broadcast alarms identified by request code and intent. Any
 * repetition comes only from callers scheduling again after each alarm fires.
 */
package com.zallarel.weather.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import java.util.Calendar

object AlarmManagerUtil {

    fun getAlarmManager(context: Context) = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * 取消Alarm
     */
    fun cancelAlarmBroadcast(context: Context, requestCode: Int, intent: Intent) {
        // cancel matches by request code and intent equality, not by flags or extras, so pass the
        // same requestCode and intent that were used when setting the alarm.
        val mAlarmSender = PendingIntent.getBroadcast(
            context, requestCode, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            })
        getAlarmManager(context).cancel(mAlarmSender)
        Log.d("取消定时服务成功", "@requestCode:$requestCode")
    }

    /**
     *设置重复广播,请使用此方法请确保requestCode是唯一的
     */
    fun sendRepeatAlarmBroadcast(
        context: Context,
        requestCode: Int,
        type: Int,
        startTime: Long,
        cycleTime: Long,
        intent: Intent
    ) {
        val mAlarmManager = getAlarmManager(context)
        val mAlarmSender = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        // For example, startTime 1_000_000 and cycleTime 10000 trigger at 1_010_000 ms.
        val now = Calendar.getInstance()
        now.timeInMillis = startTime
        now.add(Calendar.MILLISECOND, cycleTime.toInt())
        // Indexed assignment calls set(type, triggerAtMillis, operation), which sets a single
        // alarm; setting an equal PendingIntent again replaces it.
        mAlarmManager[type, now.timeInMillis] = mAlarmSender
    }
}
