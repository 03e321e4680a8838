/*
 * Runs a three-tab filter bar for a fishing-place list: scope, sort and filter. Tapping a tab
 * collapses the app bar and then opens a popup for that tab, preloaded with the helper's stored
 * choices. The popup's callbacks write the user's choice into this helper's fields, refresh the
 * tab colours and labels, and send the full combined criteria to the registered finish callback.
 * The popType field tracks which popup is open and drives the arrow rotation; it goes back to 4 on
 * dismiss. Call initAction once, and set the finish callback before any choice is made, otherwise
 * results are dropped without notice.
 */
package com.zallarel.weather.fishing.place

import android.content.Context
import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.city.picker.AddressEntity
import com.zallarel.weather.databinding.IncludeFishingPlaceFilterBinding
import com.zallarel.weather.fishing.place.filter.FishingPlaceFilterPopup
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.utils.ViewExtensionUtil.setTextColorByProvider
import com.zallarel.weather.weather.home.FavoriteCityViewModel

/**
 * 钓鱼点筛选辅助类
 */
class FishingPlaceFilterHelper(private val includeFishingPlaceFilterBinding: IncludeFishingPlaceFilterBinding) {
    /**
     * The context is taken from the binding's root view and is used for the statistics event, the
     * popup builder and the text colours.
     */
    private val context: Context = this.includeFishingPlaceFilterBinding.root.context

    /**
     * 记录当前打开的是哪一个筛选
     * 1、范围
     * 2、排序
     * 3、筛选
     * 4、隐藏
     */
    private var popType = 4

    /**
     * ===============================================【范围】属性变量===============================================
     */
    private var scopeType: Int? = null
    /**
     * Holds a value only after a distance choice. Every scope callback keeps at most one of
     * scopeDistance and scopeCity set, clearing the other.
     */
    private var scopeDistance: Int? = null
    /**
     * Used on dismiss to restore the scope label when scopeType is 0.
     */
    private var scopeDistanceName = ""
    private var scopeCity: AddressEntity? = null
    /**
     * When true, the scope tab is shown green, and its label is rebuilt from the stored fields
     * whenever a popup closes.
     */
    var scopeSelected = false

    /**
     * ===============================================【排序】属性变量===============================================
     */
    private var sortType: Int? = null
    private var sortName = ""
    /**
     * Only onSortComplete sets this to true; only reset sets it back to false.
     */
    private var sortSelected = false

    /**
     * ===============================================【筛选】属性变量===============================================
     */
    private var filterType = 0

    // 免费还是收费
    private var filterPrice: Boolean? = null
    /**
     * Used on dismiss to restore the filter label when filterType is 0.
     */
    private var filterPriceName = ""

    // 鱼塘类型
    private var filterPondType: Int? = null
    /**
     * Used on dismiss to restore the filter label when filterType is not 0.
     */
    private var filterPondName = ""
    /**
     * When true, the filter tab is shown green, and its label is rebuilt from the stored fields
     * whenever a popup closes.
     */
    private var filterSelected = false

    // 完成筛选回调
    private var onFilterFinishCallback: OnFilterFinishCallback? = null

    /**
     * Works out the default scope type from the current city: 1 when the city is not
     * location-based, 0 when it is, and null when there is no current city.
     */
    init {
        val currentCity = FavoriteCityViewModel.getCurrentCity()
        this.scopeType = currentCity?.let { if (!it.isLocation) 1 else 0 }
    }

    /**
     * Wires the three tabs. Each one collapses the app bar with animation and posts the popup 200
     * ms later, so the collapse has started before the popup is anchored to the bar root.
     */
    fun initAction(appBarLayout: AppBarLayout) {
        with(includeFishingPlaceFilterBinding) {
            llScope.setOnClickListener {
                // popType is set before the delayed call, so updateArrowDirection in the popup's
                // onShow reads the tab that opened it.
                popType = 1
                appBarLayout.setExpanded(false, true)
                appBarLayout.postDelayed({
                    showFilterPopup(popType)
                }, 200L)
            }
            llSort.setOnClickListener {
                popType = 2
                appBarLayout.setExpanded(false, true)
                appBarLayout.postDelayed({
                    showFilterPopup(popType)
                }, 200L)
            }
            llFilter.setOnClickListener {
                popType = 3
                appBarLayout.setExpanded(false, true)
                appBarLayout.postDelayed({
                    showFilterPopup(popType)
                }, 200L)
            }
        }
    }

