/*
 * Shows a frog whose look follows membership state, and sells membership products that "feed" it.
 * initData asks the view model for products, and the product observer fills productList and
 * restores the preselected item. Tapping feed requires a login and a selection, then shows a pay
 * popup. From there data flows through prepareProduct, then prepareObserve, pay, orderObserve,
 * startPay, the pay SDK callback, queryTrade and finally queryTradeObserve, which refreshes the
 * frog. Frog status is redrawn on init, 1.5 s after each resume, and every minute through the
 * handler while membership lasts. onDestroy cancels both timers.
 */
package com.zallarel.weather.feed

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.ActivityFrogFeedBinding
import com.zallarel.weather.feed.member.MemberManager
import com.zallarel.weather.feed.record.FrogFeedRecordActivity
import com.zallarel.weather.login.LoginHelper
import com.zallarel.weather.mine.FrogMineSubscribeUtil
import com.zallarel.weather.pay.PayCallback
import com.zallarel.weather.pay.PayUtils
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.utils.ViewExtensionUtil.setTextStringByProvider
import com.zallarel.weather.weather.utils.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 喂青蛙
 */
class FrogFeedActivity : BaseVMActivity<ActivityFrogFeedBinding, FrogFeedViewModel>() {

    companion object {
        /**
         * Starts the screen with no extras; any Context works, since no result is read back.
         */
        fun startFeed(context: Context) {
            context.startActivity(Intent(context, FrogFeedActivity::class.java))
        }
    }

    /**
     * Built over productList itself, so the list must be mutated in place and never reassigned, or
     * the adapter would show stale data.
     */
    var orderAdapter: FrogProductAdapter? = null
    val productList = ArrayList<FrogProductModel>()

    /**
     * The handler acts only on messages whose what equals this value, so the minute tick is this
     * single message kind.
     */
    var msgFlag = 0

    /**
     * Index into productList of the chosen product; -1 means nothing is chosen, and the feed
     * button and updateProductIntroduce both check for it.
     */
    var selectPosition: Int = -1

    private var resumeRefreshJob: Job? = null

    /**
     * Interval of the status refresh: 1000 * 60 = 60000 ms.
     */
    val period: Long = 1000 * 60L

