/*
 * A card view that shows a TodayInHistoryModel's date label and event list, and opens
 * TodayInHistoryActivity when tapped. Each call to setData builds a fresh adapter over dataList
 * and then refills dataList in place from the model's memorabilia. Models of any other type reach
 * only the base class.
 */
package com.zallarel.weather.today

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.databinding.TodayInHistoryCardBinding
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.weather.utils.DateUtil

class TodayInHistoryCard : BaseCardView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var todayInHistoryCardListAdapter: TodayInHistoryCardListAdapter? = null
    /**
     * Shared with every adapter built in setData; it is cleared and refilled rather than replaced.
     */
    val dataList = mutableListOf<TodayInHistoryModel.TodayInHistorySubModel>()

    /**
     * Inflated with attachToParent set to true, so the card layout is added to this view during
     * construction.
     */
    val binding = TodayInHistoryCardBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setData(data: BaseCardModel) {
        super.setData(data)
        if (data is TodayInHistoryModel) {
            // When dateShow is null, today's date is shown as month and day with Chinese suffixes,
            // e.g. 03月05日.
            binding.tvToday.text = data.dateShow ?: DateUtil.stampToDate("MM月dd日", System.currentTimeMillis())
            todayInHistoryCardListAdapter = TodayInHistoryCardListAdapter(dataList)
            binding.rvTodayHistory.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = todayInHistoryCardListAdapter
            }
            dataList.clear()
            // A null memorabilia list leaves the card's list empty.
            data.memorabilia?.let {
                dataList.addAll(it)
            }
            todayInHistoryCardListAdapter?.notifyDataSetChanged()
        }
    }


    init {
        // The whole card logs a click event and opens the full history screen.
        setOnClickListener {
            FWStatisticsManager.Companion.getInstance().onClickEvent(context, "today_in_history_card_clicked")
            context.startActivity(Intent(context, TodayInHistoryActivity::class.java))
        }
    }
}
