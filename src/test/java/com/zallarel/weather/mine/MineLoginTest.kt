package com.zallarel.weather.mine

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.R
import com.zallarel.weather.login.SMSSendActivity
import com.zallarel.weather.login.SMSVerifyFragment
import com.zallarel.weather.settings.account.AccountUnRegisterActivity
import com.zallarel.weather.user.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Test helpers of the mine part: the looper run while the stand-ins answer, an SMS login, the texts shown. */
object MineScreens {
    fun settle(seconds: Int = 8, done: () -> Boolean = { false }): Boolean {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    fun texts(root: View): List<String> {
        if (!root.isShown) return emptyList()
        val own = if (root is TextView && root.text.isNotBlank()) listOf(root.text.toString()) else emptyList()
        return own + if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) } else emptyList()
    }

    /** Logs in by SMS as a user does: the number, the policy box, the code sent, the code typed. */
    fun smsLogin(phone: String): Activity {
        UserManager.getInstance().register(RuntimeEnvironment.getApplication())
        settle { UserManager.getInstance().getUser() != null }
        val activity = Robolectric.buildActivity(SMSSendActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.phone_number).setText(phone)
        activity.findViewById<CheckBox>(R.id.agree_policy_agreement).isChecked = true
        activity.findViewById<View>(R.id.sendBtn).performClick()
        settle { activity.supportFragmentManager.fragments.any { it is SMSVerifyFragment && it.isResumed } }
        activity.findViewById<EditText>(R.id.code).setText("123456")
        activity.findViewById<View>(R.id.sendBtn).performClick()
        settle { UserManager.getInstance().getUser()?.isLogin == true && activity.isFinishing }
        return activity
    }
}

@RunWith(RobolectricTestRunner::class)
class MineLoginTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()
    }

    /** Job 2: one-tap login fails as without a carrier network, SMS login takes over and logs the user in. */
    @Test
    fun oneTapFailsOverToSmsLogin() {
        val settings = Robolectric.buildActivity(CommonSettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.account_container).performClick()
        MineScreens.settle(3) { shadowOf(settings).peekNextStartedActivity() != null }
        assertEquals(SMSSendActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        // Without the policy box ticked the screen asks for consent first.
        val sms = Robolectric.buildActivity(SMSSendActivity::class.java).setup().get()
        sms.findViewById<EditText>(R.id.phone_number).setText("13800138000")
        sms.findViewById<View>(R.id.sendBtn).performClick()
        assertTrue(MineScreens.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(sms.getString(R.string.policy_and_agreement)))

        MineScreens.smsLogin("13800138000")
        assertEquals("13800138000", UserManager.getInstance().getUser()!!.phoneNum)
    }

    /** Job 3: the account deletion decrypts the phone that the server sent encrypted, then logs off with the code. */
    @Test
    fun accountDeletionUsesTheDecryptedPhone() {
        MineScreens.smsLogin("13900139000")
        val activity = Robolectric.buildActivity(AccountUnRegisterActivity::class.java).setup().get()
        activity.goVerify()
        val hint = { activity.findViewById<TextView>(R.id.hint)?.text?.toString() ?: "" }
        assertTrue(hint(), MineScreens.settle { hint().contains("13900139000") })
        activity.findViewById<EditText>(R.id.code).setText("123456")
        activity.findViewById<View>(R.id.sendBtn).performClick()
        MineScreens.settle { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog() is com.zallarel.components.dialog.AlertDialog }
        val shown = MineScreens.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("完成注销") })
    }
}