    /**
     * Runs on the main looper, so updateFrogStatus touches views on the UI thread; each tick it
     * may schedule the next, forming a loop that stops once membership ends.
     */
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == msgFlag) {
                updateFrogStatus()
            }
        }
    }

    override fun initImmersionBar() {
        // Makes the status bar transparent with light text and pads the title bar so it sits below
        // the bar.
        ImmersionBar.with(this, false).run {
            transparentStatusBar()
            titleBar(mBinding.titleBar.root)
            statusBarDarkFont(false)
            init()
        }
    }

    override fun onResume() {
        super.onResume()
        // 延时刷新青蛙状态
        resumeRefreshJob?.cancel()
        // MainScope is not tied to the lifecycle, so the job is kept here and cancelled again in
        // onDestroy.
        resumeRefreshJob = MainScope().launch {
            delay(1500)
            updateFrogStatus()
        }

    }

    override fun initView() {
        mBinding.titleBar.title.setTextStringByProvider(this, R.string.frog_feed_title)
        mBinding.titleBar.tvRight.isVisible = true
        mBinding.titleBar.tvRight.setTextStringByProvider(this, R.string.frog_feed_record)

        mBinding.titleBar.tvRight.setOnClickListener {
            FWStatisticsManager.getInstance().onClickEvent(this, "feed_record_clicked")

            startActivity(Intent(this, FrogFeedRecordActivity::class.java))
        }

        mBinding.titleBar.goBack.setOnClickListener {
            finish()
        }

        // Does nothing while no products are loaded, and asks for a choice while selectPosition is
        // -1; showPayDialog indexes productList with it and relies on this check.
        mBinding.rlToFeed.setOnClickListener {
            if (productList.isEmpty()) {
                return@setOnClickListener
            }
            if (selectPosition == -1) {
                showToast(R.string.please_check_feed_goods)
                return@setOnClickListener
            }

            FWStatisticsManager.getInstance().onClickEvent(this, "feed_to_feed")

            showPayDialog()
        }

        mBinding.rlToRetry.setOnClickListener {
            mViewModel.loadProduct()
        }

        orderAdapter = FrogProductAdapter(productList)
        // Moves the single selection; if no item is currently flagged selected, the tap returns
        // early and selects nothing.
        orderAdapter?.commonItemClickListener = object : CommonItemClickListener {
            override fun onItemClick(position: Int) {
                val selectModel = productList.find {
                    it.isSelected
                } ?: return
                if (productList.indexOf(selectModel) >= 0) {
                    // This local shadows the field and holds the old index; the field is set
                    // through this@FrogFeedActivity below.
                    val selectPosition = productList.indexOf(selectModel)

                    productList[selectPosition].isSelected = false
                    productList[position].isSelected = true

                    this@FrogFeedActivity.selectPosition = position
                    // Redraws only the old and new rows; tapping the already selected row clears
                    // and resets the same flag.
                    orderAdapter?.notifyItemChanged(selectPosition)
                    orderAdapter?.notifyItemChanged(position)

                    updateProductIntroduce()
                }
            }
        }
        mBinding.rvFeedOrder.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.rvFeedOrder.adapter = orderAdapter
        // With no item animator, the notifyItemChanged calls redraw rows without the change
        // animation.
        mBinding.rvFeedOrder.itemAnimator = null

        updateFrogStatus()
        FrogFeedHelper.showFeedWelcomeDialog(this)
    }

    /**
     * 根据会员信息更新青蛙状态
     */
    fun updateFrogStatus() {
        // Clears any pending tick first, so repeated calls from init, resume, the timer and pay
        // success leave at most one scheduled message.
        handler.removeCallbacksAndMessages(null)
        if (MemberManager.getInstance().isMember()) {
            // 更新食盆
            mBinding.ivFrogBowl.setImageResource(R.mipmap.ic_frog_food_bowl_full)
            loadFrogLottie(true)

            // 去除气泡提示
            val noticeView = mBinding.flNoticeContainer
            FrogFeedHelper.removeFrogNoticeView(noticeView)

            // 更新进度条
            mBinding.frogProgressView.isVisible = true
            val effectTime = MemberManager.getInstance().getExpiredStamp()
            val startTime = MemberManager.getInstance().getEffectStamp()
            val currentTime = System.currentTimeMillis()
            // effectTime holds the expiry stamp and startTime the start stamp, so this is the
            // share of membership left: start 0, expiry 100 min, now 25 min gives 100 * 75 / 100 =
            // 75.
            val progress = 100 * ((effectTime - currentTime).toFloat()) / (effectTime - startTime).toFloat()
            Logger.d("updateFrogStatus", "progress:$progress")

            val memberExpiredDistance =
                MemberManager.getInstance().memberExpiredDistance(
                    currentTime,
                    effectTime
                )

            // toInt truncates, so 74.9 shows as 74.
            mBinding.frogProgressView.updateProgress(progress.toInt())
            mBinding.frogProgressView.updateFeedContent(
                getString(R.string.frog_feed_pay_success_content, memberExpiredDistance)
            )

            // Reschedules only in the member branch; the non-member branch sends nothing, which
            // ends the minute loop.
            handler.sendEmptyMessageDelayed(msgFlag, period)
        } else {
            // isInvisible keeps the progress view's layout space, so the frog and bowl don't
            // shift.
            mBinding.frogProgressView.isInvisible = true

            mBinding.ivFrogBowl.setImageResource(R.mipmap.ic_frog_food_bowl_empty)
            loadFrogLottie(false)

            val noticeView = mBinding.flNoticeContainer
            FrogFeedHelper.addFrogNoticeView(noticeView, ResourceProvider.getString(this, R.string.frog_feed_hunger))

            // Once membership is gone, the cached member data is dropped.
            MemberManager.getInstance().clearMemberInfo()
        }
    }

    /**
     * 展示支付弹窗
     */
    fun showPayDialog() {
        val user = UserManager.getInstance().getUser()
        // A null user counts as logged out; the login flow starts, and the user must tap feed
        // again afterward.
        if (user?.isLogin != true) {
            LoginHelper(this).login()
            return
        }
        FrogFeedHelper.showFeedPayPopup(
            this,
            productList[selectPosition].isWithHold,
            object : FrogFeedHelper.FeedPayPopup.OnPayConfirmCallback {
                override fun onConfirm(payType: Int) {
                    FWStatisticsManager.getInstance().onClickEvent(
                        this@FrogFeedActivity, "feed_to_pay", params = createPayStatisticsExtra(
                            productId = productList[selectPosition].id.toString(),
                            payType = payType.toString()
                        )
                    )
                    // Nothing is returned here; the prepared order arrives later through
                    // prepareObserve.
                    mViewModel.prepareProduct(productList[selectPosition].id, payType)
                }
            }
        )
    }

    override fun initObserver() {
        // An empty response hides the list and action area and shows the empty text instead.
        mViewModel.productObserve().observe(this) { listResp ->
            if (listResp.isNotEmpty()) {
                mBinding.tvEmptyIntroduce.isVisible = false
                mBinding.tvProductIntroduce.isVisible = true
                mBinding.rvFeedOrder.isVisible = true
                mBinding.flActionContainer.isVisible = true

                // Replaces the contents in place so the adapter, which holds the same list, sees
                // the new items.
                productList.clear()
                productList.addAll(listResp)
                orderAdapter?.notifyDataSetChanged()

                // Takes the first item flagged selected; if none is flagged, selectPosition keeps
                // its earlier value.
                for (item in productList) {
                    if (item.isSelected) {
                        selectPosition = productList.indexOf(item)
                        break
                    }
                }

                mBinding.rvFeedOrder.scrollToPosition(selectPosition)
                updateProductIntroduce()
            } else {
                mBinding.tvEmptyIntroduce.isVisible = true
                mBinding.tvProductIntroduce.isVisible = false
                mBinding.rvFeedOrder.isVisible = false
                mBinding.flActionContainer.isVisible = false
            }
        }

        // Second step of the chain: a prepared product is handed straight to pay, whose order
        // comes back through orderObserve.
        mViewModel.prepareObserve().observe(this) { prepareModel ->
            mViewModel.pay(prepareModel)
        }

        mViewModel.orderObserve().observe(this) { orderModel ->
            startPay(orderModel)
        }

        // Trade confirmed: shows result status 2, redraws the frog (which restarts the minute
        // tick), syncs ads and broadcasts action_sync_frog to other listeners.
        mViewModel.queryTradeObserve().observe(this) {
            FrogFeedHelper.showShowPayResultDialog(this, 2, null)
            updateFrogStatus()

            MemberManager.getInstance().syncAdvertisement()

            FrogMineSubscribeUtil.notifyByAction(this, "action_sync_frog")
        }

        // Trade query failed: shows status 6 with a link to customer service.
        mViewModel.queryTradeErrorObserve().observe(this) {
            FrogFeedHelper.showShowPayResultDialog(
                this,
                6,
                object : FrogFeedHelper.FeedPayResultPopup.PayResultCallBack {
                    override fun onCustomerClick() {
                        // 联系客服
                        FrogFeedHelper.startCustomerService(this@FrogFeedActivity)
                    }
                }
            )
        }
    }

    /**
     * 发起支付
     */
    fun startPay(orderModel: FrogOrderModel?) {
        if (orderModel == null) {
            return
        }
        // payType 0 goes through PayUtils.aliPay() and 1 through PayUtils.wxPay(); any other value
        // starts no payment.
        when (orderModel.payType) {
            0 -> {
                PayUtils.aliPay().with(this).isShowLoading(true).setSign(orderModel.aliSign).setCallBack(
                    object : PayCallback {
                        override fun success(data: String?) {
                            // SDK success alone doesn't grant membership here; the screen waits
                            // for queryTrade to confirm the order number.
                            mViewModel.queryTrade(orderModel.orderNo)
                        }

                        override fun failure(errorCode: String?, errorMessage: String?) {
                            FrogFeedHelper.showShowPayResultDialog(
                                this@FrogFeedActivity,
                                status = 1001,
                                object : FrogFeedHelper.FeedPayResultPopup.PayResultCallBack {
                                    override fun onCustomerClick() {
                                        FrogFeedHelper.startCustomerService(this@FrogFeedActivity)
                                    }
                                }
                            )
                        }

                        // Cancelling offers a retry that calls startPay with the same order model,
                        // reusing its sign and skipping the prepare step.
                        override fun cancel() {
                            FrogFeedHelper.showShowPayResultDialog(
                                this@FrogFeedActivity,
                                status = 3,
                                object : FrogFeedHelper.FeedPayResultPopup.PayResultCallBack {
                                    override fun onReFeedClick() {
                                        startPay(orderModel)
                                    }
                                }
                            )
                        }
                    }
                ).start()
            }

            1 -> {
                PayUtils.wxPay().with(this).setAppId(orderModel.appId)
                    .setPackageValue(orderModel.packageValue)
                    .setPrepayId(orderModel.prepayId)
                    .setPartnerId(orderModel.partnerId)
                    .setNonceStr(orderModel.nonceStr)
                    .setSign(orderModel.sign)
                    .setSignType(orderModel.signType)
                    .setTimeStamp(orderModel.timestamp)
                    .setCallback(
                        object : PayCallback {
                            override fun success(data: String?) {
                                mViewModel.queryTrade(orderModel.orderNo)
                            }

                            // Uses status 1000 where the first branch uses 1001, so the result
                            // popup can tell the two failure paths apart.
                            override fun failure(errorCode: String?, errorMessage: String?) {
                                FrogFeedHelper.showShowPayResultDialog(
                                    this@FrogFeedActivity,
                                    status = 1000,
                                    object : FrogFeedHelper.FeedPayResultPopup.PayResultCallBack {
                                        override fun onCustomerClick() {
                                            FrogFeedHelper.startCustomerService(this@FrogFeedActivity)
                                        }
                                    }
                                )
                            }

                            override fun cancel() {
                                FrogFeedHelper.showShowPayResultDialog(
                                    this@FrogFeedActivity,
                                    status = 3,
                                    object : FrogFeedHelper.FeedPayResultPopup.PayResultCallBack {
                                        override fun onReFeedClick() {
                                            startPay(orderModel)
                                        }
                                    }
                                )
                            }
                        }
                    )
                    .start()
            }
        }
    }

    override fun initData() {
        mViewModel.loadProduct()
    }

    /**
     * 加载青蛙状态
     */
    fun loadFrogLottie(isMember: Boolean) {
        // Any running animation is stopped before its assets are swapped, so the new one starts
        // from the beginning.
        if (mBinding.ivFrog.isAnimating) {
            mBinding.ivFrog.cancelAnimation()
        }

        if (isMember) {
            // The JSON and its image folder must match; each state pairs data.json with the images
            // folder beside it.
            mBinding.ivFrog.setAnimation("frog_happy/data.json")
            mBinding.ivFrog.setImageAssetsFolder("frog_happy/images")
        } else {
            mBinding.ivFrog.setAnimation("frog_hunger/data.json")
            mBinding.ivFrog.setImageAssetsFolder("frog_hunger/images")
        }
        mBinding.ivFrog.playAnimation()
    }

    /**
     * 更新订单介绍内容
     */
    fun updateProductIntroduce() {
        // Keeps the lookup in range: nothing is shown for an empty list or while nothing is
        // selected.
        if (productList.isEmpty() || selectPosition == -1) {
            return
        }
        val productItem = productList[selectPosition]
        // A null detail clears the text rather than leaving the previous product's text.
        mBinding.tvProductIntroduce.text = productItem.detail ?: ""
    }

    override fun showErrorPage(isShow: Boolean) {
        super.showErrorPage(isShow)
        // The retry button and feed button take turns in one slot; isInvisible keeps that slot's
        // size either way.
        if (isShow) {
            mBinding.rlToFeed.isInvisible = true
            mBinding.rlToRetry.isInvisible = false
        } else {
            mBinding.rlToFeed.isInvisible = false
            mBinding.rlToRetry.isInvisible = true
        }
    }

    /**
     * 创建支付相关的统计 extra
     */
    fun createPayStatisticsExtra(productId: String, payType: String): Map<String, String> {
        // Keys productId and payType go with the feed_to_pay click event.
        return mapOf(
            Pair("productId", productId),
            Pair("payType", payType)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the delayed resume refresh and the minute tick, so neither reaches views after the
        // screen is destroyed.
        resumeRefreshJob?.cancel()
        handler.removeCallbacksAndMessages(null)
    }
}
