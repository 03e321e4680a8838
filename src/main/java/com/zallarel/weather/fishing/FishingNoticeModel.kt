/*
 * Holds one fishing notice card's data and builds it from JSON. fromJson lets Gson map the object
 * onto the nested NoticeConvertModel, resolves the integer card id with CardType.fromInt and
 * copies the other fields across; both classes share field names, so a new field belongs in both
 * and in the copy block.
 */
package com.zallarel.weather.fishing

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import org.json.JSONObject

class FishingNoticeModel(override val cardId: CardType) : BaseCardModel(cardId) {
    var tips: String? = ""
    var weather: Int? = 99
    var minTemp: Int? = 0
    var maxTemp: Int? = 0
    var minWindForce: Int? = 0
    var maxWindForce: Int? = 0
    var windDirection: String? = ""

    var uvDesc: String? = ""

    var sunRise: String? = ""
    var sunSet: String? = ""
    var moonRise: String? = ""
    var moonSet: String? = ""

    companion object {
        fun fromJson(jsonObject: JSONObject): FishingNoticeModel {
            // The JSONObject is turned back into text for Gson, which matches keys to
            // NoticeConvertModel property names.
            val convertModel = Gson().fromJson(jsonObject.toString(), NoticeConvertModel::class.java)

            // Each assignment overwrites the starting value, null included, so the defaults above
            // only last on models built directly.
            return FishingNoticeModel(CardType.fromInt(convertModel.cardId)).apply {
                tips = convertModel.tips
                weather = convertModel.weather
                minTemp = convertModel.minTemp
                maxTemp = convertModel.maxTemp
                minWindForce = convertModel.minWindForce
                maxWindForce = convertModel.maxWindForce
                windDirection = convertModel.windDirection
                uvDesc = convertModel.uvDesc
                sunRise = convertModel.sunRise
                sunSet = convertModel.sunSet
                moonRise = convertModel.moonRise
                moonSet = convertModel.moonSet
            }
        }
    }

    /**
     * cardId stays a raw Int here and becomes a CardType only in fromJson.
     */
    data class NoticeConvertModel(
        val cardId: Int,
        var tips: String? = "",
        var weather: Int? = 99,
        var minTemp: Int? = 0,
        var maxTemp: Int? = 0,
        var minWindForce: Int? = 0,
        var maxWindForce: Int? = 0,
        var windDirection: String? = "",
        var uvDesc: String? = "",
        var sunRise: String? = "",
        var sunSet: String? = "",
        var moonRise: String? = "",
        var moonSet: String? = "",
    )
}
