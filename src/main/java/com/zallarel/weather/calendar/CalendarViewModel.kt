/*
 * Loads perpetual-calendar data from the remote service and hands it to observers through LiveData
 * or to PerpetualCalendarManager. detailPerpetual fetches the month list for a timestamp, wraps
 * it, flags its year as loaded and builds day markers. previewDetailPerpetual does the same
 * quietly for years not yet flagged in sparseArray. Marker building turns each day model into a
 * calendar-view Calendar keyed by its string form and posts a fresh map holding only that list's
 * days.
 */
package com.zallarel.weather.calendar

import android.util.SparseBooleanArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haibin.calendarview.Calendar
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.http.RetrofitClient
import kotlinx.coroutines.launch

class CalendarViewModel : BaseViewModel() {
    @JvmField
    val calendarLiveData = MutableLiveData<PerpetualWrapper>()
    @JvmField
    val calendarInfoLiveData = MutableLiveData<PerpetualModel>()
    @JvmField
    val schemeLiveData = MutableLiveData<HashMap<String, Calendar>>()
    @JvmField
    val solarTermsLiveData = MutableLiveData<PerpetualModel>()
    /**
     * Years whose month list has already loaded; previewDetailPerpetual reads it to skip
     * refetching.
     */
    @JvmField
    val sparseArray = SparseBooleanArray()

    fun calendarObserve(): MutableLiveData<PerpetualWrapper> {
        return calendarLiveData
    }

    fun calendarInfoObserve(): MutableLiveData<PerpetualModel> {
        return calendarInfoLiveData
    }

    fun schemeObserve(): MutableLiveData<HashMap<String, Calendar>> {
        return schemeLiveData
    }

    fun solarTermsObserve(): MutableLiveData<PerpetualModel> {
        return solarTermsLiveData
    }

    /**
     * Full load with loading indicator and error page: null or empty data and unsuccessful
     * responses show the data error, any thrown failure shows the network error, and hideLoading
     * runs afterwards in every case because the catch absorbs all throwables.
     */
    fun detailPerpetual(stamp: Long) {
        viewModelScope.launch {
            showLoading()
            try {
                val response = RetrofitClient.getInstance().createService()
                    .perpetualTotalByTime(stamp.toString())
                if (response.isSuccess()) {
                    val monthList = response.data
                    if (monthList.isNullOrEmpty()) {
                        showToast(R.string.data_error)
                        showErrorPageEvent()
                    } else {
                        // The flagged year comes from the requested stamp in the default time
                        // zone, not from the returned models.
                        val calendar: java.util.Calendar = java.util.Calendar.getInstance()
                        calendar.timeInMillis = stamp
                        val curYear: Int = calendar.get(java.util.Calendar.YEAR)
                        val wrapper = PerpetualWrapper.convertList2Wrapper(monthList)
                        // Flagging before the markers are posted lets a later
                        // previewDetailPerpetual for this year return at once.
                        putFlag(curYear)
                        loadCalendarScheme(wrapper.list)
                        calendarLiveData.postValue(wrapper)
                        hideErrorPageEvent()
                    }
                } else {
                    showToast(R.string.data_error)
                    showErrorPageEvent()
                }
            } catch (exception: Throwable) {
                showToast(R.string.net_work_error)
                showErrorPageEvent()
            }
            hideLoading()
        }
    }

    /**
     * On success with null data nothing is posted and no toast appears.
     */
    fun perpetualInfoByTime(stamp: Long) {
        viewModelScope.launch {
            try {
                val response = RetrofitClient.getInstance().createService()
                    .perpetualInfoByTime(stamp.toString())
                if (response.isSuccess()) {
                    val model = response.data
                    if (model != null) {
                        calendarInfoLiveData.postValue(model)
                    }
                } else {
                    showToast(R.string.data_error)
                }
            } catch (exception: Throwable) {
                showToast(R.string.net_work_error)
            }
        }
    }

    /**
     * Both numbers are sent to the service as their decimal strings.
     */
    fun perpetualInfoBySolarTerms(year: Int, solarTermsType: Int) {
        viewModelScope.launch {
            try {
                val response = RetrofitClient.getInstance().createService()
                    .perpetualInfoBySolarTerms(year.toString(), solarTermsType.toString())
                if (response.isSuccess()) {
                    val model = response.data
                    if (model != null) {
                        solarTermsLiveData.postValue(model)
                    }
                } else {
                    showToast(R.string.data_error)
                }
            } catch (exception: Throwable) {
                showToast(R.string.net_work_error)
            }
        }
    }

