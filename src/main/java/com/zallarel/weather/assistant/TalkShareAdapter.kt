/*
 * Supplies the banner pages: the data list holds view-type codes, and each code selects one of two
 * layouts that both show the current city's weather, today's date and the TalkModel text.
 * getItemViewType maps a banner position through getRealPosition into that list, and
 * onCreateHolder inflates the matching binding. onBindView then calls bindData, which reads cached
 * weather for the city and fills in the views. City, weather and background come from shared
 * singletons rather than from constructor arguments. processString shapes the text for contentType
 * 4 and is used by both holders.
 */
package com.zallarel.weather.assistant

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.assistant.cards.talk.TalkModel
import com.zallarel.weather.databinding.ItemTalkShareFirstBinding
import com.zallarel.weather.databinding.ItemTalkShareSecondBinding
import com.zallarel.weather.utils.SunRiseSetUtil
import com.zallarel.weather.weather.cache.CityWeatherCacher
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.home.Forecast2DaysModel
import com.zallarel.weather.weather.home.summary.ForecastSummaryModel
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.WeatherBgHelper
import com.zallarel.weather.weather.utils.WeatherMapping
import com.youth.banner.adapter.BannerAdapter
import java.util.Calendar

class TalkShareAdapter(
    val mContext: Context,
    val model: TalkModel,
    val data: List<Int>
) : BannerAdapter<Int, RecyclerView.ViewHolder>(data) {

    companion object {
        /**
         * These codes are stored in data and returned as RecyclerView view types, so
         * onCreateHolder can tell which layout to inflate.
         */
        const val TYPE_First = 0
        const val TYPE_SECOND = 1
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_First -> {
                val firstBinding = ItemTalkShareFirstBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                )
                return FirstViewHolder(firstBinding)
            }
            TYPE_SECOND -> {
                val secondBinding = ItemTalkShareSecondBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                )
                return SecondViewHolder(secondBinding)
            }
            else -> {
                val firstBinding = ItemTalkShareFirstBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                )
                return FirstViewHolder(firstBinding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getRealPosition turns the banner's position into an index into data; with the list [0,
        // 1], index 1 yields TYPE_SECOND.
        return data[getRealPosition(position)]
    }

    /**
     * The data value and position arguments are not used; both pages take their content from model
     * and the weather cache, so only the layout differs.
     */
    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: Int?,
        position: Int,
        size: Int
    ) {
        if (holder is FirstViewHolder) {
            holder.bindData()
        } else if (holder is SecondViewHolder) {
            holder.bindData()
        }
    }

    inner class FirstViewHolder(val mBinding: ItemTalkShareFirstBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bindData() {
            // If there is no current city, or no cached summary or two-day forecast, the method
            // returns early and leaves the views as the layout inflated them.
            val city = FavoriteCityViewModel.getCurrentCity() ?: return

            var summaryModel = CityWeatherCacher.instance.extract(
                city,
                ForecastSummaryModel::class
            ) as ForecastSummaryModel? ?: return

            val todayForecast = CityWeatherCacher.instance.extract(
                city,
                Forecast2DaysModel::class
            ) as Forecast2DaysModel? ?: return

            // Entry 0 supplies the low and high shown next to the summary's weather name.
            val dayModel = todayForecast.data[0]

            val weatherName =
                WeatherMapping.weatherName(mContext, WeatherType.fromInt(summaryModel.weather));
            // Sunrise and sunset are computed from the current time and the city's coordinates; if
            // calculate returns null, both fall back to 0 before the icon is chosen.
            val calculate = SunRiseSetUtil.calculate(
                System.currentTimeMillis(), city.longitude, city.latitude
            )
            mBinding.ivWeather.setImageResource(
                WeatherMapping.weatherIcon(
                    mContext,
                    WeatherType.fromInt(summaryModel.weather),
                    calculate?.sunRise ?: 0,
                    calculate?.sunSet ?: 0
                )
            )
            // For example, a low of 3 and a high of 12 renders as the weather name followed by
            // "3~12°".
            mBinding.tvWeather.setText("${weatherName} ${dayModel.low}~${dayModel.high}°")

            if (city.isLocation == true) {
                mBinding.ivLocation.setVisibility(View.VISIBLE)
            } else {
                mBinding.ivLocation.setVisibility(View.GONE)
            }

            val poi = city.poi
            // For a located city, the parent area and the poi are joined with a space; otherwise
            // the poi alone is shown.
            val content =
                if (city.isLocation) city.poiParent + " " + poi else poi

            mBinding.tvCity.setText(content)

            val calendar = Calendar.getInstance()
            //获得当前日期是一个月的第几天
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // Pads the day to two digits: 7 becomes "07", and 15 stays "15".
            var date_month = day.toString()
            if (day < 10) {
                date_month = "0$date_month"
            }
            mBinding.tvYearMonth.text = (DateUtil.stampToDate("yyyy/MM", System.currentTimeMillis()))
            mBinding.tvDay.text = (date_month)
            mBinding.tvWeek.text = DateUtil.getWeekStr()

            mBinding.tvContent.setText(processString(model))
            // The source line is shown, with its prefix, only when source is non-empty; otherwise
            // it is removed from the layout.
            if (model.source != null && !TextUtils.isEmpty(model.source)) {
                mBinding.tvFrom.text = ("出自 ${model.source}")
                mBinding.tvFrom.visibility = View.VISIBLE
            } else {
                mBinding.tvFrom.visibility = View.GONE
            }

            // Type 4 text is centred; this matches processString, which breaks only that type into
            // short lines.
            if (model.contentType == 4) {
                mBinding.tvContent.gravity = Gravity.CENTER
            } else {
                mBinding.tvContent.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }

            // Reuses whatever drawable WeatherBgHelper last stored, so the page background follows
            // that shared state.
            mBinding.bgImg.setImageDrawable(WeatherBgHelper.lastDrawable)
        }

        /**
         * GONE, unlike INVISIBLE, also frees the space the shareInfo block takes in the layout.
         */
        fun toggleShareInfo(isVisible: Boolean) {
            if (isVisible) {
                mBinding.shareInfo.visibility = View.VISIBLE
            } else {
                mBinding.shareInfo.visibility = View.GONE
            }
        }
    }

    inner class SecondViewHolder(val mBinding: ItemTalkShareSecondBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Follows the same steps as FirstViewHolder.bindData, against the second layout's binding,
         * so any change to how a view is filled must be made in both places.
         */
        fun bindData() {
            val city = FavoriteCityViewModel.getCurrentCity() ?: return

            var summaryModel = CityWeatherCacher.instance.extract(
                city,
                ForecastSummaryModel::class
            ) as ForecastSummaryModel? ?: return

            val todayForecast = CityWeatherCacher.instance.extract(
                city,
                Forecast2DaysModel::class
            ) as Forecast2DaysModel? ?: return

            val dayModel = todayForecast.data[0]

            val weatherName =
                WeatherMapping.weatherName(mContext, WeatherType.fromInt(summaryModel.weather));
            val calculate = SunRiseSetUtil.calculate(
                System.currentTimeMillis(), city.longitude, city.latitude
            )
            mBinding.ivWeather.setImageResource(
                WeatherMapping.weatherIcon(
                    mContext,
                    WeatherType.fromInt(summaryModel.weather),
                    calculate?.sunRise ?: 0,
                    calculate?.sunSet ?: 0
                )
            )
            mBinding.tvWeather.setText("${weatherName} ${dayModel.low}~${dayModel.high}°")

            if (city.isLocation == true) {
                mBinding.ivLocation.setVisibility(View.VISIBLE)
            } else {
                mBinding.ivLocation.setVisibility(View.GONE)
            }

            val poi = city.poi
            val content =
                if (city.isLocation) city.poiParent + " " + poi else poi

            mBinding.tvCity.setText(content)

            val calendar = Calendar.getInstance()
            //获得当前日期是一个月的第几天
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            var date_month = day.toString()
            if (day < 10) {
                date_month = "0$date_month"
            }
            mBinding.tvYearMonth.text = (DateUtil.stampToDate("yyyy/MM",System.currentTimeMillis()))
            mBinding.tvDay.text = (date_month)
            mBinding.tvWeek.text = DateUtil.getWeekStr()

            mBinding.tvContent.setText(processString(model))
            if (model.source != null && !TextUtils.isEmpty(model.source)) {
                mBinding.tvFrom.text = ("出自 ${model.source}")
                mBinding.tvFrom.visibility = View.VISIBLE
            } else {
                mBinding.tvFrom.visibility = View.GONE
            }

            if (model.contentType == 4) {
                mBinding.tvContent.gravity = Gravity.CENTER
            } else {
                mBinding.tvContent.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }

            mBinding.bgImg.setImageDrawable(WeatherBgHelper.lastDrawable)
        }

        /**
         * Toggles the shareInfo block in the second layout, in the same way as the first holder.
         */
        fun toggleShareInfo(isVisible: Boolean) {
            if (isVisible) {
                mBinding.shareInfo.visibility = View.VISIBLE
            } else {
                mBinding.shareInfo.visibility = View.GONE
            }
        }
    }

    /**
     * For contentType 4, each '#' becomes a newline, and then a newline is added after each
     * full-width question mark, colon, exclamation mark, semicolon or full stop that is not at the
     * end. For example, "A#B。C。" becomes "A\nB。\nC。": no break follows the last mark. Content of
     * any other type is returned unchanged.
     */
    fun processString(data: TalkModel): String {
        if (data.contentType == 4) {
            val content = data.content.replace("#", "\n")
            // break the line after full-width punctuation unless it ends the text
            val pattern = "([？：！；。])(?!$)"
            // $1 puts the captured punctuation mark back, so the mark is kept and the newline
            // follows it.
            val replacement = "$1\n"

            val regex = Regex(pattern)
            return regex.replace(content, replacement)
        }
        return data.content
    }
}
