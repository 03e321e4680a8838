/*
 * Loads typhoon data from the Retrofit service in viewModelScope coroutines and publishes it as
 * LiveData for the screen to observe. Each fetch shows loading, calls one endpoint and posts
 * response.data on success, or hides loading and shows the typhoon error toast. Only the
 * current-typhoon fetch also toggles the error page. The first two fetches catch exceptions with
 * runCatching, while the detail fetch leaves them to a coroutine exception handler.
 */
package com.zallarel.weather.typhoon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.http.RetrofitClient
import com.zallarel.weather.weather.utils.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class TyphoonViewModel : BaseViewModel() {
    private val TAG = TyphoonViewModel::class.java.simpleName
    // mutable
    private val _typhoonData = MutableLiveData<List<TyphoonModel>>()
    /**
     * The public name points at the same object as the private field, so observers receive every
     * postValue made below.
     */
    val typhoonObserve: MutableLiveData<List<TyphoonModel>> = _typhoonData


    private val _typhoonHistoryData = MutableLiveData<List<TyphoonHistoryModel>>()
    val typhoonHistoryObserve: MutableLiveData<List<TyphoonHistoryModel>> = _typhoonHistoryData


    private val _typhoonHistoryDetailData = MutableLiveData<TyphoonModel>()
    val typhoonHistoryDetailObserve: MutableLiveData<TyphoonModel> = _typhoonHistoryDetailData

    /**
     * Sends location, cityId and isLoc to fetchTyphoon as one map. A success hides the error page,
     * and a failed response or a thrown exception shows it.
     */
    fun fetchTyphoonData(location: String, isLoc: Boolean, cityId: Int) {
        viewModelScope.launch() {
            showLoading()
            runCatching {
                val params: MutableMap<String, Any> = HashMap()
                params["location"] = location
                params["cityId"] = cityId
                params["isLoc"] = isLoc
                // An exception here skips to onFailure, which leaves the screen in the same state
                // as an unsuccessful response.
                val response = RetrofitClient.instance.createService().fetchTyphoon(params)
                Logger.e(TAG, response.isSuccess.toString())
                if (response.isSuccess) {
                    _typhoonData.postValue(response.data)
                    hideLoading()
                    hideErrorPageEvent()
                } else {
                    showErrorPageEvent()
                    hideLoading()
                    showToast(R.string.typhoon_error_tips)
                }
            }.onFailure {
                showErrorPageEvent()
                hideLoading()
                showToast(R.string.typhoon_error_tips)
            }
        }
    }


    /**
     * Follows the same flow as fetchTyphoonData, but takes no parameters and sends no error-page
     * events.
     */
    fun fetchHistoryTyphoon() {
        viewModelScope.launch() {
            showLoading()
            runCatching {
                val response = RetrofitClient.instance.createService().fetchHistoryTyphoon()
                Logger.e(TAG, response.isSuccess.toString())
                if (response.isSuccess) {
                    _typhoonHistoryData.postValue(response.data)
                    hideLoading()
                } else {
                    hideLoading()
                    showToast(R.string.typhoon_error_tips)
                }
            }.onFailure {
                hideLoading()
                showToast(R.string.typhoon_error_tips)
            }
        }
    }

    fun fetchHistoryDetail(id: Int) {
        // Failures are handled by historyDetailHandler
        viewModelScope.launch(historyDetailHandler) {
            showLoading()
            val response = RetrofitClient.instance.createService().fetchHistoryTyphoonDetail(id)
            if (response.isSuccess) {
                hideLoading()
                _typhoonHistoryDetailData.postValue(response.data)
            } else {
                hideLoading()
                showToast(R.string.typhoon_error_tips)
            }
        }
    }

    /**
     * Property initializers run at construction, so this is set before any fetchHistoryDetail call
     * can use it.
     */
    private val historyDetailHandler = HistoryDetailHandler(CoroutineExceptionHandler)

    /**
     * Registered under CoroutineExceptionHandler.Key, so launch uses it for exceptions thrown in
     * the coroutine; failures get the network toast rather than the typhoon one. It is inner so it
     * can call the view model's loading and toast methods.
     */
    private inner class HistoryDetailHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            hideLoading()
            showToast(R.string.network_disconnected)
        }
    }
}
