/*
 * Shows one community post, fetched by the id passed in the intent, and lets the user like it or,
 * if it is theirs, edit or delete it. Data flows one way: button handlers call PostViewModel, its
 * LiveData observers store the result in model and call showDetail, which redraws the whole screen
 * from model. Likes and edits also travel over EventBus as EventMessage codes (1 like, 2 delete, 3
 * edited post), so this screen and others react to the same message. Registration on the bus lasts
 * from onCreate to onDestroy.
 */
package com.zallarel.weather.fishing.community

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.zallarel.components.SpacesItemDecoration
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.GlideApp
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityPostDetailBinding
import com.zallarel.weather.event.EventMessage
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PostDetailActivity : BaseStatisticsActivity() {
    private val TAG = PostEditActivity::class.java.simpleName
    val mViewModel by viewModels<PostViewModel>()

    private lateinit var mBinding: ActivityPostDetailBinding
    /**
     * Post currently shown; null until the first detail arrives, so the like and menu handlers do
     * nothing before then.
     */
    private var model: PostDetailModel? = null
    private var loadingDialog: ProgressDialogCycle? = null
    /**
     * Kept so the retry button can request the same post again.
     */
    private var postId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPostDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this, false).statusBarDarkFont(true).init()
        // Registered before any request, so like messages this screen posts itself reach
        // praiseRefresh.
        EventBus.getDefault().register(this)

        initView()
        initObserve()
        // A missing extra becomes an empty string, which takes the error branch below: toast and
        // close without any request.
        postId = intent.getStringExtra(EXTRA_POST_ID) ?: ""
        if (!TextUtils.isEmpty(postId)) {
            mViewModel.getPostDetail(postId)
        } else {
            ToastUtils.getInstance().showToast(this, "参数错误~")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun initView() {
        loadingDialog = ProgressDialogCycle(this)
        mBinding.ivMore.setOnClickListener {
            // The popup's position 0 is edit, which opens the editor with this post's id; any
            // other position asks to confirm deletion.
            XPopup.Builder(this)
                .atView(mBinding.ivMore)
                .asAttachList(arrayOf("编辑", "删除"),
                    intArrayOf(R.mipmap.icon_edit_black, R.mipmap.icon_delete_black) ) { position, text ->
                    Logger.e(TAG, "position:$position  text:$text")
                    model?.let {
                        if (position == 0){
                            val intent = Intent(this, PostEditActivity::class.java)
                            intent.putExtra(PostEditActivity.EXTRA_POST_ID, it.id)
                            startActivity(intent)
                        }else{
                            showDelDialog()
                        }
                    }
                }
                .show()
        }

        mBinding.likeLayout.setOnClickListener {
            model?.let {
                val id = it.id
                mViewModel.postPraise(id)
            }
        }
        mBinding.retryLayout.retryBtn.setOnClickListener {
            mViewModel.getPostDetail(postId)
        }
        mBinding.goBack.setOnClickListener {
            finish()
        }
    }

    fun initObserve() {
        mViewModel.delObserve.observe(this) {
            // The deleted post's value is broadcast as code 2 before the screen closes, so
            // subscribers can drop it.
            EventBus.getDefault().post(EventMessage(2, it))
            ToastUtils.getInstance().showToast(this, "操作成功")
            finish()
        }
        mViewModel.praiseObserve.observe(this) {
            // The counter is not updated here: the code 1 message is delivered back to
            // praiseRefresh, which flips the like state for the matching id.
            EventBus.getDefault().post(EventMessage(1, it))
        }
        mViewModel.postDetailObserve.observe(this) {
            model = it
            showDetail()
        }
        mViewModel.loadingObserve.observe(this) {
            if (it) {
                loadingDialog?.show()
            } else {
                // quit is the dialog's dismiss call; toastResObserve also calls it, so an error
                // message closes the spinner.
                loadingDialog?.quit()
            }
        }
        mViewModel.errorPageObserve.observe(this) {
            if (it) {
                // The error page and the scroll view are always toggled together, so one of them
                // is visible.
                mBinding.errorLayout.visibility = View.VISIBLE
                mBinding.mScrollView.visibility = View.GONE
            } else {
                mBinding.errorLayout.visibility = View.GONE
                mBinding.mScrollView.visibility = View.VISIBLE
            }
        }
        mViewModel.toastResObserve.observe(this) {
            loadingDialog?.quit()
            ToastUtils.getInstance().showToast(this, it)
        }
    }

    fun showDetail() {
        model?.let {
            // A post with neither images nor text counts as bad data and shows the error page
            // instead of an empty card.
            if (it.contentImages.isNullOrEmpty() && TextUtils.isEmpty(it.contentText)) {
                ToastUtils.getInstance().showToast(this, R.string.data_error)
                mBinding.errorLayout.visibility = View.VISIBLE
                mBinding.mScrollView.visibility = View.GONE
                return
            }
            mBinding.errorLayout.visibility = View.GONE
            mBinding.mScrollView.visibility = View.VISIBLE

            val uid = UserManager.getInstance().userId() ?: ""
            // The more menu is only ever made visible here, for the author when status is above 1;
            // otherwise it keeps its layout visibility.
            if (uid == it.uid && it.status > 1) {
                mBinding.ivMore.visibility = View.VISIBLE
            }

            mBinding.contentTx.text = it.contentText

            if (!TextUtils.isEmpty(it.createTime)) {
                // createTime is a numeric string converted to Long before formatting.
                mBinding.dateTx.text = DateUtil.postDateFormat(it.createTime.toLong())
            }
            // A count of 0 shows no number at all, only the hand icon.
            if (it.praise > 0) {
                mBinding.likeTx.text = it.praise.toString()
            } else {
                mBinding.likeTx.text = ""
            }
            if (it.myPraise) {
                mBinding.likeImg.setImageResource(R.mipmap.ic_hand_green)
                mBinding.likeTx.setTextColor(ResourceProvider.getColor(this, R.color.color_51CFA5))
            } else {
                mBinding.likeImg.setImageResource(R.mipmap.ic_hand_grey)
                mBinding.likeTx.setTextColor(ResourceProvider.getColor(this, R.color.color_999999))
            }
            if (!TextUtils.isEmpty(it.poi)) {
                mBinding.locationTx.visibility = View.VISIBLE
                mBinding.locationTx.text = it.poi
            } else {
                mBinding.locationTx.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(it.nickName)) {
                mBinding.nameTx.text = it.nickName
            } else {
                // Fallback display name when the author has no nickname.
                mBinding.nameTx.text = "佚名"
            }
            if (!TextUtils.isEmpty(it.portraitUrl)) {
                GlideApp.with(this)
                    .load(it.portraitUrl)
                    .apply(RequestOptions().circleCrop())
                    .placeholder(R.mipmap.ic_frog_default_avatar_men)
                    .error(R.mipmap.ic_frog_default_avatar_men)
                    .into(mBinding.avatarImg)
            }
            initImageAdapter(it.contentImages)
        }
    }

    fun initImageAdapter(imgList: List<String>?) {
        // Scrolling is turned off in both directions so the grid lays out every image inside the
        // outer scroll view.
        val manager = object : GridLayoutManager(this, 3) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // A new manager is built on every call, so a one-image span rule from an earlier call does
        // not carry over to a longer list.
        mBinding.imgRv.layoutManager = manager
        imgList?.apply {
            // A single image spans two of the three columns
            if (this.size == 1) {
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 0) {
                            2
                        } else {
                            1
                        }
                    }
                }
            }
        }

        // showDetail runs again after each like or edit, and this check stops the spacing from
        // being added twice; with 2dp on a 3x density screen each side gets 6 px.
        if (mBinding.imgRv.itemDecorationCount == 0) {
            val s = DensityUtil.dip2px(this, 2f)
            mBinding.imgRv.addItemDecoration(SpacesItemDecoration(this, s, s, s, s))
        }
        mBinding.imgRv.adapter = PostImgAdapter(this, imgList)
    }

    fun showDelDialog() {
        XPopup.Builder(this)
            .maxWidth(DensityUtil.screenWidth(this))
            .hasShadowBg(true)
            .autoDismiss(true)
            .asConfirm(ResourceProvider.getString(this, R.string.post_tips),
                ResourceProvider.getString(this, R.string.post_del_tips),
                ResourceProvider.getString(this, R.string.cancel),
                ResourceProvider.getString(this, R.string.sure),
                {
                    // Reached only from the menu, which runs inside model?.let, so a post is
                    // loaded by then; the result arrives through delObserve.
                    mViewModel.delPost(model!!.id)
                }, {
                }, false, R.layout.dialog_common_confirm)
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun praiseRefresh(event: EventMessage<String>) {
        if (event.code == 1 && event.data == model?.id) {
            model?.apply {
                if (this.myPraise) {
                    // Example: praise 5 with myPraise true becomes 4 and false; with myPraise
                    // false it becomes 6 and true.
                    this.praise -= 1
                } else {
                    this.praise += 1
                }
                this.myPraise = !this.myPraise
                showDetail()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postRefresh(event: EventMessage<PostDetailModel>) {
        // Also receives code 1 and 2 messages, whose data is not a PostDetailModel, so the code
        // must be checked before data is read.
        if (event.code != 3) {
            return
        }
        // Only an edit of the post on screen replaces model; the new object is shown as a whole,
        // likes included.
        if (event.data.id != model?.id) {
            return
        }
        model = event.data
        showDetail()
    }

    companion object {
        /**
         * Intent extra key under which callers pass the post id.
         */
        val EXTRA_POST_ID = "extra_post_id"
    }
}
