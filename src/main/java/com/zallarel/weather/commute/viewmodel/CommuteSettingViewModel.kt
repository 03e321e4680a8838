/*
 * Supplies the commute settings screen with two option lists, each with at most one entry
 * selected, and calls the remote service to save settings and fetch commute info. The load methods
 * build new lists synchronously and set them on LiveData. The network methods run in
 * viewModelScope and post their outcome. Each observe method returns the same LiveData object that
 * is also exposed as a public field, so observers may use either one.
 */
package com.zallarel.weather.commute.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.card.CardViewManager
import com.zallarel.weather.commute.model.CommuteModel
import com.zallarel.weather.commute.model.CommuteSettingOptionModel
import com.zallarel.weather.commute.model.CommuteSettingResult
import com.zallarel.weather.http.RetrofitClient

import kotlinx.coroutines.launch

import org.json.JSONObject

class CommuteSettingViewModel : BaseViewModel() {

    /**
     * Holds the strategy options built by loadPreference. Each call publishes a newly built list
     * and leaves earlier lists unchanged.
     */
    val preferenceLiveData: MutableLiveData<List<CommuteSettingOptionModel>> = MutableLiveData()
    val carLicenseLiveData: MutableLiveData<List<CommuteSettingOptionModel>> = MutableLiveData()
    /**
     * Receives true only when the save call returns a success response. It receives false on a
     * failure response or on any thrown exception.
     */
    val saveSettingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Works as a completion signal: true is posted whether the fetch succeeds, returns a failure
     * response or throws.
     */
    val commuteInfoLiveData: MutableLiveData<Any> = MutableLiveData()

    fun preferenceObserve(): MutableLiveData<List<CommuteSettingOptionModel>> {
        return preferenceLiveData
    }

    fun carLicenseObserve(): MutableLiveData<List<CommuteSettingOptionModel>> {
        return carLicenseLiveData
    }

    fun saveSettingObserve(): MutableLiveData<Boolean> {
        return saveSettingLiveData
    }

    fun commuteInfoObserve(): MutableLiveData<Any> {
        return commuteInfoLiveData
    }

    /**
     * Builds the five strategy options unselected, then marks the one whose id equals strategy, or
     * the public option when strategy is null. For example, a strategy equal to
     * OPTION_DRIVE_OR_TAXI selects only the second entry. The break stops after the first match,
     * and if no id matches, the list is published with nothing selected.
     */
    fun loadPreference(strategy: Int?) {
        val optionModelList: MutableList<CommuteSettingOptionModel> = ArrayList()
        optionModelList.add(CommuteSettingOptionModel.createOption(CommuteSettingOptionModel.OPTION_PUBLIC, false))
        optionModelList.add(CommuteSettingOptionModel.createOption(CommuteSettingOptionModel.OPTION_DRIVE_OR_TAXI, false))
        optionModelList.add(CommuteSettingOptionModel.createOption(CommuteSettingOptionModel.OPTION_WALK_OR_RIDE, false))
        optionModelList.add(CommuteSettingOptionModel.createOption(CommuteSettingOptionModel.OPTION_ELECTOR_BIKE, false))
        optionModelList.add(CommuteSettingOptionModel.createOption(CommuteSettingOptionModel.OPTION_COST_SHORTEST, false))
        for (model in optionModelList) {
            if (strategy == null) {
                if (model.optionId == CommuteSettingOptionModel.OPTION_PUBLIC) {
                    model.isSelected = true
                    break
                }
            } else {
                if (model.optionId == strategy) {
                    model.isSelected = true
                    break
                }
            }
        }
        // Setting value directly requires the caller to be on the main thread, unlike the
        // postValue calls in the coroutines below.
        preferenceLiveData.value = optionModelList
    }

    /**
     * Selects OPTION_NO_CAR when hasCar is null or false and OPTION_HAVE_CAR when it is true, so
     * exactly one of the two entries is always selected.
     */
    fun loadLicense(hasCar: Boolean?) {
        val optionModelList: MutableList<CommuteSettingOptionModel> = ArrayList()
        optionModelList.add(CommuteSettingOptionModel.createOption(CommuteSettingOptionModel.OPTION_NO_CAR, false))
        optionModelList.add(CommuteSettingOptionModel.createOption(CommuteSettingOptionModel.OPTION_HAVE_CAR, false))
        for (model in optionModelList) {
            if (hasCar == null) {
                if (model.optionId == CommuteSettingOptionModel.OPTION_NO_CAR) {
                    model.isSelected = true
                    break
                }
            } else if (!hasCar) {
                if (model.optionId == CommuteSettingOptionModel.OPTION_NO_CAR) {
                    model.isSelected = true
                    break
                }
            } else {
                if (model.optionId == CommuteSettingOptionModel.OPTION_HAVE_CAR) {
                    model.isSelected = true
                    break
                }
            }
        }
        carLicenseLiveData.value = optionModelList
    }

    /**
     * Shows loading for the whole request and hides it on both the normal and the exception path.
     * The result is reported through saveSettingLiveData.
     */
    fun saveCommuteSetting(commuteSettingResult: CommuteSettingResult) {
        viewModelScope.launch {
            showLoading()
            runCatching {
                val response = RetrofitClient.getInstance().createService().saveCommute(commuteSettingResult)
                if (response.isSuccess()) {
                    saveSettingLiveData.postValue(true)
                } else {
                    saveSettingLiveData.postValue(false)
                }
                hideLoading()
            }.onFailure {
                hideLoading()
                saveSettingLiveData.postValue(false)
            }
        }
    }

    /**
     * Fetches commute info without showing loading. On success, the commute setting of a parsed
     * CommuteModel is stored through CommuteSettingResult before completion is posted.
     */
    fun commuteInfo() {
        viewModelScope.launch {
            runCatching {
                val response = RetrofitClient.getInstance().createService().commuteInfo()
                if (response.isSuccess()) {
                    // Round-trips the response data through JSON text because parseCard takes a
                    // JSONObject. The setting is stored only when the result is a CommuteModel.
                    val data = Gson().toJson(response.data)
                    val jsonObject = JSONObject(data)
                    val parse = CardViewManager.parseCard(jsonObject)
                    if (parse is CommuteModel) {
                        CommuteSettingResult.saveCommuteSetting(parse.commute)
                    }
                }
                commuteInfoLiveData.postValue(true)
            }.onFailure {
                commuteInfoLiveData.postValue(true)
            }
        }
    }
}
