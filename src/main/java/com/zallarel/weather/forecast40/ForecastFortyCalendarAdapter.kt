/*
 * Shows a grid of calendar day cells, each with a date or month label, an optional rest or work
 * badge, a lunar date, a weather icon, a selected background and, in the large layout only, an
 * optional weather event tag. Each item's mode chooses between a large and a middle layout, both
 * sized from one seventh of the usable screen width computed once when the adapter is built.
 * getItemViewType and onCreateViewHolder pick and inflate the layout, onBindViewHolder passes the
 * item to the matching holder, and a click on a bound cell reports its position to the listener
 * set through setOnCalendarItemClickListener.
 */
package com.zallarel.weather.forecast40

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemForecastFortyCalendarBinding
import com.zallarel.weather.databinding.ItemForecastFortyCalendarMiddleBinding
import com.zallarel.weather.utils.LunarCalendar
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.WeatherMapping

import java.util.Calendar

class ForecastFortyCalendarAdapter(val context: Context, val dataList: List<ForecastFortyCalendarModel.ForecastFortyCalendarItemModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and compared in onCreateViewHolder; the two must
     * stay distinct.
     */
    private var viewTypeLarge = 0
    private val viewTypeMiddle = 1
    // Seven columns across the screen width minus 32dp of padding
    private val itemWidth = (DensityUtil.screenWidth(context) - DensityUtil.dip2px(context, 32f)).toFloat() / 7
    /**
     * Cell heights are fixed multiples of the cell width. For example, with a 1080 px screen and
     * dip2px(32f) returning 96, itemWidth is 984 / 7 ≈ 140.6, giving about 292.5 for large and
     * 241.0 for middle before truncation.
     */
    private val itemLargeHeight = 2.081f * itemWidth
    private val itemMiddleHeight= itemWidth * 1.714f

    // mode 0 is the large item, anything else the middle one
    fun getItemHeightByMode(mode: Int): Int {
        // Only mode 0 gives the large height; any other value, including 2 or -1, gives the middle
        // height. toInt truncates, so 292.5 becomes 292.
        return (if (mode == 0) itemLargeHeight else itemMiddleHeight).toInt()
    }

    /**
     * An unrecognised viewType falls through both checks and gets the large layout, so this method
     * never fails for an unknown id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == viewTypeLarge) {
            val view: ItemForecastFortyCalendarBinding =
                ItemForecastFortyCalendarBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ForecastFortyCalendarViewHolder(view)
        }
        if (viewType == viewTypeMiddle) {
            val view: ItemForecastFortyCalendarMiddleBinding =
                ItemForecastFortyCalendarMiddleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ForecastFortyCalendarMiddleViewHolder(view)
        }
        val view: ItemForecastFortyCalendarBinding = ItemForecastFortyCalendarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ForecastFortyCalendarViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // Modes other than 0 and 1 are shown with the large layout. The return inside else exits
        // with the same value the when would have produced.
        return when (dataList[position].mode) {
            0 -> {
                viewTypeLarge
            }
            1 -> {
                viewTypeMiddle
            }
            else -> {
                return viewTypeLarge
            }
        }
    }


    override fun getItemCount() = dataList.size

    /**
     * Dispatch goes by the holder's class, not by the view type. A holder of any other class is
     * left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ForecastFortyCalendarViewHolder) {
            holder.bindData(dataList[position], position)
        } else if(holder is ForecastFortyCalendarMiddleViewHolder){
            holder.bindData(dataList[position], position)
        }
    }

    inner class ForecastFortyCalendarViewHolder(itemForecastFortyCalendarBinding: ItemForecastFortyCalendarBinding) :
        BaseVBViewHolder<ForecastFortyCalendarModel.ForecastFortyCalendarItemModel, ItemForecastFortyCalendarBinding>(
            itemForecastFortyCalendarBinding
        ) {
        /**
         * Every view that depends on the item is set on each bind, because holders are recycled
         * and would otherwise show the previous item's state.
         */
        override fun onBind(
            data: ForecastFortyCalendarModel.ForecastFortyCalendarItemModel,
            position: Int
        ) {
            // INVISIBLE rather than GONE keeps the cell's slot, so the following days stay in
            // their weekday columns. No other view is updated in this case.
            if (data.isFailTime) {
                binding.llRoot.visibility = View.INVISIBLE
            } else {
                binding.llRoot.visibility = View.VISIBLE
                // The height is set again on each bind so a recycled root always matches the large
                // cell size.
                ViewExtensionUtil.updateViewHeight(binding.llRoot, itemLargeHeight.toInt())
                setWeatherEvent(binding.tvWeatherEvent, data)
                // Calendar.getInstance uses the device's default time zone, so the day and month
                // read from data.time follow local time. Calendar.MONTH is zero-based, hence the
                // month + 1 below.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = data.time.toLong()
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]
                // 1 = rest day, 2 = make-up working day, 0 = ordinary day
                when (data.restOrWorkDay) {
                    1 -> {
                        binding.tvDate.visibility = View.INVISIBLE
                        binding.tvRest.visibility = View.VISIBLE
                        binding.tvRestTime.visibility = View.VISIBLE
                        binding.tvRest.text = "休"
                        if (day == 1) {
                            binding.tvRestTime.text = "${month + 1}月"
                        } else {
                            binding.tvRestTime.text = "${day}"
                        }
                    }
                    2 -> {
                        binding.tvDate.visibility = View.INVISIBLE
                        binding.tvRest.visibility = View.VISIBLE
                        binding.tvRestTime.visibility = View.VISIBLE
                        binding.tvRest.text = "班"
                        if (day == 1) {
                            binding.tvRestTime.text = "${month + 1}月"
                        } else {
                            binding.tvRestTime.text = "${day}"
                        }
                    }
                    0 -> {
                        if (day == 1) {
                            binding.tvDate.visibility = View.VISIBLE
                            binding.tvRest.visibility = View.INVISIBLE
                            binding.tvRestTime.visibility = View.INVISIBLE

                            binding.tvDate.text = "${month + 1}月"
                        } else {
                            binding.tvDate.visibility = View.VISIBLE
                            binding.tvRest.visibility = View.INVISIBLE
                            binding.tvRestTime.visibility = View.INVISIBLE
                            binding.tvDate.text = "$day"
                        }
                    }
                }
                // The lunar text is built from the same Calendar instance that supplied the day
                // and month, so both labels describe the same moment.
                binding.tvLunar.text = LunarCalendar(calendar).toString()
                if (data.isFailTime) {
                    binding.ivWeather.visibility = View.INVISIBLE
                } else {
                    binding.ivWeather.visibility = View.VISIBLE
                    // WeatherType.fromInt turns the raw code into the enum that WeatherMapping
                    // uses to choose the drawable.
                    binding.ivWeather.setImageResource(
                        WeatherMapping.weatherIcon(
                            rootContext, WeatherType.fromInt(
                                data.weather
                            )
                        )
                    )
                }
                if (data.isSelected) {
                    binding.llRoot.setBackgroundResource(R.drawable.bg_forecast_forty_calendar_selected)
                } else {
                    // Resource id 0 clears the background, removing the selected drawable a
                    // recycled cell may still carry.
                    binding.llRoot.setBackgroundResource(0)
                }

                // The listener captures this bind's data and position. onCalendarListener is read
                // only when the click happens, so a listener set after binding still receives it,
                // and a click does nothing while none is set.
                binding.llRoot.setOnClickListener {
                    if (data.isFailTime) {
                    } else {
                        onCalendarListener?.let {
                            it.onItemClick(position)
                        }
                    }
                }
            }

        }

        /**
         * A new rounded drawable with 9dp corners is built on every call and always set as the tag
         * background. Events 1 and 2 share one colour, as do 3 and 5, and 4 and 6. Event 0 hides
         * the tag. A value above 7 leaves the tag's visibility and text as they were, with an
         * uncoloured background.
         */
        fun setWeatherEvent(
            eventView: TextView,
            data: ForecastFortyCalendarModel.ForecastFortyCalendarItemModel
        ) {
            val drawable = GradientDrawable()
            drawable.cornerRadius = DensityUtil.dip2px(rootContext, 9f).toFloat()
            // When isShowWeatherEvent is false the tag is hidden whatever weatherEvent holds.
            if (data.isShowWeatherEvent) {
                when (data.weatherEvent) {
                    0 -> {
                        eventView.visibility = View.INVISIBLE
                    }
                    1 -> {
                        eventView.visibility = View.VISIBLE
                        drawable.setColor(Color.parseColor("#2C8DFF"))
                        eventView.text = "降雪"
                    }
                    2 -> {
                        eventView.visibility = View.VISIBLE
                        drawable.setColor(Color.parseColor("#2C8DFF"))
                        eventView.text = "降雨"
                    }

                    3 -> {
                        eventView.visibility = View.VISIBLE
                        drawable.setColor(Color.parseColor("#FF9900"))
                        eventView.text = "升温"
                    }
                    4 -> {
                        eventView.visibility = View.VISIBLE
                        drawable.setColor(Color.parseColor("#2B54EA"))
                        eventView.text = "降温"
                    }
                    5 -> {
                        eventView.visibility = View.VISIBLE
                        drawable.setColor(Color.parseColor("#FF9900"))
                        eventView.text = "高温"
                    }
                    6 -> {
                        eventView.visibility = View.VISIBLE
                        drawable.setColor(Color.parseColor("#2B54EA"))
                        eventView.text = "低温"
                    }
                    7 -> {
                        eventView.visibility = View.VISIBLE
                        drawable.setColor(Color.parseColor("#6C6CFF"))
                        eventView.text = "大风"
                    }
                }
            } else {
                eventView.visibility = View.INVISIBLE
            }
            eventView.setBackground(drawable)
        }

    }

    inner class ForecastFortyCalendarMiddleViewHolder(itemForecastFortyCalendarMiddleBinding: ItemForecastFortyCalendarMiddleBinding):
        BaseVBViewHolder<ForecastFortyCalendarModel.ForecastFortyCalendarItemModel,ItemForecastFortyCalendarMiddleBinding>(itemForecastFortyCalendarMiddleBinding){

        /**
         * The steps match the large holder except that there is no weather event tag and the
         * height is itemMiddleHeight.
         */
        override fun onBind(
            data: ForecastFortyCalendarModel.ForecastFortyCalendarItemModel,
            position: Int
        ) {
            if(data.isFailTime){
                binding.llRoot.visibility = View.INVISIBLE
            }else{
                binding.llRoot.visibility = View.VISIBLE
                // Resizing on each bind keeps a recycled middle cell at the middle height.
                ViewExtensionUtil.updateViewHeight(binding.llRoot, itemMiddleHeight.toInt())
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = data.time.toLong()
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]
                // 1 = rest day, 2 = make-up working day, 0 = ordinary day
                when (data.restOrWorkDay) {
                    1 -> {
                        binding.tvDate.visibility = View.INVISIBLE
                        binding.tvRest.visibility = View.VISIBLE
                        binding.tvRestTime.visibility = View.VISIBLE
                        binding.tvRest.text = "休"
                        if (day == 1) {
                            binding.tvRestTime.text = "${month + 1}月"
                        } else {
                            binding.tvRestTime.text = "${day}"
                        }
                    }
                    2 -> {
                        binding.tvDate.visibility = View.INVISIBLE
                        binding.tvRest.visibility = View.VISIBLE
                        binding.tvRestTime.visibility = View.VISIBLE
                        binding.tvRest.text = "班"
                        if (day == 1) {
                            binding.tvRestTime.text = "${month + 1}月"
                        } else {
                            binding.tvRestTime.text = "${day}"
                        }
                    }
                    0 -> {
                        if (day == 1) {
                            binding.tvDate.visibility = View.VISIBLE
                            binding.tvRest.visibility = View.INVISIBLE
                            binding.tvRestTime.visibility = View.INVISIBLE

                            binding.tvDate.text = "${month + 1}月"
                        } else {
                            binding.tvDate.visibility = View.VISIBLE
                            binding.tvRest.visibility = View.INVISIBLE
                            binding.tvRestTime.visibility = View.INVISIBLE
                            binding.tvDate.text = "$day"
                        }
                    }
                }
                // Lunar text comes from the same local-time Calendar used for the date labels.
                binding.tvLunar.text = LunarCalendar(calendar).toString()
                if (data.isFailTime) {
                    binding.ivWeather.visibility = View.INVISIBLE
                } else {
                    binding.ivWeather.visibility = View.VISIBLE
                    binding.ivWeather.setImageResource(
                        WeatherMapping.weatherIcon(
                            rootContext, WeatherType.fromInt(
                                data.weather
                            )
                        )
                    )
                }
                if (data.isSelected) {
                    binding.llRoot.setBackgroundResource(R.drawable.bg_forecast_forty_calendar_selected)
                } else {
                    // Clears any selected background left over from a previous bind.
                    binding.llRoot.setBackgroundResource(0)
                }

                // Clicks report the bind-time position through whatever listener is set at click
                // time, and are ignored while none is set.
                binding.llRoot.setOnClickListener {
                    if (data.isFailTime) {
                    } else {
                        onCalendarListener?.let {
                            it.onItemClick(position)
                        }
                    }
                }
            }
        }

    }

    /**
     * Shared by both holder classes as inner classes. It is null until
     * setOnCalendarItemClickListener is called.
     */
    private var onCalendarListener: OnCalendarItemClickListener? = null

    /**
     * Replaces any earlier listener. Cells that are already bound pick up the new one on their
     * next click, because the field is read at click time.
     */
    fun setOnCalendarItemClickListener(onCalendarListener: OnCalendarItemClickListener) {
        this.onCalendarListener = onCalendarListener
    }

    /**
     * Receives the adapter position captured when the clicked cell was last bound.
     */
    interface OnCalendarItemClickListener {
        fun onItemClick(position: Int)
    }
}
