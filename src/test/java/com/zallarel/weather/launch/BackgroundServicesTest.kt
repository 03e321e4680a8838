/*
 * Covers background services in fixed name order, a_ to e_, against a StubServer that is started
 * once per class and whose routes and rules the tests change. The helpers savedCity and home agree
 * to the privacy policy, save one favorite city and launch through the splash; settle and io come
 * from LaunchFlowTest. The statistics test derives from the device id which of two share events is
 * enabled. The push test feeds payloads through PushParseHelper. The last two tests drive
 * BackgroundPreviewActivity against a pack URL on the API host, or on a raw socket that sends only
 * part of the body.
 */
package com.zallarel.weather.launch

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.zallarel.fwstatistic.config.FFStaticsConfigManager
import com.zallarel.fwstatistic.storage.StatisticDBDelegate
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.PrivacyManager
import com.zallarel.weather.R
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.font.FontModeActivity
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.http.RetrofitClient
import com.zallarel.weather.launch.LaunchFlowTest.Companion.io
import com.zallarel.weather.launch.LaunchFlowTest.Companion.settle
import com.zallarel.weather.push.PushManager
import com.zallarel.weather.push.PushParseHelper
import com.zallarel.weather.settings.background.BackgroundPreviewActivity
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.utils.ShareHelper
import com.zallarel.weather.warning.WarningDetailsActivity
import com.zallarel.weather.weather.aqi.AqiDetailActivity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.WeatherBgManager
import com.zallarel.weather.webview.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Routes
import stubserver.StubServer
import stubserver.Typhoons
import stubserver.m
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

