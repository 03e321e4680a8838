/*
 * Binds neighborhood city weather items into list rows showing name, weather label, icon and
 * temperature, and opens the live weather screen at a row's coordinates when it is tapped. setData
 * normalises the names and picks one shared line count before swapping in the list; bind then
 * reads that count and the current list, so all rows get the same name height. Weather icons use
 * the sunrise and sunset of the current favorite city, not of each neighbor.
 */
package com.zallarel.weather.weather.cards.neighborhood

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.databinding.ItemNeighborhoodBinding
import com.zallarel.weather.live.WeatherLiveActivity
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.utils.SunRiseSetUtil
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.WeatherMapping

class NeighborhoodAdapter(val mContext: Context) :
    RecyclerView.Adapter<NeighborhoodAdapter.ViewHolder>() {

    private var mData: List<NeighborhoodModel.NeighborhoodItem> = mutableListOf()
    /**
     * Line count shared by every row, either 1 or 2, chosen by setData.
     */
    private var lines = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNeighborhoodBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(val mBinding: ItemNeighborhoodBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(position: Int) {
            val item = mData[position]

            mBinding.tvName.setLines(lines)

            val layoutParams = mBinding.tvName.layoutParams
            // Name height follows the shared line count: 35dp for two lines, 18dp for one.
            if (lines > 1) {
                layoutParams.height = DensityUtil.dip2px(mContext, 35f)
            } else {
                layoutParams.height = DensityUtil.dip2px(mContext, 18f)
            }
            mBinding.tvName.layoutParams = layoutParams

            mBinding.tvName.text = item.cityName ?: "--"
            mBinding.tvWeather.text = WeatherMapping.weatherName(
                mContext,
                WeatherType.fromInt(item.weather)
            )
            mBinding.tvTemp.text = item.temperature.toString() + "°"

            // Sun times are computed at the current favorite city's position, or at 0.0, 0.0 when
            // there is none; a null result passes 0 for both sunrise and sunset to weatherIcon.
            val time = System.currentTimeMillis()
            val sunInfo =
                SunRiseSetUtil.calculate(
                    time, FavoriteCityViewModel.getCurrentCity()?.longitude ?: 0.0,
                    FavoriteCityViewModel.getCurrentCity()?.latitude ?: 0.0
                )
            mBinding.ivWeather.setImageResource(
                WeatherMapping.weatherIcon(
                    mContext,
                    WeatherType.fromInt(item.weather),
                    sunInfo?.sunRise ?: 0L,
                    sunInfo?.sunSet ?: 0L
                )
            )

            mBinding.root.setOnClickListener {
                // location is "lat,lon": the first part is latitude and the second is longitude.
                // startLive takes latitude before longitude.
                val latlng = item.location.split(",")
                if (latlng.isNotEmpty() && latlng.size > 1) {
                    val lat = latlng[0].toDouble()
                    val lon = latlng[1].toDouble()
                    WeatherLiveActivity.startLive(mContext, item.cityId.toString(), lat, lon, false, item.cityName ?: "--")
                    FWStatisticsManager.instance.onClickEvent(mContext, "neighborhood_card_click")
                }
            }
        }
    }

    fun setData(data: List<NeighborhoodModel.NeighborhoodItem>?) {
        // Null or empty input returns early, and the list already shown stays.
        if (data == null || data.isEmpty()) {
            return
        }

        // Any name longer than four characters switches all rows to two lines, and null names are
        // replaced by "--" in the items themselves. For the names Paris and Rome, lines becomes 2
        // and Rome gets a trailing newline.
        lines = 1
        for (item in data) {
            if (item.cityName == null) item.cityName = "--"
            if (item.cityName!!.length > 4) {
                lines = 2
                break
            }
        }

        if (lines == 2) {
            for (item in data) {
                if (item.cityName!!.length <= 4) {
                    item.cityName = "${item.cityName}\n"
                }
            }
        }

        mData = data
        // The new list may be longer or shorter than the one shown, and every row's line count may
        // have changed, so all rows are rebound.
        notifyDataSetChanged()
    }
}
