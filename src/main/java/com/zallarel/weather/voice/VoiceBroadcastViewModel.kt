/*
 * Fetches a weather voice broadcast for a city or location in viewModelScope, passing the stored
 * per to the voice service. The request status goes out as REQUEST_START, then REQUEST_FINISH or
 * REQUEST_ERROR. The voice string goes to voiceLiveData, and failures go to errorLiveData as
 * TYPE_SERVER extras. An exception thrown inside the coroutine is sent by voiceErrorHandler down
 * the same error path.
 */
package com.zallarel.weather.voice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.http.RetrofitClient
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class VoiceBroadcastViewModel : BaseViewModel() {
    private val voiceLiveData = MutableLiveData<String>()
    private val requestStatusLiveData = MutableLiveData<Int>()
    private val errorLiveData = MutableLiveData<VoiceBroadcastExtraInfo>()

    /**
     * These are the status codes posted to requestStatusLiveData for each request.
     */
    companion object {
        const val REQUEST_START = 1
        const val REQUEST_FINISH = 2
        const val REQUEST_ERROR = 3
    }

    fun getErrorObserve(): MutableLiveData<VoiceBroadcastExtraInfo> {
        return errorLiveData
    }

    fun getVoiceObserve(): MutableLiveData<String> {
        return voiceLiveData
    }

    fun getRequestObserve(): MutableLiveData<Int> {
        return requestStatusLiveData
    }

    fun requestVoice(cityId: String, location: String, isLoc: Boolean) {
        // voiceErrorHandler is declared below, but as a property it is set up at construction, so
        // it is ready when this runs.
        viewModelScope.launch(voiceErrorHandler) {
            // postValue hands values to the main thread. If START and a result are both posted
            // before that thread runs, observers may see only the later one.
            requestStatusLiveData.postValue(REQUEST_START)
            val voiceService = RetrofitClient.getInstance().createVoiceService()
            val wifBroadcastPer = VoiceBroadcastHelper.getVoiceBroadcastPer()
            val response = voiceService.getWeatherVoice(
                cityId,
                location,
                isLoc,
                wifBroadcastPer
            )
            if (response.isSuccess()) {
                val realData = response.data
                if (realData != null) {
                    requestStatusLiveData.postValue(REQUEST_FINISH)
                    voiceLiveData.postValue(realData)
                } else {
                    requestStatusLiveData.postValue(REQUEST_ERROR)
                    errorLiveData.postValue(
                        VoiceBroadcastExtraInfo.createExtra(
                            VoiceBroadcastExtraInfo.TYPE_SERVER,
                            "data is null"
                        )
                    )
                }
            } else {
                requestStatusLiveData.postValue(REQUEST_ERROR)
                errorLiveData.postValue(
                    VoiceBroadcastExtraInfo.createExtra(
                        VoiceBroadcastExtraInfo.TYPE_SERVER, response.message.toString()
                    )
                )
            }
        }
    }

    /**
     * Receives exceptions that escape the launched block, but not cancellation, and reports them
     * like a server error. A null exception message becomes the text "null" through toString.
     */
    private val voiceErrorHandler = CoroutineExceptionHandler { _, exception ->
        requestStatusLiveData.postValue(REQUEST_ERROR)
        errorLiveData.postValue(
            VoiceBroadcastExtraInfo.createExtra(
                VoiceBroadcastExtraInfo.TYPE_SERVER,
                exception.message.toString()
            )
        )
    }
}