/** Statistics stored and uploaded, push routing, the web page, the font mode and the share sheet. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class BackgroundServicesTest {

    companion object {
        /**
         * Set in servers(); saveBackground replaces a route on it and the upload test reads its
         * event counts.
         */
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun servers() {
            server = StubServer.start()
            // The statistics operator switches two events on for complementary halves of the devices.
            Routes.buryRules.add(JsonParser.parseString("""{"eventId":"share_qq_click","min":0,"max":49}"""))
            Routes.buryRules.add(JsonParser.parseString("""{"eventId":"share_wechat_click","min":50,"max":99}"""))
        }
    }

    private fun savedCity() {
        // The policy is agreed before anything is saved. settle(1) gives the database save time to
        // land before the splash looks for a saved city.
        PrivacyManager.agreePrivacyPolicy()
        FavoriteCityViewModel.set(mutableListOf(FavoriteCity(330106, "杭州市", "西湖区", longitude = 120.130396, latitude = 30.259242)), 0)
        FavoriteCityViewModel.saveToDB()
        settle(1)
    }

    private fun home(): Activity {
        savedCity()
        // From the launcher: the splash finds the saved city and opens home.
        return AppLauncher.launch(AppLauncher.intent(), seconds = 2).also { assertTrue(it is HomeActivity) }
    }

    @Test
    fun a_eventsAreStoredByTheServersRulesAndUploaded() {
        val home = home()
        // Home registers the device, then fetches the event rules for its device id.
        assertTrue(settle { UserManager.instance.getUser() != null })
        // For example, an id ending "37" gives 37 ≤ 49, so share_qq_click is on and
        // share_wechat_click off; an id ending "62" gives the reverse. toInt throws if the last
        // two characters aren't digits.
        val last2 = UserManager.instance.getUser()!!.deviceId!!.takeLast(2).toInt()
        val qqOn = last2 <= 49
        // Polls until the rules for this device have been fetched and applied to both events.
        assertTrue(settle { FFStaticsConfigManager.instance.eventEnable("share_qq_click") == qqOn &&
            FFStaticsConfigManager.instance.eventEnable("share_wechat_click") != qqOn })

        // This tap is expected to store tab_helper_click, which the poll below waits for.
        home.findViewById<View>(R.id.tab_helper).performClick()
        FWStatisticsManager.instance.onClickEvent(home, "share_qq_click")
        FWStatisticsManager.instance.onClickEvent(home, "share_wechat_click")
        // A lambda, so each poll re-reads every stored event through io rather than reusing one
        // snapshot.
        val stored = { io { StatisticDBDelegate.getAll() }.map { it.event.event } }
        assertTrue(settle { "tab_helper_click" in stored() && (if (qqOn) "share_qq_click" else "share_wechat_click") in stored() })
        // The disabled event is dropped at record time and never reaches storage.
        assertTrue((if (qqOn) "share_wechat_click" else "share_qq_click") !in stored())

        // Going to the background uploads what is stored; what the server took is deleted.
        FWStatisticsManager.instance.onBackground()
        // The uploaded row is gone locally; the server's count for the event, read as 0 when it
        // never arrived, must be at least 1.
        assertTrue(settle { "tab_helper_click" !in stored() })
        assertTrue((server.statEvents["tab_helper_click"] ?: 0) >= 1)
    }

    @Test
    fun b_pushPayloadRoutesFromTheSplash() {
        savedCity()
        // A warning notification opened: its extras reach the splash, then home opens the warning of its place.
        val push = AppLauncher.intent(null, listOf("url=alert", "cityId=330106", "location=30.259242,120.130396"))
        val top = AppLauncher.launch(push, seconds = 3)
        assertEquals(WarningDetailsActivity::class.java.name, top.javaClass.name)
        assertEquals(30.259242, top.intent.getDoubleExtra(WarningDetailsActivity.EXTRA_LATITUDE, 0.0), 1e-6)
        assertEquals(120.130396, top.intent.getDoubleExtra(WarningDetailsActivity.EXTRA_LONGITUDE, 0.0), 1e-6)
        assertTrue(PushManager.instance.registrationId.isNotEmpty())

        // The saved JSON array is routed by its "url" key: aqi_alert starts AqiDetailActivity with
        // the cityId passed on as a string extra.
        PushParseHelper.savePushJson("""[{"url":"aqi_alert","cityId":"330106"}]""")
        PushParseHelper.handlePush(top)
        val aqi = shadowOf(top).nextStartedActivity
        assertEquals(AqiDetailActivity::class.java.name, aqi.component!!.className)
        assertEquals("330106", aqi.getStringExtra(PushParseHelper.EXTRA_NOTIFICATION_CITY_ID))

        // weather_cma with an h5_url starts WebActivity with that address as its "url" extra.
        PushParseHelper.savePushJson("""[{"url":"weather_cma","h5_url":"file:///android_asset/agreement.html"}]""")
        PushParseHelper.handlePush(top)
        val web = shadowOf(top).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("file:///android_asset/agreement.html", web.getStringExtra("url"))
        // Both saved payloads have been handled, so nothing is left pending.
        assertTrue(!PushParseHelper.hasPush())
    }

    @Test
    fun c_webPageFontModeAndShareSheet() {
        // The activity is named by its suffix after the app package, with the title and page
        // address as extras.
        val web = AppLauncher.launch(AppLauncher.intent(".webview.WebActivity",
            listOf("title=用户协议", "url=file:///android_asset/agreement.html")), seconds = 1)
        assertTrue(AppLauncher.texts(web).contains("用户协议"))

        // The large font, confirmed, is saved and reported back to the caller.
        val font = AppLauncher.launch(AppLauncher.intent(".font.FontModeActivity"), seconds = 1)
        LaunchFlowTest.assertLaidOut(font.window.decorView, R.id.ll_standard_mode, R.id.ll_bigger_mode, R.id.btn_sure)
        assertTrue(AppLauncher.texts(font).containsAll(listOf("标准模式", "大字模式", "确定")))
        // Choosing the bigger mode and pressing sure opens a confirmation dialog. Only its
        // tv_confirm saves the mode, sets RESULT_OK and finishes the activity.
        font.findViewById<View>(R.id.ll_bigger_mode).performClick()
        font.findViewById<View>(R.id.btn_sure).performClick()
        settle(1)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick()
        assertEquals(FontHelper.FONT_MODE_BIGGER, FontHelper.fontMode())
        assertEquals(Activity.RESULT_OK, shadowOf(font).resultCode)
        assertTrue(font.isFinishing)

        // The share sheet: the album keeps the image; WeChat and QQ are not installed here.
        val home = home() as HomeActivity
        // Storage permissions are granted before sharing so the album save is allowed to write.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The album's entries as the media store hands them out: /1, /2, ... in insert order.
        val resolver = shadowOf(home.contentResolver)
        // Output streams are registered for entries 1 to 3, so the first image inserted writes its
        // bytes into album[0].
        resolver.setNextDatabaseIdForInserts(0)
        val album = (1..3).map { java.io.ByteArrayOutputStream().also { out ->
            resolver.registerOutputStream(android.net.Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$it"), out) } }
        // A 40×40 solid green bitmap is enough for each share path to encode and send.
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        // Each tap opens a fresh sheet first, so the latest dialog is always a new sheet whose
        // button is pressed.
        fun tap(id: Int) {
            ShareHelper.startShare(home, home.launcherCompat, bitmap)
            settle(1)
            ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
            settle(1)
        }
        // The sheet shows its four worded buttons.
        ShareHelper.startShare(home, home.launcherCompat, bitmap)
        settle(1)
        val sheet = ShadowDialog.getLatestDialog()
        LaunchFlowTest.assertLaidOut(sheet.window!!.decorView, R.id.btn_wx, R.id.btn_qq, R.id.btn_download, R.id.btn_cancel)
        assertEquals(listOf("微信", "QQ", "保存到相册", "取消"), AppLauncher.shownTexts(sheet.window!!.decorView))
        sheet.findViewById<View>(R.id.btn_cancel).performClick()
        assertTrue(!sheet.isShowing)
        tap(R.id.btn_download)
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(album[0].size() > 0)
        // single() fails unless exactly one insert happened. The file name must be IMG_ followed
        // by groups of eight, six and three digits, with a .png ending.
        val saved = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches(Regex("IMG_\\d{8}_\\d{6}_\\d{3}\\.png")))
        tap(R.id.btn_qq)
        assertEquals("您还没有安装QQ哦!", ShadowToast.getTextOfLatestToast())
        tap(R.id.btn_wx)
        assertEquals("您还没有安装微信哦!", ShadowToast.getTextOfLatestToast())
        // With QQ installed, it gets the picture as a content uri that it may read.
        shadowOf(home.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SEND).setPackage("com.tencent.mobileqq").setType("image/*"),
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "com.tencent.mobileqq"; name = "ShareActivity" }
            })
        tap(R.id.btn_qq)
        // Drains every started activity until the shadow returns null and keeps the last one sent
        // to that package; last throws if there is none.
        val sent = generateSequence { shadowOf(home).nextStartedActivity }.last { it.`package` == "com.tencent.mobileqq" }
        assertEquals("content", sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
        // The target receives read permission on the content uri through the intent's grant flag.
        assertTrue(sent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    /** The preview of background [id], whose pack the operator serves at [zip], saved once its pages are listed. */
    private fun saveBackground(id: String, zip: String) {
        // Replaces the preview route: four pages titled from the first four BG_FILES, with the
        // given pack URL. The dollar is escaped so the route receives the literal ${base} text
        // instead of a Kotlin template.
        server.route("/main-service/weatherBg/getOfficialPreview") {
            m("preViewList" to Typhoons.BG_FILES.take(4).map { m("surfacePic" to "\${base}/img/bg/$id.png", "title" to it) }, "picZip" to zip)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), BackgroundPreviewActivity::class.java)
            .putExtra(BackgroundPreviewActivity.PREVIEW_ID_KEY, id)
            .putExtra(BackgroundPreviewActivity.PREVIEW_TITLE_KEY, id)
            .putExtra(BackgroundPreviewActivity.PREVIEW_IS_SUPPORT_ANIM_KEY, false)
        // setup takes the activity through create, start and resume, so it begins loading its
        // preview at once.
        val preview = Robolectric.buildActivity(BackgroundPreviewActivity::class.java, intent).setup().get()
        // The save button is pressed only after the pager has pages, that is, after the preview
        // response has been applied.
        assertTrue(settle { (preview.findViewById<ViewPager2>(R.id.viewPager).adapter?.itemCount ?: 0) > 0 })
        preview.findViewById<View>(R.id.saveBtn).performClick()
    }

    @Test
    fun d_aBackgroundPackServedFromTheApiHostIsDownloadedAndApplied() {
        saveBackground("forest", "${RetrofitClient.HOST}/bg/forest.zip")
        // The longer bound leaves time to download and unpack the pack before the applied type
        // changes.
        assertTrue(settle(15) { WeatherBgManager.getInstance().getWeatherBgType() == "forest" })
        assertTrue(File(WeatherBgManager.baseBgPath + "forest/").list()!!.isNotEmpty())
    }

    @Test
    fun e_aBackgroundPackCutOffHalfwayFailsAndLeavesNothingOfIt() {
        // A file host that sends the pack's length but only its first half, then closes.
        val pack = Typhoons.bgZip("aurora")
        // Port 0 takes any free port; the server listens on loopback only with a backlog of one,
        // since one request is expected.
        val cut = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        // A daemon thread, so a connection that never comes doesn't keep the test JVM alive.
        thread(isDaemon = true) {
            cut.accept().use { socket ->
                val request = socket.getInputStream().bufferedReader()
                // Consumes the request headers up to the blank line; a stream that ends first
                // yields null, which also stops the loop.
                while (!request.readLine().isNullOrEmpty()) {}
                socket.getOutputStream().apply {
                    // Content-Length announces the full pack, but only the first half is written
                    // before use closes the socket. A 1000-byte pack sends 500 bytes, so the
                    // client sees the body end early.
                    write("HTTP/1.1 200 OK\r\nContent-Type: application/zip\r\nContent-Length: ${pack.size}\r\n\r\n".toByteArray())
                    write(pack, 0, pack.size / 2)
                    flush()
                }
            }
        }
        // Captured before the attempt so the failure can be shown to leave the applied background
        // unchanged.
        val before = WeatherBgManager.getInstance().getWeatherBgType()
        saveBackground("aurora", "http://127.0.0.1:${cut.localPort}/bg/aurora.zip")
        assertTrue(settle(15) { ShadowToast.getTextOfLatestToast() == "背景设置失败" })
        cut.close()
        // The failed download changes neither the applied type nor leaves the partial aurora.zip
        // on disk.
        assertEquals(before, WeatherBgManager.getInstance().getWeatherBgType())
        assertFalse(File(WeatherBgManager.baseBgPath + "aurora.zip").exists())
    }
}
