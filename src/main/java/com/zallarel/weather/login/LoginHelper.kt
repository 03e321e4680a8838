/*
 * Runs a one-tap phone-number login through the SecVerify SDK and falls back to SMS login when
 * verification fails, the user picks another login method, or the timer expires first. login shows
 * a progress dialog, starts the fallback timer, registers the custom authorization page and starts
 * verification with secVerifyCallback. Opening the page stops the timer. A successful result
 * registers the tokens with UserManager, clears the weather cache, and then either replaces local
 * favorites with the server's collected cities or syncs local favorites. The callbacks and
 * goSmsLogin all read the shared timer, so startTimer must run before any of them.
 */
package com.zallarel.weather.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.norlevio.ffutils.TimedTask
import com.norlevio.ffutils.cache.FFCache
import com.mob.MobSDK
import com.mob.secverify.CustomUIRegister
import com.mob.secverify.SecVerify
import com.mob.secverify.VerifyCallback
import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.VerifyResult
import com.mob.secverify.ui.component.CommonProgressDialog
import com.zallarel.components.dialog.ProgressDialogCycle
import com.zallarel.components.toast.ToastUtils
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.user.CollectedCitiesRequest
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.cache.CityWeatherCacher
import com.zallarel.weather.weather.city.sync.FavoriteCitySync
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginHelper(val context: Context) {

    private val TAG = LoginHelper::class.java.simpleName

    /**
     * The dialog cannot be closed by tapping outside it, so it stays up until quit() is called on
     * one of the login outcomes.
     */
    private val loading: ProgressDialogCycle = ProgressDialogCycle(context).apply {
        setCanceledOnTouchOutside(false)
    }

    /**
     * Assigned only by startTimer, so reading it earlier (stopTimer, timeoutted checks) throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var timer: TimedTask

    fun login() {
        // The timer starts before the SDK setup, so the fallback window also covers UI
        // registration and the verify call.
        loading.show()
        startTimer()

        addVerifyView()
        SecVerify.setAdapterFullName("com.zallarel.weather.login.FastLoginAdapter")
        customizeUi4()

        // Automatic closing is turned off, and the callbacks below close the page themselves with
        // SecVerify.finishOAuthPage.
        SecVerify.autoFinishOAuthPage(false)
        FastLoginMob.getInstance().verify(secVerifyCallback)

        // Once the authorization page opens, the timer is cancelled, so a slow but working page is
        // not replaced by the SMS screen.
        SecVerify.OtherOAuthPageCallBack { callback ->
            callback.pageOpenCallback {
                stopTimer()
                Logger.i(
                    "OtherOAuthPageCallBack",
                    "--->on page\u00dfr open"
                )
            }
        }
    }

    /**
     * 注册页面UI构造器
     */
    fun addVerifyView() {
        // The view is built with the SDK's own context instead of the helper's context.
        val context = MobSDK.getContext()
        CustomUIRegister.addCustomizedUi(FastLoginViewBuilder.buildCustomView4(context), null)
        CustomUIRegister.addTitleBarCustomizedUi(null, null);
    }

    fun customizeUi4() {
        SecVerify.setUiSettings(FastLoginViewBuilder.customizeUi4())
    }

    private val secVerifyCallback = object : VerifyCallback() {
        private val TAG = "secVerifyCallback"
        override fun onOtherLogin() {
            Logger.i(TAG, "--->onOtherLogin")
            loading.quit()
            CommonProgressDialog.dismissProgressDialog()
            SecVerify.finishOAuthPage()
            goSmsLogin()
        }

        override fun onUserCanceled() {
            Logger.i(TAG, "--->onUserCanceled")
            loading.quit()
            SecVerify.finishOAuthPage()
            stopTimer()
        }

        override fun onComplete(t: VerifyResult?) {
            Logger.i(
                TAG,
                "--->onComplete: ${t?.opToken} ${t?.token}  ${t?.operator}"
            )
            // If the timer already fired and opened SMS login, a late result is ignored so login
            // does not continue twice.
            if (timer.timeoutted) {
                return
            }
            loading.quit()
            // A null result is handled like a failure.
            if (t == null) {
                goSmsLogin()
            } else {
                // Registration and the city request run on the IO dispatcher, and cache and UI
                // writes switch to Main.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val info =
                            UserManager.getInstance()
                                .registerBySecVerify(t.token, t.opToken, t.operator)
                        // The cache is cleared only after registerBySecVerify returns; if
                        // registration throws, the cache is kept and the catch below opens SMS
                        // login.
                        CityWeatherCacher.getInstance().clearCache()

                        val favoriteCitys = loadCollectedCities()
                        if (favoriteCitys.isNotEmpty()) {
                            withContext(Dispatchers.Main) {
                                // With server cities present, location type becomes 0 and the
                                // adjusted coordinates reset to "0" before the favorites list is
                                // replaced, and the first city is made current.
                                FFCache.cacheIn("LOCATION_TYPE", 0, true)
                                FFCache.cacheIn("adjustment_location_lat", "0", true)
                                FFCache.cacheIn("adjustment_location_lon", "0", true)

                                FavoriteCityViewModel.cities = favoriteCitys.toMutableList()
                                FavoriteCityViewModel.saveToDB()
                                FavoriteCityViewModel.setCurrent(0)
                            }
                        } else {
                            // This path runs on an empty result, which loadCollectedCities also
                            // returns when the request fails.
                            val citySync = FavoriteCitySync(null)
                            citySync.sync()
                        }
                        withContext(Dispatchers.Main) {
                            ToastUtils.getInstance().showToast(context, "登录成功！")
                        }
                    } catch (e: Exception) {
                        // Any exception from registration, cache clearing or city handling ends
                        // here, so no success toast is shown.
                        Logger.w(TAG, "--->e: ${e.message}")
                        withContext(Dispatchers.Main) {
                            goSmsLogin()
                        }
                    }

                    // Runs after both the success and the failure path, still on the IO
                    // dispatcher.
                    CommonProgressDialog.dismissProgressDialog()
                    SecVerify.finishOAuthPage()
                }
            }
        }

        override fun onFailure(e: VerifyException?) {
            Logger.i(TAG, "--->onFailure: ${e?.code} - ${e?.message}")
            if (timer.timeoutted) {
                return
            }
            loading.quit()
            CommonProgressDialog.dismissProgressDialog()
            SecVerify.finishOAuthPage()
            goSmsLogin()
        }

    }

    fun goSmsLogin() {
        stopTimer()
        // Starting an activity without a new-task flag needs an Activity context, so other
        // contexts open nothing, although the timer is still stopped.
        if (context !is Activity) {
            return
        }
        val intent = Intent(context, SMSSendActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Turns the callback-based request into a suspend call. onError resumes with an empty array,
     * so a failed request looks the same as having no collected cities.
     */
    suspend fun loadCollectedCities() =
        suspendCoroutine<Array<FavoriteCity>> { continuation ->
            CollectedCitiesRequest().send(object : HttpCallback<Any> {
                override fun onResponse(response: Any) {
                    continuation.resume(response as Array<FavoriteCity>)
                }

                override fun onError(code: Int, msg: String) {
                    continuation.resume(arrayOf())
                }
            })
        }


    // Falls back to SMS login when one-tap verification does not respond in time
    fun startTimer() {
        // Each login replaces the previous timer. The callback hops to Main so the dialog and
        // startActivity run on the main thread.
        timer = TimedTask().apply {
            setCallback {
                Logger.i(TAG, "--->timer callback")
                CoroutineScope(Dispatchers.Main).launch {
                    loading.quit()
                    goSmsLogin()
                }
            }
            schedule(6000)
        }
    }

    /**
     * Called when the page opens, when the user cancels, and from goSmsLogin, so startTimer must
     * have run first.
     */
    fun stopTimer() {
        Logger.i(TAG, "--->stopTimer")
        timer.cancel()
    }
}
