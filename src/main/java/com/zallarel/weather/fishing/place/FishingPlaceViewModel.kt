/*
 * Loads fishing-place data and submits ratings through the shared Retrofit service inside
 * viewModelScope, wrapping each request in showLoading/hideLoading. Detail results go to
 * placeLiveData. Every success or failure of a detail load also posts a (loadType, succeeded) pair
 * to errorLiveData, so observers can tell which load finished. Rating submissions report back only
 * through toasts.
 */
package com.zallarel.weather.fishing.place

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.http.RetrofitClient
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

class FishingPlaceViewModel : BaseViewModel() {

    /**
     * Values for the loadType argument, which comes back unchanged as the first element of each
     * errorLiveData pair.
     */
    companion object {
        const val LOAD_LAUNCH = 1
        const val LOAD_FILTER = 2
    }

    private val placeLiveData = MutableLiveData<FishingPlaceWrapperModel>()
    /**
     * The first element is the caller's loadType and the second is true on success, false on any
     * failure.
     */
    private val errorLiveData = MutableLiveData<Pair<Int, Boolean>>()

    fun placeObserve(): MutableLiveData<FishingPlaceWrapperModel> = placeLiveData

    fun errorObserve(): MutableLiveData<Pair<Int, Boolean>> = errorLiveData

    fun placeDetail(
        pondId: Int,
        cityId: String,
        location: String,
        isLoc: Boolean,
        maxDistance: Int?,
        free: Boolean?,
        pondType: Int?,
        sortType: Int?,
        loadType: Int
    ) {
        // The launch is tied to the ViewModel's lifetime, and postValue lets the results be set
        // from any thread.
        viewModelScope.launch {
            showLoading()
            try {
                val apiService = RetrofitClient.getInstance().createService()
                val response = apiService.fishingPlaceDetail(
                    pondId,
                    cityId,
                    location,
                    isLoc,
                    maxDistance,
                    free,
                    pondType,
                    sortType,
                    1,
                    100
                )
                if (response.isSuccess()) {
                    // When the response succeeds but carries no data, neither LiveData is posted.
                    response.data?.let {
                        placeLiveData.postValue(it)
                        errorLiveData.postValue(Pair(loadType, true))
                    }
                } else {
                    showToast(R.string.data_error)
                    errorLiveData.postValue(Pair(loadType, false))
                }
            } catch (throwable: Throwable) {
                // Transport or HTTP-status failures show the network-error message, and any other
                // exception shows the data-error message.
                if (throwable is HttpException || throwable is IOException) {
                    showToast(R.string.net_work_error)
                } else {
                    showToast(R.string.data_error)
                }
                errorLiveData.postValue(Pair(loadType, false))
            }
            // This sits after the try/catch, so loading is hidden on the success path and after
            // any exception.
            hideLoading()
        }
    }

    /**
     * Sends the rating chosen in the score popup and reports the outcome only by toast, with no
     * LiveData update.
     */
    fun placeGrade(pondId: Int, score: Float) {
        viewModelScope.launch {
            showLoading()
            try {
                val apiService = RetrofitClient.getInstance().createService()
                val response = apiService.placeGrade(pondId, score)
                if (response.isSuccess()) {
                    showToast(R.string.place_grade_success)
                } else {
                    showToast(R.string.place_grade_fail)
                }
            } catch (_: Throwable) {
                showToast(R.string.place_grade_fail)
            }
            hideLoading()
        }
    }
}
