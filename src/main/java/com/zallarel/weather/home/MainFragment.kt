/*
 * Runs the home screen, a horizontal, page-snapping RecyclerView of favourite-city weather pages
 * under a shared indicator bar and a weather background. FavoriteCityViewModel holds the shared
 * state: its cities, POI and current-weather LiveData drive the adapter, the city name and the
 * background, and swipes write the new index back through setCurrent. currentPage mirrors the
 * shown index, so the observer and handleWeatherRefresh only scroll or resume a page when the two
 * agree. EventBus messages carry feedback requests and per-city refresh results, which switch the
 * bar between the date line and a tip line. A location-service failure also arms a settings dialog
 * that shows at most once a day.
 */
package com.zallarel.weather.home

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.norlevio.ffutils.cache.FFCache
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.zallarel.components.BaseActivity
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.DialogClickListener
import com.zallarel.components.dialog.NormalDialog
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.CityPageDelegate
import com.zallarel.weather.MainViewModel
import com.zallarel.weather.R
import com.zallarel.weather.SnapPageScrollListener
import com.zallarel.weather.ad.AdManager
import com.zallarel.weather.base.BaseFragment
import com.zallarel.weather.base.WeatherBgModel
import com.zallarel.weather.calendar.CalendarActivity
import com.zallarel.weather.city.CityChooseActivity
import com.zallarel.weather.databinding.FragmentMainBinding
import com.zallarel.weather.event.EventMessage
import com.zallarel.weather.event.WeatherResModel
import com.zallarel.weather.feed.member.MemberManager
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.live.WeatherLiveFeedBackPopup
import com.zallarel.weather.mine.FrogMineActivity
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.storage.db.AppDBDelegate
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.utils.ShareHelper
import com.zallarel.weather.voice.VoiceBroadcastHelper
import com.zallarel.weather.voice.VoiceBroadcastViewModel
import com.zallarel.weather.weather.cache.CityWeatherCacher
import com.zallarel.weather.weather.city.CityEditActivity
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.home.CityAdapter
import com.zallarel.weather.weather.home.CityWeatherPage
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.home.summary.ForecastSummaryModel
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherBgHelper
import com.zallarel.weather.weather.utils.WeatherBgManager
import com.zallarel.weather.webview.WebActivity
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>() {

    /**
     * Rebuilt by refreshFontType, so code must read this field each time rather than keep an
     * earlier reference.
     */
    lateinit var cityAdapter: CityAdapter
    /**
     * Shared with the adapter so the pages can reuse their inner views; it is replaced together
     * with the adapter when the font changes.
     */
    private lateinit var pool: RecyclerView.RecycledViewPool
    private var loadingDialog: ProgressDialogCycle? = null

    /**
     * Adapter position of the city page last settled on; compared with the view model's curIndex
     * to decide whether to scroll or resume a page.
     */
    private var currentPage = 0
    /**
     * Set only at the end of onViewCreate, so onStart never touches the background before the
     * binding and listeners are ready.
     */
    private var isInit: Boolean = false

    private var pagerSnapHelper: PagerSnapHelper? = null

    val voiceViewModel: VoiceBroadcastViewModel by viewModels()
    private var voiceBroadcastHelper: VoiceBroadcastHelper? = null

    override fun getViewBinding(inflater: ViewGroup?): FragmentMainBinding {
        return FragmentMainBinding.inflate(layoutInflater, inflater, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, not the view lifetime, so the @Subscribe
        // handlers can fire while the view is being recreated.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The two location dialogs are kept in fields only so they can be dismissed here when the
     * screen leaves the foreground.
     */
    override fun onStop() {
        super.onStop()
        try {
            locationServiceDialog?.dismiss()
            locationPermissionDialog?.dismiss()
        } catch (e: Throwable) {

        }
    }

    /**
     * The order matters: initRecyclerView creates cityAdapter, which initObserve and initMember
     * use, and isInit is set last so onStart can trust the views.
     */
    override fun onViewCreate(savedInstanceState: Bundle?) {
        Logger.e(TAG, "onViewCreate")
        loadingDialog = ProgressDialogCycle(requireActivity())
        handleClick()
        initRecyclerView()
        initObserve()
        handleFeedAdClose()
        handleBgAlpha()
        initMember()
        recordCity()
        updateByFont()
        // 开启语音广播的监听
        voiceBroadcastHelper = VoiceBroadcastHelper(requireActivity(), voiceViewModel, viewLifecycleOwner)
        voiceBroadcastHelper?.registerVoiceBroadcast()
        isInit = true
    }

    override fun onStart() {
        super.onStart()
        Logger.e(TAG, "onStart")
        // Applies a background refresh requested elsewhere once, then clears the flag so later
        // starts do not scroll the page back to the top again.
        if (WeatherBgManager.getInstance().needRefresh() && isInit) {
            scrollToTop()
            WeatherBgHelper.setNormalBgByWeather(requireActivity(), mBinding.backgroundImage)
            WeatherBgManager.getInstance().setNeedRefresh(false)
        }
        handleWeatherRefresh()
    }

    override fun onResume() {
        super.onResume()
        Logger.e(TAG, "onResume")
    }

    /**
     * Covers the case where the fragment is shown again through show/hide, which does not call
     * onStart.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isHidden) handleWeatherRefresh()
    }

    private fun handleClick() {
        // 切换城市管理
        mBinding.cityIndicator.cityName.setOnClickListener {
            startActivity(Intent(requireActivity(), CityEditActivity::class.java))
        }
        // 添加城市管理
        mBinding.cityIndicator.ivAdd.setOnClickListener {
            startActivity(Intent(requireActivity(), CityEditActivity::class.java))
        }
        // 设置
        mBinding.cityIndicator.settings.setOnClickListener {
            mBinding.cityIndicator.flagUpgrade.visibility = View.GONE
            startActivity(Intent(requireActivity(), FrogMineActivity::class.java))
            FWStatisticsManager.getInstance().onClickEvent(requireActivity(), "home_setting_clicked")
        }
        // 分享首页
        mBinding.cityIndicator.sharing.setOnClickListener {
            try {
                val bmp = extractBackgroundBitmap()
                // The share image is the current page drawn over the screen-sized background; if
                // no page is laid out, bmpTemp is null and ShareHelper receives null.
                val bmpTemp = getCurrentCityWeatherPage()?.createSharingBmp(bmp)
                val launcher = (requireActivity() as BaseActivity).launcherCompat
                ShareHelper.startShare(requireActivity(), launcher, bmpTemp)
                FWStatisticsManager.getInstance().onClickEvent(requireActivity(), "home_share_clicked")
                Logger.e(TAG, CityWeatherCacher.getInstance().getShareData(FavoriteCityViewModel.getCurrentCity()!!))
            } catch (ignore: Throwable) {
            }
        }
        // 跳转到日历
        mBinding.cityIndicator.calendar.setOnClickListener {
            CalendarActivity.startCalendar(requireActivity(), System.currentTimeMillis())
        }
    }

    private fun initRecyclerView() {
        pool = RecyclerView.RecycledViewPool()
        cityAdapter = CityAdapter(requireActivity(), pool, HomeActivity.CURRENT_HOME_TAG)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.cityRecyclerview.layoutManager = linearLayoutManager
        // Keeps up to three detached pages, the current one and both neighbours, ready without
        // rebinding during swipes.
        mBinding.cityRecyclerview.setItemViewCacheSize(3)
        pagerSnapHelper = PagerSnapHelper()
        // Makes every fling stop on exactly one city page, which SnapPageScrollListener then
        // reports through onPageChanged.
        pagerSnapHelper?.attachToRecyclerView(mBinding.cityRecyclerview)
        handleRecyclerViewScroll()
    }

    private fun handleRecyclerViewScroll() {
        mBinding.cityRecyclerview.addOnScrollListener(object : SnapPageScrollListener() {
            override fun onPageChanged(position: Int) {
                // currentPage is updated before setCurrent, so if the cities observer then sees
                // this same index, its comparison finds no change and it does not call
                // scrollToPosition again.
                currentPage = position
                FavoriteCityViewModel.setCurrent(position)
                val viewHolder =
                    mBinding.cityRecyclerview.findViewHolderForAdapterPosition(position) as CityAdapter.CityViewHolder
                cityAdapter.updateShowType(viewHolder)
                AdManager.getInstance().updateFeedAdState()
                voiceBroadcastHelper?.resetVoice()
                Logger.e(TAG, "onPageChanged")
                handleWeatherRefresh()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val startPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val endPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Scroll events go to the page that is coming into view. For example, while
                // swiping from page 1 to page 2 both are visible; dx > 0 picks the last visible
                // holder (2), and a swipe back picks the first (1).
                if (dx > 0) {
                    val viewHolder =
                        recyclerView.findViewHolderForLayoutPosition(endPosition) as? CityAdapter.CityViewHolder ?: return
                    cityAdapter.dispatchScroll(viewHolder)
                } else {
                    val viewHolder =
                        recyclerView.findViewHolderForLayoutPosition(startPosition) as? CityAdapter.CityViewHolder ?: return
                    cityAdapter.dispatchScroll(viewHolder)
                }
            }
        })
    }

    private fun initObserve() {
        // Every emission refreshes the adapter and indicator; it only scrolls when the index
        // differs from currentPage, so emissions for the page already shown do not jump.
        FavoriteCityViewModel.observeCities().observe(this) { liveModel ->
            Logger.i(TAG, "--->observeCities: ${liveModel.curIndex}  --- $currentPage")
            liveModel.cities?.let {
                cityAdapter.setCities(it)
            }
            mBinding.cityIndicator.indicator.setCount(liveModel.cities?.size ?: 0)
            if (currentPage != liveModel.curIndex) {
                mBinding.cityRecyclerview.scrollToPosition(liveModel.curIndex)
                // currentPage is updated before handleWeatherRefresh because that method only
                // resumes the page when currentPage equals curIndex.
                currentPage = liveModel.curIndex
                handleWeatherRefresh()
            }
            // Runs on every emission, even when the index is unchanged, so a renamed or newly
            // located city still updates the title.
            setCity(liveModel.curIndex)
        }
        FavoriteCityViewModel.observePoi()
            .observe(this) { poi ->
                val city = FavoriteCityViewModel.getCurrentCity()
                // The live POI replaces the title only for the location city; a fixed city keeps
                // the name that setCity set.
                if (city?.isLocation == true && !poi.isNullOrEmpty()) {
                    mBinding.cityIndicator.cityName.text = poi
                }
            }
        FavoriteCityViewModel.observeCurrentWeather().observe(this) {
            // 更新背景
            WeatherBgHelper.changeBg(
                requireActivity(), it, mBinding.backgroundImage,
                mBinding.lottie
            )
        }
        mViewModel.getLoadingObserve().observe(this) { isShow ->
            if (isShow) {
                loadingDialog?.show()
            } else {
                loadingDialog?.quit()
            }
        }
        mViewModel.getToastResObserve().observe(this) { ToastUtils.getInstance().showToast(requireActivity(), it) }
        mViewModel.getToastObserve().observe(this) { ToastUtils.getInstance().showToast(requireActivity(), it) }
        // The adapter is attached after the observers are registered, and checkCities runs last so
        // a database load can feed the observer above.
        mBinding.cityRecyclerview.adapter = cityAdapter
        checkCities()
    }

    private fun checkCities() {
        val cities = FavoriteCityViewModel.getCities()
        // Only an empty in-memory list triggers the database read; an empty database sends the
        // user to choose a first city, otherwise the list is handed back on the main thread.
        if (cities.isNullOrEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                val loadCities = AppDBDelegate.getCities()
                if (loadCities.isNullOrEmpty()) {
                    CityChooseActivity.startByManager(requireActivity(), false)
                } else {
                    withContext(Dispatchers.Main) {
                        FavoriteCityViewModel.setCities(loadCities)
                    }
                }
            }
        }
    }

    /**
     * 更新首页城市名称栏
     */
    private fun setCity(index: Int) {
        val city = FavoriteCityViewModel.getCurrentCity()
        // A null current city leaves the bar and the dot unchanged.
        if (city == null) {
            return
        }
        var cityName = city.poi
        // is location city
        if (city.isLocation) {
            mBinding.cityIndicator.location.visibility = View.VISIBLE
            cityName = "${city.poiParent} $cityName"
        } else {
            mBinding.cityIndicator.location.visibility = View.GONE
        }
        mBinding.cityIndicator.cityName.text = cityName
        mBinding.cityIndicator.indicator.setChecked(index)
    }

    private fun handleFeedAdClose() {
        // Only the page currently shown receives the closed card id; other pages are not told.
        AdManager.getInstance().setFeedAdCloseListener(object : AdManager.FeedAdCloseListener {
            override fun onClose(cardId: String) {
                val cityWeatherPage = getCurrentCityWeatherPage()
                cityWeatherPage?.handleFeedAdClose(cardId)
            }
        })
    }

    // This method runs on UI thread
    private fun handleWeatherRefresh() {
        // The date and lunar strings are computed off the main thread, and the label is written
        // back on MainScope's main dispatcher.
        MainScope().launch {
            var ad = ""
            var lunar = ""
            withContext(Dispatchers.IO) {
                ad = DateUtil.getTodayDate()
                lunar = DateUtil.getTodayLunar()
            }
            mBinding.cityIndicator.dateTx.text = ad + " 农历" + lunar
        }
        val tipsTx = mBinding.cityIndicator.tipsTx.text
        // The tip line is re-evaluated only while it holds a location-failure message: it stays
        // visible on the location city and yields to the date line on any other city.
        if (tipsTx.contains("定位失败")) {
            Logger.e(TAG, "${FavoriteCityViewModel.getCurrentCity()?.isLocation}")
            if (FavoriteCityViewModel.getCurrentCity()?.isLocation == true) {
                mBinding.cityIndicator.tipsLayout.visibility = View.VISIBLE
                mBinding.cityIndicator.dateLayout.visibility = View.GONE
            } else {
                mBinding.cityIndicator.tipsLayout.visibility = View.GONE
                mBinding.cityIndicator.dateLayout.visibility = View.VISIBLE
            }
        }
        val liveModel = FavoriteCityViewModel.observeCities().value
        liveModel?.also {
            // The page is only resumed when the shown page and the view model agree, so a scroll
            // still in flight does not resume the wrong page.
            if (currentPage == it.curIndex) {
                val cityWeatherPage = getCurrentCityWeatherPage()
                cityWeatherPage?.onActivityResume()
            }
        }
    }

    private fun recordCity() {
        val user = UserManager.getInstance().getUser()
        // The city is recorded only for a logged-in user.
        if (user != null && user.isLogin) {
            mViewModel.recordCity()
        }
    }

    /**
     * Looks up the holder at the view model's curIndex by layout position; returns null when that
     * page is not laid out yet or its item view is not a CityWeatherPage.
     */
    private fun getCurrentCityWeatherPage(): CityWeatherPage? {
        var cityWeatherPage: CityWeatherPage? = null
        val liveModel = FavoriteCityViewModel.observeCities().value
        liveModel?.also {
            val viewHolder =
                mBinding.cityRecyclerview.findViewHolderForLayoutPosition(it.curIndex)
            if (viewHolder?.itemView is CityWeatherPage) {
                cityWeatherPage = viewHolder.itemView as CityWeatherPage
            }
        }
        return cityWeatherPage
    }

    /**
     * Each icon gets two width/height pairs converted from dp, the smaller pair first, plus two
     * title text sizes; FontHelper picks the pair for the current mode. The bar root keeps
     * MATCH_PARENT width and switches only its height, 54 or 58 dp.
     */
    fun updateByFont() {
        FontHelper.updateViewSizeByMode(
            mBinding.cityIndicator.ivAdd,
            intArrayOf(DensityUtil.dip2px(requireActivity(), 16f), DensityUtil.dip2px(requireActivity(), 16f)),
            intArrayOf(DensityUtil.dip2px(requireActivity(), 18f), DensityUtil.dip2px(requireActivity(), 18f))
        )
        FontHelper.updateViewSizeByMode(
            mBinding.cityIndicator.location,
            intArrayOf(DensityUtil.dip2px(requireActivity(), 16f), DensityUtil.dip2px(requireActivity(), 16f)),
            intArrayOf(DensityUtil.dip2px(requireActivity(), 20f), DensityUtil.dip2px(requireActivity(), 20f))
        )
        FontHelper.updateViewSizeByMode(
            mBinding.cityIndicator.sharing,
            intArrayOf(DensityUtil.dip2px(requireActivity(), 22f), DensityUtil.dip2px(requireActivity(), 22f)),
            intArrayOf(DensityUtil.dip2px(requireActivity(), 26f), DensityUtil.dip2px(requireActivity(), 26f))
        )
        FontHelper.updateViewSizeByMode(
            mBinding.cityIndicator.settings,
            intArrayOf(DensityUtil.dip2px(requireActivity(), 22f), DensityUtil.dip2px(requireActivity(), 22f)),
            intArrayOf(DensityUtil.dip2px(requireActivity(), 26f), DensityUtil.dip2px(requireActivity(), 26f))
        )
        FontHelper.updateViewSizeByMode(
            mBinding.cityIndicator.root,
            intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(requireActivity(), 54f)),
            intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(requireActivity(), 58f))
        )
        FontHelper.updateTextSizeByMode(
            mBinding.cityIndicator.cityName,
            18f,
            22f
        )
    }

    /**
     * Existing pages hold views sized for the old font, so the cached page data is cleared and a
     * new pool and adapter force every page to be inflated again; this is skipped when the view
     * model has no city list.
     */
    fun refreshFontType() {
        updateByFont()
        CityWeatherCacher.getInstance().clearCache()
        val cityWeatherPage = getCurrentCityWeatherPage()
        if (cityWeatherPage != null) {
            cityWeatherPage.resetScrollDistance()
        }
        val cities = FavoriteCityViewModel.getCities()
        cities?.also {
            pool = RecyclerView.RecycledViewPool()
            cityAdapter = CityAdapter(requireActivity(), pool, HomeActivity.CURRENT_HOME_TAG)
            cityAdapter.setCities(it)
            mBinding.cityRecyclerview.adapter = cityAdapter
        }
    }

    private fun initMember() {
        // register sync listener
        MemberManager.getInstance().registerSyncListener(object : MemberManager.SyncAdvertisementListener {
            // Rebinds every page only when the user is now a member; the call goes through
            // MainScope so notifyDataSetChanged runs on the main thread.
            override fun syncAdvertisement() {
                if (MemberManager.getInstance().isMember) {
                    MainScope().launch {
                        cityAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    /**
     * Rebuilds the background from the cached forecast summary for the city; nothing changes when
     * no summary is cached.
     */
    private fun afterCityWeatherRefreshed(city: FavoriteCity) {
        val model =
            CityWeatherCacher.getInstance().extract(city, ForecastSummaryModel::class)
        if (model != null && model is ForecastSummaryModel) {
            val weatherBgModel =
                WeatherBgModel(WeatherType.fromInt(model.weather), model.sunRise, model.sunSet)
            WeatherBgHelper.changeBg(
                requireActivity(), weatherBgModel, mBinding.backgroundImage,
                mBinding.lottie
            )
        }
    }

    private fun scrollToTop() {
        val liveModel = FavoriteCityViewModel.observeCities().value
        liveModel?.also {
            if (currentPage == it.curIndex) {
                val cityWeatherPage = getCurrentCityWeatherPage()
                cityWeatherPage?.scrollToTop()
            }
        }
    }

    // 监听滚动数据，控制背景 View 的透明度
    private fun handleBgAlpha() {
        // The scroll offset comes from an activity-scoped CityPageDelegate, so all city pages
        // report into the same stream.
        ViewModelProvider(requireActivity())[CityPageDelegate::class.java].observableScrollingY()
            .observe(this) {
                // Opacity grows with scroll and is capped by the manager's maximum, which is a
                // percentage. For example, a scroll of 400 with a maximum of 60 gives min(0.4,
                // 0.6) = 0.4; at 800 the cap holds it at 0.6.
                val alpha = min(it / 1000F, WeatherBgManager.getInstance().getMaxAlpha() / 100f)
                mBinding.bkgView.alpha = alpha
            }
    }

    fun resetVoice() {
        voiceBroadcastHelper?.resetVoice()
    }

    /**
     * Falls back to the default background resource when no weather drawable has been shown yet,
     * and returns null only if both sources fail.
     */
    private fun extractBackgroundBitmap(): Bitmap? {
        val lastDrawable = WeatherBgHelper.lastDrawable
        var bmp = lastDrawable?.toBitmap()
        if (bmp == null) {
            bmp = BitmapFactory.decodeResource(resources, R.mipmap.weather_bg_default)
        }
        val w = DensityUtil.screenWidth(requireActivity())
        val h = DensityUtil.screenHeight(requireActivity())
        val newbmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newbmp)
        if (bmp == null) {
            return null
        }
        // The whole source is stretched into the full screen rectangle, so its aspect ratio is not
        // preserved.
        canvas.drawBitmap(bmp, Rect(0, 0, bmp.width, bmp.height), Rect(0, 0, w, h), Paint(Paint.ANTI_ALIAS_FLAG))
        return newbmp
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weatherFeedBack(message: EventMessage<String>) {
        // Only events with code 4 open the feedback popup; the chosen item dismisses it and is
        // passed to the view model.
        if (message.code == 4) {
            val popup = WeatherLiveFeedBackPopup(requireActivity())
            popup.setOnSelectedFeedBackCallback {
                popup.dismiss()
                mViewModel.weatherFeedBack(it)
            }
            // The popup may grow to the full screen width.
            XPopup.Builder(requireActivity())
                .maxWidth(DensityUtil.screenWidth(requireActivity()))
                .asCustom(popup)
                .show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weatherRefreshRes(message: EventMessage<WeatherResModel>) {
        try {
            // Only code 8 events are handled, and only for the city currently shown; results for
            // background cities are dropped.
            if (message.code == 8) {
                val currentCity = FavoriteCityViewModel.getCurrentCity() ?: return
                if (currentCity.cityId != message.data.cityId) {
                    return
                }
                // Each result starts from the warning style and clears isLocationFail; the
                // branches below then override the text, the icon and the click action.
                mBinding.cityIndicator.tipsLayout.visibility = View.VISIBLE
                mBinding.cityIndicator.dateLayout.visibility = View.GONE
                mBinding.cityIndicator.tipsImg.setImageResource(R.mipmap.ic_refresh_warning)
                mBinding.cityIndicator.tipsTx.setTextColor(ResourceProvider.getColor(requireActivity(), R.color.color_ffad57))
                isLocationFail = false
                when (message.data.resCode) {
                    // Success switches to the white tip and an empty click listener, then fades
                    // back to the date line.
                    0 -> {
                        mBinding.cityIndicator.tipsImg.setImageResource(R.mipmap.ic_refresh_tips_success)
                        mBinding.cityIndicator.tipsTx.setTextColor(ResourceProvider.getColor(requireActivity(), R.color.white))
                        mBinding.cityIndicator.tipsTx.text = "数据更新成功"
                        // Replaces any settings action left from an earlier failure, so a tap on
                        // the success tip does nothing.
                        mBinding.cityIndicator.tipsTx.setOnClickListener { }
                        showTipsAnim()
                    }

                    1 -> {
                        mBinding.cityIndicator.tipsTx.text = "网络信号较差，请稍后再试"
                        restTipsAnim()
                    }

                    2 -> {
                        restTipsAnim()
                        mBinding.cityIndicator.tipsTx.text = "定位失败！请点击开启定位权限>>"
                        mBinding.cityIndicator.tipsTx.setOnClickListener {
                            FWStatisticsManager.getInstance().onShowEvent(requireActivity(), "home_location_tips_click")
                            showLocationDeniedDialog()
                        }
                    }

                    3 -> {
                        restTipsAnim()
                        mBinding.cityIndicator.tipsTx.text = "定位失败！请点击开启定位服务>>"
                        mBinding.cityIndicator.tipsTx.setOnClickListener {
                            FWStatisticsManager.getInstance().onShowEvent(requireActivity(), "home_location_tips_click")
                            showLocationServiceDeniedDialog()
                        }
                        // Only this branch arms checkLocationServiceDialog; the next result for
                        // this city clears the flag again.
                        isLocationFail = true
                    }

                    4 -> {
                        restTipsAnim()
                        mBinding.cityIndicator.tipsTx.text = "网络繁忙，请再次尝试"
                    }

                    5 -> {
                        restTipsAnim()
                        mBinding.cityIndicator.tipsTx.text = "定位失败！请检查网络设置是否正常>>"
                        mBinding.cityIndicator.tipsTx.setOnClickListener {
                            val intent = Intent(requireActivity(), WebActivity::class.java)
                            intent.putExtra("title", "呱呱资讯")
                            intent.putExtra("url", "https://resource.example/v1/resource/material/preview/421")
                            requireActivity().startActivity(intent)
                        }
                    }
                }
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Holds the pending fade of the success tip so that a later result can cancel it before
     * showing its own message.
     */
    private var tipsAnimator: ValueAnimator? = null
    /**
     * Both the coarse and fine location permissions are requested together on the permission
     * settings page.
     */
    private val permissionList = mutableListOf(
        Permission.ACCESS_COARSE_LOCATION,
        Permission.ACCESS_FINE_LOCATION
    )
    private var locationPermissionDialog: NormalDialog? = null
    private var isLocationFail = false
    private var locationServiceDialog: NormalDialog? = null

    /**
     * Cancels any pending fade and drops the animator, so a failure tip that follows a success is
     * not hidden by the earlier timer.
     */
    private fun restTipsAnim() {
        tipsAnimator?.cancel()
        tipsAnimator?.removeAllUpdateListeners()
        tipsAnimator = null
    }

    private fun showTipsAnim() {
        restTipsAnim()
        // The animated value is not used; the animator serves only as a timer whose end swaps the
        // tip line back to the date line.
        tipsAnimator = ValueAnimator.ofFloat(1f, 0f)
        tipsAnimator?.addUpdateListener { valueAnimator ->
        }
        tipsAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                mBinding.cityIndicator.tipsLayout.visibility = View.GONE
                mBinding.cityIndicator.dateLayout.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        // The success tip stays for the 2000 ms delay plus the 500 ms duration, about 2.5 s in
        // all.
        tipsAnimator?.startDelay = 2 * 1000L
        tipsAnimator?.duration = 500L
        tipsAnimator?.start()
    }


    fun showLocationDeniedDialog() {
        FWStatisticsManager.getInstance().onShowEvent(requireActivity(), "customize_location_show")
        val dialog = NormalDialog(requireActivity())
        dialog.setTitle(ResourceProvider.getString(requireActivity(), R.string.location_enable))
        dialog.setContent(ResourceProvider.getString(requireActivity(), R.string.location_brief))
        dialog.setTitleImg(R.mipmap.img_location)
        dialog.setCancel(ResourceProvider.getString(requireActivity(), R.string.reject))
        dialog.setConfirm(ResourceProvider.getString(requireActivity(), R.string.agree))
        dialog.setClickListener(object : DialogClickListener {
            override fun onConfirm() {
                // Confirm opens the permission settings page for both location permissions; its
                // grant callback takes no action.
                XXPermissions.startPermissionActivity(
                    requireActivity(),
                    permissionList,
                    object : OnPermissionPageCallback {
                        override fun onGranted() {
                        }
                    }
                )
                FWStatisticsManager.getInstance()
                    .onClickEvent(
                        requireActivity(),
                        "customize_location_clicked",
                        "1"
                    )
            }

            override fun onCancel() {
                // Rejecting also dismisses any loading indicator shown by the view model.
                mViewModel.hideLoading()
            }

        })
        locationPermissionDialog = dialog
        dialog.show()
        FWStatisticsManager.getInstance().onShowEvent(requireActivity(), "request_location_permission_show")
    }

    private fun showLocationServiceDeniedDialog() {
        FWStatisticsManager.getInstance().onShowEvent(requireActivity(), "location_service_show")
        // Kept in a field so onStop can dismiss it; confirm opens the system location source
        // settings, and cancel does nothing.
        val dialog = NormalDialog(requireActivity(), true)
        dialog.setTitle(ResourceProvider.getString(requireActivity(), R.string.open_location_service))
        dialog.setContent(ResourceProvider.getString(requireActivity(), R.string.location_service_brief))
        dialog.setSubContext(ResourceProvider.getString(requireActivity(), R.string.location_service_sub_brief))
        dialog.setTitleImg(R.mipmap.img_location)
        dialog.setCancel(ResourceProvider.getString(requireActivity(), R.string.reject))
        dialog.setConfirm(ResourceProvider.getString(requireActivity(), R.string.agree))
        dialog.setClickListener(object : DialogClickListener {
            override fun onConfirm() {
                FWStatisticsManager.getInstance().onClickEvent(requireActivity(), "location_service_clicked")
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }

            override fun onCancel() {

            }

        })
        locationServiceDialog = dialog
        dialog.show()
    }

    /**
     * block receives true only when the service dialog was shown, and false when location has not
     * failed or the dialog was already shown today.
     */
    fun checkLocationServiceDialog(block: ((Boolean) -> Unit)? = null) {
        if (!isLocationFail) {
            block?.invoke(false)
            return
        }
        // 一天只弹一次
        val time: Long = FFCache.cacheOut("last_location_service_fail_time", Long::class.java) ?: 0L
        val todayStartTime = DateUtil.todayStartTime()
        // Compares day starts, 86,400,000 ms apart. For example, if the stored start is T, a later
        // check on the same day gives 0 and is skipped, while the next day gives 86,400,000 and
        // shows the dialog again.
        if (todayStartTime - time >= 24 * 3600 * 1000L) {
            FFCache.cacheIn("last_location_service_fail_time", todayStartTime)
            showLocationServiceDeniedDialog()
            block?.invoke(true)
        } else {
            block?.invoke(false)
        }
    }
}
