/*
 * Shows a paged notification list: the fragment asks NotificationViewModel for pages and draws
 * whatever its LiveData events deliver. pageNo is the shared cursor. Refresh resets it to 1, each
 * delivered page moves it forward, and the observer reads it to decide whether a result replaces
 * the list or extends it. Failures arrive as toast, loading and error-page events, which also stop
 * the pull-to-refresh and load-more spinners.
 */
package com.zallarel.weather.mine

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseFragment
import com.zallarel.weather.databinding.FragmentMessageBinding

class NotificationFragment : BaseFragment<NotificationViewModel, FragmentMessageBinding>() {

    lateinit var mAdapter: ArticleAdapter
    /**
     * Next page to request; only the observer advances it, after a page arrives, so a failed
     * load-more asks for the same page again.
     */
    var pageNo = 1
    var pageSize = 10
    /**
     * Created in initView and shown before the first request; it is hidden when the loading event
     * turns false.
     */
    var loadingDialog: ProgressDialogCycle? = null
    override fun getViewBinding(container: ViewGroup?): FragmentMessageBinding {
        return FragmentMessageBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreate(savedInstanceState: Bundle?) {
        initView()
        initObserve()
    }

    fun initView() {
        loadingDialog = ProgressDialogCycle(requireActivity())
        mBinding.smartLayout.setDragRate(0.8f);
        mBinding.smartLayout.setOnRefreshListener { refreshLayout ->
            refreshData()
        }
        mBinding.smartLayout.setOnLoadMoreListener { refreshLayout ->
            loadMoreData()
        }
        mBinding.refreshHeader.setColorSchemeResources(
            R.color.black,
        )
        mBinding.retryLayout.retryBtn.setOnClickListener {
            refreshData()
        }
        mBinding.titleBar.title.text = "消息中心"
        mBinding.titleBar.goBack.setOnClickListener {
            requireActivity().finish()
        }
        initRecyclerView()

        loadingDialog?.show()
        // The first request uses the view model's defaults (page 1, size 10), which match pageNo
        // and pageSize, so its result takes the replace branch in the observer.
        mViewModel.getNotificationList()
    }

    fun initRecyclerView() {
        mAdapter = ArticleAdapter(requireActivity())
        with(mBinding.recyclerView) {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = mAdapter
        }
    }
    fun initObserve() {
        mViewModel.notificationObserve.observe(this) {
            // pageNo still holds the number of the page just requested, because nothing advances
            // it until a result gets here.
            when(pageNo) {
                1 -> {
                    it.records?.let { mAdapter.setData(it) }
                    mBinding.smartLayout.finishRefresh()
                    // After a refresh the cursor moves to 2, so the next load-more fetches the
                    // second page.
                    pageNo++
                    if (it.records.isNullOrEmpty()) {
                        mBinding.emptyView.visibility = View.VISIBLE
                    } else {
                        mBinding.emptyView.visibility = View.GONE
                    }
                }
                else -> {
                    it.records?.let { mAdapter.addData(it) }
                    // Example with totalCount 25 and pageSize 10: after page 2 the adapter holds
                    // 20, which is less than 25, so pageNo becomes 3; after page 3 it holds 25, so
                    // load-more is closed and pageNo is not advanced.
                    if (mAdapter.itemCount >= it.totalCount.toInt()) {
                        mBinding.smartLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.smartLayout.finishLoadMore()
                        pageNo++
                    }
                }
            }
        }
        mViewModel.toastResObserve.observe(this) { toast ->
            ToastUtils.getInstance().showToast(requireActivity(), toast)
            // Both spinners are stopped because this event can follow either a failed refresh or a
            // failed load-more.
            mBinding.smartLayout.finishRefresh()
            mBinding.smartLayout.finishLoadMore()
        }
        mViewModel.toastObserve.observe(this) { toast ->
            ToastUtils.getInstance().showToast(requireActivity(), toast)
        }
        mViewModel.loadingObserve.observe(this) { show ->
            if (show) {
                loadingDialog?.show()
            } else {
                loadingDialog?.quit()
            }
        }
        mViewModel.errorPageObserve.observe(this) { show ->
            mBinding.smartLayout.finishRefresh()
            mBinding.smartLayout.finishLoadMore()
            // Error layout and list are swapped so that only one of them is visible; the retry
            // button calls refreshData to leave this state.
            if (show) {
                mBinding.errorLayout.visibility = View.VISIBLE
                mBinding.recyclerView.visibility = View.GONE
            } else {
                mBinding.errorLayout.visibility = View.GONE
                mBinding.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    fun loadMoreData() {
        mViewModel.getNotificationList(pageNo, pageSize)
    }

    fun refreshData() {
        // Resetting before the request makes the observer replace the list instead of appending to
        // it.
        pageNo = 1
        mViewModel.getNotificationList(pageNo, pageSize)
    }
}
