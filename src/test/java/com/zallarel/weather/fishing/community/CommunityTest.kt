/*
 * Runs the community screens end to end under Robolectric, against a server started once for the
 * class. Each test registers the device, logs in through the SMS screen when needed and publishes
 * from PostEditActivity, then checks my posts, the feed, a post's detail or a spot's route popup
 * by view ids, shown texts and layout positions. Robolectric only records the activities the app
 * starts, so startedBy drains those recorded intents and builds the matching activity by hand.
 * Login lives in UserManager's singleton, so the SMS flow runs only while the user is not yet
 * logged in.
 */
package com.zallarel.weather.fishing.community

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.R
import com.zallarel.weather.calendar.Screens
import com.zallarel.weather.fishing.place.FishingPlaceActivity
import com.zallarel.weather.login.SMSSendActivity
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File

/** The fishing community against the stand-in server: writing (login first), my posts, the feed, a post's detail; a spot's route popup. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityTest {

    companion object {
        /**
         * Shared by every test, which read the posts the server received through server.posts.
         */
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun servers() {
            // Starts before any test, so posts from earlier tests stay on the server while later
            // tests run.
            server = StubServer.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The default condition never reports done, so settle(n) alone just lets the app run for n
     * seconds; callers that pass a condition assert on the Boolean it returns.
     */
    private fun settle(seconds: Int = 3, done: () -> Boolean = { false }): Boolean = AppLauncher.settle(seconds, done)

    /** Waits for the app to start [cls] and starts it with the app's intent. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> startedBy(cls: Class<T>): T {
        // Kept outside the polled condition so a match found on one poll survives the later polls.
        var found: Intent? = null
        settle(8) {
            // Intents for other classes are taken off the queue and dropped. When the queue is
            // empty the loop breaks, and settle keeps polling until the 8 seconds run out.
            while (found == null) {
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.component?.className == cls.name) found = next
            }
            found != null
        }
        // Fails with the activity's simple name when no matching intent arrived in time.
        return Robolectric.buildActivity(cls, found ?: throw AssertionError("${cls.simpleName} not started")).setup().get()
    }

    private fun texts(activity: Activity) = AppLauncher.texts(activity)

    /**
     * Climbs parents until the view whose parent is a RecyclerView, which is the list row. A view
     * outside any list ends in a failed cast once the climb passes the decor view.
     */
    private fun itemOf(view: View): View = if (view.parent is androidx.recyclerview.widget.RecyclerView) view else itemOf(view.parent as View)

    /**
     * Depth-first search that returns the first TextView whose whole text equals text. It returns
     * null when none matches, so the callers' !! fails the test.
     */
    private fun withText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
        else -> null
    }

    /** The device registered at the app's start, not logged in. */
    private fun registered() {
        // Registers only when no user exists yet, so a user left by an earlier test is reused.
        if (UserManager.getInstance().getUser() == null) UserManager.getInstance().register(app)
        settle(8) { UserManager.getInstance().getUser() != null }
    }

    private fun smsLogin(sms: SMSSendActivity) {
        sms.findViewById<EditText>(R.id.phone_number).setText("13700137000")
        sms.findViewById<CheckBox>(R.id.agree_policy_agreement).isChecked = true
        // This first click sends the code; the same button later submits it.
        sms.findViewById<View>(R.id.sendBtn).performClick()
        settle(5) { sms.findViewById<EditText>(R.id.code) != null }
        // The code the SMS service sent (its stand-in logs it).
        val code = ShadowLog.getLogsForTag("SMSSDK").last { it.msg.contains("13700137000") }.msg.substringAfterLast(": ")
        // The code is the text after the last ": " in the newest SMSSDK log line that holds the
        // number.
        sms.findViewById<EditText>(R.id.code).setText(code)
        sms.findViewById<View>(R.id.sendBtn).performClick()
        // Login may finish asynchronously, so the test waits up to 8 seconds before failing.
        assertTrue(settle(8) { UserManager.getInstance().getUser()?.isLogin == true })
    }

    /** Writes [text] in PostEditActivity and publishes it. */
    private fun publish(edit: PostEditActivity, text: String) {
        edit.findViewById<EditText>(R.id.edit_text).setText(text)
        // Empties the recorded start intents, so a later startedBy sees only what this publish
        // click starts and not an older intent for the same class.
        while (shadowOf(app).nextStartedActivity != null) Unit
        edit.findViewById<View>(R.id.publish_view).performClick()
    }

    /** Picks [count] photos in the album: the grid's add cell, the dialog's album row, then the picker's answer as it hands it back. */
    private fun pickInAlbum(edit: PostEditActivity, count: Int) {
        // Granted up front so tapping the add cell opens the picker instead of a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        edit.findViewById<View>(R.id.add).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.album_layout).performClick()
        // Robolectric only records the picker's start, which is why its result is delivered by
        // hand below.
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.startsWith("com.luck.picture.lib"))
        // Writes count solid 40x40 PNGs into the cache directory, e.g. fish1.png and fish2.png for
        // a count of 2.
        val picked = (1..count).map { i ->
            val file = File(app.cacheDir, "fish$i.png")
            file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3388CC.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            LocalMedia.generateLocalMedia(app, file.path)
        }
        // Calls the result listener that the edit screen registered in the selector config, as the
        // picker does when the user confirms.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(picked))
    }

    /** [view] is shown with a size, inside the window of [activity]. */
    private fun inWindow(activity: Activity, view: View) {
        // The window position only feeds the failure message; the check itself is
        // Screens.inWindow.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        assertTrue("$view at ${at.toList()} ${view.width}x${view.height} in ${activity.window.decorView.height}", Screens.inWindow(view))
    }

    /** The list sits in its refresh layout, and a post row is laid out inside the window. */
    private fun listInRefreshLayout(activity: Activity, row: View) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(list.parent is SmartRefreshLayout)
        inWindow(activity, row)
        // The row must be shorter than the list, so a whole row fits on screen.
        assertTrue("${row.height}", row.height < list.height)
    }

    /**
     * Gives back a fresh PostEditActivity with a logged-in user.
     */
    private fun loggedInEdit(): PostEditActivity {
        registered()
        // When not logged in, publishing from a throwaway editor opens the SMS screen, and that
        // login is then completed.
        if (UserManager.getInstance().getUser()?.isLogin != true) {
            val edit = Robolectric.buildActivity(PostEditActivity::class.java).setup().get()
            publish(edit, "登录")
            smsLogin(startedBy(SMSSendActivity::class.java))
        }
        // Built after the login, so the returned editor starts in the logged-in state.
        return Robolectric.buildActivity(PostEditActivity::class.java).setup().get()
    }

    /**
     * The feed's writing button; two photos picked in the album; publishing asks for login first, then uploads
     * both and creates the post, shown with both in my posts.
     */
    @Test
    fun publishAsksLoginFirstThenShowsInMyPosts() {
        registered()
        // The second argument is passed through to AppLauncher.launch, as in the other launch
        // calls.
        val list = AppLauncher.launch(Intent(app, PostListActivity::class.java), 3)
        list.findViewById<View>(R.id.post_add_layout).performClick()
        val edit = startedBy(PostEditActivity::class.java)
        settle(1)
        assertEquals(edit.getString(R.string.publish), edit.findViewById<TextView>(R.id.publish_view).text.toString())
        listOf(R.id.go_back, R.id.publish_view, R.id.add, R.id.location_layout).forEach { inWindow(edit, edit.findViewById(it)) }
        edit.findViewById<View>(R.id.community_select_container).performClick()
        settle(1)
        // The section dialog's fish row sets the section name shown under the editor.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fishSectionTx).performClick()
        assertEquals("钓鱼圈子", edit.findViewById<TextView>(R.id.section_name_tx).text.toString())
        pickInAlbum(edit, 2)
        edit.findViewById<EditText>(R.id.edit_text).setText("西湖边钓到三条鲫鱼")
        settle(1)
        AppLauncher.screenshot(edit)

        // Only the first login of the run goes here: the first publish opens the SMS screen, and
        // the second publish below posts for real.
        if (UserManager.getInstance().getUser()?.isLogin != true) {
            publish(edit, "西湖边钓到三条鲫鱼")
            smsLogin(startedBy(SMSSendActivity::class.java))
        }
        publish(edit, "西湖边钓到三条鲫鱼")
        assertTrue(settle(5) { ShadowToast.getTextOfLatestToast() == "发布成功~" })
        // single fails if the text was posted twice or not at all; both picked photos must have
        // reached the server.
        assertEquals(2, server.posts.values.single { it.text == "西湖边钓到三条鲫鱼" }.images.size)
        // Publishing starts my posts, and the test builds it from the recorded intent.
        val mine = startedBy(MyPostListActivity::class.java)
        settle(2)
        val shown = texts(mine)
        assertTrue(shown.toString(), "西湖边钓到三条鲫鱼" in shown)
        assertTrue(shown.toString(), mine.getString(R.string.review_success) in shown)
        val row = itemOf(withText(mine.window.decorView, "西湖边钓到三条鲫鱼")!!)
        // The row's image list has one child per uploaded photo.
        assertEquals(2, row.findViewById<RecyclerView>(R.id.imgRv).childCount)
        listInRefreshLayout(mine, row)
        inWindow(mine, mine.findViewById(R.id.titleBar))
        // The title bar must end at or above the top of the refresh layout, so they do not
        // overlap.
        assertTrue(mine.findViewById<View>(R.id.titleBar).bottom <= mine.findViewById<View>(R.id.smartLayout).top)
        AppLauncher.screenshot(mine)
    }

    /** The feed's newest and hottest tabs list the posts; a like counts once. */
    @Test
    fun feedTabsAndLike() {
        val edit = loggedInEdit()
        publish(edit, "钱塘江夜钓翘嘴")
        // Takes the my-posts intent that publishing starts, so the feed below is launched with no
        // intents left over.
        startedBy(MyPostListActivity::class.java)
        val list = AppLauncher.launch(Intent(app, PostListActivity::class.java), 3)
        val tabs = list.findViewById<TabLayout>(R.id.tab_layout)
        // The newest and hottest tabs.
        assertEquals(2, tabs.tabCount)
        assertTrue(texts(list).toString(), "钱塘江夜钓翘嘴" in texts(list))

        // A lambda, so each call finds the row again after the like may have rebound it.
        val item = { itemOf(withText(list.window.decorView, "钱塘江夜钓翘嘴")!!) }
        listInRefreshLayout(list, item())
        inWindow(list, list.findViewById(R.id.post_add_layout))
        item().findViewById<View>(R.id.likeLayout).performClick()
        settle(2)
        // One click on a post with no likes shows a count of exactly 1.
        assertEquals("1", item().findViewById<TextView>(R.id.likeTx).text.toString())
        AppLauncher.screenshot(list)
        // Moves to the second tab; the same post must be listed there too.
        list.findViewById<ViewPager2>(R.id.pager).currentItem = 1
        settle(2)
        assertTrue(texts(list).toString(), "钱塘江夜钓翘嘴" in texts(list))
    }

    /** The owner's post detail offers edit and delete; delete asks first and removes the post. */
    @Test
    fun ownerDeletesPostFromDetail() {
        val edit = loggedInEdit()
        publish(edit, "千岛湖钓鳜鱼")
        val mine = startedBy(MyPostListActivity::class.java)
        settle(2)
        // findViewById returns the first contentTx in the list, and its row opens the detail.
        itemOf(mine.findViewById(R.id.contentTx)).performClick()
        val detail = startedBy(PostDetailActivity::class.java)
        settle(2)
        assertTrue(texts(detail).toString(), "千岛湖钓鳜鱼" in texts(detail))
        listOf(R.id.go_back, R.id.iv_more, R.id.like_layout).forEach { inWindow(detail, detail.findViewById(it)) }
        AppLauncher.screenshot(detail)

        detail.findViewById<View>(R.id.iv_more).performClick()
        settle(1)
        // The more button opens a menu dialog, and its delete entry opens a second dialog.
        withText(ShadowDialog.getLatestDialog().window!!.decorView, "删除")!!.performClick()
        settle(1)
        val confirm = ShadowDialog.getLatestDialog()
        // The confirmation dialog must contain the delete warning string.
        assertTrue(detail.getString(R.string.post_del_tips) in (confirm.findViewById<TextView>(R.id.tv_content).text.toString()))
        confirm.findViewById<View>(R.id.tv_confirm).performClick()
        // Deleting on the server finishes the detail screen, and the test waits up to 5 seconds
        // for that.
        assertTrue(settle(5) { detail.isFinishing })
        // A fresh launch reloads the list from the server, so the deleted post must be gone.
        val after = AppLauncher.launch(Intent(app, MyPostListActivity::class.java), 3)
        assertFalse(texts(after).toString(), "千岛湖钓鳜鱼" in texts(after))
    }

    /** A post that failed review is edited from my posts; the new text passes review. */
    @Test
    fun failedPostIsEditedFromMyPosts() {
        // The test expects the server to fail this text in review and to pass the text published
        // later.
        publish(loggedInEdit(), "加微信买鱼竿")
        val mine = startedBy(MyPostListActivity::class.java)
        settle(2)
        val item = { text: String -> itemOf(withText(mine.window.decorView, text)!!) }
        // Reads the status column of that post's row.
        assertEquals(mine.getString(R.string.review_fail), item("加微信买鱼竿").findViewById<TextView>(R.id.statusTx).text.toString())

        item("加微信买鱼竿").findViewById<View>(R.id.editLayout).performClick()
        val edit = startedBy(PostEditActivity::class.java)
        // The editor loads the existing post, so the test waits until its text appears.
        assertTrue(settle(5) { edit.findViewById<EditText>(R.id.edit_text).text.toString() == "加微信买鱼竿" })
        publish(edit, "西湖夜钓鲈鱼")
        // Saving the edit closes the editor.
        assertTrue(settle(5) { edit.isFinishing })
        settle(1)
        // The same my-posts screen, found again by the new text, must now show the post as passing
        // review.
        assertEquals(mine.getString(R.string.review_success), item("西湖夜钓鲈鱼").findViewById<TextView>(R.id.statusTx).text.toString())
    }

    /** A fishing spot's navigation popup shows its three maps and cancel; a map without its app asks to install it. */
    @Test
    fun spotRoutePopupOffersTheMaps() {
        // Puts one favourite city at index 0 before the spot screen opens, with the same
        // coordinates as the extras below.
        FavoriteCityViewModel.set(mutableListOf(FavoriteCity(330100, "杭州市", "杭州", longitude = 120.155070, latitude = 30.274084)), 0)
        val spot = AppLauncher.launch(Intent(app, FishingPlaceActivity::class.java).putExtra("extra_pond_id", 33010000)
            .putExtra("extra_city_id", "330100").putExtra("extra_latitude", 30.274084).putExtra("extra_longitude", 120.155070)
            .putExtra("extra_is_loc", false), 3)
        spot.findViewById<View>(R.id.fl_location_container).performClick()
        settle(1)
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        // Each of the four entries must be shown with a nonzero size, and their texts are
        // collected in order.
        val words = listOf(R.id.tv_a_map, R.id.tv_baidu_map, R.id.tv_tencent_map, R.id.tv_cancel).map { id ->
            popup.findViewById<TextView>(id).also { assertTrue(it.isShown && it.width > 0 && it.height > 0) }.text.toString()
        }
        assertEquals(listOf("高德地图", "百度地图", "腾讯地图", "取消"), words)
        AppLauncher.screenshot(popup, "MapRoutePopup")
        popup.findViewById<View>(R.id.tv_a_map).performClick()
        settle(1)
        // No map app is installed in the test environment, so choosing one shows the install
        // prompt instead.
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast())
    }
}
