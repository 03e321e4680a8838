package com.zallarel.weather.launch

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.PrivacyPolicyActivity
import com.zallarel.weather.R
import com.zallarel.weather.city.LocationGuideActivity
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.AppDBDelegate
import com.zallarel.weather.user.UserBaseInfoRequest
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.webview.WebActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The first launch through privacy and location to home, a relaunch, and the device's registration. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class LaunchFlowTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()

        /** Runs the main looper for up to [seconds] until [done] holds. */
        fun settle(seconds: Int = 6, done: () -> Boolean = { false }): Boolean = AppLauncher.settle(seconds, done)

        /** [f] off the main thread (Room refuses the main thread), awaited. */
        fun <T> io(f: () -> T): T = kotlinx.coroutines.runBlocking(Dispatchers.IO) { f() }

        /** Every text under [v], shown or not (a dialog's window). */
        fun textsOf(v: android.view.View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
            else -> emptyList()
        }

        /** Each view of [ids] under [root] is shown, with a size, inside [root]'s window. */
        fun assertLaidOut(root: android.view.View, vararg ids: Int) = ids.forEach { id ->
            val v = root.findViewById<android.view.View>(id)
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            assertTrue(root.resources.getResourceEntryName(id), v.isShown && v.width > 0 && v.height > 0 &&
                at[0] >= 0 && at[1] >= 0 && at[0] + v.width <= root.width && at[1] + v.height <= root.height)
        }

        /** A call to the FF stand-in server as another device would make it; the answer's envelope. */
        fun post(path: String, body: String, token: String? = null): JsonObject {
            val c = URL(System.getProperty("weather.host") + path).openConnection() as HttpURLConnection
            c.requestMethod = "POST"; c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            token?.let { c.setRequestProperty("token", it) }
            c.outputStream.use { it.write(body.toByteArray()) }
            return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
        }
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun firstLaunchGoesThroughPrivacyAndLocationToHomeAndARelaunchGoesHome() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher, the app's settings and the notification header show the app's name.
        val pm = app.packageManager
        assertEquals("呱呱天气", pm.getApplicationLabel(app.applicationInfo).toString())
        assertEquals("呱呱天气", pm.resolveActivity(AppLauncher.intent(), 0)!!.loadLabel(pm).toString())
        val privacy = AppLauncher.launch(AppLauncher.intent(), seconds = 2)
        assertTrue(privacy is PrivacyPolicyActivity)
        assertEquals("同意", text(privacy, R.id.confirm))
        assertEquals("不同意", text(privacy, R.id.cancel))
        // The title on top, then the text, then the two buttons, all inside the window.
        assertLaidOut(privacy.window.decorView, R.id.title, R.id.content, R.id.confirm, R.id.cancel)
        val (title, content, confirm, cancel) = listOf(R.id.title, R.id.content, R.id.confirm, R.id.cancel).map { privacy.findViewById<TextView>(it) }
        assertTrue(title.bottom <= content.top && content.bottom <= confirm.top && confirm.bottom <= cancel.top)

        // The policy link opens the web page with its title.
        val spans = (content.text as Spanned).let { s -> s.getSpans(0, s.length, ClickableSpan::class.java).sortedBy { s.getSpanStart(it) } }
        spans[0].onClick(content)
        val web = shadowOf(privacy).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("隐私政策", web.getStringExtra("title"))
        assertEquals("https://m.weather-app.example/#/docs/privacy-policy", web.getStringExtra("url"))

        // A disagreeing user is shown the kind notice first, and the button now says quit.
        privacy.findViewById<TextView>(R.id.cancel).performClick()
        assertEquals("温馨提示", text(privacy, R.id.title))
        assertEquals("退出", text(privacy, R.id.cancel))
        // The second refusal sends the app to the background and resets the screen.
        privacy.findViewById<TextView>(R.id.cancel).performClick()
        assertEquals("个人信息保护指引", text(privacy, R.id.title))
        assertFalse(privacy.isFinishing)

        // Agreeing: no guide is due, so location setup follows.
        privacy.findViewById<TextView>(R.id.confirm).performClick()
        assertTrue(privacy.isFinishing)
        val guide = AppLauncher.launch(shadowOf(privacy).nextStartedActivity, seconds = 3)
        assertTrue(guide is LocationGuideActivity)
        // "Locate now" and "add a city by hand", worded, inside the window.
        assertLaidOut(guide.window.decorView, R.id.btn_locate, R.id.tv_add_city)
        assertEquals(listOf("立即定位"), AppLauncher.shownTexts(guide.findViewById(R.id.btn_locate)))
        assertEquals("手动添加城市", text(guide, R.id.tv_add_city))
        // The device registers on the way: a token and a device id, and the user kept in Room.
        assertTrue(settle { UserManager.instance.getUser() != null })
        val user = UserManager.instance.getUser()!!
        assertFalse(user.token.isNullOrEmpty())
        assertTrue(user.deviceId!!.takeLast(2).all { it.isDigit() })
        assertTrue(settle { io { AppDBDelegate.userInfo() }?.token == user.token })

        // "Locate me" with the device at Beijing's Dongcheng district.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        System.setProperty("amap.location", "116.4163578,39.9283531")
        guide.findViewById<android.view.View>(R.id.btn_locate).performClick()
        var next: Intent? = null
        assertTrue(settle { (shadowOf(guide).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { next = it } != null })
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        assertTrue(settle { io { AppDBDelegate.getCities() }.map { it.poi } == listOf("东城区") })

        // A relaunch with a saved city goes from the splash straight home.
        val relaunch = AppLauncher.launch(AppLauncher.intent(), seconds = 2)
        assertTrue(relaunch is HomeActivity)
        // A task brought to the front just finishes the splash.
        val front = AppLauncher.intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        val splash = org.robolectric.Robolectric.buildActivity(com.zallarel.weather.SplashActivity::class.java, front).setup().get()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun thirdWithoutAFixTheCityByIpIsAdded() {
        // Location setup as the privacy screen opens it; the device has no fix.
        System.clearProperty("amap.location")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val guide = AppLauncher.launch(AppLauncher.intent(".city.LocationGuideActivity"), seconds = 2) as LocationGuideActivity
        assertTrue(settle { guide.ipAddress != null })
        val ipCity = guide.ipAddress!!.cityName
        guide.findViewById<android.view.View>(R.id.btn_locate).performClick()
        assertTrue(settle { shadowOf(guide).nextStartedActivity?.component?.className == HomeActivity::class.java.name })
        assertTrue(com.zallarel.weather.weather.home.FavoriteCityViewModel.getCities()!!.any { it.cityName == ipCity })
    }

    /** Sends the current-user request from the app as its screens do; the error code it met, if any. */
    private fun askCurrentUser(): Int {
        var code = 0
        var done = false
        UserBaseInfoRequest().send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) { done = true }
            override fun onError(code0: Int, msg: String) { code = code0; done = true }
        })
        settle { done }
        return code
    }

    /** A code the SMS stand-in sends to [phone], read from its log as the user reads the message. */
    private fun smsCode(phone: String): String {
        cn.smssdk.SMSSDK.getVerificationCode("86", phone)
        return org.robolectric.shadows.ShadowLog.getLogsForTag("SMSSDK").last { it.msg.contains(phone) }.msg.substringAfterLast(": ")
    }

    private fun smsLogin(phone: String) {
        val code = smsCode(phone).toInt()
        var done = false
        CoroutineScope(Dispatchers.Main).launch { UserManager.instance.registerBySMS(phone, code); done = true }
        assertTrue(settle { done })
    }

    @Test
    fun serverAnswers52011To52013ReachTheAppsHandling() {
        // Runs after the first launch (static state stays in the JVM): the splash opens whichever screen is due.
        com.zallarel.weather.PrivacyManager.agreePrivacyPolicy()
        val guide = AppLauncher.launch(AppLauncher.intent(), seconds = 2)
        assertTrue(settle { UserManager.instance.getUser() != null })
        val firstToken = UserManager.instance.getUser()!!.token
        Thread.sleep(2100) // registrations closer than 2 s apart are dropped

        // 52011: the server no longer knows the token (logged out elsewhere); the app registers again.
        post("/auth/auth-main/logout", "{}", firstToken)
        assertEquals(52011, askCurrentUser())
        assertTrue(settle { UserManager.instance.getUser()?.token.let { it != null && it != firstToken } })

        // 52013: the account is closed from another session of the same user: the quit dialog.
        smsLogin("13800000001")
        val me = UserManager.instance.getUser()!!
        val meToken = me.token
        val other = post("/auth/auth-main/login/and", """{"uid":"${me.userId}","deviceId":"${me.deviceId}"}""")
            .getAsJsonObject("data").get("token").asString
        assertEquals(200, post("/auth/auth-main/logOff", """{"zone":"86","phone":"${com.norlevio.ffutils.encrypt.FFAESHelper.getInstance().encrypt("13800000001")}","code":"${smsCode("13800000001")}"}""", other).get("code").asInt)
        assertEquals(52013, askCurrentUser())
        assertTrue(settle(2) { ShadowDialog.getLatestDialog()?.isShowing == true })
        val quit = ShadowDialog.getLatestDialog()
        assertTrue(textsOf(quit.window!!.decorView).contains(guide.getString(R.string.logout_by_quit)))
        quit.dismiss()
        assertTrue(settle { UserManager.instance.getUser()?.let { !it.isLogin && it.token != null && it.token != meToken } == true && !UserManager.instance.isLogouting })

        // 52012: the same phone signs in on another device: the kicked-off dialog.
        smsLogin("13800000002")
        post("/auth/auth-main/login/and", """{"loginType":1,"deviceId":"otherdevice77","smsForm":{"phone":"13800000002","code":"${smsCode("13800000002")}"}}""")
        assertEquals(52012, askCurrentUser())
        assertTrue(settle(2) { ShadowDialog.getLatestDialog()?.let { it !== quit && it.isShowing } == true })
        val kicked = ShadowDialog.getLatestDialog()
        assertTrue(textsOf(kicked.window!!.decorView).contains(guide.getString(R.string.logout_by_kick_off)))
        kicked.dismiss()
        assertTrue(settle { UserManager.instance.getUser()?.let { !it.isLogin && it.token != null } == true && !UserManager.instance.isLogouting })

        // 52012 in a Retrofit answer (the mine tab's data): the same dialog, its button worded, and confirming logs out.
        smsLogin("13800000003")
        assertTrue(UserManager.instance.getUser()!!.isLogin)
        post("/auth/auth-main/login/and", """{"loginType":1,"deviceId":"otherdevice78","smsForm":{"phone":"13800000003","code":"${smsCode("13800000003")}"}}""")
        com.zallarel.weather.mine.FrogMineViewModel().loadMineData()
        assertTrue(settle(3) { ShadowDialog.getLatestDialog()?.let { it !== kicked && it.isShowing } == true })
        val again = ShadowDialog.getLatestDialog()
        assertTrue(textsOf(again.window!!.decorView).contains(guide.getString(R.string.logout_by_kick_off)))
        assertLaidOut(again.window!!.decorView, R.id.title, R.id.confirm)
        val ok = again.findViewById<TextView>(R.id.confirm)
        assertEquals("确定", ok.text.toString())
        assertNotEquals(guide.getColor(R.color.button_bg_color), ok.currentTextColor)
        ok.performClick()
        assertTrue(settle { UserManager.instance.getUser()?.let { !it.isLogin } == true && !UserManager.instance.isLogouting })
    }

}
