/*
 * Hosts the home screen: a horizontally paged RecyclerView with one CityWeatherPage per favorite
 * city, a header showing the current city, and overlays for a splash ad, an interstitial ad and a
 * one-time settings guide. onCreate wires everything in a fixed order, but the city list is
 * attached only once UserManager reports a non-null user. From then on FavoriteCityViewModel's
 * LiveData drives the adapter, indicator and header, and the snap scroll listener writes the
 * settled page back through setCurrent. Sharing runs from SharePopup through onShareIntent or the
 * storage-permission callback, which render the current page over the stretched background into a
 * bitmap. Voice broadcast keeps one weakly held target view in voiceViewRef, shared by
 * MediaPlayerManager callbacks and VoiceBroadcastViewModel observers; resetVoice clears it when
 * the page or launch intent changes.
 */
package com.zallarel.weather

import android.Manifest
import kotlin.jvm.internal.Ref
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.Window
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.norlevio.ffutils.cache.FFCache
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.ActivityResultLauncherCompat
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.toast.ToastUtils
import com.zallarel.ffad.FFAdHelper
import com.zallarel.ffad.base.AdModel
import com.zallarel.fwshare.FWShareDelegate
import com.zallarel.fwshare.SharePopup
import com.zallarel.fwstatistic.FFStatisticManager
import com.zallarel.fwstatistic.config.FFStaticsConfigManager
import com.zallarel.weather.ad.AdManager
import com.zallarel.weather.application.FrogApplication
import com.zallarel.weather.city.CityChooseActivity
import com.zallarel.weather.config.AppConfigHelper
import com.zallarel.weather.config.AppConfigManager
import com.zallarel.weather.databinding.ActivityMainBinding
import com.zallarel.weather.feed.FrogFeedGuideManager
import com.zallarel.weather.feed.member.MemberManager
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.location.LocationCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.mine.DashMineShape
import com.zallarel.weather.mine.FrogMineActivity
import com.zallarel.weather.permission.PermissionDelegate
import com.zallarel.weather.push.PushParseHelper
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.storage.db.AppDBDelegate
import com.zallarel.weather.upgrade.AppUpgradeViewModel
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.utils.MediaPlayerManager
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.voice.VoiceBroadcastExtraInfo
import com.zallarel.weather.voice.VoiceBroadcastHelper
import com.zallarel.weather.voice.VoiceBroadcastViewModel
import com.zallarel.weather.weather.cache.CityWeatherCacher
import com.zallarel.weather.weather.city.CityEditActivity
import com.zallarel.weather.weather.home.CityAdapter
import com.zallarel.weather.weather.home.CityLiveModel
import com.zallarel.weather.weather.home.CityWeatherPage
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.WeatherBgManager
import com.zallarel.weather.widget.provider.WidgetClockProvider
import com.zallarel.weather.widget.provider.WidgetDoubleCityProvider
import com.zallarel.weather.widget.provider.WidgetFeatureProvider
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.IGuide
import com.umeng.socialize.UMShareAPI

import java.lang.ref.WeakReference

import kotlin.concurrent.thread
import kotlin.math.min

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements LocationCallback and SharePopup.ShareCallback so it can be handed to those components
 * directly; isHomePage is forced to true for the base activity.
 */
class MainActivity : WeatherBaseActivity(), LocationCallback, SharePopup.ShareCallback {
    /**
     * Log tag shared by every Logger call in this activity.
     */
    val TAG = MainActivity::class.java.simpleName

    lateinit var binding: ActivityMainBinding

    /**
     * Replaced, together with pool, when an intent with checkFontMode arrives, so never cache a
     * reference to it outside this class.
     */
    lateinit var cityAdapter: CityAdapter

    /**
     * View pool handed to CityAdapter; a fresh pool is created whenever the adapter is rebuilt, so
     * views inflated under the old font mode are not reused.
     */
    lateinit var pool: RecyclerView.RecycledViewPool

    /**
     * Non-null only while the splash ad fragment is in the splash container; onSplashAdDismiss
     * removes it and resets this to null.
     */
    var splashAdFragment: SplashAdFragment? = null

    /**
     * Weak reference to the voice button last tapped; null means no voice session is tracked, and
     * every voice callback returns early in that case.
     */
    var voiceViewRef: WeakReference<View>? = null
    /**
     * Loading animation for the tracked voice view; cancelled before a new one is created so two
     * animators never run on the same view.
     */
    var voiceLoadingAnimator: ObjectAnimator? = null

    override var isHomePage = true

