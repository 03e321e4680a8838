/*
 * Shows the 24-hour forecast as a RecyclerView list: setData swaps in the whole array, and each
 * ViewHolder fills its row from one Home24HoursModel. For each row it scales text and icon to the
 * font mode and maps weather and AQI through WeatherMapping. It also labels the time, picks a day
 * or night icon from the item's sunrise and sunset, dims hours that ended an hour or more ago and
 * highlights the current hour. Every time check reads the device clock at bind time, so labels
 * change only when rows are rebound.
 */
package com.zallarel.weather.weather.home.f24hours

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.databinding.ItemHome24HoursBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping
import java.util.Calendar
import java.util.Date

class Home24HourAdapter2(private val mContext: Context) :
    RecyclerView.Adapter<Home24HourAdapter2.ViewHolder>() {

    private var mData: Array<Home24HoursModel>? = null

    inner class ViewHolder(val mBinding: ItemHome24HoursBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bindData(model: Home24HoursModel?) {
            // A null entry leaves the recycled row showing whatever it last bound.
            if (model == null) return

            // 按字体模式调整文字与图标大小
            FontHelper.updateTextSizeByMode(mBinding.tvWeather, 13f, 16f)
            FontHelper.updateTextSizeByMode(mBinding.tvTime, 13f, 16f)
            FontHelper.updateTextSizeByMode(mBinding.tvTemp, 13f, 16f)
            FontHelper.updateTextSizeByMode(mBinding.tvWindLevel, 12f, 16f)
            FontHelper.updateTextSizeByMode(mBinding.tvWindName, 12f, 16f)
            FontHelper.updateTextSizeByMode(mBinding.tvAqi, 12f, 16f)
            FontHelper.updateViewSizeByMode(
                mBinding.ivWeather,
                intArrayOf(DensityUtil.dip2px(mContext, 24f), DensityUtil.dip2px(mContext, 24f)),
                intArrayOf(DensityUtil.dip2px(mContext, 28f), DensityUtil.dip2px(mContext, 28f))
            )

            //天气
            mBinding.tvWeather.text = WeatherMapping.weatherName(
                mContext,
                model.weather
            )

            // 日期
            mBinding.tvTime.text = getShowTime(model.time)

            // 温度
            mBinding.tvTemp.text = "${model.temperature}°"

            // 风力
            mBinding.tvWindLevel.text = "${model.wind}"

            //风向
            mBinding.tvWindName.text = "${model.windDirection}"

            //空气质量
            mBinding.tvAqi.text = WeatherMapping.aqiLevel(mContext, model.aqi)
            mBinding.tvAqi.setBackgroundColor(WeatherMapping.aqiColor(mContext, model.aqi))

            Logger.e("Home24HourAdapter2",model.sunRise.toString())

            // 天气图标
            val dayOrNight = DateUtil.dayOrNight(model.time, model.sunRise, model.sunSet)
            mBinding.ivWeather.setImageResource(
                WeatherMapping.weatherIcon(
                    mContext, model.weather,dayOrNight
                )
            )

            //设置透明度
            if (isPassed(model.time)) {
                mBinding.container.alpha = 0.5f
            } else {
                mBinding.container.alpha = 1.0f
            }

            //设置当前时间的背景
            if (isShowBg(model.time)) {
                mBinding.bgView.visibility = View.VISIBLE
            } else {
                mBinding.bgView.visibility = View.GONE
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding: ItemHome24HoursBinding =
            ItemHome24HoursBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(mData?.get(position))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: Array<Home24HoursModel>?) {
        this.mData = data
        notifyDataSetChanged()
    }

    /**
     * 是否显示背景
     */
    fun isShowBg(time: Long): Boolean {
        val currentHour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val date = Date(time)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        return hour == currentHour
    }

    /**
     * 显示的时间
     * 今天
     * 日期
     * 现在
     * X时
     */
    fun getShowTime(time: Long): String {
        val currentCalendar = Calendar.getInstance()
        val currentHour = currentCalendar.get(Calendar.HOUR_OF_DAY)
        val currentDay = currentCalendar.get(Calendar.DAY_OF_YEAR)

        val date = Date(time)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val day = calendar.get(Calendar.DAY_OF_YEAR)

        // Order matters: midnight of today gets the today label even when it is also the current
        // hour, and midnight of any other day shows DateUtil.date instead. For example, at 15:20
        // an item at 15:00 today reads now and one at 16:00 reads 16时.
        when {
            hour == 0 && day == currentDay -> {
                return "今天"
            }
            hour == 0 -> {
                return DateUtil.date(time)
            }
            currentDay == day && currentHour == hour -> {
                return "现在"
            }
            else -> {
                return "${hour}时"
            }
        }
    }


    /**
     * 是否 过期了
     */
    fun isPassed(time: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        val diff = currentTime - time
        return diff >= 3600000L
    }
}
