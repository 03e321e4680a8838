/*
 * Shares the latest scroll distance through LiveData; updateScrollDistance uses setValue, so it
 * must be called on the main thread.
 */
package com.zallarel.weather.tidal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TidalFragmentSharedViewModel : ViewModel() {
    private val scrollFinishEvent = MutableLiveData<Int>() // Int代表滚动距离

    fun updateScrollDistance(distance: Int) {
        scrollFinishEvent.value = distance
    }

    fun getScrollObserve(): MutableLiveData<Int> = scrollFinishEvent
}
