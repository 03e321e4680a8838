/*
 * Shows live weather for one city as a list of cards. initView reads the city id, coordinates,
 * location flag and place name from the launching intent, sets up the title bar and binds the
 * RecyclerView to an adapter over dataList. The view model's live data refills that same list, and
 * initData and the retry button ask the view model to load it. Choosing an option in the feedback
 * popup opened from an info card sends it only for a logged-in user; otherwise it starts login.
 * startLive writes the extras that initView reads.
 */
package com.zallarel.weather.live

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.zallarel.components.SpacesItemDecoration
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseWeatherVMActivity
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.databinding.ActivityWeatherLiveBinding
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.live.card.WeatherLiveInfoCard
import com.zallarel.weather.login.LoginHelper
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.home.FavoriteCityViewModel

class WeatherLiveActivity : BaseWeatherVMActivity<ActivityWeatherLiveBinding, WeatherLiveViewModel>() {

    private var weatherLiveAdapter: WeatherLiveAdapter? = null

    private var cityId = ""

    private var poi = ""

    /**
     * The adapter holds this same list instance, so it is only cleared and refilled, never
     * reassigned.
     */
    private var dataList = mutableListOf<BaseCardModel>()

    private var longitude: Double = 0.0

    private var latitude: Double = 0.0

    private var isLoc: Boolean = false

    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .transparentStatusBar()
            .statusBarView(mBinding.topView)
            .statusBarDarkFont(false)
            .init()
    }

    override fun initView() {
        intent.run {
            cityId = getStringExtra(EXTRA_CITY_ID) ?: ""
            latitude = getDoubleExtra(EXTRA_LATITUDE, 0.0)
            longitude = getDoubleExtra(EXTRA_LONGITUDE, 0.0)
            isLoc = getBooleanExtra(EXTRA_IS_LOC, false)
            poi = getStringExtra(EXTRA_POI) ?: ""
        }

        // finish() does not return from initView, so the setup below still runs when the city id
        // is empty.
        if (cityId.isEmpty()) {
            finish()
        }

        FontHelper.updateTextSizeByMode(mBinding.titleBar.title, 18f, 22f)
        if (poi.isEmpty()) {
            ViewExtensionUtil.setTextStringByProvider(mBinding.titleBar.title, this, R.string.weather_live_title)
        } else {
            mBinding.titleBar.title.text = poi
        }

        if (isLoc) {
            mBinding.titleBar.locationIcon.visibility = View.VISIBLE
        } else {
            mBinding.titleBar.locationIcon.visibility = View.GONE
        }

        //返回
        mBinding.titleBar.goBack.setOnClickListener {
            finish()
        }

        mBinding.includeErrorLayout.retryBtn.setOnClickListener {
            initData()
        }

        // Bottom padding keeps the last card clear of the navigation bar: the bar's height plus
        // 12dp when a bar is present, and 12dp alone otherwise.
        if (ImmersionBar.hasNavigationBar(this)) {
            mBinding.rvLive.setPadding(
                0, 0,
                0, ImmersionBar.getNavigationBarHeight(this) + DensityUtil.dip2px(this, 12f)
            )
        } else {
            mBinding.rvLive.setPadding(
                0, 0,
                0, DensityUtil.dip2px(this, 12f)
            )
        }

        // The feedback callback is stored before the adapter is attached, so it is already set
        // when the first info card is bound.
        weatherLiveAdapter = WeatherLiveAdapter(dataList).apply {
            setFeedBackCallback(object : WeatherLiveInfoCard.OnFeedBackCallback {
                override fun onFeedBackClick() {
                    showFeedBackPopup()
                }
            })
        }
        mBinding.rvLive.apply {
            layoutManager = LinearLayoutManager(this@WeatherLiveActivity)
            addItemDecoration(
                SpacesItemDecoration(
                    this.context
                )
            )
            adapter = weatherLiveAdapter
        }
    }

    override fun initObserver() {
        mViewModel.run {
            liveObserve().observe(this@WeatherLiveActivity) {
                // The list is refilled in place rather than replaced because the adapter keeps a
                // reference to this instance. notifyDataSetChanged then redraws every card.
                dataList.clear()
                dataList.addAll(it)
                weatherLiveAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        // Coordinates are sent as longitude then latitude. For example, longitude 116.4 and
        // latitude 39.9 give "116.4,39.9", and missing extras give "0.0,0.0".
        mViewModel.loadLive(cityId, "$longitude,$latitude", isLoc)
    }

    override fun showErrorPage(isShow: Boolean) {
        super.showErrorPage(isShow)
        if (isShow) {
            mBinding.flErrorContainer.visibility = View.VISIBLE
        } else {
            mBinding.flErrorContainer.visibility = View.GONE
        }
    }

    fun showFeedBackPopup() {
        val popupView = WeatherLiveFeedBackPopup(this)
        popupView.setOnSelectedFeedBackCallback(object :
            WeatherLiveFeedBackPopup.OnSelectFeedBackCallback {
            override fun onOptionSelected(weatherType: WeatherType) {
                // When there is no user or the user is not logged in, login starts, the popup
                // stays open and the choice is not sent.
                val user = UserManager.instance.getUser()
                if (user == null || !user.isLogin) {
                    LoginHelper(this@WeatherLiveActivity).login()
                } else {
                    // Uses FavoriteCityViewModel.currentCity rather than this screen's cityId and
                    // coordinates. When currentCity is null nothing is sent, but the popup is
                    // still dismissed.
                    FavoriteCityViewModel.currentCity?.let {
                        // The enum ordinal is sent, so reordering WeatherType changes the number
                        // the request carries.
                        mViewModel.feedback(
                            it.cityId,
                            "${it.longitude},${it.latitude}",
                            weatherType.ordinal
                        )
                    }
                    popupView.dismiss()
                }
            }
        })
        XPopup.Builder(this)
            .maxWidth(DensityUtil.screenWidth(this))
            .asCustom(popupView)
            .show()
    }

    companion object {

        const val EXTRA_CITY_ID = "extra_city_id"

        const val EXTRA_LONGITUDE = "extra_longitude"

        const val EXTRA_LATITUDE = "extra_latitude"

        const val EXTRA_IS_LOC = "extra_is_loc"

        const val EXTRA_POI = "extra_poi"

        /**
         * Each argument is stored under the matching EXTRA_ key, which initView reads back.
         */
        fun startLive(context: Context, cityId: String, latitude: Double, longitude: Double,
                      isLoc: Boolean, poi: String) {
            context.startActivity(Intent(context, WeatherLiveActivity::class.java).apply {
                putExtra(EXTRA_CITY_ID, cityId)
                putExtra(EXTRA_LATITUDE, latitude)
                putExtra(EXTRA_LONGITUDE, longitude)
                putExtra(EXTRA_IS_LOC, isLoc)
                putExtra(EXTRA_POI, poi)
            })
        }
    }
}
