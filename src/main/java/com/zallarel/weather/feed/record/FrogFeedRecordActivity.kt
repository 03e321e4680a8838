/*
 * Shows the feed order records in a list, with an empty view and an error page that has a retry
 * button. The view model's queryOrder feeds two LiveData streams: the record list, which is copied
 * into recordList, a list shared with the adapter, and an empty flag that shows or hides the empty
 * view. initData runs the first query, and the retry button runs it again.
 */
package com.zallarel.weather.feed.record

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.databinding.ActivityFrogFeedRecordBinding
import com.zallarel.weather.feed.FrogFeedHelper
import com.zallarel.weather.feed.FrogTradeModel
import com.zallarel.weather.utils.ViewExtensionUtil

/**
 * DES: 喂养记录
 */
class FrogFeedRecordActivity : BaseVMActivity<ActivityFrogFeedRecordBinding, FrogFeedRecordViewModel>() {

    /**
     * The adapter is handed this same instance, so any change here must be followed by a notify
     * call on the adapter.
     */
    private val recordList = mutableListOf<FrogTradeModel>()
    private var recordAdapter: FrogFeedRecordAdapter? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            statusBarView(mBinding.topView)
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
        }.init()
    }


    override fun initView() {
        mBinding.titleBar.apply {
            goBack.setOnClickListener { finish() }
            ViewExtensionUtil.setTextStringByProvider(title, this@FrogFeedRecordActivity, R.string.frog_feed_record)
            ivRightAction.setImageResource(R.mipmap.ic_frog_customer)
            ivRightAction.setOnClickListener { FrogFeedHelper.startCustomerService(this@FrogFeedRecordActivity) }
        }
        // Retry just repeats the query; the view model decides again whether the error page stays.
        mBinding.includeErrorLayout.retryBtn.setOnClickListener { mViewModel.queryOrder() }
        recordAdapter = FrogFeedRecordAdapter(recordList)

        mBinding.rvRecord.apply {
            layoutManager = LinearLayoutManager(this@FrogFeedRecordActivity)
            adapter = recordAdapter
        }
    }

    override fun initObserver() {
        mViewModel.getRecordObserve().observe(this) {
            // The list is refilled in place rather than replaced, because the adapter keeps a
            // reference to this exact list.
            recordList.clear()
            recordList.addAll(it)
            recordAdapter?.notifyDataSetChanged()
        }

        mViewModel.getEmptyObserve().observe(this) {
            if (it) {
                mBinding.llEmptyData.visibility = View.VISIBLE
            } else {
                mBinding.llEmptyData.visibility = View.GONE
            }
        }
    }

    /**
     * Only the error container is toggled here; the list and empty view are left as they are.
     */
    override fun showErrorPage(isShow: Boolean) {
        if (isShow) {
            mBinding.flErrorContainer.visibility = View.VISIBLE
        } else {
            mBinding.flErrorContainer.visibility = View.GONE
        }

    }

    override fun initData() {
        mViewModel.queryOrder()
    }
}
