/*
 * Keeps a chain of one-shot alarms going: each start replaces the pending alarm with one due
 * repeatTime ms later, and that alarm's broadcast goes to FrogAlarmReceiver. No alarm is set while
 * the cached sticky flag is true.
 */
package com.zallarel.weather.notification

import android.app.AlarmManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.norlevio.ffutils.cache.FFCache

class FrogAlarmService : Service() {

    companion object {

        /**
         * Shared by scheduling and cancelAlarm; cancel only matches an alarm set with the same
         * code and action.
         */
        const val requestCode = 1000

        fun cancelAlarm(context: Context) {
            val intent = Intent(FrogAlarmReceiver.ALARM_ACTION)
            AlarmManagerUtil.cancelAlarmBroadcast(context, requestCode, intent)
        }
    }

    /**
     * In milliseconds, so the next alarm is due 10 s after each start.
     */
    val repeatTime = 10000L

    override fun onBind(intent: Intent?): IBinder? {
        return null

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (FFCache.cacheOut("key_notification_sticky", Boolean::class.java) == true) {
            //已缓存常驻标记时不再设置定时广播
            return START_STICKY
        }
        val intent = Intent(FrogAlarmReceiver.ALARM_ACTION)
        AlarmManagerUtil.cancelAlarmBroadcast(this, requestCode, intent)
        // RTC counts wall-clock time and does not wake a sleeping device; a due alarm fires at the
        // next wake.
        AlarmManagerUtil.sendRepeatAlarmBroadcast(
            this,
            requestCode,
            AlarmManager.RTC,
            System.currentTimeMillis(),
            repeatTime,
            intent
        )
        return START_STICKY
    }
}
