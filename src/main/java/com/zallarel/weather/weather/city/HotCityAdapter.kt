/*
 * Binds the hot cities to rows, marking those already in favorites and giving the location entry
 * relocate and adjust buttons. setCities swaps the array and redraws every row. A tap on a
 * non-location row opens a preview through CityAddViewModel, while a location row is added
 * directly only when its poi is blank. The relocate button casts the context to CityAddActivity,
 * so the adapter must be built with that activity as its context.
 */
package com.zallarel.weather.weather.city

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.settings.location.LocationAdjustmentActivity
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger

class HotCityAdapter(val context: Context, val delegate: CityAddViewModel) :
    RecyclerView.Adapter<HotCityAdapter.HotCityViewHolder?>() {
    /**
     * Null until setCities runs; getItemCount then reports 0, so onBindViewHolder never reads a
     * null array.
     */
    private var hotCities: Array<FavoriteCity>? = null
    fun setCities(cities: Array<FavoriteCity>) {
        hotCities = cities
        notifyDataSetChanged()
    }

    inner class HotCityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: ImageView = itemView.findViewById(R.id.location)
        private val cityName: TextView = itemView.findViewById(R.id.city_name)
        private val locationCityName: TextView = itemView.findViewById(R.id.location_city_name)
        private val locationCityView: View = itemView.findViewById(R.id.location_city_view)
        private val reLocateBtn: Button = itemView.findViewById(R.id.reLocateBtn)
        private val adjustLocateBtn: Button = itemView.findViewById(R.id.adjustLocateBtn)
        /**
         * City bound last; the click handlers read it when clicked, so after reuse they act on the
         * row's current city.
         */
        private var city: FavoriteCity? = null

        init {
            // For a location row with a non-blank poi, the click only logs the statistics event. A
            // non-location row opens the preview; city!! needs set to have run before the click.
            itemView.setOnClickListener(View.OnClickListener { v: View ->
                Logger.i("XXX", "--->onclick")
                if (city?.isLocation ?: false) {
                    if (city?.poi?.isBlank() ?: false) {
                        delegate.addCity(city)
                    }
                } else {
                    delegate.showPreview(city!!)
                }
                if (city?.isLocation ?: false) {
                    FWStatisticsManager.getInstance()
                        .onClickEvent(v.context, "hotcity_location_clicked")
                }
            })
            // Throws ClassCastException if the context is not a CityAddActivity.
            reLocateBtn.setOnClickListener(View.OnClickListener { v: View? ->
                FWStatisticsManager.getInstance().onClickEvent(context, "add_city_re_locate")
                (context as CityAddActivity).onLocationPermitted()
            })
            adjustLocateBtn.setOnClickListener(View.OnClickListener { v: View? ->
                FWStatisticsManager.getInstance()
                    .onClickEvent(context, "add_city_adjustment_locate")
                val intent = Intent(context, LocationAdjustmentActivity::class.java)
                context.startActivity(intent)
            })
        }

        fun set(city: FavoriteCity) {
            this.city = city
            if (city.isLocation) {
                locationCityView.visibility = View.VISIBLE
                // The placeholder text shows only when poiParent is non-null and empty; a null
                // poiParent gives empty text.
                locationCityName.text =
                    (if (city.poiParent?.isEmpty() ?: false) "添加定位城市" else city.poiParent)
                // The relocate and adjust buttons appear only once a stored location city exists.
                if (FavoriteCityViewModel.locationCity() == null) {
                    reLocateBtn.visibility = View.GONE
                    adjustLocateBtn.visibility = View.GONE
                } else {
                    reLocateBtn.visibility = View.VISIBLE
                    adjustLocateBtn.visibility = View.VISIBLE
                }
            } else {
                locationCityView.visibility = View.GONE
                // cityName is set only for non-location rows.
                cityName.text = city.poi
            }
            // Both branches set background, text colour and icon, so a reused holder never keeps
            // the last row's checked look.
            if (FavoriteCityViewModel.isCollected(city)) {
                itemView.setBackgroundResource(R.drawable.hot_city_item_checked)
                cityName.setTextColor(
                    ResourceProvider.getColor(
                        itemView.context,
                        R.color.hot_city_checked_text
                    )
                )
                icon.setImageResource(R.mipmap.icon_location_hl)
            } else {
                itemView.setBackgroundResource(R.drawable.hot_city_item_normal)
                cityName.setTextColor(ResourceProvider.getColor(itemView.context, R.color.white))
                icon.setImageResource(R.mipmap.icon_location)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotCityViewHolder {
        // Inflated without a parent, so the layout params of the root in the XML are not applied
        // against the RecyclerView.
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.hot_city_item, null)
        return HotCityViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: HotCityViewHolder, position: Int) {
        holder.set(hotCities!![position])
    }

    override fun getItemCount(): Int {
        return if (hotCities == null) 0 else hotCities!!.size
    }
}
