/*
 * Holds a typhoon's id, name, code and start time, all nullable.
 */
package com.zallarel.weather.typhoon

data class TyphoonHistoryModel(
        val typhoonId: Int?,
        val name: String?,
        val code: String?,
        val startTime: String?)
