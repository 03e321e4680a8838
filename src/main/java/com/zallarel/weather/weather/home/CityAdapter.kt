/*
 * Feeds a RecyclerView with one CityWeatherPage per favourite city and keeps its own copy of the
 * city list. setCities replaces that copy and redraws every page only when the list length changes
 * or some city fails isSame. Pages share the page-scroll value of the activity-scoped
 * CityPageDelegate: both onViewAttachedToWindow and dispatchScroll scroll a page by that value.
 * onActivityResume passes the city at FavoriteCityViewModel's current index to its page again when
 * the screen resumes.
 */
package com.zallarel.weather.weather.home

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.zallarel.weather.CityPageDelegate
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.utils.Logger

import java.util.LinkedList

class CityAdapter(
    val activity: FragmentActivity,
    val pool: RecyclerView.RecycledViewPool,
    val homeTag: String = "",
) : RecyclerView.Adapter<CityAdapter.CityViewHolder>() {

    /**
     * Holds the last accepted list. Only setCities replaces it, and binding and resume read it by
     * adapter position.
     */
    private var cities: LinkedList<FavoriteCity> = LinkedList()
    private val TAG = CityAdapter::class.java.name
    /**
     * The holder last passed to dispatchScroll, kept so that repeated scrolls of the same page can
     * be skipped.
     */
    var lastHolder: RecyclerView.ViewHolder? = null


    /**
     * Example: an old list [A,B] and a new list [A,B'], where B' is not isSame to B, gives
     * needUpdate true and a full rebuild. Any change in size rebuilds without comparing entries.
     */
    fun setCities(cityList: List<FavoriteCity>) {
        var needUpdate = true

        if (cityList.size == cities.size) {
            // stops at the first city that differs
            needUpdate = cityList.withIndex().any { (index, city) ->
                val oldCity = cities[index]
                val isChange = !city.isSame(oldCity)
                if (isChange) {
                    Logger.i(TAG, city.isLocation.toString())
                    Logger.i(TAG, city.cityId.toString())
                    Logger.i(TAG, city.poiId.toString())

                    Logger.i(TAG, oldCity.isLocation.toString())
                    Logger.i(TAG, oldCity.cityId.toString())
                    Logger.i(TAG, oldCity.poiId.toString())
                    true
                } else {
                    false
                }
            }
        } else {
            needUpdate = true
        }

        if (!needUpdate) {
            Logger.i(TAG, "--->set city but cite list doesn't change")
            return
        }

        this.cities.clear()
        cityList.forEach {
            // Entries are stored through copy() rather than as the caller's instances.
            this.cities.add(it.copy())
        }
        Logger.i(TAG, "--->set city count: ${cities.size}")
        Logger.i(TAG, "--->notifyDataSetChanged")
        // Refreshes the whole list; no per-item diff is computed.
        notifyDataSetChanged()

    }

    /**
     * The position argument receives the view type, which getItemViewType sets to the adapter
     * position, and it is not stored.
     */
    class CityViewHolder(itemView: View, position: Int) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        Logger.i(TAG, "--->onCreateViewHolder")
        /**
         * Every page gets the shared pool and homeTag.
         */
        return CityViewHolder(CityWeatherPage(parent.context, null, activity, pool, homeTag), viewType)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        // Skips binding while the list is empty; otherwise the city at this position is pushed
        // into its page.
        if (cities.isNullOrEmpty()) {
            return
        }
        Logger.i(TAG, "--->onBindViewHolder: $position")
        val city = cities[position]
        (holder.itemView as CityWeatherPage).setCity(city)
    }

    override fun onViewAttachedToWindow(holder: CityViewHolder) {
        Logger.i(TAG, "--->onViewAttach : ${holder.position}")
        // scrollBy is relative, so the page moves by the shared value from its current offset. A
        // null value scrolls by 0.
        val y = ViewModelProvider(activity)
            .get(CityPageDelegate::class.java)
            .observePageScroll()
            .value ?: 0
        (holder.itemView as CityWeatherPage).scrollBy(0, y)
    }

    override fun getItemCount(): Int {
        return cities?.size ?: 0
    }

    fun dispatchScroll(holder: RecyclerView.ViewHolder) {
        // Repeated calls for the same holder return early, so the page is not scrolled twice by
        // the same amount.
        if (lastHolder == holder) return
        lastHolder = holder
        val y = ViewModelProvider(activity)
            .get(CityPageDelegate::class.java)
            .observePageScroll()
            .value ?: 0
        (holder.itemView as CityWeatherPage).scrollBy(0, y)
    }

    override fun getItemId(position: Int): Long {
        // Ids follow positions, so an id names a slot rather than a city.
        return position.toLong()
    }

    fun updateShowType(holder: CityViewHolder) {
        val v = holder.itemView as CityWeatherPage
        v.updateShowType()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position has its own view type, so a pooled page is only reused for the same
        // position.
        return position
    }

    fun onActivityResume(recyclerView: RecyclerView) {
        Logger.i(TAG, "--->onActivityResume")
        val observeCity = FavoriteCityViewModel.observeCities()
        // Returns early when no city state has been published yet or when the holder for the
        // current index is not laid out.
        val cityLiveModel = observeCity.value ?: return
        val currentIndex = cityLiveModel.curIndex
        Logger.i(TAG, "--->onActivityResume current City: $currentIndex")
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(currentIndex) ?: return
        val page = viewHolder.itemView as CityWeatherPage
        val cityModel = cities[currentIndex]
        page.setCity(cityModel)
    }
}
