/*
 * Decides whether splash, interstitial, feed and reward ads may be shown, using ad configurations
 * fetched over the network and local counters kept in the persistent cache. fetchAdConfigs
 * downloads the list when checkAdConfigReq allows it, keeps the list in memory and as cached JSON,
 * and signals observers through a LiveData. The check methods pick one config per ad family by
 * type priority. They then test it against daily click caps, per-day show and click histories,
 * launch counts, intervals and ad-free windows. Callers must report launches, shows and clicks
 * through the update methods, because the checks read only those stored counters.
 */
package com.zallarel.weather.ad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.text.TextUtils

import com.norlevio.ffutils.cache.FFCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallarel.ffad.base.AdModel
import com.zallarel.weather.PrivacyManager
import com.zallarel.weather.application.AppState
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.http.RetrofitClient
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The private constructor leaves the companion's lazy instance as the only way to obtain an
 * AdManager, so the config list, feed records, close marks and listener below are shared by every
 * caller.
 */
class AdManager private constructor() {
    val TAG = AdManager::class.java.simpleName
    companion object {
        /**
         * 单例 by lazy实现，相对于通过 get() 实现单例
         * by lazy 具有自动的线程安全
         * 具有缓存，只有第一次调用的时候会创建对象，后续都是复用的
         */
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance by lazy {
            AdManager()
        }
    }

    /**
     * Actions counted per day by updateUserAction; INTERSTITIAL_SHOW also stores the last show
     * time used by the interstitial interval test.
     */
    enum class UserAction {
        APP_LAUNCH,
        INTERSTITIAL_SHOW
    }

    /**
     * COLD selects the refreshAfterColdStart flag and HOT selects the hotStartInterval timing in
     * checkSplashConfig.
     */
    enum class LaunchMode {
        COLD,
        HOT
    }

    /**
     * value is matched against AdModel.adType of the fetched configs, so these numbers must stay
     * in step with the data the config request returns.
     */
    enum class ADType(val value: Int) {
        SPLASH(0),
        FEED(1),
        INTERSTITIAL(2),
        INTERSTITIAL_HORIZONTAL(3),
        INTERSTITIAL_VERTICAL(4),
        SPLASH_HORIZONTAL(5),
        SPLASH_VERTICAL(6),
        SPLASH_TEMPLATE(7),
        INTERSTITIAL_TEMPLATE(8),
        INTERSTITIAL_FROM_SPLASH_TEMPLATE(9),
        REWARD_VIDEO(10),
        SPLASH_LOW(11),
        SPLASH_LOW_TEMPLATE(12),
        INTERSTITIAL_LOW(13),
        INTERSTITIAL_LOW_TEMPLATE(14),
    }

    // 广告配置缓存
    var adConfigList: MutableList<AdModel>? = null

    /** Tells observers (the older MainActivity) that fresh configs arrived, so an interstitial can be checked again. */
    private val configsFetched = MutableLiveData<ADType>()

    /**
     * Exposes the fetch signal read-only; the only value ever posted is INTERSTITIAL, once per
     * successful fetch.
     */
    fun observable(): LiveData<ADType> = configsFetched

    fun fetchAdConfigs() {
        if (!checkAdConfigReq()) {
            return
        }
        // Runs in a new IO-dispatcher scope tied to no lifecycle; any exception from the request
        // goes to errorHandler and is only logged, leaving the cached date and configs unchanged,
        // so the next checkAdConfigReq still asks for a fetch.
        CoroutineScope(Dispatchers.IO).launch(errorHandler) {
            val createService = RetrofitClient.instance.createService()
            val adConfig = createService.getAdConfig()
            // A response that is not successful writes nothing, so the fetch date is not recorded
            // and the next allowed call tries again.
            if (adConfig.isSuccess()) {
                //记录配置拉取日期
                FFCache.cacheIn("key_ad_fetch_time", DateUtil.stampToDate("yyyy-MM-dd", System.currentTimeMillis()), true)
                //缓存广告配置
                val adConfigs = adConfig.data
                // The in-memory list is replaced before the JSON is cached, so getAdConfigs
                // returns the new data at once without re-reading the cache.
                adConfigList = adConfigs?.toMutableList()
                FFCache.cacheIn("ad_config", Gson().toJson(adConfigs, object : TypeToken<List<AdModel>>() {}.type), true)
                // Stores the same constant that checkAdConfigReq compares against; changing it in
                // both places forces one refetch on the next check, while changing only one place
                // makes every check request a fetch.
                FFCache.cacheIn("key_ad_last_version", 20027, true)
                // postValue is used because this block runs off the main thread.
                configsFetched.postValue(ADType.INTERSTITIAL)
            }
        }
    }

