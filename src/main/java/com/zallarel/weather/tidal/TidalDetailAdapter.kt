/*
 * Feeds a RecyclerView from a list of wrappers, picking one of two row layouts from each wrapper's
 * type field and binding either its tide record or its calendar data. Detail rows show the day's
 * tide level, temperature range and weather. They also fill up to four tide events into fixed
 * slots and show one hourly forecast entry. That entry is chosen by a caller-set index, or by
 * matching the start of the current hour when the index is 0. Call setCurrentWeatherIndex before
 * rows are bound, because rows read the field during bind and setting it does not refresh any
 * view.
 */
package com.zallarel.weather.tidal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.base.BaseVBViewHolder
import com.zallarel.weather.databinding.ItemTidalCalendarBinding
import com.zallarel.weather.databinding.ItemTidalDetailBinding
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.WeatherMapping
import java.util.Calendar
import java.util.Locale

class TidalDetailAdapter(private val dataList: MutableList<TidalListWrapper>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index into a detail row's hourly list; 0 means match the current hour instead of using a
     * fixed position.
     */
    private var currentWeatherIndex = 0

    fun setCurrentWeatherIndex(currentWeatherIndex: Int) {
        this.currentWeatherIndex = currentWeatherIndex
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_DETAIL -> TidalDetailViewHolder(
                ItemTidalDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> TidalCalendarViewHolder(
                ItemTidalCalendarBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Dispatch is on the holder's class, and a null payload skips binding entirely.
        if (holder is TidalDetailViewHolder) {
            val tideModel = dataList[position].tide
            if (tideModel != null) {
                holder.bindData(tideModel, position)
            }

        } else if (holder is TidalCalendarViewHolder) {
            val calendar = dataList[position].calendars
            if (calendar != null) {
                holder.bindData(calendar, position)
            }
        }
    }

    /**
     * Any type value other than the two constants falls back to the detail layout, so type 5
     * renders as a detail row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataList[position].type) {
            VIEW_TYPE_DETAIL -> VIEW_TYPE_DETAIL
            VIEW_TYPE_CALENDAR -> VIEW_TYPE_CALENDAR
            else -> VIEW_TYPE_DETAIL
        }
    }

    inner class TidalDetailViewHolder(binding: ItemTidalDetailBinding) :
        BaseVBViewHolder<TideModel, ItemTidalDetailBinding>(binding) {
        override fun onBind(
            data: TideModel,
            position: Int,

            ) {
            // An exception thrown anywhere here is swallowed by runCatching, and the views after
            // the failing step keep their previous content.
            runCatching {

                binding.tvTidalLevel.text = WeatherMapping.mappingTideLevel(data.tideLevel)
                binding.tvTemperature.text = "${data.minTemp}/${data.maxTemp}°"
                binding.tvWeather.text =
                    WeatherMapping.weatherName(rootContext, WeatherType.fromInt(data.weather))
                binding.ivWeather.setImageResource(
                    WeatherMapping.dayWeatherIcon(
                        rootContext,
                        WeatherType.fromInt(data.weather)
                    )
                )

                // These four lists are paired by index, so slot i of each shows event i, and no
                // more than four events can appear.
                val eventViews = mutableListOf(
                    binding.llFirstEventContainer,
                    binding.llSecondEventContainer,
                    binding.llThirdEventContainer,
                    binding.llForthEventContainer
                )

                val eventTypeViews = mutableListOf(
                    binding.tvDailyTidalCondition,
                    binding.tvDailyTidalCondition2,
                    binding.tvDailyTidalCondition3,
                    binding.tvDailyTidalCondition4
                )

                val timeViews = mutableListOf(
                    binding.tvDailyTidalTime,
                    binding.tvDailyTidalTime2,
                    binding.tvDailyTidalTime3,
                    binding.tvDailyTidalTime4
                )

                val heightViews = mutableListOf(
                    binding.tvDailyTidalHeight,
                    binding.tvDailyTidalHeight2,
                    binding.tvDailyTidalHeight3,
                    binding.tvDailyTidalHeight4
                )


                // A null or empty event list hides every slot and shows the no-data view instead.
                if (data.event.isNullOrEmpty()) {
                    binding.llEventContainer.visibility = View.INVISIBLE
                    binding.llEventNoData.visibility = View.VISIBLE
                    eventViews.forEach {
                        it.visibility = View.INVISIBLE
                    }
                } else {
                    binding.llEventContainer.visibility = View.VISIBLE
                    binding.llEventNoData.visibility = View.INVISIBLE

                    val eventLength = eventViews.size
                    // Slots beyond the event count are removed from layout; with two events, slots
                    // 0 and 1 are visible and slots 2 and 3 are GONE.
                    for (i in 0 until eventLength) {
                        if (i + 1 > data.event!!.size) {
                            eventViews[i].visibility = View.GONE
                        } else {
                            eventViews[i].visibility = View.VISIBLE
                        }
                    }

                    // Events after the fourth are skipped because there is no slot to hold them.
                    data.event!!.forEachIndexed { index, eventModel ->
                        if (index >= eventTypeViews.size) return@forEachIndexed
                        // Only tideStatus 0 selects the first label; every other value, not just
                        // 1, selects the second.
                        if (eventModel.tideStatus == 0) {
                            eventTypeViews[index].text = "干潮"
                        } else {
                            eventTypeViews[index].text = "满潮"
                        }
                        timeViews[index].text = DateUtil.stampToDate("HH:mm", eventModel.time.toLong())
                        heightViews[index].text = "${formatCM2M(eventModel.tideHeight)}m"
                    }
                }
                // A caller index of 0 reads as unset, so it triggers the current-hour search
                // rather than pointing at the first entry.
                var currentModelIndex = if (currentWeatherIndex == 0) {
                    findCurrentIndex(data.hourly.orEmpty())
                } else {
                    currentWeatherIndex
                }
                // A null hourly list or an out-of-range index clears the current-weather views
                // instead of throwing.
                val currentModel = data.hourly?.getOrNull(currentModelIndex)
                if (currentModel == null) {
                    binding.tvCurrentTime.text = ""
                    binding.ivCurrentWeather.setImageDrawable(null)
                    binding.tvCurrentTemperature.text = ""
                    binding.tvCurrentWindDirection.text = ""
                    binding.tvCurrentWindLevel.text = ""
                    return@runCatching
                }

                binding.tvCurrentTime.text =
                    DateUtil.stampToDate("HH:mm", currentModel.time.toLong())
                binding.ivCurrentWeather.setImageResource(
                    WeatherMapping.dayWeatherIcon(
                        rootContext,
                        WeatherType.fromInt(currentModel.weather)
                    )
                )
                binding.tvCurrentTemperature.text = "${currentModel.temperature}℃"
                binding.tvCurrentWindDirection.text = currentModel.windDirection
                binding.tvCurrentWindLevel.text = "${currentModel.windForce}级"

            }

        }

        /**
         * Returns the position of the entry whose time equals the start of this hour in the
         * device's default time zone, or 0 when nothing matches; a match therefore needs time in
         * epoch milliseconds aligned to the hour.
         */
        fun findCurrentIndex(hourly: List<HourlyModel>): Int {
            var index = 0
            // Start of the current hour
            var time = Calendar.getInstance().let {
                it.set(Calendar.MINUTE, 0)
                it.set(Calendar.SECOND, 0)
                it.set(Calendar.MILLISECOND, 0)
                it.timeInMillis
            }

            hourly.find {
                it.time.toLong() == time
            }?.let {
                index = if (it.let { hourly.indexOf(it) } >= 0) {
                    hourly.indexOf(it)
                } else {
                    0
                }
            }
            return index
        }


        /**
         * Converts centimetres to metres at one decimal, with Locale.US keeping a dot so toFloat
         * can parse the result; inputs from -4 to 0 give 0, so 137 gives 1.4, -3 gives 0 and -5
         * gives -0.1.
         */
        fun formatCM2M(cm: Int): Float {
            return if (cm > 0 || cm <= -5) {
                "%.1f".format(Locale.US, cm / 100F).toFloat()
            } else {
                0F
            }
        }
    }

    inner class TidalCalendarViewHolder(binding: ItemTidalCalendarBinding) :
        BaseVBViewHolder<List<MutableList<com.zallarel.weather.tidal.CalendarModel?>?>,
                ItemTidalCalendarBinding>(binding) {

        /**
         * Cell width is the screen width minus 32dp of side margin, split into seven columns, and
         * the height below is 1.44 times that width.
         */
        private val width = ((DensityUtil.screenWidth(rootContext) - DensityUtil.dip2px(
            rootContext,
            32F
        )) / 7)

        private val height = width * 1.44
        override fun onBind(
            data: List<MutableList<com.zallarel.weather.tidal.CalendarModel?>?>,
            position: Int
        ) {
        }

    }

    companion object {
        //展示潮汐详情的卡片
        const val VIEW_TYPE_DETAIL = 0

        //展示天气日历的卡片
        const val VIEW_TYPE_CALENDAR = 1
    }

}
