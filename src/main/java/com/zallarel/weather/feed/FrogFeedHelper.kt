/*
 * Builds the frog-feed payment screens on top of XPopup: a centered notice inside a container, a
 * one-time welcome confirm dialog, a bottom sheet that picks a pay type and requires accepting the
 * policy text, and a centered result dialog whose look is chosen by a status code. The pay sheet
 * only reports the chosen type through OnPayConfirmCallback. The result dialog maps a PAY_STATUS_*
 * code to its content and reports button taps through PayResultCallBack. Whether the welcome was
 * shown is kept in FFCache under one key, and the selected pay type lives in a companion field
 * that every pay sheet shares. Customer service opens through the WeChat open SDK.
 */
package com.zallarel.weather.feed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import com.norlevio.ffutils.cache.FFCache
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.databinding.PopupFeedPayBinding
import com.zallarel.weather.databinding.PopupFeedPayResultBinding
import com.zallarel.weather.databinding.ViewFrogFeedNoticeBinding
import com.zallarel.weather.feed.member.MemberManager
import com.zallarel.weather.feed.record.FrogFeedRecordActivity
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.webview.WebActivity
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object FrogFeedHelper {

    /**
     * Pay type values passed to OnPayConfirmCallback.onConfirm; updatePayType only reacts to these
     * two, so any other value leaves both check marks as they were.
     */
    const val PAY_TYPE_ALI = 0

    const val PAY_TYPE_WECHAT = 1

    /**
     * Status codes matched by FeedPayResultPopup.initPopupContent; each code without its own
     * branch falls to the else case there.
     */
    const val PAY_STATUS_UNPAID = 1

    const val PAY_STATUS_SUCCESS = 2

    const val PAY_STATUS_CANCELED = 3

    /**
     * The two SDK failure codes have no branch of their own, so the result dialog shows them
     * exactly like PAY_STATUS_ORDER_EXCEPTION, with the customer-service button.
     */
    const val PAY_STATUS_ORDER_ALI_SDK_FAILED = 1001

    const val PAY_STATUS_ORDER_WX_SDK_FAILED = 1000

    const val PAY_STATUS_ORDER_EXCEPTION = 6

    /**
     * Pages opened by the two policy links in FeedPayPopup: FROG_FEED_URL from the first 《…》 and
     * FROG_FEED_SUBSCRIBE from the last one in subscribe mode.
     */
    const val FROG_FEED_SUBSCRIBE = "https://m.weather.example/frog-feed-subscribe.html"

    const val FROG_FEED_URL = "https://m.weather.example/frog-feed.html"

    /**
     * SERVICE_URL and CROP_ID fill the customer-service request in startCustomerService; APP_ID is
     * the id handed to WXAPIFactory.createWXAPI.
     */
    const val SERVICE_URL = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"

    const val CROP_ID = "YOUR_WECHAT_CORP_ID"

    const val APP_ID = "YOUR_WECHAT_APP_ID"

    /**
     * Replaces whatever the container holds with a single notice view, so repeated calls never
     * stack notices.
     */
    fun addFrogNoticeView(container: ViewGroup, notice: String) {
        container.removeAllViews()
        val viewBinding =
            ViewFrogFeedNoticeBinding.inflate(LayoutInflater.from(container.context), container, false)
        val view = viewBinding.root
        // FrameLayout params with centered gravity; the centering only takes effect when the
        // container lays children out as a FrameLayout does.
        val params = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        view.layoutParams = params
        viewBinding.tvFeedNotice.text = notice
        container.addView(view)
    }

    /**
     * Clears every child of the container, not only the notice view added above.
     */
    fun removeFrogNoticeView(container: ViewGroup) {
        container.removeAllViews()
    }

    /**
     * Shows the pay sheet with XPopup defaults; the sheet calls onPayConfirmCallback only after
     * the policy box is checked.
     */
    fun showFeedPayPopup(
        context: Context,
        isSubscribe: Boolean,
        onPayConfirmCallback: FeedPayPopup.OnPayConfirmCallback
    ) {
        XPopup.Builder(context)
            .asCustom(FeedPayPopup(context, isSubscribe, onPayConfirmCallback))
            .show()
    }

    /**
     * Shows the welcome dialog at most once and never to members: the two early returns skip it,
     * and the flag is stored right after the first showing.
     */
    fun showFeedWelcomeDialog(context: Context) {
        if (MemberManager.getInstance().isMember()) {
            return
        }
        if (isShowWelcomeById()) {
            return
        }
        // Width is capped at the screen width; the cancel text is empty and both button actions do
        // nothing, so the dialog only dismisses itself, through autoDismiss.
        XPopup.Builder(context)
            .maxWidth(DensityUtil.screenWidth(context))
            .hasShadowBg(true)
            .autoDismiss(true)
            .asConfirm(
                ResourceProvider.getString(context, R.string.feed_welcome_title),
                ResourceProvider.getString(context, R.string.feed_welcome_content),
                "",
                ResourceProvider.getString(context, R.string.feed_welcome_confirm),
                {

                }, {}, true, R.layout.dialog_description_singel_confirm
            )
            .show()
        // Saved right after show() is called rather than when the dialog closes, so a dialog that
        // is interrupted still counts as shown.
        saveShowWelcomeById()
    }

    /**
     * Width is capped at the screen width; payResultCallBack may be null, in which case the action
     * buttons only dismiss.
     */
    fun showShowPayResultDialog(context: Context, status: Int, payResultCallBack: FeedPayResultPopup.PayResultCallBack?) {
        XPopup.Builder(context).maxWidth(DensityUtil.screenWidth(context))
            .asCustom(FeedPayResultPopup(context, status, payResultCallBack))
            .show()
    }

    /**
     * Stores true under the welcome key; isShowWelcomeById reads the same key back.
     */
    fun saveShowWelcomeById() {
        FFCache.cacheIn(
            "key_frog_feed_welcome",
            true,
            true
        )
    }

    /**
     * Returns false when nothing is cached yet, so the welcome appears on a first run.
     */
    fun isShowWelcomeById(): Boolean {
        return FFCache.cacheOut(
            "key_frog_feed_welcome",
            Boolean::class.java
        ) ?: false
    }

    /**
     * The click event is recorded before the version check, so it is logged even when the
     * installed app is too old and nothing opens.
     */
    fun startCustomerService(context: Context) {
        FWStatisticsManager.getInstance().onClickEvent(context, "customer_service_click")
        val api = WXAPIFactory.createWXAPI(context, APP_ID, false)
        // Minimum WeChat SDK version that supports the customer service chat
        if (api.wxAppSupportAPI >= 671090490) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = CROP_ID
            req.url = SERVICE_URL
            api.sendReq(req)
        }
    }

    /**
     * Bottom sheet for choosing a pay type; initPopupContent sets up everything, and the choice is
     * read from the shared companion field when confirm is tapped.
     */
    @SuppressLint("ViewConstructor")
    class FeedPayPopup(
        context: Context,
        private val isSubscribe: Boolean,
        private val onPayConfirmCallback: OnPayConfirmCallback
    ) :
        BottomPopupView(context) {
        companion object {
            /**
             * Shared by all FeedPayPopup instances and reset every time a sheet builds its
             * content, so its value belongs to the sheet built most recently.
             */
            var payType = PAY_TYPE_ALI
        }

        override fun getImplLayoutId(): Int {
            return R.layout.popup_feed_pay
        }

        override fun initPopupContent() {
            super.initPopupContent()
            val binding = PopupFeedPayBinding.bind(popupImplView)
            // Subscribe mode forces the ALI type and hides the WeChat row; otherwise WeChat is
            // preselected and both rows are visible.
            if (isSubscribe) {
                payType = PAY_TYPE_ALI
                binding.llWechatClickContainer.visibility = View.GONE
            } else {
                payType = PAY_TYPE_WECHAT
                binding.llWechatClickContainer.visibility = View.VISIBLE
            }
            // Must run after payType is set above, since it draws the check marks from that field.
            updatePayType(binding.ivCheckAli, binding.ivCheckWechat)
            // The two modes use different policy strings, and the span code below depends on how
            // many 《…》 pairs each one holds.
            val payPolicyText = if (isSubscribe) ResourceProvider.getString(context,R.string.feed_pay_subscribe_policy)else ResourceProvider.getString(context,R.string.feed_pay_policy)
            val ssb = SpannableStringBuilder(payPolicyText)

            // Link to the general feed policy, drawn in primaryGreen with no underline.
            val clickAgreementSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    val intent = Intent(context, WebActivity::class.java)
                    intent.putExtra("title", ResourceProvider.getString(context,R.string.frog_feed_privacy))
                    intent.putExtra("url", FROG_FEED_URL)
                    context.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ResourceProvider.getColor(binding.root.context, R.color.primaryGreen)
                    ds.isUnderlineText = false
                }
            }

            // Link to the subscription policy; it is used only in subscribe mode.
            val clickSubscribeAgreementSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    val intent = Intent(context, WebActivity::class.java)
                    intent.putExtra(
                        "title",
                        ResourceProvider.getString(context,R.string.frog_feed_subscribe_privacy)
                    )
                    intent.putExtra("url", FROG_FEED_SUBSCRIBE)
                    context.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ResourceProvider.getColor(binding.root.context, R.color.primaryGreen)
                    ds.isUnderlineText = false
                }
            }

            if (isSubscribe) {
                // The first 《…》 links to the feed policy, the last one to the subscribe policy
                val limit = payPolicyText.length
                // Index of the first 《. If none exists, start stays -1 and setSpan throws, so the
                // subscribe policy text must contain the brackets.
                var start = -1
                for (index in 0 until limit) {
                    if (payPolicyText[index].toString() == "《") {
                        start = index
                        break
                    }
                }
                // Index of the last 《; with a single pair it equals start, so both spans land on
                // the same range.
                var end = -1
                for (index in payPolicyText.length - 1 downTo 0) {
                    if (payPolicyText[index].toString() == "《") {
                        end = index
                        break
                    }
                }
                // First 》, moved past by one below because the span end is exclusive. Example: for
                // "Agree 《X》 and 《Y》" the first pair gives start 6 and endPoint 9.
                var endPoint = -1
                for (index in 0 until limit) {
                    if (payPolicyText[index].toString() == "》") {
                        endPoint = index
                        break
                    }
                }
                endPoint += 1
                // Last 》, plus one. In the same example end is 14 and lastEndPoint is 17, so the
                // spans are [6,9) and [14,17).
                var lastEndPoint = -1
                for (index in payPolicyText.length - 1 downTo 0) {
                    if (payPolicyText[index].toString() == "》") {
                        lastEndPoint = index
                        break
                    }
                }
                lastEndPoint += 1
                // The first bracket pair opens the feed policy and the last pair opens the
                // subscription policy.
                ssb.setSpan(clickAgreementSpan, start, endPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.setSpan(
                    clickSubscribeAgreementSpan,
                    end,
                    lastEndPoint,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // A highlight color of 0 stops the tapped link from being tinted, and
                // LinkMovementMethod is needed for ClickableSpan to receive taps.
                binding.tvPayPolicy.highlightColor = 0
                binding.tvPayPolicy.movementMethod = LinkMovementMethod.getInstance()
                binding.tvPayPolicy.text = ssb
            } else {
                // Only the first 《…》 pair is linked; if either bracket is missing, indexOf returns
                // -1 and setSpan throws.
                ssb.setSpan(
                    clickAgreementSpan,
                    payPolicyText.indexOf("《"),
                    payPolicyText.indexOf("》") + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvPayPolicy.highlightColor = 0
                binding.tvPayPolicy.movementMethod = LinkMovementMethod.getInstance()
                binding.tvPayPolicy.text = ssb
            }

            // Each row tap overwrites the shared payType and then redraws both check marks.
            binding.llAliClickContainer.setOnClickListener {
                payType = PAY_TYPE_ALI
                updatePayType(binding.ivCheckAli, binding.ivCheckWechat)
            }

            binding.llWechatClickContainer.setOnClickListener {
                payType = PAY_TYPE_WECHAT
                updatePayType(binding.ivCheckAli, binding.ivCheckWechat)
            }

            // Confirm goes through only when the agreement box is checked; the callback receives
            // the current payType, and then the sheet closes.
            binding.tvConfirm.setOnClickListener {
                if (binding.agreePolicyAgreement.isChecked) {
                    onPayConfirmCallback.onConfirm(payType)
                    dismiss()
                } else {
                    ToastUtils.getInstance().showToast(context, "请先勾选同意协议再支付~")
                    // Shake hint: the policy row moves 50 to the right over 200 ms, then back by
                    // 50, ending where it started.
                    ViewCompat.animate(binding.policyContainer).translationXBy(50f).setDuration(200L).withEndAction {
                        ViewCompat.animate(binding.policyContainer).translationXBy(-50f).setDuration(200L).start()
                    }.start()
                }
            }
        }

        /**
         * Shows exactly one check mark for the two known types and INVISIBLE keeps the other's
         * space, so the rows do not shift.
         */
        fun updatePayType(aliCheckView: View, wechatCheckView: View) {
            when(payType){
                PAY_TYPE_ALI ->{
                    aliCheckView.visibility = View.VISIBLE
                    wechatCheckView.visibility = View.INVISIBLE
                }
                PAY_TYPE_WECHAT ->{
                    aliCheckView.visibility = View.INVISIBLE
                    wechatCheckView.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Called once with PAY_TYPE_ALI or PAY_TYPE_WECHAT just before the sheet dismisses itself.
         */
        interface OnPayConfirmCallback {
            fun onConfirm(payType: Int)
        }
    }

    /**
     * Centered dialog whose image, texts and buttons are all chosen by status when the content is
     * built; status is fixed when the dialog is created.
     */
    @SuppressLint("ViewConstructor")
    class FeedPayResultPopup(context: Context, val status: Int, private val payResultCallBack: PayResultCallBack?) :
        CenterPopupView(context) {
        override fun getImplLayoutId(): Int {
            return R.layout.popup_feed_pay_result
        }

        override fun initPopupContent() {
            super.initPopupContent()
            val binding = PopupFeedPayResultBinding.bind(popupImplView)

            // UNPAID, SUCCESS and CANCELED each have their own layout; ORDER_EXCEPTION and every
            // other code, such as 1000 or 1001, get the same customer-service layout.
            when (status) {
                PAY_STATUS_UNPAID -> {
                    binding.ivStatus.setImageResource(R.mipmap.ic_frog_feed_un_paid)
                    ViewExtensionUtil.setTextStringByProvider(
                        binding.tvTitle,
                        context,
                        R.string.frog_feed_un_paid
                    )
                    // The record link closes this dialog before opening the record list.
                    val clickRecordSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(view:View) {
                            dismiss()
                            context.startActivity(
                                Intent(
                                    context,
                                    FrogFeedRecordActivity::class.java
                                )
                            )
                        }

                        // Keeps the span's default link color and only drops the underline.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    }
                    val text = ResourceProvider.getString(context,R.string.frog_feed_un_paid_content)
                    val recordText = ResourceProvider.getString(context,R.string.frog_feed_record)
                    // The record phrase must occur in the content string; otherwise recordIndex is
                    // -1 and setSpan throws.
                    val recordIndex = text.indexOf(recordText)
                    // End is exclusive, so a phrase found at index 10 with length 4 gives the span
                    // [10,14).
                    val recordEndIndex = recordIndex + recordText.length
                    val spannable = SpannableStringBuilder(text)
                    spannable.setSpan(
                        clickRecordSpan,
                        recordIndex,
                        recordEndIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                    binding.tvContent.highlightColor = 0
                    binding.tvContent.text = spannable
                    // Single-button layout: cancel and its spacer are hidden and confirm only
                    // closes the dialog.
                    binding.tvCancel.visibility = View.GONE
                    binding.space.visibility = View.GONE
                    binding.llConfirmContainer.visibility = View.VISIBLE
                    ViewExtensionUtil.setTextStringByProvider(
                        binding.tvConfirm,
                        context,
                        R.string.feed_welcome_confirm
                    )
                    binding.llConfirmContainer.setOnClickListener {
                        dismiss()
                    }
                }
                PAY_STATUS_SUCCESS -> {
                    // The distance comes from MemberManager using the current time and the stored
                    // expiry, and it is shown through a format argument in the success text.
                    val expiredStamp = MemberManager.getInstance().expiredStamp
                    val distance =
                        MemberManager.getInstance().memberExpiredDistance(System.currentTimeMillis(), expiredStamp)
                    binding.ivStatus.setImageResource(R.mipmap.ic_frog_feed_pay_success)
                    ViewExtensionUtil.setTextStringByProvider(
                        binding.tvTitle,
                        context,
                        R.string.frog_feed_pay_success
                    )
                    binding.tvContent.text =
                        context.getString(R.string.frog_feed_pay_success_content, distance)
                    binding.tvCancel.visibility = View.GONE
                    binding.space.visibility = View.GONE
                    binding.llConfirmContainer.visibility = View.VISIBLE
                    ViewExtensionUtil.setTextStringByProvider(
                        binding.tvConfirm,
                        context,
                        R.string.feed_welcome_confirm
                    )
                    binding.llConfirmContainer.setOnClickListener {
                        dismiss()
                    }
                }
                // The only state with two buttons: cancel just closes, and confirm reports
                // onReFeedClick before closing.
                PAY_STATUS_CANCELED -> {
                    binding.ivStatus.setImageResource(R.mipmap.ic_frog_feed_pay_exception)
                    ViewExtensionUtil.setTextStringByProvider(
                        binding.tvTitle,
                        context,
                        R.string.frog_feed_canceled
                    )
                    ViewExtensionUtil.setTextStringByProvider(
                        binding.tvContent,
                        context,
                        R.string.frog_feed_canceled_content
                    )
                    binding.tvCancel.visibility = View.VISIBLE
                    ViewExtensionUtil.setTextStringByProvider(
                        binding.tvCancel,
                        context,
                        R.string.frog_feed_pay_pop_cancel
                    )
                    binding.space.visibility = View.VISIBLE
                    binding.llConfirmContainer.visibility = View.VISIBLE
                    ViewExtensionUtil.setTextStringByProvider(
                        binding.tvConfirm,
                        context,
                        R.string.to_feed
                    )
                    binding.tvCancel.setOnClickListener {
                        dismiss()
                    }
                    binding.llConfirmContainer.setOnClickListener {
                        payResultCallBack?.onReFeedClick()
                        dismiss()
                    }
                }
                // Confirm gets a customer icon on its left with 6 dp of padding and reports
                // onCustomerClick before closing.
                PAY_STATUS_ORDER_EXCEPTION -> {
                    binding.ivStatus.setImageResource(R.mipmap.ic_frog_feed_pay_exception)
                    ViewExtensionUtil.setTextStringByProvider(
                        binding.tvTitle,
                        context,
                        R.string.frog_feed_pay_exception
                    )
                    ViewExtensionUtil.setTextStringByProvider(
                        binding.tvContent,
                        context,
                        R.string.frog_feed_pay_exception_content
                    )
                    binding.tvCancel.visibility = View.GONE
                    binding.space.visibility = View.GONE
                    binding.llConfirmContainer.visibility = View.VISIBLE
                    ViewExtensionUtil.setTextStringByProvider(
                        binding.tvConfirm,
                        context,
                        R.string.frog_feed_contract_customer_service
                    )
                    val drawable = AppCompatResources.getDrawable(getContext(),R.mipmap.ic_frog_customer_white)
                    binding.tvConfirm.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
                    binding.tvConfirm.compoundDrawablePadding =  DensityUtil.dip2px(context,6f)
                    binding.llConfirmContainer.setOnClickListener {
                        payResultCallBack?.onCustomerClick()
                        dismiss()
                    }
                }
                else -> {
                    // Identical to the ORDER_EXCEPTION branch, so unlisted codes still offer
                    // customer service.
                    binding.ivStatus.setImageResource(R.mipmap.ic_frog_feed_pay_exception)
                    ViewExtensionUtil.setTextStringByProvider(
                        binding.tvTitle,
                        context,
                        R.string.frog_feed_pay_exception
                    )
                    ViewExtensionUtil.setTextStringByProvider(
                        binding.tvContent,
                        context,
                        R.string.frog_feed_pay_exception_content
                    )
                    binding.tvCancel.visibility = View.GONE
                    binding.space.visibility = View.GONE
                    binding.llConfirmContainer.visibility = View.VISIBLE
                    ViewExtensionUtil.setTextStringByProvider(
                        binding.tvConfirm,
                        context,
                        R.string.frog_feed_contract_customer_service
                    )
                    val drawable = AppCompatResources.getDrawable(getContext(),R.mipmap.ic_frog_customer_white)
                    binding.tvConfirm.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
                    binding.tvConfirm.compoundDrawablePadding =  DensityUtil.dip2px(context,6f)
                    binding.llConfirmContainer.setOnClickListener {
                        payResultCallBack?.onCustomerClick()
                        dismiss()
                    }
                }
            }

            // Logged on every build of the dialog, with the status as a string parameter.
            FWStatisticsManager.getInstance().onClickEvent(context,"pay_result_popup_show",null, mapOf(Pair("status", status.toString())))

            // The close button dismisses in every state without calling payResultCallBack.
            binding.flClose.setOnClickListener {
                dismiss()
            }

        }

        /**
         * Both methods have empty default bodies, so an implementer overrides only the buttons it
         * cares about.
         */
        interface PayResultCallBack{
            fun onReFeedClick() {}
            fun onCustomerClick() {}
        }
    }
}
