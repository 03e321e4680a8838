/*
 * Shows a scrolling list of posts, each row filled from a PostDetailModel with its text, date,
 * like count and like state, optional location, author name, round avatar and a non-scrolling grid
 * of its images fed by PostImgAdapter. The adapter owns one mutable list. setData replaces that
 * list and addData extends it, and both are followed by a full refresh. Tapping a row opens
 * PostDetailActivity with the post id. Tapping the like area reports the row position to the
 * single callback set through doOnPraise.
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
import com.zallarel.weather.databinding.ItemPostListBinding
import com.zallarel.weather.weather.utils.DateUtil

class PostListAdapter(val mContext: Context) : RecyclerView.Adapter<PostListAdapter.ViewHolder>() {

    /**
     * Owned by the adapter. setData and addData copy the caller's elements into it, so later
     * changes to the caller's list do not appear here, while getData and data hand out this list
     * itself.
     */
    private val mData = ArrayList<PostDetailModel>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val itemBinding = ItemPostListBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(itemBinding)

    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position)
    }

    inner class ViewHolder(val mBinding: ItemPostListBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bindData(position: Int) {
            val model = mData[position]

            mBinding.contentTx.text = model.contentText


            // A null or empty createTime leaves the date blank. Any other value must be text that
            // toLong accepts, since it is parsed as a Long for DateUtil.postDateFormat.
            if (TextUtils.isEmpty(model.createTime)) {
                mBinding.dateTx.text = ""
            } else {
                mBinding.dateTx.text = DateUtil.postDateFormat(model.createTime.toLong())
            }
            // Only a positive count is shown: praise 12 shows "12", while praise 0 leaves just the
            // icon.
            if (model.praise > 0) {
                mBinding.likeTx.text = "${model.praise}"
            } else {
                mBinding.likeTx.text = ""
            }
            // Both branches set the icon and the text colour, so a recycled row that last showed a
            // liked post is fully reset.
            if (model.myPraise) {
                mBinding.likeImg.setImageResource(R.mipmap.ic_hand_green)
                mBinding.likeTx.setTextColor(ResourceProvider.getColor(mContext, R.color.color_51CFA5))
            } else {
                mBinding.likeImg.setImageResource(R.mipmap.ic_hand_grey)
                mBinding.likeTx.setTextColor(ResourceProvider.getColor(mContext, R.color.color_999999))
            }

            // GONE rather than empty text, so rows without a location reserve no space for it.
            if (!TextUtils.isEmpty(model.poi)) {
                mBinding.locationTx.visibility = View.VISIBLE
                mBinding.locationTx.text = model.poi
            } else {
                mBinding.locationTx.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(model.nickName)) {
                mBinding.nameTx.text = model.nickName
            } else {
                // A fixed placeholder name is used when nickName is null or empty.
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
                // Clearing cancels any Glide load still pending for this recycled view, which
                // could otherwise finish later and replace the default avatar with another post's
                // portrait.
                GlideApp.with(mContext).clear(mBinding.avatarImg)
                mBinding.avatarImg.setImageResource(R.mipmap.ic_frog_default_avatar_men)
            }

            // The position is captured at bind time. Every change made through setData or addData
            // calls notifyDataSetChanged, which rebinds the rows and captures fresh positions.
            mBinding.likeLayout.setOnClickListener {
                onPraiseListener?.invoke(position)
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
            // A new manager is built on every bind, so a span lookup set for a one-image post does
            // not carry over when the holder is reused. Scrolling is off in both directions, so
            // the grid moves only with the outer list.
            val gridLayoutManager = object : GridLayoutManager(mContext, 3) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }

                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            mBinding.imgRv.layoutManager = gridLayoutManager

            // With exactly one image, that image spans 2 of the 3 columns. Otherwise each image
            // takes one column, so 5 images form a row of 3 and a row of 2.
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

            // The holder's RecyclerView is reused across binds, so the decoration is added only
            // once; adding it on every bind would stack more spacing. The 2dp value is converted
            // to pixels and passed as all four spacing values.
            if (mBinding.imgRv.itemDecorationCount == 0) {
                val itemDecorSpace = DensityUtil.dip2px(mContext, 2f)
                mBinding.imgRv.addItemDecoration(SpacesItemDecoration(mContext, itemDecorSpace, itemDecorSpace, itemDecorSpace, itemDecorSpace))
            }
            // imgList may be null and is passed to PostImgAdapter unchanged.
            val imgAdapter = PostImgAdapter(mContext, imgList)
            mBinding.imgRv.adapter = imgAdapter

        }

    }

    /**
     * Appends after the existing rows, then rebinds every row.
     */
    fun addData(data: List<PostDetailModel>) {
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun setData(data: List<PostDetailModel>) {
        // Drops all current rows before copying in the new ones.
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, not a copy. The data property exposes the same list, and
     * its getter is renamed dataList on the JVM because a getter named getData would clash with
     * this method's signature.
     */
    fun getData(): List<PostDetailModel> {
        return mData
    }

    // The same list in property form, as the fragment also reads and edits it.
    @get:JvmName("dataList")
    val data: MutableList<PostDetailModel> get() = mData

    /**
     * Stays null until doOnPraise is called, so like taps before then do nothing.
     */
    private var onPraiseListener: ((position: Int) -> Unit)? = null

    /**
     * Keeps only one callback, so a second call replaces the first.
     */
    fun doOnPraise(listener: (position: Int) -> Unit) {
        onPraiseListener = listener
    }
}
