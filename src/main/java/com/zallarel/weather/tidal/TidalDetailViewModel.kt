/*
 * Loads tide details for a port or location into LiveData, which the screen reads through
 * tidalObserver, and separately fetches a tide card that is kept as JSON through
 * LastFishingPortHelper. getTidalDetail shows loading, builds the request params and, when
 * TidalCalendarManager holds no calendar, fetches this year's calendar alongside the detail and
 * saves it on success. Any failed detail request hides loading, shows the network-disconnected
 * toast and shows the error page.
 */
package com.zallarel.weather.tidal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.http.RetrofitClient
import com.zallarel.weather.weather.utils.Logger
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TidalDetailViewModel : BaseViewModel() {

    val TAG = TidalDetailViewModel::class.java.simpleName
    private val dataLiveData: MutableLiveData<TidalDetailModel> = MutableLiveData()

    /**
     * Covers throwables that escape the try block in getTidalDetail and gives them the same
     * loading, toast and error-page handling.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        hideLoading()
        showToast(R.string.network_disconnected)
        showErrorPageEvent()
    }


    fun tidalObserver() = dataLiveData

    fun getTidalDetail(
        location: String,
        cityId: Int,
        portId: Int,
        isLoc: Boolean,
        lastPortId: Int
    ) {
        viewModelScope.launch(exceptionHandler) {
            showLoading()
            try {
                val clientService = RetrofitClient.getInstance().createService()
                val params: HashMap<String, Any> = HashMap()
                // A positive portId is sent on its own; otherwise location, cityId and isLoc are
                // sent, plus lastPortId only when positive. For example, portId 0 with lastPortId
                // 7 sends location, cityId, isLoc and lastPortId=7.
                if (portId > 0) {
                    params["portId"] = portId
                } else {
                    params["location"] = location
                    params["cityId"] = cityId
                    params["isLoc"] = isLoc
                    if (lastPortId > 0) {
                        params["lastPortId"] = lastPortId
                    }
                }

                if (TidalCalendarManager.getInstance().hasTidalCalendar()) {
                    val result = clientService.getTidalDetail(params)
                    if (result.isSuccess()) {
                        hideErrorPageEvent()
                        dataLiveData.postValue(result.data)
                    } else {
                        hideLoading()
                        showToast(R.string.network_disconnected)
                        showErrorPageEvent()
                    }
                } else {
                    // No cached calendar yet: load it alongside the detail
                    val deferredTidalDetail = async { clientService.getTidalDetail(params) }
                    val deferredTidalCalendar =
                        async {
                            // A calendar failure becomes null, so it cannot fail the screen; only
                            // the detail result decides between data and the error page.
                            try {
                                // The calendar is requested for the current year, passed as a
                                // string such as "2024".
                                clientService.getTidalCalendar(Calendar.getInstance().get(Calendar.YEAR).toString())
                            } catch (e: Exception) {
                                null
                            }
                        }

                    // Both requests are already running when the first await starts, so they
                    // overlap. An exception from the detail request is rethrown here and reaches
                    // the outer catch.
                    val tidalDetailResult = deferredTidalDetail.await()
                    val tidalCalendarResult = deferredTidalCalendar.await()

                    if (tidalDetailResult.isSuccess()) {
                        // The calendar is saved only when the detail also succeeded; otherwise it
                        // is dropped and fetched again next time.
                        if (tidalCalendarResult != null && tidalCalendarResult.isSuccess()) {
                            tidalCalendarResult.data?.let {
                                TidalCalendarManager.getInstance().saveTidalCalendar(it)
                            }
                        }
                        hideErrorPageEvent()
                        dataLiveData.postValue(tidalDetailResult.data)
                    } else {
                        hideLoading()
                        showToast(R.string.network_disconnected)
                        showErrorPageEvent()
                    }
                }
            } catch (e: Exception) {
                hideLoading()
                showToast(R.string.network_disconnected)
                showErrorPageEvent()
            }
        }
    }

    /**
     * Unlike getTidalDetail, this sends all four params every time, raises no loading or error
     * events and only logs failures.
     */
    fun getTidalCard(location: String, cityId: Int, lastPortId: Int, isLoc: Boolean) {
        viewModelScope.launch {
            val clientService = RetrofitClient.getInstance().createService()
            try {
                val params: MutableMap<String, Any> = HashMap()
                params["lastPortId"] = lastPortId
                params["location"] = location
                params["cityId"] = cityId
                params["isLoc"] = isLoc

                val result = clientService.getTidalCard(params)
                if (result.isSuccess()) {
                    val gson = Gson()
                    // The card data is stored as a Gson JSON string rather than as an object.
                    val data = gson.toJson(result.data)
                    LastFishingPortHelper.setLastFishingData(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.i(TAG, e.message.toString())
            }
        }
    }
}