    /**
     * 检查是否需要拉取广告配置
     * 需已同意隐私协议；
     * 版本变化或当天尚未拉取时需要拉取
     */
    fun checkAdConfigReq(): Boolean {
        // Without privacy consent no fetch happens, whatever the stored version or date.
        if (!PrivacyManager.isAgreedPrivacyPolicy()) {
            return false
        }

        val lastVersion = FFCache.cacheOut<Int>("key_ad_last_version", Int::class.java)

        // A missing stored version counts as 0, so the first check on a fresh install always
        // requests a fetch.
        if ((lastVersion ?: 0) != 20027) {
            return true
        }

        val currentDate = DateUtil.stampToDate("yyyy-MM-dd", System.currentTimeMillis())
        val lastReqDate = FFCache.cacheOut<String>("key_ad_fetch_time", String::class.java)

        // Dates are compared as yyyy-MM-dd strings in device time, so the first check after local
        // midnight returns true even if the last fetch was minutes earlier.
        if (currentDate != (lastReqDate ?: "")) {
            return true
        }

        return false
    }

    /**
     * An empty stored date never equals today's formatted date, so the next checkAdConfigReq
     * returns true, provided privacy consent is given.
     */
    fun clearFetchLimit() {
        FFCache.cacheIn("key_ad_fetch_time", "", true)
    }

    /**
     * Reads the cached JSON only while the in-memory list is null; after clearAdConfigs the list
     * is empty rather than null, so it is returned as is and the cache is not read again.
     */
    fun getAdConfigs(): List<AdModel>? {
        if (adConfigList == null) {
            val adConfig = FFCache.cacheOut<String>("ad_config", String::class.java)
            adConfigList = Gson().fromJson(adConfig, object : TypeToken<List<AdModel>>() {}.type)
        }
        return adConfigList
    }

    /**
     * The shared list is emptied in place, so a caller still holding the list returned by
     * getAdConfigs sees it become empty too.
     */
    fun clearAdConfigs() {
        adConfigList?.clear()
        FFCache.cacheIn("ad_config", "", true)
    }

    /**
     * Keeps config order, so the first match is the entry listed first in the fetched data;
     * returns an empty list, never null, when nothing is loaded.
     */
    fun getConfigsByType(type: ADType): List<AdModel> {
        val result = mutableListOf<AdModel>()
        val adConfigs = getAdConfigs()
        if (!adConfigs.isNullOrEmpty()) {
            for (ad in adConfigs) {
                if (type.value == ad.adType) {
                    result.add(ad)
                }
            }
        }

        return result
    }

    /**
     * Returns the earliest-listed config of that type, or null when there is none.
     */
    fun getFirstAdByType(type: ADType): AdModel? {
        val filter = getConfigsByType(type)
        return if (filter.isNotEmpty()) {
            return filter.first()
        } else {
            null
        }
    }

    /**
     * When several configs share an adId, the first one listed wins.
     */
    fun getConfigById(adId: String): AdModel? {
        val adConfigs = getAdConfigs()
        if (!adConfigs.isNullOrEmpty()) {
            return adConfigs.firstOrNull { it.adId == adId }
        }
        return null
    }

    /**
     * 判断是否具备开屏广告素材，并校验展示条件
     * @param launchMode 冷启动还是热启动
     * @return true--允许展示广告；false--不允许展示广告
     */
    fun checkSplashConfig(launchMode: LaunchMode): Pair<Boolean,AdModel?> {
        // Seeds today's splash show entry with 0, so a day with no shows still appears in the
        // history that checkExposure reads.
        if (!getAdConfigs().isNullOrEmpty()) {
            updateAdShowTimes(ADType.SPLASH, true)
        }
        //按类型获取开屏配置
        val splashAds = getConfigsByType(ADType.SPLASH)
        val splashTemplateAds = getConfigsByType(ADType.SPLASH_TEMPLATE)
        val splashLowAds = getConfigsByType(ADType.SPLASH_LOW)
        val splashLowTempAds = getConfigsByType(ADType.SPLASH_LOW_TEMPLATE)
        // Later assignments override earlier ones, giving the priority template, then plain
        // splash, then low, then low template. The two low kinds win only when checkExposure finds
        // no shows in recent days. Example: plain and low configs both exist and the last
        // unShowInterval finished days all had 0 shows, so the low config is chosen.
        var splash_config: AdModel? = if (splashTemplateAds.isNotEmpty()) {
            splashTemplateAds[0]
        } else {
            null
        }

        if (splashAds.isNotEmpty()) {
            splash_config = splashAds[0]
        }

        if (splashLowAds.isNotEmpty()) {
            if (checkExposure(splashLowAds[0])) {
                splash_config = splashLowAds[0]
            }
        }

        if (splashLowTempAds.isNotEmpty()) {
            if (checkExposure(splashLowTempAds[0])) {
                splash_config = splashLowTempAds[0]
            }
        }
        Logger.i(TAG, "广告配置:${splash_config?.toString()}")
        // Low configs skip the daily click cap; every other choice, including null, goes through
        // checkCurrentDayClick, which returns false for null.
        if (splash_config?.adType == ADType.SPLASH_LOW.value || splash_config?.adType == ADType.SPLASH_LOW_TEMPLATE.value) {

        } else {
            if (checkCurrentDayClick(splash_config)) {
                return Pair(false, splash_config)
            }
        }


        // COLD requires refreshAfterColdStart to be exactly 1. HOT compares the milliseconds since
        // AppState.launchTime directly with hotStartInterval, so with an interval of 30000 a hot
        // start 20 seconds after launch is refused. A null config yields false in both modes.
        val splash_can_use = when (launchMode) {
            LaunchMode.COLD -> {
                splash_config?.refreshAfterColdStart == 1
            }

            LaunchMode.HOT -> {
                val sinceLaunch = System.currentTimeMillis() - AppState.launchTime
                if (splash_config?.hotStartInterval != null) {
                    sinceLaunch >= splash_config.hotStartInterval!!.toLong()
                } else {
                    false
                }
            }

            else -> {
                false
            }
        }
        Logger.e(TAG,"splash_can_use:$splash_can_use splash_id:${splash_config}")

        // The chosen config is returned even when it may not be shown, so callers can log or
        // inspect it.
        return Pair(splash_can_use, splash_config)
    }

