/*
 * Shows one fishing pond's details and a filterable list of nearby ponds, with the query passed in
 * through the launch intent. The view model is asked for data by one call, first at launch, then
 * on retry, and then each time the filter finishes. One observer fills the header banner, the tags
 * and the list from the result, and another switches between the content and the error page. The
 * mutable lists are shared with their adapters, so they are cleared and refilled in place before
 * each refresh. The header address and the stored pond detail feed the popup that opens a map
 * route.
 */
package com.zallarel.weather.fishing.place

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseVMActivity
import com.zallarel.weather.city.picker.AddressEntity
import com.zallarel.weather.databinding.ActivityFishingPlaceBinding
import com.zallarel.weather.fishing.FishingMapping
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.utils.MapUtils
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator

class FishingPlaceActivity :
    BaseVMActivity<ActivityFishingPlaceBinding, FishingPlaceViewModel>() {

    /**
     * These keys link start to initView, so both sides must use the same constants for the extras
     * to round-trip.
     */
    companion object {
        const val EXTRA_POND_ID = "extra_pond_id"
        const val EXTRA_CITY_ID = "extra_city_id"
        const val EXTRA_LATITUDE = "extra_latitude"
        const val EXTRA_LONGITUDE = "extra_longitude"
        const val EXTRA_IS_LOC = "extra_is_loc"

        /**
         * Puts the pond id, city id, coordinates and location flag into the intent, and initView
         * reads them back.
         */
        fun start(
            context: Context,
            pondId: Int,
            cityId: String,
            latitude: Double,
            longitude: Double,
            isLoc: Boolean
        ) {
            val intent = Intent(context, FishingPlaceActivity::class.java).apply {
                putExtra(EXTRA_POND_ID, pondId)
                putExtra(EXTRA_CITY_ID, cityId)
                putExtra(EXTRA_LATITUDE, latitude)
                putExtra(EXTRA_LONGITUDE, longitude)
                putExtra(EXTRA_IS_LOC, isLoc)
            }
            context.startActivity(intent)
        }
    }

    /**
     * 鱼塘Id
     */
    var pondId = 0

    /**
     * These fields are filled from the intent in initView, with defaults of empty, 0.0 and false
     * when an extra is missing, and they are reused by every later request.
     */
    var cityId = ""
    var latitude = 0.0
    var longitude = 0.0
    var isLoc = false

    /**
     * 鱼塘详情
     */
    var pondDetail: FishingPlaceModel? = null

    /**
     * 默认距离
     */
    var defaultDistance = 10

    /**
     * bannerList is handed to the banner adapter once, so the observer must change this same
     * instance, never replace it, and then call setDatas.
     */
    var bannerImageAdapter: FishingPlaceBannerAdapter? = null
    var bannerList = mutableListOf<String>()
    var commentList = mutableListOf<String>()
    /**
     * The list adapter holds this list, so the observer clears it and appends to it in place
     * before notifying.
     */
    val fishingPlaceList = mutableListOf<FishingPlaceModel>()

    var fishingPlaceAdapter: FishingPlaceAdapter? = null

    /**
     * Set in initHeaderView; the error observer resets it after a failed filter load.
     */
    var fishingPlaceFilterHelper: FishingPlaceFilterHelper? = null

    /**
     * topView acts as the status bar spacer, with dark icons on a white bar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            statusBarView(mBinding.topView)
            statusBarColor(R.color.white)
            init()
        }
    }

    override fun initView() {

        // The intent extras are copied into fields first, because initData and the filter callback
        // read these fields and not the intent.
        intent.apply {
            pondId = getIntExtra(EXTRA_POND_ID, 0)
            cityId = getStringExtra(EXTRA_CITY_ID) ?: ""
            latitude = getDoubleExtra(EXTRA_LATITUDE, 0.0)
            longitude = getDoubleExtra(EXTRA_LONGITUDE, 0.0)
            isLoc = getBooleanExtra(EXTRA_IS_LOC, false)
        }

        mBinding.titleBar.goBack.setOnClickListener {
            finish()
        }

        ViewExtensionUtil.setTextStringByProvider(
            mBinding.titleBar.title,
            this,
            R.string.frog_fishing_place
        )

        // The banner and the list adapters are created here, bound to the shared lists that the
        // observer later fills.
        initHeaderView()

        initPlaceView()

        // Retry repeats the launch load, so a success or failure is handled as LOAD_LAUNCH again.
        mBinding.includeErrorLayout.retryBtn.setOnClickListener {
            initData()
        }
    }

    override fun initObserver() {
        mViewModel.placeObserve().observe(this) {
            /**
             * 鱼塘详情
             */
            val pondDetail = it.pondDetail
            // A null detail leaves the header as it was, and the list section below is still
            // handled.
            if (pondDetail != null) {
                this.pondDetail = pondDetail
                bannerList.clear()

                // With no images, one blank entry is added so the banner still has a single page
                // instead of none.
                if (pondDetail.imgList.isNullOrEmpty()) {
                    bannerList.add("")
                } else {
                    pondDetail.imgList?.let { imgList ->
                        bannerList.addAll(imgList)
                    }
                }
                mBinding.viewPlaceHeader.banner.setDatas(bannerList)
                // 设置头部信息
                mBinding.viewPlaceHeader.apply {
                    tvPlaceName.text = pondDetail.name?:""
                    ratingBar.rating = pondDetail.score?:0f
                    tvPlaceDesc.text = pondDetail.pointDesc?:""
                    tvPlaceType.text = FishingMapping.pondType(pondDetail.type)
                    // A null or empty cash value shows a fixed free label; otherwise the cash text
                    // is shown as it is.
                    if (pondDetail.cash.isNullOrEmpty()) {
                        tvPlacePrice.text = "免费"
                    } else {
                        tvPlacePrice.text = pondDetail.cash
                    }
                    loadComment(pondDetail)
                    tvAddress.text = pondDetail.address?:""
                    // A null or zero distance makes the label INVISIBLE, which keeps its layout
                    // space. Otherwise, for distance 3 the text becomes the prefix plus "3km", and
                    // the prefix depends on isLoc.
                    if (pondDetail.distance == null || pondDetail.distance == 0){
                        tvDistance.visibility = View.INVISIBLE
                    }
                    else{
                        tvDistance.visibility = View.VISIBLE
                        tvDistance.text = StringBuilder().apply {
                            if (isLoc) {
                                append("距离您 ")
                            } else {
                                append("距离您所选地点 ")
                            }
                            append(pondDetail.distance)
                            append("km")
                        }.toString()
                    }
                }


            }

            /**
             * 鱼塘列表
             */
            val data = it.data
            // An empty or null result hides the list and shows the no-data view, but the old items
            // stay in fishingPlaceList.
            if (data.isNullOrEmpty()) {
                mBinding.rvPlace.visibility = View.GONE
                mBinding.llNoData.visibility = View.VISIBLE
            } else {
                mBinding.rvPlace.visibility = View.VISIBLE
                mBinding.llNoData.visibility = View.GONE

                fishingPlaceList.clear()
                fishingPlaceList += data
                fishingPlaceAdapter?.notifyDataSetChanged()
            }
        }

        // The pair holds a load type in first and a success flag in second, where true hides the
        // error page.
        mViewModel.errorObserve().observe(this) {
            // Only a launch load can swap the whole screen to the error page.
            if (it.first == FishingPlaceViewModel.LOAD_LAUNCH) {
                if (it.second) {
                    mBinding.flErrorContainer.visibility = View.GONE
                    mBinding.clContainer.visibility = View.VISIBLE
                } else {
                    mBinding.flErrorContainer.visibility = View.VISIBLE
                    mBinding.clContainer.visibility = View.GONE
                }
            }
            else{
                // A filter load always keeps the content visible, and on failure it only resets
                // the filter helper.
                mBinding.flErrorContainer.visibility = View.GONE
                mBinding.clContainer.visibility = View.VISIBLE
                if (!it.second) {
                    fishingPlaceFilterHelper?.reset()
                }
            }
        }
    }

    /**
     * Builds the header tags in a fixed order: play types, camping, car-to-water, road, then fish
     * types.
     */
    fun loadComment(pond: FishingPlaceModel) {
        // Clearing the list and the container first keeps tags from a repeated emission from
        // stacking up.
        commentList.clear()
        pond.playTypes?.let {
            commentList.addAll(it)
        }

        pond.campingDesc?.let {
            commentList.add(it)
        }

        pond.carToWater?.let {
            commentList.add(it)
        }

        pond.roadDesc?.let {
            commentList.add(it)
        }

        pond.fishTypes?.let {
            commentList.addAll(it)
        }

        mBinding.viewPlaceHeader.flexComment.apply {
            removeAllViews()

        }
        // Empty strings are dropped here, so a present but blank field adds no chip.
        commentList
            .filter { it.isNotEmpty() }
            .forEach {
                mBinding.viewPlaceHeader.flexComment.addView(
                    createCommentView(it)
                )
            }
    }

    override fun initData() {
        // The location is sent as "longitude,latitude". For example, longitude 120.1 and latitude
        // 30.2 give "120.1,30.2". The default distance is used, with no filters.
        mViewModel.placeDetail(
            pondId = pondId,
            cityId = cityId,
            location = "$longitude,$latitude",
            isLoc = isLoc,
            maxDistance = defaultDistance,
            free = null,
            pondType = null,
            sortType = null,
            loadType = FishingPlaceViewModel.LOAD_LAUNCH
        )
    }

    fun initHeaderView() {
        mBinding.viewPlaceHeader.apply {
            bannerImageAdapter = FishingPlaceBannerAdapter(bannerList)
            // The adapter was created on the line above, so the non-null assertion holds here.
            banner.setAdapter(bannerImageAdapter!!)
            banner.setIndicator(CircleIndicator(this@FishingPlaceActivity), true)
            banner.setIndicatorMargins(
                IndicatorConfig.Margins(
                    0,
                    0,
                    0,
                    DensityUtil.dip2px(this@FishingPlaceActivity, 10f)
                )
            )

            // The score popup only forwards the chosen score with the current pondId to
            // placeGrade.
            tvPlaceScore.setOnClickListener {
                XPopup.Builder(this@FishingPlaceActivity)
                    .maxWidth(DensityUtil.screenWidth(this@FishingPlaceActivity))
                    .asCustom(FishingPlaceScorePopup(this@FishingPlaceActivity, object :
                        FishingPlaceScorePopup.GradeCallback {
                        override fun gradeSuccess(score: Float) {
                            mViewModel.placeGrade(pondId, score)
                        }
                    }))
                    .show()
            }

            // Opens the map choice, which needs a loaded detail and a shown address.
            flLocationContainer.setOnClickListener {
                showMapSelectPopup()
            }
        }

        mBinding.viewPlaceFilter.apply {
            fishingPlaceFilterHelper = FishingPlaceFilterHelper(this)
            // The helper is tied to the app bar layout through initAction.
            fishingPlaceFilterHelper?.initAction(mBinding.appBarLayout)
            fishingPlaceFilterHelper?.setFilterFinishCallback(object :
                FishingPlaceFilterHelper.OnFilterFinishCallback {
                override fun onFilterFinish(
                    distance: Int?,
                    city: AddressEntity?,
                    free: Boolean?,
                    pondType: Int?,
                    sortType: Int?
                ) {
                    // A picked city overrides the launch city id, and the coordinates sent are
                    // always the launch ones.
                    val cId = city?.cityId ?: cityId
                    // The request counts as current-location only when no city was picked and the
                    // screen was opened with isLoc.
                    val isCurrent = city == null && isLoc

                    // A null distance falls back to defaultDistance, which is 10.
                    val dis = distance ?: defaultDistance
                    mViewModel.placeDetail(
                        pondId = pondId,
                        cityId = cId,
                        location = "$longitude,$latitude",
                        isLoc = isCurrent,
                        maxDistance = dis,
                        free = free,
                        pondType = pondType,
                        sortType = sortType,
                        loadType = FishingPlaceViewModel.LOAD_FILTER
                    )
                }

            })
        }
    }

    /**
     * Returns silently, with no popup, if the detail is null, the shown address is blank or no
     * current city is set.
     */
    fun showMapSelectPopup() {
        if (pondDetail == null) {
            return
        }
        // The destination name is read from the address label that the observer filled, not from
        // pondDetail.
        val directionName = mBinding.viewPlaceHeader.tvAddress.text.toString().trim()
        if (directionName.isEmpty()) return
        val currentCity = FavoriteCityViewModel.currentCity ?: return
        // The click is logged only after all three checks pass.
        FWStatisticsManager.instance.onClickEvent(this, "pond_map_click")

        XPopup.Builder(this)
            .maxWidth(DensityUtil.screenWidth(this))
            .asCustom(MapRoutePopup(this, object : MapRoutePopup.MapSelectedCallback {
                // Logs the chosen map type, then hands the city, destination name and pond
                // location, or empty if absent, to the matching intent helper. Any other map type
                // does nothing.
                override fun onMapSelected(mapType: Int) {
                    FWStatisticsManager.instance.onClickEvent(
                        this@FishingPlaceActivity,
                        "pond_map_option_click",
                        mapType.toString()
                    )

                    // 1: 高德, 2: 百度, 3: 腾讯
                    when (mapType) {
                        MapRoutePopup.MAP_TYPE_A_MAP -> {
                            MapUtils.aMapIntent(
                                this@FishingPlaceActivity,
                                currentCity,
                                directionName,
                                pondDetail?.location ?: ""
                            )
                        }
                        MapRoutePopup.MAP_TYPE_BD_MAP -> {
                            MapUtils.bdMapIntent(
                                this@FishingPlaceActivity,
                                currentCity,
                                directionName,
                                pondDetail?.location ?: ""
                            )

                        }
                        MapRoutePopup.MAP_TYPE_TENCENT_MAP -> {
                            MapUtils.tencentMapIntent(
                                this@FishingPlaceActivity,
                                currentCity,
                                directionName,
                                pondDetail?.location ?: ""
                            )
                        }
                    }
                }
            }))
            .show()
    }


    /**
     * Makes one tag chip, a 12dp gray label on a light rounded background with a 3dp corner
     * radius.
     */
    fun createCommentView(comment: String): View {
        return TextView(this).apply {
            text = comment
            ViewExtensionUtil.setTextColorByProvider(this, this@FishingPlaceActivity, R.color.color_858E9C)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.parseColor("#F4F5F8"))
                cornerRadius = DensityUtil.dip2px(this@FishingPlaceActivity, 3f).toFloat()
            }
            // Its margins put 8dp above and 6dp to the right of each chip, which spaces the chips
            // inside the flex container.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = DensityUtil.dip2px(this@FishingPlaceActivity, 8f)
                rightMargin = DensityUtil.dip2px(this@FishingPlaceActivity, 6f)
            }

            setPadding(
                DensityUtil.dip2px(this@FishingPlaceActivity, 6f),
                DensityUtil.dip2px(this@FishingPlaceActivity, 2f),
                DensityUtil.dip2px(this@FishingPlaceActivity, 6f),
                DensityUtil.dip2px(this@FishingPlaceActivity, 2f)
            )
        }
    }

    fun initPlaceView() {
        // The adapter keeps a reference to fishingPlaceList, which is why the observer only
        // mutates that list.
        fishingPlaceAdapter = FishingPlaceAdapter(fishingPlaceList)
        mBinding.rvPlace.apply {
            layoutManager = LinearLayoutManager(this@FishingPlaceActivity)
            adapter = fishingPlaceAdapter
        }
    }

    /**
     * After the base handling, this toggles the same two containers that the error observer
     * switches for launch loads.
     */
    override fun showErrorPage(isShow: Boolean) {
       super.showErrorPage(isShow)
        if (isShow) {
            mBinding.clContainer.visibility = View.GONE
            mBinding.flErrorContainer.visibility = View.VISIBLE
        } else {
            mBinding.clContainer.visibility = View.VISIBLE
            mBinding.flErrorContainer.visibility = View.GONE
        }
    }
}
