/*
 * Loads the list of cloud atlas map layers for a given type, and the weather at a chosen map
 * point, through the shared Retrofit service on the view model's coroutine scope. Results are
 * published to LiveData that the UI reads through the two observe methods. Failures are never
 * thrown to callers. They are reported through BaseViewModel's toast and error-page events
 * instead.
 */
package com.zallarel.weather.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.amap.api.maps.model.LatLng
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.cloudAtlas.CloudAtlasModel
import com.zallarel.weather.cloudAtlas.CloudAtlasTypeManager
import com.zallarel.weather.cloudAtlas.CloudAtlasWeatherModel
import com.zallarel.weather.http.RetrofitClient

import kotlinx.coroutines.launch

class CloudAtlasViewModel : BaseViewModel() {

    private val TAG: String = CloudAtlasViewModel::class.java.simpleName

    /**
     * Holds the last non-empty list. Nothing clears it, so a failed fetch leaves the previous list
     * on screen.
     */
    private val _cloudLiveData = MutableLiveData<List<CloudAtlasModel>>()
    private val _cloudWeatherLiveData = MutableLiveData<CloudAtlasWeatherModel>()


    fun cloudODataObserve(): LiveData<List<CloudAtlasModel>> = _cloudLiveData

    fun cloudWeatherObserve(): LiveData<CloudAtlasWeatherModel> = _cloudWeatherLiveData


    fun fetchCloudData(type: Int) {
        this.viewModelScope.launch {
            try {
                val response = RetrofitClient.getInstance().createService().cloudList(type)
                if (response.isSuccess()) {
                    // A successful response carrying null or empty data is handled like a failure:
                    // the error page shows and the list is not updated.
                    if (response.data.isNullOrEmpty()) {
                        showErrorPageEvent()
                        showToast(R.string.data_error)
                    } else {
                        hideErrorPageEvent()
                        // viewModelScope runs on the main dispatcher, so value can be set directly
                        // instead of using postValue.
                        _cloudLiveData.value = response.data
                    }
                } else {
                    showErrorPageEvent()
                    showToast(R.string.data_error)
                }
            } catch (e: Throwable) {
                // Any exception from the request is reported as a lost connection.
                showToast(R.string.network_disconnected)
                showErrorPageEvent()
            }
        }
    }

    fun fetchWeather(latLng: LatLng) {
        this.viewModelScope.launch {
            try {
                // The API expects "longitude,latitude"
                val latlng: String = latLng.longitude.toString() + "," + latLng.latitude

                val response = RetrofitClient.getInstance().createService().cloudWeather(latlng)

                // Unlike fetchCloudData, weather failures only toast and never toggle the error
                // page; the previous weather stays published.
                if (response.isSuccess()) _cloudWeatherLiveData.value = response.data
                else showToast(R.string.data_error)

            } catch (e: Throwable) {
                showToast(R.string.network_disconnected)
            }
        }
    }

    // Rain and strong convection maps don't auto-refresh the window info; every other (or unknown) type does
    fun checkAutoRefreshWindowInfo(mType: Int): Boolean {
        return when (CloudAtlasTypeManager.CloudAtlasType.fromValue(mType)) {
            CloudAtlasTypeManager.CloudAtlasType.RAIN,
            CloudAtlasTypeManager.CloudAtlasType.STRONG_CONVECTION -> false
            else -> true
        }
    }


}
