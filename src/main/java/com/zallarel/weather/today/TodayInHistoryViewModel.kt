/*
 * Fetches the "today in history" entries for one day from a remote service and builds a calendar
 * grid for the current year, and exposes each through LiveData for the UI. loadHistory calls the
 * history endpoint and drives the loading, toast and error-page events inherited from
 * BaseViewModel. It then flattens the non-empty sections of the reply into tagged wrappers.
 * loadCalendar uses no network: it lists every day of this year, groups the days by month, pads
 * each month with days from neighbouring months, and marks the day matching the given stamp. Both
 * run in viewModelScope, so their work is cancelled when the ViewModel is cleared.
 */
package com.zallarel.weather.today

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallarel.weather.R
import com.zallarel.weather.base.BaseViewModel
import com.zallarel.weather.http.RetrofitClient
import com.zallarel.weather.today.TodayInHistoryModel.TodayInHistoryItemWrapper
import com.zallarel.weather.weather.utils.DateUtil
import com.zallarel.weather.weather.utils.Logger
import kotlinx.coroutines.launch
import java.util.Calendar

class TodayInHistoryViewModel : BaseViewModel() {

    /**
     * Holds the latest history list, where each wrapper pairs a section tag with that section's
     * entries in the order loadHistory adds them.
     */
    private val historyLiveData = MutableLiveData<List<TodayInHistoryItemWrapper>>()

    /**
     * Holds one inner list per month of the current year, January first, and each list is already
     * padded with days from the adjacent months.
     */
    private val historyCalendarLiveData = MutableLiveData<List<MutableList<HistoryCalendarModel>>>()

    /**
     * Returns the mutable LiveData itself, so callers can post to it as well as observe it.
     */
    fun historyObserve(): MutableLiveData<List<TodayInHistoryItemWrapper>>{
        return historyLiveData
    }

    fun historyCalendarObserve(): MutableLiveData<List<MutableList<HistoryCalendarModel>>>{
        return historyCalendarLiveData
    }

    /**
     * The day string goes to historyDay unchanged, so its format is whatever that endpoint
     * accepts.
     */
    fun loadHistory(day: String){
        viewModelScope.launch {
            showLoading()
            // Any exception ends in the same disconnected toast and
            // error page, and hideLoading still runs afterwards.
            runCatching {
                val response = RetrofitClient.getInstance().createService().historyDay(day)
                // A reply that is not a success shows network_error. A success that carries no
                // data shows network_disconnected. Both cases leave the error page showing.
                if (response.isSuccess()){
                    val model = response.data
                    if (model == null){
                        showToast(R.string.network_disconnected)
                        showErrorPageEvent()
                    }else{
                        // Sections are added in a fixed order: festival, memorabilia,
                        // birthCelebrity, dieCelebrity. A null or empty section is skipped, so a
                        // day with only births and deaths gives two wrappers. If all four are
                        // empty, an empty list is still posted and the error page is hidden.
                        val modelList = mutableListOf<TodayInHistoryItemWrapper>()
                        model.festival?.let {
                            if (it.isNotEmpty()) {
                                modelList.add(TodayInHistoryItemWrapper("festival", it))
                            }
                        }
                        model.memorabilia?.let {
                            if (it.isNotEmpty()) {
                                modelList.add(TodayInHistoryItemWrapper("memorabilia", it))
                            }
                        }
                        model.birthCelebrity?.let {
                            if (it.isNotEmpty()) {
                                modelList.add(TodayInHistoryItemWrapper("birthCelebrity", it))
                            }
                        }
                        model.dieCelebrity?.let {
                            if (it.isNotEmpty()) {
                                modelList.add(TodayInHistoryItemWrapper("dieCelebrity", it))
                            }
                        }
                        hideErrorPageEvent()
                        historyLiveData.postValue(modelList)
                    }
                }else{
                    showToast(R.string.network_error)
                    showErrorPageEvent()
                }
            }.onFailure {
                showToast(R.string.network_disconnected)
                showErrorPageEvent()
            }
            // This runs after the success path and the failure path alike, because runCatching
            // keeps the exception inside the coroutine.
            hideLoading()
        }

    }

