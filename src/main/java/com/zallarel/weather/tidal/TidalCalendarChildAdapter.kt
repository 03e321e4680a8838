/*
 * Shows tidal calendar day cells in a RecyclerView, each one seventh of the screen width less 32dp
 * wide. onBindViewHolder passes each CalendarModel to the inner view holder. The holder blanks
 * cells whose time is empty. Otherwise it shows the day or month label, the lunar date and a
 * tide/flood-season tip, then colours the cell through updateState. updateState relies on the
 * outer helpers isAfterCurrentMonth, isToday and isImportanceEvent, so the colours depend on the
 * device clock at bind time. Clicks are forwarded as bound positions to the listener given to
 * setCalendarItemClickListener, if one is set.
 */
package com.zallarel.weather.tidal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemTidalCalendarChildBinding
import com.zallarel.weather.utils.LunarCalendar
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.weather.utils.WeatherMapping
import java.util.Calendar
import java.util.Date

class TidalCalendarChildAdapter(private val dataList: List<CalendarModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setCalendarItemClickListener is called, and clicks made before then do
     * nothing.
     */
    private var onCalendarChildItemClickListener: OnCalendarChildItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemTidalCalendarChildBinding.inflate(layoutInflater, parent, false)
        return TidalCalendarChildViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only TidalCalendarChildViewHolder,
        // whatever the view type.
        val childHolder = holder as TidalCalendarChildViewHolder
        childHolder.bindData(dataList[position], position)
    }

    inner class TidalCalendarChildViewHolder(calendarChildBinding: ItemTidalCalendarChildBinding) :
        BaseVBViewHolder<CalendarModel, ItemTidalCalendarChildBinding>(calendarChildBinding) {

        /**
         * Integer division truncates the width. If dip2px turns 32dp into 96 px on a 1080 px
         * screen, the width is (1080 - 96) / 7 = 140 px and the height is 1.36 × 140 = 190.4,
         * which onBind truncates to 190 px.
         */
        private val width: Int =
            (DensityUtil.screenWidth(rootContext) - DensityUtil.dip2px(rootContext, 32f)) / 7
        private val height = 1.36 * width

        override fun onBind(data: CalendarModel, position: Int) {
            ViewExtensionUtil.updateViewWidthAndHeight(binding.root, width, height.toInt())
            val tidalCalendarModel = data
            // An empty time marks a blank cell. Its text is hidden with INVISIBLE, not GONE, so
            // the cell keeps its size, and updateState is skipped.
            if (tidalCalendarModel.time.isEmpty()) {
                binding.tvCalendarDay.visibility = View.INVISIBLE
                binding.tvCalendarLunar.visibility = View.INVISIBLE
                binding.tvCalendarTidalTip.visibility = View.INVISIBLE
                // Clears any today highlight left over from a recycled cell.
                binding.root.setBackgroundResource(0)
            } else {
                binding.tvCalendarDay.visibility = View.VISIBLE
                binding.tvCalendarLunar.visibility = View.VISIBLE
                binding.tvCalendarTidalTip.visibility = View.VISIBLE
                val instance = Calendar.getInstance()
                // time holds epoch milliseconds as a string, and toLong throws
                // NumberFormatException if the text is not numeric.
                instance.timeInMillis = tidalCalendarModel.time.toLong()
                val month = instance[Calendar.MONTH]
                val day = instance[Calendar.DAY_OF_MONTH]
                // 当天为每月的1号时，显示月份
                if (day == 1) {
                    // Calendar.MONTH counts from zero, so the first day of the third month shows
                    // 3月 in place of the day number.
                    binding.tvCalendarDay.text = "${month + 1}月"
                } else {
                    binding.tvCalendarDay.text = day.toString()
                }
                binding.tvCalendarLunar.text = LunarCalendar(instance).toString()
                // The tip joins the mapped tide level label and the mapped flood-season label with
                // a slash.
                binding.tvCalendarTidalTip.text =
                    "${WeatherMapping.mappingTideLevel(tidalCalendarModel.tideLevel)}/${
                        WeatherMapping.mappingFloodSeason(
                            tidalCalendarModel.floodSeason
                        )
                    }"

                updateState(tidalCalendarModel)
            }
            // The listener field is read at click time, but position is the one captured at bind.
            // Blank cells forward their clicks too.
            itemView.setOnClickListener {
                onCalendarChildItemClickListener?.let {
                    it.onChildItemClick(position)
                }
            }
        }

        /**
         * Colours the cell in three cases. isFailTime dims all three texts to white_30 with no
         * background. Otherwise, a day in the current month or later gets white day and lunar
         * text, a highlight background only if it is today, and a primaryGreen tip for important
         * events or white_80 for others. Days in earlier months are dimmed like isFailTime.
         */
        fun updateState(tidalCalendarModel: CalendarModel) {
            if (tidalCalendarModel.isFailTime) {
                ViewExtensionUtil.setTextColorByProvider(
                    binding.tvCalendarDay,
                    rootContext,
                    R.color.white_30
                )
                ViewExtensionUtil.setTextColorByProvider(
                    binding.tvCalendarLunar,
                    rootContext,
                    R.color.white_30
                )
                ViewExtensionUtil.setTextColorByProvider(
                    binding.tvCalendarTidalTip,
                    rootContext,
                    R.color.white_30
                )
                binding.root.setBackgroundResource(0)
            } else {
                if (isAfterCurrentMonth(tidalCalendarModel.time.toLong())) {
                    if (isToday(tidalCalendarModel.time.toLong())) {
                        binding.root.setBackgroundResource(R.drawable.bg_tidal_top_calendar_item)
                    } else {
                        binding.root.setBackgroundResource(0)
                    }
                    if (isImportanceEvent(tidalCalendarModel)) {
                        ViewExtensionUtil.setTextColorByProvider(
                            binding.tvCalendarDay,
                            rootContext,
                            R.color.white
                        )
                        ViewExtensionUtil.setTextColorByProvider(
                            binding.tvCalendarLunar,
                            rootContext,
                            R.color.white
                        )
                        ViewExtensionUtil.setTextColorByProvider(
                            binding.tvCalendarTidalTip,
                            rootContext,
                            R.color.primaryGreen
                        )
                    } else {
                        ViewExtensionUtil.setTextColorByProvider(
                            binding.tvCalendarDay,
                            rootContext,
                            R.color.white
                        )
                        ViewExtensionUtil.setTextColorByProvider(
                            binding.tvCalendarLunar,
                            rootContext,
                            R.color.white
                        )
                        ViewExtensionUtil.setTextColorByProvider(
                            binding.tvCalendarTidalTip,
                            rootContext,
                            R.color.white_80
                        )
                    }
                } else {
                    ViewExtensionUtil.setTextColorByProvider(
                        binding.tvCalendarDay,
                        rootContext,
                        R.color.white_30
                    )
                    ViewExtensionUtil.setTextColorByProvider(
                        binding.tvCalendarLunar,
                        rootContext,
                        R.color.white_30
                    )
                    ViewExtensionUtil.setTextColorByProvider(
                        binding.tvCalendarTidalTip,
                        rootContext,
                        R.color.white_30
                    )
                    binding.root.setBackgroundResource(0)
                }
            }
        }
    }

    /**
     * Builds today's local midnight and checks for exact equality. It is true only for a timestamp
     * at exactly 00:00:00.000 today in the device time zone, so 08:00 today returns false.
     */
    fun isToday(timeStamp: Long): Boolean {
        val todayCalendar = Calendar.getInstance()
        todayCalendar[Calendar.HOUR_OF_DAY] = 0
        todayCalendar[Calendar.MINUTE] = 0
        todayCalendar[Calendar.SECOND] = 0
        todayCalendar[Calendar.MILLISECOND] = 0
        return timeStamp == todayCalendar.timeInMillis
    }

    /**
     * Compares month fields only, with the year ignored. Adding 1 to both sides does not change
     * the result, so the same month of any year matches.
     */
    fun isCurrentMonth(timeStamp: Long): Boolean {
        val currentTimeCalendar = Calendar.getInstance()
        val currentMonth = currentTimeCalendar[Calendar.MONTH]
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp
        return calendar[Calendar.MONTH] + 1 == currentMonth + 1
    }

    /**
     * Ranks months as year*12+month so the comparison works across year ends. If now is month 12
     * of year Y, month 1 of Y+1 gives 12Y+13 ≥ 12Y+12, which is true. Month 11 of Y gives 12Y+11,
     * which is false. Any day in the current month counts, including past days.
     */
    fun isAfterCurrentMonth(timeStamp: Long): Boolean {
        val currentTimeCalendar = Calendar.getInstance()
        val currentYear = currentTimeCalendar[Calendar.YEAR]
        val currentMonth = currentTimeCalendar[Calendar.MONTH] + 1
        // The same Calendar instance is reused. This works only because currentYear and
        // currentMonth were read from it before its time is replaced.
        val calendar = currentTimeCalendar
        val date = Date(timeStamp)
        calendar.time = date
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        // 年份一并比较，避免跨年时判断错误
        return year * 12 + month >= currentYear * 12 + currentMonth
    }

    /**
     * 潮位等级为3或4且汛期为0时视为重要事件
     */
    fun isImportanceEvent(tidalCalendarModel: CalendarModel): Boolean {
        val tideLevel = tidalCalendarModel.tideLevel
        val floodSeason = tidalCalendarModel.floodSeason
        // Strings are compared exactly, so values such as "03" or " 3" do not count. A null tide
        // level or flood season gives false.
        return tideLevel != null && floodSeason != null &&
                (tideLevel == "3" || tideLevel == "4") && floodSeason == "0"
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setCalendarItemClickListener(onCalendarChildItemClickListener: OnCalendarChildItemClickListener) {
        this.onCalendarChildItemClickListener = onCalendarChildItemClickListener
    }

    /**
     * Receives the bound position of the tapped cell, blank cells included.
     */
    interface OnCalendarChildItemClickListener {
        fun onChildItemClick(childItemPosition: Int)
    }

}
