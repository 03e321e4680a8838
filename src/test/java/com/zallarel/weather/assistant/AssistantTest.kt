package com.zallarel.weather.assistant

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.zallarel.weather.AppLauncher
import com.zallarel.weather.R
import com.zallarel.weather.assistant.cards.talk.TalkCard
import com.zallarel.weather.assistant.cards.talk.TalkModel
import com.zallarel.weather.assistant.cards.wear.WearCalendarCard
import com.zallarel.weather.assistant.cards.wear.WearModel
import com.zallarel.weather.assistant.img.ImgEditActivity
import com.zallarel.weather.assistant.wearcalendar.WearCalendarActivity
import com.zallarel.weather.assistant.wearcalendar.WearDetailActivity
import com.zallarel.weather.calendar.Screens
import com.zallarel.weather.home.HelperFragment
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.login.SMSSendActivity
import com.zallarel.weather.user.UserManager
import com.norlevio.ffutils.cache.FFCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.runners.MethodSorters
import org.robolectric.android.controller.ActivityController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar
import java.util.TimeZone

/** The assistant screen and its cards, a quote shared as an image, the outfit calendar; the assistant after the helper tab, a quote of each talk type; today's record from the month grid. */
// In name order: the guest's post comes first, the missing photo before the card keeps a draft (the app keeps its user and draft between tests).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AssistantTest {

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        AppLauncher.startServers()
        Screens.locateInBeijing()
        // The stored user is read at the app's start.
        Screens.settle { UserManager.getInstance().initialized }
    }

    private var shown: ActivityController<WeatherAssistantActivity>? = null

    /** Leaves the assistant screen, as the user does before opening it again. */
    private val editors = mutableListOf<ActivityController<ImgEditActivity>>()

    @After
    fun leave() {
        shown?.pause()?.stop()?.destroy()
        editors.forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** The assistant screen as TipsAdapter and the life-index card open it. */
    private fun assistant(): Activity {
        shown = Robolectric.buildActivity(WeatherAssistantActivity::class.java).setup()
        val activity = shown!!.get()
        Screens.settle(20) { list(activity).adapter?.itemCount ?: 0 > 0 }
        return activity
    }

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rv)

    /** The assistant's cards, laid out in full. */
    private fun cards(activity: Activity): List<View> = Screens.rows(list(activity))

    /** A photo as the picker hands it to the editor. */
    private fun photo(): LocalMedia {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "outfit.png")
        file.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return LocalMedia.generateLocalMedia(file.absolutePath, "image/png")
    }

    private fun editor(vararg photos: LocalMedia): ImgEditActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImgEditActivity::class.java)
        if (photos.isNotEmpty()) intent.putParcelableArrayListExtra("selectorList", arrayListOf(*photos))
        val activity = Robolectric.buildActivity(ImgEditActivity::class.java, intent).setup().also { editors += it }.get()
        Screens.settle { activity.findViewById<TextView>(R.id.tv_weather).text.isNotEmpty() }
        return activity
    }

    @Test
    fun assistantOpensFromATipsCardAfterTheHelperTabWasVisited() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.get().findViewById<View>(R.id.tab_helper).performClick()
        assertTrue(Screens.settle { home.get().supportFragmentManager.fragments.any { it is HelperFragment && it.isResumed } })
        // TipsAdapter's plain start while the helper tab's fragment lives: each fragment observes the user on its own.
        val activity = assistant()
        assertTrue(Screens.texts(activity).contains("天气助手"))
        home.pause().stop().destroy()
    }

    @Test
    fun assistantShowsItsCardsAndTheTalkTypeRefreshesIt() {
        val activity = assistant()
        // The title bar, then the first card in its own shape, inside the window.
        val first = list(activity).getChildAt(0) as ViewGroup
        assertTrue(Screens.inWindow(activity.findViewById(R.id.title)) && Screens.inWindow(first))
        assertNotNull(first.getChildAt(0).background)
        val shown = cards(activity).flatMap { Screens.texts(it) }
        // Base info, talk, outfit, skin care (v1 and v2), traffic (v1 and v2) and health, from the server's answer for Beijing.
        assertTrue(shown.toString(), shown.containsAll(listOf("穿搭日历", "护肤", "健康", "跑步", "交通", "天气助手")))
        assertTrue(shown.toString(), shown.any { it.startsWith("体感 ") })
        assertTrue(shown.toString(), shown.any { it.contains("阳光正好") || it.contains("雨声") })

        // Each talk type brings a quote of its own: a poem in lines, a film's line, then the day's weather line again.
        fun choose(type: Int, label: String): TalkCard {
            Screens.find<TalkCard>(list(activity)).single().findViewById<View>(R.id.ll_select_type).performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(type).performClick()
            Screens.settle { Screens.find<TalkCard>(list(activity)).singleOrNull()?.findViewById<TextView>(R.id.tv_talk_type)?.text?.toString() == label }
            return Screens.find<TalkCard>(list(activity)).single()
        }
        fun TalkCard.text(id: Int) = findViewById<TextView>(id).text.toString()
        val poem = choose(R.id.rb_poetry, "诗词")
        assertEquals("4", FFCache.cacheOut("key_talk_type", String::class.java))
        assertTrue(poem.text(R.id.tv_content), poem.text(R.id.tv_content).contains("\n") && poem.text(R.id.tv_source).contains("《"))
        val poemText = poem.text(R.id.tv_content)
        val film = choose(R.id.rb_film, "影视台词")
        assertTrue(film.text(R.id.tv_source), film.text(R.id.tv_source).startsWith("《") && film.text(R.id.tv_content) != poemText)
        val all = choose(R.id.rb_default, "全部")
        assertTrue(all.text(R.id.tv_content), all.text(R.id.tv_content).contains("阳光正好") || all.text(R.id.tv_content).contains("雨声"))
    }

    @Test
    fun quoteIsSharedAsAnImage() {
        val activity = assistant()
        Screens.rows(list(activity))
        Screens.find<TalkCard>(list(activity)).single().binding.root.performClick()
        val share = Screens.open(Screens.started(activity, TalkShareActivity::class.java))
        // The title bar with 分享 above the cards, the first card drawn in the window.
        assertTrue(Screens.inWindow(share.findViewById(R.id.tv_right)) && Screens.inWindow(share.findViewById(R.id.pager)))
        assertTrue(Screens.texts(share.findViewById(R.id.pager)).contains("呱呱天气，天天好天气"))
        // The card's quote travels to the share screen (its weather line needs the home screen's cache).
        val quote = share.intent.getSerializableExtra(TalkShareActivity.EXTRA_KEY_DATA) as TalkModel
        assertTrue(quote.content, quote.content.contains("阳光正好") || quote.content.contains("雨声"))
        // 分享 draws the cards into a bitmap (drawToBitmap throws on a pager not laid out), then offers the targets.
        // Saving it is left out: closing the album's file descriptor under Robolectric needs --add-opens java.base/java.io.
        share.findViewById<View>(R.id.tv_right).performClick()
        Screens.settle(1)
        val targets = ShadowDialog.getLatestDialog()
        assertTrue(targets.isShowing)
        assertNotNull(targets.findViewById<View>(R.id.btn_download))
        assertNotNull(targets.findViewById<View>(R.id.btn_wx))
    }

    @Test
    fun guestOutfitIsPublishedAfterLoginThenShownInTheCalendarAndDeletedFromItsDetail() {
        // A guest picks a photo: the editor shows today's weather and dress tags, and publishing asks for a login first.
        val edit = editor(photo())
        assertTrue(Screens.inWindow(edit.findViewById(R.id.action)) && Screens.inWindow(edit.findViewById(R.id.et)))
        assertTrue(Screens.find<CheckBox>(edit.findViewById(R.id.fl_wear)).any { it.isChecked })
        edit.findViewById<EditText>(R.id.et).setText("晴天出门")
        edit.findViewById<View>(R.id.action).performClick()
        Screens.settle(3) { shadowOf(edit).peekNextStartedActivity() != null }
        val login = shadowOf(edit).nextStartedActivity
        assertEquals(SMSSendActivity::class.java.name, login.component!!.className)
        UserManager.getInstance().register(RuntimeEnvironment.getApplication())
        Screens.smsLogin(Robolectric.buildActivity(SMSSendActivity::class.java, login).setup().get(), "13700137000")

        edit.findViewById<View>(R.id.action).performClick()
        Screens.settle { edit.isFinishing }
        val calendar = Screens.open(Screens.started(edit, WearCalendarActivity::class.java)) as WearCalendarActivity
        val records = calendar.findViewById<RecyclerView>(R.id.rv_wear)
        Screens.settle { records.adapter?.itemCount == 1 }
        // The month grid shows every week of the month.
        assertTrue(Screens.texts(calendar).toString(), Screens.texts(calendar).contains("28"))
        val row = Screens.rows(records).single()
        assertTrue(Screens.texts(row).toString(), Screens.texts(row).contains("晴天出门"))

        // Today in the month grid opens today's record.
        val today = Calendar.getInstance()[Calendar.DAY_OF_MONTH].toString()
        var cell: View = Screens.find<TextView>(calendar.findViewById(R.id.fcv)).first { it.id == R.id.tv_date && it.text.toString() == today && it.getGlobalVisibleRect(Rect()) }
        while (!cell.hasOnClickListeners()) cell = cell.parent as View
        cell.performClick()
        val detail = Screens.open(Screens.started(calendar, WearDetailActivity::class.java)) as WearDetailActivity
        Screens.settle { detail.findViewById<TextView>(R.id.tv_mood_desc).text.isNotEmpty() }
        assertEquals("晴天出门", detail.findViewById<TextView>(R.id.tv_mood_desc).text.toString())
        assertEquals("1/1", detail.findViewById<TextView>(R.id.tv_page_num).text.toString())
        detail.findViewById<View>(R.id.iv_more).performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertTrue(Screens.texts(menu).toString(), Screens.texts(menu).containsAll(listOf("编辑", "删除")))
        menu.findViewById<View>(R.id.ll_delete).performClick()
        Screens.settle { detail.isFinishing }
        assertTrue(detail.isFinishing)
    }

    @Test
    fun nothingIsPublishedWithoutAPhoto() {
        Screens.logIn("13600136000")
        val edit = editor()
        edit.findViewById<View>(R.id.action).performClick()
        assertEquals("至少发布一张照片哟", ShadowToast.getTextOfLatestToast())
        assertTrue(!edit.isFinishing)
    }

    @Test
    fun outfitCardDeletesTodaysRecordResumesTheDraftAndKeepsTheGender() {
        Screens.logIn("13500135000")
        val edit = editor(photo())
        edit.findViewById<View>(R.id.action).performClick()
        Screens.settle { edit.isFinishing }

        val activity = assistant()
        Screens.rows(list(activity))
        var card = Screens.find<WearCalendarCard>(list(activity)).single()
        card.findViewById<View>(R.id.iv_camera).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(Screens.texts(confirm.window!!.decorView).contains("是否删除今日已发布的穿搭信息？"))
        Screens.find<TextView>(confirm.window!!.decorView).first { it.text.toString() == "确认删除" }.performClick()
        // Deleted on the server, the photo choice opens for a new one.
        Screens.settle { ShadowDialog.getLatestDialog() !== confirm && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.album_layout))
        ShadowDialog.getLatestDialog().dismiss()

        // A draft kept on leaving the editor is resumed by the camera.
        val draft = editor(photo())
        draft.onBackPressed()
        Screens.find<TextView>(ShadowDialog.getLatestDialog().window!!.decorView).first { it.text.toString() == "保存草稿" }.performClick()
        Screens.settle { Screens.find<WearCalendarCard>(list(activity)).singleOrNull() != null }
        Screens.rows(list(activity))
        card = Screens.find<WearCalendarCard>(list(activity)).single()
        card.findViewById<View>(R.id.iv_camera).performClick()
        assertNotNull(Screens.started(activity, ImgEditActivity::class.java))

        // The second button shows tomorrow's outfit as the server sent it.
        val tomorrow = (list(activity).adapter as WeatherAssistantAdapter).data!!.filterIsInstance<WearModel>().single().content!![1]!!
        assertEquals("明日穿搭", card.findViewById<TextView>(R.id.btn_b).text.toString())
        card.findViewById<View>(R.id.btn_b).performClick()
        assertEquals(listOf(tomorrow.name, tomorrow.value, tomorrow.tip), listOf(R.id.tv_wear_name, R.id.tv_wear_desc, R.id.tv_wear_tips).map { card.findViewById<TextView>(it).text.toString() })
        // Laid out in the window, the radio buttons' check animations ended for the picture.
        Screens.settle(1)
        card.findViewById<View>(R.id.ll_btn).jumpDrawablesToCurrentState()
        AppLauncher.screenshot(card, "OutfitCardTomorrow")

        // The gender toggle is kept for the user.
        card.findViewById<View>(R.id.rb_male).performClick()
        Screens.settle { UserManager.getInstance().getUser()?.gender == 1 }
        assertEquals(1, UserManager.getInstance().getUser()!!.gender)
    }
}
