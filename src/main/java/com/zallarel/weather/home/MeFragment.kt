/*
 * Drives the "me" tab. It shows a profile header, a grid of menu shortcuts, the member feed
 * status, experience statistics, settings rows and a staged reward-ad panel. On view creation it
 * reads the current user from UserManager, builds views and click handlers, attaches LiveData
 * observers on FrogMineViewModel, and then asks the view model for the menu and, when logged in,
 * the profile data. A receiver registered through FrogMineSubscribeUtil sends feed, login and menu
 * changes back into the same refresh methods, and a login change reruns most of the setup. The
 * cached isLogin and userInfo fields are shared by these methods, so they must be refreshed before
 * any view method that reads them runs.
 */
package com.zallarel.weather.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norlevio.ffutils.cache.FFCache
import com.norlevio.ffutils.market.MarketTools
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.zallarel.components.compatible.DensityUtil
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.components.toast.ToastUtils
import com.zallarel.ffad.FFAdHelper
import com.zallarel.ffad.rewardAd.RewardAdListener
import com.zallarel.weather.R
import com.zallarel.weather.ad.AdManager
import com.zallarel.weather.ad.RewardAdHelper
import com.zallarel.weather.base.BaseFragment
import com.zallarel.weather.base.CommonItemClickListener
import com.zallarel.weather.databinding.FragmentMeBinding
import com.zallarel.weather.feed.FrogFeedActivity
import com.zallarel.weather.feed.member.MemberManager
import com.zallarel.weather.fishing.FishingActivity
import com.zallarel.weather.fishing.community.MyPostListActivity
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.font.FontModeActivity
import com.zallarel.weather.login.LoginHelper
import com.zallarel.weather.mine.AboutUsActivity
import com.zallarel.weather.mine.CommonSettingActivity
import com.zallarel.weather.mine.DashCircleShape
import com.zallarel.weather.mine.ExperienceWeather
import com.zallarel.weather.mine.FrogMineMenuAdapter
import com.zallarel.weather.mine.FrogMineMenuModel
import com.zallarel.weather.mine.FrogMineSubscribeUtil
import com.zallarel.weather.mine.FrogMineViewModel
import com.zallarel.weather.mine.MessageActivity
import com.zallarel.weather.mine.NMCListActivity
import com.zallarel.weather.settings.HidingInfoActivity
import com.zallarel.weather.settings.account.AccountActivity
import com.zallarel.weather.settings.account.UserSex
import com.zallarel.weather.settings.background.BackgroundSettingsActivity
import com.zallarel.weather.settings.feedback.FeedbackActivity
import com.zallarel.weather.settings.notice.NoticeSettingActivity
import com.zallarel.weather.statistics.FWStatisticsManager
import com.zallarel.weather.typhoon.TyphoonActivity
import com.zallarel.weather.upgrade.AppUpgradeViewModel
import com.zallarel.weather.user.UserInfo
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.utils.CircleBorderTransformation
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.utils.ViewExtensionUtil
import com.zallarel.weather.voice.VoiceBroadcastSettingActivity
import com.zallarel.weather.weather.city.CityEditActivity
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.widget.WidgetSettingActivity
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.IGuide
import com.anythink.core.api.ATAdInfo
import java.util.Locale

/**
 * The two type arguments fix the types of mViewModel and mBinding, which every method below uses.
 */
class MeFragment : BaseFragment<FrogMineViewModel, FragmentMeBinding>() {

    /**
     * Time in milliseconds of the previous tap on the app name. Together with clickTimes it
     * detects a run of quick taps.
     */
    var lastClick: Long = 0

    /**
     * Length of the current run of app-name taps. Each tap in the run comes no more than 1000 ms
     * after the previous one. A slower tap resets it to 1, and opening the hidden screen resets it
     * to 0.
     */
    var clickTimes: Int = 0

    /**
     * Assigned once in initView before the menu adapter exists. The fontMode menu item launches
     * through it, so it is always set by the time that item can be clicked.
     */
    lateinit var fontModeLauncher: ActivityResultLauncher<Intent>

    /**
     * Created lazily on its first use, the register call in initView. The same instance is later
     * passed to unRegister in onDestroy, so register and unregister match.
     */
    val subscribeReceiver by lazy {
        FrogMineSubscribeUtil.SubscribeReceiver(object :
            FrogMineSubscribeUtil.FrogMineSubscribeListener {
            // Feed or membership changed, so only the feed card is redrawn.
            override fun onFeedNotifyChanged() {
                updateFeedView()
            }

            // Login state changed. The cached isLogin and userInfo are refreshed first, because
            // every update method called below reads those fields instead of asking UserManager
            // again.
            override fun onLoginNotifyChanged() {
                val userInfo = UserManager.getInstance().getUser()
                isLogin = userInfo?.isLogin ?: false
                this@MeFragment.userInfo = userInfo

                updateHeaderView()
                // initMenu builds a new adapter over the same frogMenuList and reattaches it.
                // initSetting reinstalls the settings click listeners and the upgrade observer.
                initMenu()
                updateFeedView()
                initSetting()
                // initData requests the menu again and, now that isLogin may have become true,
                // also the profile data.
                initData()
            }

            override fun onMenuNotifyChanged(menuType: String?) {
                // menuType is not read. Any menu change reloads the whole menu, and the result
                // arrives through the menuObserve observer in initObserver.
                mViewModel.loadMenu()
            }

        })
    }

