/*
 * Renders a row of calendar days, each showing the week day, date and lunar date derived from the
 * entry's timestamp. Each holder sizes itself to a sixth of the screen width and styles itself as
 * selected or not from the model's flag. A tap only reports its position to
 * commonItemClickListener; this adapter never changes isSelected itself.
 */
package com.zallarel.weather.fishing

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.ItemFishingCalendarBinding
import com.zallarel.weather.utils.LunarCalendar
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.weather.utils.DateUtil
import java.util.Calendar

class FishingCalendarAdapter(
    private val dataList: List<FishingCalendarModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional; while it is null, taps on items do nothing.
     */
    var commonItemClickListener: CommonItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FishingCalendarViewHolder(
            ItemFishingCalendarBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FishingCalendarViewHolder) {
            holder.bindData(dataList[position], position)
        }
    }

    inner class FishingCalendarViewHolder(itemFishingCalendarBinding: ItemFishingCalendarBinding) :
        BaseVBViewHolder<FishingCalendarModel, ItemFishingCalendarBinding>(
            itemFishingCalendarBinding
        ) {

        /**
         * Six items fill one screen width: a 1080-pixel screen gives 180 pixels each, and integer
         * division drops any remainder.
         */
        private val itemWidth = DensityUtil.screenWidth(rootContext) / 6

        override fun onBind(data: FishingCalendarModel, position: Int) {
            //设置宽度
            ViewExtensionUtil.updateViewWidth(itemView, itemWidth)
            // Setting the view's selected state also lets any selector drawables or colours in the
            // item layout react.
            itemView.isSelected = data.isSelected
            //更新ui
            updateStatus(data.isSelected)

            //ui初始化
            binding.tvWeek.text = DateUtil.weekDay(rootContext, data.stamp)
            binding.tvDate.text = DateUtil.date(data.stamp)
            // The lunar text comes from a Calendar set to the same millisecond timestamp used for
            // the week day and date.
            binding.tvLunar.text = LunarCalendar(Calendar.getInstance().apply { timeInMillis = data.stamp }).toStringWithMonth()

            // The position captured at bind time is the one reported.
            itemView.setOnClickListener {
                commonItemClickListener?.onItemClick(position)
            }
        }

        /**
         * Both branches set every property they touch, so a recycled holder never keeps the other
         * state's text size, colour, background or margins.
         */
        fun updateStatus(isSelected: Boolean) {
            if (isSelected) {
                binding.tvWeek.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                binding.tvWeek.setTextColor(
                    ResourceProvider.getColor(
                        rootContext,
                        R.color.white
                    )
                )
                binding.tvWeek.setTypeface(null, Typeface.BOLD)
                binding.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.tvDate.setTextColor(
                    ResourceProvider.getColor(
                        rootContext,
                        R.color.white
                    )
                )
                // Selected items get the highlight background and smaller top margins of 4 and 2
                // dp, against 8 and 3 dp when unselected.
                binding.root.setBackgroundResource(R.drawable.bg_tidal_top_calendar_item)
                ViewExtensionUtil.updateViewTopMargin(
                    binding.tvDate,
                    DensityUtil.dip2px(rootContext, 4f)
                )
                ViewExtensionUtil.updateViewTopMargin(
                    binding.tvLunar,
                    DensityUtil.dip2px(rootContext, 2f)
                )
            } else {
                binding.tvWeek.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.tvWeek.setTextColor(
                    ResourceProvider.getColor(
                        rootContext,
                        R.color.white_80
                    )
                )
                binding.tvWeek.setTypeface(null, Typeface.NORMAL)
                binding.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                binding.tvDate.setTextColor(
                    ResourceProvider.getColor(
                        rootContext,
                        R.color.white_80
                    )
                )
                // Resource id 0 removes any background left from an earlier selected bind.
                binding.root.setBackgroundResource(0)
                ViewExtensionUtil.updateViewTopMargin(
                    binding.tvDate,
                    DensityUtil.dip2px(rootContext, 8f)
                )
                ViewExtensionUtil.updateViewTopMargin(
                    binding.tvLunar,
                    DensityUtil.dip2px(rootContext, 3f)
                )
            }
        }
    }
}
