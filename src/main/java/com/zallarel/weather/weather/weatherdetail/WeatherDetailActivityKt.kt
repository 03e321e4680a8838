/*
 * Holds one process-wide LiveData scroll value, starting at 0.
 */
@file:JvmName("WeatherDetailActivityKt")

package com.zallarel.weather.weather.weatherdetail

import androidx.lifecycle.MutableLiveData

@JvmField
val weatherScrollLive = MutableLiveData<Int>(0)
