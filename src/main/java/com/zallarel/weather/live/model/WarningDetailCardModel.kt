/*
 * Builds a warning-detail card from a JSON object in two steps: Gson decodes the text into the
 * flat convert model, then fromJson creates the card and copies the nationwide and nearby alert
 * lists onto it. Either list stays null when its key is missing.
 */
package com.zallarel.weather.live.model

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.warning.AlterCardModel
import org.json.JSONObject

class WarningDetailCardModel(
    override val cardId: CardType
) : BaseCardModel(cardId) {

    companion object {
        private const val MAX_SIZE = 5

        fun fromJson(jsonObject: JSONObject): WarningDetailCardModel {
            val convertModel = Gson().fromJson(
                jsonObject.toString(),
                WarningDetailCardConvertModel::class.java
            )
            // The integer cardId is turned into a CardType first, because the constructor needs
            // the type.
            val model = WarningDetailCardModel(CardType.fromInt(convertModel.cardId))
            model.nationwideAlertCardList = convertModel.nationwideAlertCardList
            model.nearbyAlertCardList = convertModel.nearbyAlertCardList
            return model
        }
    }

    data class WarningDetailCardConvertModel(
        val cardId: Int,
        val locationAlertCardList: List<AlterCardModel>?,
        val nationwideAlertCardList: List<AlterCardModel>?,
        val nearbyAlertCardList: List<AlterCardModel>?
    )

    var nationwideAlertCardList: List<AlterCardModel>? = null

    var nearbyAlertCardList: List<AlterCardModel>? = null
}
