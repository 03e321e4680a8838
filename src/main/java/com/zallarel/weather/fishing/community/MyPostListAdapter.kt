/*
 * Lists posts with their author, text, date, location, like state, review status and an image
 * grid; tapping a row opens PostDetailActivity for that post's id. The adapter owns mData: setData
 * replaces it, addData appends to it, and getData returns the same list so the caller can change
 * it and then notify. Delete, edit and like taps are not handled here. They go to the callbacks
 * registered through onDelCallBack, onEditCallBack and onPraiseCallBack, together with the row
 * position captured at bind time. A row's review status decides which of those actions it offers,
 * and each row builds its own non-scrolling image grid.
 */
package com.zallarel.weather.fishing.community

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.zallarel.components.SpacesItemDecoration
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.GlideApp
import com.zallarel.weather.R
import com.zallarel.weather.databinding.ItemMyPostListBinding
import com.zallarel.weather.weather.utils.DateUtil

class MyPostListAdapter(private val mContext: Context) :
    RecyclerView.Adapter<MyPostListAdapter.ViewHolder>() {
    private val mData: MutableList<PostDetailModel> = ArrayList()
    /**
     * Each callback receives the position the row had when it was bound, so the caller looks the
     * post up through getData().
     */
    private var delCallBack: ((position: Int) -> Unit)? = null
    private var editCallBack: ((position: Int) -> Unit)? = null
    private var praiseCallBack: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMyPostListBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position)
    }

    inner class ViewHolder(private val mBinding: ItemMyPostListBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bindData(position: Int) {
            val model = mData[position]
            mBinding.contentTx.text = model.contentText
            if (TextUtils.isEmpty(model.createTime)) {
                mBinding.dateTx.text = ""
            } else {
                // createTime is text that must parse as a Long: a non-numeric value makes toLong
                // throw NumberFormatException, while an empty one shows a blank date.
                mBinding.dateTx.text = DateUtil.postDateFormat(model.createTime.toLong())
            }
            // A zero or negative like count shows no number, leaving only the hand icon.
            if (model.praise > 0) {
                mBinding.likeTx.text = model.praise.toString()
            } else {
                mBinding.likeTx.text = ""
            }
            // myPraise picks the green hand and text colour, or grey otherwise; both branches set
            // the colour so that recycled rows never keep the old one.
            if (model.myPraise) {
                mBinding.likeImg.setImageResource(R.mipmap.ic_hand_green)
                mBinding.likeTx.setTextColor(
                    ResourceProvider.getColor(
                        mContext, R.color.color_51CFA5
                    )
                )
            } else {
                mBinding.likeImg.setImageResource(R.mipmap.ic_hand_grey)
                mBinding.likeTx.setTextColor(
                    ResourceProvider.getColor(
                        mContext, R.color.color_999999
                    )
                )
            }
            if (!TextUtils.isEmpty(model.poi)) {
                mBinding.locationTx.visibility = View.VISIBLE
                mBinding.locationTx.text = model.poi
            } else {
                mBinding.locationTx.visibility = View.GONE
            }
            // An empty nickname falls back to a fixed placeholder name.
            if (!TextUtils.isEmpty(model.nickName)) {
                mBinding.nameTx.text = model.nickName
            } else {
                mBinding.nameTx.text = "佚名"
            }
            // The avatar is circle-cropped, with the default avatar shown while loading and when
            // the load fails; an empty portraitUrl skips the request entirely.
            if (!TextUtils.isEmpty(model.portraitUrl)) {
                GlideApp.with(mContext).load(model.portraitUrl)
                    .apply(RequestOptions().circleCrop())
                    .placeholder(R.mipmap.ic_frog_default_avatar_men)
                    .error(R.mipmap.ic_frog_default_avatar_men)
                    .into(mBinding.avatarImg)
            }
            // Listeners are set again on every bind, so each one carries this bind's position and
            // model.
            mBinding.delLayout.setOnClickListener {
                delCallBack?.invoke(position)
            }

            mBinding.likeLayout.setOnClickListener {
                praiseCallBack?.invoke(position)
            }

            mBinding.editLayout.setOnClickListener {
                editCallBack?.invoke(position)
            }
            mBinding.root.setOnClickListener {
                openDetail(model)
            }

            initStatus(model.status)
            initImageAdapter(model.contentImages)
        }

        fun openDetail(model: PostDetailModel) {
            val intent = Intent(mContext, PostDetailActivity::class.java)
            intent.putExtra(PostDetailActivity.EXTRA_POST_ID, model.id)
            mContext.startActivity(intent)
        }

        fun initStatus(status: Int) {
            // All three actions start hidden so that a recycled row never keeps buttons from its
            // previous status. Each case then reveals only what applies: status 1 shows none, 2
            // offers delete and edit, and 3 offers delete and like. Any other status leaves every
            // action hidden and sets no badge.
            mBinding.editLayout.visibility = View.GONE
            mBinding.delLayout.visibility = View.GONE
            mBinding.likeLayout.visibility = View.GONE
            when (status) {
                //待审核
                1 -> {
                    mBinding.statusLayout.setBackgroundResource(R.drawable.post_status_review_under)
                    mBinding.statusImg.setImageResource(R.mipmap.ic_review_under)
                    mBinding.statusTx.setText(R.string.review_under)
                    mBinding.statusTx.setTextColor(
                        ResourceProvider.getColor(
                            mContext, R.color.color_ff7026
                        )
                    )
                }
                //审核失败
                2 -> {
                    mBinding.delLayout.visibility = View.VISIBLE
                    mBinding.editLayout.visibility = View.VISIBLE
                    mBinding.statusLayout.setBackgroundResource(R.drawable.post_status_review_fail)
                    mBinding.statusImg.setImageResource(R.mipmap.ic_review_fail)
                    mBinding.statusTx.setText(R.string.review_fail)
                    mBinding.statusTx.setTextColor(
                        ResourceProvider.getColor(
                            mContext, R.color.color_ff5555
                        )
                    )
                }
                //审核成功
                3 -> {
                    mBinding.delLayout.visibility = View.VISIBLE
                    mBinding.likeLayout.visibility = View.VISIBLE
                    mBinding.statusLayout.setBackgroundResource(R.drawable.post_status_review_success)
                    mBinding.statusImg.setImageResource(R.mipmap.ic_review_success)
                    mBinding.statusTx.setText(R.string.review_success)
                    mBinding.statusTx.setTextColor(
                        ResourceProvider.getColor(
                            mContext, R.color.color_757e96
                        )
                    )
                }
            }
        }

        fun initImageAdapter(imgList: List<String>?) {
            // A fresh three-column manager is built on each bind, and scrolling is disabled in
            // both directions so the nested grid never scrolls on its own inside the outer list.
            val layoutManager = object : GridLayoutManager(mContext, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }

            mBinding.imgRv.layoutManager = layoutManager
            // A single image spans 2 of the 3 columns, so it appears larger than the one-third
            // cells used for several images.
            if (imgList != null && imgList.size == 1) {
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 0) {
                            2
                        } else {
                            1
                        }
                    }
                }
            }

            // Holders are recycled, so the 2dp spacing is added only on a row's first bind; adding
            // it on every bind would stack the gaps.
            if (mBinding.imgRv.itemDecorationCount == 0) {
                val space = DensityUtil.dip2px(mContext, 2f)
                mBinding.imgRv.addItemDecoration(
                    SpacesItemDecoration(
                        mContext, space, space, space, space
                    )
                )
            }

            // A new PostImgAdapter on each bind swaps the grid's contents for this post's images.
            val adapter = PostImgAdapter(mContext, imgList)
            mBinding.imgRv.adapter = adapter
        }
    }

    fun addData(data: List<PostDetailModel>) {
        mData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Clears before adding, so a refresh replaces the list rather than appending duplicates.
     */
    fun setData(data: List<PostDetailModel>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, not a copy; changes made through it appear on screen only after a
     * notify call.
     */
    fun getData(): MutableList<PostDetailModel> {
        return mData
    }

    fun onDelCallBack(callBack: (position: Int) -> Unit) {
        delCallBack = callBack
    }

    fun onPraiseCallBack(callBack: (position: Int) -> Unit) {
        praiseCallBack = callBack
    }

    fun onEditCallBack(callBack: (position: Int) -> Unit) {
        editCallBack = callBack
    }
}
