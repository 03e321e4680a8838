/*
 * Contract for anything that displays a BaseCardModel through setData.
 */
package com.zallarel.weather.card

interface BaseCardInterface {

    fun setData(data: BaseCardModel)
}
