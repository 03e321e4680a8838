/*
 * Lists the user's subscriptions and lets them cancel one. The view model loads the data, and the
 * result refills subscribeList. That is the same list instance the adapter holds, so the activity
 * changes it in place and then notifies the adapter. A row's close tap opens a confirm dialog, and
 * confirming asks the view model to cancel by agreement number. The cancel result resyncs member
 * info and removes the matching row.
 */
package com.zallarel.weather.feed.subscribe

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.ActivityFrogSubscribeBinding
import com.zallarel.weather.feed.member.MemberManager
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.utils.ViewExtensionUtil.setTextStringByProvider

class FrogSubscribeActivity :
    BaseVMActivity<ActivityFrogSubscribeBinding, FrogSubscribeViewModel>() {

    private var subscribeAdapter: FrogSubscribeAdapter? = null

    /**
     * Shared by reference with the adapter, so refresh its contents rather than assigning a new
     * list, or the adapter keeps showing the old rows.
     */
    private val subscribeList = mutableListOf<FrogSubscribeModel>()

    override fun initImmersionBar() {
        // Ties the status bar to topView with a white background and dark icons so the icons stay
        // readable.
        ImmersionBar.with(this, false)
            .statusBarView(mBinding.topView)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        mBinding.titleBar.title.setTextStringByProvider(this, R.string.manager_subscribe)
        mBinding.titleBar.goBack.setOnClickListener {
            finish()
        }
        mBinding.includeErrorLayout.retryBtn.setOnClickListener {
            mViewModel.loadSubScribeList()
        }
        subscribeAdapter =
            FrogSubscribeAdapter(subscribeList).apply {
                // position is the one this row was bound at; it indexes subscribeList only when
                // the user confirms.
                onItemClListener =
                    object : CommonItemClickListener {
                        override fun onItemClick(position: Int) {
                            // Full-width confirm dialog with a custom layout; the cancel callback
                            // does nothing and the false flag keeps the cancel button shown.
                            XPopup.Builder(this@FrogSubscribeActivity)
                                .maxWidth(DensityUtil.screenWidth(this@FrogSubscribeActivity))
                                .autoDismiss(true).asConfirm(
                                    ResourceProvider.getString(this@FrogSubscribeActivity,
                                        R.string.subscribe_close_title),
                                    ResourceProvider.getString(this@FrogSubscribeActivity,
                                        R.string.subscribe_close_content),
                                    ResourceProvider.getString(this@FrogSubscribeActivity,
                                        R.string.subscribe_close_cancel),
                                    ResourceProvider.getString(this@FrogSubscribeActivity,
                                        R.string.subscribe_close_sure),
                                    {
                                        // Guards the index below: if the list was emptied while
                                        // the dialog was open, subscribeList[position] would
                                        // throw.
                                        if (subscribeList.isEmpty()) {
                                            return@asConfirm
                                        }
                                        // Logged only on confirm, while the show event below is
                                        // logged every time the dialog opens.
                                        FWStatisticsManager.getInstance()
                                            .onClickEvent(this@FrogSubscribeActivity,
                                                "cancel_sub_popup_confirm")
                                        // Cancellation is keyed by agreement number, and the
                                        // cancel observer matches rows by that same number.
                                        mViewModel.cancelSubscribe(
                                            subscribeList[position].customAgreementNo)
                                    }, {

                                    }, false,
                                    R.layout.dialog_close_subscribe
                                ).show()
                            FWStatisticsManager.getInstance()
                                .onClickEvent(this@FrogSubscribeActivity, "cancel_sub_popup_show")

                        }
                    }
            }
        mBinding.rvSubscribe.layoutManager =
            LinearLayoutManager(this@FrogSubscribeActivity)
        mBinding.rvSubscribe.adapter = subscribeAdapter
    }

    override fun initObserver() {
        mViewModel.getSubscribeObserve().observe(this, {
            // An empty result swaps the list view for the empty-state view.
            if (it.isEmpty()) {
                mBinding.rvSubscribe.visibility = View.GONE
                mBinding.llEmptyData.visibility = View.VISIBLE

            } else {
                mBinding.rvSubscribe.visibility = View.VISIBLE
                mBinding.llEmptyData.visibility = View.GONE
                // Clear and refill in place so the adapter, which holds this same list, sees the
                // new rows.
                subscribeList.clear()
                subscribeList.addAll(it)
                subscribeAdapter?.notifyDataSetChanged()
            }
        })
        // The emitted value is compared with customAgreementNo, so it is the cancelled agreement
        // number.
        mViewModel.getCancelSubObserve().observe(this, {
            //更新会员信息
            MemberManager.getInstance().syncMemberInfo()
            if (subscribeList.isEmpty()) {
                return@observe
            }
            // Removes only the first row with that number; breaking right after remove ends the
            // loop before the iterator advances, which would otherwise throw
            // ConcurrentModificationException.
            for (model in subscribeList) {
                if (model.customAgreementNo == it) {
                    subscribeList.remove(model)
                    break
                }
            }
            // Views follow the list after removal, e.g. cancelling the only row shows the empty
            // view.
            if (subscribeList.isEmpty()) {
                mBinding.rvSubscribe.visibility = View.GONE
                mBinding.llEmptyData.visibility = View.VISIBLE
            } else {
                mBinding.rvSubscribe.visibility = View.VISIBLE
                mBinding.llEmptyData.visibility = View.GONE
            }
            subscribeAdapter?.notifyDataSetChanged()
        })

    }

    override fun initData() {
        mViewModel.loadSubScribeList()
    }

    override fun showErrorPage(isShow: Boolean) {
        // Base behaviour runs first, then this screen's error container follows isShow.
        super.showErrorPage(isShow)
        if (isShow) {
            mBinding.flErrorContainer.visibility = View.VISIBLE
        } else {
            mBinding.flErrorContainer.visibility = View.GONE
        }
    }
}
