/*
 * Shows the tip list in a banner card. setData drops items that have neither text nor rainfall,
 * decides whether the banner auto-loops, and installs a fresh TipsAdapter with a rectangle
 * indicator.
 */
package com.zallarel.weather.weather.cards.tips

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.norlevio.ffutils.cache.FFCache
import com.zallarel.ffad.utils.Logger
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.TipsCardBinding
import com.youth.banner.indicator.RectangleIndicator

class TipsCard : BaseCardView {
    private val TAG: String = TipsCard::class.java.simpleName
    private val mBinding: TipsCardBinding

    /**
     * Each constructor inflates the binding and attaches it to this view, so mBinding is ready
     * before setData runs.
     */
    constructor(context: Context) : super(context) {
        mBinding = TipsCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBinding = TipsCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        mBinding = TipsCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setData(data: BaseCardModel) {
        super.setData(data)
        if (data is TipsModel) {
            Logger.e(TAG, data.data?.size.toString())
            // A null or empty list returns before the banner is touched, which leaves any earlier
            // adapter in place.
            if (data.data.isNullOrEmpty()) {
                return
            }
            // 过滤掉无效数据
            val filteredList = mutableListOf<TipsModel.TipsItemModel>()
            // The loop walks a copy while removing from the model's own list, so the removals
            // don't disturb the iteration. The model's list stays shortened afterwards.
            filteredList.addAll(data.data!!)
            for (item in filteredList) {
                if (item.value.isNullOrEmpty() && item.rainfall.isNullOrEmpty()) {
                    data.data!!.remove(item)
                }
            }

            // Auto-looping is on when the cached key_tips_looper_state is 0 or absent, and any
            // other value turns it off.
            var isAutoLooper = (FFCache.cacheOut("key_tips_looper_state", Int::class.java) ?: 0) == 0

            // 有降水数据时不自动轮播
            for (item in filteredList) {
                // Any item with rainfall turns looping off. The dropped items all have empty
                // rainfall, so scanning the unfiltered copy gives the same result.
                if (!item.rainfall.isNullOrEmpty()) {
                    isAutoLooper = false
                }
            }

            mBinding.tipsBanner.isAutoLoop(isAutoLooper)

            // A new adapter is built on every call over the filtered list, which may now be empty.
            val adapter = TipsAdapter(context, data.data!!)
            mBinding.tipsBanner.apply {
                setAdapter(adapter)
                setIndicator(RectangleIndicator(this@TipsCard.context))

            }
        }
    }
}
