/*
 * Fetches one of two lists from the Retrofit service in viewModelScope and reports the outcome
 * through LiveData. A non-empty list goes to observer, while an empty or null body, an
 * unsuccessful response or any thrown error shows a toast and the error page instead. Every path
 * ends by hiding the loading indicator.
 */
package com.zallarel.weather.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.http.RetrofitClient
import kotlinx.coroutines.launch

class NMCListViewModel : BaseViewModel() {
    companion object {
        const val TYPE_DISASTER = 0//灾害预警
        const val TYPE_FRAMING = 1//农业气象
    }

    val _listObserver: MutableLiveData<List<NMCModel>> = MutableLiveData()
    val observer: LiveData<List<NMCModel>> get() = _listObserver

    fun getList(type: Int) {
        viewModelScope.launch {
            try {
                val service = RetrofitClient.getInstance().createService()
                // Any type other than TYPE_DISASTER, not only TYPE_FRAMING, requests the framing
                // list.
                val response = if (type == TYPE_DISASTER) {
                    service.disasterList()
                } else {
                    service.framingList()
                }

                if (response.isSuccess()) {
                    if (response.data != null && response.data!!.isNotEmpty()) {
                        hideErrorPageEvent()
                        hideLoading()
                        _listObserver.value = response.data
                    } else {
                        showToast(R.string.data_error)
                        showErrorPageEvent()
                        hideLoading()
                    }
                } else {
                    showToast(R.string.data_error)
                    showErrorPageEvent()
                    hideLoading()
                }
            } catch (t: Throwable) {
                showToast(R.string.network_disconnected)
                showErrorPageEvent()
                hideLoading()
            }
        }
    }
}
