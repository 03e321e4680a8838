/*
 * Loads a year's legal festival summaries from the API in viewModelScope and publishes them
 * through festivalLiveData. A successful non-null result is also saved in
 * PerpetualCalendarManager. A null body, a non-success response or any thrown error posts a
 * placeholder with null summaries, so the observer always receives a value and can show its empty
 * state.
 */
package com.zallarel.weather.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.http.ApiService
import com.zallarel.weather.http.RetrofitClient
import kotlinx.coroutines.launch

class FestivalViewModel : BaseViewModel() {
    private val festivalLiveData = MutableLiveData<LegalFestivalModel>()

    fun festivalObserve(): MutableLiveData<LegalFestivalModel> {
        return festivalLiveData
    }

    fun festivalSummaryByYear(year: Int) {
        viewModelScope.launch {
            try {
                val response = RetrofitClient.instance.createService<ApiService>().festivalSummaryByYear(
                    year
                )
                if (response.isSuccess()) {
                    if (response.data == null) {
                        // A null body is not cached, so the same year will be requested again on
                        // its next load.
                        festivalLiveData.postValue(LegalFestivalModel("", null))
                    } else {
                        response.data?.let {
                            // Saved before posting, so a page created for this year after the
                            // fetch finds it in the cache.
                            PerpetualCalendarManager.getInstance()
                                .saveFestivalByYear(year, it)
                            festivalLiveData.postValue(it)
                        }
                    }
                } else {
                    festivalLiveData.postValue(LegalFestivalModel("", null))
                }
            } catch (ex: Throwable) {
                festivalLiveData.postValue(LegalFestivalModel("", null))
            }
        }
    }
}
