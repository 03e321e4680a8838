/*
 * Shows per-day weather detail for the current favorite city as a horizontal day strip and a
 * snapping pager of day pages, both filled from the data WeatherDetailViewModel publishes after
 * load. The pager's page changes and the view model's page stream keep the two in step: each
 * checks the day in dayAdapter, scrolls the strip and updates the background through
 * currentWeather. The view model's scroll stream fades in the title bar, login changes reload the
 * city, and a closed feed ad is passed to the page at currentPageIndex.
 */
package com.zallarel.weather.weather.weatherdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.SnapPageScrollListener
import com.zallarel.weather.WeatherBaseActivity
import com.zallarel.weather.ad.AdManager
import com.zallarel.weather.databinding.ActivityWeatherDetailBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.mine.FrogMineSubscribeUtil
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger

class WeatherDetailActivity : WeatherBaseActivity() {

    lateinit var binding: ActivityWeatherDetailBinding
    lateinit var viewModel: WeatherDetailViewModel
    lateinit var dayAdapter: WeatherDetailDayAdapter
    lateinit var pageAdapter: WeatherDetailPageAdapter
    /**
     * Set only in onPageChanged; getCurrentDayWeatherPage uses it to find the page that should
     * receive ad-close events, and it starts at 0.
     */
    var currentPageIndex = 0
    /**
     * Built on first use, when initView registers it; only login changes act, reloading the
     * current city if there is one.
     */
    val subscribeReceiver by lazy {
        FrogMineSubscribeUtil.SubscribeReceiver(object : FrogMineSubscribeUtil.FrogMineSubscribeListener {
            override fun onFeedNotifyChanged() {

            }

            override fun onLoginNotifyChanged() {
                FavoriteCityViewModel.getCurrentCity()?.let { city ->
                    viewModel.load(city)
                }
            }

            override fun onMenuNotifyChanged(menuType: String?) {

            }
        })
    }
    lateinit var loadingProgressBar: ProgressDialogCycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeatherDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Resets the file-level shared scroll value to 0 each time this screen is created.
        weatherScrollLive.value = 0

        initView()

        // If the page at currentPageIndex has no bound view, getCurrentDayWeatherPage returns null
        // and the close event is dropped.
        AdManager.getInstance().setFeedAdCloseListener(object : AdManager.FeedAdCloseListener {
            override fun onClose(cardId: String) {
                getCurrentDayWeatherPage()?.handleFeedAdClose(cardId)
            }
        })
    }

    fun initView() {
        // Paired with unRegister in onDestroy, so the receiver lives as long as the activity.
        FrogMineSubscribeUtil.register(this, subscribeReceiver)

        val currentCity = FavoriteCityViewModel.getCurrentCity()

        FontHelper.updateTextSizeByMode(binding.titleBar.title, 18f, 22f)
        // A null city leaves the title empty, and the load below is skipped.
        binding.titleBar.title.text = currentCity?.poi
        if (currentCity?.isLocation == true) {
            binding.titleBar.locationIcon.visibility = View.VISIBLE
        }

        viewModel = ViewModelProvider(this)[WeatherDetailViewModel::class.java]
        loadingProgressBar = ProgressDialogCycle(this)
        loadingProgressBar.showDelayed()
        // Defaults to 0 when the caller passes no time extra; the view model takes it as the
        // anchor day.
        val sourceDay = intent.getLongExtra("time", 0)
        Logger.i("WeatherDetailActivity", "--->sourceDay: $sourceDay")
        viewModel.anchorDay = sourceDay
        if (currentCity != null) {
            viewModel.load(currentCity)
        }
        dayAdapter = WeatherDetailDayAdapter(viewModel)
        // LiveData calls this only once the activity is started, so pageAdapter, assigned further
        // down, exists by then; a null result only closes the progress dialog.
        viewModel.getObservable()?.observe(this) { data ->
            runOnUiThread {
                loadingProgressBar.quit()
                if (data != null) {
                    dayAdapter.setData(data)
                    pageAdapter.setData(data)
                }
            }
        }

        binding.titleBar.goBack.setOnClickListener {
            this@WeatherDetailActivity.finish()
        }

        // day list set up
        binding.dayList.layoutManager =
            LinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        binding.dayList.adapter = dayAdapter

        // page set up
        pageAdapter = WeatherDetailPageAdapter(this@WeatherDetailActivity)
        val pagerSnapHelper: SnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.pager)
        // Keeps up to five off-screen pages bound, so nearby days can be swiped back without
        // rebinding.
        binding.pager.setItemViewCacheSize(5)
        binding.pager.addOnScrollListener(object : SnapPageScrollListener() {
            override fun onPageChanged(page: Int) {
                AdManager.getInstance().updateFeedAdState()
                Logger.i("XXX", "--->onPagechanged: $page")

                dayAdapter.check(page)
                binding.dayList.scrollToPosition(page)
                currentWeather()

                currentPageIndex = page
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Forwards the scroll to the page coming into view: the last visible one when
                // moving right (dx > 0), otherwise the first visible one, which also covers dx ==
                // 0.
                if (dx > 0) { // right
                    val holder = recyclerView.findViewHolderForLayoutPosition(lastVisibleItemPosition) as? WeatherDetailPageAdapter.PageViewHolder
                    holder?.let { pageAdapter.dispatchScroll(it) }
                } else { // left
                    val holder = recyclerView.findViewHolderForLayoutPosition(firstVisibleItemPosition) as? WeatherDetailPageAdapter.PageViewHolder
                    holder?.let { pageAdapter.dispatchScroll(it) }
                }
            }
        })
        binding.pager.adapter = pageAdapter
        // Page jumps set by the view model move the strip and pager together and update the
        // background.
        viewModel.observablePage().observe(this) {
            dayAdapter.check(it)
            binding.dayList.scrollToPosition(it)
            binding.pager.scrollToPosition(it)

            currentWeather()
        }

        // title
        viewModel.observeTimelyScrollY().observe(this) {
            // Maps scroll 0 to 1000 onto alpha 0 to 255 and caps above: 500 gives 127.5, shown as
            // 127; 2000 gives 255; negative values clamp to 0.
            var alpha = Math.min(it, 1000) / 1000f * 255
            if (alpha < 0) {
                alpha = 0f
            }
            binding.titleLayout.background.alpha = alpha.toInt()
        }

        viewModel.getToastResObserve().observe(this) { res ->
            ToastUtils.getInstance().showToast(this, res)
        }
    }

    fun currentWeather() {
        // Leaves the background unchanged when dayAdapter has no weather to report.
        val weatherModel = dayAdapter.findWeather() ?: return
        Logger.i("WeatherDetailActivity", "--->currentWeather: $weatherModel")
        changeBg(weatherModel)
    }

    fun getCurrentDayWeatherPage(): DayWeatherPage? {
        // Null when that position has no bound view holder or its item view is not a
        // DayWeatherPage.
        val holder = binding.pager.findViewHolderForAdapterPosition(currentPageIndex)
        return holder?.itemView as? DayWeatherPage
    }

    override fun onDestroy() {
        super.onDestroy()
        FrogMineSubscribeUtil.unRegister(this, subscribeReceiver)
    }
}
