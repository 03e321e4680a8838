/*
 * Shows air-quality detail cards for one favourite city. The city whose id is in the intent extra
 * is used if one is given, and the current city otherwise. The view model loads the cards, and its
 * LiveData observer shows either the network-error view for a null result or the card list. The
 * loading dialog is closed in both cases, and the retry button loads the same city again.
 */
package com.zallarel.weather.weather.aqi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider

import com.zallarel.components.SpacesItemDecoration
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.weather.WeatherBaseActivity
import com.zallarel.weather.card.CardBaseAdapter
import com.zallarel.weather.databinding.ActivityAqiDetailBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger

class AqiDetailActivity : WeatherBaseActivity() {

    private val adapter = CardBaseAdapter()
    private lateinit var viewModel: AqiDetailViewModel
    private lateinit var binding: ActivityAqiDetailBinding

    /**
     * Stays empty when the intent carries no city id extra.
     */
    private var mCityId = ""
    private var mFavoriteCity: FavoriteCity? = null
    private var loadingDialog: ProgressDialogCycle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAqiDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        mCityId = intent?.getStringExtra("EXTRA_NOTIFICATION_CITY_ID") ?: ""

        binding.cardList.adapter = adapter
        binding.cardList.addItemDecoration(SpacesItemDecoration(this))
        initView()
    }

    private fun initView() {
        if (mCityId.isEmpty()) {
            mFavoriteCity = FavoriteCityViewModel.getCurrentCity()
        } else {
            // The id string is parsed with toInt, so a non-numeric id throws
            // NumberFormatException.
            mFavoriteCity = FavoriteCityViewModel.getCities()
                ?.firstOrNull { it.cityId == mCityId.toInt() }
            // finish() does not end this method: the rest still runs, but the load below is
            // skipped because the city is null.
            if (mFavoriteCity == null) finish()
        }

        loadingDialog = ProgressDialogCycle(this)

        FontHelper.updateTextSizeByMode(binding.titleBar.title, 18f, 22f)
        binding.titleBar.title.text = mFavoriteCity?.poi
        if (mFavoriteCity?.isLocation == true) {
            binding.titleBar.locationIcon.visibility = View.VISIBLE
        }
        viewModel = ViewModelProvider(this)[AqiDetailViewModel::class.java]
        // The loading dialog is shown only when a load has actually started.
        if (mFavoriteCity != null) {
            viewModel.load(mFavoriteCity!!)
            loadingDialog?.show()
        }
        // The view model posts null after a request error, which selects the error branch here.
        viewModel.observable.observe(this) {
            Logger.i("AqiDetailActivity", "--->observe: $it")
            if (it == null) {
                binding.networkError.visibility = View.VISIBLE
                binding.cardList.visibility = View.GONE
            } else {
                binding.networkError.visibility = View.GONE
                binding.cardList.visibility = View.VISIBLE
                adapter.data = it.toTypedArray()
            }
            // Closes the loading dialog on both success and failure.
            loadingDialog?.quit()
        }

        binding.titleBar.goBack.setOnClickListener {
            finish()
        }
        binding.errorLayout.retryBtn.setOnClickListener {
            viewModel.load(mFavoriteCity!!)
        }
    }
}
