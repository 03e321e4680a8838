package com.zallarel.weather.fishing.community

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.R
import com.zallarel.weather.login.SMSSendActivity
import com.zallarel.weather.user.UserManager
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The fishing community against the stand-in server: writing (login first), my posts, the feed and a post's detail. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppLauncher.startServers()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun settle(seconds: Int = 3, done: () -> Boolean = { false }): Boolean = AppLauncher.settle(seconds, done)

    /** Waits for the app to start [cls] and starts it with the app's intent. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> startedBy(cls: Class<T>): T {
        var found: Intent? = null
        settle(8) {
            while (found == null) {
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.component?.className == cls.name) found = next
            }
            found != null
        }
        return Robolectric.buildActivity(cls, found ?: throw AssertionError("${cls.simpleName} not started")).setup().get()
    }

    private fun texts(activity: Activity) = AppLauncher.texts(activity)

    private fun itemOf(view: View): View = if (view.parent is androidx.recyclerview.widget.RecyclerView) view else itemOf(view.parent as View)

    private fun withText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
        else -> null
    }

    /** The device registered at the app's start, not logged in. */
    private fun registered() {
        if (UserManager.getInstance().getUser() == null) UserManager.getInstance().register(app)
        settle(8) { UserManager.getInstance().getUser() != null }
    }

    private fun smsLogin(sms: SMSSendActivity) {
        sms.findViewById<EditText>(R.id.phone_number).setText("13700137000")
        sms.findViewById<CheckBox>(R.id.agree_policy_agreement).isChecked = true
        sms.findViewById<View>(R.id.sendBtn).performClick()
        settle(5) { sms.findViewById<EditText>(R.id.code) != null }
        // The code the SMS service sent (its stand-in logs it).
        val code = ShadowLog.getLogsForTag("SMSSDK").last { it.msg.contains("13700137000") }.msg.substringAfterLast(": ")
        sms.findViewById<EditText>(R.id.code).setText(code)
        sms.findViewById<View>(R.id.sendBtn).performClick()
        assertTrue(settle(8) { UserManager.getInstance().getUser()?.isLogin == true })
    }

    /** Writes [text] (and [image], as the picture selector hands it back) in PostEditActivity and publishes it. */
    private fun publish(edit: PostEditActivity, text: String, image: File? = null) {
        edit.findViewById<EditText>(R.id.edit_text).setText(text)
        image?.let { edit.mAdapter.addData(listOf(it.path)) }
        while (shadowOf(app).nextStartedActivity != null) Unit
        edit.findViewById<View>(R.id.publish_view).performClick()
    }

    private fun photo(): File {
        val file = File(app.cacheDir, "fish.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun loggedInEdit(): PostEditActivity {
        registered()
        if (UserManager.getInstance().getUser()?.isLogin != true) {
            val edit = Robolectric.buildActivity(PostEditActivity::class.java).setup().get()
            publish(edit, "登录")
            smsLogin(startedBy(SMSSendActivity::class.java))
        }
        return Robolectric.buildActivity(PostEditActivity::class.java).setup().get()
    }

    /** Job 3: the feed's writing button; publishing asks for login first, then uploads the photo and creates the post, shown in my posts. */
    @Test
    fun publishAsksLoginFirstThenShowsInMyPosts() {
        registered()
        val list = AppLauncher.launch(Intent(app, PostListActivity::class.java), 3)
        list.findViewById<View>(R.id.post_add_layout).performClick()
        val edit = startedBy(PostEditActivity::class.java)
        edit.findViewById<View>(R.id.community_select_container).performClick()
        settle(1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fishSectionTx).performClick()
        assertEquals("钓鱼圈子", edit.findViewById<TextView>(R.id.section_name_tx).text.toString())

        if (UserManager.getInstance().getUser()?.isLogin != true) {
            publish(edit, "西湖边钓到三条鲫鱼", photo())
            smsLogin(startedBy(SMSSendActivity::class.java))
        }
        publish(edit, "西湖边钓到三条鲫鱼", photo())
        assertTrue(settle(5) { ShadowToast.getTextOfLatestToast() == "发布成功~" })
        val mine = startedBy(MyPostListActivity::class.java)
        settle(2)
        val shown = texts(mine)
        assertTrue(shown.toString(), "西湖边钓到三条鲫鱼" in shown)
        assertTrue(shown.toString(), mine.getString(R.string.review_success) in shown)
    }

    /** Job 3: the feed's newest and hottest tabs list the posts; a like counts once. */
    @Test
    fun feedTabsAndLike() {
        val edit = loggedInEdit()
        publish(edit, "钱塘江夜钓翘嘴")
        startedBy(MyPostListActivity::class.java)
        val list = AppLauncher.launch(Intent(app, PostListActivity::class.java), 3)
        val tabs = list.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(2, tabs.tabCount)
        assertTrue(texts(list).toString(), "钱塘江夜钓翘嘴" in texts(list))

        val item = { itemOf(withText(list.window.decorView, "钱塘江夜钓翘嘴")!!) }
        item().findViewById<View>(R.id.likeLayout).performClick()
        settle(2)
        assertEquals("1", item().findViewById<TextView>(R.id.likeTx).text.toString())
        list.findViewById<ViewPager2>(R.id.pager).currentItem = 1
        settle(2)
        assertTrue(texts(list).toString(), "钱塘江夜钓翘嘴" in texts(list))
    }

    /** Job 3: the owner's post detail offers edit and delete; delete asks first and removes the post. */
    @Test
    fun ownerDeletesPostFromDetail() {
        val edit = loggedInEdit()
        publish(edit, "千岛湖钓鳜鱼")
        val mine = startedBy(MyPostListActivity::class.java)
        settle(2)
        itemOf(mine.findViewById(R.id.contentTx)).performClick()
        val detail = startedBy(PostDetailActivity::class.java)
        settle(2)
        assertTrue(texts(detail).toString(), "千岛湖钓鳜鱼" in texts(detail))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.iv_more).visibility)

        detail.findViewById<View>(R.id.iv_more).performClick()
        settle(1)
        withText(ShadowDialog.getLatestDialog().window!!.decorView, "删除")!!.performClick()
        settle(1)
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(detail.getString(R.string.post_del_tips) in (confirm.findViewById<TextView>(R.id.tv_content).text.toString()))
        confirm.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(settle(5) { detail.isFinishing })
        val after = AppLauncher.launch(Intent(app, MyPostListActivity::class.java), 3)
        assertFalse(texts(after).toString(), "千岛湖钓鳜鱼" in texts(after))
    }

    /** Job 3: a post that failed review is edited from my posts; the new text passes review. */
    @Test
    fun failedPostIsEditedFromMyPosts() {
        publish(loggedInEdit(), "加微信买鱼竿")
        val mine = startedBy(MyPostListActivity::class.java)
        settle(2)
        val item = { text: String -> itemOf(withText(mine.window.decorView, text)!!) }
        assertEquals(mine.getString(R.string.review_fail), item("加微信买鱼竿").findViewById<TextView>(R.id.statusTx).text.toString())

        item("加微信买鱼竿").findViewById<View>(R.id.editLayout).performClick()
        val edit = startedBy(PostEditActivity::class.java)
        assertTrue(settle(5) { edit.findViewById<EditText>(R.id.edit_text).text.toString() == "加微信买鱼竿" })
        publish(edit, "西湖夜钓鲈鱼")
        assertTrue(settle(5) { edit.isFinishing })
        settle(1)
        assertEquals(mine.getString(R.string.review_success), item("西湖夜钓鲈鱼").findViewById<TextView>(R.id.statusTx).text.toString())
    }
}
