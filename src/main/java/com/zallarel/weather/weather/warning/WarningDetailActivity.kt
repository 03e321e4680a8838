/*
 * Shows the warnings for one favourite city as swipeable pages, with a scrollable defence guide
 * below. onCreate resolves the city and wires the pager. initData then asks WarningDelegate to
 * load and observes its LiveData, which drives both the error view and the pages. The page-change
 * callback reads the delegate's current value, so guide text depends on data having arrived.
 */
package com.zallarel.weather.weather.warning

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.zallarel.weather.WeatherBaseActivity
import com.zallarel.weather.databinding.ActivityWarningDetailBinding
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.home.FavoriteCityViewModel

class WarningDetailActivity : WeatherBaseActivity() {
    lateinit var binding: ActivityWarningDetailBinding
    lateinit var delegate: WarningDelegate
    var mFavoriteCity: FavoriteCity? = null
    val TAG = WarningDetailActivity::class.java.name
    val adapter = WarningIntroductionAdapter(this)
    var mCityId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWarningDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // A notification supplies a city id; without one, the screen uses the current city. With
        // an id, the city must be found in the favourites list, or the activity finishes.
        mCityId = intent.getStringExtra("EXTRA_NOTIFICATION_CITY_ID") ?: ""
        if (mCityId.isEmpty()) {
            mFavoriteCity = FavoriteCityViewModel.currentCity
        } else {
            val cities = FavoriteCityViewModel.cities
            if (cities == null || cities.isEmpty()) {
                finish()
            } else {
                mFavoriteCity = cities.firstOrNull {
                    it.cityId == mCityId.toInt()
                }
                if (mFavoriteCity == null) {
                    finish()
                }
            }
        }

        fillTitleBar()
        // The delegate must exist before initData runs and before any page-change callback fires,
        // since both read it.
        delegate = ViewModelProvider(this).get(WarningDelegate::class.java)
        binding.pager.setAdapter(adapter)
        binding.content.setMovementMethod(ScrollingMovementMethod.getInstance())
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicator.setChecked(position)
                val list = delegate.observable().value
                // Example: with three warnings and page 1 selected, the second warning's guide
                // fills the content area. A null or empty guide hides that area instead.
                val guide = list?.get(position)?.guide
                if (guide.isNullOrEmpty()) {
                    binding.contentLayout.visibility = View.GONE
                } else {
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.content.text = guide
                }

                // Indicator dots appear only when there are two or more warnings.
                binding.indicator.visibility = if ((list?.size ?: 0) > 1) View.VISIBLE else View.GONE
            }
        })

        initData()
        initAction()
    }

    fun fillTitleBar() {
        if (mFavoriteCity == null) {
            return
        }
        binding.titleBar.title.text =
            "\u5471\u5471\u5929\u6c14"
        mFavoriteCity?.let {
            // isLocation is compared with true, so a null value leaves the icon hidden.
            if (it.isLocation == true) {
                binding.titleBar.locationIcon.visibility = View.VISIBLE
            }
        }

    }

    fun initData() {
        if (mFavoriteCity == null) {
            return
        }
        delegate.load(mFavoriteCity)
        // Observing after load still delivers the result, because LiveData passes its latest value
        // to a new observer.
        delegate.observable().observe(this, Observer {
            if (it == null) {
                binding.networkError.visibility = View.VISIBLE
                binding.body.visibility = View.GONE
            } else {
                binding.networkError.visibility = View.GONE
                binding.body.visibility = View.VISIBLE
                adapter.setData(it)
                binding.indicator.setCount(it.size)
            }

        })
        // 点击重试按钮
        binding.errorLayout.retryBtn.setOnClickListener {
            // Retry reloads the same city, and the observer registered above handles the new
            // result.
            delegate.load(mFavoriteCity)
        }
    }

    fun initAction() {
        binding.titleBar.goBack.setOnClickListener {
            finish()
        }
    }
}