    //用户动作
    fun updateUserAction(action: UserAction) {
        // Starts from today's stored counters, or from a fresh model when today has none.
        var userActionModel = UserActionModel()
        val hashMap = hashMapOf<String, UserActionModel>()
        val currentDate = DateUtil.stampToDate("yyyy-MM-dd", System.currentTimeMillis())
        val gson: Gson = Gson()
        val type = object : TypeToken<HashMap<String, UserActionModel>>() {}.type

        getUserAction()?.let {
            userActionModel = it
        }

        when (action) {
            UserAction.APP_LAUNCH -> {
                userActionModel.run {
                    launchAppTimes += 1
                }
            }

            UserAction.INTERSTITIAL_SHOW -> {
                userActionModel.run {
                    showInterstitialAdTimes += 1
                }
                // This timestamp is what checkInterstitialConfig subtracts from the current time
                // for its showInterval test.
                FFCache.cacheIn("interstitial_last_show", System.currentTimeMillis(), true)
            }

            else -> {}
        }
        // The map is rebuilt holding only today's key, so earlier days are dropped on every write;
        // on the first launch of a new day getUserAction finds nothing, and launchAppTimes
        // restarts at 1.
        hashMap.clear()
        hashMap[currentDate] = userActionModel
        FFCache.cacheIn("ad_user_action", gson.toJson(hashMap, type), true)
        Logger.i(TAG, userActionModel.toString())
    }

    /**
     * Returns null when nothing is stored or the stored entry belongs to an earlier day, which is
     * how the daily counters reset.
     */
    fun getUserAction(): UserActionModel? {
        var hashMap: HashMap<String, UserActionModel> = hashMapOf()
        val currentDate = DateUtil.stampToDate("yyyy-MM-dd", System.currentTimeMillis())
        val action = FFCache.cacheOut<String>("ad_user_action", String::class.java)

        val gson: Gson = Gson()
        val type = object : TypeToken<HashMap<String, UserActionModel>>() {}.type

        if (!TextUtils.isEmpty(action)) {
            hashMap = gson.fromJson(action, type)
        }

        return hashMap.get(currentDate)
    }

