/*
 * A screen for adding a city that shows a hot-city grid and switches to a POI search list while
 * the search box has text. Both lists are fed by LiveData from one CityAddViewModel. A location
 * result arrives through LocationCallback and either replaces the existing location city and
 * returns home, or adds the city to favorites. On resume, once privacy consent exists, it watches
 * the user state and starts registration when no user is present. Back and cancel will not close
 * the screen while there are no favorite cities.
 */
package com.zallarel.weather.weather.city

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.components.GridItemDecoration
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.fwstatistic.FFStatisticManager
import com.zallarel.weather.IMmutableBgActivity
import com.zallarel.weather.MainActivity
import com.zallarel.weather.PrivacyManager
import com.zallarel.weather.databinding.CityAddLayoutBinding
import com.zallarel.weather.location.AppLocationManager
import com.zallarel.weather.location.LocationCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger

@Deprecated("CityChooseActivity")
class CityAddActivity : IMmutableBgActivity(), LocationCallback {

    private lateinit var binding: CityAddLayoutBinding
    private var loadingDialog: ProgressDialogCycle? = null
    private lateinit var registerDialog: ProgressDialogCycle

    enum class LayoutStyle(val style: Int) {
        HOT_CITY(0),
        SEARCH_POI(1),
    }

    /**
     * This starts as HOT_CITY to match the grid that onCreate installs, so the first non-empty
     * search triggers a real switch.
     */
    private var mStyle: LayoutStyle = LayoutStyle.HOT_CITY
    private val hotCityViewModel = CityAddViewModel(this)
    private val gridLayoutManager = GridLayoutManager(this, 3)
    private val gridItemDecoration = GridItemDecoration(this)
    private var adapter = HotCityAdapter(this, hotCityViewModel)
    private val linearLayoutManager = LinearLayoutManager(this)
    private var poiAdapter = PoiSearchResultAdapter((hotCityViewModel))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CityAddLayoutBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        FFStatisticManager.getInstance().initialize(applicationContext, 108877, false)
        loadingDialog = ProgressDialogCycle(this)

        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The first item fills a whole row of the 3-column grid, and every later item
                // takes one column, so items 1 to 3 share the second row.
                return if (position == 0) 3 else 1
            }
        }

        binding.cityGrid.layoutManager = gridLayoutManager
        // The decoration is added once here; switchLayout removes and re-adds it as the layout
        // changes.
        binding.cityGrid.addItemDecoration(gridItemDecoration)
        binding.cityGrid.adapter = adapter
        registerDialog = ProgressDialogCycle(this)
        initAction()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Registration waits, on every resume, until the user has agreed to the privacy policy.
        if (PrivacyManager.isAgreedPrivacyPolicy()) {
            register()
        }
    }

    override fun onBackPressed() {
        val cities = FavoriteCityViewModel.cities
        // With null or empty favorites the back press is swallowed, so the user cannot leave
        // without a city.
        if (cities.isNullOrEmpty()) {
            return
        }
        finish()
    }

    private fun initData() {
        // Each emitted list is copied into an array for the hot-city adapter; the observer lives
        // as long as this activity.
        hotCityViewModel.cities.observe(this) {
            adapter.setCities(it.toTypedArray())
        }
        hotCityViewModel.loadHotCity()

        hotCityViewModel.poiSearchResult.observe(this) {
            poiAdapter.setPois(it)
        }
    }

    override fun onLocationPermitted() {
        // The dialog is closed by onFail, or by onComplete when it receives a non-null city.
        loadingDialog?.show()
        val locationManager = AppLocationManager()
        locationManager.requestLocation(this, this, 1)
    }

    private fun initAction() {
        binding.cancel.setOnClickListener {
            val cities = FavoriteCityViewModel.cities
            // With no favorites, cancel only clears a non-empty search, which brings back the
            // hot-city grid through the text watcher; otherwise it closes the screen.
            if (cities.isNullOrEmpty()) {
                if (binding.search.text.toString().trim().isEmpty()) {
                    return@setOnClickListener
                }
                binding.search.setText("")
            } else {
                finish()
            }
        }
        binding.clear.setOnClickListener {
            // Clearing the text fires afterTextChanged with empty text, which restores the
            // hot-city layout.
            binding.search.setText("")
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    switchLayout(LayoutStyle.HOT_CITY)
                } else {
                    switchLayout(LayoutStyle.SEARCH_POI)
                    // The adapter receives the query before the search starts, so it already holds
                    // the current text when poiSearchResult emits.
                    poiAdapter.searchText = s.toString()
                    hotCityViewModel.searchPoi(s.toString())
                }
            }
        })
    }

    private fun switchLayout(style: LayoutStyle) {
        // The guard keeps gridItemDecoration from being added twice, which would apply its offsets
        // twice.
        if (mStyle == style) {
            return
        }
        mStyle = style
        if (style == LayoutStyle.HOT_CITY) {
            binding.hotTitle.visibility = View.VISIBLE
            binding.cityGrid.layoutManager = gridLayoutManager
            binding.cityGrid.addItemDecoration(gridItemDecoration)
            binding.cityGrid.adapter = adapter
        } else {
            binding.hotTitle.visibility = View.GONE
            binding.cityGrid.layoutManager = linearLayoutManager
            binding.cityGrid.removeItemDecoration(gridItemDecoration)
            binding.cityGrid.adapter = poiAdapter
        }
    }

    fun goHome(city: FavoriteCity) {
        // This always opens MainActivity and closes this screen, whichever city is passed.
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onComplete(city: FavoriteCity?) {
        if (city == null) {
            return
        }
        Logger.i("CityAddActivity", "--->location success: ${city.poi} ${city.cityId}")
        // If a location city already exists, the two cached adjustment coordinates are set to "0"
        // and the location city is replaced. Index 0 becomes current and the app goes home.
        // Otherwise the city is stored through the view model and the screen stays open.
        if (FavoriteCityViewModel.locationCity() != null) {
            FFCache.cacheIn("adjustment_location_lat", "0", true)
            FFCache.cacheIn("adjustment_location_lon", "0", true)
            FavoriteCityViewModel.updateLocationCity(city)
            FavoriteCityViewModel.setCurrent(0)
            goHome(city)
        } else {
            hotCityViewModel.refreshLocationCity(city)
            hotCityViewModel.addCity(city)
        }
        // This is reached in both branches, including after goHome has called finish().
        loadingDialog?.quit()
    }

    override fun onFail() {
        loadingDialog?.quit()
    }

    private fun register() {

        // Removing the earlier observer first keeps repeated onResume calls from stacking
        // observers on this activity.
        UserManager.getInstance().observable().removeObservers(this)
        UserManager.getInstance().observable().observe(this) { userInfo ->
            Logger.i("CityAddActivity", "--->userInfo: $userInfo")
            // Every emission closes the dialog; a null user shows loading and asks UserManager to
            // register.
            registerDialog.quit()
            if (userInfo == null) {
                showLoading()
                UserManager.getInstance().register(this)
            }
        }
    }

    private fun showLoading() {
        registerDialog.showDelayed()
        // The dialog is closed after 2000 ms even if no user update arrives.
        Handler().postDelayed({ registerDialog.quit() }, 2000)
    }
}
