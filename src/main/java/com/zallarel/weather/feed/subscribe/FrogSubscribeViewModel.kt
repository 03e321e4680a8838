/*
 * Loads the subscription list and cancels subscriptions through the API service, then publishes
 * the results to two LiveData holders for the screen to observe. Each call runs in viewModelScope,
 * so it ends when the ViewModel is cleared. Each call shows loading before its request and hides
 * it afterwards. A failed response or a thrown exception shows a toast, and during a list load it
 * also shows the error page. A cancellation publishes only the agreement number it was given, not
 * a reloaded list.
 */
package com.zallarel.weather.feed.subscribe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.base.BaseResponse
import com.zallarel.weather.http.ApiService
import com.zallarel.weather.http.RetrofitClient
import kotlinx.coroutines.launch

class FrogSubscribeViewModel : BaseViewModel() {

    /**
     * Holds the list after filtering, so it only ever contains items with status 2.
     */
    private val subscribeLiveData = MutableLiveData<List<FrogSubscribeModel>>()
    /**
     * Carries the agreement number of the most recent successful cancellation.
     */
    private val cancelSubLiveData = MutableLiveData<String>()

    /**
     * Returns the mutable holder itself, so callers can both observe it and set it.
     */
    fun getSubscribeObserve(): MutableLiveData<List<FrogSubscribeModel>> {
        return subscribeLiveData
    }

    fun getCancelSubObserve(): MutableLiveData<String> {
        return cancelSubLiveData
    }

    /**
     * 获取订阅列表
     */
    fun loadSubScribeList() {
        viewModelScope.launch {
            showLoading()
            // Any exception from the request lands in onFailure instead of escaping the coroutine.
            runCatching {
                val response =
                    RetrofitClient.getInstance().createService<ApiService>().getSubscribeList()
                if (response.isSuccess()) {
                    val dataModel = response.data
                    // If data is null, nothing is posted, but the error page is still hidden
                    // below.
                    dataModel?.let {
                        // Filtering happens in place: statuses [2, 1, 2] leave two items.
                        if (it.isNotEmpty()) {
                            // status == 2只显示订阅用户
                            (it as MutableList<FrogSubscribeModel>).removeAll { item ->
                                item.status != 2
                            }
                            subscribeLiveData.postValue(it)
                        } else {
                            // An empty list is posted unchanged, so observers still receive a
                            // value.
                            subscribeLiveData.postValue(it)
                        }
                    }
                    hideErrorPageEvent()
                } else {
                    showErrorPageEvent()
                    showToast(R.string.network_disconnected)
                }
            }.onFailure {
                showToast(R.string.network_disconnected)
                showErrorPageEvent()
            }
            // This runs after both branches because runCatching keeps the exception from
            // propagating.
            hideLoading()
        }
    }

    /**
     * 取消青蛙订阅
     */
    fun cancelSubscribe(customAgreementNo: String) {
        viewModelScope.launch {
            showLoading()
            runCatching {
                val response = RetrofitClient.getInstance().createService<ApiService>()
                    .cancelSubscribe(customAgreementNo)
                // The agreement number is posted only when the response reports success.
                if (response.isSuccess()) {
                    showToast(R.string.cancel_subscribe_success)
                    // 更新ui
                    cancelSubLiveData.postValue(customAgreementNo)
                } else {
                    showToast(R.string.cancel_subscribe_failed)
                }
            }.onFailure {
                hideLoading()
                showToast(R.string.network_disconnected)
            }
            hideLoading()
        }
    }
}