    /**
     * 判断插屏广告素材和展示条件
     */
    fun checkInterstitialConfig(pageIndex: Int? = null): Pair<Boolean, AdModel?> {
        Logger.i(TAG, "检测插屏广告")
        // Seeds today's interstitial show entry with 0 for the same reason as in
        // checkSplashConfig.
        if (!getAdConfigs().isNullOrEmpty()) {
            updateAdShowTimes(ADType.INTERSTITIAL, true)
        }
        val userActionModel = getUserAction()
        // 是否素材合格
        val interstitialAds = getConfigsByType(ADType.INTERSTITIAL)
        val interstitialTemplateAds = getConfigsByType(ADType.INTERSTITIAL_TEMPLATE)
        val splashInterstitialTempAds = getConfigsByType(ADType.INTERSTITIAL_FROM_SPLASH_TEMPLATE)
        val interstitialLowAds = getConfigsByType(ADType.INTERSTITIAL_LOW)
        val interstitialLowTemplate = getConfigsByType(ADType.INTERSTITIAL_LOW_TEMPLATE)

        // Priority by overriding assignment: template, plain, from-splash template, low, then low
        // template; the two low kinds replace the choice only when checkExposure reports no recent
        // shows.
        var interstitial_config: AdModel? = null
        if (interstitialTemplateAds.isNotEmpty()) {
            interstitial_config = interstitialTemplateAds[0]
            Logger.i(TAG,"广告配置：${interstitial_config}")
        }

        if (interstitialAds.isNotEmpty()) {
            interstitial_config = interstitialAds[0]
        }

        if (splashInterstitialTempAds.isNotEmpty()) {
            interstitial_config = splashInterstitialTempAds[0]
        }

        if (interstitialLowAds.isNotEmpty()) {
            if (checkExposure(interstitialLowAds[0])) {
                interstitial_config = interstitialLowAds[0]
            }
        }

        if (interstitialLowTemplate.isNotEmpty()) {
            if (checkExposure(interstitialLowTemplate[0])) {
                interstitial_config = interstitialLowTemplate[0]
            }
        }


        // As with splash, low kinds skip the daily click cap, and a reached cap refuses at once.
        interstitial_config?.let {
            if (it.adType == ADType.INTERSTITIAL_LOW.value || it.adType == ADType.INTERSTITIAL_LOW_TEMPLATE.value) {

            } else {
                if (checkCurrentDayClick(interstitial_config)) {
                    return Pair(false, interstitial_config)
                }
            }
        }

        Logger.i(TAG, "广告配置：$interstitial_config")
        // A null user action means nothing was recorded today, which falls to the final refusal.
        // Launches must exceed showThresholdHomepage: with a threshold of 2, the first and second
        // launches of the day are refused and the third passes; a null threshold counts as 0.
        if (interstitial_config != null && userActionModel != null) {
            //打开APP次数
            if (userActionModel.launchAppTimes <= (interstitial_config.showThresholdHomepage ?: 0)) {
                Logger.i(
                    TAG, "插屏条件不符合--APP打开次数" +
                            "  期望:${interstitial_config.showThresholdHomepage}"
                )
                Logger.i(
                    TAG, "插屏条件不符合--APP打开次数" +
                            "  当前:${userActionModel.launchAppTimes}"
                )
                return Pair(false, interstitial_config)
            }
            //是否有展示次数
            if (interstitial_config.showMaxPerDay == null) {
                Logger.i(TAG, "插屏条件最大展示次数为空")
                return Pair(false, interstitial_config)
            } else if (userActionModel.showInterstitialAdTimes >= interstitial_config.showMaxPerDay!!) {
                Logger.i(
                    TAG, "插屏条件不符合--频控" +
                            "  期望:${interstitial_config.showMaxPerDay}" +
                            " 当前:${userActionModel.showInterstitialAdTimes}"
                )
                return Pair(false, interstitial_config)
            }

            //符合展示周期
            val currentDate = DateUtil.stampToDate("yyyy-MM-dd", System.currentTimeMillis())
            // A missing last-show time reads as 0, so the elapsed value is the whole epoch time
            // and the interval test passes.
            val lastShowTime =
                FFCache.cacheOut<Long>("interstitial_last_show", Long::class.java) ?: 0L
            val now = System.currentTimeMillis()
            val timeDifference = now - lastShowTime
            // showInterval is compared with elapsed milliseconds; a null interval refuses outright
            // rather than skipping the test.
            if (interstitial_config.showInterval != null) {
                if (timeDifference < interstitial_config.showInterval!!) {
                    Logger.i(TAG, "不符合展示周期条件")
                    return Pair(false, interstitial_config)
                }
            } else {
                Logger.i(TAG, "数据异常，插屏展示周期参数为空")
                return Pair(false, interstitial_config)
            }

            //广告空白展示时间段（用户在此期间不能看到弹窗广告）
            if (!TextUtils.isEmpty(interstitial_config.adFreeTimeStart) &&
                !TextUtils.isEmpty(interstitial_config.adFreeTimeEnd)
            ) {
                val adFreeTimeStart = interstitial_config.adFreeTimeStart
                val adFreeTimeEnd = interstitial_config.adFreeTimeEnd

                // Both bounds are today's date plus the configured time, parsed as yyyy-MM-dd
                // HH:mm:ss, and both ends are inclusive, so a check exactly at adFreeTimeEnd is
                // still refused.
                val startTimestamp = DateUtil.dateStr2timeStamp(
                    "$currentDate $adFreeTimeStart",
                    "yyyy-MM-dd HH:mm:ss"
                )
                val endTimestamp =
                    DateUtil.dateStr2timeStamp("$currentDate $adFreeTimeEnd", "yyyy-MM-dd HH:mm:ss")

                val time = System.currentTimeMillis()
                Logger.i(TAG, "${startTimestamp}   $endTimestamp")
                if (time >= startTimestamp!! && time <= endTimestamp!!) {
                    Logger.i(TAG, "不符合展示时间段条件")
                    return Pair(false, interstitial_config)
                }

            }

            //符合展示页面
            if (pageIndex != null) {
                // A null or empty pages list allows every page; otherwise the given pageIndex must
                // be listed. Without a pageIndex the page test is skipped.
                interstitial_config.pages?.apply {
                    if (this.size > 0 && !this.contains(pageIndex)) {
                        return Pair(false, interstitial_config)
                    }
                }
            }

            //满足全部条件
            Logger.i(TAG, "插屏符合全部条件")
            Logger.i(TAG, "插屏配置:$interstitial_config")
            Logger.i(TAG, "用户动作:$userActionModel")
            Logger.i(TAG, interstitial_config.toString())
            return Pair(true, interstitial_config)
        } else {
            Logger.i(TAG, "插屏条件不符合--数据异常")
        }
        return Pair(false, interstitial_config)
    }

