/*
 * Lets the user choose whether the located city is labelled by a nearby point of interest (type 0)
 * or by its street (type 1). The choice is kept in FFCache under "LOCATION_TYPE". initView reads
 * it and marks the matching row through toggleType. Each row's click listener calls toggleType and
 * then stores its type. toggleType also copies the cached "poi" or "street" text into the location
 * city through FavoriteCityViewModel.updateLocationCity.
 */
package com.zallarel.weather.settings.location

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.norlevio.ffutils.cache.FFCache
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.databinding.ActivityLocationTypeBinding
import com.zallarel.weather.weather.home.FavoriteCityViewModel

class LocationTypeActivity : BaseStatisticsActivity() {

    private val TAG = LocationTypeActivity::getClassLoader
    private lateinit var binding: ActivityLocationTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationTypeBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // 状态栏沉浸
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
        }.init()

        initView()
    }

    fun initView() {
        binding.goBack.setOnClickListener {
            finish()
        }
        // 当前进行的调整类型
        val currentType = FFCache.cacheOut("LOCATION_TYPE", Int::class.java) ?: 0
        toggleType(currentType)

        binding.poiTypeView.setOnClickListener {
            // 切换到POI
            toggleType(0)
            FFCache.cacheIn("LOCATION_TYPE", 0, true)
        }

        binding.streetTypeView.setOnClickListener {
            // 切换到街道
            toggleType(1)
            FFCache.cacheIn("LOCATION_TYPE", 1, true)
        }

        // 渲染当前POI、街道数据
        var poi = FFCache.cacheOut("poi", String::class.java) ?: "xx大厦"
        var street = FFCache.cacheOut("street", String::class.java) ?: "xx路"

        binding.poiTypeTx.text = String.format(ResourceProvider.getString(
            this,
            R.string.poi_desc,
        ), poi)

        binding.streetTypeTx.text = String.format(ResourceProvider.getString(
            this,
            R.string.street_desc,
        ), street)
    }

    fun toggleType(type: Int) {
        val city = FavoriteCityViewModel.locationCity()
        val street = FFCache.cacheOut("street", String::class.java) ?: ""
        val poi = FFCache.cacheOut("poi", String::class.java) ?: ""

        if (type == 0) {
            // POI
            binding.poiTypeImg.visibility = View.VISIBLE
            binding.streetTypeImg.visibility = View.INVISIBLE

            // With no location city or an empty cached name, only the checkmarks switch and the
            // city keeps its previous label.
            if (city != null && !TextUtils.isEmpty(poi)) {
                city.poi = poi
                FavoriteCityViewModel.updateLocationCity(city, true)
            }
        } else {
            // 街道
            binding.poiTypeImg.visibility = View.INVISIBLE
            binding.streetTypeImg.visibility = View.VISIBLE

            if (city != null && !TextUtils.isEmpty(street)) {
                // The street name goes into the same poi field, so either choice replaces the
                // single label kept for the city.
                city.poi = street
                FavoriteCityViewModel.updateLocationCity(city, true)
            }
        }
    }
}
