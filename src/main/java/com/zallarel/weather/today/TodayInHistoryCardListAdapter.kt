/*
 * Binds TodayInHistorySubModel entries to timeline rows on the home card, using the list that
 * TodayInHistoryCard fills and then notifies about. Each row shows the year and content and draws
 * a line segment that depends on its position. Tapping a row opens TodayInHistoryActivity and logs
 * the same event name as tapping the card.
 */
package com.zallarel.weather.today

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemTodayInHistoryCardListBinding
import com.zallarel.weather.statistics.FWStatisticsManager

class TodayInHistoryCardListAdapter(
    val dataList: MutableList<TodayInHistoryModel.TodayInHistorySubModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TodayInHistoryCardListViewHolder(
            ItemTodayInHistoryCardListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only this holder type, so the check always passes here.
        if (holder is TodayInHistoryCardListViewHolder) {
            holder.bindData(dataList[position], position)
        }
    }

    /**
     * Declared as an inner class so onBind can read dataList to find the last row.
     */
    inner class TodayInHistoryCardListViewHolder(itemTodayInHistoryCardListBinding: ItemTodayInHistoryCardListBinding) :
        BaseVBViewHolder<TodayInHistoryModel.TodayInHistorySubModel, ItemTodayInHistoryCardListBinding>(itemTodayInHistoryCardListBinding) {
        override fun onBind(data: TodayInHistoryModel.TodayInHistorySubModel, position: Int) {
            binding.tvYear.text = data.year
            binding.tvContent.text = data.content
            // The first row gets the top line drawable, the last row the bottom one, and all
            // others a translucent white fill. With a single item, position 0 is also the last
            // index, and the top drawable wins.
            if (position == 0) {
                binding.viewLine.setBackgroundResource(R.drawable.bg_history_time_line_top)
            } else if (position == dataList.lastIndex) {
                binding.viewLine.setBackgroundResource(R.drawable.bg_history_time_line_bottom)
            } else {
                binding.viewLine.setBackgroundColor(Color.parseColor("#33FFFFFF"))
            }

            // The listener is set again on every bind and starts the full history screen from the
            // holder's context.
            itemView.setOnClickListener {
                FWStatisticsManager.Companion.getInstance().onClickEvent(rootContext, "today_in_history_card_clicked")
                rootContext.startActivity(Intent(rootContext, TodayInHistoryActivity::class.java))
            }
        }
    }
}
