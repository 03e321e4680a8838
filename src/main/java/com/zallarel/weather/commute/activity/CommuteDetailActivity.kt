/*
 * Shows the commute detail cards in a vertical list under a title bar with a back button, and
 * swaps to an error page with a retry button when asked. The activity owns one mutable list that
 * it hands to the adapter once. The view model's LiveData then replaces that list's contents, and
 * the adapter is told to redraw. Data is requested from initData, from the retry button, and on
 * every onResume, but onResume asks only when a cached commute setting exists.
 */
package com.zallarel.weather.commute.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.SpacesItemDecoration
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseWeatherVMActivity
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.commute.adapter.CommuteDetailAdapter
import com.zallarel.weather.commute.model.CommuteSettingResult
import com.zallarel.weather.commute.viewmodel.CommuteDetailViewModel
import com.zallarel.weather.databinding.ActivityCommuteDetailBinding
import com.zallarel.weather.utils.ViewExtensionUtil

/**
 * 通勤详情
 * @ClassName CommuteDetailActivity
 */
class CommuteDetailActivity :
    BaseWeatherVMActivity<ActivityCommuteDetailBinding, CommuteDetailViewModel>() {

    companion object {
        /**
         * Opens the detail screen with a plain intent that carries no extras.
         */
        fun startCommute(context: Context) {
            Intent(context, CommuteDetailActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

    private var commuteDetailAdapter: CommuteDetailAdapter? = null
    /**
     * The adapter holds this same list instance, so it must only be cleared and refilled, never
     * reassigned.
     */
    private var dataList = mutableListOf<BaseCardModel>()

    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .statusBarView(mBinding.topView)
            .statusBarDarkFont(false)
            .init()
    }

    override fun initView() {
        with(ViewExtensionUtil) {
            mBinding.titleBar.title.setTextStringByProvider(this@CommuteDetailActivity, R.string.commute_title)
        }
        mBinding.titleBar.goBack.setOnClickListener {
            //返回
            finish()
        }
        commuteDetailAdapter = CommuteDetailAdapter(dataList)
        mBinding.rvCommute.layoutManager = LinearLayoutManager(this@CommuteDetailActivity)
        mBinding.rvCommute.addItemDecoration(SpacesItemDecoration(this@CommuteDetailActivity))
        mBinding.rvCommute.adapter = commuteDetailAdapter
        // Retry goes through initData, which loads without the cached-setting check that onResume
        // applies.
        mBinding.includeErrorLayout.retryBtn.setOnClickListener {
            //刷新
            initData()
        }
    }

    override fun initObserver() {
        mViewModel.commuteObserve().observe(this) {
            // Replaces the contents wholesale and then redraws everything, so an empty result from
            // the view model empties the screen.
            dataList.clear()
            dataList.addAll(it)
            commuteDetailAdapter?.notifyDataSetChanged()
        }
    }

    override fun initData() {
        mViewModel.loadCommute()
    }

    override fun onResume() {
        super.onResume()
        // When commuteSettingCache() returns null, returning to this screen does not reload.
        if (CommuteSettingResult.commuteSettingCache() != null) {
            //只有通勤设置后才拉取通勤数据
            mViewModel.loadCommute()
        }
    }

    override fun showErrorPage(isShow: Boolean) {
        super.showErrorPage(isShow)
        // True hides the content and shows the error container. False does the reverse, so after
        // each call only one of the two is visible.
        if (isShow) {
            mBinding.llContentContainer.visibility = View.GONE
            mBinding.flErrorContainer.visibility = View.VISIBLE
        } else {
            mBinding.llContentContainer.visibility = View.VISIBLE
            mBinding.flErrorContainer.visibility = View.GONE
        }
    }
}
