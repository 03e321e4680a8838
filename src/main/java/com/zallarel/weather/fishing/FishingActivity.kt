/*
 * Shows several days of fishing weather for one place, read from the launching Intent's extras and
 * replaceable through the city picker. initData asks FishingViewModel for data using the city id
 * and a longitude,latitude string. The fishing observer then rebuilds the calendar list and one
 * FishingFragment per day, puts them in a ViewPager2 and links that pager to the tab strip through
 * TabLayoutHelper. pageChangeCallback keeps the tab position in step with the pager. Praise
 * requests arrive over EventBus with code 0 and go to the view model, whose praise results are
 * posted back as code 1 events.
 */
package com.zallarel.weather.fishing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.weather.base.BaseWeatherVMActivity
import com.zallarel.weather.databinding.ActivityFishingBinding
import com.zallarel.weather.event.EventMessage
import com.zallarel.weather.fishing.community.PostEditActivity
import com.zallarel.weather.weather.city.CityEditActivity
import com.zallarel.weather.weather.utils.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FishingActivity : BaseWeatherVMActivity<ActivityFishingBinding, FishingViewModel>() {

    /**
     * cityId, latitude, longitude, isLoc and poi are filled from the start Intent and overwritten
     * by a city-picker result; initData reads them on every request.
     */
    private var cityId: Int = 0

    private var latitude: Double = 0.0

    private var longitude: Double = 0.0

    private var isLoc: Boolean = false

    private var poi: String = ""

    /**
     * One list instance is cleared and refilled on each emission, so TabLayoutHelper is handed the
     * same object every time.
     */
    private var calendarList: MutableList<FishingCalendarModel> = mutableListOf()

    private var fragmentList: MutableList<Fragment> = mutableListOf()

    private var fishingPagerAdapter: FishingPagerAdapter? = null

    private lateinit var tabLayoutHelper: TabLayoutHelper

    private var scrollDistance = 0

    /**
     * Moves the tab highlight to each page the pager selects, including pages reached by swiping.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            tabLayoutHelper.setTabPosition(position)
        }
    }

    /**
     * Assigned in initView and used by the title click, so it has to be registered before any
     * click can happen.
     */
    private lateinit var selectedCityLauncher: ActivityResultLauncher<Intent>

    fun currentDistance() = scrollDistance

    /**
     * Index of the page the pager shows now; it is 0 before an adapter is set.
     */
    fun currentPosition() = mBinding.vpFishing.currentItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so onPostPraise only receives events
        // while the activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarView(mBinding.topView)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()
    }

    override fun initView() {
        //init parameters..
        intent.let {
            // Missing extras fall back to 0, 0.0, an empty string and false.
            cityId = it.getIntExtra(EXTRA_CITY_ID, 0)
            latitude = it.getDoubleExtra(EXTRA_LATITUDE, 0.0)
            longitude = it.getDoubleExtra(EXTRA_LONGITUDE, 0.0)
            poi = it.getStringExtra(EXTRA_POI) ?: ""
            isLoc = it.getBooleanExtra(EXTRA_IS_LOC, false)
        }

        // AndroidX requires this registration before the activity is started, so it cannot be
        // moved into the click handler that launches it.
        selectedCityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.apply {
                    cityId = getIntExtra(EXTRA_CITY_ID, 0)
                    latitude = getDoubleExtra(EXTRA_LATITUDE, 0.0)
                    longitude = getDoubleExtra(EXTRA_LONGITUDE, 0.0)
                    poi = getStringExtra(EXTRA_POI) ?: ""
                    isLoc = getBooleanExtra(EXTRA_IS_LOC, false)

                    mBinding.titleBar.title.text = "${poi}钓鱼天气"
                    if(isLoc){
                        mBinding.titleBar.locationIcon.visibility = View.VISIBLE
                    } else {
                        mBinding.titleBar.locationIcon.visibility = View.GONE
                    }

                    // Requests data for the new place; the fishing observer then rebuilds the
                    // pages and tabs.
                    initData()
                }
            }
        }


        // init titleBar..
        initTitleBar()

        // init tabLayout..
        tabLayoutHelper = TabLayoutHelper(this, mBinding.tabLayout)

        // Retry repeats the request with whatever place fields are current.
        mBinding.includeErrorLayout.retryBtn.setOnClickListener {
            initData()
        }

        mBinding.postAddLayout.setOnClickListener {
            startActivity(Intent(this, PostEditActivity::class.java))
        }


    }

    private fun initTitleBar() {
        mBinding.titleBar.let {
            it.goBack.setOnClickListener {
                finish()
            }

            //init location

            if(isLoc){
                mBinding.titleBar.locationIcon.visibility = View.VISIBLE
            } else {
                mBinding.titleBar.locationIcon.visibility = View.GONE
            }



            //init switch

            it.switchIcon.visibility = View.VISIBLE


            //init title
            it.title.text = poi + ""
            // Opens the city editor in selection mode, and its result comes back to
            // selectedCityLauncher.
            it.title.setOnClickListener {
                val intent = Intent(this, CityEditActivity::class.java)
                intent.apply {
                    putExtra("extra_select_city", true)
                }
                selectedCityLauncher.launch(intent)
            }
        }
    }

    override fun initObserver() {
        // The pair holds the calendar entries first and the per-day page data second; each
        // emission replaces all calendar entries and fragments.
        mViewModel.fishingObserve().observe(this){ pair ->
            //init calendar list...
            calendarList.clear()
            calendarList.addAll(pair.first)

            //init innerVp list...
            fragmentList.clear()
            for (item in pair.second) {
                // Each fragment receives its position in the list together with its data.
                val fragment = FishingFragment.newInstance(pair.second.indexOf(item), item)
                fragmentList.add(fragment)
            }


            fishingPagerAdapter = FishingPagerAdapter(this, fragmentList)

            // Keeps up to three pages on each side of the current one alive, so nearby days are
            // not recreated when swiped to.
            mBinding.vpFishing.offscreenPageLimit = 3
            mBinding.vpFishing.adapter = fishingPagerAdapter
            // Unregistering first stops the same callback from being added again each time the
            // observer fires, which would call setTabPosition several times per page change.
            mBinding.vpFishing.unregisterOnPageChangeCallback(pageChangeCallback)
            mBinding.vpFishing.registerOnPageChangeCallback(pageChangeCallback)

            tabLayoutHelper.attachViewPager2(mBinding.vpFishing, calendarList)

            // Only the first entry marked selected sets the starting tab; if none is marked, no
            // position is set here.
            for (item in calendarList) {
                if (item.isSelected) {
                    val initPosition = calendarList.indexOf(item)
                    Logger.d( "sfjklkjajfalsj", initPosition.toString())
                    tabLayoutHelper.setTabPosition(initPosition)
                    break
                }
            }
        }

        mViewModel.praiseObserve.observe(this){
            // Code 1 carries the praise result to subscribers, apart from the code 0 requests
            // handled in onPostPraise.
            EventBus.getDefault().post(EventMessage(1, it))
        }
    }



    override fun initData() {
        // The location is sent longitude first, so longitude 120.5 and latitude 30.25 give
        // "120.5,30.25".
        mViewModel.requestData("$cityId", "$longitude,$latitude", isLoc)
    }

    override fun showErrorPage(isShow: Boolean) {
        super.showErrorPage(isShow)
        // Exactly one of the content and error containers is visible at a time.
        if (isShow) {
            mBinding.llContentContainer.visibility = View.GONE
            mBinding.flErrorContainer.visibility = View.VISIBLE
        } else {
            mBinding.llContentContainer.visibility = View.VISIBLE
            mBinding.flErrorContainer.visibility = View.GONE
        }
    }

    companion object {

        const val EXTRA_LATITUDE = "extra_latitude"

        const val EXTRA_LONGITUDE = "extra_longitude"

        const val EXTRA_CITY_ID = "extra_city_id"

        const val EXTRA_POI = "extra_poi"

        const val EXTRA_IS_LOC = "extra_is_loc"

        /**
         * Writes the same five extras that initView reads back.
         */
        fun startFishing(context: Context, cityId: Int, latitude: Double, longitude: Double, poi: String, isLoc: Boolean) {
            val intent = Intent(context, FishingActivity::class.java)
            intent.apply {
                putExtra(EXTRA_CITY_ID, cityId)
                putExtra(EXTRA_LATITUDE, latitude)
                putExtra(EXTRA_LONGITUDE, longitude)
                putExtra(EXTRA_POI, poi)
                putExtra(EXTRA_IS_LOC, isLoc)
            }
            context.startActivity(intent)
        }

        /**
         * Builds an Intent with the keys the selectedCityLauncher callback reads, so a screen
         * returning it with RESULT_OK switches this activity to that place.
         */
        fun getResultIntent(cityId: Int, latitude: Double, longitude: Double, poi: String, isLoc: Boolean) = Intent().apply {
            putExtra(EXTRA_CITY_ID, cityId)
            putExtra(EXTRA_LATITUDE, latitude)
            putExtra(EXTRA_LONGITUDE, longitude)
            putExtra(EXTRA_POI, poi)
            putExtra(EXTRA_IS_LOC, isLoc)
        }
    }



    /**
     * Runs on the main thread. Only code 0 events reach the view model, so the code 1 events this
     * activity posts itself are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostPraise(event: EventMessage<String>){
        if(event.code == 0){
            mViewModel.postPraise(event.data)
        }
    }
}