    /**
     * 查询激励广告素材
     */
    fun checkReward(): Pair<Boolean,AdModel?> {

        // Only the presence of a REWARD_VIDEO config is tested; no counters, caps or intervals
        // apply.
        val rewardAd = getFirstAdByType(ADType.REWARD_VIDEO)

        return Pair(rewardAd != null,rewardAd)
    }

    /**
     * Maps card id to a reload flag: false once the card has loaded, true after updateFeedAdState
     * marks it for reloading. Held only in memory.
     */
    val feedAdRecords = HashMap<String, Boolean>()
    // 添加信息流广告到记录映射表
    fun addFeedAdRecord(cardId: String) {
        Logger.i(TAG, "addFeedAdRecord:${cardId}")
        feedAdRecords[cardId] = false
    }

    // 将所有信息流广告记录标记为需要刷新
    fun updateFeedAdState() {
        Logger.i(TAG, "updateFeedAdState")
        // Only cards already recorded are flagged; unrecorded cards load on their first
        // checkFeedAd anyway.
        val keySet = feedAdRecords.keys
        for (i in keySet) {
            feedAdRecords[i] = true
        }
    }

    // 清除所有广告记录缓存
    fun clearFeedAdRecord() {
        // After clearing, checkFeedAd treats every card as new and lets it load again.
        feedAdRecords.clear()
    }

    // 判断是否具备信息流广告素材，并校验展示条件
    fun checkFeedAd(adId: String, cardId: String): Pair<Boolean, AdModel?> {
        // An unknown adId is refused before the card is recorded, so a later call with a valid id
        // still counts as a first load.
        val retryFeedAd = getConfigById(adId)
        if (retryFeedAd == null) {
            return Pair(false, retryFeedAd)
        }
        // The first time a card is seen it is recorded as loaded and the load is allowed.
        if (!feedAdRecords.keys.contains(cardId)) {
            // 新添加进来的，需要加载
            addFeedAdRecord(cardId)
            return Pair(true, retryFeedAd)
        } else {
            //需要重新加载，说明已经发生了切换行为了
            if (retryFeedAd.refreshAfterCityChangeOfHomepage != null) {
                // A reload happens only when the card was flagged by updateFeedAdState and
                // refreshAfterCityChangeOfHomepage is above 0; the flag is reset, so later checks
                // refuse until the next update. Example: a value of 1 with the flag set gives true
                // once, then false.
                if (feedAdRecords[cardId]!!) {
                    if (retryFeedAd.refreshAfterCityChangeOfHomepage!! > 0) {
                        feedAdRecords[cardId] = false
                        return Pair(true, retryFeedAd)
                    } else {
                        return Pair(false, retryFeedAd)
                    }
                } else {
                    return Pair(false, retryFeedAd)
                }
            }
            return Pair(false, retryFeedAd)
        }
    }

    /**
     * Callback run by markCloseFeedAd with the closed card's id.
     */
    interface FeedAdCloseListener {
        fun onClose(cardId: String)
    }

    /**
     * 广告关闭事件
     */
    private var listener: FeedAdCloseListener? = null
    /**
     * Only one listener is held; setting another replaces the previous one.
     */
    fun setFeedAdCloseListener(listener: FeedAdCloseListener) {
        this.listener = listener
    }

    fun removeFeedAdCloseListener() {
        this.listener = null
    }

    /**
     * Card id to the time of its latest close in milliseconds; entries are never removed here, so
     * filterCloseAd always measures from the most recent close of each card.
     */
    val closeMarkMap = HashMap<String, Long>()

    /**
     * 记录关闭的广告
     */
    fun markCloseFeedAd(cardId: String) {
        val currentTimeMillis = System.currentTimeMillis()
        closeMarkMap.put(cardId, currentTimeMillis)

        if (listener != null) {
            listener!!.onClose(cardId)
        }
    }

    /**
     * 将满足条件的关闭广告给移除掉
     *
     */
    fun filterCloseAd(data: MutableList<BaseCardModel>): MutableList<BaseCardModel> {
        // Cards to drop are collected first and removed after the loop, because removing from data
        // while the for-in loop iterates it would break the iteration.
        val needRemove = mutableListOf<BaseCardModel>()
        for (card in data) {
            if (card is BannerAdCardModel) {
                if (closeMarkMap.keys.contains(card.id)) {
                    card.adConfig?.let {
                        if (it.isNotEmpty()) {
                            getConfigById(it[0].adId)?.let { config ->
                                val current = System.currentTimeMillis()
                                val elapsed = current - closeMarkMap.get(card.id)!!

                                // Only BannerAdCardModel entries with a close mark and a known
                                // first adConfig are tested, and a null delay keeps the card.
                                // Example: showDelayAfterClose 60000 with a close 30 seconds ago
                                // removes the card; 61 seconds after the close it stays.
                                if (config.showDelayAfterClose != null && elapsed <= config.showDelayAfterClose!!) {
                                    // 需要移除
                                    needRemove.add(card)
                                }
                            }
                        }
                    }
                } else {
                    // 未曾关闭的，不需要处理
                }
            }
        }

        if (needRemove.isNotEmpty()) {
            for (information in needRemove) {
                data.remove(information)
            }
        }

        // The same list that was passed in is returned, after the in-place removal.
        return data
    }


