/*
 * Feeds WeatherDetailModel pages to a RecyclerView, one DayWeatherPage view per page, each built
 * with the adapter's lifecycle owner. setData swaps the whole array and refreshes every item.
 * onBindViewHolder hands each page's model to its view. dispatchScroll moves a holder's page to
 * the vertical offset kept in WeatherDetailViewModel, so the page takes on the scroll position
 * stored there.
 */
package com.zallarel.weather.weather.weatherdetail

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.zallarel.weather.weather.utils.Logger

class WeatherDetailPageAdapter(val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<WeatherDetailPageAdapter.PageViewHolder>() {

    private val TAG = WeatherDetailPageAdapter::class.java.simpleName

    private var data: Array<WeatherDetailModel>? = null

    /**
     * Holder last handled by dispatchScroll. A repeated call with the same holder returns early
     * and does not scroll.
     */
    private var lastHolder: RecyclerView.ViewHolder? = null

    fun setData(data: Array<WeatherDetailModel>?) {
        this.data = data
        Logger.i(TAG, "--->setData")
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        Logger.i(TAG, "--->onCreateViewHolder")
        val dayWeatherPage = DayWeatherPage(parent.context, null, lifecycleOwner)
        return PageViewHolder(dayWeatherPage).apply {
            setIsRecyclable(true)
        }

    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        Logger.i(TAG, "--->onBindViewHolder")
        // getItemCount is 0 while data is null, so binding happens only once setData has supplied
        // an array.
        holder.setData(data!![position])
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    fun dispatchScroll(holder: RecyclerView.ViewHolder) {
        if (holder == lastHolder) {
            return
        } else {
            lastHolder = holder
        }

        // lifecycleOwner must also be a ViewModelStoreOwner, or this cast throws. The ViewModel
        // comes from that owner's store, so every lookup through the same owner gets the same
        // instance.
        val viewModel = ViewModelProvider(lifecycleOwner as ViewModelStoreOwner).get(WeatherDetailViewModel::class.java)
        // When no scroll value has been posted yet, the page is moved to offset 0, its top.
        val scroll = viewModel.observePageScrollY().value ?: 0
        Logger.i(TAG, "--->dispatchScroll: $scroll")
        (holder.itemView as DayWeatherPage).scrollTo(0, scroll)

    }

    class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The cast holds because onCreateViewHolder only ever creates DayWeatherPage views.
         */
        fun setData(model: WeatherDetailModel) {
            (itemView as DayWeatherPage).setData(model)
        }
    }
}
