/*
 * Shows one favorite city's weather as a pull-to-refresh list of cards and drives each reload of
 * that weather. A reload starts from setCity, onActivityResume, a pull or the retry button and
 * goes through updateWeather. For the location city it may first request location permission and
 * run a location fix before calling CityWeatherViewModel.load. The view model's result, or the
 * cache when that result is null, has closed ads filtered out and the latest tide card patched in
 * before it reaches CityWeatherAdapter. The isRefreshing flag is set before each load and cleared
 * in the result observer and the location failure branches. Vertical scroll offset is shared with
 * sibling pages through the activity-scoped CityPageDelegate.
 */
package com.zallarel.weather.weather.home

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.provider.Settings
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.norlevio.ffutils.context.FFContextUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.zallarel.components.SpacesItemDecoration
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.dialog.DialogClickListener
import com.zallarel.components.dialog.NormalDialog
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.CityPageDelegate
import com.zallarel.weather.R
import com.zallarel.weather.ad.AdManager
import com.zallarel.weather.ad.BannerAdCardModel
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.BaseCardView
import com.zallarel.weather.card.CardType
import com.zallarel.weather.config.AppConfigHelper
import com.zallarel.weather.feed.FrogFeedGuideManager
import com.zallarel.weather.city.LocationGuideViewModel
import com.zallarel.weather.city.LocationHelper
import com.zallarel.weather.databinding.CityWeatherPageBinding
import com.zallarel.weather.databinding.ViewWarninigDetailSloganBinding
import com.zallarel.weather.event.EventMessage
import com.zallarel.weather.event.WeatherResModel
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.tidal.LastFishingPortHelper
import com.zallarel.weather.utils.BackgroundManager
import com.zallarel.weather.utils.BitmapUtils
import com.zallarel.weather.weather.cache.CityWeatherCacher
import com.zallarel.weather.weather.home.f15days.Forecast15DaysCard
import com.zallarel.weather.weather.home.f24hours.Home24HoursCard
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.widget.WidgetUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One page per city. The pool is handed to the RecyclerView so pages can share card views, homeTag
 * goes to the adapter, and lifeCycleOwner must be an AppCompatActivity because init casts it.
 */