    /**
     * Cached login flag taken from UserManager. A null user counts as logged out. It gates
     * initData, the header layout and the feed buttons.
     */
    var isLogin: Boolean = false

    /**
     * 当前青蛙用户信息
     */
    var userInfo: UserInfo? = null

    /**
     * Nullable because initMenu assigns it, and each call of initMenu replaces it with a new
     * adapter.
     */
    var frogMineMenuAdapter: FrogMineMenuAdapter? = null

    /**
     * Backing list for the menu grid. The menuObserve observer fills it, and the item click
     * handler reads it by position, so its order must match the adapter's rows.
     */
    var frogMenuList = mutableListOf<FrogMineMenuModel>()

    /**
     * Kept so updateHeaderView can remove its previous listener before adding a new one. That
     * method runs again on every login change, and without the removal the listeners would pile
     * up.
     */
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    override fun getViewBinding(container: ViewGroup?): FragmentMeBinding {
        // attachToParent is false so that the fragment machinery adds the root view to the
        // container itself.
        return FragmentMeBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreate(savedInstanceState: Bundle?) {
        // Sets an immersive status bar with dark icons and keeps titleBar clear of the status bar.
        // updateHeaderView sets the same top padding explicitly as well.
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .titleBar(mBinding.titleBar)
            .init()

        // Order matters: initView creates the adapter and the font launcher, initObserver then
        // connects the view model streams to them, and initData starts the loads last.
        initView()
        initObserver()
        initData()
    }

    fun initView() {
        // Paired with unRegister in onDestroy. The receiver's callbacks touch mBinding, so they
        // rely on the view still being present while registered.
        FrogMineSubscribeUtil.register(requireActivity(), subscribeReceiver)
        val userInfo = UserManager.getInstance().getUser()
        isLogin = userInfo?.isLogin ?: false
        this.userInfo = userInfo
        // Registered during view creation because the AndroidX result API only accepts
        // registration before the fragment reaches STARTED. onLoginNotifyChanged does not call
        // initView, so this runs once per view creation.
        fontModeLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only a RESULT_OK return applies a new font. A cancelled font screen leaves the
                // menu and the activity untouched.
                if (it.resultCode == Activity.RESULT_OK) {
                    val fontMode = FontHelper.fontMode()
                    // Finds the fontMode item, updates its subtitle to the name of the mode now
                    // stored by FontHelper, and refreshes only that row. break stops after the
                    // first match.
                    for (item in frogMenuList) {
                        if (item.type == "fontMode") {
                            item.subTitle = FontHelper.findNameByMode(fontMode)
                            frogMineMenuAdapter?.notifyItemChanged(frogMenuList.indexOf(item))
                            break
                        }
                    }
                    // 回到首页字体切换
                    val intentAc =
                        Intent(requireActivity(), HomeActivity::class.java)
                    intentAc.putExtra("checkFontMode", true)
                    intentAc.putExtra("extra_tab_position_key", HomeActivity.EXTRA_TAB_HOME_VALUE)
                    startActivity(intentAc)
                    // When HomeActivity hosts this fragment, the new intent goes to that same
                    // activity. Any other host is finished so the user ends up on the home tab.
                    if (requireActivity() !is HomeActivity) {
                        requireActivity().finish()
                    }
                }
            }
        // Inside HomeActivity the close button is hidden. In any other host it stays visible and
        // finishes the host activity (see updateHeaderView).
        if (requireActivity() is HomeActivity) {
            mBinding.flCloseContainer.visibility = View.GONE
        }
        mBinding.includeReward.rewardBtn.setOnClickListener {
            // checkReward returns a pair. Only its second part, the ad model, is used here to load
            // the reward ad.
            val (_, adModel) = AdManager.getInstance().checkReward()
            FFAdHelper.getInstance(requireActivity())
                .loadRewardAd(requireActivity(), adModel, object : RewardAdListener {
                    // Each granted reward is logged and saved through RewardAdHelper, and then the
                    // progress panel is redrawn from the new count.
                    override fun onAdReward(ad: ATAdInfo?) {
                        Logger.e(TAG, ad.toString())
                        RewardAdHelper.saveRewardCount()
                        updateRewardProgress()
                    }
                })
        }
        // These four calls also make up the refresh sequence used by onLoginNotifyChanged, so they
        // must be safe to run more than once.
        updateHeaderView()
        initMenu()
        updateFeedView()
        initSetting()
    }

