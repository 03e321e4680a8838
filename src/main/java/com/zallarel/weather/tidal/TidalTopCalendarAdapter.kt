/*
 * Shows each TideModel as a calendar day cell one sixth of the screen wide, labelled with its
 * weekday and with "today", "yesterday" or an MM/dd date. The model's isSelected flag sets the
 * cell's style. A click passes the bound adapter position to the single optional listener. The
 * adapter never changes isSelected itself, so the caller must update the model and rebind for the
 * style to change.
 */
package com.zallarel.weather.tidal

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemTidalTopCalendarBinding
import com.zallarel.weather.utils.ViewExtensionUtil.setTextStringByProvider
import com.zallarel.weather.utils.ViewExtensionUtil.updateViewWidthAndHeight
import com.zallarel.weather.weather.utils.DateUtil

class TidalTopCalendarAdapter(
    private val topCalendarList: List<TideModel>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnTopCalendarClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Stays null until setListener is called, and clicks are ignored until then.
     */
    private var listener: OnTopCalendarClickListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTidalTopCalendarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CalendarDayViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return topCalendarList.size
    }

    /**
     * The cast holds because onCreateViewHolder only creates CalendarDayViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CalendarDayViewHolder).bindData(topCalendarList[position], position)
    }

    fun setListener(onTopCalendarClickListener: OnTopCalendarClickListener) {
        listener = onTopCalendarClickListener
    }

    inner class CalendarDayViewHolder(topCalendarBinding: ItemTidalTopCalendarBinding) :
        BaseVBViewHolder<TideModel, ItemTidalTopCalendarBinding>(topCalendarBinding) {


        private val context = topCalendarBinding.root.context

        /**
         * Six cells span the screen width: on a 1080px screen each cell is 180px wide and 180 *
         * 1.12 = 201.6, cut to 201px, high.
         */
        private val itemWidth = DensityUtil.screenWidth(context) / 6

        private val itemHeight = itemWidth * 1.12

        override fun onBind(data: TideModel, position: Int) {
            binding.root.updateViewWidthAndHeight(itemWidth, itemHeight.toInt())
            binding.apply {
                tvWeek.text = DateUtil.weekDay(context, data.time.toLong())
                // The time string is parsed with toLong, which throws if it is not numeric. Today
                // is checked before yesterday, and any other day falls through to the MM/dd date.
                if (DateUtil.isToday(data.time.toLong())) {
                    tvDate.setTextStringByProvider(context, R.string.today)
                } else if (DateUtil.isYestDay(data.time.toLong())) {
                    tvDate.setTextStringByProvider(context, R.string.yestDay)
                } else {
                    tvDate.text = DateUtil.stampToDate("MM/dd", data.time.toLong())
                }
                updateStyle(data.isSelected)
            }

            // The listener is read when the click happens, so one set after binding still gets
            // clicks. The position passed is the one captured at this bind.
            itemView.setOnClickListener {
                listener?.onItemClick(position)
            }
        }

        /**
         * Both branches set every size, colour, typeface and background, so a recycled holder
         * never keeps the other state's look.
         */
        fun updateStyle(isSelect: Boolean) {
            binding.apply {
                if (isSelect) {
                    tvWeek.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    tvWeek.setTextColor(ResourceProvider.getColor(context, R.color.white))
                    tvWeek.setTypeface(null, Typeface.BOLD)

                    tvDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    tvDate.setTextColor(ResourceProvider.getColor(context, R.color.white))

                    root.setBackgroundResource(R.drawable.bg_tidal_top_calendar_item)
                } else {
                    tvWeek.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    tvWeek.setTextColor(ResourceProvider.getColor(context, R.color.white_80))
                    tvWeek.setTypeface(null, Typeface.NORMAL)

                    tvDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    tvDate.setTextColor(ResourceProvider.getColor(context, R.color.white_80))

                    // Resource id 0 removes the selected background.
                    root.setBackgroundResource(0)
                }
            }
        }
    }
}
