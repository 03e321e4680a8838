package com.zallarel.weather.notification

import android.app.AlarmManager
import android.content.Context
import android.widget.Switch
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.R
import com.zallarel.weather.common.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationStickyTest {

    @Test
    fun switchOffKeepsTheAlarmServiceFromArmingAndSwitchOnStartsIt() {
        FFCache.cacheIn(Constant.CacheKey.KEY_NOTIFICATION_STICKY, false, true)
        val activity = Robolectric.buildActivity(NotificationStickyActivity::class.java).setup().get()
        val sticky = activity.findViewById<Switch>(R.id.sticky_state)
        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertTrue(sticky.isChecked)

        sticky.performClick()
        assertEquals(true, FFCache.cacheOut(Constant.CacheKey.KEY_NOTIFICATION_STICKY, Boolean::class.java))
        Robolectric.buildService(FrogAlarmService::class.java).create().startCommand(0, 1)
        assertNull(alarms.nextScheduledAlarm)

        sticky.performClick()
        val started = shadowOf(activity).nextStartedService
        assertEquals(FrogAlarmService::class.java.name, started.component?.className)
        Robolectric.buildService(FrogAlarmService::class.java, started).create().startCommand(0, 2)
        assertNotNull(alarms.nextScheduledAlarm)
    }
}
