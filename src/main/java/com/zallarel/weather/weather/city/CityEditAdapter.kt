/*
 * Backs a RecyclerView of favorite cities that switches between a browsing mode and an edit mode.
 * In browsing mode, a header row that triggers onAddLocationCity is inserted at position 0 when
 * the first city is not a location city, so adjustPosition, getItemCount and getItemViewType must
 * agree on that offset. Each city row binds its FavoriteCity, matches weather from
 * updateWeatherAll by coordinates, and in edit mode lets the user tag cities, pick the reminder
 * city or delete rows. Edits change the stored cities list in place and set editted, and the
 * caller reads the result back through cityAfterEdit.
 */
package com.zallarel.weather.weather.city

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.Glide
import com.zallarel.components.button.SolidButton
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.ChooseTagDialog
import com.zallarel.components.layout.AlphaLinearLayout
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.R
import com.zallarel.weather.databinding.CityEditItemBinding
import com.zallarel.weather.databinding.CityEditLocationBtnBinding
import com.zallarel.weather.settings.location.LocationAdjustmentActivity
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.utils.SunRiseSetUtil
import com.zallarel.weather.weather.cache.CityWeatherCacher
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherMapping

class CityEditAdapter(val context: Context, val onAddLocationCity: (() -> Unit)? = null) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Callbacks for a tap on a city row outside edit mode and for a long press on any city row.
     */
    interface OnCityClickListener {
        fun onCityClick()
        fun onLongClick()
    }

    private var cityClickListener: OnCityClickListener? = null
    /**
     * Held by reference, so removals and flag changes made here also show in the list the caller
     * passed to cityList.
     */
    private var cities: ArrayList<FavoriteCity>? = null
    /**
     * Weather entries are matched to cities by exact longitude and latitude equality in setCity,
     * not by index.
     */
    private var cityWeathers: ArrayList<CityListWeatherModel>? = null

    private var isEditing = false
    /**
     * Set to true by tagging, changing the reminder city or deleting, and cleared only when edit
     * mode is switched on.
     */
    var editted = false
    /**
     * Adapter position of the single row showing its delete confirmation, or -1 when none does.
     */
    var tobeDelete = -1

    /**
     * The highlighted city; deleteCityFromCopy moves it to the first city when it is removed.
     */
    var curCity: FavoriteCity? = null

    private val TAG = CityEditAdapter::class.java.name

    // 根据当前选中的下标更新 curCity
    var cityList: ArrayList<FavoriteCity>?
        get() = cities
        set(cities) {
            this.cities = cities
            // The current index comes from the shared view model; with no value yet it falls back
            // to 0. For example, index 2 with three cities selects the third, while index 2 with
            // two cities leaves curCity as it was.
            val curIndex = FavoriteCityViewModel.observeCities().value?.curIndex ?: 0
            // A negative index keeps the new list and refreshes it but skips the curCity update.
            if (curIndex < 0) {
                notifyDataSetChanged()
                return
            }

            cities?.let {
                if (it.size > curIndex) {
                    curCity = it[curIndex]
                }
            }
            Logger.i(TAG, "--->setcities")

            notifyDataSetChanged()
        }

    // 获取发生编辑后的城市列表
    val cityAfterEdit: Pair<Int, List<FavoriteCity>>
        get() = Pair(cities?.indexOf(curCity) ?: 0, cities!!)

    fun setCityClickListener(onCityClickListener: OnCityClickListener) {
        cityClickListener = onCityClickListener
    }

    fun updateWeatherAll(weathers: ArrayList<CityListWeatherModel>) {
        this.cityWeathers = weathers
        notifyDataSetChanged()
    }

    var editable: Boolean
        get() = isEditing
        set(enable) {
            if (isEditing == enable) {
                return
            }
            isEditing = enable
            if (enable) {
                // Entering edit mode starts a new session, so earlier edits no longer count;
                // leaving it drops any pending delete confirmation.
                editted = false
            } else {
                tobeDelete = -1
            }
            notifyDataSetChanged()
        }

    /**
     * Assumes at most one city is flagged: only the first flagged city is cleared before the given
     * one is set. Passing the already flagged city clears it and then sets it again, but still
     * marks the list as edited.
     */
    fun resetRemindCity(city: FavoriteCity?) {
        editted = true
        for (c in cities!!) {
            if (c.isRemind) {
                c.isRemind = false
                break
            }
        }
        city?.isRemind = true
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Type 0 is the header; types 1 and 2 (location and ordinary cities) share one row layout.
        return if (viewType == 0) {
            val locationBinding: CityEditLocationBtnBinding = CityEditLocationBtnBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
            HeaderLocationHolder(locationBinding.root)
        } else {
            val binding: CityEditItemBinding =
                CityEditItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            CityEditViewHolder(binding.root)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val adjustedPosition = adjustPosition(position)
        // The header holder has nothing to bind, so its adjusted position is ignored.
        if (holder is CityEditViewHolder) {
            holder.setCity(cities!![adjustedPosition])
        }
    }

    /**
     * Maps an adapter position to an index in cities. With cities [A, B], A not a location city
     * and no editing, positions 1 and 2 become indices 0 and 1, while position 0 is the header. In
     * edit mode, or when A is a location city, positions and indices are equal.
     */
    fun adjustPosition(position: Int): Int {
        if (position == 0) {
            return 0
        } else if (isEditing) {
            // 编辑状态下，无需去除头部位置
            return position
        } else if (cities?.get(0)?.isLocation == true) {
            // 没有头部位置，直接返回
            return position
        } else {
            // 减去多出来的那个位置
            return position - 1
        }
    }

    override fun getItemCount(): Int {
        // 非编辑状态且首个城市不是位置城市时，多出一个头部位置
        return if (cities == null || cities!!.size == 0) {
            0
        } else if (isEditing) {
            cities!!.size
        } else if (cities?.get(0)?.isLocation == true) {
            cities!!.size
        } else {
            cities!!.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        val adjustedPosition = adjustPosition(position)
        // Only position 0 can be the header, and only outside edit mode when the first city is not
        // a location city; every other row is type 1 or 2.
        if (position == 0) {
            return if (isEditing) {
                if (cities?.get(adjustedPosition)?.isLocation == true) {
                    return 1
                } else {
                    return 2
                }
            } else {
                if (cities?.get(adjustedPosition)?.isLocation == true) {
                    return 1
                } else {
                    return 0
                }
            }
        } else {
            if (cities?.get(adjustedPosition)?.isLocation == true) {
                return 1
            } else {
                return 2
            }
        }
    }

    inner class CityEditViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Rows are recycled, so this holds whichever city setCity bound last, and the click
         * listeners read it at click time.
         */
        private var city: FavoriteCity? = null
        /**
         * Whether this row currently shows its delete confirmation; setCity recomputes it from
         * tobeDelete on every bind.
         */
        private var toDelete = false

        private val deleteIcon: ImageView
        private val deleteBtn: AlphaLinearLayout
        private val deleteConfirm: SolidButton
        private val cityName: TextView
        private val locationIcon: ImageView
        private val warning: ImageView
        private val parentArea: TextView
        private val tagSet: TextView
        private val tagNotSet: TextView

        private val weatherInfo: LinearLayout
        private val temperature: TextView
        private val weatherIcon: ImageView
        private val remind: TextView

        private val editLayout: LinearLayout
        private val remindState: TextView
        private val remindStateChecked: TextView

        private val locationActionView: View
        private val locationRemind: TextView
        private val locationRemindView: View
        private val reLocateBtn: Button
        private val adjustLocateBtn: Button

        init {
            this.deleteIcon = itemView.findViewById(R.id.left_delete)
            this.deleteBtn = itemView.findViewById(R.id.delete_layout)
            this.deleteConfirm = itemView.findViewById(R.id.delete_confirm)
            this.cityName = itemView.findViewById(R.id.city_name)
            this.locationIcon = itemView.findViewById(R.id.location)
            this.warning = itemView.findViewById(R.id.warning)
            this.parentArea = itemView.findViewById(R.id.parent_area)
            this.tagSet = itemView.findViewById(R.id.tag_set)
            this.tagNotSet = itemView.findViewById(R.id.tag_not_set)
            this.weatherInfo = itemView.findViewById(R.id.weather_info)
            this.temperature = itemView.findViewById(R.id.temperature)
            this.weatherIcon = itemView.findViewById(R.id.weather_icon)
            this.remind = itemView.findViewById(R.id.remind)
            this.editLayout = itemView.findViewById(R.id.edit)
            this.remindState = itemView.findViewById(R.id.remind_state)
            this.remindStateChecked = itemView.findViewById(R.id.remind_state_checked)
            this.locationActionView = itemView.findViewById(R.id.location_action_view)
            this.locationRemind = itemView.findViewById(R.id.remind_location)
            this.locationRemindView = itemView.findViewById(R.id.remind_location_view)
            this.reLocateBtn = itemView.findViewById(R.id.reLocateBtn)
            this.adjustLocateBtn = itemView.findViewById(R.id.adjustLocateBtn)

            this.tagNotSet.setOnClickListener {
                FWStatisticsManager.getInstance().onClickEvent(it.context, "city_add_tag_clicked")
                // The dialog opens with the current tag, or an empty string when there is none,
                // and its result goes to onTag.
                ChooseTagDialog(itemView.context, city?.tag ?: "") {
                    onTag(it)
                }.show()
                FWStatisticsManager.getInstance()
                    .onShowEvent(itemView.context, "CITY_EDIT_TAG_SHOW")
            }
            this.tagSet.setOnClickListener {
                FWStatisticsManager.getInstance().onClickEvent(it.context, "city_add_tag_clicked")
                ChooseTagDialog(itemView.context, city?.tag ?: "") {
                    onTag(it)
                }.show()
                FWStatisticsManager.getInstance()
                    .onShowEvent(itemView.context, "CITY_EDIT_TAG_SHOW")
            }

            // 重新定位
            this.reLocateBtn.setOnClickListener {
                FWStatisticsManager.getInstance()
                    .onClickEvent(context, "edit_city_re_locate")
                // Re-locating is left entirely to the callback supplied by the adapter's owner.
                onAddLocationCity?.invoke()
            }

            // 调整位置
            this.adjustLocateBtn.setOnClickListener {
                FWStatisticsManager.getInstance()
                    .onClickEvent(context, "edit_city_adjustment_locate")
                val intent = Intent(context, LocationAdjustmentActivity::class.java)
                // Started from the adapter's context, not the row's.
                context.startActivity(intent)
            }

            this.remindState.setOnClickListener { resetRemindCity(city) }

            // The first tap opens the confirmation and a second tap closes it. Because tobeDelete
            // holds one position and every row is rebound, opening another row's confirmation
            // closes the previous one.
            this.deleteBtn.setOnClickListener {
                if (!toDelete) {
                    deleteConfirm.visibility = View.VISIBLE
                    editLayout.visibility = View.GONE
                    tobeDelete = adapterPosition
                } else {
                    deleteConfirm.visibility = View.GONE
                    editLayout.visibility = View.VISIBLE
                    tobeDelete = -1
                }
                toDelete = !toDelete
                notifyDataSetChanged()
            }

            this.deleteConfirm.setOnClickListener {
                val city = this.city ?: return@setOnClickListener
                // At least one city must remain, so a delete that would empty the list is refused
                // with a toast.
                if (cities == null || cities!!.size <= 1) {
                    ToastUtils.getInstance()
                        .showToast(itemView.context, R.string.one_city_at_lest_tips)
                    return@setOnClickListener
                }

                editted = true
                toDelete = false
                // Cleared before removal so that rows shifting into the deleted position do not
                // bind with the confirmation open.
                tobeDelete = -1
                deleteCityFromCopy(city)

                // 删除已经缓存的城市天气
                CityWeatherCacher.getInstance().removeCacheByCity(city)
            }
            // Taps are ignored in edit mode. Outside it, the position is turned into a list index:
            // it is used as is when any city is a location city, and reduced by one otherwise to
            // skip the header.
            itemView.setOnClickListener {
                if (isEditing) {
                    return@setOnClickListener
                }
                val hasLocation = locationCity() != null
                val position = this.position
                FavoriteCityViewModel.setCurrent(if (hasLocation) position else (position - 1))
                FWStatisticsManager.getInstance().onClickEvent(itemView.context, "city_list_city_clicked")
                cityClickListener?.onCityClick()
            }

            itemView.setOnLongClickListener {
                cityClickListener?.onLongClick()
                true
            }
        }

        fun onTag(tag: String?) {
            Logger.i(TAG, "--->onTag: $tag")
            editted = true
            city?.tag = tag

            // Only null counts as no tag here. The row's two tag views are updated directly,
            // without rebinding.
            if (tag != null) {
                tagSet.visibility = View.VISIBLE
                tagNotSet.visibility = View.GONE
                tagSet.setText(tag)
            } else {
                tagSet.visibility = View.GONE
                tagNotSet.visibility = View.VISIBLE
            }
        }

        fun setCity(city: FavoriteCity) {
            this.city = city
            // Must run first: it sets the base edit or browse visibility, which the
            // delete-confirmation step further down then overrides for this row.
            switch_()

            // Compared with isSame rather than by reference, so an equal city object from a fresh
            // list is still highlighted.
            val bg = if (curCity?.isSame(city) ?: false)
                R.color.white_15
            else
                R.color.white_transparent
            itemView.setBackgroundResource(bg)

            this.cityName.text = city.poi
            this.locationIcon.visibility = if (city.isLocation) View.VISIBLE else View.GONE
            this.parentArea.text = city.poiParent

            locationActionView.visibility = View.GONE

            // 如果是位置城市，是否显示调整位置入口
            if (city.isLocation) {
                this.tagNotSet.visibility = View.GONE
                this.tagSet.visibility = View.GONE
                locationActionView.visibility = View.VISIBLE
            }
            // 不是位置城市，显示标签
            else {
                if (!city.tag.isNullOrEmpty()) {
                    this.tagSet.visibility = View.VISIBLE
                    this.tagSet.setText(city.tag)
                    this.tagNotSet.visibility = View.GONE
                } else {
                    this.tagSet.visibility = View.GONE
                    // The add-tag entry is offered only in edit mode.
                    this.tagNotSet.visibility =
                        if (isEditing) View.VISIBLE else View.GONE
                }
            }

            // Hidden by default so a recycled row does not keep an old alarm icon; it is shown
            // again below only if the matched weather has an alarm.
            this.warning.visibility = View.GONE
            this.remind.visibility = if (city.isRemind && !city.isLocation) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // 位置展示提醒按钮
            this.locationRemind.visibility = if (city.isLocation && city.isRemind) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (city.isRemind) {
                this.remindState.visibility = View.GONE
                this.remindStateChecked.visibility = View.VISIBLE
            } else {
                this.remindState.visibility = View.VISIBLE
                this.remindStateChecked.visibility = View.GONE
            }

            // A row becomes the pending one when its current adapter position equals the stored
            // one.
            toDelete = tobeDelete == adapterPosition
            if (toDelete) {
                editLayout.visibility = View.GONE
                deleteConfirm.visibility = View.VISIBLE
            } else {
                deleteConfirm.visibility = View.GONE
            }

            // Without weather data, or without an entry at this city's exact coordinates, the
            // weather views are not updated.
            if (cityWeathers == null) {
                return
            }
            val weather = cityWeathers!!.firstNotNullOfOrNull { w ->
                if (w.longitude == city.longitude && w.latitude == city.latitude) {
                    w
                } else {
                    null
                }
            } ?: return
            if (!weather.alarmName.isNullOrEmpty()) {
                this.warning.visibility = View.VISIBLE

                this.warning.setImageResource(WeatherMapping.warningIcon(weather.alarmType))
                this.warning.setBackgroundResource(WeatherMapping.warningLevelColor(weather.alarmLevel))
            }
            // Sunrise and sunset for the current time at this location feed the icon choice; a
            // null result passes 0 for both.
            val sunRiseSetData =
                SunRiseSetUtil.calculate(
                    System.currentTimeMillis(), weather.longitude, weather.latitude
                )

            Glide.with(itemView.context).load(
                WeatherMapping.weatherIcon(
                    itemView.context, WeatherType.fromInt(
                        weather.weather
                    ), sunRiseSetData?.sunRise ?: 0, sunRiseSetData?.sunSet ?: 0
                )
            ).into(this.weatherIcon)

            // Temperature text is the weather value followed by the localized unit string.
            this.temperature.text =
                "${weather.temperature}${
                    ResourceProvider.getString(
                        itemView.context,
                        R.string.unit_c
                    )
                }"
        }

        /**
         * Applies the mode-wide visibility for the row: edit mode shows the delete icon and edit
         * controls, while browsing mode shows weather and resets the delete icon and confirmation.
         */
        fun switch_() {
            if (isEditing) {
                deleteIcon.visibility = View.VISIBLE
                weatherInfo.visibility = View.GONE
                editLayout.visibility = View.VISIBLE

                locationRemindView.visibility = View.GONE
            } else {
                deleteIcon.visibility = View.GONE
                deleteIcon.setRotation(0F)
                deleteConfirm.visibility = View.GONE
                weatherInfo.visibility = View.VISIBLE
                editLayout.visibility = View.GONE

                locationRemindView.visibility = View.VISIBLE
            }
        }

        /**
         * Refuses to remove the last city. The index is read before removal so notifyItemRemoved
         * gets the old slot; this works because in edit mode list indices and adapter positions
         * coincide.
         */
        fun deleteCityFromCopy(city: FavoriteCity) {
            if (cities == null || cities!!.size <= 1) {
                return
            }

            val pos = cities!!.indexOf(city)
            cities!!.remove(city)

            // If the removed city was the current one, or there was none, the first remaining city
            // becomes current.
            if (this@CityEditAdapter.curCity == null || city.isSame(this@CityEditAdapter.curCity!!)) {
                this@CityEditAdapter.curCity = cities!![0]
            }

            // 删除的是提醒城市时，将第一个城市设为提醒城市
            if (city.isRemind) {
                this@CityEditAdapter.cities!![0].isRemind = true
            }
            notifyItemRemoved(pos)
        }

        /**
         * Returns the first location city in the list, or null when the list is missing or holds
         * none.
         */
        fun locationCity(): FavoriteCity? {
            if (cities == null) {
                return null
            }
            return cities!!.firstNotNullOfOrNull {
                if (it.isLocation) {
                    it
                } else {
                    null
                }
            }
        }
    }

    inner class HeaderLocationHolder(view: View) : ViewHolder(view) {


        init {
            // The whole header row acts as the add-location button.
            itemView.setOnClickListener {
                onAddLocationCity?.invoke()
            }
        }
    }

}
