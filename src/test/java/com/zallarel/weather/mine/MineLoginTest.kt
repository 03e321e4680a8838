package com.zallarel.weather.mine

import com.zallarel.weather.AppLauncher
import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.yalantis.ucrop.UCropActivity
import com.zallarel.weather.R
import com.zallarel.weather.login.SMSSendActivity
import com.zallarel.weather.login.SMSVerifyFragment
import com.zallarel.weather.settings.account.AccountActivity
import com.zallarel.weather.settings.account.AccountUnRegisterActivity
import com.zallarel.weather.settings.account.UserSex
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.time.Duration

/** Test helpers of the mine screens: the stand-in server kept at hand, the looper run while it answers, an SMS login. */
object MineScreens {
    /** Started once per JVM (each test class runs in its own), kept so a test can see what the server holds. */
    val server: StubServer by lazy { StubServer.start() }

    fun settle(seconds: Int = 8, done: () -> Boolean = { false }): Boolean = AppLauncher.settle(seconds, done)

    fun texts(root: View): List<String> = AppLauncher.shownTexts(root)

    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) } ?: emptyList()

    /** A view of the latest dialog by its id name (the dialogs of the components library have their own R). */
    fun <T : View> inDialog(name: String): T {
        val app = RuntimeEnvironment.getApplication()
        return ShadowDialog.getLatestDialog().findViewById(app.resources.getIdentifier(name, "id", app.packageName))
    }

    /** The code that the SMS stand-in made and logged for [phone]. */
    fun sentCode(phone: String) = ShadowLog.getLogsForTag("SMSSDK").last { it.msg.contains(phone) }.msg.substringAfterLast(": ")

    fun serverUser(phone: String) = server.users.values.first { it.phone == phone }

    /** Asks for a code on the SMS screen as a user does: the number, the policy box, send. */
    fun requestCode(activity: SMSSendActivity, phone: String) {
        activity.findViewById<EditText>(R.id.phone_number).setText(phone)
        activity.findViewById<CheckBox>(R.id.agree_policy_agreement).isChecked = true
        activity.findViewById<View>(R.id.sendBtn).performClick()
        settle { activity.supportFragmentManager.fragments.any { it is SMSVerifyFragment && it.isResumed } }
    }

    fun typeCode(activity: SMSSendActivity, code: String) {
        activity.findViewById<EditText>(R.id.code).setText(code)
        activity.findViewById<View>(R.id.sendBtn).performClick()
    }

    /** Logs out a user that an earlier test of the class logged in; the device is registered anew. */
    fun loggedOut() {
        val app = RuntimeEnvironment.getApplication()
        if (UserManager.getInstance().getUser()?.isLogin != true) return
        UserManager.getInstance().logout(app)
        settle { UserManager.getInstance().getUser()?.isLogin == false }
        settle(4)
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /**
     * The screen as a user sees it: every shown control under [root] (clickable, or a text field) has a size, lies in
     * the window and shows a word or a shape; the window is saved as target/screens/[name].png.
     */
    fun assertWorded(root: View, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val window = Rect(0, 0, root.rootView.width, root.rootView.height)
        fun shows(v: View): Boolean = v.isShown && when (v) {
            is CompoundButton -> v.text.isNotBlank() || v.buttonDrawable != null
            is TextView -> v.text.isNotBlank() || !v.hint.isNullOrBlank()
            is ImageView -> v.drawable != null || v.background != null
            is ViewGroup -> (0 until v.childCount).any { shows(v.getChildAt(it)) }
            else -> v.background != null
        }
        fun walk(v: View) {
            if (!v.isShown) return
            if (v.isClickable || v is EditText) {
                val at = IntArray(2).also { v.getLocationInWindow(it) }
                val where = (if (v.id == View.NO_ID) v.javaClass.simpleName else v.resources.getResourceEntryName(v.id)) +
                    " at ${at.toList()} ${v.width}x${v.height} on $name"
                assertTrue("no word: $where", shows(v))
                assertTrue("not in the window: $where", v.width > 0 && v.height > 0 && Rect.intersects(window, Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)))
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        AppLauncher.screenshot(root, name)
    }

    /** Logs in by SMS: the device registered as at the app's start, the code asked for, the logged code typed. */
    fun smsLogin(phone: String): Activity {
        server
        UserManager.getInstance().register(RuntimeEnvironment.getApplication())
        settle { UserManager.getInstance().getUser() != null }
        val activity = Robolectric.buildActivity(SMSSendActivity::class.java).setup().get()
        requestCode(activity, phone)
        typeCode(activity, sentCode(phone))
        settle { UserManager.getInstance().getUser()?.isLogin == true && activity.isFinishing }
        return activity
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineLoginTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            MineScreens.server
        }
    }

    private val hangzhou = FavoriteCity(cityId = 330100, cityName = "杭州市", poi = "杭州市", longitude = 120.15, latitude = 30.27)

    /**
     * One-tap login fails as without a carrier network, SMS login takes over (consent, code, a mistyped code
     * refused), the local city goes up to the account; after logging out and in again the account's city comes down.
     */
    @Test
    fun oneTapFailsOverToSmsLoginAndTheCitiesFollowTheAccount() {
        val phone = "13800138000"
        val app = RuntimeEnvironment.getApplication()
        MineScreens.loggedOut()
        FavoriteCityViewModel.cities = mutableListOf(hangzhou)
        UserManager.getInstance().register(app)
        MineScreens.settle { UserManager.getInstance().getUser() != null }
        val settings = Robolectric.buildActivity(CommonSettingActivity::class.java).setup().get()
        MineScreens.assertWorded(settings.window.decorView, "CommonSettingActivity")
        settings.findViewById<View>(R.id.account_container).performClick()
        MineScreens.settle(8) { shadowOf(settings).peekNextStartedActivity() != null }
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(SMSSendActivity::class.java.name, started.component!!.className)

        // Without the policy box ticked the screen asks for consent first.
        val sms = Robolectric.buildActivity(SMSSendActivity::class.java, started).setup().get()
        MineScreens.assertWorded(sms.window.decorView, "SMSSendActivity")
        assertEquals(sms.getString(R.string.send_sms), sms.findViewById<TextView>(R.id.sendBtn).text.toString())
        sms.findViewById<EditText>(R.id.phone_number).setText(phone)
        sms.findViewById<View>(R.id.sendBtn).performClick()
        assertTrue(MineScreens.dialogTexts().contains(sms.getString(R.string.policy_and_agreement)))
        ShadowDialog.getLatestDialog().dismiss()

        MineScreens.requestCode(sms, phone)
        MineScreens.assertWorded(sms.window.decorView, "SMSSendActivity-verify")
        assertEquals(sms.getString(R.string.login), sms.findViewById<TextView>(R.id.sendBtn).text.toString())
        val code = MineScreens.sentCode(phone)
        MineScreens.typeCode(sms, ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0'))
        assertTrue(MineScreens.settle { ShadowToast.getTextOfLatestToast() == "验证码错误" })
        MineScreens.typeCode(sms, code)
        assertTrue(MineScreens.settle { UserManager.getInstance().getUser()?.isLogin == true && sms.isFinishing })
        assertEquals(phone, UserManager.getInstance().getUser()!!.phoneNum)
        assertTrue(MineScreens.settle { MineScreens.serverUser(phone).cities.any { it.asJsonObject["cityId"].asInt == 330100 } })

        // Log out from the account screen: the device is registered anew, no longer logged in.
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        account.findViewById<View>(R.id.quit).performClick()
        MineScreens.inDialog<View>("confirm").performClick()
        assertTrue(MineScreens.settle { UserManager.getInstance().getUser()?.isLogin == false })
        MineScreens.settle(3)

        FavoriteCityViewModel.cities = mutableListOf()
        MineScreens.smsLogin(phone)
        assertTrue(FavoriteCityViewModel.cities!!.any { it.cityId == 330100 })
    }

    /** Sex and nickname (with its rule) are saved to the account; a picked picture is cropped and uploaded. */
    @Test
    fun accountEditsSexNicknameAndAvatar() {
        val phone = "13900139001"
        MineScreens.smsLogin(phone)
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        MineScreens.assertWorded(account.window.decorView, "AccountActivity")
        assertTrue(MineScreens.texts(account.window.decorView).containsAll(listOf("退出登录", "注销账号", phone)))

        account.findViewById<View>(R.id.sex_layout).performClick()
        MineScreens.settle(1)
        MineScreens.assertWorded(ShadowDialog.getLatestDialog().window!!.decorView, "AccountActivity-sex")
        assertTrue(MineScreens.dialogTexts().containsAll(listOf("男", "女", "保存")))
        MineScreens.inDialog<View>("female").performClick()
        MineScreens.inDialog<View>("save").performClick()
        assertEquals(account.getString(R.string.female), account.findViewById<TextView>(R.id.sex).text.toString())
        assertTrue(MineScreens.settle { MineScreens.serverUser(phone).gender == UserSex.FEMALE.value })

        // The nickname rule: letters, digits and Chinese only, at most 10.
        account.findViewById<View>(R.id.nickname_layout).performClick()
        MineScreens.assertWorded(ShadowDialog.getLatestDialog().window!!.decorView, "AccountActivity-nickname")
        MineScreens.inDialog<EditText>("nick_name").setText("晴天@雨天")
        MineScreens.inDialog<View>("confirm").performClick()
        assertEquals("昵称只能包含中英文和数字，且不超过10个字符", ShadowToast.getTextOfLatestToast())
        account.findViewById<View>(R.id.nickname_layout).performClick()
        MineScreens.inDialog<EditText>("nick_name").setText("晴天小青蛙")
        MineScreens.inDialog<View>("confirm").performClick()
        assertEquals("晴天小青蛙", account.findViewById<TextView>(R.id.nick_name).text.toString())
        assertTrue(MineScreens.settle { MineScreens.serverUser(phone).nick == "晴天小青蛙" })

        // Avatar: the picture dialog opens the album (PictureSelector); the picked file is cropped by uCrop and uploaded.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        account.findViewById<View>(R.id.avatar).performClick()
        MineScreens.inDialog<View>("album_layout").performClick()
        MineScreens.settle(2)
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.startsWith("com.luck.picture.lib"))
        val picked = File(app.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3388CC.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        account.doCrop(Uri.fromFile(picked))
        val crop = shadowOf(account).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(account).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        assertTrue("crop result ${shadowOf(cropper).resultCode}",
            MineScreens.settle { ShadowToast.getTextOfLatestToast() == "修改成功" })
        assertTrue(MineScreens.serverUser(phone).portrait.contains("/files/"))
    }

    /** The account deletion decrypts the phone that the server sent encrypted, then logs off with the code. */
    @Test
    fun accountDeletionUsesTheDecryptedPhone() {
        MineScreens.smsLogin("13900139000")
        val activity = Robolectric.buildActivity(AccountUnRegisterActivity::class.java).setup().get()
        MineScreens.assertWorded(activity.window.decorView, "AccountUnRegisterActivity-apply")
        activity.goVerify()
        val hint = { activity.findViewById<TextView>(R.id.hint)?.text?.toString() ?: "" }
        assertTrue(hint(), MineScreens.settle { hint().contains("13900139000") })
        MineScreens.assertWorded(activity.window.decorView, "AccountUnRegisterActivity")
        activity.findViewById<EditText>(R.id.code).setText(MineScreens.sentCode("13900139000"))
        activity.findViewById<View>(R.id.sendBtn).performClick()
        MineScreens.settle { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog() is com.zallarel.components.dialog.AlertDialog }
        val shown = MineScreens.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("完成注销") })
        assertTrue(MineScreens.serverUser("13900139000").logOff)
    }
}
