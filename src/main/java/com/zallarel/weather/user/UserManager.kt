/*
 * Keeps the current user, whether signed in or only device-registered, as one shared instance
 * whose LiveData the init block fills from the local database on an IO coroutine. Device
 * registration, SMS login and operator one-tap login each send a request and pass the reply to
 * onLoginSuccess. onLoginSuccess stores the user through setUser, which also writes it to the
 * database, and then either syncs membership or refreshes ad configuration. Logout clears caches,
 * sends a logout request without waiting for it, re-registers the device, restores the server's
 * collected cities as favorites and reopens the home screen. The volatile isLoging and isLogouting
 * flags stop register and logout runs from overlapping.
 */
package com.zallarel.weather.user

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.norlevio.ffutils.cache.FFCache
import com.mob.secverify.SecVerify
import com.zallarel.weather.ad.AdManager
import com.zallarel.weather.base.GlobalInterceptor
import com.zallarel.weather.feed.member.MemberManager
import com.zallarel.weather.home.HomeActivity
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.memcache.ActivityStack
import com.zallarel.weather.mine.FrogMineSubscribeUtil
import com.zallarel.weather.settings.account.UserSex
import com.zallarel.weather.storage.db.AppDBDelegate
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.utils.OAIDHelper
import com.zallarel.weather.weather.cache.CityWeatherCacher
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.Volatile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.LazyThreadSafetyMode

class UserManager {

    private val TAG: String = UserManager::class.java.name

    private val USER_ID = "UserId"
    private val TOKEN = "token"
    private val DeviceId = "DeviceId"

    // ********************************************************
    //  单例实现
    // ********************************************************

