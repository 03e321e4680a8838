/*
 * Holds the ordered cards of one detail page, plus an optional day summary. setData replaces the
 * whole list as given. put replaces, in place, a card with the same cardId, or appends the new
 * card.
 */
package com.zallarel.weather.weather.weatherdetail

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.weather.home.ForecastDayModel
import java.util.LinkedList

class WeatherDetailModel {

    var summary: ForecastDayModel? = null

    val data = LinkedList<BaseCardModel>()

    fun setData(newData: List<BaseCardModel>) {
        data.clear()
        data.addAll(newData)
    }

    fun put(model: BaseCardModel) {
        if (data.isEmpty()) {
            data.add(model)
            return
        }

        // Example: with cards [A, B] where only B shares the new card's cardId, index becomes 1
        // and B is replaced. With no match, index stays -1 and the card goes to the end.
        var index = -1
        data.forEach {
            if (it.cardId == model.cardId) {
                index = data.indexOf(it)
            }
        }
        if (index >= 0) {
            data[index] = model
        } else {
            data.add(model)
        }
    }

    fun get(index: Int): BaseCardModel? {
        return if (index >= 0 && index < data.size)
            data[index]
        else
            null
    }

    /**
     * Builds a new list, so a caller can change the result without changing data.
     */
    fun toArray(): MutableList<BaseCardModel> {
        val result = mutableListOf<BaseCardModel>()
        result.addAll(data)
        return result
    }
}
