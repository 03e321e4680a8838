/*
 * ViewModel holding two LiveData values, page scroll and vertical scroll offset, that callers both
 * set and observe.
 */
package com.zallarel.weather

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CityPageDelegate : ViewModel() {

    private val pageScroll = MutableLiveData<Int>()

    fun observePageScroll() = pageScroll

    private val scrollingY = MutableLiveData<Int>()

    fun observableScrollingY() = scrollingY
}