    /**
     * Installs the settings-row listeners, the hidden tap sequence, the message dot and the banner
     * handlers. It runs again on each login change, so every listener is replaced rather than
     * added.
     */
    fun initSetting(){
        mBinding.includeSetting.apply {
            commonSettingContainer.setOnClickListener {
                // 通用设置
                startActivity(
                    Intent(
                        requireActivity(),
                        CommonSettingActivity::class.java
                    )
                )
            }

            feedBackContainer.setOnClickListener {
                // 意见反馈
                FWStatisticsManager.getInstance().onClickEvent(requireActivity(), "setting_feedback_clicked")
                // The analytics event is sent before the feedback screen opens, once per tap.
                startActivity(
                    Intent(
                        requireActivity(),
                        FeedbackActivity::class.java
                    )
                )
            }

            aboutUsContainer.setOnClickListener {
                // 关于我们
                startActivity(
                    Intent(
                        requireActivity(),
                        AboutUsActivity::class.java
                    )
                )
            }

            // Opens the app market and tells AppUpgradeViewModel the upgrade row was clicked, then
            // logs the click.
            appVersionContainer.setOnClickListener {
                // 检查更新
                MarketTools.startMarket(requireActivity())
                AppUpgradeViewModel.upgradeClicked()
                FWStatisticsManager.getInstance().onClickEvent(requireActivity(), "setting_upgrade_click")
            }

            tvVersionCode.text = "2.0.27"
            // Earlier observers on this shared state are removed first, so repeated initSetting
            // calls leave exactly one observer tied to this fragment's lifecycle.
            AppUpgradeViewModel.obsState.removeObservers(this@MeFragment)
            AppUpgradeViewModel.obsState.observe(this@MeFragment) { isNewVersion ->
                if (isNewVersion) {
                    mBinding.includeSetting.ivFlagUpgrade.visibility = View.VISIBLE
                } else {
                    mBinding.includeSetting.ivFlagUpgrade.visibility = View.GONE
                }

            }
            // The check is requested after the observer is attached, so its result drives the flag
            // above.
            AppUpgradeViewModel.checkUpgrade()
        }

        mBinding.apply {
            includeIntroduce.tvAppName.setOnClickListener {
                // Example: taps at 0, 400, 800, 1200, 1600 and 2000 ms give counts 1 through 6 and
                // open the hidden screen. A 1500 ms pause anywhere in the run resets the count to
                // 1.
                val currentClick = System.currentTimeMillis()
                val interval = currentClick - lastClick
                if (interval <= 1000) {
                    clickTimes += 1
                } else {
                    clickTimes = 1
                }
                lastClick = currentClick

                // Six or more quick taps open the hidden screen. The counter goes back to 0, so
                // another visit needs a fresh run of six.
                if (clickTimes >= 6) {
                    startActivity(
                        Intent(
                            requireActivity(),
                            HidingInfoActivity::class.java
                        )
                    )
                    clickTimes = 0
                }
            }
            includeIntroduce.tvIpc.setOnClickListener {
                // 备案信息点击
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn")))
            }

            // 消息红点
            val lastNotice = FFCache.cacheOut("key_last_enter_message", String::class.java) ?: ""
            // nowDateStr is computed once here. The click handler below stores this same value,
            // not the date at the moment of the click.
            val nowDateStr = DateUtil.stampToDate("yyyy-MM-dd", System.currentTimeMillis())
            // The red dot shows unless the stored date equals today's yyyy-MM-dd string, and it
            // also shows when nothing is stored. So it appears at most once per calendar day,
            // until the message screen is opened.
            if (lastNotice != nowDateStr) {
                messageDot.visibility = View.VISIBLE
            } else {
                messageDot.visibility = View.GONE
            }

            // Opening messages hides the dot right away and saves today's date, so the check above
            // hides it on the next setup the same day.
            ivMessage.setOnClickListener {
                // 消息
                startActivity(Intent(requireActivity(), MessageActivity::class.java))
                messageDot.visibility = View.GONE
                FFCache.cacheIn("key_last_enter_message", nowDateStr)
            }

            // One tap on the background banner logs two events, a banner-specific one and the
            // generic background one that the menu item also sends.
            clBgContainer.setOnClickListener {
                // 背景设置
                FWStatisticsManager.getInstance().onClickEvent(requireActivity(), "setting_background_banner_clicked")
                FWStatisticsManager.getInstance().onClickEvent(requireActivity(), "setting_background_clicked")
                startActivity(Intent(requireActivity(), BackgroundSettingsActivity::class.java))
            }

            // Same analytics event and target as the widget item in the menu grid.
            clWigdetContainer.setOnClickListener {
                // 小组件
                FWStatisticsManager.getInstance().onClickEvent(requireActivity(), "setting_widget_click")
                startActivity(Intent(requireActivity(), WidgetSettingActivity::class.java))
            }
        }
    }

