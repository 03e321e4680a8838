/*
 * Builds the 24-hour forecast card from JSON. It reads the card id and the card-level sunrise and
 * sunset, then parses each entry of the data array into a Home24HoursModel. Both times are copied
 * onto every entry, so per-hour code can choose day or night without the card. Equality and hash
 * depend only on the contents of the data array.
 */
package com.zallarel.weather.weather.home.f24hours

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.utils.getLongSafe
import org.json.JSONObject

data class Forecast24HoursCardModel(override val cardId: CardType) : BaseCardModel(cardId) {
    /**
     * Assigned only by fromJson, and it must be set before equals or hashCode is called.
     */
    lateinit var data: Array<Home24HoursModel>

    var sunRise: Long = 0L
    var sunSet: Long = 0L

    companion object {
        fun fromJson(json: JSONObject): Forecast24HoursCardModel {
            val cardId = json.getInt("cardId")
            val sunRise = json.getLongSafe("sunRise")
            val sunSet = json.getLongSafe("sunSet")

            val model = Forecast24HoursCardModel(CardType.fromInt(cardId))
            model.sunRise = sunRise
            model.sunSet = sunSet
            val array = json.getJSONArray("data")
            val len = array.length()
            val models = arrayOfNulls<Home24HoursModel>(len)
            for (index in 0 until len) {
                val item = array.getJSONObject(index)
                // Copying the card's times into each item lets the adapter pick a day or night
                // icon for each hour.
                models[index] = Home24HoursModel.fromJson(item).apply {
                    this.sunRise = sunRise
                    this.sunSet = sunSet
                }
            }
            // every slot has been filled by the loop above
            @Suppress("UNCHECKED_CAST")
            model.data = models as Array<Home24HoursModel>
            return model
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Forecast24HoursCardModel

        return data.contentEquals(other.data)
    }

    override fun hashCode(): Int {
        return data.contentHashCode()
    }
}
