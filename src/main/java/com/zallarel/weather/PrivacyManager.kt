/*
 * Tracks whether the user has accepted the privacy policy, keeping the flag in FFCache and
 * mirroring it in a LiveData for observers. isAgreedPrivacyPolicy reads the cached flag and brings
 * the LiveData in line with it. agreePrivacyPolicy writes the flag, updates the LiveData and
 * reports consent to the AMap location SDK.
 */
package com.zallarel.weather

import androidx.lifecycle.MutableLiveData

import com.amap.api.location.AMapLocationClient
import com.norlevio.ffutils.AppUtils
import com.norlevio.ffutils.cache.FFCache

object PrivacyManager {
    @JvmField
    val isAgreed = MutableLiveData(false)
    @JvmField
    val agreePrivacyPolicyKey = "Agreed_Privacy_Policy"

    fun isAgreedPrivacyPolicy(): Boolean {
        val rst: Boolean? = FFCache.cacheOut(agreePrivacyPolicyKey, Boolean::class.javaPrimitiveType)
        // postValue delivers on the main thread later, so observers may see the change after this
        // returns; the comparison avoids posting when nothing changed.
        if (isAgreed.value != rst) isAgreed.postValue(rst)
        return rst ?: false
    }

    fun agreePrivacyPolicy() {
        FFCache.cacheIn(agreePrivacyPolicyKey, java.lang.Boolean.valueOf(true), true)
        // setValue takes effect at once but, under LiveData rules, must be called on the main
        // thread.
        isAgreed.value = true
        AMapLocationClient.updatePrivacyShow(AppUtils.getApplication(), true, true)
        AMapLocationClient.updatePrivacyAgree(AppUtils.getApplication(), true)
    }

    fun observable(): MutableLiveData<Boolean> {
        return isAgreed
    }
}