    /**
     * Logs the click with popType as a string, then builds a popup for that type and preloads only
     * that tab's stored state. Any type other than 1–3 opens the popup with nothing preloaded.
     */
    fun showFilterPopup(popType: Int) {
        // 统计
        FWStatisticsManager.getInstance().onClickEvent(context, "pond_filter_click", "$popType")
        val fishingPlaceFilterPopup = FishingPlaceFilterPopup(context, popType)
        when (popType) {
            1 -> {
                // A null scopeType, which happens when there is no current city, is passed to the
                // popup as 0.
                fishingPlaceFilterPopup.setScope(this.scopeType ?: 0, this.scopeDistance, this.scopeCity)
            }

            2 -> {
                fishingPlaceFilterPopup.setSort(this.sortType)
            }

            3 -> {
                fishingPlaceFilterPopup.setFilter(this.filterType, this.filterPrice, this.filterPondType)
            }
        }
        // Each completion callback below follows the same order: store the fields, refresh the
        // highlight, set the label, then report all five criteria. The listener therefore always
        // gets the whole combined state, not just the part that changed.
        fishingPlaceFilterPopup.setFilterCallback(object : FishingPlaceFilterPopup.OnFilterCallback {
            // 完成范围筛选
            override fun onDistanceComplete(filterType: Int, name: String, distance: Int) {
                // Example: a distance choice with distance 5 sets scopeDistance to 5 and clears
                // scopeCity. The listener then gets (5, null, current price, current pond type,
                // current sort).
                this@FishingPlaceFilterHelper.scopeSelected = true
                this@FishingPlaceFilterHelper.scopeType = filterType
                this@FishingPlaceFilterHelper.scopeDistance = distance
                this@FishingPlaceFilterHelper.scopeDistanceName = name
                this@FishingPlaceFilterHelper.scopeCity = null
                this@FishingPlaceFilterHelper.updateHighLight()
                includeFishingPlaceFilterBinding.tvScopeName.text = name
                onFilterFinishCallback?.onFilterFinish(
                    this@FishingPlaceFilterHelper.convertDistance(),
                    this@FishingPlaceFilterHelper.scopeCity,
                    this@FishingPlaceFilterHelper.convertFree(),
                    this@FishingPlaceFilterHelper.convertPondType(),
                    this@FishingPlaceFilterHelper.convertSortType()
                )
            }

            // 完成同城筛选
            override fun onLocationComplete(filterType: Int, city: AddressEntity?) {
                // A location choice clears the distance. If city is null, the label is set to null
                // text.
                this@FishingPlaceFilterHelper.scopeSelected = true
                this@FishingPlaceFilterHelper.scopeType = filterType
                this@FishingPlaceFilterHelper.scopeDistance = null
                this@FishingPlaceFilterHelper.scopeDistanceName = ""
                this@FishingPlaceFilterHelper.scopeCity = city
                this@FishingPlaceFilterHelper.updateHighLight()
                includeFishingPlaceFilterBinding.tvScopeName.text = city?.name
                onFilterFinishCallback?.onFilterFinish(
                    this@FishingPlaceFilterHelper.convertDistance(),
                    this@FishingPlaceFilterHelper.scopeCity,
                    this@FishingPlaceFilterHelper.convertFree(),
                    this@FishingPlaceFilterHelper.convertPondType(),
                    this@FishingPlaceFilterHelper.convertSortType()
                )
            }

            // 完成无范围筛选
            override fun onScopeNoneComplete() {
                // Clearing the scope restores scopeType with the same rule as init, and the label
                // goes back to the default "范围".
                this@FishingPlaceFilterHelper.scopeSelected = false
                this@FishingPlaceFilterHelper.scopeType = FavoriteCityViewModel.getCurrentCity()?.let { if (!it.isLocation) 1 else 0 }
                this@FishingPlaceFilterHelper.scopeDistance = null
                this@FishingPlaceFilterHelper.scopeDistanceName = ""
                this@FishingPlaceFilterHelper.scopeCity = null
                this@FishingPlaceFilterHelper.updateHighLight()
                includeFishingPlaceFilterBinding.tvScopeName.text = "范围"
                onFilterFinishCallback?.onFilterFinish(
                    this@FishingPlaceFilterHelper.convertDistance(),
                    this@FishingPlaceFilterHelper.scopeCity,
                    this@FishingPlaceFilterHelper.convertFree(),
                    this@FishingPlaceFilterHelper.convertPondType(),
                    this@FishingPlaceFilterHelper.convertSortType()
                )
            }

            // 范围清空，取消高亮
            override fun onScopeClear() {
                // Only the look of the tab is reset; the scope fields and scopeSelected are left
                // as they are. If scopeSelected is still true, the onDismiss handler turns the
                // highlight and label back on.
                includeFishingPlaceFilterBinding.let {
                    it.tvScopeName.setTextColorByProvider(this@FishingPlaceFilterHelper.context, R.color.black_212223)
                    it.ivScope.setImageResource(R.mipmap.ic_fishing_place_filter_triangles)
                    it.tvScopeName.text = "范围"
                }
            }

            // 完成排序
            override fun onSortComplete(name: String, sortType: Int) {
                // The sort state is kept apart from scope and filter, so choosing a sort leaves
                // the other criteria as they were.
                this@FishingPlaceFilterHelper.sortSelected = true
                this@FishingPlaceFilterHelper.sortName = name
                includeFishingPlaceFilterBinding.tvSortName.text = name
                this@FishingPlaceFilterHelper.sortType = sortType
                this@FishingPlaceFilterHelper.updateHighLight()
                onFilterFinishCallback?.onFilterFinish(
                    this@FishingPlaceFilterHelper.convertDistance(),
                    this@FishingPlaceFilterHelper.scopeCity,
                    this@FishingPlaceFilterHelper.convertFree(),
                    this@FishingPlaceFilterHelper.convertPondType(),
                    this@FishingPlaceFilterHelper.convertSortType()
                )
            }

            // 完成价格筛选
            override fun onPriceComplete(
                filterType: Int,
                childFilterName: String,
                free: Boolean,
            ) {
                // Price and pond type cannot both be set: choosing a price clears the pond
                // selection, so the listener gets a null pondType.
                this@FishingPlaceFilterHelper.filterSelected = true
                this@FishingPlaceFilterHelper.filterType = filterType
                this@FishingPlaceFilterHelper.filterPriceName = childFilterName
                this@FishingPlaceFilterHelper.filterPrice = free
                this@FishingPlaceFilterHelper.filterPondName = ""
                this@FishingPlaceFilterHelper.filterPondType = null
                this@FishingPlaceFilterHelper.updateHighLight()
                includeFishingPlaceFilterBinding.tvFilterName.text = childFilterName
                onFilterFinishCallback?.onFilterFinish(
                    this@FishingPlaceFilterHelper.convertDistance(),
                    this@FishingPlaceFilterHelper.scopeCity,
                    this@FishingPlaceFilterHelper.convertFree(),
                    this@FishingPlaceFilterHelper.convertPondType(),
                    this@FishingPlaceFilterHelper.convertSortType()
                )
            }

            // 完成鱼塘类型筛选
            override fun onPondComplete(
                filterType: Int,
                childFilterName: String,
                filterPondType: Int,
            ) {
                // The reverse of the price case: choosing a pond type clears the price, so the
                // listener gets a null free value.
                this@FishingPlaceFilterHelper.filterSelected = true
                this@FishingPlaceFilterHelper.filterType = filterType
                this@FishingPlaceFilterHelper.filterPondName = childFilterName
                this@FishingPlaceFilterHelper.filterPondType = filterPondType
                this@FishingPlaceFilterHelper.filterPriceName = ""
                this@FishingPlaceFilterHelper.filterPrice = null
                this@FishingPlaceFilterHelper.updateHighLight()
                includeFishingPlaceFilterBinding.tvFilterName.text = childFilterName
                onFilterFinishCallback?.onFilterFinish(
                    this@FishingPlaceFilterHelper.convertDistance(),
                    this@FishingPlaceFilterHelper.scopeCity,
                    this@FishingPlaceFilterHelper.convertFree(),
                    this@FishingPlaceFilterHelper.convertPondType(),
                    this@FishingPlaceFilterHelper.convertSortType()
                )
            }

            // 完成无筛选
            override fun onFilterNoneComplete() {
                // Restores every filter field to its initial default, then reports the criteria
                // with free and pondType both null.
                this@FishingPlaceFilterHelper.filterSelected = false
                this@FishingPlaceFilterHelper.filterType = 0
                this@FishingPlaceFilterHelper.filterPrice = null
                this@FishingPlaceFilterHelper.filterPriceName = ""
                this@FishingPlaceFilterHelper.filterPondType = null
                this@FishingPlaceFilterHelper.filterPondName = ""
                this@FishingPlaceFilterHelper.updateHighLight()
                includeFishingPlaceFilterBinding.tvFilterName.text = "筛选"
                onFilterFinishCallback?.onFilterFinish(
                    this@FishingPlaceFilterHelper.convertDistance(),
                    this@FishingPlaceFilterHelper.scopeCity,
                    this@FishingPlaceFilterHelper.convertFree(),
                    this@FishingPlaceFilterHelper.convertPondType(),
                    this@FishingPlaceFilterHelper.convertSortType()
                )
            }

            // 筛选清空，取消高亮
            override fun onFilterClear() {
                // Like onScopeClear, this changes only the look of the tab. The onDismiss handler
                // rebuilds it from the fields if filterSelected is still true.
                includeFishingPlaceFilterBinding.let {
                    it.tvFilterName.setTextColorByProvider(this@FishingPlaceFilterHelper.context, R.color.black_212223)
                    it.ivFilter.setImageResource(R.mipmap.ic_fishing_place_filter_triangles)
                    it.tvFilterName.text = "筛选"
                }
            }
        })

        // The popup is as wide as the screen, is anchored to the filter bar's root view, and
        // scrolls in from the top while fading.
        XPopup.Builder(context).popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .popupWidth(DensityUtil.screenWidth(context)).setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView?) {
                    super.onShow(popupView)
                    // Flips the arrow of the tab whose popup is now showing.
                    updateArrowDirection()
                }

                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    // Rebuilds the highlight and label from the stored fields, undoing any clear
                    // that only changed the look while a selection is still active.
                    if (scopeSelected) {
                        updateHighLight()
                        // A non-zero scopeType shows the city name and 0 shows the distance name.
                        // For example, scopeType 1 with no city gives a null label.
                        if (scopeType != 0) {
                            includeFishingPlaceFilterBinding.tvScopeName.text = scopeCity?.name
                        } else {
                            includeFishingPlaceFilterBinding.tvScopeName.text = scopeDistanceName
                        }
                    }
                    if (filterSelected) {
                        updateHighLight()
                        // filterType 0 shows the price label; any other value shows the pond
                        // label.
                        if (filterType == 0) {
                            includeFishingPlaceFilterBinding.tvFilterName.text = filterPriceName
                        } else {
                            includeFishingPlaceFilterBinding.tvFilterName.text = filterPondName
                        }
                    }
                    // Setting popType to 4 before updating the arrows points every arrow back
                    // down.
                    this@FishingPlaceFilterHelper.popType = 4
                    this@FishingPlaceFilterHelper.updateArrowDirection()
                }
            }).atView(includeFishingPlaceFilterBinding.root)
            .asCustom(fishingPlaceFilterPopup)
            .show()
    }

    /**
     * Rotates the arrow of the open tab by 180 degrees and sets the others to 0. For any popType
     * outside 1–4, the rotations are left as they are.
     */
    fun updateArrowDirection() {
        when (popType) {
            1 -> {
                includeFishingPlaceFilterBinding.ivScope.rotation = 180f
                includeFishingPlaceFilterBinding.ivSort.rotation = 0f
                includeFishingPlaceFilterBinding.ivFilter.rotation = 0f
            }

            2 -> {
                includeFishingPlaceFilterBinding.ivScope.rotation = 0f
                includeFishingPlaceFilterBinding.ivSort.rotation = 180f
                includeFishingPlaceFilterBinding.ivFilter.rotation = 0f
            }

            3 -> {
                includeFishingPlaceFilterBinding.ivScope.rotation = 0f
                includeFishingPlaceFilterBinding.ivSort.rotation = 0f
                includeFishingPlaceFilterBinding.ivFilter.rotation = 180f
            }

            4 -> {
                includeFishingPlaceFilterBinding.ivScope.rotation = 0f
                includeFishingPlaceFilterBinding.ivSort.rotation = 0f
                includeFishingPlaceFilterBinding.ivFilter.rotation = 0f
            }
        }
    }

    /**
     * Recolours each tab separately from its own selected flag: green text and a green triangle
     * when selected, otherwise the dark text colour and the plain triangle.
     */
    fun updateHighLight() {
        if (this.scopeSelected) {
            includeFishingPlaceFilterBinding.let {
                it.tvScopeName.setTextColorByProvider(this.context, R.color.primaryGreen)
                it.ivScope.setImageResource(R.mipmap.ic_fishing_place_filter_triangles_green)
            }
        } else {
            includeFishingPlaceFilterBinding.let {
                it.tvScopeName.setTextColorByProvider(this.context, R.color.black_212223)
                it.ivScope.setImageResource(R.mipmap.ic_fishing_place_filter_triangles)
            }
        }
        if (this.sortSelected) {
            includeFishingPlaceFilterBinding.let {
                it.tvSortName.setTextColorByProvider(this.context, R.color.primaryGreen)
                it.ivSort.setImageResource(R.mipmap.ic_fishing_place_filter_triangles_green)
            }
        } else {
            includeFishingPlaceFilterBinding.let {
                it.tvSortName.setTextColorByProvider(this.context, R.color.black_212223)
                it.ivSort.setImageResource(R.mipmap.ic_fishing_place_filter_triangles)
            }
        }
        if (this.filterSelected) {
            includeFishingPlaceFilterBinding.let {
                it.tvFilterName.setTextColorByProvider(this.context, R.color.primaryGreen)
                it.ivFilter.setImageResource(R.mipmap.ic_fishing_place_filter_triangles_green)
            }
        } else {
            includeFishingPlaceFilterBinding.let {
                it.tvFilterName.setTextColorByProvider(this.context, R.color.black_212223)
                it.ivFilter.setImageResource(R.mipmap.ic_fishing_place_filter_triangles)
            }
        }
    }

    /**
     * Only one listener is stored; calling this again replaces the previous one.
     */
    fun setFilterFinishCallback(onFilterFinishCallback: OnFilterFinishCallback) {
        this.onFilterFinishCallback = onFilterFinishCallback
    }

    /**
     * The ?.let returns the field unchanged, so null stays null and any other value is passed
     * through as it is; the same holds for the three converters below.
     */
    fun convertDistance() = this.scopeDistance?.let { this.scopeDistance }

    fun convertSortType() = this.sortType?.let { this.sortType }

    fun convertFree() = this.filterPrice?.let { this.filterPrice }

    fun convertPondType() = this.filterPondType?.let { this.filterPondType }

    /**
     * Puts every field back to the value it had at construction, with scopeType recomputed from
     * the current city. It restores the default labels and colours, but does not call the finish
     * callback and does not change popType or the arrows.
     */
    fun reset() {
        this.scopeSelected = false
        this.sortSelected = false
        this.filterSelected = false
        this.scopeType = FavoriteCityViewModel.getCurrentCity()?.let { if (!it.isLocation) 1 else 0 }
        this.scopeDistance = null
        this.scopeDistanceName = ""
        this.scopeCity = null
        this.sortType = null
        this.sortName = ""
        this.filterType = 0
        this.filterPrice = null
        this.filterPriceName = ""
        this.filterPondType = null
        this.filterPondName = ""
        this.updateHighLight()
        includeFishingPlaceFilterBinding.let {
            it.tvScopeName.text = "范围"
            it.tvSortName.text = "排序"
            it.tvFilterName.text = "筛选"
        }
    }

    /**
     * Receives the combined criteria, where null means that criterion is not applied. Among the
     * scope values, distance and city are never both non-null when reported, and the same is true
     * of free and pondType among the filter values.
     */
    interface OnFilterFinishCallback {
        fun onFilterFinish(distance: Int?, city: AddressEntity?, free: Boolean?, pondType: Int?, sortType: Int?)
    }
}
