/*
 * Lists address entries in a grid cell by cell, and tapping one tries to add it as a favourite
 * city. addCity converts the entry to a FavoriteCity and runs three checks in order: the 20-city
 * cap, an existing copy, and zero coordinates. Each failed check shows a toast and stops. When all
 * checks pass, the city is added through FavoriteCityViewModel, a FavoriteCitySync runs, and an
 * EventBus message is posted.
 */
package com.zallarel.weather.city

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.databinding.ItemCitySelectExpandBinding
import com.zallarel.weather.event.EventMessage
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.city.sync.FavoriteCitySync
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import org.greenrobot.eventbus.EventBus

class CitySelectExpandAdapter(val mContext: Context, val mData: MutableList<AddressModel>) : RecyclerView.Adapter<CitySelectExpandAdapter.ViewHolder>() {

  companion object {
    const val TAG = "CitySelectExpandAdapter"
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(ItemCitySelectExpandBinding.inflate(LayoutInflater.from(mContext), parent, false))
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bindData(position)
  }

  override fun getItemCount(): Int {
    return mData.size
  }

  inner class ViewHolder(val mBinding: ItemCitySelectExpandBinding) : RecyclerView.ViewHolder(mBinding.root) {
    fun bindData(position: Int) {
      val data = mData[position]
      mBinding.tvCityName.text = data.cityName
      mBinding.cityContainer.setOnClickListener {
        addCity(AddressModel.convertAddress2City(data))
      }
    }

    fun addCity(city: FavoriteCity) {
      // The click event is logged before any check, so rejected taps are counted too.
      FWStatisticsManager.getInstance().onClickEvent(mContext, "street_city_click")
      var favoriteCityViewModel = FavoriteCityViewModel
      val cities = favoriteCityViewModel.cities
      // With 20 or more favourites the add is refused; 19 still allows one more.
      if (cities != null && cities.isNotEmpty() && cities.size >= 20) {
        ToastUtils.getInstance().showToast(mContext, R.string.add_up_to_20_cities_tips)
        return
      }
      if (favoriteCityViewModel.isCollected(city)) {
        ToastUtils.getInstance().showToast(mContext, R.string.hot_city_already_exist)
        return
      }

      // Only both coordinates being exactly zero is refused; a city at latitude 0 and longitude 5
      // passes.
      if (city.latitude == 0.0 && city.longitude == 0.0) {
        ToastUtils.getInstance().showToast(mContext, "抱歉，城市缺少经纬度")
        return
      }

      // 添加并同步
      if (cities == null || cities.isEmpty()) {
        // Only the first favourite, added when the list is null or empty, is marked for reminders.
        city.isRemind = true;
      }
      favoriteCityViewModel.addCity(city)
      //  添加了收藏城市（同步更新收藏城市和首页）
      FavoriteCitySync(null).sync()
      EventBus.getDefault().post(EventMessage(7, ""))

    }
  }
}
