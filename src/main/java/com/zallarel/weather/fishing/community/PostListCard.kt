/*
 * A card view that lists posts vertically through PostListCardAdapter, with a title that opens
 * PostListActivity when tapped. Both constructors run the same setup (binding, layout manager,
 * adapter, PostCardItemDecoration, title click), so mBinding and mAdapter are assigned before
 * setData can run. setData shows the title only for a PostCardModel whose list is non-empty, and
 * hands that list to the adapter.
 */
package com.zallarel.weather.fishing.community

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallarel.ffad.utils.Logger
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.CardPostListBinding

/**
 * 描述：钓鱼帖子列表card
 */
class PostListCard : BaseCardView {
    /**
     * Used as the log tag in setData.
     */
    val TAG = PostListCard::class.java.simpleName

    //region 初始化

    constructor(context: Context) : super(context) {
        // attachToRoot is true, so the inflated layout becomes a child of this card.
        mBinding = CardPostListBinding.inflate(LayoutInflater.from(context), this, true)

        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(getContext())
        mAdapter = PostListCardAdapter(getContext())
        mBinding.mRecyclerView.adapter = mAdapter
        mBinding.mRecyclerView.addItemDecoration(PostCardItemDecoration(getContext()))

        mBinding.postTitle.setOnClickListener {
            val intent = Intent(getContext(), PostListActivity::class.java)
            getContext().startActivity(intent)
        }
    }

    /**
     * Repeats the one-argument setup so that cards inflated from XML are wired the same way.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        mBinding = CardPostListBinding.inflate(LayoutInflater.from(context), this, true)

        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(getContext())
        mAdapter = PostListCardAdapter(getContext())
        mBinding.mRecyclerView.adapter = mAdapter
        mBinding.mRecyclerView.addItemDecoration(PostCardItemDecoration(getContext()))
        mBinding.postTitle.setOnClickListener {
            val intent = Intent(getContext(), PostListActivity::class.java)
            getContext().startActivity(intent)
        }
    }

    //endregion


    lateinit var mBinding: CardPostListBinding
    /**
     * Both lateinit fields are assigned in every constructor; reading either before that would
     * throw.
     */
    lateinit var mAdapter: PostListCardAdapter


    override fun setData(data: BaseCardModel) {
        // The base class handles the model before this card inspects it.
        super.setData(data)
        if (data is PostCardModel) {

            // Logs the list size, or "null" when the list is absent, at error level.
            Logger.e(TAG, "${data.data?.size}")

            // A PostCardModel with a null list leaves both the title and the current rows as they
            // were.
            if (data.data != null) {

                // An empty list hides the title but is still passed to the adapter below, which
                // clears any old rows.
                if (data.data!!.isEmpty()) {
                    mBinding.postTitle.visibility = View.GONE
                } else {
                    mBinding.postTitle.visibility = View.VISIBLE
                }
                mAdapter.setData(data.data!!)

            }

        } else {
            // Any other model hides the title but leaves the adapter's rows untouched.
            mBinding.postTitle.visibility = View.GONE
        }
    }


}
