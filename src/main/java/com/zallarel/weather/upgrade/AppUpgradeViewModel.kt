/*
 * Asks the server at most once per calendar day whether a newer upgrade id exists than the one
 * last acknowledged, and exposes the answer as obsState. checkUpgrade compares the fetched model
 * with the one cached under mSPKey, then keeps the newer model in memory. upgradeClicked persists
 * that model and clears the flag, so the same id won't raise it again.
 */
package com.zallarel.weather.upgrade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlevio.ffutils.cache.FFCache
import com.google.gson.Gson
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger

object AppUpgradeViewModel : ViewModel() {
    private val TAG = AppUpgradeViewModel::class.java.simpleName
    private val mSPKey = "SP_KEY_UPGRADE"

    val obsState = MutableLiveData<Boolean>(false)

    private var model: AppUpgradeModel? = null

    fun checkUpgrade() {
        val formatStr = "yyyy-MM-dd"
        val date = DateUtil.stampToDate(formatStr, System.currentTimeMillis())
        val cacheTimeKey = "key_check_upgrade_time"
        // A missing cache entry becomes an empty string, which never equals a formatted date, so
        // the first run always sends the request.
        val cacheTime = FFCache.cacheOut(cacheTimeKey, String::class.java) ?: ""

        // Already checked today
        if (date == cacheTime) {
            return
        }

        val request = AppUpgradeRequest()
        request.send(object : HttpCallback<Any> {
            override fun onResponse(ret: Any) {
                if (ret !is AppUpgradeModel) {
                    return
                }

                // Today's date is stored before the id check, so a response with an empty id still
                // counts as today's check, while an error leaves it unset for a retry.
                FFCache.cacheIn(cacheTimeKey, DateUtil.stampToDate(formatStr, System.currentTimeMillis()), true)

                val updateModel = ret
                if (updateModel.lastUpdateId.isNullOrEmpty()) {
                    return
                }

                val localCache = FFCache.cacheOut(mSPKey, String::class.java)
                val localModel = AppUpgradeModel.fromJson(localCache)

                Logger.i(TAG, "--->checkUpgrade: ${localModel.lastUpdateId}  -- ${updateModel.lastUpdateId}")
                // The fetched id is non-empty at this point, so equals compares it with the cached
                // id ignoring case; a missing or unparsable cache counts as different.
                if (ret != localModel) {
                    this@AppUpgradeViewModel.model = updateModel
                    obsState.postValue(true)
                }
            }

            override fun onError(code: Int, msg: String) {
                Logger.i(TAG, "--->checkUpgrade fail: $code - $msg")
            }
        })
    }

    fun upgradeClicked() {
        val gson = Gson()
        // If no newer model was found, model is null, Gson writes the literal null, and fromJson
        // later reads that as a record with no id.
        val json = gson.toJson(model)
        FFCache.cacheIn(mSPKey, json)
        obsState.value = false
    }
}
