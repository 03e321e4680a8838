/*
 * Loads the live-weather cards for a city and sends user feedback on the live conditions, each
 * inside a viewModelScope coroutine between showLoading and hideLoading. loadLive parses the JSON
 * response. On code 200 it turns the data array into card models and posts them to the LiveData
 * that liveObserve returns. An empty body, any other code or a thrown error shows a toast and the
 * error page instead. feedback sends a bearer-authorized WeatherLiveFeedbackBody and shows a
 * thank-you toast when the response reports success.
 */
package com.zallarel.weather.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.card.CardViewManager
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.http.RetrofitClient
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.utils.Logger
import kotlinx.coroutines.launch
import org.json.JSONObject

class WeatherLiveViewModel : BaseViewModel() {
    private val weatherLiveData = MutableLiveData<List<BaseCardModel>>()

    private val weatherFeedbackLiveData = MutableLiveData<Boolean>()

    /**
     * Returns the MutableLiveData itself, and callers observe it for each posted card list.
     */
    fun liveObserve() = weatherLiveData

    fun loadLive(cityId: String, location: String, isLoc: Boolean) {
        viewModelScope.launch {
            showLoading()
            // Exceptions from the request or from JSON parsing, such as a missing "data" array, go
            // to onFailure. hideLoading runs after every path, including the early return.
            runCatching {
                val response = RetrofitClient.getInstance().createService()
                    .liveOfWeather(cityId = cityId, location = location, isLoc = isLoc).string()
                if(response.isEmpty()) {
                    showToast(R.string.network_error)
                    showErrorPageEvent()
                    return@runCatching
                }
                val jsonResponse = JSONObject(response)
                if(jsonResponse.optInt("code") == 200) {
                    hideErrorPageEvent()
                    val jsonArray = jsonResponse.getJSONArray("data")
                    val list = CardViewManager.parseCardsFromJson(jsonArray).toMutableList()
                    // In font mode 1 the today-in-history and warning-detail cards are removed.
                    // Any other mode keeps the full list.
                    when(FontHelper.fontMode()) {
                        1 -> {
                            list.removeAll {
                                it.cardId == CardType.TODAY_IN_HISTORY || it.cardId == CardType.WARNING_DETAIL
                            }
                        }
                    }
                    weatherLiveData.postValue(list)
                } else {
                    showToast(R.string.network_error)
                    showErrorPageEvent()
                }
            }.onFailure {
                showToast(R.string.network_disconnected)
                showErrorPageEvent()
            }
            hideLoading()
        }
    }

    /**
     * 反馈实况信息
     * @param cityId 城市id
     * @param location  定位信息
     * @param weather 选择的天气code 参考[WeatherType]
     */
    fun feedback(cityId: Int, location: String,weather: Int) {
        viewModelScope.launch {
            showLoading()
            runCatching {
                // The stored user token is sent with a "Bearer " prefix in the authorization
                // header.
                val authorization = "Bearer ${UserManager.getInstance().token()}"
                val response = RetrofitClient.getInstance().createService()
                    .liveFeedback(token = authorization, weatherLiveFeedbackBody = WeatherLiveFeedbackBody().apply {
                        this.cityId = cityId
                        this.location = location
                        this.weather = weather
                    })
                if(response.isSuccess()) {
                    showToast("谢谢您的反馈")
                }
            }.onFailure {
                // Logs the error message, then reports the failure as a network disconnection
                // toast.
                Logger.d("feedback", it.message.toString())
                showToast(R.string.network_disconnected)
            }
            hideLoading()
        }
    }
}