    companion object {
        fun getInstance() = instance

        /**
         * SYNCHRONIZED lazy mode builds only one UserManager even when several threads touch it
         * first at the same time, so the database load in init runs once per process.
         */
        @get:JvmName("instance")
        val instance: UserManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UserManager() }
    }

    // ********************************************************
    //  交互接口
    // ********************************************************

    private var userInfo = MutableLiveData<UserInfo?>(null)

    /**
     * Returns the holder itself rather than a read-only view, so observers see every setUser
     * assignment.
     */
    fun observable(): MutableLiveData<UserInfo?> = userInfo

    /**
     * Becomes true only after the database read in init finishes; until then getUser() returns
     * null.
     */
    var initialized: Boolean = false

    /**
     * postValue is used because this runs off the main thread, and the value is delivered to the
     * main thread later, so a read made right after construction can still see null.
     */
    init {
        CoroutineScope(Dispatchers.IO).launch {
            val info = AppDBDelegate.userInfo()
            Logger.i(TAG, "--->init: $info")
            initialized = true
            userInfo.postValue(info)
        }
    }

    // ********************************************************
    //  注册
    // ********************************************************

    @Volatile
    var isLoging: Boolean = false

    @Volatile
    var isLogouting: Boolean = false

    private var lastRegisterStamp = 0L

    /**
     * Two guards apply here: a 2000 ms debounce measured from lastRegisterStamp, then the
     * synchronized isLoging check, so only one registration runs at a time. For example, a call
     * 1500 ms after the stamp returns at once, while a call 2500 ms after it goes ahead.
     */
    fun register(context: Context) {
        Logger.d(TAG, "register:${context.javaClass.name}")
        val interval = System.currentTimeMillis() - lastRegisterStamp
        if (interval < 2000) {
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                synchronized(this@UserManager) {
                    // Leaves isLoging untouched because the run already in progress owns it and
                    // will reset it.
                    if (isLoging) return@launch
                    isLoging = true
                }
                lastRegisterStamp = System.currentTimeMillis()
                registerDevice(context)
                // The flag is reset on both the success path and the catch path so that later
                // register calls are not blocked.
                isLoging = false
            } catch (e: Exception) {
                Logger.i(TAG, "--->e: $e")
                isLoging = false
            }
        }

    }

    /**
     * Suspends until the register request answers. The OAID callback only logs the id, and the
     * request carries the current userId and deviceId, with deviceId sent as "" when no user is
     * loaded. isResumed makes sure the continuation resumes at most once even if the callbacks
     * fire again.
     */
    suspend fun registerDevice(context: Context): UserInfo = suspendCoroutine { cont ->
        var isResumed = false

        OAIDHelper.requestOaid(context) { oaid ->
            Logger.e(TAG, "requestOaid:$oaid")

            val request = RegisterRequest(userId(), getUser()?.deviceId ?: "")
            request.send(object : HttpCallback<Any> {
                override fun onResponse(response: Any) {
                    if (response !is UserInfo) {
                        return
                    }
                    // The user is stored before the caller resumes, so code after the await sees
                    // the new user.
                    onLoginSuccess(response)

                    if (!isResumed) {
                        cont.resume(response)
                        isResumed = true
                    }

                }

                override fun onError(code: Int, msg: String) {
                    Logger.e(TAG, "--->onError: $code  - $msg")
                    if (!isResumed) {
                        cont.resumeWithException(Exception(msg))
                        isResumed = true
                    }
                }
            })
        }
    }

    /**
     * Sends "86" as the country code together with the phone number and the code; the caller
     * receives whatever userInfo holds after onLoginSuccess has run.
     */
    suspend fun registerBySMS(phone: String, code: Int): UserInfo = suspendCoroutine { cont ->
        FastLoginRequest(
            userId(),
            userInfo.value?.deviceId,
            "86",
            phone,
            code
        ).send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                onLoginSuccess(response)
                cont.resume(userInfo.value!!)
            }

            override fun onError(code: Int, msg: String) {

                Logger.i(TAG, "--->error: $code $msg")
                cont.resumeWithException(Exception(msg))
            }
        })
    }

    suspend fun registerBySecVerify(
        token: String,
        opToken: String,
        operator: String
    ): UserInfo = suspendCoroutine { cont ->
        FastLoginRequest(
            userId(),
            userInfo.value?.deviceId,
            token,
            opToken,
            operator
        ).send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                // Closes the SecVerify authorization page as soon as the server answers, before
                // the user is stored.
                SecVerify.finishOAuthPage()
                (onLoginSuccess(response))
                cont.resume(userInfo.value!!)
            }

            override fun onError(code: Int, msg: String) {
                Logger.i(TAG, "--->onError: $code - $msg")
                (cont.resumeWithException(Exception(msg)))
            }
        })
    }

    /**
     * Ignores any response that is not a UserInfo. A user flagged isLogOffing still gets stored,
     * after the global interceptor has been triggered. A logged-in user starts a membership sync,
     * and ad configs are cleared once that sync confirms membership. A non-logged-in user instead
     * has the ad fetch limit reset and ad configs fetched again.
     */
    fun onLoginSuccess(response: Any?) {
        var userINfo: UserInfo
        Logger.i(TAG, "--->response: $response")
        if (response is UserInfo) userINfo = response else return
        if (userINfo != null && userINfo.isLogOffing) {
            // 处于注销状态，全局拦截
            GlobalInterceptor.instance.handleTermiateUnregister()
        }

        setUser(userINfo)
        // The activity is captured here, so the sync callback later notifies the activity that was
        // current at login time.
        val activity = ActivityStack.instance.currentActivity
        if (getUser()?.isLogin == true) {
            MemberManager.instance.syncMemberInfo(object : MemberManager.SyncSuccessListener {
                override fun syncSuccess() {
                    activity?.let { FrogMineSubscribeUtil.notifyByAction(it, "action_sync_frog") }
                    if (MemberManager.instance.isMember()){
                        AdManager.instance.clearAdConfigs()
                    }
                }
            })
        } else {
            AdManager.instance.clearFetchLimit()
            AdManager.instance.fetchAdConfigs()
        }

        // This notification runs straight away on both paths, without waiting for the membership
        // sync.
        activity?.let { FrogMineSubscribeUtil.notifyByAction(it, "action_sync_mine") }

    }

    fun userId(): String? {
        return userInfo.value?.userId
    }

    /**
     * Returns "" when there is no user or no token, and the log line masks any real value.
     */
    fun token(): String {
        Logger.i(TAG, "--->token: ${if (userInfo.value?.token.isNullOrEmpty()) "empty" else "***"}")
        return userInfo.value?.token ?: ""
    }

    // ********************************************************
    //  用户管理
    // ********************************************************

    fun getUser(): UserInfo? {
        return userInfo.value
    }

    /** getUser() in property form, as most callers read it. */
    @get:JvmName("userProperty") val user: UserInfo? get() = getUser()

    /**
     * Assigns synchronously, unlike the postValue in init. A null value clears the holder but
     * writes nothing to the database.
     */
    fun setUser(value: UserInfo?) {
        Logger.d("userManagerSet", "setValue:$value")
        userInfo.value = value
        userInfo.value?.let { AppDBDelegate.refreshUserInfo(it) }
    }

    /**
     * Changes the current UserInfo object in place for the keys nickName, gender (an Int turned
     * into UserSex) and avatar. Any other key returns before anything is saved. Because the value
     * is never reassigned, LiveData observers are not notified of these edits.
     */
    fun setUserInfo(key: String, value: Any) {
        when (key) {
            "nickName" -> userInfo.value?.nickName = value as String
            "gender" -> userInfo.value?.sex = UserSex.valueOf(value as Int)
            "avatar" -> userInfo.value?.portraitUrl = value as String
            else -> return
        }
        Logger.i(TAG, "--->setUserInfo: ${userInfo?.value}")
        userInfo.value?.let { AppDBDelegate.refreshUserInfo(it) }
    }

    /**
     * isLogouting is reset only inside logoutAndRegisterDev. The logout request is fire-and-forget
     * and its errors are only logged, while the weather cache and member info are cleared before
     * re-registration.
     */
    fun logout(context: Context) {
        if (isLogouting) return
        isLogouting = true
        CityWeatherCacher.instance.clearCache()
        LogoutRequest(getUser()?.userId, getUser()?.deviceId ?: "")
            .send(object : HttpCallback<Any> {
                override fun onError(code: Int, msg: String) {
                    Logger.e(TAG, "--->onError: $code  - $msg")
                }

                override fun onResponse(response: Any) {
                }
            })

        MemberManager.instance.clearMemberInfo()
        logoutAndRegisterDev(context)
    }

    /**
     * If re-registration fails, the flag is reset and the coroutine stops, so no cities are
     * restored and there is no navigation. When cities come back, the cached location settings are
     * reset, the favorites are replaced and saved, and index 0 is selected, all on the main
     * dispatcher.
     */
    fun logoutAndRegisterDev(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            userInfo.value?.logout()
            try {
                registerDevice(context)
            } catch (e: Exception) {
                Logger.e(TAG, "--->registerDevice: $e")
                isLogouting = false
                return@launch
            }
            // This step never throws, because request errors resolve to an empty array.
            val cities = loadCollectedCities()
            if (cities.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    FFCache.cacheIn<Int>("LOCATION_TYPE", 0, true)
                    FFCache.cacheIn<String>("adjustment_location_lat", "0", true)
                    FFCache.cacheIn<String>("adjustment_location_lon", "0", true)
                    FavoriteCityViewModel.setCities(cities.toMutableList())
                    FavoriteCityViewModel.saveToDB()
                    FavoriteCityViewModel.setCurrent(0)
                }
            }

            val intent = Intent()
            val activity = ActivityStack.instance.currentActivity
            // The home screen opens only when some activity is on the stack.
            if (activity != null) {
                intent.setClass(activity.applicationContext, HomeActivity::class.java)
                activity.startActivity(intent)
            }

            isLogouting = false
        }
    }

    /**
     * Resumes with the response cast to an array of favorite cities; on error it resumes with an
     * empty array, so the logout flow goes on without restoring any cities.
     */
    suspend  fun loadCollectedCities(): Array<FavoriteCity> = suspendCoroutine {  cont ->
        CollectedCitiesRequest()
            .send(object : HttpCallback<Any> {
                override fun onResponse(response: Any) {
                    val cities = response as Array<FavoriteCity>
                    cont.resume(cities)
                }

                override fun onError(code: Int, msg: String) {
                    cont.resume(arrayOf())
                }
            })
    }
}
