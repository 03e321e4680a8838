package com.zallarel.weather.settings.notice

import android.widget.Switch
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoticeSettingTest {

    @Test
    fun aSwitchTurnedOffIsSavedOnLeavingAndShownOffNextTime() {
        val controller = Robolectric.buildActivity(NoticeSettingActivity::class.java).setup()
        val warning = controller.get().findViewById<Switch>(R.id.warning_msg_state)
        assertTrue(warning.isChecked)

        warning.performClick()
        controller.pause().stop().destroy()
        assertEquals(false, FFCache.cacheOut("notification_warning_msg_reminder_enable", Boolean::class.java))

        val again = Robolectric.buildActivity(NoticeSettingActivity::class.java).setup().get()
        assertFalse(again.findViewById<Switch>(R.id.warning_msg_state).isChecked)
        assertTrue(again.findViewById<Switch>(R.id.air_pollution_state).isChecked)
    }
}
