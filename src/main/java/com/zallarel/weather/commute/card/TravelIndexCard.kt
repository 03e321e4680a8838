/*
 * Shows travel index entries as a four-column grid inside a card. Each constructor inflates the
 * binding into this view and then calls initView, which attaches a grid layout and an adapter
 * built over travelIndexList. setData empties and refills that same list object and then notifies
 * the adapter, so the adapter always reads the card's current entries.
 */
package com.zallarel.weather.commute.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.commute.adapter.TravelIndexAdapter
import com.zallarel.weather.commute.model.TravelIndexModel
import com.zallarel.weather.databinding.CardTravelIndexBinding

/**
 * Description ：旅行指数
 */
class TravelIndexCard: BaseCardView {

    constructor(context: Context): super(context) {
        binding = CardTravelIndexBinding.inflate(LayoutInflater.from(context), this, true)
        // initView reads binding, so it must run after the binding is assigned.
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet) {
        binding = CardTravelIndexBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr:Int): super(context, attributeSet, defStyleAttr) {
        binding = CardTravelIndexBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private val binding: CardTravelIndexBinding
    /**
     * The adapter keeps a reference to this list object, so it is only cleared and refilled, never
     * reassigned; a new list would not reach the adapter.
     */
    private var travelIndexList: MutableList<TravelIndexModel.IndexModel> = mutableListOf()
    private var travelIndexAdapter: TravelIndexAdapter? = null

    private fun initView() {
        travelIndexAdapter = TravelIndexAdapter(travelIndexList)
        // With a span count of 4, ten entries take three rows: 4, 4 and 2.
        binding.rvTravelIndex.layoutManager = GridLayoutManager(context,4)
        binding.rvTravelIndex.adapter = travelIndexAdapter
    }

    override fun setData(data: BaseCardModel) {
        super.setData(data)
        if (data is TravelIndexModel) {
            // When data.data is null the block is skipped and the previous entries stay on screen.
            data.data?.run {
                travelIndexList.clear()
                travelIndexList.addAll(this)
                travelIndexAdapter?.notifyDataSetChanged()
            }
        }
    }
}
