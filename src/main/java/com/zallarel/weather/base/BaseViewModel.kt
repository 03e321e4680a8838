/*
 * Gives every screen ViewModel the same LiveData channels for loading, toast and error-page
 * events. The show, hide and toast methods write into them with postValue. BaseWeatherVMActivity
 * observes them through the getters.
 */
package com.zallarel.weather.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    /**
     * Posting true asks the observing activity to show its loading dialog; posting false asks it
     * to close that dialog.
     */
    @JvmField
    val showLoadingEvent: MutableLiveData<Boolean> = MutableLiveData()

    @JvmField
    val showLoadingWithMsgEvent: MutableLiveData<Int> = MutableLiveData()

    @JvmField
    val toastEvent: MutableLiveData<String> = MutableLiveData()

    @JvmField
    val toastResEvent: MutableLiveData<Int> = MutableLiveData()

    @JvmField
    val showErrorPageEvent: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * postValue hands the value over to the main thread, so these methods can be called from
     * background threads. If several posts arrive before delivery, observers see only the last
     * one.
     */
    fun showErrorPageEvent() = showErrorPageEvent.postValue(true)

    fun hideErrorPageEvent() = showErrorPageEvent.postValue(false)

    fun showLoading() = showLoadingEvent.postValue(true)

    fun showLoadingWithMsg(msg: Int) = showLoadingWithMsgEvent.postValue(msg)

    fun hideLoading() = showLoadingEvent.postValue(false)

    fun showToast(toast: String) = toastEvent.postValue(toast)

    fun showToast(resStr: Int) = toastResEvent.postValue(resStr)

    fun getLoadingObserve(): MutableLiveData<Boolean> {
        return showLoadingEvent
    }

    fun getLoadingObserveWithMsg(): MutableLiveData<Int> {
        return showLoadingWithMsgEvent
    }

    fun getToastObserve(): MutableLiveData<String> {
        return toastEvent
    }

    fun getToastResObserve(): MutableLiveData<Int> {
        return toastResEvent
    }

    fun getErrorPageObserve(): MutableLiveData<Boolean> {
        return showErrorPageEvent
    }

    // The same live data in property form, as most screens read them.
    @get:JvmName("loadingObserveLive") val loadingObserve get() = showLoadingEvent
    @get:JvmName("loadingObserveWithMsgLive") val loadingObserveWithMsg get() = showLoadingWithMsgEvent
    @get:JvmName("toastObserveLive") val toastObserve get() = toastEvent
    @get:JvmName("toastResObserveLive") val toastResObserve get() = toastResEvent
    @get:JvmName("errorPageObserveLive") val errorPageObserve get() = showErrorPageEvent
}
