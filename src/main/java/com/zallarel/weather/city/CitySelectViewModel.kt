/*
 * Fetches one level of the city cascade from the server and publishes the returned list through
 * getAddressObserve. Each call starts its own coroutine in viewModelScope, and loading is hidden
 * whether the request succeeds, fails or throws. Failures show a toast and, except at "street"
 * level, the error page.
 */
package com.zallarel.weather.city

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.http.RetrofitClient
import kotlinx.coroutines.launch

class CitySelectViewModel : BaseViewModel() {


  private val _addressListLivedata: MutableLiveData<List<AddressModel>> = MutableLiveData()

  fun getAddressObserve(): LiveData<List<AddressModel>> = _addressListLivedata

  fun getCityList(level: String = "province", cityId: Int = 0) {
    viewModelScope.launch {
      try {
        val params = mutableMapOf<String, Any>()
        // An empty level is left out of the request instead of being sent as blank.
        if (!TextUtils.isEmpty(level)) {
          params["level"] = level
        }

        // A cityId of zero or below is left out, so the default call sends only level "province".
        if (cityId > 0) {
          params["cityId"] = cityId
        }

        val apiService = RetrofitClient.getInstance().createService()
        val response = apiService.cityCascade(params)

        hideLoading()

        if (!response.isSuccess) {
          showToast(R.string.data_error)
          // Street-level failures show only a toast and keep the current page visible.
          if (level != "street") {
            showErrorPageEvent()
          }
          return@launch
        }

        // A successful response with null data changes neither the list nor the error page.
        response.data?.let {
          hideErrorPageEvent()
          _addressListLivedata.postValue(response.data as MutableList<AddressModel>?)
        }
      } catch (e: Throwable) {
        hideLoading()
        showToast(R.string.network_disconnected)
        if (level != "street") {
          showErrorPageEvent()
        }
      }
    }
  }

}
