/*
 * Loads and deletes one wear-calendar record through network requests and reports the results as
 * LiveData. load posts the fetched detail, or null on error, to wearDetail. delete posts true or
 * false to wearDetailDeleteStatus, and on success it passes the last loaded detail to
 * WeatherAssistantGlobalViewModel.updateWear.
 */
package com.zallarel.weather.assistant.wearcalendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zallarel.weather.assistant.WeatherAssistantGlobalViewModel
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.weather.utils.Logger

/**
 * 穿衣日历详情 ViewModel
 */
class WearDetailViewModel : ViewModel() {


    private val _wearDetail = MutableLiveData<WearDetailModel>()
    val wearDetail: LiveData<WearDetailModel> = _wearDetail
    private val _wearDetailDeleteStatus = MutableLiveData<Boolean>()
    val wearDetailDeleteStatus: LiveData<Boolean> = _wearDetailDeleteStatus

    fun load(submitId: String) {
        WearDetailRequest(submitId).send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                // postValue lets the callbacks update the LiveData from any thread.
                _wearDetail.postValue(response as WearDetailModel?)
            }

            override fun onError(code: Int, msg: String) {
                Logger.e(TAG, "--->request error: $code $msg")
                _wearDetail.postValue(null)
            }
        })
    }

    fun delete(submitId: String) {
        WearDetailDeleteRequest(submitId).send(object : HttpCallback<Any> {
            override fun onResponse(response: Any) {
                // This reads the current value directly; if load has not delivered a detail yet,
                // or has posted null after an error, updateWear is skipped.
                this@WearDetailViewModel._wearDetail.value?.let {
                    WeatherAssistantGlobalViewModel.updateWear(it)
                }
                _wearDetailDeleteStatus.postValue(true)
            }

            override fun onError(code: Int, msg: String) {
                Logger.e(TAG, "--->request error: $code $msg")
                _wearDetailDeleteStatus.postValue(false)
            }
        })
    }

    companion object {
        const val TAG = "WearDetailViewModel"
    }

}
