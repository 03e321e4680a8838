/*
 * Shows forty-day forecast cards for one favourite city. start passes coordinates and an event
 * type. initView matches the coordinates against the cached favourite cities to find mCurrentCity,
 * then sets the title and builds the list. initData asks the view model for the detail, and the
 * observer copies each result into the list the adapter shares. The error page's retry button
 * requests the same data again.
 */
package com.zallarel.weather.forecast40

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.weather.R
import com.zallarel.weather.assistant.AssitantItemDecoration
import com.zallarel.weather.base.BaseWeatherVMActivity
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.databinding.ActivityForecastFortyBinding
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel

class ForecastFortyActivity : BaseWeatherVMActivity<ActivityForecastFortyBinding, ForecastFortyViewModel>() {

    companion object {

        const val EXTRA_WEATHER_EVENT_TYPE = "switchType"
        const val EXTRA_CITY_ID = "cityId"
        const val EXTRA_LATITUDE = "latitude"
        const val EXTRA_LONGITUDE = "longitude"

        /**
         * Only the coordinates and the event type are put in the intent.
         */
        fun start(context: Context, latitude: Double,longitude:Double, weatherEventType: Int) {
            val intent = Intent(context, ForecastFortyActivity::class.java).apply {
                putExtra(EXTRA_LATITUDE, latitude)
                putExtra(EXTRA_LONGITUDE, longitude)
                putExtra(EXTRA_WEATHER_EVENT_TYPE, weatherEventType)
            }
            context.startActivity(intent)
        }
    }

    private val forecastFortyDataList: MutableList<BaseCardModel> = mutableListOf()
    private var forecastFortyAdapter: ForecastFortyAdapter? = null
    private var weatherEventType = 0

    private var mCurrentCity: FavoriteCity? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .apply {
                transparentBar()
                navigationBarColor(R.color.black)
                statusBarDarkFont(false)
            }
            .init()
    }

    override fun initObserver() {
        // Replaces the content in place instead of assigning a new list, because the adapter holds
        // this same list instance.
        mViewModel.getDetailObserve().observe(this) {
            forecastFortyDataList.clear()
            forecastFortyDataList.addAll(it)
            forecastFortyAdapter?.notifyDataSetChanged()
        }
    }

    override fun initView() {
        val latitude = intent.getDoubleExtra(EXTRA_LATITUDE, 0.0)
        val longitude = intent.getDoubleExtra(EXTRA_LONGITUDE, 0.0)
        // The point 0.0,0.0 is the default when the extras are absent, and it is taken as no
        // location.
        if (latitude == (0.0) && longitude == (0.0)) {
            finish()
        }

        weatherEventType = intent.getIntExtra(EXTRA_WEATHER_EVENT_TYPE, 0)

        // When getCities returns null the block is skipped and mCurrentCity stays null, so
        // initData requests nothing.
        val cachedWeatherCities = FavoriteCityViewModel.getCities()
        cachedWeatherCities?.let {
            if (it.isEmpty()) {
                finish()
            }
            // A city matches only when both of its coordinates exactly equal the extras.
            val indexCity = it.find { item -> item.longitude == longitude && item.latitude == latitude }
            if (indexCity != null) {
                mCurrentCity = indexCity
            } else {
                finish()
            }
        }
        mCurrentCity?.apply {
            mBinding.titleBar.title.text = this.poi
            if (this.isLocation) {
                mBinding.titleBar.locationIcon.visibility = View.VISIBLE
            } else {
                mBinding.titleBar.locationIcon.visibility = View.GONE
            }
        }

        // The event type is fixed when the adapter is built, and the adapter passes it to each
        // calendar card it binds.
        forecastFortyAdapter = ForecastFortyAdapter(forecastFortyDataList, weatherEventType)
        mBinding.rvForecastForty.apply {
            layoutManager = LinearLayoutManager(this@ForecastFortyActivity)
            addItemDecoration(AssitantItemDecoration(context))
            adapter = forecastFortyAdapter
        }
        mBinding.titleBar.goBack.setOnClickListener {
            finish()
        }
        // Retry repeats the request for the current city.
        mBinding.errorLayout.retryBtn.setOnClickListener {
            initData()
        }
    }

    override fun initData() {
        mCurrentCity?.let {
            // Longitude comes first: longitude 116.4 and latitude 39.9 give "116.4,39.9".
            val latLng = "${it.longitude},${it.latitude}"
            mViewModel.getForecastFortyDetail(latLng, it.cityId, it.isLocation)
        }
    }

    /**
     * Calls super first, then shows either the list or the error container, never both.
     */
    override fun showErrorPage(isShow: Boolean) {
        super.showErrorPage(isShow)
        if (isShow) {
            mBinding.rvForecastForty.visibility = View.GONE
            mBinding.flErrorContainer.visibility = View.VISIBLE
        } else {
            mBinding.rvForecastForty.visibility = View.VISIBLE
            mBinding.flErrorContainer.visibility = View.GONE
        }
    }
}
