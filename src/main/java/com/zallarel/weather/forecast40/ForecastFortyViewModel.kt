/*
 * Fetches forty-day detail data, parses it into card models and publishes them through a LiveData
 * that the screen observes. Each request runs in viewModelScope, showing loading first and ending
 * with loading hidden. Any failure goes through showError, which shows a toast and the error page.
 */
package com.zallarel.weather.forecast40

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardViewManager
import com.zallarel.weather.http.RetrofitClient

import kotlinx.coroutines.launch

import org.json.JSONObject

class ForecastFortyViewModel : BaseViewModel() {

    private val liveData = MutableLiveData<List<BaseCardModel>>()

    fun getDetailObserve(): MutableLiveData<List<BaseCardModel>> = liveData

    fun getForecastFortyDetail(location: String, cityId: Int, isLoc: Boolean) {
        viewModelScope.launch {
            showLoading()
            try {
                val apiService = RetrofitClient.instance.createService()
                val response = apiService.getForecastFortyDetail(location, cityId, isLoc)
                // The whole response body is read as one string before parsing; an empty body
                // counts as an error.
                val jsonStr = response.string()
                if (jsonStr.isNotEmpty()) {
                    val jsonObject = JSONObject(jsonStr)
                    // optInt yields 0 when "code" is absent, so a missing code takes the error
                    // path.
                    val code = jsonObject.optInt("code")
                    if (code == 200) {
                        hideLoading()
                        hideErrorPageEvent()
                        val dataArray = jsonObject.getJSONArray("data")
                        val parsedModels = CardViewManager.parseCardsFromJson(dataArray)
                        // postValue delivers the list to observers on the main thread.
                        liveData.postValue(parsedModels.toMutableList())
                    } else {
                        showError()
                    }
                } else {
                    showError()
                }
            } catch (error: Throwable) {
                // Catches network failures, malformed JSON and a missing "data" array, since
                // getJSONArray throws in that case.
                showError()
            }
            // Runs on every path, so loading ends hidden even after the success branch has already
            // hidden it.
            hideLoading()
        }
    }

    fun showError() {
        hideLoading()
        showToast(R.string.network_disconnected)
        showErrorPageEvent()
    }

}
