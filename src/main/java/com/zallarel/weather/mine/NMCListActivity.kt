/*
 * Shows a swipe-to-refresh list of NMCModel items of one of two kinds, chosen by an Intent extra
 * and passed to NMCListViewModel.getList on first load, swipe and retry. The activity only reacts
 * to the view model's LiveData: a list fills the adapter, toast and error-page events stop the
 * spinner, and the loading flag opens or closes the dialog. getIntentData must run before
 * refreshData so the request uses the right type.
 */
package com.zallarel.weather.mine

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.databinding.ActivityNmcListBinding

class NMCListActivity : BaseVMActivity<ActivityNmcListBinding, NMCListViewModel>() {

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }
    }

    override fun initView() {
        loadingDialog = ProgressDialogCycle(this)
        mBinding.titleBar.goBack.setOnClickListener { finish() }
        mBinding.retryLayout.retryBtn.setOnClickListener { refreshData() }
        mBinding.refreshLayout.setOnRefreshListener { refreshData() }
        initRecyclerView()
    }

    /**
     * Each outcome of a fetch (a list, a toast or an error-page event) clears the refresh spinner,
     * so it does not keep spinning after a failure.
     */
    override fun initObserver() {
        mViewModel.observer.observe(this) {
            // Empty lists are ignored and the current adapter contents stay; the view model only
            // publishes non-empty lists anyway.
            if (it.isNotEmpty()) {
                mBinding.refreshLayout.isRefreshing = false
                mAdapter.setData(it)
            }
        }

        mViewModel.toastResObserve.observe(this) {
            ToastUtils.getInstance().showToast(this, it)
            mBinding.refreshLayout.isRefreshing = false
        }
        mViewModel.toastObserve.observe(this) {
            ToastUtils.getInstance().showToast(this, it)
            mBinding.refreshLayout.isRefreshing = false
        }

        mViewModel.loadingObserve.observe(this) {
            if (it) {
                loadingDialog?.show()
            } else {
                loadingDialog?.quit()
            }
        }
        mViewModel.errorPageObserve.observe(this) {
            mBinding.refreshLayout.isRefreshing = false
            // On failure the error layout covers the screen only when nothing has loaded yet; if
            // earlier data is in the adapter, it stays visible.
            if (it) {
                if (mAdapter.getData().isEmpty()) {
                    mBinding.errorLayout.visibility = View.VISIBLE
                } else {
                    mBinding.errorLayout.visibility = View.GONE
                }
            } else {
                mBinding.errorLayout.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        getIntentData()
        // The dialog is opened here only for the first load; later calls to refreshData do not
        // open it.
        loadingDialog?.show()
        refreshData()
    }

    var type = 0

    fun getIntentData() {
        // A missing extra falls back to TYPE_DISASTER, and any value other than TYPE_FRAMING gets
        // the disaster title.
        type = intent.getIntExtra(EXTRA_TYPE, NMCListViewModel.TYPE_DISASTER)
        mBinding.titleBar.title.text = if (type == NMCListViewModel.TYPE_FRAMING) "农业气象" else "灾害预警"
    }

    fun refreshData() {
        mViewModel.getList(type)
    }

    lateinit var mAdapter: NMCAdapter
    fun initRecyclerView() {
        mAdapter = NMCAdapter(this)
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = mAdapter
    }

    companion object {
        const val EXTRA_TYPE = "extra_type"
        fun start(mContext: Context, type: Int) {
            val intent = Intent(mContext, NMCListActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            mContext.startActivity(intent)
        }
    }

}