    val voiceViewModel: VoiceBroadcastViewModel by viewModels()
    val mainViewModel: MainViewModel by viewModels()

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before super.onCreate and setContentView, otherwise
        // the framework rejects the request.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        PushParseHelper.handlePush(this@MainActivity)
        //开屏广告
        val data = AdManager.getInstance().checkSplashConfig(AdManager.LaunchMode.COLD)
        // checkSplashConfig returns a pair; the ad is shown only when the flag is true and a model
        // is present, otherwise the settings guide is shown straight away instead of after the ad
        // closes.
        if (data.first && data.second != null) {
            splashAdFragment = SplashAdFragment.newInstance(data.second!!)
            supportFragmentManager.beginTransaction()
                .replace(R.id.splash_fragment, splashAdFragment!!).commit()
        } else {
            showGuide()
        }
        // The launcher can pass the background it already displayed, so the home screen opens on
        // the same image; default_bg is used when the extra is absent.
        val bgRes = intent.getIntExtra("launch_bg_res", R.mipmap.weather_bg_default)
        binding.backgroundImage.setImageResource(bgRes)
        updateByFont()
        // The pool must exist before the adapter, which receives it in its constructor.
        pool = RecyclerView.RecycledViewPool()
        cityAdapter = CityAdapter(this, pool)
        binding.cityRecyclerview.apply {
            // Horizontal layout plus PagerSnapHelper makes each city page snap to full width, so
            // only one page is settled at a time.
            layoutManager = LinearLayoutManager(this@MainActivity).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            // Keeps up to 3 off-screen city pages bound, so swiping back and forth between
            // neighbours does not rebind them.
            setItemViewCacheSize(3)
            PagerSnapHelper().attachToRecyclerView(this)
        }
        Logger.i(TAG, "--->onCreate")
        // initAction must run before register, because the first city page can arrive through
        // register's user observer and the scroll listener has to be in place by then.
        initAction()
        // Attaches the city adapter indirectly: initCityAdapter runs only when UserManager emits a
        // non-null user.
        register()
        registerBlurListener()
        checkUpgrade()
        // Reports the launch once with the timing recorded by the application object.
        eventLaunch(intent)
        updateWidgets()
        initMember()
        recordCity()
        registerVoiceBroadcast()
        loadAppConfig()
    }

    /**
     * Each call passes two width/height pairs in px, converted from dp, and FontHelper picks one
     * by the current font mode; e.g. the add icon is 16dp square in one mode and 18dp in the
     * other.
     */
    fun updateByFont() {
        FontHelper.updateViewSizeByMode(
            binding.cityIndicator.ivAdd,
            intArrayOf(DensityUtil.dip2px(this, 16f), DensityUtil.dip2px(this, 16f)),
            intArrayOf(DensityUtil.dip2px(this, 18f), DensityUtil.dip2px(this, 18f))
        )
        FontHelper.updateViewSizeByMode(
            binding.cityIndicator.location,
            intArrayOf(DensityUtil.dip2px(this, 16f), DensityUtil.dip2px(this, 16f)),
            intArrayOf(DensityUtil.dip2px(this, 20f), DensityUtil.dip2px(this, 20f))
        )
        FontHelper.updateViewSizeByMode(
            binding.cityIndicator.sharing,
            intArrayOf(DensityUtil.dip2px(this, 22f), DensityUtil.dip2px(this, 22f)),
            intArrayOf(DensityUtil.dip2px(this, 26f), DensityUtil.dip2px(this, 26f))
        )
        FontHelper.updateViewSizeByMode(
            binding.cityIndicator.settings,
            intArrayOf(DensityUtil.dip2px(this, 22f), DensityUtil.dip2px(this, 22f)),
            intArrayOf(DensityUtil.dip2px(this, 26f), DensityUtil.dip2px(this, 26f))
        )
        // The city name text switches between 18sp and 22sp under the same font-mode rule.
        FontHelper.updateTextSizeByMode(binding.cityIndicator.cityName, 18f, 22f)
    }

    fun loadAppConfig() {
        // Clears the guide manager before the new config arrives, so a stale canShowGuide is not
        // used for this launch.
        FrogFeedGuideManager.getInstance().reset()
        //监听app配置请求结果
        mainViewModel.configObserve().observe(this) {
            // The guide may be shown only when the config request produced a frogConfig; the
            // current page then refreshes its popup against the new flag.
            val canShow = AppConfigManager.getInstance().frogConfig() != null
            FrogFeedGuideManager.getInstance().canShowGuide = canShow
            getCurrentCityWeatherPage()?.updateFrogPop()
        }
        // A page id published by AppConfigHelper scrolls the visible city page to that section;
        // nothing happens when no page is laid out.
        AppConfigHelper.pageIdLiveData.observe(this){
            getCurrentCityWeatherPage()?.scrollToPosition(it)
        }
        // Deferred to the RecyclerView's message queue, so the config request starts after
        // onCreate has returned and both observers above are attached.
        binding.cityRecyclerview.post { mainViewModel.appConfig() }
    }

    override fun onStart() {
        super.onStart()
        Logger.i(TAG, "--->onStart")
        // Resumes only when the last settled page matches the ViewModel's current index, i.e. the
        // visible page is the current city.
        val cities: CityLiveModel? = FavoriteCityViewModel.observeCities().value
        if (cities != null && currentPage == cities.curIndex) {
            getCurrentCityWeatherPage()?.onActivityResume()
        }
        // Re-registered on every start so a closed feed card is always removed from the page that
        // is visible now.
        AdManager.getInstance().setFeedAdCloseListener(object : AdManager.FeedAdCloseListener {
            override fun onClose(cardId: String) {
                getCurrentCityWeatherPage()?.handleFeedAdClose(cardId)
            }
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.i(TAG, "--->onNewIntent")
        PushParseHelper.handlePush(this)
        // Intents carrying launchFrom leave voice playback running; any other new intent stops it
        // and resets the voice button.
        if (intent != null && !intent.hasExtra("launchFrom")) {
            resetVoice()
        }
        // A font-mode change invalidates cached weather views: the cache is cleared, scroll
        // offsets are reset and the adapter plus pool are rebuilt so every city page re-inflates
        // at the new sizes.
        if (intent != null && intent.hasExtra("checkFontMode")) {
            updateByFont()
            //重置天气
            CityWeatherCacher.getInstance().clearCache()
            getCurrentCityWeatherPage()?.resetScrollDistance()
            cityAdapter.notifyDataSetChanged()
            // Only rebuilt when cities are already loaded; with no cities the old adapter stays
            // attached.
            FavoriteCityViewModel.getCities()?.let { items ->
                pool = RecyclerView.RecycledViewPool()
                cityAdapter = CityAdapter(this, pool)
                cityAdapter.setCities(items)
                binding.cityRecyclerview.adapter = cityAdapter
            }
        }
    }

    fun eventLaunch(intent: Intent?) {
        // A missing launchFrom extra is reported as an empty string rather than omitted, so the
        // event always carries all three keys.
        FFStatisticManager.getInstance().onEvent(
            this, "app_launch", params = mapOf(
                "launchFrom" to (intent?.getStringExtra("launchFrom") ?: ""),
                "startTime" to FrogApplication.getInstance().startTime.toString(),
                "endTime" to FrogApplication.getInstance().endTime.toString()
            )
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the share SDK so share flows started from SharePopup receive their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Called when the splash ad finishes; it is the path that shows the guide and then offers the
     * interstitial, since onCreate skips both while a splash ad is up.
     */
    fun onSplashAdDismiss() {
        splashAdFragment?.let {
            // commitAllowingStateLoss avoids the exception a plain commit throws if the dismiss
            // arrives after the activity state has been saved.
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        splashAdFragment = null
        showGuide()
        checkInterstitialAd()
    }

    /**
     * Runs after the splash ad and whenever AdManager emits INTERSTITIAL; it does nothing unless
     * the config flag is true and a model is present.
     */
    fun checkInterstitialAd() {
        Logger.i(TAG, "checkInterstitialAd")
        val data = AdManager.getInstance().checkInterstitialConfig()
        if (data.first && data.second != null) {
            // A nonzero adPlatform goes through the native-ad loader; zero uses FFAdHelper's
            // interstitial inside the splash container and records the show.
            if (data.second!!.adPlatform != 0) {
                loadSelfRenderInterstitialAd(data.second!!)
            } else {
                FFAdHelper.getInstance(this@MainActivity).loadInterstitialAd(
                    this@MainActivity,
                    binding.splashFragment,
                    data.second!!
                )
                AdManager.getInstance().updateUserAction(AdManager.UserAction.INTERSTITIAL_SHOW)
            }

        }
    }

    /**
     * Loads a native ad without showing it here; SelfRenderInterstitialAdListener gets this
     * activity, the config and a new empty ObjectRef holder.
     */
    fun loadSelfRenderInterstitialAd(config: AdModel) {
        FFAdHelper.getInstance(this)
            .loadNativeAd(
                this,
                config,
                false,
                SelfRenderInterstitialAdListener(Ref.ObjectRef(), this, config)
            )
    }

    fun registerBlurListener() {
        // The blur overlay fades in as the current page scrolls: alpha is y/1000 capped at
        // maxAlpha/100. With maxAlpha 60, y 300 gives 0.3 and y 900 is capped at 0.6.
        ViewModelProvider(this)[CityPageDelegate::class.java].observableScrollingY()
            .observe(this) { y ->
                binding.bkgView.alpha =
                    min(y / 1000f, WeatherBgManager.getInstance().maxAlpha / 100f)
            }
    }

    fun initAction() {
        binding.cityIndicator.cityAdd.setOnClickListener {
            startActivity(Intent(this, CityEditActivity::class.java))
        }
        binding.cityIndicator.settings.setOnClickListener {
            // Opening settings hides the upgrade badge until obsState next emits.
            binding.cityIndicator.flagUpgrade.visibility = View.GONE
            startActivity(Intent(this, FrogMineActivity::class.java))
            FWStatisticsManager.getInstance().onClickEvent(this, "home_setting_clicked")
        }
        binding.cityIndicator.sharing.setOnClickListener {
            SharePopup(this).apply {
                callback = this@MainActivity
            }.show()
            FWStatisticsManager.getInstance().onClickEvent(this, "home_share_clicked")
        }
        // SnapPageScrollListener reports settled pages through onPageChanged; onScrolled also
        // forwards live scrolling to the page coming into view.
        binding.cityRecyclerview.addOnScrollListener(object : SnapPageScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val indexF =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val indexL =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Positive dx means the list is moving toward later pages, so the last visible
                // holder is the incoming one; otherwise it is the first visible holder. Non-city
                // holders end the callback.
                if (dx > 0) {
                    val holder =
                        recyclerView.findViewHolderForLayoutPosition(indexL) as? CityAdapter.CityViewHolder ?: return
                    cityAdapter.dispatchScroll(holder)
                } else {
                    val holder =
                        recyclerView.findViewHolderForLayoutPosition(indexF) as? CityAdapter.CityViewHolder ?: return
                    cityAdapter.dispatchScroll(holder)
                }
            }

            override fun onPageChanged(position: Int) {
                // currentPage is the local copy that onStart, scrollToTop and the cities observer
                // compare against the ViewModel's curIndex.
                currentPage = position
                // setCurrent updates the ViewModel, whose cities observer then calls setCity to
                // refresh the header.
                FavoriteCityViewModel.setCurrent(position)
                val cityAdapterHolder =
                    binding.cityRecyclerview.findViewHolderForAdapterPosition(position) as CityAdapter.CityViewHolder
                cityAdapter.updateShowType(cityAdapterHolder)
                // Feed ad state and voice are both tied to the visible page, so a swipe refreshes
                // ads and stops any broadcast for the previous city.
                AdManager.getInstance().updateFeedAdState()
                resetVoice()
            }
        })
    }

    /**
     * Header values come from FavoriteCityViewModel's current city, not from position; position
     * only moves the indicator. Returns without changes when no current city exists.
     */
    fun setCity(position: Int) {
        Logger.i(TAG, "--->setCity $position")
        val city = FavoriteCityViewModel.getCurrentCity() ?: return
        binding.cityIndicator.cityName.text = city.poi
        binding.cityIndicator.indicator.setChecked(position)
        Logger.i(TAG, "--->setCity : ${city.poi} ${city.isLocation}")
        // The location icon is visible only for the city that follows the device location.
        if (city.isLocation) {
            binding.cityIndicator.location.visibility = View.VISIBLE
        } else {
            binding.cityIndicator.location.visibility = View.GONE
        }
        // Lets the base activity react to the newly shown city; this runs on every cities
        // emission, not only on page changes.
        afterCityWeatherRefreshed(city)
    }

    /**
     * Page last settled by the snap listener; starts at 0 and is not updated by programmatic
     * scrollToPosition calls.
     */
    var currentPage: Int = 0

    fun initCityAdapter() {
        Logger.i(TAG, "--->initHome")
        // Each emission pushes the list into the adapter, resizes the indicator (0 when cities is
        // null) and, when curIndex differs from the settled page, jumps there without animation
        // before updating the header.
        FavoriteCityViewModel.observeCities().observe(this) {
            Logger.i(TAG, "--->observeCities: ${it.curIndex}  --- $currentPage")
            it.cities?.let { cs ->
                cityAdapter.setCities(cs)
            }
            binding.cityIndicator.indicator.setCount(it.cities?.size ?: 0)
            //滚动到指定页
            if (currentPage != it.curIndex) {
                binding.cityRecyclerview.scrollToPosition(it.curIndex)
            }
            setCity(it.curIndex)
        }

        // A newer place name replaces the header only for the location city and only when
        // non-empty; fixed cities keep their stored poi.
        FavoriteCityViewModel.observePoi().observe(this) {
            val currentCity = FavoriteCityViewModel.getCurrentCity()
            if (currentCity?.isLocation == true && !it.isNullOrEmpty()) {
                binding.cityIndicator.cityName.text = it
            }
        }
        // Attaching here rather than in onCreate keeps the list empty until a user exists.
        binding.cityRecyclerview.adapter = cityAdapter
        // When the ViewModel already holds cities, the observer above delivers them; otherwise
        // they are read from the database off the main thread.
        if ((FavoriteCityViewModel.getCities()?.size ?: 0) <= 0) {
            // Low-priority background thread so the database read does not block the UI.
            thread(name = "dbloading", priority = 3) {
                val array = AppDBDelegate.getCities()
                Logger.i(TAG, "--->cities: $array")
                for (item in array) {
                    Logger.i(TAG, "--->cities: ${item.cityId} ${item.poi} ${item.position}")
                }
                // An empty database means no favorite city exists yet, so the city chooser opens
                // instead of showing an empty pager.
                if (array.isEmpty()) {
                    CityChooseActivity.startByManager(this, false)
                    return@thread
                }
                // setCities runs on the UI thread; its emission reaches the cities observer, which
                // fills the adapter.
                runOnUiThread {
                    FavoriteCityViewModel.setCities(array)
                }
            }
        }
    }

    fun register() {
        // A null user triggers registration once UserManager is initialized; a non-null user
        // initializes statistics with its deviceId and then sets up the city list.
        UserManager.getInstance().observable().observe(this) {
            Logger.i(TAG, "--->userInfo: $it")
            if (it == null) {
                if (UserManager.getInstance().initialized) UserManager.getInstance()
                    .register(this)
            } else {
                FFStaticsConfigManager.getInstance().initialize(it.deviceId)
                initCityAdapter()
            }
        }
        // AdManager can request an interstitial later; only the INTERSTITIAL type is handled here.
        AdManager.getInstance().observable().observe(this) {
            if (AdManager.ADType.INTERSTITIAL == it)
                checkInterstitialAd()
        }
    }

    /**
     * Looks up the laid-out holder at curIndex; returns null when cities are not loaded, the page
     * is not laid out yet, or its item view is not a CityWeatherPage.
     */
    fun getCurrentCityWeatherPage(): CityWeatherPage? {
        val cities: CityLiveModel? = FavoriteCityViewModel.observeCities().value
        if (cities != null) {
            val curIndex = cities.curIndex
            return binding.cityRecyclerview.findViewHolderForLayoutPosition(curIndex)?.itemView as? CityWeatherPage
        }
        return null
    }

    /**
     * Both permission outcomes register the user; only the readPhonePermitted flag differs.
     */
    override fun onReadPhoneStatePermissionRejected() {
        super.onReadPhoneStatePermissionRejected()
        PermissionDelegate.getInstance().readPhonePermitted = false
        UserManager.getInstance().register(this)
    }

    override fun onReadPhoneStatePermitted() {
        super.onReadPhoneStatePermitted()
        PermissionDelegate.getInstance().readPhonePermitted = true
        UserManager.getInstance().register(this)
    }

    /**
     * Back sends the task to the background instead of finishing, so the activity and its loaded
     * pages survive.
     */
    override fun onBackPressed() {
        moveTaskToBack(false)
    }

    fun toWechat(bitmap: Bitmap) {
        // Shares the bitmap to the WX target with an empty text argument.
        FWShareDelegate.getInstance().shareTo(this, FWShareDelegate.ShareTarget.WX, "", bitmap)
    }

    fun toQQFriend(bitmap: Bitmap) {
        val action = SaveToAlbumAndShareToQQ(bitmap, this)
        // From API 26 the save-and-share action runs without asking; below that it waits until
        // both storage permissions are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.i(TAG, "--->storage permission success: not necessary")
            action.invoke(bitmap)
        } else {
            launcherCompat.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                Logger.i(TAG, "--->storage permission success")
                action.invoke(bitmap)
            }
        }
    }

    fun toAlbum(bitmap: Bitmap) {
        val action = SaveToAlbumAction(bitmap, this)
        // Album saving skips the runtime request from API 29; older versions request both storage
        // permissions first and run the action in the grant callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Logger.i(TAG, "--->storage permission success: not necessary")
            action.invoke(bitmap)
        } else {
            launcherCompat.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                Logger.i(TAG, "--->storage permission success")
                action.invoke(bitmap)
            }
        }
    }

    /**
     * Resolves a content Uri to its DATA column path; returns an empty string when the query
     * yields no cursor, no row, no such column or a null value. The cursor is closed before
     * returning.
     */
    fun getFilePathFromContentUri(selectedVideoUri: Uri, contentResolver: ContentResolver): String {
        val filePathColumn = arrayOf(MediaStore.Audio.Media.DATA)
        val cursor = contentResolver.query(selectedVideoUri, filePathColumn, null, null, null)
        val columnIndex = cursor?.getColumnIndex(filePathColumn[0]) ?: -1
        val filePath = if (cursor != null && cursor.moveToFirst() && columnIndex >= 0) cursor.getString(columnIndex) ?: "" else ""
        cursor?.close()
        return filePath
    }

    /**
     * Produces a screen-sized ARGB_8888 copy of the last background drawable, falling back to the
     * default mipmap when none exists.
     */
    fun extractBackgroundBitmap(): Bitmap {
        var bkgBmp = lastDrawable?.toBitmap()
        if (bkgBmp == null) {
            bkgBmp = BitmapFactory.decodeResource(resources, R.mipmap.weather_bg_default)
        }
        val output = Bitmap.createBitmap(
            DensityUtil.screenWidth(this),
            DensityUtil.screenHeight(this),
            Bitmap.Config.ARGB_8888
        )
        // The whole source is stretched into the whole output, so aspect ratio is not kept; a
        // 1080x1920 image drawn onto a 1440x3040 screen is scaled by about 1.33 horizontally and
        // 1.58 vertically.
        val rectFrom = Rect(0, 0, bkgBmp!!.width, bkgBmp.height)
        val rectTo = Rect(0, 0, output.width, output.height)
        Canvas(output).drawBitmap(bkgBmp, rectFrom, rectTo, Paint(Paint.ANTI_ALIAS_FLAG))
        return output
    }

    // No location request reports to this activity, so its LocationCallback does nothing.
    override fun onComplete(city: FavoriteCity?) {}

    override fun onFail() {}

    /**
     * WX shares immediately; ALBUM and QQ first go through the storage permission check, and
     * onStoragePermitted finishes them. Other targets are ignored.
     */
    override fun onShareIntent(to: FWShareDelegate.ShareTarget) {
        when (to) {
            FWShareDelegate.ShareTarget.WX -> {
                // Nothing is shared when no city page is laid out or createSharingBmp returns
                // null.
                getCurrentCityWeatherPage()?.createSharingBmp(extractBackgroundBitmap())?.let {
                    toWechat(it)
                }
            }
            FWShareDelegate.ShareTarget.ALBUM -> checkAndRequestStoragePermission(STORAGE_PERMISSION_REQUEST_CODE_ALBUM)
            FWShareDelegate.ShareTarget.QQ -> checkAndRequestStoragePermission(STORAGE_PERMISSION_REQUEST_CODE_QQ)
            else -> {}
        }
    }

    /**
     * Builds the sharing bitmap only after permission is granted, then routes by request code; WX
     * is handled here too so a permission-gated WX request still completes.
     */
    override fun onStoragePermitted(requestCode: Int) {
        super.onStoragePermitted(requestCode)
        getCurrentCityWeatherPage()?.createSharingBmp(extractBackgroundBitmap())?.let {
            when (requestCode) {
                STORAGE_PERMISSION_REQUEST_CODE_QQ -> {
                    toQQFriend(it)
                }
                STORAGE_PERMISSION_REQUEST_CODE_WX -> {
                    toWechat(it)
                }
                STORAGE_PERMISSION_REQUEST_CODE_ALBUM -> {
                    toAlbum(it)
                }
                else -> {}
            }
        }
    }

    fun checkUpgrade() {
        // Mirrors the upgrade state onto the settings badge while the activity is observing.
        AppUpgradeViewModel.obsState.observe(this) {
            if (it) {
                binding.cityIndicator.flagUpgrade.visibility = View.VISIBLE
            } else {
                binding.cityIndicator.flagUpgrade.visibility = View.GONE
            }
        }
        // The upgrade check itself runs in a coroutine so its delay does not block onCreate.
        MainScope().launch {
            checkUpgradeAfterDelay()
        }
    }

    fun updateWidgets() {

        // Widgets are refreshed 15 seconds after creation, leaving the home screen's own startup
        // work to run first.
        MainScope().launch {
            delay(15000L)
            WidgetClockProvider.refreshClockWidget(this@MainActivity)
            WidgetFeatureProvider.refreshFeatureWidget(this@MainActivity)
            WidgetDoubleCityProvider.refreshDoubleCityWidget(this@MainActivity)
        }
    }

    /**
     * 注册语音播报
     */
    fun registerVoiceBroadcast() {
        //初始化语音控制器
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The player needs the AudioManager to handle audio focus; the listener below keeps the
        // voice button in step with focus changes.
        MediaPlayerManager.getInstance().initAudioManager(audioManager)
        // Focus callbacks change both the button UI and the player; each returns early when no
        // voice view is tracked.
        MediaPlayerManager.getInstance().setAudioFocusListener(object : MediaPlayerManager.AudioFocusListener {
            override fun pauseVoice() {
                if (voiceViewRef == null) return
                voiceViewRef?.get().let {
                    VoiceBroadcastHelper.updateVoicePlayingStatus(
                        VoiceBroadcastHelper.getVoicePlayOrLoadingParent(it),
                        VoiceBroadcastHelper.getVoicePlayView(it),
                        VoiceBroadcastHelper.getVoiceLoadingView(it),
                        VoiceBroadcastHelper.getVoicePlayingView(it)
                    )
                    // The pause path pairs updateVoicePlayingStatus with pausing the player, the
                    // same pairing onVoiceClick uses for its PLAYING branch.
                    MediaPlayerManager.getInstance().pauseVoice()
                }
            }

            override fun resumeVoice() {
                if (voiceViewRef == null) return
                voiceViewRef?.get().let {
                    VoiceBroadcastHelper.updateVoicePauseStatus(
                        VoiceBroadcastHelper.getVoicePlayOrLoadingParent(it),
                        VoiceBroadcastHelper.getVoicePlayView(it),
                        VoiceBroadcastHelper.getVoiceLoadingView(it),
                        VoiceBroadcastHelper.getVoicePlayingView(it)
                    )
                    MediaPlayerManager.getInstance().resumeVoice()
                }
            }

            override fun stopVoice() {
                if (voiceViewRef == null) return
                voiceViewRef?.get().let {
                    VoiceBroadcastHelper.updateVoiceCompletedStatus(
                        VoiceBroadcastHelper.getVoicePlayOrLoadingParent(it),
                        VoiceBroadcastHelper.getVoicePlayView(it),
                        VoiceBroadcastHelper.getVoiceLoadingView(it),
                        VoiceBroadcastHelper.getVoicePlayingView(it)
                    )
                    MediaPlayerManager.getInstance().stopVoice()
                }
            }
        })
        //语音请求完毕且链接到音频源回调
        voiceViewModel.getVoiceObserve().observe(this) {
            // The response is written to a file before playback; when conversion yields null,
            // nothing plays.
            val audioFile = VoiceBroadcastHelper.convertString2File(this, it)
            audioFile?.let { file -> MediaPlayerManager.getInstance().playVoice(file.absolutePath) }
        }
        //语音请求失败回调
        voiceViewModel.getErrorObserve().observe(this) {
            // Request failures are reported with the error's map as event parameters.
            FWStatisticsManager.getInstance()
                .onClickEvent(this, "voice_broadcast_click", params = it.toMap())
        }
        //语音UI展示回调
        voiceViewModel.getRequestObserve().observe(this) {
            // Request-state changes only touch the UI when a voice view is tracked.
            if (voiceViewRef == null) return@observe
            voiceViewRef?.get().let { view ->
                val voicePlayView = VoiceBroadcastHelper.getVoicePlayView(view)
                val voiceLoadingView = VoiceBroadcastHelper.getVoiceLoadingView(view)
                val voicePlayOrLoadingParent =
                    VoiceBroadcastHelper.getVoicePlayOrLoadingParent(view)
                val voicePlayingView = VoiceBroadcastHelper.getVoicePlayingView(view)
                // The previous animator is cancelled before a new one is created for the loading
                // view, so repeated requests do not stack animations.
                voiceLoadingAnimator?.cancel()
                voiceLoadingAnimator =
                    VoiceBroadcastHelper.getVoiceLoadingAnimator(voiceLoadingView)
                VoiceBroadcastHelper.updateVoiceRequestStatus(
                    it,
                    view,
                    voicePlayOrLoadingParent,
                    voicePlayView,
                    voiceLoadingView,
                    voiceLoadingAnimator,
                    voicePlayingView
                )
                // Only REQUEST_ERROR shows a toast; other states just update the button.
                if (it == VoiceBroadcastViewModel.REQUEST_ERROR) {
                    ToastUtils.getInstance()
                        .showToast(this@MainActivity, R.string.voice_broadcast_error_notice)
                }
            }
        }

        MediaPlayerManager.getInstance().registerMediaPlayerListener(object :
            MediaPlayerManager.MediaPlayerListener {
            override fun onVoiceClick(targetView: View) {
                // With no tracked view, the player is stopped first so a new session starts from a
                // known state.
                if (voiceViewRef == null) {
                    MediaPlayerManager.getInstance().stopVoice()
                }
                //将当前语音View赋值给指定Clear方法
                voiceViewRef = WeakReference(targetView)
                // The tap toggles by player status: PLAYING pauses, PAUSE resumes, IDLE starts a
                // new request for the current city. Other statuses do nothing.
                when (MediaPlayerManager.getInstance().getMediaPlayerStatus()) {
                    MediaPlayerManager.MEDIA_PLAYER_STATUS_PLAYING -> {
                        val view = voiceViewRef?.get()
                        VoiceBroadcastHelper.updateVoicePlayingStatus(
                            VoiceBroadcastHelper.getVoicePlayOrLoadingParent(view),
                            VoiceBroadcastHelper.getVoicePlayView(view),
                            VoiceBroadcastHelper.getVoiceLoadingView(view),
                            VoiceBroadcastHelper.getVoicePlayingView(view)
                        )
                        MediaPlayerManager.getInstance().pauseVoice()
                    }
                    MediaPlayerManager.MEDIA_PLAYER_STATUS_PAUSE -> {
                        val view = voiceViewRef?.get()
                        VoiceBroadcastHelper.updateVoicePauseStatus(
                            VoiceBroadcastHelper.getVoicePlayOrLoadingParent(view),
                            VoiceBroadcastHelper.getVoicePlayView(view),
                            VoiceBroadcastHelper.getVoiceLoadingView(view),
                            VoiceBroadcastHelper.getVoicePlayingView(view)
                        )
                        MediaPlayerManager.getInstance().resumeVoice()
                    }
                    MediaPlayerManager.MEDIA_PLAYER_STATUS_IDLE -> {
                        val city = FavoriteCityViewModel.getCurrentCity()
                        city?.run {
                            // Location is sent as "longitude,latitude", e.g. "116.4,39.9"; no
                            // request is made when there is no current city.
                            voiceViewModel.requestVoice(
                                cityId.toString(),
                                "$longitude,$latitude",
                                isLocation
                            )
                            FWStatisticsManager.getInstance()
                                .onClickEvent(this@MainActivity, "voice_broadcast_click", "request")
                        }
                    }
                }
            }

            override fun onVoicePrepared(audioDuration: Int) {
                if (voiceViewRef == null) return
                val view = voiceViewRef?.get()
                // Once audio is ready the static play icon is hidden and the playing animation
                // takes its place.
                VoiceBroadcastHelper.getVoicePlayView(view)?.setVisibility(View.INVISIBLE)
                VoiceBroadcastHelper.getVoicePlayingView(view)?.let {
                    it.visibility = View.VISIBLE
                    it.playAnimation()
                }
                // Playback still continues at low volume; the toast only warns the user.
                if (!MediaPlayerManager.getInstance().hasVolume()) {
                    ToastUtils.getInstance().showToast(this@MainActivity, R.string.voice_broadcast_volume_low_notice)
                }
                FWStatisticsManager.getInstance().onClickEvent(this@MainActivity, "voice_broadcast_click", "play")
            }

            override fun onVoiceCompleted() {
                if (voiceViewRef == null) return
                val view = voiceViewRef?.get()
                // Completion restores the button's idle look but leaves voiceViewRef set, so the
                // next tap on it goes through the IDLE branch.
                VoiceBroadcastHelper.updateVoiceCompletedStatus(
                    VoiceBroadcastHelper.getVoicePlayOrLoadingParent(view),
                    VoiceBroadcastHelper.getVoicePlayView(view),
                    VoiceBroadcastHelper.getVoiceLoadingView(view),
                    VoiceBroadcastHelper.getVoicePlayingView(view)
                )
            }

            override fun onVoiceError(mediaPlayerError: Int, recoverableMediaPlayerError: Int) {
                if (voiceViewRef == null) return
                val view = voiceViewRef?.get()
                // Player errors reset the button, show the generic error toast and report both
                // error codes as a local-type event.
                VoiceBroadcastHelper.updateVoiceErrorStatus(
                    VoiceBroadcastHelper.getVoicePlayOrLoadingParent(view),
                    VoiceBroadcastHelper.getVoicePlayView(view),
                    VoiceBroadcastHelper.getVoiceLoadingView(view),
                    VoiceBroadcastHelper.getVoicePlayingView(view)
                )
                ToastUtils.getInstance().showToast(this@MainActivity, R.string.voice_broadcast_error_notice)
                FWStatisticsManager.getInstance().onClickEvent(this@MainActivity, "voice_broadcast_click", params = VoiceBroadcastExtraInfo.createExtra(VoiceBroadcastExtraInfo.TYPE_LOCAL, mediaPlayerError, recoverableMediaPlayerError).toMap())
            }
        })
        // Service-side callbacks only update the button UI; the prepared, completed and error
        // callbacks are left empty.
        MediaPlayerManager.getInstance().registerMediaServiceListener(object :
            MediaPlayerManager.MediaServiceListener {
            override fun onVoicePrepared(audioDuration: Int) {

            }

            override fun onVoiceCompleted() {

            }

            override fun onVoiceError(mediaPlayerError: Int, recoverableMediaPlayerError: Int) {

            }

            // Unlike the focus listener, these two callbacks do not call the player.
            override fun pauseVoice() {
                if (voiceViewRef == null) return
                voiceViewRef?.get().let {
                    VoiceBroadcastHelper.updateVoicePlayingStatus(
                        VoiceBroadcastHelper.getVoicePlayOrLoadingParent(it),
                        VoiceBroadcastHelper.getVoicePlayView(it),
                        VoiceBroadcastHelper.getVoiceLoadingView(it),
                        VoiceBroadcastHelper.getVoicePlayingView(it)
                    )
                }
            }

            override fun resumeVoice() {
                if (voiceViewRef == null) return
                voiceViewRef?.get().let {
                    VoiceBroadcastHelper.updateVoicePauseStatus(
                        VoiceBroadcastHelper.getVoicePlayOrLoadingParent(it),
                        VoiceBroadcastHelper.getVoicePlayView(it),
                        VoiceBroadcastHelper.getVoiceLoadingView(it),
                        VoiceBroadcastHelper.getVoicePlayingView(it)
                    )
                }
            }

        })
    }

    /**
     * 重置语音广播
     */
    fun resetVoice() {
        // Runs only when a view is tracked: its button is restored using the current animator,
        // then the animator reference, weak reference and field are cleared.
        voiceViewRef?.let {
            val view = it.get()
            val voicePlayView = VoiceBroadcastHelper.getVoicePlayView(view)
            val voiceLoadingView = VoiceBroadcastHelper.getVoiceLoadingView(view)
            val voicePlayOrLoadingParent = VoiceBroadcastHelper.getVoicePlayOrLoadingParent(view)
            val voicePlayingView = VoiceBroadcastHelper.getVoicePlayingView(view)
            VoiceBroadcastHelper.updateVoiceResetStatus(
                voicePlayOrLoadingParent,
                voicePlayView,
                voiceLoadingView,
                voiceLoadingAnimator,
                voicePlayingView
            )

            // The reset above used the animator, so only the reference is dropped here.
            voiceLoadingAnimator?.apply { voiceLoadingAnimator = null }
            it.clear()
            voiceViewRef = null
        }
        // The player is stopped even when no view was tracked.
        MediaPlayerManager.getInstance().stopVoice()
    }

    fun scrollToTop() {
        val cities: CityLiveModel? = FavoriteCityViewModel.observeCities().value
        // Only the visible current page scrolls, so a call during a page swipe has no effect.
        if (cities != null && currentPage == cities.curIndex) {
            getCurrentCityWeatherPage()?.scrollToTop()
        }
    }

    fun initMember() {
        MemberManager.getInstance().registerSyncListener(object : MemberManager.SyncAdvertisementListener {
            override fun syncAdvertisement() {
                // The sync is acted on only for members; the coroutine runs the base activity's
                // syncAdvertisement.
                if (MemberManager.getInstance().isMember) {
                    MainScope().launch {
                        syncAdvertisement(this@MainActivity)
                    }
                }
            }
        })
    }

    fun recordCity() {
        // The city is recorded server-side only for a logged-in user.
        if (UserManager.getInstance().getUser()?.isLogin == true)
            mainViewModel.recordCity()
    }

    fun showGuide() {
        // The guide is shown once; a cached true flag skips it.
        val isShow: Boolean? = FFCache.cacheOut("key_main_guide", Boolean::class.java)
        if (isShow == true) return
        // Posted so the settings view has been measured and its size and screen position are
        // valid.
        binding.cityIndicator.settings.post {
            val settingView = binding.cityIndicator.settings
            // Margins are measured from below the status bar, so its height is subtracted from
            // screen coordinates.
            val statusHeight = ImmersionBar.getStatusBarHeight(this@MainActivity)
            val width = settingView.width
            val height = settingView.height
            val location = IntArray(2)
            settingView.getLocationOnScreen(location)
            Curtain(this@MainActivity)
                .withShape(settingView, DashMineShape())
                .setTopView(R.layout.view_main_guide)
                .setCallBack(object : Curtain.CallBack {
                    override fun onDismiss(iGuide: IGuide?) {

                    }

                    override fun onShow(curtain: IGuide?) {
                        // The flag is written when the guide appears, not on click, so dismissing
                        // it any way still prevents it from showing again.
                        FFCache.cacheIn("key_main_guide", true, true)
                        val anchor = curtain?.findViewByIdInTopView(R.id.iv_anchor) as ImageView?
                        anchor?.let { ViewExtensionUtil.updateViewWidthAndHeight(it, width, height) }
                        anchor?.let {
                            // The anchor image is sized and positioned over the real settings
                            // button; with the button at y 120 and a 60px status bar its top
                            // margin is 60.
                            ViewExtensionUtil.updateViewMargin(
                                it,
                                location[0],
                                location[1] - statusHeight,
                                0, 0
                            )
                        }
                        val notice = curtain?.findViewByIdInTopView(R.id.iv_notice_guide) as ImageView?
                        notice?.let {
                            // The notice sits 20px below the anchor: button at y 120, height 66,
                            // status bar 60 gives a top margin of 146.
                            ViewExtensionUtil.updateViewTopMargin(
                                it,
                                location[1] + height - statusHeight + 20
                            )
                        }
                    }
                })
                .addOnTopViewClickListener(R.id.iv_anchor) { _, iGuide ->
                    iGuide?.dismissGuide()
                    // Tapping the anchor or the notice acts like the real settings button, opening
                    // the same screen and logging the same event.
                    startActivity(Intent(this@MainActivity, FrogMineActivity::class.java))
                    FWStatisticsManager.getInstance().onClickEvent(this@MainActivity, "home_setting_clicked")
                }
                .addOnTopViewClickListener(R.id.iv_notice_guide) { _, iGuide ->
                    iGuide?.dismissGuide()
                    startActivity(Intent(this@MainActivity, FrogMineActivity::class.java))
                    FWStatisticsManager.getInstance().onClickEvent(this@MainActivity, "home_setting_clicked")
                }
                .addOnTopViewClickListener(R.id.view_shadow) { _, iGuide ->
                    iGuide?.dismissGuide()
                }
                .show()
        }
    }
}
