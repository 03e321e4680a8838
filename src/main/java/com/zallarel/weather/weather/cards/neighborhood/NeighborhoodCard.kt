/*
 * Card that shows the neighborhood list in a horizontal RecyclerView and hides itself when the
 * model has no items. setData first passes the model to the base card. It then either hides the
 * root, or shows it and hands the item list to the adapter. The adapter and its layout manager are
 * created on the first call and reused afterwards.
 */
package com.zallarel.weather.weather.cards.neighborhood

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.ffad.utils.Logger
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.CardNeighborhoodBinding

class NeighborhoodCard : BaseCardView {

    private val TAG = NeighborhoodCard::class.java.simpleName
    private val mBinding: CardNeighborhoodBinding =
        CardNeighborhoodBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
        super(context, attributeSet, defStyleAttr)

    override fun setData(data: BaseCardModel) {
        super.setData(data)

        // Models of any other type are ignored once the base class has received them.
        if (data !is NeighborhoodModel) return

        Logger.e(TAG, data.data?.size.toString())

        if (data.data.isNullOrEmpty()) {
            mBinding.root.visibility = View.GONE
            return
        } else {
            mBinding.root.visibility = View.VISIBLE
        }

        // The adapter is set up only once; later calls cast the existing one back to
        // NeighborhoodAdapter and only replace its data.
        if (mBinding.rvNeighborhood.adapter == null) {
            val adapter = NeighborhoodAdapter(context)
            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            mBinding.rvNeighborhood.layoutManager = layoutManager
            mBinding.rvNeighborhood.adapter = adapter
            adapter.setData(data.data)
        } else {
            (mBinding.rvNeighborhood.adapter as NeighborhoodAdapter).setData(data.data)
        }
    }
}
