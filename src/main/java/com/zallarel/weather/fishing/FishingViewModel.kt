/*
 * Loads fishing data for a city or location and exposes it as two parallel lists: calendar days
 * and, at the same index, the cards for that day. requestData wraps one network call in
 * BaseViewModel's loading, error page and toast events, then posts the built pair to
 * fishingLiveData. postPraise is independent of it: it sends a praise for an id and posts that id
 * back only on success, so observers learn which item to update.
 */
package com.zallarel.weather.fishing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardViewManager
import com.zallarel.weather.http.RetrofitClient
import com.zallarel.weather.weather.utils.DateUtil

import java.io.IOException

import kotlinx.coroutines.launch

import org.json.JSONArray

import retrofit2.HttpException

class FishingViewModel : BaseViewModel() {

    private val gson = Gson()
    private val fishingLiveData = MutableLiveData<
        Pair<List<FishingCalendarModel>, List<List<BaseCardModel>>>
        >()
    private val _praiseResLiveData = MutableLiveData<String>()

    fun fishingObserve(): MutableLiveData<Pair<List<FishingCalendarModel>, List<List<BaseCardModel>>>> =
        fishingLiveData

    val praiseObserve: LiveData<String>
        get() = _praiseResLiveData

    /**
     * Keys of response.data must parse as Long millisecond stamps and values must serialize to a
     * JSON array; either failure lands in the catch block as a data error. If data is null,
     * nothing is posted and the error page stays hidden.
     */
    fun requestData(cityId: String, location: String, isLoc: Boolean) {
        viewModelScope.launch {
            showLoading()
            try {
                val response = RetrofitClient.instance.createService()
                    .fishingDetail(cityId, location, isLoc)
                if (response.isSuccess) {
                    hideErrorPageEvent()
                    response.data?.let { data ->

                        val retData = Pair(
                            mutableListOf<FishingCalendarModel>(),
                            mutableListOf<List<BaseCardModel>>()
                        )
                        // Day and cards are added in the same pass, so index i of first and second
                        // always describe the same map entry, in the map's iteration order.
                        for (item in data.entries) {
                            retData.first.add(
                                FishingCalendarModel(
                                    item.key.toString().toLong(),
                                    false
                                )
                            )
                            // Gson turns the already parsed value back into text so
                            // CardViewManager can read it as an org.json JSONArray.
                            val cards = CardViewManager.parseCardsFromJson(
                                JSONArray(
                                    gson.toJson(item.value)
                                )
                            )
                            retData.second.add(cards.toMutableList())
                        }

                        // Only the first entry falling on today is marked; if no entry is today,
                        // none is selected.
                        for (item in retData.first) {
                            if (DateUtil.isToday(item.stamp)) {
                                item.isSelected = true
                                break
                            }
                        }
                        fishingLiveData.postValue(retData)

                    }
                } else {
                    showErrorPageEvent()
                    showToast(R.string.data_error)
                }
                hideLoading()
            } catch (e: Throwable) {
                showErrorPageEvent()
                // Network and HTTP status failures get the network toast; parsing and any other
                // failure get the data toast.
                if (e is HttpException || e is IOException) {
                    showToast(R.string.net_work_error)
                } else {
                    showToast(R.string.data_error)
                }
            }
            hideLoading()
        }
    }

    fun postPraise(id: String) {
        viewModelScope.launch {
            try {
                val response = RetrofitClient.instance.createService()
                    .postPraise(id)
                if (response.isSuccess) {
                    _praiseResLiveData.postValue(id)
                } else {
                    showToast(R.string.network_disconnected)
                }
            } catch (e: Throwable) {
                showToast(R.string.network_disconnected)
            }
        }

    }

}