    /**
     * Background prefetch: no loading indicator or error page, and nothing is posted to
     * calendarLiveData, only markers. The flag is set only after a successful load, so two calls
     * for the same year before the first returns both fetch.
     */
    fun previewDetailPerpetual(year: Int) {
        if (hasFlagByYear(year)) {
            return
        }
        // Every field below the year is set explicitly so the stamp is the first millisecond of
        // January 1 instead of carrying today's month and time.
        val curCalendar = java.util.Calendar.getInstance()
        curCalendar.set(java.util.Calendar.YEAR, year)
        curCalendar.set(java.util.Calendar.MONTH, 0)
        curCalendar.set(java.util.Calendar.DAY_OF_MONTH, 1)
        curCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0)
        curCalendar.set(java.util.Calendar.MINUTE, 0)
        curCalendar.set(java.util.Calendar.SECOND, 0)
        curCalendar.set(java.util.Calendar.MILLISECOND, 0)
        viewModelScope.launch {
            try {
                val response = RetrofitClient.getInstance().createService()
                    .perpetualTotalByTime(curCalendar.timeInMillis.toString())
                if (response.isSuccess()) {
                    val monthList = response.data
                    // An empty result leaves the year unflagged, so a later call for it tries
                    // again.
                    if (!monthList.isNullOrEmpty()) {
                        val wrapper = PerpetualWrapper.convertList2Wrapper(monthList)
                        putFlag(year)
                        loadCalendarScheme(wrapper.list)
                    }
                } else {
                    showToast(R.string.data_error)
                }
            } catch (exception: Throwable) {
                showToast(R.string.net_work_error)
            }
        }
    }

    /**
     * A null list returns without posting, leaving the previous markers in place.
     */
    fun loadCalendarScheme(list: List<PerpetualModel>?) {
        if (list == null) {
            return
        }
        val schemeMap = HashMap<String, Calendar>()
        for (model in list) {
            val calendar = java.util.Calendar.getInstance()
            // The model's time is treated as epoch milliseconds and read back in the default time
            // zone.
            calendar.timeInMillis = model.time.toLong()
            val year = calendar.get(java.util.Calendar.YEAR)
            // java.util.Calendar months run from 0, so adding 1 gives 1 to 12; a March model
            // yields 3.
            val month = calendar.get(java.util.Calendar.MONTH) + 1
            val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
            // A missing lunar day is replaced by empty text so the scheme model never holds null
            // there.
            val schemeModel = CalendarSchemeModel(
                model.lunarDay ?: "", model.festival,
                model.adjustType, model.solarTermsType
            )
            val curCalendar = getSchemeCalendar(year, month, day, schemeModel)
            // Keys come from the view Calendar's toString, so two models on the same day collide
            // and the later one wins.
            schemeMap[curCalendar.toString()] = curCalendar
        }
        schemeLiveData.postValue(schemeMap)
    }

    /**
     * Builds one date with a single scheme whose object is the given model, which the calendar
     * view can later read back from the scheme.
     */
    fun getSchemeCalendar(
        year: Int, month: Int, day: Int,
        calendarSchemeModel: CalendarSchemeModel
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        val scheme = Calendar.Scheme()
        scheme.setObj(calendarSchemeModel)
        calendar.addScheme(scheme)
        return calendar
    }

    fun putFlag(year: Int) {
        sparseArray.put(year, true)
    }

    /**
     * SparseBooleanArray.get returns false for a year never put, so unseen years count as not
     * loaded.
     */
    fun hasFlagByYear(year: Int): Boolean {
        return sparseArray.get(year)
    }

    /**
     * Results go into PerpetualCalendarManager's per-year store, not LiveData; the list is copied
     * into a mutable list before saving.
     */
    fun solarTermsByYear(curYear: Int) {
        viewModelScope.launch {
            try {
                val response = RetrofitClient.getInstance().createService()
                    .solarTermsByYear(curYear)
                if (response.isSuccess()) {
                    val monthList = response.data
                    if (monthList != null) {
                        PerpetualCalendarManager.getInstance()
                            .saveSolarTermsByYear(curYear, monthList.toMutableList())
                    }
                }
            } catch (exception: Throwable) {
                // failures are silently ignored
            }
        }
    }

    /**
     * The festival list is passed to the manager as returned, without copying.
     */
    fun festivalSummaryByYear(year: Int) {
        viewModelScope.launch {
            try {
                val response = RetrofitClient.getInstance().createService()
                    .festivalSummaryByYear(year)
                if (response.isSuccess()) {
                    val monthList = response.data
                    if (monthList != null) {
                        PerpetualCalendarManager.getInstance()
                            .saveFestivalByYear(year, monthList)
                    }
                }
            } catch (exception: Throwable) {
                // failures are silently ignored
            }
        }
    }
}
