/*
 * Fetches one year's solar terms from the network service and publishes them through the LiveData
 * that solarTermObserve returns. Every path posts a list, so an observer gets a value even when
 * the request fails. Only a successful, non-null result is also passed to
 * PerpetualCalendarManager.
 */
package com.zallarel.weather.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.http.RetrofitClient

import kotlinx.coroutines.launch

class SolarTermViewModel : BaseViewModel() {
    private val solarTermLiveData = MutableLiveData<List<SolarTermModel>>()

    fun solarTermObserve(): MutableLiveData<List<SolarTermModel>> {
        return solarTermLiveData
    }

    fun solarTermByYear(year: Int) {
        viewModelScope.launch {
            kotlin.runCatching {
                val response = RetrofitClient.getInstance().createService().solarTermsByYear(year)
                if (response.isSuccess()) {
                    if (response.data == null) {
                        solarTermLiveData.postValue(arrayListOf<SolarTermModel>())
                    } else {
                        // The manager is given a mutable list built from the response, while
                        // observers receive the response list itself.
                        response.data?.let { data ->
                            PerpetualCalendarManager.getInstance().saveSolarTermsByYear(year, data.toMutableList())
                            solarTermLiveData.postValue(data)
                        }
                    }
                } else {
                    solarTermLiveData.postValue(arrayListOf<SolarTermModel>())
                }
            }.onFailure {
                // Any exception thrown by the request or the handling above ends here and is
                // reported as an empty list, the same as an unsuccessful response.
                solarTermLiveData.postValue(arrayListOf<SolarTermModel>())
            }
        }
    }
}
