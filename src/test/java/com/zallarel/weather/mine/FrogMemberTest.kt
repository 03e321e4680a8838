/*
 * Robolectric tests of the frog-feeding payment, feed record, subscription, sign-in and voice
 * screens, run against the stub server that MineScreens starts lazily. The first two tests log in
 * by SMS with a phone number of their own, build an activity, and wait with settle for the
 * asynchronous answers. They then check both what the screen shows and what the server holds in
 * its orders or a user's signs. Dialog views come from a separate components library, so they are
 * found by id name through inDialog.
 */
package com.zallarel.weather.mine

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.zallarel.weather.R
import com.zallarel.weather.feed.FrogFeedActivity
import com.zallarel.weather.feed.member.MemberManager
import com.zallarel.weather.feed.record.FrogFeedRecordActivity
import com.zallarel.weather.feed.subscribe.FrogSubscribeActivity
import com.zallarel.weather.mine.MineScreens.dialogTexts
import com.zallarel.weather.mine.MineScreens.inDialog
import com.zallarel.weather.mine.MineScreens.settle
import com.zallarel.weather.signIn.SignInActivity
import com.zallarel.weather.voice.PER_MEN
import com.zallarel.weather.voice.VoiceBroadcastHelper
import com.zallarel.weather.voice.VoiceBroadcastSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrogMemberTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            // Reading the lazy property starts the server once before any test, so activities
            // built later get answers.
            MineScreens.server
        }
    }

    /**
     * Reopens the pay popup from the feed button, ticks the agreement box the popup checks first,
     * picks the channel view by its id name and confirms; the payment outcome arrives later, so
     * callers wait for it with settle.
     */
    private fun payWith(feed: FrogFeedActivity, channel: String) {
        feed.findViewById<View>(R.id.rl_to_feed).performClick()
        inDialog<CheckBox>("agree_policy_agreement").isChecked = true
        inDialog<View>(channel).performClick()
        inDialog<View>("tv_confirm").performClick()
    }

    /**
     * Feeding the frog prepays an order, Alipay answers cancelled and WeChat is not installed, the trade query
     * reports it unpaid: no membership; the record lists only paid orders, which only this test can make.
     */
    @Test
    fun feedingEndsUnpaidAndTheRecordListsPaidOrdersOnly() {
        // A phone used by no other test, so serverUser finds this test's user and the order counts
        // below are this user's alone.
        val phone = "13400134000"
        MineScreens.smsLogin(phone)
        val feed = Robolectric.buildActivity(FrogFeedActivity::class.java).setup().get()
        // The products load asynchronously; paying before they arrive would have nothing selected.
        assertTrue(settle { feed.productList.isNotEmpty() })
        MineScreens.assertWorded(feed.window.decorView, "FrogFeedActivity")
        assertEquals(listOf(feed.getString(R.string.to_feed)), MineScreens.texts(feed.findViewById(R.id.rl_to_feed)))

        // The pay popup's own check: the agreement box first.
        feed.findViewById<View>(R.id.rl_to_feed).performClick()
        // Confirming with the box unticked is refused with a toast and makes no order, which the
        // count of 1 below relies on.
        inDialog<View>("tv_confirm").performClick()
        assertEquals("请先勾选同意协议再支付~", ShadowToast.getTextOfLatestToast())

        inDialog<CheckBox>("agree_policy_agreement").isChecked = true
        MineScreens.assertWorded(ShadowDialog.getLatestDialog().window!!.decorView, "FrogFeedActivity-pay")
        // The popup is closed after its screenshot so payWith opens a fresh one.
        ShadowDialog.getLatestDialog().dismiss()
        payWith(feed, "ll_ali_click_container")
        assertTrue(settle { dialogTexts().contains(feed.getString(R.string.frog_feed_canceled)) })
        MineScreens.assertWorded(ShadowDialog.getLatestDialog().window!!.decorView, "FrogFeedActivity-result")
        val uid = MineScreens.serverUser(phone).id
        // Prepaying creates the order on the server even though Alipay then answers cancelled.
        assertEquals(1, MineScreens.server.orders.values.count { it["uid"].asString == uid })

        // WeChat pays one-off products: the month card (the recommended one is a subscription, Alipay only).
        val products = feed.findViewById<RecyclerView>(R.id.rv_feed_order)
        // Selects the first product row before paying, so the WeChat attempt is for that product.
        products.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        payWith(feed, "ll_wechat_click_container")
        assertTrue(settle { dialogTexts().contains(feed.getString(R.string.frog_feed_pay_exception)) })

        // The trade query, as a paid answer of a pay SDK would start it, reports the order unpaid.
        val order = MineScreens.server.orders.values.last { it["uid"].asString == uid }
        // Called directly with the server's order number, as a paid SDK answer would call it; the
        // wait allows up to 10 seconds.
        feed.mViewModel.queryTrade(order["orderNo"].asLong)
        assertTrue(settle(10) { feed.mViewModel.queryTradeErrorObserve().value != null })
        // Only the error observer is set, and every order of this user keeps status 1.
        assertNull(feed.mViewModel.queryTradeObserve().value)
        assertFalse(MemberManager.getInstance().isMember())
        assertTrue(MineScreens.server.orders.values.filter { it["uid"].asString == uid }.all { it["status"].asInt == 1 })

        // With unpaid orders only, the record shows its empty view.
        val empty = Robolectric.buildActivity(FrogFeedRecordActivity::class.java).setup().get()
        assertTrue(settle { empty.findViewById<View>(R.id.ll_empty_data).visibility == View.VISIBLE })
        // The status is changed in the server's own map, and the record screen is built only
        // afterwards so it fetches the changed order.
        order.addProperty("status", 2) // paid: set by this test only
        val record = Robolectric.buildActivity(FrogFeedRecordActivity::class.java).setup().get()
        val rows = record.findViewById<RecyclerView>(R.id.rv_record)
        assertTrue(settle { rows.adapter?.itemCount == 1 })
        // One more second lets the row bind its views before its texts are read.
        settle(1)
        // The row names the order's status beside its icon.
        assertTrue(MineScreens.texts(rows).toString(), MineScreens.texts(rows).contains(record.getString(R.string.frog_feed_success)))
        MineScreens.assertWorded(record.window.decorView, "FrogFeedRecordActivity")
    }

    /** A withholding agreement (made by this test: nothing can be paid here) is listed and cancelled. */
    @Test
    fun subscriptionIsCancelled() {
        val phone = "13400134001"
        MineScreens.smsLogin(phone)
        val none = Robolectric.buildActivity(FrogSubscribeActivity::class.java).setup().get()
        assertTrue(settle { none.findViewById<View>(R.id.ll_empty_data).visibility == View.VISIBLE })

        val user = MineScreens.serverUser(phone)
        // Adds the agreement straight to the server user; the next deduction is 20 days ahead,
        // 86,400,000 ms × 20 = 1,728,000,000 ms past now.
        user.signs += JsonObject().apply {
            addProperty("customAgreementNo", "A20260001"); addProperty("goodsName", "连续包月"); addProperty("nextDeductTime", "${System.currentTimeMillis() + 86_400_000L * 20}")
            addProperty("payPlatform", 2); addProperty("renewPayment", 800); addProperty("status", 2); addProperty("uid", user.id)
        }
        // A new screen is needed because the first one already loaded the empty list.
        val activity = Robolectric.buildActivity(FrogSubscribeActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_subscribe)
        assertTrue(settle { list.findViewHolderForAdapterPosition(0) != null })
        assertTrue(MineScreens.texts(list).contains("A20260001"))
        MineScreens.assertWorded(activity.window.decorView, "FrogSubscribeActivity")
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_close_subscribe).performClick()
        assertTrue(dialogTexts().contains(activity.getString(R.string.subscribe_close_title)))
        // Confirming closes the agreement on the server, which sets its status to 3 and leaves the
        // list empty.
        inDialog<View>("tv_confirm").performClick()
        assertTrue(settle { activity.findViewById<View>(R.id.ll_empty_data).visibility == View.VISIBLE })
        assertEquals(3, user.signs.first()["status"].asInt)
    }

    /** The sign-in screen shows its calendar and backpack; the voice setting keeps the chosen voice. */
    @Test
    fun signInAndVoiceChoice() {
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        // Checked right after setup with no settle, so both grids must be filled synchronously.
        assertEquals(30, signIn.findViewById<RecyclerView>(R.id.rv_signIn).adapter!!.itemCount)
        assertEquals(10, signIn.findViewById<RecyclerView>(R.id.rv_backpack).adapter!!.itemCount)
        MineScreens.assertWorded(signIn.window.decorView, "SignInActivity")

        val voice = Robolectric.buildActivity(VoiceBroadcastSettingActivity::class.java).setup().get()
        val options = voice.findViewById<RecyclerView>(R.id.rv_voice_option)
        settle(1)
        assertEquals(2, options.adapter!!.itemCount)
        // A row off screen has no view holder; scrolling and settling let position 1 bind before
        // it is clicked.
        options.scrollToPosition(1)
        settle(1)
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Clicking the second option stores PER_MEN as the broadcast voice.
        assertEquals(PER_MEN, VoiceBroadcastHelper.getVoiceBroadcastPer())
        MineScreens.assertWorded(voice.window.decorView, "VoiceBroadcastSettingActivity")
    }
}
