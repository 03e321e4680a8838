/*
 * Builds a NormalDialog on a real Robolectric activity, sets every text and hides the title image.
 * After a layout pass, it checks that each value reached its view and that the window got a usable
 * width.
 */
package com.zallarel.components

import android.app.Activity
import android.view.View
import com.zallarel.components.dialog.NormalDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentsDialogTest {

    @Test
    fun normalDialogTextsReachTheirViews() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = NormalDialog(activity, true)
        dialog.setTitle("开启定位")
        dialog.setContent("用于获取当地天气")
        dialog.setSubContext("可在设置中关闭")
        dialog.setConfirm("同意")
        // cancel is set as a property while the other texts use setters, and both paths are
        // checked below.
        dialog.cancel = "拒绝"
        dialog.setHideTitleImage(true)
        dialog.show()
        // Idling the main looper lets the pending layout from show run, so view widths are
        // measured before the assertions.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

        with(dialog.binding) {
            assertEquals("开启定位", title.text.toString())
            assertEquals("用于获取当地天气", content.text.toString())
            assertEquals("可在设置中关闭", subContent.text.toString())
            assertEquals("同意", confirm.text.toString())
            assertEquals("拒绝", cancel.text.toString())
            assertEquals(View.GONE, titleImage.visibility)
            // The window is as wide as the dialog's rows need, not a narrow box.
            assertTrue(root.width >= 280 * activity.resources.displayMetrics.density)
            assertTrue(title.width > 0 && confirm.width > 0 && cancel.width > 0)
        }
    }
}
