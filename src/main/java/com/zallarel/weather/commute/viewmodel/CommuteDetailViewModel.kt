/*
 * Loads the commute detail page: one call fetches the server's card data, turns it into card
 * models and publishes them through commuteLiveData, while the base class's loading, toast and
 * error-page hooks report progress. The loading indicator is shown before the request and hidden
 * on both the finished and the failed path.
 */
package com.zallarel.weather.commute.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardViewManager
import com.zallarel.weather.http.ApiService
import com.zallarel.weather.http.RetrofitClient
import kotlinx.coroutines.launch
import org.json.JSONArray

class CommuteDetailViewModel : BaseViewModel() {

    private val commuteLiveData = MutableLiveData<List<BaseCardModel>>()

    /**
     * Returns the mutable holder itself so callers can observe it; in this class only loadCommute
     * posts to it.
     */
    fun commuteObserve(): MutableLiveData<List<BaseCardModel>> {
        return commuteLiveData
    }

    fun loadCommute() {
        viewModelScope.launch {
            kotlin.runCatching {
                showLoading()
                val service: ApiService = RetrofitClient.getInstance().createService()
                val baseResponse = service.commuteDetail()
                val cardList = ArrayList<BaseCardModel>()
                if (baseResponse.isSuccess()) {
                    // The payload is serialized back to JSON text so CardViewManager can parse it
                    // as a JSONArray; a payload that is not an array makes JSONArray throw, which
                    // lands in onFailure and shows the network error toast.
                    val resultStr = Gson().toJson(baseResponse.data)
                    if (baseResponse.data == null) {
                        showErrorPageEvent()
                        showToast(R.string.data_error)
                    } else {
                        val responseList = CardViewManager.parseCardsFromJson(JSONArray(resultStr))
                        cardList.addAll(responseList)

                        if (cardList.isNullOrEmpty()) {
                            showErrorPageEvent()
                            showToast(R.string.data_error)
                        } else {
                            hideErrorPageEvent()
                            commuteLiveData.postValue(cardList)
                        }
                    }
                } else {
                    showErrorPageEvent()
                    showToast(R.string.data_error)
                }
                hideLoading()
            }.onFailure {
                showToast(R.string.net_work_error)
                showErrorPageEvent()
                hideLoading()
            }
        }
    }

}