    /**
     * 判断是否满足间隔时间
     */
    fun checkClickInterval(adType: ADType, clickInterval: Int): Boolean {
        // Intervals are counted in launches, read from key_launch_times. Example: the last click
        // was recorded at launch 5, the current count is 8 and the interval is 3, so 8 - 5 = 3
        // passes. Types without a key, and an interval of 0, return false.
        var key = ""
        when (adType) {
            ADType.SPLASH,
            ADType.SPLASH_HORIZONTAL,
            ADType.SPLASH_VERTICAL -> {
                key = "last_click_splash_launch_time"
            }

            ADType.FEED -> {
                key = "last_click_feed_launch_time"
            }

            ADType.INTERSTITIAL,
            ADType.INTERSTITIAL_HORIZONTAL,
            ADType.INTERSTITIAL_VERTICAL -> {
                key = "last_click_interstitial_launch_time"
            }
            else -> {}
        }

        if (TextUtils.isEmpty(key)) {
            return false
        }

        if (clickInterval == 0) {
            return false
        }

        val lastClickLaunch = FFCache.cacheOut<Int>(key, Int::class.java) ?: 0

        val launchTimes = FFCache.cacheOut<Int>("key_launch_times", Int::class.java) ?: 0

        return (launchTimes - lastClickLaunch) >= clickInterval
    }

    /**
     * 更新上次点击广告的冷启动次数
     */
    fun updateLastClickLaunchTime(adType: ADType) {
        // Stores the current launch count, not a timestamp, under the family's key, so
        // checkClickInterval can count the launches since the click.
        val lastClickLaunch = FFCache.cacheOut<Int>("key_launch_times", Int::class.java) ?: 0

        var key = ""

        when (adType) {
            ADType.SPLASH,
            ADType.SPLASH_HORIZONTAL,
            ADType.SPLASH_VERTICAL -> {
                key = "last_click_splash_launch_time"
            }

            ADType.FEED -> {
                key = "last_click_feed_launch_time"
            }

            ADType.INTERSTITIAL,
            ADType.INTERSTITIAL_HORIZONTAL,
            ADType.INTERSTITIAL_VERTICAL -> {
                key = "last_click_interstitial_launch_time"
            }
            else -> {}
        }

        if (TextUtils.isEmpty(key)) {
            return
        }

        FFCache.cacheIn(key, lastClickLaunch, true)
    }

    /**
     * 更新广告日展示次数
     */
    fun updateAdShowTimes(adType: ADType, isInit: Boolean = false) {
        var key = ""

        when (adType) {
            ADType.SPLASH -> {
                key = "key_ad_splash_every_day_show_times"
            }

            ADType.INTERSTITIAL -> {
                key = "key_ad_interstitial_every_day_show_times"
            }
            else -> {}
        }
        Logger.i(TAG, "updateAdShowTimes:${key}")
        val hashMap = getAdShowTimes(adType)

        // Days are keyed by DateUtil.beginOfDay of the current time, the same key that every check
        // uses for today.
        val currentDay = DateUtil.beginOfDay(System.currentTimeMillis())
        val gson = Gson()

        val count = hashMap.get(currentDay) ?: 0
        // With isInit, only a missing entry for today is created with 0 and an existing count is
        // left alone; otherwise today's count goes up by one.
        if (isInit) {
            if (!hashMap.keys.contains(currentDay)) {
                hashMap.set(currentDay, 0)
            }
        } else {
            hashMap.set(currentDay, count + 1)
        }

        // getAdShowTimes returns a map sorted ascending, so first() is the oldest day. At most one
        // day is dropped per write, which holds the history at 11 days: a twelfth day added to 11
        // stored days removes the oldest.
        if (hashMap.keys.size > 11) {
            hashMap.remove(hashMap.keys.first())
        }
        Logger.i(TAG, "updateAdShowTimes:${gson.toJson(hashMap)}")
        FFCache.cacheIn(key, gson.toJson(hashMap), true)
    }

    fun getAdShowTimes(adType: ADType): MutableMap<Long, Int> {
        var key = ""
        when (adType) {
            ADType.SPLASH -> {
                key = "key_ad_splash_every_day_show_times"
            }

            ADType.INTERSTITIAL -> {
                key = "key_ad_interstitial_every_day_show_times"
            }
            else -> {}
        }

        // A missing or empty JSON value yields an empty map; toSortedMap orders the day keys
        // ascending so the update methods can trim the oldest.
        val json = FFCache.cacheOut(key, String::class.java) ?: ""

        var hashMap: MutableMap<Long, Int> = mutableMapOf()
        if (!TextUtils.isEmpty(json)) {
            val gson = Gson()
            hashMap = gson.fromJson(json, object : TypeToken<Map<Long, Int>>() {}.type)
        }

        return hashMap.toSortedMap()
    }

