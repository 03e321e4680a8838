/*
 * Hosts the four-tab home screen and runs the start-up sequence that follows the splash ad: push
 * and widget jumps, the location-city prompt, the notification prompt and tab interstitial ads.
 * onCreate builds or restores four fragments whose list positions match tagArray and the
 * EXTRA_TAB_* values, and changeTabByIndex hides and shows them. checkSplash either shows
 * SplashAdFragment or goes straight to splashCloseAfter, which goes on to
 * checkLocationAfterSplash, then checkLocationCity, then checkNotification. The needWaitSplash
 * flag keeps onResume from handling pushes and widget jumps while that chain runs. Launch counts
 * and last-shown dates kept in FFCache decide on which launches each prompt appears.
 */
package com.zallarel.weather.home

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.amap.api.location.AMapLocation
import com.anythink.nativead.api.NativeAd
import com.norlevio.ffutils.cache.FFCache
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.DialogClickListener
import com.zallarel.components.dialog.NormalDialog
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.ffad.FFAdHelper
import com.zallarel.ffad.base.AdModel
import com.zallarel.ffad.interstitialAd.InterstitialAdListener
import com.zallarel.ffad.nativeAd.NativeAdListener
import com.zallarel.ffad.nativeAd.NativeAdModel
import com.zallarel.fwstatistic.FFStatisticManager
import com.zallarel.fwstatistic.config.FFStaticsConfigManager
import com.zallarel.weather.R
import com.zallarel.weather.SplashAdFragment
import com.zallarel.weather.ad.AdManager
import com.zallarel.weather.ad.InterstitialPopup
import com.zallarel.weather.ad.SplashPopup
import com.zallarel.weather.application.AppState
import com.zallarel.weather.application.FrogApplication
import com.zallarel.weather.base.BaseStatisticsActivity
import com.zallarel.weather.calendar.CalendarActivity
import com.zallarel.weather.card.CardType
import com.zallarel.weather.city.LocationGuideViewModel
import com.zallarel.weather.city.LocationHelper
import com.zallarel.weather.databinding.ActivityHomeBinding
import com.zallarel.weather.event.EventMessage
import com.zallarel.weather.push.PushParseHelper
import com.zallarel.weather.settings.notice.NotifyManager
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.storage.db.AppDBDelegate
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.upgrade.AppUpgradeViewModel
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.warning.WarningDetailsActivity
import com.zallarel.weather.weather.city.CityEditActivity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherBgHelper
import com.zallarel.weather.weather.utils.WeatherBgManager
import com.zallarel.weather.weather.weatherdetail.WeatherDetailActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseStatisticsActivity() {

    /**
     * Log tag used by every Logger call in this class.
     */
    private val TAG = HomeActivity::class.java.simpleName

    /**
     * Position of the visible tab in fragmentList and tagArray, from 0 to 3; changeTabByIndex
     * updates it after each switch and onSaveInstanceState stores it.
     */
    private var mCurrentIndex = 0
    /**
     * Always holds MainFragment, CloudAtlasFragment, HelperFragment and MeFragment in that order
     * once initFragment or restoreFragment has run, and is empty before that.
     */
    private var fragmentList = ArrayList<Fragment>()
    private lateinit var mBinding: ActivityHomeBinding
    /**
     * Per-position tags, used as bundle keys for saved fragments and published through currentTag
     * and CURRENT_HOME_TAG.
     */
    private var tagArray = arrayOf("Main", "CloudAtlas", "Helper", "Me")

    private val mViewModel by viewModels<LocationGuideViewModel>()
    /**
     * Both coarse and fine location are requested together; onDenied in requestLocation only
     * reacts when both come back denied.
     */
    private val permissionList = mutableListOf(
        Permission.ACCESS_COARSE_LOCATION,
        Permission.ACCESS_FINE_LOCATION
    )

    private var locationTipsDialog: NormalDialog? = null
    private var notificationTipsDialog: NormalDialog? = null
    private var loadingDialog: ProgressDialogCycle? = null
    /**
     * Registered in initView during onCreate, because registerForActivityResult has to be called
     * before the activity is started.
     */
    private lateinit var locationServiceLauncher: ActivityResultLauncher<Intent>
    /**
     * Non-null only while the splash ad fragment is attached; checkInterstitialAd returns early
     * while it is set, so no interstitial shows over the splash.
     */
    private var splashAdFragment: SplashAdFragment? = null
    /**
     * Holds the last self-rendered interstitial popup so that onStop and the ad's close and click
     * callbacks can dismiss it.
     */
    private var adPopup: BasePopupView? = null
    /**
     * True from checkSplash until checkLocationCity finishes or the location-service dialog is
     * shown. While it is set, onResume does not
     * handle push or widget jumps itself.
     */
    private var needWaitSplash: Boolean = false

    /**
     * The tab values equal the fragment positions in fragmentList, so an intent's tab extra can be
     * used directly as an index.
     */
    companion object {
        const val EXTRA_TAB_HOME_VALUE: Int = 0
        const val EXTRA_TAB_CLOUD_ATLAS_VALUE: Int = 1
        const val EXTRA_TAB_HELPER_VALUE: Int = 2
        const val EXTRA_TAB_MINE_VALUE: Int = 3
        const val EXTRA_TAB_POSITION_KEY = "extra_tab_position_key"
        const val EXTRA_CITY_ID_FROM_WIDGET = "extra_city_id_from_widget"
        const val EXTRA_JUMP_PAGE_ID = "extra_jump_page_id"
        const val EXTRA_SOURCE_FROM_STICKY_NOTIFICATION =
            "extra_source_from_sticky_notification"
        /**
         * Static copy of currentTag, rewritten on every tab change, so code outside the activity
         * can read the visible tab.
         */
        var CURRENT_HOME_TAG = ""
    }

    /**
     * Receives LocationHelper results for the flow started in requestLocation.
     */
    private val locationResultCallback = object : LocationHelper.LocationResultCallback {
        override fun success(aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
            // When the fix lacks a city code or area code the view model looks up the place by
            // longitude and latitude; otherwise it resolves the city from the fix and the given
            // FavoriteCity.
            if (aMapLocation.cityCode.isNullOrEmpty() || aMapLocation.adCode.isNullOrEmpty()) {
                mViewModel.searchPosition(aMapLocation.longitude, aMapLocation.latitude)
            } else {
                mViewModel.searchCity(aMapLocation, favoriteCity)
            }
        }

        override fun failure(errorCode: Int) {
            mViewModel.hideLoading()
            // Error code 12 leads to the dialog that sends the user to system location settings;
            // every other code shows a plain failure toast.
            if (errorCode == 12) {
                showLocationServiceDeniedDialog()
            } else {
                ToastUtils.instance.showToast(
                    this@HomeActivity,
                    R.string.locate_fail
                )
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // initView must run before checkSplash and the fragment setup, because it creates the
        // launcher, the loading dialog and the tab listener that these steps rely on.
        checkUserInfo()
        initView()

        // New users skip the splash ad on their first creation; the flag is then cleared, so later
        // creations in the same process check for the splash.
        if (!FrogApplication.instance.isNewUser) {
            // Runs before the fragments exist, which is why splashCloseAfter may have to post the
            // location check.
            checkSplash(true)
        }
        FrogApplication.instance.isNewUser = false
        if (savedInstanceState == null) {
            initFragment()
        } else {
            restoreFragment(savedInstanceState)
        }
        checkUpgrade()
        loadAdConfig()
        // Intent handling comes after the fragment setup, since handleIntent switches tabs and
        // calls into MainFragment.
        eventLaunch(intent)
        handleIntent(intent)
        EventBus.getDefault().register(this)
        initObserve()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Puts the selected favourite city back to the first one, so the next home screen starts
        // there.
        FavoriteCityViewModel.setCurrent(0)//回归到初始页
        WeatherBgHelper.restType()
    }

    /**
     * Valid only while mCurrentIndex is within the four tags.
     */
    val currentTag: String
        get() = tagArray[mCurrentIndex]

    /**
     * Set in onNewIntent and read by handleWidgetJump on a hot load; handleWidgetJump clears it
     * after use.
     */
    private var newIntent: Intent? = null
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
        newIntent = intent

    }

    override fun onResume() {
        super.onResume()
        // While the splash chain is still running, splashCloseAfter handles pushes and widget
        // jumps instead, so they are not handled twice.
        if (!needWaitSplash) {
            PushParseHelper.handlePush(this)
            handleWidgetJump()
        }
        handleLaunchTimes()
    }

    override fun onStop() {
        super.onStop()
        // If one dismiss throws, runCatching ends the block and the dismisses after it are
        // skipped.
        runCatching {
            locationTipsDialog?.dismiss()
            notificationTipsDialog?.dismiss()
            adPopup?.dismiss()
        }
    }

    /**
     * Adds one to the launch counter at most once per calendar day, and only while the remind flag
     * is cached as true. For example, with times 4 and a last open date of yesterday, the counter
     * becomes 5 and today is stored; a second launch on the same day leaves it at 5.
     */
    private fun handleLaunchTimes() {
        val needRemind = FFCache.cacheOut(
            "key_need_remind_launch",
            Boolean::class.java
        ) ?: false
        val lastLaunchDate = FFCache.cacheOut(
            "key_last_open_date",
            String::class.java
        ) ?: ""

        val times = FFCache.cacheOut(
            "key_launch_times",
            Int::class.java
        ) ?: 0
        // The same yyyy-MM-dd day string is compared against the cached dates in checkLocationCity
        // and checkNotification as well.
        val today = DateUtil.stampToDate("yyyy-MM-dd", System.currentTimeMillis())
        if (needRemind && lastLaunchDate != today) {
            FFCache.cacheIn("key_launch_times", times + 1, isSafe = true)
            FFCache.cacheIn("key_last_open_date", today, isSafe = true)
        }
    }

    /**
     * Decides whether to show a splash ad; isColdStart selects the cold or hot launch config in
     * AdManager.
     */
    private fun checkSplash(isColdStart: Boolean = false) {
        // A pending push skips the splash entirely and needWaitSplash stays false, so the push is
        // handled at once.
        if (PushParseHelper.hasPush()) {
            splashCloseAfter()
            return
        }
        needWaitSplash = true
        val mode = if (isColdStart) AdManager.LaunchMode.COLD else AdManager.LaunchMode.HOT
        val data = AdManager.instance.checkSplashConfig(mode)
        val model = data.second
        // checkSplashConfig returns a pair of whether to show and the ad model; the splash shows
        // only when both allow it.
        if (data.first && model != null) {
            val beginTransaction = supportFragmentManager.beginTransaction()
            splashAdFragment = SplashAdFragment.newInstance(model)
            beginTransaction.replace(R.id.splashContainer, splashAdFragment!!)
            // commitAllowingStateLoss lets the transaction go through even after the state has
            // been saved.
            beginTransaction.commitAllowingStateLoss()
        } else {
            splashCloseAfter()
        }
    }

    /**
     * Removes the splash fragment if one is attached and then continues the start-up chain; skipAd
     * is passed on to decide whether an interstitial may follow.
     */
    fun closeSplash(skipAd: Boolean = false) {
        splashAdFragment?.let {
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.remove(it)
            beginTransaction.commitAllowingStateLoss()
            splashAdFragment = null
        }
        splashCloseAfter(skipAd)
    }

    private fun splashCloseAfter(skipAd: Boolean = false) {
        // Pushes and widget jumps wait until the splash has closed, so they do not open pages
        // underneath it.
        PushParseHelper.handlePush(this)
        handleWidgetJump()
        // checkSplash can run from onCreate before any fragment exists. In that case the
        // location check is posted so it runs once the fragments exist.
        if (fragmentList.isNotEmpty()) {
            checkLocationAfterSplash(skipAd)
        } else {
            mBinding.root.post { checkLocationAfterSplash(skipAd) }
        }
    }

    private fun checkLocationAfterSplash(skipAd: Boolean) {
        // Index 0 is always the MainFragment.
        if (fragmentList.isEmpty()) return
        (fragmentList[0] as MainFragment).checkLocationServiceDialog {
            if (!it) {
                checkLocationCity(skipAd)
            } else {
                needWaitSplash = false
            }
        }
    }

    /**
     * Runs any jump requested by a widget or notification intent and then removes the extras so
     * the next onResume does not repeat it.
     */
    private fun handleWidgetJump() {
        // A hot load reads the intent delivered to onNewIntent, a cold load the activity's own
        // intent; with no intent there is nothing to do.
        val intent = (if (AppState.isHotLoad) newIntent else intent) ?: return
        Logger.e(TAG, "isHotLoad:" + AppState.isHotLoad)
        // The widget's city is only applied on a cold load, and it is read from the activity's own
        // intent.
        if (this.intent.hasExtra("launchFrom") && !AppState.isHotLoad) {
            val cityId = this.intent.getIntExtra(EXTRA_CITY_ID_FROM_WIDGET, -1)
            val realIndex = FavoriteCityViewModel.getCities()?.let {
                // If the city id is not among the favourites, or the extra is missing and defaults
                // to -1, index stays 0 and the first city is selected.
                var index = 0
                for (i in it.indices) {
                    if (cityId == it[i].cityId) {
                        index = i
                        break
                    }
                }
                index
            }
            if (realIndex != null) {
                FavoriteCityViewModel.setCurrent(realIndex)
                Logger.e(TAG, "handleWidgetJump:$realIndex")
            }
        }

        // Page ids: 1 opens city editing, 2 the calendar for now, 3 today's weather detail for the
        // first city, 4 the warning page for the first favourite city; 0 or any other value opens
        // nothing.
        when (intent.getIntExtra(EXTRA_JUMP_PAGE_ID, 0)) {
            1 -> {
                val intent = Intent(this, CityEditActivity::class.java)
                startActivity(intent)
            }

            2 -> {
                CalendarActivity.startCalendar(this, System.currentTimeMillis())
            }

            3 -> {
                FavoriteCityViewModel.setCurrent(0)
                val detailIntent = Intent(this, WeatherDetailActivity::class.java)
                detailIntent.putExtra("time", DateUtil.todayStartTime())
                startActivity(detailIntent)
            }

            4 -> {
                FavoriteCityViewModel.setCurrent(0)
                FavoriteCityViewModel.firstCity()?.let {
                    WarningDetailsActivity.startWarning(
                        this,
                        it.cityId.toString(),
                        it.latitude,
                        it.longitude
                    )
                }
            }
        }
        // Removing the extras makes the jump happen once; later onResume calls find nothing to act
        // on.
        intent.removeExtra("launchFrom")
        intent.removeExtra(EXTRA_CITY_ID_FROM_WIDGET)
        intent.removeExtra(EXTRA_JUMP_PAGE_ID)
        intent.removeExtra(EXTRA_TAB_POSITION_KEY)
        newIntent = null
    }

    /**
     * Applies an intent's tab choice, widget city, font refresh and sticky-notification statistic.
     */
    private fun handleIntent(intent: Intent?) {
        intent?.let {
            val index = it.getIntExtra(EXTRA_TAB_POSITION_KEY, EXTRA_TAB_HOME_VALUE)
            // The tab is changed through the tab view; initView wires its tab-change listener to
            // changeTabByIndex.
            mBinding.homeTabView.changeTabByIndex(index)
            if (it.hasExtra("launchFrom")) {
                if (index == EXTRA_TAB_HOME_VALUE) {
                    val cityId = it.getIntExtra(EXTRA_CITY_ID_FROM_WIDGET, -1)
                    // Same city lookup as in handleWidgetJump: a missing or unknown city id
                    // selects index 0.
                    val realIndex = FavoriteCityViewModel.getCities()?.let { list ->
                        var index = 0
                        for (i in list.indices) {
                            if (cityId == list[i].cityId) {
                                index = i
                                break
                            }
                        }
                        index
                    }
                    if (realIndex != null) {
                        FavoriteCityViewModel.setCurrent(realIndex)
                    }
                }
            } else if (index == EXTRA_TAB_HOME_VALUE) {
                // An empty fragment list makes the method return here, so the font refresh and the
                // sticky-notification event are skipped as well.
                if (fragmentList.isEmpty()) return
                (fragmentList[0] as MainFragment).resetVoice()
            }
            if (it.hasExtra("checkFontMode") && index == EXTRA_TAB_HOME_VALUE) {
                if (fragmentList.isEmpty()) return
                (fragmentList[0] as MainFragment).refreshFontType()
            }
            if (it.hasExtra(EXTRA_SOURCE_FROM_STICKY_NOTIFICATION) &&
                it.getBooleanExtra(
                    EXTRA_SOURCE_FROM_STICKY_NOTIFICATION,
                    false
                )
            ) {
                FWStatisticsManager.instance.onClickEvent(
                    this@HomeActivity,
                    "sticky_notification_click"
                )
            }
        }
    }

    private fun initView() {
        // Whatever the result from system location settings, coming back retries requestLocation.
        locationServiceLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                requestLocation()
            }
        // One loading dialog is reused for every loading message from the view model.
        loadingDialog = ProgressDialogCycle(this)
        mBinding.homeTabView.setOnTabChangeListener { index -> changeTabByIndex(index) }
    }

    /**
     * Creates fresh fragments in tagArray order; the fragments are added to the container lazily
     * by changeTabByIndex.
     */
    private fun initFragment() {
        fragmentList.clear()
        fragmentList.add(MainFragment())
        fragmentList.add(CloudAtlasFragment())
        fragmentList.add(HelperFragment())
        fragmentList.add(MeFragment())
        //默认显示MainFragment
        changeTabByIndex(EXTRA_TAB_HOME_VALUE)
    }

    /**
     * Reuses fragments the fragment manager saved under their tags and makes new ones for tabs
     * that were never added, which onSaveInstanceState skips.
     */
    private fun restoreFragment(savedInstanceState: Bundle) {
        fragmentList.clear()

        val mainF = supportFragmentManager.getFragment(savedInstanceState, tagArray[0])
            ?: MainFragment()
        val cloudAtlasF = supportFragmentManager.getFragment(savedInstanceState, tagArray[1])
            ?: CloudAtlasFragment()
        val helperF = supportFragmentManager.getFragment(savedInstanceState, tagArray[2])
            ?: HelperFragment()
        val meF = supportFragmentManager.getFragment(savedInstanceState, tagArray[3])
            ?: MeFragment()

        fragmentList.add(mainF)
        fragmentList.add(cloudAtlasF)
        fragmentList.add(helperF)
        fragmentList.add(meF)

        // mCurrentIndex is restored before the tab switch, so changeTabByIndex sees the same index
        // and hides nothing.
        mCurrentIndex = savedInstanceState.getInt("mCurrentIndex", EXTRA_TAB_HOME_VALUE)
        // Asks for the weather background to be redrawn after recreation.
        WeatherBgManager.instance.setNeedRefresh(true)
        mBinding.homeTabView.changeTabByIndex(mCurrentIndex)
    }

    /**
     * Switches the visible tab: it hides the previous fragment, then shows the target or adds it
     * on first use, and updates the bars, ads and statistics.
     */
    private fun changeTabByIndex(index: Int) {
        if (fragmentList.isEmpty()) {
            Logger.e(TAG, "fragmentList is empty!")
            return
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Without this check, choosing the current tab again would hide the fragment the same
        // transaction then shows.
        if (mCurrentIndex != index) {
            val hideFragment = fragmentList[mCurrentIndex]
            fragmentTransaction.hide(hideFragment)
        }
        val showFragment = fragmentList[index]
        if (showFragment.isAdded) {
            fragmentTransaction.show(showFragment)
        } else {
            fragmentTransaction.add(R.id.container, showFragment)
        }
        fragmentTransaction.commitAllowingStateLoss()
        // mCurrentIndex must be updated before changeAppBarStyle, which reads it to pick the
        // navigation bar colour.
        mCurrentIndex = index
        changeAppBarStyle(index)
        checkInterstitialAd(mCurrentIndex)
        statisticsEvent()
        CURRENT_HOME_TAG = currentTag
    }

    /**
     * Sets status and navigation bar colours for a tab. For index 3, isLight and dark are both
     * true, giving dark status text and a white navigation bar with dark icons; for index 0 both
     * are false, giving light status text and a 1D1D1D navigation bar.
     */
    private fun changeAppBarStyle(index: Int) {
        val isLight = index == EXTRA_TAB_CLOUD_ATLAS_VALUE || index == EXTRA_TAB_MINE_VALUE
        val dark = mCurrentIndex == EXTRA_TAB_MINE_VALUE
        val navBarColor = if (dark) R.color.white else R.color.color_1D1D1D
        val bar = ImmersionBar.with(this, false)
            .statusBarDarkFont(isLight)
            .navigationBarColor(navBarColor)
            .navigationBarDarkIcon(dark)
        bar.init()
    }

    /**
     * Sends one click event naming the tab that is now visible.
     */
    private fun statisticsEvent() {
        when (mCurrentIndex) {
            EXTRA_TAB_HOME_VALUE -> {
                FWStatisticsManager.instance.onClickEvent(
                    this@HomeActivity,
                    "tab_home_click"
                )
            }
            EXTRA_TAB_CLOUD_ATLAS_VALUE -> {
                FWStatisticsManager.instance.onClickEvent(
                    this@HomeActivity,
                    "tab_cloud_atlas_click"
                )
            }
            EXTRA_TAB_HELPER_VALUE -> {
                FWStatisticsManager.instance.onClickEvent(
                    this@HomeActivity,
                    "tab_helper_click"
                )
            }
            EXTRA_TAB_MINE_VALUE -> {
                FWStatisticsManager.instance.onClickEvent(
                    this@HomeActivity,
                    "tab_mine_click"
                )
            }
        }
    }

    /**
     * Saves only fragments already added, under their tagArray key, plus the current index;
     * restoreFragment makes new fragments for the missing keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Logger.e(TAG, "onRestoreInstanceState")
        if (fragmentList.isEmpty()) return
        for (i in fragmentList.indices) {
            val fragment = fragmentList[i]
            val tag = tagArray[i]
            if (fragment.isAdded) {
                supportFragmentManager.putFragment(outState, tag, fragment)
            }
        }
        outState.putInt("mCurrentIndex", mCurrentIndex)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Logger.e(TAG, "onRestoreInstanceState")
    }

    /**
     * Watches the user info: with no user and UserManager initialized it registers one; once a
     * user exists, statistics config starts with its device id.
     */
    private fun checkUserInfo() {
        UserManager.instance.observable().observe(this) { userInfo ->
            if (userInfo == null) {
                if (UserManager.instance.initialized) {
                    UserManager.instance.register(this)
                }
            } else {
                FFStaticsConfigManager.instance.initialize(userInfo.deviceId)
            }
        }
    }

    private fun checkUpgrade() {
        // Shows or hides the badge on the Me tab from the upgrade state.
        AppUpgradeViewModel.obsState.observe(this) {
            mBinding.homeTabView.toggleBadgeByIndex(EXTRA_TAB_MINE_VALUE, it)
        }
        // The upgrade check and the ad config fetch below both wait 10000 ms, 10 seconds after
        // creation, before running.
        MainScope().launch {
            delay(10000)
            AppUpgradeViewModel.checkUpgrade()
        }
    }

    private fun loadAdConfig() {
        MainScope().launch {
            delay(10000)
            AdManager.instance.fetchAdConfigs()
        }
    }

    /**
     * Reports the launch with its launchFrom source, sent as an empty string when absent, and the
     * application's start and end times, then records the launch in AdManager.
     */
    private fun eventLaunch(intent: Intent?) {
        val launch = intent?.getStringExtra("launchFrom")
        FFStatisticManager.instance.onEvent(
            this, "app_launch",
            params = mapOf(
                "launchFrom" to (launch ?: ""),
                "startTime" to FrogApplication.instance.startTime.toString(),
                "endTime" to FrogApplication.instance.endTime.toString()
            )
        )
        AdManager.instance.updateUserAction(AdManager.UserAction.APP_LAUNCH)
    }

    /**
     * Back sends the whole task to the background instead of finishing the activity.
     */
    override fun onBackPressed() {
        moveTaskToBack(false)
    }

    /**
     * Connects the location view model to the loading dialog and the failure toast.
     */
    private fun initObserve() {
        mViewModel.locateObserve().observe(this) {
            // A false or null locate result hides the loading and shows the failure toast.
            if (it == true) {//locate success
                mViewModel.hideLoading()
            } else {
                mViewModel.hideLoading()
                ToastUtils.instance.showToast(this@HomeActivity, R.string.locate_fail)
            }
        }
        mViewModel.loadingObserveWithMsg.observe(this) {
            loadingDialog?.show(ResourceProvider.getString(this, it))
        }
        mViewModel.loadingObserve.observe(this) {
            if (!it) {
                loadingDialog?.quit()
            }
        }
    }

    /**
     * Picks and loads a tab interstitial for the given tab when AdManager's config allows it.
     */
    private fun checkInterstitialAd(tabIndex: Int) {
        if (splashAdFragment != null) return
        Logger.i(TAG, "checkInterstitialAd")
        val data = AdManager.instance.checkInterstitialConfig(tabIndex)
        val model = data.second

        if (data.first && model != null) {
            // Template types render into interstitialContainer and count a show only when the SDK
            // reports onAdShow.
            if (model.adType == AdManager.ADType.INTERSTITIAL_LOW_TEMPLATE.value ||
                model.adType == AdManager.ADType.INTERSTITIAL_TEMPLATE.value
            ) {
                FFAdHelper.getInstance(this).loadInterstitialAd(
                    this,
                    mBinding.interstitialContainer,
                    model,
                    object : InterstitialAdListener {
                        override fun onAdLoaded() {}
                        override fun onAdShow() {
                            AdManager.instance.updateUserAction(AdManager.UserAction.INTERSTITIAL_SHOW)
                            AdManager.instance.updateAdShowTimes(AdManager.ADType.INTERSTITIAL)
                        }

                        override fun onAdClick() {
                            AdManager.instance.updateAdClickTimes(AdManager.ADType.INTERSTITIAL)
                        }

                        override fun onAdClose() {}
                        override fun onAdLoadFail() {}
                    })
            } else if (model.adType == AdManager.ADType.INTERSTITIAL_VERTICAL.value ||
                model.adType == AdManager.ADType.INTERSTITIAL_HORIZONTAL.value ||
                model.adType == AdManager.ADType.INTERSTITIAL_LOW.value ||
                model.adType == AdManager.ADType.INTERSTITIAL.value
            ) {
                // Self-render types load a native ad and present it in InterstitialPopup.
                loadSelfRenderInterstitialAd(model)
            } else if (model.adType == AdManager.ADType.INTERSTITIAL_FROM_SPLASH_TEMPLATE.value) {
                loadInterstitialAdFromSplash(model)
                // For the splash-style type the show is recorded as soon as the popup is
                // requested, without a show callback.
                AdManager.instance.updateUserAction(AdManager.UserAction.INTERSTITIAL_SHOW)
            }
        }
    }

    private fun loadSelfRenderInterstitialAd(config: AdModel) {
        // The click-interval result is passed to loadNativeAd as needCheck.
        val needCheck =
            AdManager.instance.checkClickInterval(
                AdManager.ADType.INTERSTITIAL,
                config.clickInterval
            )
        FFAdHelper.getInstance(this).loadNativeAd(this, config, needCheck, object : NativeAdListener {
            override fun onAdSelfRender(ad: NativeAd) {
                // The popup cannot be closed by back or by touching outside; only the ad's close
                // or click callbacks dismiss it.
                adPopup = XPopup.Builder(this@HomeActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(InterstitialPopup(this@HomeActivity, config, ad))
                adPopup?.show()
                AdManager.instance.updateUserAction(AdManager.UserAction.INTERSTITIAL_SHOW)
                AdManager.instance.updateAdShowTimes(AdManager.ADType.INTERSTITIAL)
            }

            override fun onAdLoadSuccess(model: NativeAdModel) {}
            override fun onAdLoadFail() {}
            override fun onAdClose() {
                adPopup?.dismiss()
            }

            override fun onAdClick() {
                AdManager.instance.updateAdClickTimes(AdManager.ADType.INTERSTITIAL)
                adPopup?.dismiss()
            }
        })
    }

    private fun loadInterstitialAdFromSplash(config: AdModel) {
        // Any exception from building or showing the splash-style popup is swallowed.
        runCatching {
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(SplashPopup(this, config))
                ?.show()
        }

    }

    /**
     * Reads the saved location city off the main thread, then either offers to add a location city
     * or moves on to the notification prompt, so at most one of the two prompts appears per call.
     */
    private fun checkLocationCity(skipAd: Boolean) {
        // The handler swallows any exception from this coroutine.
        CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, _ -> // catch exceptions again
        }) {
            var city: FavoriteCity? = null
            withContext(Dispatchers.IO) {
                city = AppDBDelegate.loadLocationCity()
            }
            val times = FFCache.cacheOut(
                "key_launch_times",
                Int::class.java
            ) ?: 0
            val today = DateUtil.stampToDate("yyyy-MM-dd", System.currentTimeMillis())
            val lastShowDate = FFCache.cacheOut(
                "key_last_show_location_tips",
                String::class.java
            ) ?: ""
            // The tip needs no location city, not shown yet today, and a launch count of 2, 5 or a
            // multiple of 10, which includes 0. For example, times 20 shows it, while 15 goes to
            // checkNotification.
            if (city == null && today != lastShowDate &&
                (times == 2 || times == 5 || times % 10 == 0)
            ) {
                showLocationCityTips()
                // This path records an interstitial show for AdManager even though it shows a
                // dialog rather than an ad.
                AdManager.instance.updateUserAction(AdManager.UserAction.INTERSTITIAL_SHOW)
                // Stores today, so the tip shows at most once per day.
                FFCache.cacheIn("key_last_show_location_tips", today, isSafe = true)
            } else {
                checkNotification(skipAd)
            }
            // Cleared when this coroutine finishes. Until then onResume leaves push and
            // widget handling to splashCloseAfter.
            needWaitSplash = false
        }
    }

    /**
     * Offers to add a location city; agreeing runs the same permission and location flow as the
     * other entry points.
     */
    private fun showLocationCityTips() {
        val dialog = NormalDialog(this)
        dialog.setTitle("开启精准天气预报")
        dialog.setContent("添加定位城市可以第一时间获取最准确的天气预报，预报准确率提升30%以上。")
        dialog.setTitleImg(R.mipmap.img_location)
        dialog.setCancel(ResourceProvider.getString(this@HomeActivity, R.string.reject))
        dialog.setConfirm(ResourceProvider.getString(this@HomeActivity, R.string.agree))
        dialog.setClickListener(object : DialogClickListener {
            override fun onConfirm() {
                requestLocation()
                FWStatisticsManager.instance.onClickEvent(
                    this@HomeActivity,
                    "add_location_city_click"
                )
            }

            override fun onCancel() {}
        })
        // Kept so that onStop can dismiss it.
        locationTipsDialog = dialog
        dialog.show()
        FWStatisticsManager.instance.onClickEvent(
            this@HomeActivity,
            "add_location_city_show"
        )
    }

    /**
     * Sends the user to system location settings; when they return, the launcher's callback calls
     * requestLocation again.
     */
    private fun showLocationServiceDeniedDialog() {
        FWStatisticsManager.instance.onShowEvent(
            this@HomeActivity,
            "location_service_show"
        )
        val dialog = NormalDialog(this, true)
        dialog.setTitle(ResourceProvider.getString(this@HomeActivity, R.string.open_location_service))
        dialog.setContent(ResourceProvider.getString(this@HomeActivity, R.string.location_service_brief))
        dialog.setSubContext(ResourceProvider.getString(this@HomeActivity, R.string.location_service_sub_brief))
        dialog.setTitleImg(R.mipmap.img_location)
        dialog.setCancel(ResourceProvider.getString(this@HomeActivity, R.string.reject))
        dialog.setConfirm(ResourceProvider.getString(this@HomeActivity, R.string.agree))
        dialog.setClickListener(object : DialogClickListener {
            override fun onConfirm() {
                FWStatisticsManager.instance.onClickEvent(
                    this@HomeActivity,
                    "location_service_clicked"
                )
                locationServiceLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }

            override fun onCancel() {
                ToastUtils.instance.showToast(
                    this@HomeActivity,
                    R.string.locate_fail_service
                )
            }
        })
        dialog.show()
    }

    /**
     * Shown when both location permissions were denied with do-not-ask-again; agreeing opens the
     * app's permission page.
     */
    private fun showLocationDeniedDialog() {
        FWStatisticsManager.instance.onShowEvent(
            this@HomeActivity,
            "customize_location_show"
        )
        val dialog = NormalDialog(this@HomeActivity)
        dialog.setTitle(ResourceProvider.getString(this@HomeActivity, R.string.location_enable))
        dialog.setContent(ResourceProvider.getString(this@HomeActivity, R.string.location_brief))
        dialog.setTitleImg(R.mipmap.img_location)
        dialog.setCancel(ResourceProvider.getString(this@HomeActivity, R.string.reject))
        dialog.setConfirm(ResourceProvider.getString(this@HomeActivity, R.string.agree))
        dialog.setClickListener(object : DialogClickListener {
            override fun onConfirm() {
                XXPermissions.startPermissionActivity(
                    this@HomeActivity, permissionList, object :
                        OnPermissionPageCallback {
                        // Either result from the permission page retries requestLocation, which
                        // then locates or asks for permission again.
                        override fun onGranted() {
                            requestLocation()
                        }

                        override fun onDenied() {
                            super.onDenied()
                            requestLocation()
                        }
                    }
                )
                FWStatisticsManager.instance.onClickEvent(
                    this@HomeActivity,
                    "customize_location_clicked",
                    "1"
                )
            }

            override fun onCancel() {
                mViewModel.hideLoading()
                ToastUtils.instance.showToast(
                    this@HomeActivity,
                    R.string.locate_fail
                )
            }
        })
        dialog.show()
        FWStatisticsManager.instance.onShowEvent(
            this@HomeActivity,
            "request_location_permission_show"
        )
    }

    /**
     * Starts locating with a loading message when both location permissions are granted; otherwise
     * it asks for them first.
     */
    private fun requestLocation() {
        if (XXPermissions.isGranted(this@HomeActivity, permissionList)) {
            mViewModel.showLoadingWithMsg(R.string.location_loading)
            LocationHelper.startLocation(
                this,
                "source_location_manage",
                locationResultCallback
            )
        } else {
            XXPermissions.with(this@HomeActivity).permission(permissionList)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        mViewModel.showLoadingWithMsg(R.string.location_loading)
                        LocationHelper.startLocation(
                            this@HomeActivity,
                            "source_location_manage",
                            locationResultCallback
                        )
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // When both permissions are denied, do-not-ask-again leads to the settings
                        // dialog; otherwise the request repeats at once. A denial list holding
                        // only one of the two is logged and nothing more happens.
                        if (permissions.contains(Permission.ACCESS_COARSE_LOCATION)
                            && permissions.contains(Permission.ACCESS_FINE_LOCATION)
                        ) {
                            if (doNotAskAgain) {
                                showLocationDeniedDialog()
                            } else {
                                requestLocation()
                            }
                        } else {
                            val permanentDenied =
                                XXPermissions.getDenied(this@HomeActivity, permissions)
                            Logger.d("onDenied", "permissions:$permissions---doNotAskAgain:$doNotAskAgain---permanentDenied:$permanentDenied")
                            if (permissions.contains(Permission.ACCESS_COARSE_LOCATION)
                                && permissions.contains(Permission.ACCESS_FINE_LOCATION)
                            ) {
                                if (doNotAskAgain) {
                                    showLocationDeniedDialog()
                                } else {
                                    requestLocation()
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * Decides whether to offer notification access, and falls back to a tab interstitial unless
     * skipAd is set.
     */
    private fun checkNotification(skipAd: Boolean) {
        val today = DateUtil.stampToDate("yyyy-MM-dd", System.currentTimeMillis())
        val lastShowDate = FFCache.cacheOut(
            "key_last_show_notification_tips",
            String::class.java
        ) ?: ""
        val times = FFCache.cacheOut(
            "key_launch_times",
            Int::class.java
        ) ?: 0
        // A prompt already shown today means only the interstitial is checked.
        if (today == lastShowDate) {
            if (!skipAd) {
                checkInterstitialAd(mCurrentIndex)
            }
            return
        }
        // The prompt runs on launch counts 2, 7 and multiples of 15, which includes 0. For
        // example, times 30 qualifies, but it also qualifies in checkLocationCity, so this runs
        // only when the location tip was not shown.
        if (times == 2 || times == 7 || times % 15 == 0) {
            // With permission granted but core notifications off, the prompt turns them on
            // directly; without permission it has to go through settings first.
            if (XXPermissions.isGranted(this@HomeActivity, Permission.NOTIFICATION_SERVICE)) {
                if (!NotifyManager.instance.checkCoreNotification()) {
                    showNotificationTips(false)
                    FFCache.cacheIn(
                        "key_last_show_notification_tips",
                        today,
                        isSafe = true
                    )
                } else {
                    if (!skipAd) {
                        checkInterstitialAd(mCurrentIndex)
                    }
                }
            } else {
                showNotificationTips(true)
                FFCache.cacheIn(
                    "key_last_show_notification_tips",
                    today,
                    isSafe = true
                )
            }
        } else {
            if (!skipAd) {
                checkInterstitialAd(mCurrentIndex)
            }
        }
    }

    /**
     * needOpenSettings selects both the text and what agreeing does: the permission page, or
     * turning on core notifications directly.
     */
    private fun showNotificationTips(needOpenSettings: Boolean) {
        FWStatisticsManager.instance.onClickEvent(
            this@HomeActivity,
            "notification_tips_show"
        )
        val dialog = NormalDialog(this@HomeActivity)
        dialog.setTitle(ResourceProvider.getString(this@HomeActivity, R.string.enable_notification_permit))
        dialog.setContent(
            if (needOpenSettings)
                ResourceProvider.getString(this@HomeActivity, R.string.notification_brief_01)
            else ResourceProvider.getString(this@HomeActivity, R.string.notification_brief_02)
        )
        dialog.setTitleImg(R.mipmap.img_notification_permission)
        dialog.setCancel(ResourceProvider.getString(this@HomeActivity, R.string.reject))
        dialog.setConfirm(ResourceProvider.getString(this@HomeActivity, R.string.agree))
        dialog.setClickListener(object : DialogClickListener {
            override fun onConfirm() {
                if (needOpenSettings) {
                    requestNotification()
                } else {
                    NotifyManager.instance.openCoreNotification()
                }
                FWStatisticsManager.instance.onClickEvent(
                    this@HomeActivity,
                    "notification_tips_agree"
                )
            }

            override fun onCancel() {
            }
        })
        notificationTipsDialog = dialog
        dialog.show()
    }

    /**
     * Turns on core notifications only after the permission page reports a grant.
     */
    private fun requestNotification() {
        XXPermissions.startPermissionActivity(
            this@HomeActivity,
            Permission.NOTIFICATION_SERVICE,
            object : OnPermissionPageCallback {
                override fun onGranted() {
                    NotifyManager.instance.openCoreNotification()
                }

                override fun onDenied() {
                }
            }
        )
    }

    /**
     * Handles events with code 6: it converts the data to a CardType, opens the Helper tab and
     * scrolls the helper list to that card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helperAutoScroll(event: EventMessage<Int>) {
        if (event.code != 6) return
        val type = CardType.fromInt(event.data.toInt())
        val fragment = fragmentList[EXTRA_TAB_HELPER_VALUE]
        mBinding.homeTabView.changeTabByIndex(EXTRA_TAB_HELPER_VALUE)
        if (fragment is HelperFragment) {
            fragment.autoScrollPosition(type)
        }
    }

    /**
     * Handles events with code 9 by refreshing the Helper tab; runCatching is inline, so the
     * returns leave the method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHelper(event: EventMessage<Int>) {
        runCatching {
            if (event.code != 9) return
            if (fragmentList.isEmpty()) return
            // Returns unless the list is long enough to hold the Helper tab at index 2.
            if (fragmentList.size < 3) return
            val fragment = fragmentList[EXTRA_TAB_HELPER_VALUE]
            if (fragment is HelperFragment) {
                fragment.refreshData()
            }
        }
    }
}
