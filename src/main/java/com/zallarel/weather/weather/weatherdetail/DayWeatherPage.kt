/*
 * A paged view that shows one day's weather as a scrolling list of cards and keeps the vertical
 * offset of every page in step. The ViewModel comes from the lifecycle owner's store, so pages
 * created with the same owner get the same instance and share its scroll values. Each scroll step
 * adds to curScrollY and publishes it as the timely offset; when scrolling stops, the value
 * becomes the page offset. setData and scrollTo read an offset and scroll the list by the
 * difference from curScrollY.
 */
package com.zallarel.weather.weather.weatherdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.components.SpacesItemDecoration
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.ad.AdManager
import com.zallarel.weather.ad.BannerAdCardModel
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.databinding.DayWeatherPageLayoutBinding
import com.zallarel.weather.weather.utils.Logger

/**
 * lifeCycleOwner must also be a ViewModelStoreOwner, or the cast for viewModel throws when the
 * view is built.
 */
class DayWeatherPage(
    context: Context,
    attrs: AttributeSet?,
    val lifeCycleOwner: LifecycleOwner
) : RelativeLayout(context, attrs) {

    private lateinit var binding: DayWeatherPageLayoutBinding
    private var adapter: WeatherDetailAdapter = WeatherDetailAdapter()
    /**
     * Running sum of every dy, so it tracks the offset from where the list started; scrolls of 30
     * then -10 leave 20.
     */
    var curScrollY = 0
    val viewModel: WeatherDetailViewModel =
        ViewModelProvider(lifeCycleOwner as ViewModelStoreOwner).get(
            WeatherDetailViewModel::class.java
        )

    private var data: MutableList<BaseCardModel>? = null

    // 当前滑动的页面的position
    var position: Int = 0

    init {
        binding = DayWeatherPageLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // Each page is one screen wide, so a horizontal pager can show exactly one page at a time.
        binding.root.layoutParams = LayoutParams(DensityUtil.screenWidth(context), LayoutParams.MATCH_PARENT)
        binding.cardList.addItemDecoration(SpacesItemDecoration(context))
        binding.cardList.adapter = adapter
        binding.cardList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Logger.i("DayWeatherPage", "--->onScrollStateChanged: $curScrollY")
                    // Only settled positions become the shared page offset; in-flight values go to
                    // the timely value.
                    viewModel.observePageScrollY().value = curScrollY
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                curScrollY += dy
                viewModel.observeTimelyScrollY().value = curScrollY
            }
        })
    }

    fun setData(data: WeatherDetailModel) {
        Logger.i("DayWeatherPage", "--->setData")
        this.data = data.toArray()
        if (!this.data.isNullOrEmpty()) {
            AdManager.getInstance().filterCloseAd(this.data!!)
        }
        adapter.setData(this.data)
        val pageScrollY = viewModel.observePageScrollY().value ?: 0
        // Aligns with other pages: a page offset of 300 with curScrollY at 100 scrolls down 200.
        binding.cardList.scrollBy(0, pageScrollY - curScrollY)
    }

    override fun scrollTo(x: Int, y: Int) {
        // The check uses only the sign of the delta, so 500 against 200 asks whether the list can
        // move down at all.
        if (binding.cardList.canScrollVertically(y - curScrollY)) {
            Logger.i("DayWeatherPage", "--->scrollTo:  $y - $curScrollY")
            binding.cardList.scrollBy(0, y - curScrollY)
        }
    }

    fun handleFeedAdClose(cardId: String) {
        if (!data.isNullOrEmpty()) {
            // Stays -1 when no banner card has the given id, and then nothing is removed.
            var index = -1
            data!!.forEach {
                if (it is BannerAdCardModel && it.id == cardId) {
                    index = data!!.indexOf(it)
                }
            }
            if (index >= 0) {
                // 将index位置的数据移除
                data!!.remove(data!![index])
                adapter.setData(data)
            }
        }
    }

}
