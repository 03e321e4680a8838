package com.zallarel.weather.fishing.community

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.zallarel.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's popups open in a window with their layout, report the user's choice and close. */
@RunWith(RobolectricTestRunner::class)
class XPopupTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun sectionPopupShowsItsLayoutAndClosesWithTheChosenSection() {
        var chosen: Pair<Int, String>? = null
        XPopup.Builder(activity).asCustom(PostSectionPopup(activity) { section, name -> chosen = section to name }).show()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        dialog.findViewById<TextView>(R.id.fishSectionTx).performClick()
        idle()
        assertEquals(1 to "钓鱼圈子", chosen)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun confirmLayoutShowsTheTextsAndRunsConfirmBeforeClosing() {
        var confirmed = false
        XPopup.Builder(activity).autoDismiss(true)
            .asConfirm("title", "content", "cancel", "sure", { confirmed = true }, {}, false, R.layout.dialog_common_confirm)
            .show()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("content", dialog.findViewById<TextView>(R.id.tv_content).text.toString())

        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
        idle()
        assertTrue(confirmed)
        assertFalse(dialog.isShowing)
    }
}