    /**
     * Creates a new adapter over frogMenuList and attaches it to a four-column grid. Each call
     * discards the previous adapter and click listener.
     */
    fun initMenu() {
        frogMineMenuAdapter = FrogMineMenuAdapter(frogMenuList).apply {
            commonItemClickListener = object : CommonItemClickListener {
                override fun onItemClick(position: Int) {
                    // Clicks that arrive while the list has been cleared and not yet refilled are
                    // ignored.
                    if (frogMenuList.isEmpty()) {
                        return
                    }
                    // Dispatches on the item's type string. Types not listed fall into the empty
                    // else branch and do nothing.
                    when (frogMenuList[position].type) {
                        "fontMode" -> {
                            FWStatisticsManager.getInstance()
                                .onClickEvent(requireActivity(), "font_mode_click")
                            // Launched through fontModeLauncher rather than startActivity, so the
                            // result callback in initView can apply the chosen font.
                            fontModeLauncher.launch(
                                Intent(
                                    requireActivity(),
                                    FontModeActivity::class.java
                                )
                            )
                        }

                        "cityManagement" -> {
                            // 城市管理
                            FWStatisticsManager.getInstance()
                                .onClickEvent(requireActivity(), "setting_city_clicked")
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    CityEditActivity::class.java
                                )
                            )
                        }

                        "weatherBackground" -> {
                            // 天气背景
                            FWStatisticsManager.getInstance()
                                .onClickEvent(requireActivity(), "setting_background_clicked")
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    BackgroundSettingsActivity::class.java
                                )
                            )
                        }

                        "notificationSetting" -> {
                            // 通知设置
                            FWStatisticsManager.getInstance()
                                .onClickEvent(requireActivity(), "setting_notice_clicked")
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    NoticeSettingActivity::class.java
                                )
                            )
                        }

                        "post" -> {
                            // 我的帖子
                            val user = UserManager.getInstance().getUser()
                            // Reads the live user from UserManager instead of the cached isLogin.
                            // A missing or logged-out user gets the login flow instead of the post
                            // list.
                            if (user == null || !user.isLogin) {
                                LoginHelper(requireActivity()).login()
                            } else {
                                startActivity(
                                    Intent(
                                        requireActivity(),
                                        MyPostListActivity::class.java
                                    )
                                )
                            }
                        }

                        "typhoon" -> {
                            // 台风
                            FavoriteCityViewModel.getCurrentCity()?.let {
                                // Nothing happens when there is no current city. The coordinate
                                // string puts longitude first, so longitude 120.1 and latitude
                                // 30.2 become "120.1,30.2".
                                TyphoonActivity.start(
                                    requireActivity(),
                                    "${it.longitude},${it.latitude}",
                                    it.cityId,
                                    it.isLocation
                                )
                            }
                        }

                        "disaster" -> {
                            // 灾害
                            NMCListActivity.start(requireActivity(), 0)
                            // The second argument to NMCListActivity.start selects the list: 0 for
                            // this disaster item, 1 for the farming item below.
                            FWStatisticsManager.getInstance()
                                .onClickEvent(requireActivity(), "menu_disaster_click")
                        }

                        "farming" -> {
                            // 农事
                            NMCListActivity.start(requireActivity(), 1)
                            // Same screen as the disaster item, opened with 1. The event is logged
                            // after the screen starts.
                            FWStatisticsManager.getInstance()
                                .onClickEvent(requireActivity(), "menu_farming_click")
                        }

                        "fishing" -> {
                            // 钓养
                            FWStatisticsManager.getInstance().onClickEvent(requireActivity(),
                                "fishing_click", "2")
                            // Also needs a current city. Latitude is passed before longitude here,
                            // the reverse of the typhoon string.
                            FavoriteCityViewModel.getCurrentCity()?.let { cityModel ->
                                FishingActivity.startFishing(requireActivity(), cityModel.cityId,
                                    cityModel.latitude,
                                    cityModel.longitude,
                                    cityModel.poi,
                                    cityModel.isLocation)

                            }
                        }

                        "widget" -> {
                            // 小组件
                            FWStatisticsManager.getInstance()
                                .onClickEvent(requireActivity(), "setting_widget_click")
                            // Same action as the widget banner in initSetting.
                            startActivity(Intent(requireActivity(), WidgetSettingActivity::class.java))
                        }

                        "personalizedVoice" -> {
                            // 个性化语音播报
                            FWStatisticsManager.getInstance().onClickEvent(requireActivity(), "setting_voice_broadcast_click")
                            startActivity(Intent(requireActivity(), VoiceBroadcastSettingActivity::class.java))
                        }

                        else -> {}
                    }
                }
            }
        }

        mBinding.rvMenu.apply {
            // Four columns. The item at adapter position 2 of this grid is the anchor that
            // showGuide highlights.
            layoutManager = GridLayoutManager(requireActivity(), 4)
            adapter = frogMineMenuAdapter
        }
    }

    fun initObserver() {
        // The list is cleared and refilled in place instead of being reassigned, so the object
        // passed to FrogMineMenuAdapter's constructor stays the list being updated.
        mViewModel.menuObserve().observe(this) { menu ->
            frogMenuList.clear()
            frogMenuList.addAll(menu)
            frogMineMenuAdapter?.notifyDataSetChanged()
        }

        // With no profile, registered days, all six experience counters and the city count show 0.
        mViewModel.infoObserve().observe(this) { userInfo ->
            if (userInfo == null) {
                mBinding.tvRegisteredDays.text =
                    String.format(
                        Locale.getDefault(), ResourceProvider.getString(
                            requireActivity(),
                            R.string.registered_days
                        ), "0"
                    )
                updateExperienceWeather(null)
                mBinding.tvExperienceCity.text =
                    String.format(
                        Locale.getDefault(), ResourceProvider.getString(
                            requireActivity(),
                            R.string.experience_city
                        ), "0"
                    )
            } else {
                userInfo.registerTime?.let {
                    // The registration time is parsed to a Long and passed with the current time
                    // to DateUtil.differenceInRange, and the result is shown as the
                    // registered-days count. A null registerTime shows 0.
                    val day = DateUtil.differenceInRange(
                        it.toLong(),
                        System.currentTimeMillis()
                    )
                    mBinding.tvRegisteredDays.text =
                        String.format(
                            Locale.getDefault(), ResourceProvider.getString(
                                requireActivity(),
                                R.string.registered_days
                            ), day.toString()
                        )
                } ?: run {
                    mBinding.tvRegisteredDays.text =
                        String.format(
                            Locale.getDefault(), ResourceProvider.getString(
                                requireActivity(),
                                R.string.registered_days
                            ), "0"
                        )
                }

                // Null weather stats reset all six counters to 0.
                userInfo.weathers?.let {
                    updateExperienceWeather(it)
                } ?: run {
                    updateExperienceWeather(null)
                }

                // The city count is the size of the cities list, or 0 when that list is null.
                userInfo.cities?.let {
                    mBinding.tvExperienceCity.text =
                        String.format(
                            Locale.getDefault(), ResourceProvider.getString(
                                requireActivity(),
                                R.string.experience_city
                            ), it.size.toString()
                        )
                } ?: run {
                    mBinding.tvExperienceCity.text =
                        String.format(
                            Locale.getDefault(), ResourceProvider.getString(
                                requireActivity(),
                                R.string.experience_city
                            ), "0"
                        )
                }
            }
        }

        // Text messages and string-resource messages come through separate LiveData streams, and
        // both end in a toast.
        mViewModel.toastObserve.observe(this) { toastTxt ->
            ToastUtils.getInstance().showToast(requireActivity(), toastTxt)
        }

        mViewModel.toastResObserve.observe(this) {
            ToastUtils.getInstance().showToast(requireActivity(), it)
        }
    }

    /**
     * Writes experience-weather day counts into six fixed text views in order. Item i goes to the
     * i-th view.
     */
    fun updateExperienceWeather(list: List<ExperienceWeather>?) {
        val views = mutableListOf(
            mBinding.includeExperience.tvWeatherDays,
            mBinding.includeExperience.tvWeatherDays2,
            mBinding.includeExperience.tvWeatherDays3,
            mBinding.includeExperience.tvWeatherDays4,
            mBinding.includeExperience.tvWeatherDays5,
            mBinding.includeExperience.tvWeatherDays6
        )
        // A null list zeroes all six views and returns early.
        if (list == null) {
            views.forEach {
                it.text = "0"
            }
            return
        } else {
            // Views beyond the list's length keep whatever text they had. A four-item list updates
            // the first four views only.
            for (index in list.indices) {
                views[index].text = list[index].days.toString()
            }
        }
    }

    /**
     * The menu is requested every time, but profile statistics only when logged in. Logged-out
     * users keep the zeros or previous values in the statistics views.
     */
    fun initData() {
        mViewModel.loadMenu()
        if (isLogin) {
            mViewModel.loadMineData()
        }
    }

    fun updateHeaderView() {
        // Layout depends on the status bar height. The title bar is padded by it, and the close
        // button and both headers are pushed below it.
        val statusHeight = ImmersionBar.getStatusBarHeight(requireActivity())
        ViewExtensionUtil.updateViewTopPadding(mBinding.titleBar, statusHeight)
        ViewExtensionUtil.updateViewTopMargin(mBinding.flCloseContainer, statusHeight)
        // For example, with a 72 px status bar and dip2px returning 144 for 48 and 30 for 10, the
        // logged-out header top margin is 72+144+30 = 246 px. The logged-in one adds 66 for 22 dp,
        // giving 282 px.
        val unLoginMargin = statusHeight + DensityUtil.dip2px(requireActivity(), 48f) +
                DensityUtil.dip2px(requireActivity(), 10f)
        val loginMargin = statusHeight + DensityUtil.dip2px(requireActivity(), 48f) +
                DensityUtil.dip2px(requireActivity(), 22f)
        ViewExtensionUtil.updateViewTopMargin(mBinding.clUnLoginHeader, unLoginMargin)
        ViewExtensionUtil.updateViewTopMargin(mBinding.clLoginHeader,loginMargin)

        // Exactly one header is visible, chosen by the cached isLogin.
        if (isLogin) {
            mBinding.clUnLoginHeader.visibility = View.GONE
            mBinding.clLoginHeader.visibility = View.VISIBLE
        } else {
            mBinding.clUnLoginHeader.visibility = View.VISIBLE
            mBinding.clLoginHeader.visibility = View.GONE
        }
        // The earlier listener is removed before a new one is added, so repeated calls keep
        // exactly one offset listener.
        offsetChangedListener?.let { mBinding.appBarLayout.removeOnOffsetChangedListener(it) }
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val distance = Math.abs(verticalOffset)
            if (distance == 0) {
                mBinding.titleBar.alpha = 0f
            } else if (distance >= DensityUtil.dip2px(requireActivity(), 48f)) {
                mBinding.titleBar.alpha = 1f
            } else {
                mBinding.titleBar.alpha =
                    (distance / DensityUtil.dip2px(requireActivity(), 48f).toFloat())
            }
        }.also { offsetChangedListener = it })

        // Only reachable outside HomeActivity, where the close container stays visible.
        mBinding.flCloseContainer.setOnClickListener {
            requireActivity().finish()
        }

        mBinding.tvLogin.setOnClickListener {
            LoginHelper(requireActivity()).login()
        }

        // The avatar and the nickname share this behaviour. Both re-read the user from
        // UserManager, so a stale isLogin does not matter here.
        mBinding.ivAvatar.setOnClickListener {
            // 登录状态 点击头像
            FWStatisticsManager.getInstance()
                .onClickEvent(requireActivity(), "mine_avatar_account_clicked")
            val user = UserManager.getInstance().getUser()
            if (user == null || !user.isLogin) {
                LoginHelper(requireActivity()).login()
            } else {
                startActivity(Intent(requireActivity(), AccountActivity::class.java))
            }
        }

        mBinding.tvUserName.setOnClickListener {
            // 登录状态 点击昵称
            FWStatisticsManager.getInstance()
                .onClickEvent(requireActivity(), "mine_avatar_account_clicked")
            val user = UserManager.getInstance().getUser()
            if (user == null || !user.isLogin) {
                LoginHelper(requireActivity()).login()
            } else {
                startActivity(Intent(requireActivity(), AccountActivity::class.java))
            }
        }
        // Name and avatar are written only when userInfo is set. With a null user these views keep
        // their previous content.
        if (userInfo != null) {
            mBinding.tvUserName.text = userInfo!!.nickName ?: ""
            // The men's default avatar is used unless sex is FEMALE.
            var defaultAvatar = R.mipmap.ic_frog_default_avatar_men
            when (userInfo!!.sex) {
                UserSex.FEMALE -> {
                    defaultAvatar = R.mipmap.ic_frog_default_avatar_women
                }

                else -> {}
            }

            // Without a portrait URL the default image is loaded with the same 1 dp colored
            // circular border as a real portrait.
            if (userInfo?.portraitUrl == null) {
                Glide.with(this)
                    .load(defaultAvatar)
                    .apply(
                        RequestOptions.bitmapTransform(
                            CircleBorderTransformation(
                                DensityUtil.dip2px(requireActivity(), 1f).toFloat(),
                                ResourceProvider.getColor(requireActivity(), R.color.color_51CFA5)
                            )
                        )
                    )
                    .into(mBinding.ivAvatar)
            } else {
                // With a URL, the gender-based default is shown as a placeholder until the remote
                // image arrives.
                Glide.with(this)
                    .load(userInfo!!.portraitUrl)
                    .apply(
                        RequestOptions.bitmapTransform(
                            CircleBorderTransformation(
                                DensityUtil.dip2px(requireActivity(), 1f).toFloat(),
                                ResourceProvider.getColor(requireActivity(), R.color.color_51CFA5)
                            )
                        )
                    )
                    .placeholder(defaultAvatar)
                    .into(mBinding.ivAvatar)
            }
        }
    }

    fun updateFeedView() {
        // The fed card with its day count and expiry date shows only for a logged-in member.
        // Everyone else sees the feed prompt.
        val isMember = MemberManager.getInstance().isMember
        if (isLogin && isMember) {
            mBinding.ivFeedBackground.setImageResource(R.mipmap.background_mine_frog_fed)
            mBinding.clFrogFedContainer.visibility = View.VISIBLE
            mBinding.clFrogFeedContainer.visibility = View.GONE
            mBinding.tvFedDays.text = MemberManager.getInstance().memberFedDistance().toString()
            // The expiry timestamp from MemberManager is formatted as yyyy-MM-dd.
            mBinding.tvNextFedDay.text =
                DateUtil.stampToDate("yyyy-MM-dd", MemberManager.getInstance().getExpiredStamp())
        } else {
            mBinding.ivFeedBackground.setImageResource(R.mipmap.background_mine_frog_feed)
            mBinding.clFrogFedContainer.visibility = View.GONE
            mBinding.clFrogFeedContainer.visibility = View.VISIBLE
        }

        // Both buttons act the same: logged-in users open the feed screen and others get the login
        // flow. isLogin is read at click time, so a later login change is honored.
        mBinding.tvFrogFedBtn.setOnClickListener {
            if (isLogin) {
                FWStatisticsManager.getInstance()
                    .onClickEvent(requireActivity(), "setting_feed_clicked")
                FrogFeedActivity.startFeed(requireActivity())
            } else {
                LoginHelper(requireActivity()).login()
            }
        }
        mBinding.tvFrogFeedBtn.setOnClickListener {
            if (isLogin) {
                FWStatisticsManager.getInstance()
                    .onClickEvent(requireActivity(), "setting_feed_clicked")
                FrogFeedActivity.startFeed(requireActivity())
            } else {
                LoginHelper(requireActivity()).login()
            }
        }
    }

    /**
     * Shows the background-settings guide once. A stored true flag skips it entirely.
     */
    fun showGuide() {
        if (FFCache.cacheOut("key_mine_guide", Boolean::class.java) == true) {
            return
        }
        // Posted so it runs after the grid has laid out its rows and the anchor's size and screen
        // position are known.
        mBinding.rvMenu.post {
            // If position 2 has no bound view holder yet, it gives up without saving the flag, so
            // a later call can try again.
            val anchorHolder = mBinding.rvMenu.findViewHolderForAdapterPosition(2)
            if (anchorHolder == null) {
                return@post
            }
            val anchorView = anchorHolder.itemView
            // The overlay's top view starts below the status bar, so screen y coordinates are
            // shifted up by this height.
            val topViewPadding = ImmersionBar.getStatusBarHeight(this@MeFragment)
            val anchorViewW = anchorView.width
            val anchorViewH = anchorView.height
            val anchorLocation = IntArray(2)
            anchorView.getLocationOnScreen(anchorLocation)

            // Highlights the anchor cell with a dashed circle and overlays the guide layout that
            // contains the anchor image, the label and the shadow.
            Curtain(this@MeFragment)
                .withShape(anchorView, DashCircleShape())
                .setCallBack(object : Curtain.CallBack {
                    override fun onDismiss(guide: IGuide?) {
                    }

                    override fun onShow(curtain: IGuide?) {
                        // The shown flag is saved only once the guide is actually displayed.
                        FFCache.cacheIn("key_mine_guide", true, true)
                        val anchorImg = curtain?.findViewByIdInTopView(R.id.iv_anchor) as ImageView?
                        anchorImg?.let {
                            ViewExtensionUtil.updateViewWidthAndHeight(
                                it,
                                anchorView.width,
                                anchorView.height
                            )
                        }
                        // The anchor image is placed over the real cell. For example, a cell at
                        // screen x 270 and y 600 under a 72 px status bar gets margins 270 and
                        // 528.
                        anchorImg?.let {
                            ViewExtensionUtil.updateViewMargin(
                                it,
                                anchorLocation[0],
                                anchorLocation[1] - topViewPadding,
                                0,
                                0
                            )
                        }

                        val labelImg =
                            curtain?.findViewByIdInTopView(R.id.iv_notice_guide) as ImageView?

                        labelImg?.let {
                            // The label goes 20 px below the anchor, with a left margin of half
                            // the anchor width. A 200 px tall anchor at y 600 under a 72 px bar
                            // gives a top margin of 748.
                            ViewExtensionUtil.updateViewMargin(
                                it,
                                anchorViewW / 2,
                                anchorLocation[1] + anchorViewH - topViewPadding + 20,
                                0,
                                0
                            )
                        }
                    }
                })
                .setTopView(R.layout.view_guide_shadow)
                .addOnTopViewClickListener(R.id.iv_anchor) { v, guide ->
                    guide?.dismissGuide()
                    // Tapping the highlighted cell or the label dismisses the guide, logs the
                    // background event and opens background settings. Tapping the shadow only
                    // dismisses it.
                    FWStatisticsManager.getInstance()
                        .onClickEvent(requireActivity(), "setting_background_clicked")
                    // 天气背景
                    startActivity(Intent(requireActivity(), BackgroundSettingsActivity::class.java))
                }
                .addOnTopViewClickListener(R.id.iv_notice_guide) { v, guide ->
                    guide?.dismissGuide()
                    FWStatisticsManager.getInstance()
                        .onClickEvent(requireActivity(), "setting_background_clicked")
                    // 天气背景
                    startActivity(Intent(requireActivity(), BackgroundSettingsActivity::class.java))
                }
                .addOnTopViewClickListener(R.id.view_shadow) { v, guide ->
                    guide?.dismissGuide()
                }
                .show()
        }
    }

    /**
     * super runs first, then the receiver registered in initView is removed from the same
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        FrogMineSubscribeUtil.unRegister(requireActivity(), subscribeReceiver)
    }

    /**
     * Show and hide transactions do not recreate the view, so the menu is reloaded here each time
     * the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mViewModel.loadMenu()
        }

    }

    fun initRewardAdView() {
        if (AdManager.getInstance().checkReward().first) {
            mBinding.includeReward.root.visibility = View.GONE
        } else {
            mBinding.includeReward.root.visibility = View.GONE
        }
        updateRewardProgress()
    }

    /**
     * Draws the five-stage reward panel from RewardAdHelper's progress, which the branches below
     * handle for values 0 to 5. It has four bar segments, three reward images, two dots and three
     * descriptions.
     */
    fun updateRewardProgress() {
        // Nothing is drawn while the panel is GONE.
        if (mBinding.includeReward.root.visibility == View.GONE) {
            return
        }
        val progress = RewardAdHelper.getProgress()
        val grayColor = ResourceProvider.getColor(requireActivity(), R.color.color_E7EAEE)
        val textGrayColor = ResourceProvider.getColor(requireActivity(), R.color.color_212223)
        val textGreenColor = ResourceProvider.getColor(requireActivity(), R.color.color_51CFA5)
        // The button is reset to enabled, full opacity and the default label before the branches
        // run. Only stage 5 disables it, so dropping below 5 restores it.
        mBinding.includeReward.rewardBtn.isEnabled = true
        mBinding.includeReward.rewardBtn.alpha = 1f
        mBinding.includeReward.rewardBtn.text = "立即观看"
        // Values outside 0 to 5 match no branch, so the bars, images, dots and texts keep their
        // previous colors.
        when (progress) {
            // Stage 0 shows everything grey.
            0 -> {
                mBinding.includeReward.progress01.setBackgroundColor(grayColor)
                mBinding.includeReward.progress02.setBackgroundColor(grayColor)
                mBinding.includeReward.progress03.setBackgroundColor(grayColor)
                mBinding.includeReward.progress04.setBackgroundColor(grayColor)

                mBinding.includeReward.rewardImg01.setImageResource(R.mipmap.ic_reward_un_complete)
                mBinding.includeReward.rewardImg02.setImageResource(R.mipmap.ic_reward_un_complete)
                mBinding.includeReward.rewardImg03.setImageResource(R.mipmap.ic_reward_un_complete)

                mBinding.includeReward.rewardDot01.setBackgroundResource(R.drawable.bg_reward_dot_gary)
                mBinding.includeReward.rewardDot02.setBackgroundResource(R.drawable.bg_reward_dot_gary)

                mBinding.includeReward.rewardDesc01.setTextColor(textGrayColor)
                mBinding.includeReward.rewardDesc02.setTextColor(textGrayColor)
                mBinding.includeReward.rewardDesc03.setTextColor(textGrayColor)
            }

            // Stage 1 completes the first image and turns the first description green, while all
            // bars stay grey.
            1 -> {
                mBinding.includeReward.progress01.setBackgroundColor(grayColor)
                mBinding.includeReward.progress02.setBackgroundColor(grayColor)
                mBinding.includeReward.progress03.setBackgroundColor(grayColor)
                mBinding.includeReward.progress04.setBackgroundColor(grayColor)

                mBinding.includeReward.rewardImg01.setImageResource(R.mipmap.ic_reward_complete)
                mBinding.includeReward.rewardImg02.setImageResource(R.mipmap.ic_reward_un_complete)
                mBinding.includeReward.rewardImg03.setImageResource(R.mipmap.ic_reward_un_complete)

                mBinding.includeReward.rewardDot01.setBackgroundResource(R.drawable.bg_reward_dot_gary)
                mBinding.includeReward.rewardDot02.setBackgroundResource(R.drawable.bg_reward_dot_gary)

                mBinding.includeReward.rewardDesc01.setTextColor(textGreenColor)
                mBinding.includeReward.rewardDesc02.setTextColor(textGrayColor)
                mBinding.includeReward.rewardDesc03.setTextColor(textGrayColor)
            }

            // Stage 2 adds the first green bar and the first green dot.
            2 -> {
                mBinding.includeReward.progress01.setBackgroundColor(textGreenColor)
                mBinding.includeReward.progress02.setBackgroundColor(grayColor)
                mBinding.includeReward.progress03.setBackgroundColor(grayColor)
                mBinding.includeReward.progress04.setBackgroundColor(grayColor)

                mBinding.includeReward.rewardImg01.setImageResource(R.mipmap.ic_reward_complete)
                mBinding.includeReward.rewardImg02.setImageResource(R.mipmap.ic_reward_un_complete)
                mBinding.includeReward.rewardImg03.setImageResource(R.mipmap.ic_reward_un_complete)

                mBinding.includeReward.rewardDot01.setBackgroundResource(R.drawable.bg_reward_dot_green)
                mBinding.includeReward.rewardDot02.setBackgroundResource(R.drawable.bg_reward_dot_gary)

                mBinding.includeReward.rewardDesc01.setTextColor(textGreenColor)
                mBinding.includeReward.rewardDesc02.setTextColor(textGrayColor)
                mBinding.includeReward.rewardDesc03.setTextColor(textGrayColor)
            }

            // Stage 3 turns the second bar green and completes the second image and description.
            3 -> {
                mBinding.includeReward.progress01.setBackgroundColor(textGreenColor)
                mBinding.includeReward.progress02.setBackgroundColor(textGreenColor)
                mBinding.includeReward.progress03.setBackgroundColor(grayColor)
                mBinding.includeReward.progress04.setBackgroundColor(grayColor)

                mBinding.includeReward.rewardImg01.setImageResource(R.mipmap.ic_reward_complete)
                mBinding.includeReward.rewardImg02.setImageResource(R.mipmap.ic_reward_complete)
                mBinding.includeReward.rewardImg03.setImageResource(R.mipmap.ic_reward_un_complete)

                mBinding.includeReward.rewardDot01.setBackgroundResource(R.drawable.bg_reward_dot_green)
                mBinding.includeReward.rewardDot02.setBackgroundResource(R.drawable.bg_reward_dot_gary)

                mBinding.includeReward.rewardDesc01.setTextColor(textGreenColor)
                mBinding.includeReward.rewardDesc02.setTextColor(textGreenColor)
                mBinding.includeReward.rewardDesc03.setTextColor(textGrayColor)
            }

            // Stage 4 turns the third bar and the second dot green. The third image stays
            // incomplete.
            4 -> {
                mBinding.includeReward.progress01.setBackgroundColor(textGreenColor)
                mBinding.includeReward.progress02.setBackgroundColor(textGreenColor)
                mBinding.includeReward.progress03.setBackgroundColor(textGreenColor)
                mBinding.includeReward.progress04.setBackgroundColor(grayColor)

                mBinding.includeReward.rewardImg01.setImageResource(R.mipmap.ic_reward_complete)
                mBinding.includeReward.rewardImg02.setImageResource(R.mipmap.ic_reward_complete)
                mBinding.includeReward.rewardImg03.setImageResource(R.mipmap.ic_reward_un_complete)

                mBinding.includeReward.rewardDot01.setBackgroundResource(R.drawable.bg_reward_dot_green)
                mBinding.includeReward.rewardDot02.setBackgroundResource(R.drawable.bg_reward_dot_green)

                mBinding.includeReward.rewardDesc01.setTextColor(textGreenColor)
                mBinding.includeReward.rewardDesc02.setTextColor(textGreenColor)
                mBinding.includeReward.rewardDesc03.setTextColor(textGrayColor)
            }

            // Stage 5 turns everything green and is the watch limit.
            5 -> {
                mBinding.includeReward.progress01.setBackgroundColor(textGreenColor)
                mBinding.includeReward.progress02.setBackgroundColor(textGreenColor)
                mBinding.includeReward.progress03.setBackgroundColor(textGreenColor)
                mBinding.includeReward.progress04.setBackgroundColor(textGreenColor)

                mBinding.includeReward.rewardImg01.setImageResource(R.mipmap.ic_reward_complete)
                mBinding.includeReward.rewardImg02.setImageResource(R.mipmap.ic_reward_complete)
                mBinding.includeReward.rewardImg03.setImageResource(R.mipmap.ic_reward_complete)

                mBinding.includeReward.rewardDot01.setBackgroundResource(R.drawable.bg_reward_dot_green)
                mBinding.includeReward.rewardDot02.setBackgroundResource(R.drawable.bg_reward_dot_green)

                mBinding.includeReward.rewardDesc01.setTextColor(textGreenColor)
                mBinding.includeReward.rewardDesc02.setTextColor(textGreenColor)
                mBinding.includeReward.rewardDesc03.setTextColor(textGreenColor)

                // At the limit the button is disabled, dimmed to half opacity and relabeled, so no
                // further reward ad can be started from this panel.
                mBinding.includeReward.rewardBtn.isEnabled = false
                mBinding.includeReward.rewardBtn.alpha = 0.5f
                mBinding.includeReward.rewardBtn.text = "已达观看上限"
            }
        }
    }
}
