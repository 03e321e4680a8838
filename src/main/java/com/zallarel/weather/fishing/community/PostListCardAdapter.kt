/*
 * Binds posts into compact rows for the community card, filling each row from a PostDetailModel
 * with its text, date, likes, location, author, avatar and image grid. setData swaps in the
 * caller's list and refreshes every row. A row tap opens PostDetailActivity with the post id. A
 * like tap does not call back into the owner; it posts an EventMessage carrying the post id on the
 * default EventBus.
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
import com.zallarel.weather.databinding.ItemPostListCardBinding
import com.zallarel.weather.event.EventMessage
import com.zallarel.weather.weather.utils.DateUtil
import org.greenrobot.eventbus.EventBus

/**
 * 描述：钓鱼心得列表card adapter
 */
class PostListCardAdapter(val mContext: Context) : RecyclerView.Adapter<PostListCardAdapter.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private var mData: List<PostDetailModel> = emptyList()


    //region UI & Data

    inner class ViewHolder(val mBinding: ItemPostListCardBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bindData(position: Int) {
            val model = mData[position]
            mBinding.contentTx.text = model.contentText
            // A null or empty createTime leaves the date blank. Any other value must be text that
            // toLong accepts before it goes to DateUtil.postDateFormat.
            if (TextUtils.isEmpty(model.createTime)) {
                mBinding.dateTx.text = ""
            } else {
                mBinding.dateTx.text = DateUtil.postDateFormat(model.createTime.toLong())
            }
            // A count of 0 or less shows no number; praise 5 shows "5".
            if (model.praise > 0) {
                mBinding.likeTx.text = "${model.praise}"
            } else {
                mBinding.likeTx.text = ""
            }
            // The icon and colour are set in both branches, so a reused row never keeps the liked
            // look of an earlier post.
            if (model.myPraise) {
                mBinding.likeImg.setImageResource(R.mipmap.ic_hand_green)
                mBinding.likeTx.setTextColor(ResourceProvider.getColor(mContext, R.color.color_51CFA5))
            } else {
                mBinding.likeImg.setImageResource(R.mipmap.ic_hand_grey)
                mBinding.likeTx.setTextColor(ResourceProvider.getColor(mContext, R.color.color_999999))
            }

            if (!TextUtils.isEmpty(model.poi)) {
                mBinding.locationTx.visibility = View.VISIBLE
                mBinding.locationTx.text = model.poi
            } else {
                // GONE, so a post without a location takes no space for it.
                mBinding.locationTx.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(model.nickName)) {
                mBinding.nameTx.text = model.nickName
            } else {
                mBinding.nameTx.text = "佚名"
            }
            if (!TextUtils.isEmpty(model.portraitUrl)) {
                GlideApp.with(mContext)
                        .load(model.portraitUrl)
                        .apply(RequestOptions().circleCrop())
                        .placeholder(R.mipmap.ic_frog_default_avatar_men)
                        .error(R.mipmap.ic_frog_default_avatar_men)
                        .into(mBinding.avatarImg)
            } else {
                // Clearing cancels a Glide request still running for this reused view, so a late
                // result cannot cover the default avatar.
                GlideApp.with(mContext).clear(mBinding.avatarImg)
                mBinding.avatarImg.setImageResource(R.mipmap.ic_frog_default_avatar_men)
            }
            mBinding.likeLayout.setOnClickListener {
                // Sends code 0 with the post id to any EventBus subscriber. The row itself is not
                // changed here.
                EventBus.getDefault().post(EventMessage(0, model.id))
            }
            mBinding.root.setOnClickListener {
                openDetail(model)
            }
            initImageAdapter(model.contentImages)
        }

        fun openDetail(model: PostDetailModel) {
            val intent = Intent(mContext, PostDetailActivity::class.java)
            intent.putExtra(PostDetailActivity.EXTRA_POST_ID, model.id)
            mContext.startActivity(intent)
        }

        fun initImageAdapter(imgList: List<String>?) {

            // Rebuilt on each bind, so a span lookup from a one-image post is not kept when the
            // holder shows another post. The grid never scrolls on its own.
            val gridLayoutManager = object : GridLayoutManager(mContext, 3) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }

                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            mBinding.imgRv.layoutManager = gridLayoutManager

            // A single image spans 2 of the 3 columns. With, say, 4 images, each takes one column,
            // giving rows of 3 and 1.
            if (imgList != null && imgList.size == 1) {

                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 0) {
                            2
                        } else {
                            1
                        }
                    }
                }

            }

            // Only the first bind adds spacing, since the reused RecyclerView would otherwise
            // collect one more decoration per bind. The 2dp value becomes pixels for all four
            // spacing values.
            if (mBinding.imgRv.itemDecorationCount == 0) {
                val itemDecorSpace = DensityUtil.dip2px(mContext, 2f)
                mBinding.imgRv.addItemDecoration(SpacesItemDecoration(mContext, itemDecorSpace, itemDecorSpace, itemDecorSpace, itemDecorSpace))
            }
            // A null imgList is handed to PostImgAdapter as is.
            val imgAdapter = PostImgAdapter(mContext, imgList)
            mBinding.imgRv.adapter = imgAdapter

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemPostListCardBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setData(data: List<PostDetailModel>) {
        // Keeps the caller's list by reference, not a copy. If the caller edits that list later,
        // the changes show only after the next refresh.
        mData = data
        notifyDataSetChanged()
    }

    //endregion
}
