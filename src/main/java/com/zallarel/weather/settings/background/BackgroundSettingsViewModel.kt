/*
 * Fetches the background list in viewModelScope and reports the outcome through bgListObserver
 * plus the base class's loading, toast and error-page events. On success it posts the data and
 * hides the loading state and the error page. A failed result and any thrown error are handled the
 * same way: loading hidden, network toast shown, error page shown.
 */
package com.zallarel.weather.settings.background

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.http.RetrofitClient

import kotlinx.coroutines.launch

class BackgroundSettingsViewModel : BaseViewModel() {

    val TAG = BackgroundSettingsViewModel::class.java.simpleName

    private val _bgListLiveData = MutableLiveData<WeatherBgWrapperModel>()

    val bgListObserver: MutableLiveData<WeatherBgWrapperModel> = _bgListLiveData

    fun getBgList() {
        viewModelScope.launch {
            showLoading()
            try {
                val result = RetrofitClient.getInstance().createService().getWeatherBgList()
                if (result.isSuccess) {
                    bgListObserver.postValue(result.data)
                    hideLoading()
                    hideErrorPageEvent()
                } else {
                    hideLoading()
                    showToast(R.string.network_disconnected)
                    showErrorPageEvent()
                }
            } catch (_: Throwable) {
                hideLoading()
                showToast(R.string.network_disconnected)
                showErrorPageEvent()
            }
        }
    }
}
