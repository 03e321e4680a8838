/*
 * Shows the posts returned by getMyPostList in a paged list with pull-to-refresh and load-more,
 * and lets each row be deleted, praised or opened for editing. Adapter row callbacks send requests
 * through PostViewModel. The view model's LiveData results come back to the observers set up in
 * initObserve. Delete and praise results are not applied to the list directly: they are
 * rebroadcast on the default EventBus with codes 2 and 1, and this activity's subscribers, plus
 * code 3 for edited posts, then patch the adapter data in place.
 */
package com.zallarel.weather.fishing.community

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.zallarel.components.SpacesItemDecoration
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityMyPostListBinding
import com.zallarel.weather.event.EventMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPostListActivity : BaseStatisticsActivity() {
    lateinit var mBinding: ActivityMyPostListBinding
    val mViewModel: PostViewModel by viewModels()
    /**
     * Next page to request; it moves forward only after a page loads, so a failed load-more asks
     * for the same page again.
     */
    var pageNo = 1
    var pageSize = 10
    lateinit var mAdapter: MyPostListAdapter
    var loadingDialog: ProgressDialogCycle? = null
    /**
     * Adapter position of the row last acted on by a delete, praise or edit callback; -1 until the
     * first one.
     */
    var mCurrentIndex = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMyPostListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .init()
        initView()
        // Without this registration the delete and praise results rebroadcast by the observers
        // would never reach the subscriber methods below; onDestroy undoes it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)

    }

    fun initView() {
        // Created before initObserve and refreshData, because the observers and the first request
        // show and quit it.
        loadingDialog = ProgressDialogCycle(this)
        mBinding.titleBar.title.setText(R.string.my_post)
        mBinding.smartLayout.setDragRate(0.8f)
        initRecycleView()
        initObserve()
        // The myPosts observer quits this dialog whenever a result arrives, whether or not it is
        // null.
        loadingDialog?.show()
        refreshData()
        mBinding.smartLayout.setOnRefreshListener {
            refreshData()
        }

        mBinding.smartLayout.setOnLoadMoreListener {
            loadMoreData()
        }

        mBinding.titleBar.goBack.setOnClickListener {
            finish()
        }
        // 重试
        mBinding.retryLayout.retryBtn.setOnClickListener {
            refreshData()
        }
    }

    fun initRecycleView() {
        mAdapter = MyPostListAdapter(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        val space = DensityUtil.dip2px(this, 10f)
        mBinding.recyclerView.addItemDecoration(SpacesItemDecoration(this, 0, 0, space, 0))
        mBinding.recyclerView.adapter = mAdapter
        // The delete request is sent only from the confirm button's callback, and the row is
        // removed later by postDelRefresh when the result returns as event code 2.
        mAdapter.onDelCallBack {
            //弹窗提醒
            XPopup.Builder(this)
                .maxWidth(DensityUtil.screenWidth(this))
                .hasShadowBg(true)
                .autoDismiss(true)
                .asConfirm(
                    ResourceProvider.getString(this, R.string.post_tips),
                    ResourceProvider.getString(this, R.string.post_del_tips),
                    ResourceProvider.getString(this, R.string.cancel),
                    ResourceProvider.getString(this, R.string.sure),
                    {
                        mCurrentIndex = it
                        val dataModel = mAdapter.getData()[mCurrentIndex]
                        mViewModel.delPost(dataModel.id)
                    }, {
                    }, false, R.layout.dialog_common_confirm
                ).show()

        }

        // The row is left unchanged here; its count and myPraise flag flip only when praiseRefresh
        // receives the result.
        mAdapter.onPraiseCallBack {
            mCurrentIndex = it
            val dataModel = mAdapter.getData()[mCurrentIndex]
            mViewModel.postPraise(dataModel.id)
        }

        mAdapter.onEditCallBack {
            mCurrentIndex = it
            val dataModel = mAdapter.getData()[mCurrentIndex]
            this.startActivity(Intent(this, PostEditActivity::class.java).apply {
                putExtra(PostEditActivity.EXTRA_POST_ID, dataModel.id)
            })
        }
    }


    fun initObserve() {
        // A null result shows the empty view on page 1; on a later page it only ends load-more.
        mViewModel.myPostsObserve.observe(this) {
            loadingDialog?.quit()
            if (it == null) {
                if (pageNo == 1) {
                    mBinding.emptyView.visibility = View.VISIBLE
                } else {
                    mBinding.smartLayout.finishLoadMore()
                }
                return@observe
            }
            // With totalCount 23 and pageSize 10, page 1 sets 10 rows and pageNo becomes 2. Page 2
            // brings the list to 20, which is under 23, so pageNo becomes 3. Page 3 brings it to
            // 23, which ends paging with no more data, and pageNo stays 3.
            if (pageNo == 1) {
                it.records?.let { it1 -> mAdapter.setData(it1) }
                pageNo += 1
                if (it.records?.isEmpty() == true) {
                    mBinding.emptyView.visibility = View.VISIBLE
                } else {
                    mBinding.emptyView.visibility = View.GONE
                }
            } else {
                it.records?.let { it1 -> mAdapter.addData(it1) }
                if (mAdapter.itemCount >= it.totalCount.toInt()) {
                    mBinding.smartLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBinding.smartLayout.finishLoadMore()
                    pageNo += 1
                }
            }
        }

        // postDelRefresh matches the value posted here against item ids.
        mViewModel.delObserve.observe(this) {
            org.greenrobot.eventbus.EventBus.getDefault()
                .post(EventMessage(2, it))
        }
        mViewModel.praiseObserve.observe(this) {
            org.greenrobot.eventbus.EventBus.getDefault()
                .post(EventMessage(1, it))
        }
        mViewModel.loadingObserve.observe(this) {
            if (it) {
                loadingDialog?.show()
            } else {
                loadingDialog?.quit()
            }
        }

        // Ending both indicators keeps a failed request from leaving a spinner running.
        mViewModel.toastObserve.observe(this) {
            ToastUtils.instance.showToast(this, it)
            mBinding.smartLayout.finishLoadMore()
            mBinding.smartLayout.finishRefresh()
        }

        mViewModel.toastResObserve.observe(this) {
            ToastUtils.instance.showToast(this, it)
            mBinding.smartLayout.finishLoadMore()
            mBinding.smartLayout.finishRefresh()
        }

        // When true, the error layout replaces the list, and its retry button calls refreshData.
        mViewModel.errorPageObserve.observe(this) {
            mBinding.smartLayout.finishLoadMore()
            mBinding.smartLayout.finishRefresh()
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
        mViewModel.getMyPostList(pageNo, pageSize)
    }

    /**
     * Resetting to 1 makes the observer replace the adapter data rather than append to it.
     */
    fun refreshData() {
        pageNo = 1
        mViewModel.getMyPostList(pageNo, pageSize)
    }

    /**
     * EventBus matches on the erased EventMessage class, so all three subscribers receive every
     * EventMessage, and the code check decides which one acts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun praiseRefresh(event: EventMessage<String>) {
        if (event.code == 1) {
            //更新列表
            val list = mAdapter.getData()
            val model = list.firstOrNull { it.id == event.data }
            if (model != null) {
                // The praise state toggles from the current flag. For example, praise 5 with
                // myPraise true becomes 4 and false, while 5 with false becomes 6 and true. Only
                // the first row with the id changes.
                if (model.myPraise) {
                    model.praise -= 1
                } else {
                    model.praise += 1
                }
                model.myPraise = !model.myPraise
                mAdapter.notifyItemChanged(list.indexOf(model))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postDelRefresh(event: EventMessage<String>) {
        // Removes the first row whose id matches and redraws the whole list; nothing happens if
        // the id is not listed.
        if (event.code == 2) {
            val list = mAdapter.getData()
            val model = list.firstOrNull { it.id == event.data }
            if (model != null) {
                mAdapter.getData().remove(model)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postRefresh(event: EventMessage<PostDetailModel>) {
        // Code 3 carries a whole PostDetailModel, which replaces the matching row at the same
        // index.
        if (event.code == 3) {
            val list = mAdapter.getData()
            val model = list.firstOrNull { it.id == event.data.id }
            if (model != null) {
                val index = list.indexOf(model)
                list[index] = event.data
                mAdapter.notifyDataSetChanged()
            }
        }
    }


}
