/*
 * Loads the current year's feed orders on each queryOrder call and reports the outcome through the
 * two LiveData getters and the base class's loading, error-page and toast calls. A successful
 * response with data sets the empty flag and, if the data is non-empty, the list. An unsuccessful
 * response or null data shows the error page, and a thrown exception also shows a toast.
 */
package com.zallarel.weather.feed.record

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.feed.FrogTradeModel
import com.zallarel.weather.http.RetrofitClient
import java.util.Calendar
import kotlinx.coroutines.launch

class FrogFeedRecordViewModel : BaseViewModel() {
    private val recordLiveData = MutableLiveData<List<FrogTradeModel>>()
    private val emptyLiveData = MutableLiveData<Boolean>()

    fun getRecordObserve(): MutableLiveData<List<FrogTradeModel>> {
        return recordLiveData
    }

    fun getEmptyObserve(): MutableLiveData<Boolean> {
        return emptyLiveData
    }

    fun queryOrder() {
        showLoading()
        // Orders are requested for the current calendar year only, with a fixed second argument of
        // 2.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val token = 2
        viewModelScope.launch {
            // Exceptions from the request are caught here, so a network failure reaches onFailure
            // instead of ending the coroutine with an error.
            kotlin.runCatching {
                val response = RetrofitClient.instance.createService()
                    .queryOrder(year, token)
                if (response.isSuccess) {
                    val tempList = response.data
                    if (tempList != null) {
                        if (tempList.isNotEmpty()) {
                            // postValue delivers the update on the main thread, whichever thread
                            // the coroutine is running on.
                            emptyLiveData.postValue(false)
                            recordLiveData.postValue(tempList)
                        } else {
                            // An empty result posts only the flag; the list LiveData keeps its
                            // previous value.
                            emptyLiveData.postValue(true)
                        }
                        hideLoading()
                        hideErrorPageEvent()
                    } else {
                        hideLoading()
                        showErrorPageEvent()
                        // The empty flag is cleared so that the empty view is hidden while the
                        // error page shows.
                        emptyLiveData.postValue(false)
                    }
                } else {
                    hideLoading()
                    showErrorPageEvent()
                    emptyLiveData.postValue(false)
                }
            }.onFailure {
                hideLoading()
                showToast(R.string.network_disconnected)
                showErrorPageEvent()
            }
        }
    }
}
