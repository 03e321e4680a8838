/*
 * Holds the hourly fishing index list for the 24-hour trend card and builds it from JSON.
 */
package com.zallarel.weather.fishing

import com.google.gson.Gson
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.fishing.FishingForecast24IndexModel.Fishing24IndexWeatherModel
import com.zallarel.weather.fishing.FishingForecast24IndexModel.Forecast24IndexConvertModel
import org.json.JSONObject

class Fishing24TrendModel(override val cardId: CardType): BaseCardModel(cardId) {
    var weatherList: MutableList<Fishing24IndexWeatherModel>? = null


    companion object {

       /**
        * Gson parses the whole object into Forecast24IndexConvertModel; its cardId picks the
        * CardType, and its data becomes a new mutable list, or null when data is absent.
        */
       fun fromJson(jsonObject: JSONObject): Fishing24TrendModel {
           val fromJson = Gson()
               .fromJson(jsonObject.toString(), Forecast24IndexConvertModel::class.java)
           val cardTypeModel = Fishing24TrendModel(CardType.fromInt(fromJson.cardId))
           cardTypeModel.weatherList = fromJson.data?.toMutableList()
           return cardTypeModel
       }
    }


}
