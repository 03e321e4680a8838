/*
 * Fetches warning details for a city on viewModelScope through the Retrofit service and posts the
 * result to a LiveData the UI observes. Loading is shown around the request. A failed response or
 * a thrown exception shows a toast and an error-page event instead.
 */
package com.zallarel.weather.warning

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.http.RetrofitClient
import kotlinx.coroutines.launch

class WarningDetailViewModel : BaseViewModel() {

    private val warningDetailLiveData = MutableLiveData<WarningDetailModel>()

    fun warningDetailObserve(): MutableLiveData<WarningDetailModel> {
        return warningDetailLiveData
    }

    /**
     * With a null city id, no request is made and no loading or error state changes.
     */
    fun loadWarning(cityId: String?, latitude: Double?, longitude: Double?) {
        if (cityId == null) {
            return
        }
        // Longitude comes first, so 116.4 and 39.9 give "116.4,39.9".
        val location = "$longitude,$latitude"
        viewModelScope.launch {
            showLoading()
            kotlin.runCatching {
                RetrofitClient.getInstance().createService().warningDetail(cityId,location).let {
                    if (it.isSuccess()) {
                        // A successful response with null data posts nothing and leaves the error
                        // page as it was.
                        it.data?.let { data ->
                            hideErrorPageEvent()
                            warningDetailLiveData.postValue(data)
                        }
                    }else {
                        showToast(R.string.network_error)
                        showErrorPageEvent()
                    }
                }
            }.onFailure {
                showToast(R.string.network_disconnected)
                showErrorPageEvent()
            }
            // This line runs after success and after failure, because runCatching catches the
            // exception, so loading is hidden on both paths.
            hideLoading()
        }
    }
}