    /**
     * 更新广告日点击次数
     */
    fun updateAdClickTimes(adType: ADType) {
        var key = ""

        when (adType) {
            ADType.SPLASH -> {
                key = "key_ad_splash_every_day_click_times"
            }

            ADType.INTERSTITIAL -> {
                key = "key_ad_interstitial_every_day_click_times"
            }
            else -> {}
        }

        val hashMap = getAdClickTimes(adType)

        val currentDay = DateUtil.beginOfDay(System.currentTimeMillis())
        val gson = Gson()

        val count = hashMap.get(currentDay) ?: 0
        // Always increments, so days without clicks never get an entry here; checkClickRate reads
        // such a day as 0.
        hashMap.set(currentDay, count + 1)

        if (hashMap.keys.size > 11) {
            hashMap.remove(hashMap.keys.first())
        }
        Logger.i(TAG, "updateAdClickTimes:${gson.toJson(hashMap)}")
        FFCache.cacheIn(key, gson.toJson(hashMap), true)
    }

    /**
     * 获取广告点击次数
     */
    fun getAdClickTimes(adType: ADType): MutableMap<Long, Int> {
        var key = ""

        when (adType) {
            ADType.SPLASH -> {
                key = "key_ad_splash_every_day_click_times"
            }

            ADType.INTERSTITIAL -> {
                key = "key_ad_interstitial_every_day_click_times"
            }
            else -> {}
        }

        // Same storage and ordering as getAdShowTimes, under the click keys.
        val json = FFCache.cacheOut(key, String::class.java) ?: ""

        var hashMap: MutableMap<Long, Int> = mutableMapOf()

        if (!TextUtils.isEmpty(json)) {
            val gson = Gson()
            hashMap = gson.fromJson(json, object : TypeToken<Map<Long, Int>>() {}.type)
        }

        return hashMap.toSortedMap()
    }

    // 检查之前若干天的展示次数是否都为0
    fun checkExposure(adModel: AdModel?): Boolean {
        // Returns true only when the most recent unShowInterval finished days in the family's show
        // history all had 0 shows; a null model, a null or 0 interval, or a history holding only
        // today gives false.
        if (adModel == null) {
            return false
        }

        if (adModel.unShowInterval == null) {
            return false
        }

        var showInterval = adModel.unShowInterval ?: return false

        if (showInterval == 0) {
            return false
        }

        // Every splash variant reads the SPLASH history and every interstitial variant the
        // INTERSTITIAL one; any other type leaves the map empty, so the result is false.
        val filter: MutableMap<Long, Int> = mutableMapOf()
        var prefix = "开屏"

        when (adModel.adType) {
            ADType.SPLASH_LOW.value,
            ADType.SPLASH_LOW_TEMPLATE.value,
            ADType.SPLASH_HORIZONTAL.value,
            ADType.SPLASH_VERTICAL.value,
            ADType.SPLASH_TEMPLATE.value,
            ADType.SPLASH.value -> {
                filter += getAdShowTimes(ADType.SPLASH)
                prefix = "开屏"
            }
            // 插屏广告
            ADType.INTERSTITIAL.value,
            ADType.INTERSTITIAL_TEMPLATE.value,
            ADType.INTERSTITIAL_LOW.value,
            ADType.INTERSTITIAL_LOW_TEMPLATE.value,
            ADType.INTERSTITIAL_VERTICAL.value,
            ADType.INTERSTITIAL_HORIZONTAL.value -> {
                filter += getAdShowTimes(ADType.INTERSTITIAL)
                prefix = "插屏"
            }
        }

        // 按日期倒序排列
        val list = filter.toSortedMap { a, b -> b.compareTo(a) }
        Logger.i(TAG, "$prefix checkExposure list:$list")
        // Today is removed, so only finished days count.
        list.remove(DateUtil.beginOfDay(System.currentTimeMillis()))
        if (list.size == 0) {
            return false
        }
        // Days are summed newest first until the interval is used up. Example: interval 3 with
        // past days at 0, 0, 0, 5 from newest to oldest sums to 0 and returns true, while interval
        // 4 sums to 5 and returns false. With fewer recorded days than the interval, all of them
        // are summed.
        var totalExposure = 0
        // 累计最近 showInterval 天的展示次数
        for ((key, value) in list) {

            if (showInterval == 0) {
                break
            }

            totalExposure += value

            showInterval = showInterval.minus(1)
        }
        Logger.i(TAG, "$prefix checkExposure:$totalExposure")
        return totalExposure == 0
    }


