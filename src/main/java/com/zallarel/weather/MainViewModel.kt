/*
 * ViewModel for the main screen. It reports whether an app config exists, uploads the first
 * favourite city and sends live-weather feedback. All network calls run in viewModelScope, so they
 * are cancelled when the ViewModel is cleared. recordCity ignores every error. feedback shows a
 * loading state, then either a success toast or a network-error toast, and hides loading
 * afterwards.
 */
package com.zallarel.weather

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.config.AppConfigManager
import com.zallarel.weather.http.RetrofitClient
import com.zallarel.weather.live.WeatherLiveFeedbackBody
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.home.FavoriteCityViewModel
import com.zallarel.weather.weather.utils.Logger
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {
    /**
     * Public, and configObserve returns the same instance, so observers may use either.
     */
    val configLiveData = MutableLiveData<Boolean>()

    fun configObserve(): MutableLiveData<Boolean> = configLiveData

    /** Tells the observers whether an app config is saved (it carries the frog-feed guide). */
    fun appConfig() {
        // postValue allows calling from a background thread. Observers receive true only when a
        // config is stored.
        configLiveData.postValue(AppConfigManager.instance.appConfig() != null)
    }

    //  上传首要城市
    fun recordCity() {
        // Errors are dropped, so a failed upload never reaches the user; with no favourite city
        // nothing is sent.
        viewModelScope.launch {
            try {
                FavoriteCityViewModel.firstCity()?.let {
                    RetrofitClient.getInstance().createService().recordCity(it.cityId.toString())
                }
            } catch (ex: Throwable) {
            }
        }
    }

    /**
     * Sends the chosen live weather for the city on screen ("longitude,latitude" and the type's
     * ordinal). With no current city nothing is sent.
     */
    fun weatherFeedBack(weatherType: WeatherType) {
        FavoriteCityViewModel.currentCity?.let {
            feedback(it.cityId, "${it.longitude},${it.latitude}", weatherType.ordinal)
        }
    }

    fun feedback(cityId: Int, location: String, weather: Int) {
        viewModelScope.launch {
            showLoading()
            // Token building, the request and the response check are all inside runCatching. Any
            // thrown error, network-related or not, shows the disconnected toast.
            runCatching {
                val token = buildString {
                    append("Bearer ")
                    append(UserManager.getInstance().token())
                }
                val service = RetrofitClient.getInstance().createService()
                val body = WeatherLiveFeedbackBody().apply {
                    this.cityId = cityId
                    this.location = location
                    this.weather = weather
                }
                val response = service.liveFeedback(token, body)
                // A response that is not a success shows no toast.
                if (response.isSuccess()) {
                    showToast("\u8c22\u8c22\u60a8\u7684\u53cd\u9988")
                }
            }.onFailure {
                Logger.d("feedback", it.message.toString())
                showToast(R.string.network_disconnected)
            }
            // Runs after both success and failure, because runCatching does not rethrow.
            hideLoading()
        }
    }

}
