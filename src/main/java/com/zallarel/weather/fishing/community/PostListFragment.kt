/*
 * Shows one tab of community posts as a paged, pull-to-refresh list whose sort type comes from the
 * int passed to newInstance. Requests go through PostViewModel.getPostList with the current
 * pageNo. The postsObserve callback uses pageNo to decide between replacing the list (page 1) and
 * appending to it, and advances pageNo only when more items can follow. Praise, delete and edit
 * updates arrive as EventMessage posts on EventBus with codes 1, 2 and 3, so every registered list
 * instance applies the same change, including the praise result this fragment posts itself.
 */
package com.zallarel.weather.fishing.community

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallarel.components.SpacesItemDecoration
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseFragment
import com.zallarel.weather.databinding.FragmentPostListBinding
import com.zallarel.weather.event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PostListFragment :
    BaseFragment<PostViewModel, FragmentPostListBinding>() {
    companion object {
        /**
         * Bundle key for the sort type, read back in onCreate.
         */
        const val LIST_TYPE = "list_type"

        fun newInstance(listType: Int) =
            PostListFragment().apply {
                arguments = Bundle().apply {
                    putInt(LIST_TYPE, listType)
                }
            }
    }

    override fun getViewBinding(container: ViewGroup?): FragmentPostListBinding {
        return FragmentPostListBinding.inflate(layoutInflater, container, false)
    }

    private var loadingDialog: ProgressDialogCycle? = null

    private var listType: Int = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key falls back to sort type 1.
        listType = arguments?.getInt(LIST_TYPE, 1) ?: 1
        // Registration lasts for the fragment's lifetime, not the view's, and is released in
        // onDestroy so the bus keeps no reference after destruction.
        EventBus.getDefault().register(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreate(savedInstanceState: Bundle?) {
        initView()
        initObserve()
    }


    /**
     * Next page to request; refreshData resets it to 1 and postsObserve advances it after each
     * page that may have a successor.
     */
    private var pageNo = 1
    private var pageSize = 10
    fun initView() {
        loadingDialog = ProgressDialogCycle(requireActivity())
        mBinding.smartLayout.setDragRate(0.8f)
        mBinding.smartLayout.setOnRefreshListener {
            refreshData()
        }
        mBinding.smartLayout.setOnLoadMoreListener {
            loadMoreData()
        }
        mBinding.refreshHeader.setColorSchemeResources(R.color.black)
        mBinding.retryLayout.retryBtn.setOnClickListener {
            refreshData()
        }
        initRecyclerView()
        // The dialog opened here is closed by the first postsObserve callback or by a false
        // loadingObserve value.
        loadingDialog?.show()
        mViewModel.getPostList(pageNo = pageNo, pageSize = pageSize, sortType = listType)
    }

    private lateinit var mAdapter: PostListAdapter
    private var mCurrentIndex = -1
    fun initRecyclerView() {
        mAdapter = PostListAdapter(requireActivity())
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // 10dp converted to pixels, used as the gap above every row.
        val spacing = DensityUtil.dip2px(requireActivity(), 10f)
        mBinding.recyclerView.addItemDecoration(
            SpacesItemDecoration(
                requireActivity(),
                left = 0,
                right = 0,
                top = spacing,
                bottom = 0
            )
        )
        mBinding.recyclerView.adapter = mAdapter

        // The callback receives the adapter position; the praise count is not changed here but
        // only after praiseObserve reports back through the bus event with code 1.
        mAdapter.doOnPraise {
            val model= mAdapter.data[it]
            mViewModel.postPraise(model.id)
            mCurrentIndex = it
        }
    }


    fun initObserve() {
        mViewModel.postsObserve.observe(this) {
            loadingDialog?.quit()
            // pageNo is 1 on the first load and after refreshData, so this response replaces the
            // list rather than appending to it.
            if (pageNo == 1) {
                it.records?.let { data ->
                    mAdapter.setData(data)
                }
                mBinding.smartLayout.finishRefresh()
                pageNo++
                // The empty view is shown only for a present but empty record list
                if (it.records?.isEmpty() == true) {
                    mBinding.emptyView.visibility = View.VISIBLE
                } else {
                    mBinding.emptyView.visibility = View.GONE
                }
            } else {
                it.records?.let { data ->
                    mAdapter.addData(data)
                }
                // totalCount is a string in the model and is parsed here. With pageSize 10 and
                // totalCount "23", page 2 leaves 20 items, so pageNo goes to 3; page 3 brings the
                // total to 23, the footer switches to no more data and pageNo stays unchanged.
                if (mAdapter.itemCount >= it.totalCount.toInt()) {
                    mBinding.smartLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBinding.smartLayout.finishLoadMore()
                    pageNo++
                }
            }
        }
        mViewModel.praiseObserve.observe(this) {
           // Code 1 marks a praise toggle; the data is the value reported by the view model, which
           // praiseRefresh matches against post ids.
           EventBus.getDefault().post(EventMessage(code = 1,data = it))
        }
        // Ends both the refresh and load-more animations so a failed request does not leave the
        // list spinning.
        mViewModel.toastResObserve.observe(this) {
            ToastUtils.getInstance().showToast(requireActivity(), it)
            mBinding.smartLayout.finishRefresh()
            mBinding.smartLayout.finishLoadMore()
        }
        mViewModel.toastObserve.observe(this) {
            ToastUtils.getInstance().showToast(requireActivity(), it)
        }
        mViewModel.loadingObserve.observe(this) {
            if (it) {
                loadingDialog?.show()
            } else {
                loadingDialog?.quit()
            }
        }
        // The error page and the list are shown alternately, never both at once.
        mViewModel.errorPageObserve.observe(this) {
            mBinding.smartLayout.finishRefresh()
            mBinding.smartLayout.finishLoadMore()
            if (it) {
                mBinding.errorLayout.visibility = View.VISIBLE
                mBinding.recyclerView.visibility = View.GONE
            } else {
                mBinding.errorLayout.visibility = View.GONE
                mBinding.recyclerView.visibility = View.VISIBLE
            }
        }
    }


    fun loadMoreData() {
        mViewModel.getPostList(pageNo = pageNo, pageSize = pageSize, sortType = listType)
    }

    fun refreshData() {
        pageNo = 1
        mViewModel.getPostList(pageNo = pageNo, pageSize = pageSize, sortType = listType)
    }

    // 点赞
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun praiseRefresh(event : EventMessage<String?>) {
        // Each EventMessage reaches all three subscribers because generic types are erased at
        // runtime, so the code check decides which one acts and keeps event.data from being used
        // as the wrong type.
        when (event.code) {
            1 -> {
                val data = mAdapter.getData()
                val detailModel = data.find{ it.id == event.data }
                if (detailModel != null) {
                    // A post already praised loses one from its count and an unpraised one gains
                    // one, then the flag flips.
                    if (detailModel.myPraise){
                        detailModel.praise = detailModel.praise - 1
                    } else{
                        detailModel.praise = detailModel.praise + 1
                    }
                    detailModel.myPraise = !detailModel.myPraise
                    mAdapter.notifyItemChanged(data.indexOf(detailModel))
                }
            }
        }
    }
    // 删除
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postDelRefresh(event : EventMessage<String?>) {
        when (event.code) {
            2 -> {
                val detailModel = mAdapter.getData().find{ it.id == event.data }
                if (detailModel != null) {
                    // Removal shifts the positions of later rows, so the whole data set is
                    // refreshed.
                    mAdapter.data.remove(detailModel)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }
    // 更新帖子
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postRefresh(event : EventMessage<PostDetailModel>) {
        when (event.code) {
            3 -> {
                // The post is matched by id, and its entry is replaced by the received object
                // itself instead of having its fields copied.
                val detailModel = mAdapter.getData().find{ it.id == event.data.id }
                if (detailModel != null) {
                    val index = mAdapter.data.indexOf(detailModel)
                    mAdapter.data[index] = event.data
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

}
