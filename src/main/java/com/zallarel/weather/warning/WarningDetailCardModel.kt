/*
 * Holds a warning's type and level as two integers, compared by value.
 */
package com.zallarel.weather.warning

data class WarningDetailCardModel(val warningType: Int, val warningLevel: Int)