    /**
     * 检查点击率
     */
    fun checkClickRate(adModel: AdModel?): Boolean {
        // Returns true when clicks divided by shows, over the most recent maxClickRateInterval
        // finished days, exceed maxClickRate; a null model, a null limit, or a null or 0 day count
        // gives false.
        if (adModel == null) {
            return false
        }

        if (adModel.maxClickRate == null) {
            return false
        }

        val clickRateLimit = adModel.maxClickRate ?: return false
        if (adModel.maxClickRateInterval == null) {
            return false
        }
        val checkDays = adModel.maxClickRateInterval ?: return false

        if (checkDays == 0) {
            return false
        }

        val map1 = mutableMapOf<Long, Int>()
        val map2 = mutableMapOf<Long, Int>()

        var prefix = "开屏"

        when (adModel.adType) {
            // 开屏广告
            ADType.SPLASH_LOW.value,
            ADType.SPLASH_LOW_TEMPLATE.value,
            ADType.SPLASH_HORIZONTAL.value,
            ADType.SPLASH_VERTICAL.value,
            ADType.SPLASH_TEMPLATE.value,
            ADType.SPLASH.value -> {
                map1.putAll(getAdShowTimes(ADType.SPLASH))
                map2.putAll(getAdClickTimes(ADType.SPLASH))
                prefix = "开屏"
            }
            // 插屏广告
            ADType.INTERSTITIAL.value,
            ADType.INTERSTITIAL_TEMPLATE.value,
            ADType.INTERSTITIAL_LOW.value,
            ADType.INTERSTITIAL_LOW_TEMPLATE.value,
            ADType.INTERSTITIAL_VERTICAL.value,
            ADType.INTERSTITIAL_HORIZONTAL.value -> {
                map1.putAll(getAdShowTimes(ADType.INTERSTITIAL))
                map2.putAll(getAdClickTimes(ADType.INTERSTITIAL))
                prefix = "插屏"
            }
        }

        // This map is descending by day, so the loop takes the most recent checkDays recorded days,
        // skipping today.
        val sortedMap = map1.toSortedMap { a, b -> b.compareTo(a) }
        sortedMap.remove(DateUtil.beginOfDay(System.currentTimeMillis()))
        Logger.i(TAG, "$prefix sortedMap:$sortedMap")

        // 统计 checkDays 天内的展示次数和点击次数
        var checkDay = checkDays
        var exposureCount = 0
        var clickCount = 0
        for ((key, value) in sortedMap) {

            if (checkDay == 0) {
                break
            }

            exposureCount += value

            // Clicks are looked up only by the days present in the show history, so clicks on a
            // day without a show entry are not counted.
            clickCount += map2[key] ?: 0

            checkDay = checkDay.minus(1)

        }

        // Example: 3 clicks over 100 shows gives 0.03, which exceeds a limit of 0.02 and returns
        // true.
        val currentClickRate = (clickCount * 1.0f) / exposureCount
        Logger.i(TAG, "$prefix exposureCount:$exposureCount")
        Logger.i(TAG, "$prefix clickCount:$clickCount")
        Logger.i(TAG, "$prefix clickRateLimit:$clickRateLimit")
        Logger.i(TAG, "$prefix checkClickRate:$currentClickRate")


        return currentClickRate > clickRateLimit
    }

    /**
     * True means today's clicks for the family have reached perMaxClick, which makes both
     * selection methods refuse the config. Example: a limit of 2 with 2 clicks today returns true.
     * A null model, a null or 0 limit, or a type outside both families returns false.
     */
    fun checkCurrentDayClick(adModel: AdModel?): Boolean {
        if (adModel == null) {
            return false
        }

        if (adModel.perMaxClick == null) {
            return false
        }

        val limitClick = adModel.perMaxClick ?: return false

        if (limitClick == 0) {
            return false
        }

        var currentCount = 0
        var prefix = "开屏"
        val currentDay = DateUtil.beginOfDay(System.currentTimeMillis())

        when (adModel.adType) {
            ADType.SPLASH_LOW.value,
            ADType.SPLASH_LOW_TEMPLATE.value,
            ADType.SPLASH_HORIZONTAL.value,
            ADType.SPLASH_VERTICAL.value,
            ADType.SPLASH_TEMPLATE.value,
            ADType.SPLASH.value -> {
                currentCount = getAdClickTimes(ADType.SPLASH)[currentDay] ?: 0
                prefix = "开屏"
            }
            // 插屏广告
            ADType.INTERSTITIAL.value,
            ADType.INTERSTITIAL_TEMPLATE.value,
            ADType.INTERSTITIAL_LOW.value,
            ADType.INTERSTITIAL_LOW_TEMPLATE.value,
            ADType.INTERSTITIAL_VERTICAL.value,
            ADType.INTERSTITIAL_HORIZONTAL.value -> {
                currentCount = getAdClickTimes(ADType.INTERSTITIAL)[currentDay] ?: 0
                prefix = "插屏"
            }
        }

        Logger.i(TAG, "$prefix perMaxClick:$limitClick")
        Logger.i(TAG, "$prefix checkCurrentDayClick:$currentCount")

        return currentCount >= limitClick
    }


    // 错误传输的捕捉
    private val errorHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Attached to the fetch coroutine; it logs only the exception message, and nothing is
        // retried or posted to observers.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(TAG, exception.message.toString())
        }
    }
}
