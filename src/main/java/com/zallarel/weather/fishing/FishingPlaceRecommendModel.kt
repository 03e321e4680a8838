/*
 * Builds the card model for recommended fishing places from JSON. Gson reads the object into
 * PlaceRecommendConvertModel, whose integer cardId is mapped through CardType.fromInt and whose
 * data list becomes placeList.
 */
package com.zallarel.weather.fishing

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.fishing.place.FishingPlaceModel

import org.json.JSONObject

class FishingPlaceRecommendModel(override val cardId: CardType) : BaseCardModel(cardId) {
    var placeList: List<FishingPlaceModel>? = null

    companion object {
        fun fromJson(jsonObject: JSONObject): FishingPlaceRecommendModel {
            val convertModel = Gson().fromJson(
                jsonObject.toString(),
                PlaceRecommendConvertModel::class.java
            )
            val fishingPlaceRecommendModel =
                FishingPlaceRecommendModel(CardType.fromInt(convertModel.cardId))
            // An absent data key leaves placeList null, which FishingPlaceRecommendCard.setData
            // treats as no update.
            fishingPlaceRecommendModel.placeList = convertModel.data
            return fishingPlaceRecommendModel
        }
    }

    data class PlaceRecommendConvertModel(
        val cardId: Int,
        var data: List<FishingPlaceModel>? = null,
    )
}
