/*
 * Loads a month through WearCalendarRequest, publishes the result through the read-only
 * wearCalendar LiveData, and answers per-day lookups from the latest published model.
 */
package com.zallarel.weather.assistant.wearcalendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.weather.utils.Logger

class WearCalendarViewModel:ViewModel() {
    companion object {
        const val TAG = "WearCalendarViewModel"
    }
    private val _wearCalendar = MutableLiveData<WearCalendarModel>()
    val wearCalendar: LiveData<WearCalendarModel> = _wearCalendar

    fun load(year:Int,month:Int) {
        WearCalendarRequest(year,month).send(object :HttpCallback<Any>{
            override fun onResponse(response: Any) {
                val wearCalendarModel = response as WearCalendarModel
                _wearCalendar.postValue(wearCalendarModel)
            }

            override fun onError(code: Int, msg: String) {
                Logger.e(TAG,"--->request error: $code $msg")
                // Posting null on failure clears the month, so observers must handle a null value.
                _wearCalendar.postValue(null)
            }

        })
    }

    /**
     * Reads the current value, which a postValue still pending on the main thread has not yet
     * replaced. Returns null before any successful load or after an error.
     */
    fun getSubmitId(year:Int,month: Int,day:Int):WearListItemModel? {
        return _wearCalendar.value?.getSubmitId(year, month, day)
    }

}
