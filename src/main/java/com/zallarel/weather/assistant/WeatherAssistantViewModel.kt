/*
 * Holds the card list for the assistant screen and loads it through WeatherAssistantRequest. A
 * null list means the load failed or returned nothing. In that case a message is also posted on
 * log.
 */
package com.zallarel.weather.assistant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.storage.db.entity.FavoriteCity
import com.zallarel.weather.weather.utils.Logger

class WeatherAssistantViewModel : ViewModel() {

  companion object {
    const val TAG = "WeatherAssistantViewModel"
  }

  private val _weatherAssistantCardList = MutableLiveData<List<BaseCardModel>?>()

  val weatherAssistantCardList: LiveData<List<BaseCardModel>?> = _weatherAssistantCardList


  private val _log = MutableLiveData<String?>()

  val log: LiveData<String?> = _log

  /**
   * Uses setValue, so it must be called on the main thread.
   */
  fun sortList(list: List<BaseCardModel>) {
    _weatherAssistantCardList.value = list
  }

  fun load(city: FavoriteCity?) {
    WeatherAssistantRequest(city).send(object : HttpCallback<Any> {
      override fun onResponse(any: Any) {
        // Relies on WeatherAssistantRequest delivering a List<BaseCardModel>.
        @Suppress("UNCHECKED_CAST") val response = any as List<BaseCardModel>
        // An empty card list counts as a failure, the same as a request error.
        if (response.isNotEmpty()) {
          _weatherAssistantCardList.postValue(response)
        } else {
          _weatherAssistantCardList.postValue(null)
          _log.postValue("数据加载失败")
        }
      }

      override fun onError(code: Int, msg: String) {
        Logger.e(TAG, "--->request error: $code $msg")
        // Posting null clears any previously shown cards.
        _weatherAssistantCardList.postValue(null)
        _log.postValue("请求失败")
      }
    })
  }
}
