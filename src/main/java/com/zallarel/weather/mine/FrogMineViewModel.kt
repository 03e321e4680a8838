/*
 * Builds the entries for a menu screen and loads the current user's profile data, then publishes
 * each result through its own LiveData, which observers get from menuObserve and infoObserve.
 * loadMenu reads the stored cities on the IO dispatcher and takes a subtitle from the first city.
 * It adds eight entries in a fixed order and posts the finished list once. loadMineData asks the
 * server for the user's data and passes its weathers through convertRealWeather, so the list
 * always has the six categories named in the companion object. A failed response or any exception
 * posts null instead.
 */
package com.zallarel.weather.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallarel.components.compatible.ResourceProvider
import com.zallarel.weather.R
import com.zallarel.weather.application.FrogApplication
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.font.FontHelper
import com.zallarel.weather.http.RetrofitClient
import com.zallarel.weather.storage.db.AppDBDelegate
import com.zallarel.weather.user.UserManager
import com.zallarel.weather.voice.PER_WOMEN
import com.zallarel.weather.voice.VoiceBroadcastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FrogMineViewModel : BaseViewModel() {

    /**
     * Replaced as a whole on every loadMenu call; postValue is used because the list is built on
     * an IO thread.
     */
    private val menuLiveData: MutableLiveData<List<FrogMineMenuModel>> = MutableLiveData()
    /**
     * A null value means the last load failed, because both error paths in loadMineData post null.
     */
    private val infoLiveData: MutableLiveData<FrogMineModel?> = MutableLiveData()

    /**
     * convertRealWeather matches server entries against these descriptor strings by exact
     * equality, so a server desc that differs in any character keeps its category at 0.
     */
    companion object {
        const val SUNNY = "晴天"

        const val OVERCAST = "阴天"

        const val RAINY = "雨天"

        const val SNOWY = "雪天"

        const val HIGH_TEMP = "高温天"
        const val LOW_TEMP = "低温天"
    }

    fun infoObserve() = infoLiveData

    fun menuObserve() = menuLiveData

    fun loadMenu() {
        // Entries are appended in a fixed order (fishing, cityManagement, disaster,
        // personalizedVoice, farming, typhoon, fontMode, notificationSetting), and every one gets
        // false as its last argument.
        val menuList = arrayListOf<FrogMineMenuModel>()
        viewModelScope.launch(Dispatchers.IO) {
            // The deferred is awaited straight away, so the city read finishes before any entry is
            // built.
            val citiesAsync = async {
                AppDBDelegate.getCities()
            }
            val resultCities = citiesAsync.await()

            // Name of the first favorite city, falling back to its POI when the name is empty
            var firstCityName: String? = ""
            // With no cities, firstCityName stays empty and the cityManagement entry gets an empty
            // subtitle. A null or empty cityName falls back to poi, and a null poi is later turned
            // into "" by the elvis operator.
            if (resultCities.isNotEmpty()) {
                resultCities.first().apply {
                    if (cityName == null) {
                        firstCityName = this.poi
                    } else if ("" == cityName) {
                        firstCityName = this.poi
                    } else {
                        firstCityName = cityName
                    }
                }
            }

            //鱼塘
            menuList.add(
                FrogMineMenuModel(
                    "fishing",
                    R.mipmap.ic_menu_fishing,
                    R.string.fishing_index,
                    "",
                    false
                )
            )
            //城市管理
            menuList.add(
                FrogMineMenuModel(
                    "cityManagement",
                    R.mipmap.ic_menu_city_mangement,
                    R.string.menu_city_management,
                    firstCityName ?: "",
                    false
                )
            )
            //灾害预警
            menuList.add(
                FrogMineMenuModel(
                    "disaster",
                    R.mipmap.ic_menu_disaster,
                    R.string.menu_disaster,
                    "",
                    false
                )
            )
            //个性化语音
            val rid = if (VoiceBroadcastHelper.getVoiceBroadcastPer() == PER_WOMEN) {
                R.string.voice_broadcast_option_women
            } else {
                R.string.voice_broadcast_option_men
            }
            // The subtitle is the text resolved from rid, so any voice setting other than
            // PER_WOMEN shows the men option.
            menuList.add(
                FrogMineMenuModel(
                    "personalizedVoice",
                    R.mipmap.ic_menu_personalized_voice,
                    R.string.menu_personalized_voice,
                    ResourceProvider.getString(
                        FrogApplication.instance.applicationContext,
                        rid
                    ),
                    false
                )
            )
            // 种植养殖
            menuList.add(
                FrogMineMenuModel(
                    "farming",
                    R.mipmap.ic_menu_framing,
                    R.string.menu_framing,
                    "",
                    false
                )
            )
            // 台风预警
            menuList.add(
                FrogMineMenuModel(
                    "typhoon",
                    R.mipmap.ic_menu_typhoon,
                    R.string.typhoon,
                    "",
                    false
                )
            )
            //字体模式
            menuList.add(
                FrogMineMenuModel(
                    "fontMode",
                    R.mipmap.ic_menu_font_mode,
                    R.string.font_model,
                    FontHelper.findNameByMode(FontHelper.fontMode()),
                    false
                )
            )
            //通知设置
            menuList.add(
                FrogMineMenuModel(
                    "notificationSetting",
                    R.mipmap.ic_menu_notification_setting,
                    R.string.notification_setting,
                    "",
                    false
                )
            )
            // Posted once after all eight entries are added, so observers never see a partly built
            // list.
            menuLiveData.postValue(menuList)
        }
    }

    /**
     * When userId is null nothing is requested or posted, and infoLiveData keeps its previous
     * value.
     */
    fun loadMineData() {
        val userId = UserManager.instance.userId()
        userId?.let {
            viewModelScope.launch {
                // runCatching wraps creating the service, the call and the processing. Any
                // exception thrown there skips the rest of the block and ends in the
                // network_disconnected branch below.
                val result = runCatching {
                    val service = RetrofitClient.instance.createService()
                    val result = service.mine(userId)
                    if (result.isSuccess()) {
                        // A successful response with null data posts nothing, so observers keep
                        // the old value.
                        result.data?.apply {
                            // The server list is swapped for the normalized six-entry list before
                            // it is posted.
                            weathers = convertRealWeather(weathers).toMutableList()
                            infoLiveData.postValue(this)
                        }
                    } else {
                        // With a null message no toast is shown, but null is still posted.
                        result.message?.let {
                            showToast(it)
                        }
                        infoLiveData.postValue(null)
                    }
                }
                // Only thrown exceptions reach here, because an unsuccessful response was already
                // handled inside the block.
                if (result.isFailure) {
                    showToast(R.string.network_disconnected)
                    infoLiveData.postValue(null)
                }
            }
        }
    }

    /**
     * Always returns six entries in the order SUNNY to LOW_TEMP. Server entries are matched by
     * desc, entries that match no category are dropped, and if a desc repeats, the later entry's
     * days wins. Example: a server list with days 3 for RAINY and days 5 for an unknown desc gives
     * days 0,0,3,0,0,0.
     */
    fun convertRealWeather(weatherList: List<ExperienceWeather>?): List<ExperienceWeather> {
        if (weatherList == null) {
            return createEmptyWeatherList()
        }
        val result = createEmptyWeatherList()
        weatherList.forEach { model ->
            result.forEach { localModel ->
                if (model.desc == localModel.desc) {
                    // Assigning desc changes nothing, since it already equals the matched value;
                    // only days carries new data.
                    localModel.desc = model.desc
                    localModel.days = model.days
                }
            }
        }
        return result
    }

    /**
     * A fresh list on each call, so the mutations made in convertRealWeather never touch a shared
     * instance. Every entry is built with 0.
     */
    fun createEmptyWeatherList(): MutableList<ExperienceWeather> {
        return mutableListOf(
            ExperienceWeather(0, SUNNY),
            ExperienceWeather(0, OVERCAST),
            ExperienceWeather(0, RAINY),
            ExperienceWeather(0, SNOWY),
            ExperienceWeather(0, HIGH_TEMP),
            ExperienceWeather(0, LOW_TEMP)
        )
    }

}
