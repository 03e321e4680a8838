/*
 * Fetches one page of the material list through Retrofit and publishes it to notificationObserve.
 * Everything else goes out through the base class's toast, loading and error-page events. A
 * failure on page 1 also shows the error page, while a failure on a later page only shows a toast.
 */
package com.zallarel.weather.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.http.RetrofitClient

import kotlinx.coroutines.launch

class NotificationViewModel : BaseViewModel() {

    private val _notificationLiveData = MutableLiveData<ArticleListWrapModel>()
    val notificationObserve: LiveData<ArticleListWrapModel> get() = _notificationLiveData

    fun getNotificationList(pageNo: Int = 1, pageSize: Int = 10) {
        viewModelScope.launch {
            kotlin.runCatching {
                val body = RetrofitClient.instance.createService()
                    .materialList(pageNo, pageSize)
                if (body.isSuccess()) {
                    hideErrorPageEvent()
                    hideLoading()
                    // A successful response whose page is null falls through to the data-error
                    // handling below.
                    body.data?.page?.let {
                        _notificationLiveData.postValue(it)
                        // Returning here skips the data-error toast and error page that follow.
                        return@runCatching
                    }
                }
                showToast(R.string.data_error)
                if (pageNo == 1) {
                    showErrorPageEvent()
                    hideLoading()
                }
            }.onFailure {
                showToast(R.string.network_disconnected)
                if (pageNo == 1) {
                    showErrorPageEvent()
                }
                hideLoading()
            }
        }
    }
}