class CityWeatherPage(
    context: Context, attrs: AttributeSet?,
    val lifeCycleOwner: LifecycleOwner,
    pool: RecyclerView.RecycledViewPool,
    homeTag: String = ""
) : RelativeLayout(context, attrs), OnRefreshListener {

    private val TAG = CityWeatherPage::class.java.name

    /**
     * Cards currently shown after the last result. Null means neither the network nor the cache
     * produced data, and the error view is visible.
     */
    private var data: MutableList<BaseCardModel>? = null

    private val binding: CityWeatherPageBinding
    private val viewModel = CityWeatherViewModel()
    private var city: FavoriteCity? = null
    /**
     * True while a load or location attempt is in flight. setCity and onActivityResume return
     * early while it is set.
     */
    private var isRefreshing = false
    private var currentCityId = 0
    private var adapter: CityWeatherAdapter? = null
    private var delegate: CityPageDelegate
    /**
     * This page's own vertical offset in pixels, summed from scroll deltas and forced back to 0
     * whenever the list is at its top.
     */
    private var scrolledY = 0
    private val loadingDialog = ProgressDialogCycle(context)
    /**
     * One-shot flag set by a pull-to-refresh. The next loadWeather or loadWeatherUseCache passes
     * it on and then resets it.
     */
    private var ignoreCache = false
    private var locationGuideViewModel = LocationGuideViewModel()
    private var deniedDialog: NormalDialog? = null

    /**
     * Both location permissions are checked and requested together. The denial handler acts only
     * when both appear in the denied list.
     */
    private val permissionList = mutableListOf(
        Permission.ACCESS_FINE_LOCATION,
        Permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Shows cached cards at once, but only when the page has no data yet. It then starts a refresh
     * unless one is already running.
     */
    fun setCity(city: FavoriteCity) {
        Logger.i(TAG, "--->refresh City: ${city.poi}")
        this.city = city

        //读取缓存数据
        val cacheData = CityWeatherCacher.getInstance().cacheFromPreference(city, false)
        // The cached list goes straight to the adapter without being stored in data, so data stays
        // null or empty until a network or cache result arrives.
        if (this.data.isNullOrEmpty() && !cacheData.isNullOrEmpty()) {
            adapter?.setData(cacheData.toMutableList())
        }

        //下面都是刷新天气数据的操作
        if (isRefreshing) {
            // A load already in flight reports through the same observer, which reads the city
            // field set above.
            return
        }
        isRefreshing = true
        updateWeather(this.city!!)
    }

    /**
     * Reloads on resume. It does nothing without a city or while a load is running.
     */
    fun onActivityResume() {
        Logger.i(TAG, "--->onActivityResume current City: ${city?.poi}")
        if (isRefreshing || city == null) {
            return
        }
        isRefreshing = true
        if (city != null) {
            // 定位城市需要有权限
            if (city!!.isLocation && FavoriteCityViewModel.locationCity() == null) {
                isRefreshing = false
                return
            }
            updateWeather(this.city!!)
        }
        Logger.i(TAG, "--->onActivityResume end")
    }

    /**
     * Receives the outcome of LocationHelper.startLocation. Success is resolved into a city by
     * locationGuideViewModel, whose answer arrives in the locateObserve observer in init.
     */
    private val locationResultCallback: LocationHelper.LocationResultCallback =
        object : LocationHelper.LocationResultCallback {
            override fun success(aMapLocation: AMapLocation, favoriteCity: FavoriteCity) {
                Logger.e(TAG, "locationResultCallback")
                // 成功之后再请求接口，获取
                if (aMapLocation.cityCode.isNullOrEmpty() || aMapLocation.adCode.isNullOrEmpty()) {
                    locationGuideViewModel.searchPosition(
                        aMapLocation.longitude,
                        aMapLocation.latitude
                    )
                } else {
                    locationGuideViewModel.searchCity(aMapLocation, favoriteCity)
                }
            }

            override fun failure(errorCode: Int) {
                Logger.e(TAG, "location error code: $errorCode")
                val activity = FFContextUtil.getActivityOfView(this@CityWeatherPage)
                // The refresh header is finished and the flag cleared only while this page still
                // belongs to an activity.
                if (activity != null) {
                    binding.refreshLayout.finishRefresh()
                    isRefreshing = false
                }

                // Unlisted error codes post resCode 1; the listed codes map to 5 or 3.
                var model = WeatherResModel(cityId = city?.cityId ?: 0, resCode = 1)
                // For example, errorCode 12 posts resCode 3, and any code not listed, such as 7,
                // keeps resCode 1.
                when (errorCode) {
                    2, 6, 18, 19, 11, 13 ->
                        model = WeatherResModel(cityId = city?.cityId ?: 0, resCode = 5)
                    12 ->
                        model = WeatherResModel(cityId = city?.cityId ?: 0, resCode = 3)
                }
                EventBus.getDefault()
                    .post(EventMessage(code = 8, data = model));
                // After reporting the failure, weather is still loaded from the last cached
                // coordinates when there are any.
                loadWeatherUseCache()
            }
        }

    /**
     * Returns silently when the page is not attached to an activity. If both permissions are held,
     * location starts at once; otherwise they are requested first.
     */
    fun observeLocation() {
        Logger.e(TAG, "=====observeLocation=====")
        val activity = FFContextUtil.getActivityOfView(this@CityWeatherPage) ?: return
        if (XXPermissions.isGranted(activity, permissionList)) {
            LocationHelper.startLocation(activity, "source_main", locationResultCallback)
        } else {
            XXPermissions.with(activity)
                .permission(permissionList)
                .request(object : OnPermissionCallback {
                    // Location starts on any grant callback, including one where allGranted is
                    // false.
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        LocationHelper.startLocation(
                            activity,
                            "source_main",
                            locationResultCallback
                        )
                    }

                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        val denied = XXPermissions.getDenied(activity, permissions)
                        Logger.d(
                            "onDenied",
                            "permissions:" + permissions + "---doNotAskAgain:" + doNotAskAgain + "---permanentDenied:" + denied
                        )
                        // Acts only when both location permissions are among the denied ones. A
                        // callback denying just one of them does nothing here.
                        if (permissions.contains(Permission.ACCESS_COARSE_LOCATION) && permissions.contains(
                                Permission.ACCESS_FINE_LOCATION
                            )
                        ) {
                            // A permanent denial reports resCode 2, ends the refresh and falls
                            // back to cached coordinates. A plain denial calls observeLocation
                            // again, which requests the permissions once more.
                            if (doNotAskAgain) {
                                val model =
                                    WeatherResModel(cityId = city?.cityId ?: 0, resCode = 2)
                                EventBus.getDefault()
                                    .post(EventMessage(code = 8, data = model));
                                binding?.refreshLayout?.finishRefresh()
                                isRefreshing = false
                                loadWeatherUseCache()
                            } else {
                                observeLocation()
                            }
                        }
                    }
                })
        }
    }

    init {
        // Inflated first because every later step, including the observers, reads binding.
        binding = CityWeatherPageBinding.inflate(LayoutInflater.from(context), this, true)
        // The root is given the screen width, so each page is exactly one screen wide.
        binding.root.layoutParams = LayoutParams(DensityUtil.screenWidth(context), LayoutParams.MATCH_PARENT)

        binding.refreshLayout.setRefreshHeader(MyRefreshHeader(context))
        adapter = CityWeatherAdapter(homeTag)
        // Removing the item animator means replacing the card list with setData redraws without
        // change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setRecycledViewPool(pool)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacesItemDecoration(context))
        // Keeps up to five off-screen card views ready for reuse before they go back to the shared
        // pool.
        binding.recyclerView.setItemViewCacheSize(5);
        binding.refreshLayout.setOnRefreshListener(this)

        // Scoping the ViewModelProvider to the activity gives every page the same
        // CityPageDelegate, which is how scroll offsets are shared. The cast throws if the owner
        // is not an AppCompatActivity.
        delegate =
            ViewModelProvider(lifeCycleOwner as AppCompatActivity)[CityPageDelegate::class.java]


        // A null result means the request failed, and the cached cards for the city are used
        // instead.
        viewModel.observable.observe(lifeCycleOwner) {
            loadingDialog.quit()
            binding.refreshLayout.finishRefresh()
            isRefreshing = false
            // 请求到
            data = it?.toMutableList()
            if (it == null && city != null) {
                // 请求失败
                //读缓存
                data = CityWeatherCacher.getInstance().get(city!!)?.toMutableList()
            }
            // Only when both the request and the cache give nothing is the error view shown
            // instead of the list.
            if (data == null) {
                binding.networkError.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
            } else {
                binding.networkError.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                // Closed ads are removed before the tide replacement, so the tide index found
                // there refers to the filtered list.
                data = AdManager.getInstance().filterCloseAd(data!!)
                //替换潮汐数据
                replaceTideCard()

                adapter?.setData(data!!)
                adapter?.city = city?.poi ?: ""
                //通知滚动
                val scrolledY = delegate.observePageScroll().value ?: 0
                Logger.i(
                    TAG,
                    "--->set adapter ${city?.poi}: canScroll ${binding?.recyclerView?.canScrollVertically(
                        scrolledY - this.scrolledY
                    )} ${scrolledY - this.scrolledY}"
                )
                binding?.recyclerView?.scrollBy(0, scrolledY - this.scrolledY)
            }

            // 启动后台消息栏
            if (city != null && !WidgetUtil.isInstalledWidget(context) && FavoriteCityViewModel.getCityIndex(
                    city!!
                ) == 0
            ) {
                BackgroundManager.getInstance().buildWeatherNotification(context)
            }
        }
        viewModel.toastObservable.observe(lifeCycleOwner) {
            ToastUtils.getInstance().showToast(context, it)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Adds each delta to scrolledY and publishes the live value. Resetting to 0 at the top
            // removes drift left by summed deltas.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolledY += dy
                if (!recyclerView.canScrollVertically(-1)) {
                    scrolledY = 0
                }
                // 通知各个page
                delegate.observableScrollingY().value = scrolledY
            }

            // Only an idle list updates observePageScroll, the value the result observer aligns
            // to, so a fling is shared once it stops.
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!rv.canScrollVertically(-1)) {
                        scrolledY = 0
                    }
                    //移动总的叠加
                    delegate.observePageScroll().value = scrolledY
                }
            }
        })
        // Retry runs the same path as a pull-to-refresh, so it also bypasses the cache.
        binding.errorLayout.retryBtn.setOnClickListener { v: View ->
            FWStatisticsManager.getInstance().onClickEvent(v.context, "index_error_retry_click")
            onRefresh(binding.refreshLayout)
        }
        // A show event is recorded each time the page is attached to a window.
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
                FWStatisticsManager.getInstance().onShowEvent(this@CityWeatherPage.context, this@CityWeatherPage.javaClass.simpleName)
            }

            override fun onViewDetachedFromWindow(v: View?) {}
        })
        // true means the located city was resolved and can be loaded; false reports resCode 4 and
        // falls back to the cached location.
        locationGuideViewModel.locateObserve().observe(lifeCycleOwner) { value: Boolean ->
            if (value) {
                // Loads the city held by FavoriteCityViewModel rather than this.city. Nothing
                // happens when there is none.
                val city = FavoriteCityViewModel.locationCity() ?: return@observe
                loadWeather(city)
            } else {
                binding.refreshLayout.finishRefresh()
                isRefreshing = false
                val model = WeatherResModel(cityId = this.city?.cityId ?: 0, resCode = 4)
                EventBus.getDefault()
                    .post(EventMessage(code = 8, data = model))
                loadWeatherUseCache()
            }
        }
    }

    /**
     * A pull always forces a fresh load, and a fresh location fix for the location city, even when
     * a load is already running.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        Logger.i(TAG, "--->onRefresh")
        if (city == null) {
            return
        }
        //下拉刷新忽略缓存
        ignoreCache = true
        isRefreshing = true
        updateWeather(city!!)
    }

    /**
     * For a location page, an unexpired cache is loaded directly unless a pull forced a refresh,
     * in which case a new location fix is requested. Other cities load at once. The branch checks
     * this.city, while the non-location branch loads the argument.
     */
    fun updateWeather(city: FavoriteCity) {
        Logger.i(TAG, "--->updateWeather")
        currentCityId = city.cityId
        if (this.city?.isLocation == true) {
            val cacheData = CityWeatherCacher.getInstance().getIfNotExpired(this.city!!)
            if (ignoreCache || cacheData == null) {
                observeLocation()
            } else {
                loadWeather(this.city!!)
            }
        } else {
            loadWeather(city)
        }
    }

    /**
     * Passes ignoreCache through and then clears it, so only the first load after a pull bypasses
     * the cache.
     */
    fun loadWeather(city: FavoriteCity) {
        viewModel.load(city, ignoreCache)
        ignoreCache = false
    }

    /**
     * Overwrites the city's coordinates with the last cached location, first as latitude and
     * second as longitude, then loads with a third argument of true. Without a city or a cached
     * location it does nothing.
     */
    fun loadWeatherUseCache() {
        if (city != null) {
            val cacheLocation = LocationHelper.getCacheLocation()
            if (cacheLocation != null) {
                city!!.latitude = cacheLocation.first
                city!!.longitude = cacheLocation.second
                viewModel.load(city!!, ignoreCache, true)
                ignoreCache = false
            }
        }
    }

    /** 潮汐刷新替换模版 */
    fun replaceTideCard() {
        try {
            if (data != null && !data.isNullOrEmpty()) {
                var index = -1
                for (i in data.orEmpty().indices) {
                    if (data?.get(i)?.cardId == CardType.TIDE) {
                        index = i
                        break
                    }
                }
                Logger.e(TAG, "替换潮汐数据")
                //获取潮汐数据
                LastFishingPortHelper.getLastFishingData()?.let {
                    if (city != null && index >= 0) {
                        it.cityId = city!!.cityId
                        it.isLocationCity = city!!.isLocation
                        // Location is written as longitude, then latitude, joined by a comma.
                        it.location = city!!.longitude.toString() + "," + city!!.latitude
                        // For example, cityId 101 on the location page gives tag "101_1", and the
                        // same city as a plain favorite gives "101_0".
                        it.tag = "${city!!.cityId}_${if (city!!.isLocation) 1 else 0}"
                        data!![index] = it
                        Logger.e(TAG, it.toString())
                        // The list returned by CityWeatherCacher.get is patched at its own first
                        // TIDE card too.
                        CityWeatherCacher.getInstance().get(city!!)?.apply {
                            val cacheIndex = indexOfFirst { card -> card.cardId == CardType.TIDE }
                            if (cacheIndex >= 0) set(cacheIndex, it)
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }
                // The waiting tide data is cleared on every pass over a non-empty list, even when
                // no city or TIDE card was there to take it.
                LastFishingPortHelper.removeLastFishingData();
            }
        } catch (e: Throwable) {}
    }

    /**
     * 处理信息流广告关闭，其他广告刷新可以不处理
     */
    fun handleFeedAdClose(cardId: String) {
        if (data.isNullOrEmpty())
            return
        // Keeps the last matching ad's index; -1 when none matches.
        var index = -1
        data?.forEach {
            if (it is BannerAdCardModel && it.id == cardId) {
                index = data!!.indexOf(it)
            }
        }
        if (index >= 0) {
            data?.remove(data!![index])
            adapter?.notifyItemRemoved(index)
        }
    }

    /**
     * Treats y as a target offset rather than a delta, and ignores x. With y = 500 and scrolledY =
     * 200 the list moves down by 300; equal values do nothing.
     */
    override fun scrollBy(x: Int, y: Int) {
        if (y == scrolledY) {
            return
        }
        binding?.recyclerView?.scrollBy(0, y - scrolledY)
    }

    /**
     * 创建一张长图
     *
     * @return 长图
     */
    fun createSharingBmp(bg: Bitmap?): Bitmap {
        val width = DensityUtil.screenWidth(context)
        val height = DensityUtil.screenHeight(context)
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) // 背景图片
        val canvas = Canvas(bmp) // 画布
        val paint = Paint(Paint.ANTI_ALIAS_FLAG) // 画笔
        paint.color = Color.parseColor("#FCFCFC")
        paint.textSize = DensityUtil.dip2px(context, 24f).toFloat()
        bg?.let {
            canvas.drawBitmap(it, 0f, 0f, paint)
        }
        var offsetY = DensityUtil.dip2px(context, 50f).toFloat()
        val bounds = Rect()
        // The text bounds measure the full name, and their height moves offsetY below the title.
        paint.getTextBounds(city?.poi, 0, city?.poi?.length ?: 0, bounds)
        canvas.drawText(
            TextUtils.ellipsize(
                city?.poi,
                TextPaint(paint),
                width - 2 * DensityUtil.dip2px(context, 12f).toFloat(),
                TextUtils.TruncateAt.END
            ).toString(),
            DensityUtil.dip2px(context, 12f).toFloat(),
            offsetY,
            paint
        )
        offsetY += bounds.height()
        // Positions 0 to 2 are bound into new holders outside the visible list, so cards on screen
        // are not disturbed.
        for (i in 0..2) {
            adapter?.let {
                val holder =
                    it.createViewHolder(binding.recyclerView, it.getItemViewType(i))
                adapter?.onBindViewHolder(holder, i)
                Logger.i(TAG, "--->holder: ${holder.itemView.javaClass.name}")
                // Only BaseCardView items can render themselves. Other items are skipped without
                // moving offsetY.
                if (holder.itemView is BaseCardView) {
                    val bmp = (holder.itemView as BaseCardView).toBitmap()
                    bmp?.let {
                        canvas.drawBitmap(
                            it,
                            DensityUtil.dip2px(context, 12f).toFloat(),
                            offsetY,
                            paint
                        )
                        // Each drawn card advances offsetY by its height plus 12dp. For example, a
                        // 300px card at density 3 advances it by 336.
                        offsetY += bmp.height
                        offsetY += DensityUtil.dip2px(context, 12f)
                        bmp.recycle()
                    }
                }
            }
        }
        // The same paint, still #FCFCFC, fills from below the last card to the bottom edge.
        canvas.drawRect(Rect(0, offsetY.toInt(), width, height), paint)
        // 加slogan
        val viewBinding = ViewWarninigDetailSloganBinding.inflate(LayoutInflater.from(context))
        val sloganBmp =
            BitmapUtils.view2Bitmap(viewBinding.root, "#FFFFFF")
        sloganBmp?.let {
            canvas.drawBitmap(
                sloganBmp,
                (width - sloganBmp.width)/2f,
                offsetY + (height - offsetY - sloganBmp.height)/2f,
                paint
            )
            sloganBmp.recycle()
        }
        // Asks the list to rebind its cards after the adapter's bind method was used for the
        // temporary holders.
        adapter?.notifyDataSetChanged()
        return bmp
    }

    /**
     * Refreshes display mode only for cards currently laid out as children of the RecyclerView.
     */
    fun updateShowType() {
        if (binding?.recyclerView == null) {
            return
        }
        val childCount = binding.recyclerView.childCount
        for (i in 0 until childCount) {
            val card = binding.recyclerView.getChildAt(i)
            if (card == null) {
                continue
            }
            if (card is Forecast15DaysCard) {
                card.updateList()
                card.updateMode()
            } else if (card is Home24HoursCard) {
                card.showCard()
            }
        }
    }

    /** Shows the frog-feed guide over this page while the app config allows it. */
    fun updateFrogPop() {
        if (!FrogFeedGuideManager.instance.canShowGuide) return
        FrogFeedGuideManager.instance.showGuide(this, this, object : FrogFeedGuideManager.GuideStateListener {
            override fun onGuideDismiss() {
                AppConfigHelper.hideFrogGuideView(this@CityWeatherPage)
            }
        })
    }

    /** Scrolls to the card that a config page id opens; 9 (tidal) is the tide card. */
    fun scrollToPosition(pageId: Int) {
        // Only pageId 9 can match, and then only a TIDE card. Any other id gives -1 and the list
        // does not move.
        val index = data?.indexOfFirst { pageId == 9 && it.cardId == CardType.TIDE } ?: -1
        if (index >= 0) binding.recyclerView.scrollToPosition(index)
    }

    /**
     * Waits 100ms on the main thread, then sets this page and both shared offsets to 0 before
     * jumping to the first card.
     */
    fun scrollToTop() {
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            Logger.i(TAG, "scrollToTop")
            scrolledY = 0
            delegate.observableScrollingY().value = 0
            delegate.observePageScroll().value = 0
            binding?.recyclerView?.scrollToPosition(0)
        }
    }

    /**
     * Clears the local and shared offsets without moving the list.
     */
    fun resetScrollDistance() {
        scrolledY = 0
        delegate.observableScrollingY().value = scrolledY
        delegate.observePageScroll().value = scrolledY
    }

    fun showLocationDeniedDialog() {
        // Any earlier dialog is dismissed first, so at most one denied dialog is tracked at a
        // time.
        deniedDialog?.dismiss()
        val activity = FFContextUtil.getActivityOfView(this) ?: return
        FWStatisticsManager.getInstance().onShowEvent(activity, "customize_location_show")
        deniedDialog = NormalDialog(activity).apply {
            setTitle(ResourceProvider.getString(activity, R.string.location_enable))
            setContent(ResourceProvider.getString(activity, R.string.location_brief))
            setTitleImg(R.mipmap.img_location)
            setCancel(ResourceProvider.getString(activity, R.string.reject))
            setConfirm(ResourceProvider.getString(activity, R.string.agree))
            setClickListener(object : DialogClickListener {
                override fun onConfirm() {
                    // Opens the system permission page. Whether the user grants or not,
                    // observeLocation runs again to re-check the permissions and start location or
                    // ask again.
                    XXPermissions
                        .startPermissionActivity(activity, permissionList,
                            object : OnPermissionPageCallback {
                                override fun onGranted() {
                                    observeLocation()
                                }

                                override fun onDenied() {
                                    super.onDenied()
                                    observeLocation()
                                }
                            })
                    FWStatisticsManager.getInstance().onClickEvent(activity, "customize_location_clicked", "1")
                }

                override fun onCancel() {
                    // The error view replaces the list only when nothing has been loaded for this
                    // page.
                    if (data == null) {
                        this@CityWeatherPage.binding.networkError?.visibility = View.VISIBLE
                        this@CityWeatherPage.binding.refreshLayout?.visibility = View.GONE
                    }
                    this@CityWeatherPage.binding.refreshLayout?.finishRefresh()
                    ToastUtils.getInstance().showToast(activity, R.string.locate_fail)
                }
            })
            deniedDialog = this
            show()
            FWStatisticsManager.getInstance()
                .onShowEvent(activity, "request_location_permission_show")
        }
    }

    /**
     * Confirming opens the system location settings screen. Cancelling only shows a toast.
     */
    fun showLocationServiceDeniedDialog() {
        val activity = FFContextUtil.getActivityOfView(this) ?: return
        FWStatisticsManager.getInstance().onShowEvent(activity, "location_service_show")
        NormalDialog(activity).apply {
            setTitle(ResourceProvider.getString(activity, R.string.open_location_service))
            setContent(ResourceProvider.getString(activity, R.string.location_service_brief))
            setTitleImg(R.mipmap.img_location)
            setCancel(ResourceProvider.getString(activity, R.string.reject))
            setConfirm(ResourceProvider.getString(activity, R.string.agree))
            setClickListener(object : DialogClickListener {
                override fun onConfirm() {
                    FWStatisticsManager.getInstance()
                        .onShowEvent(activity, "location_service_clicked")
                    activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }

                override fun onCancel() {
                    ToastUtils.getInstance().showToast(activity, R.string.locate_fail_service)
                }
            })
            show()
        }

    }
}