    fun loadCalendar(currentStamp: Long){
        viewModelScope.launch {
            // 获取今年的每一天 时间戳
            val totalStampList = mutableListOf<HistoryCalendarModel>()
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            // Only the year, month and day are reset, so every stamp keeps the current time of
            // day. Stepping DAY_OF_YEAR until the year changes then yields 365 or 366 entries.
            calendar.set(year, 0, 1)
            while (calendar[Calendar.YEAR] == year) {
                val model = HistoryCalendarModel(calendar.timeInMillis, false, false)
                totalStampList.add(model)
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            }
            Logger.d("loadCalendar", "totalStampList:" + totalStampList.size)

            // 按月分组
            val groupByMap = mutableMapOf<Int, MutableList<HistoryCalendarModel>>()
            for (model in totalStampList) {
                val indexCalendar = Calendar.getInstance()
                indexCalendar.timeInMillis = model.stamp
                val index = indexCalendar[Calendar.MONTH]
                var list = groupByMap[index]
                if (list == null) {
                    list = mutableListOf()
                    groupByMap[index] = list
                }
                list.add(model)
            }
            val groupByList = groupByMap.values.toMutableList()
            Logger.d("loadCalendar", "groupByList:" + groupByList.size)

            // 每个月补齐本周时间戳
            val historyCalendarModels = mutableListOf<MutableList<HistoryCalendarModel>>()
            for (list in groupByList) {
                historyCalendarModels.add(list.toMutableList())
            }
            for (list in historyCalendarModels) {
                val firstModel = list.first()
                val lastModel = list.last()
                val firstDayOfWeek = DateUtil.getDayOfWeekByTime(firstModel.stamp)
                val lastDayOfWeek = DateUtil.getDayOfWeekByTime(lastModel.stamp)
                // This reduces to firstDayOfWeek, and the next line reduces to 6 minus
                // lastDayOfWeek. For example, a month whose first day returns 3 gets three leading
                // days, and a month whose last day returns 4 gets two trailing days.
                val beforeDayCount = 7 - (7 - firstDayOfWeek)
                val afterDayCount = 6 + 1 - lastDayOfWeek - 1
                val beforeList = mutableListOf<HistoryCalendarModel>()
                val afterList = mutableListOf<HistoryCalendarModel>()
                for (i in 0 until beforeDayCount) {
                    val indexCalendar = Calendar.getInstance()
                    indexCalendar.timeInMillis = firstModel.stamp
                    indexCalendar.add(Calendar.DAY_OF_MONTH, -1 - i)
                    val indexStamp = indexCalendar.timeInMillis
                    // Padding days get true as the second flag, while the real days built above
                    // get false.
                    val model = HistoryCalendarModel(indexStamp, true, false)
                    beforeList.add(model)
                }
                for (i in 0 until afterDayCount) {
                    val indexCalendar = Calendar.getInstance()
                    indexCalendar.timeInMillis = lastModel.stamp
                    indexCalendar.add(Calendar.DAY_OF_MONTH, 1 + i)
                    val indexStamp = indexCalendar.timeInMillis
                    val model = HistoryCalendarModel(indexStamp, true, false)
                    afterList.add(model)
                }
                // The leading days were generated backwards from the first of the month, so
                // sorting by stamp puts the earliest first before they are inserted at the front.
                if (beforeList.size > 1) {
                    beforeList.sortBy { it.stamp }
                }
                list.addAll(0, beforeList)
                Logger.d("loadCalendar", "beforeList:" + beforeList.size)
                list.addAll(afterList)
                Logger.d("loadCalendar", "afterList:" + afterList.size)
            }
            for (list in historyCalendarModels) {
                Logger.d("loadCalendar", "historyCalendarModels:" + list.size)
            }

            // 解决当前选中时间
            for (list in historyCalendarModels) {
                // The break leaves only this month's inner loop, so each month list gets at most
                // one selected day. Models flagged isFailedTime are never compared, and if
                // currentStamp falls outside this year nothing is selected.
                for (model in list) {
                    if (!model.isFailedTime) {
                        if (DateUtil.isSameDay(currentStamp, model.stamp)) {
                            model.isSelected = true
                            Logger.d(
                                "loadCalendar",
                                "findModel:" + historyCalendarModels.indexOf(list) + "----" + list.indexOf(
                                    model
                                )
                            )
                            break
                        }
                    }
                }
            }
            // The whole padded grid, with its selections, reaches observers in a single update.
            historyCalendarLiveData.postValue(historyCalendarModels)

        }
    }



}
