/*
 * Builds the summary card's state from a JSON object. fromJson creates the model with the card
 * type taken from "cardId", then copies the scalar fields, the rainfall series, the alert list and
 * the sun times onto its mutable properties. Any exception while parsing is logged and replaced by
 * a blank model of type LIVE_WEATHER, so callers get either a fully read model or a blank one.
 */
package com.zallarel.weather.weather.home.summary

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.utils.Logger
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getJSONArraySafe
import com.zallarel.weather.weather.utils.getLongSafe
import com.zallarel.weather.weather.utils.getStringSafe
import com.zallarel.weather.weather.warning.WarningModel
import org.json.JSONObject

data class ForecastSummaryModel(override val cardId: CardType) : BaseCardModel(cardId) {
  var temperature: Int = 0
  var weather: Int = 0
  /**
   * These fields show "--" until fromJson runs. optString returns an empty string for a missing
   * key, so a parsed model shows "" instead.
   */
  var filling:String = "--"
  var wind:String = "--"
  var humidity:String = "--"
  var description:String = ""
  var shortTerm: String? = ""
  var aqi:Int = 0
  var rainfallArray:Array<Float>? = null
  var alarms:Array<WarningModel>? = null
  var sunRise:Long = 0
  var sunSet:Long = 0

  companion object {

    fun fromJson(json: JSONObject): ForecastSummaryModel {
      val card = json.optInt("cardId")
      try {
        val model = ForecastSummaryModel(CardType.fromInt(card))
        model.temperature = json.optInt("temperature")
        model.weather = json.optInt("weather")
        model.filling = json.optString("filling")
        model.wind = json.optString("wind")
        model.humidity = json.optString("humidity")
        model.description = json.optString("description")
        model.aqi = json.optInt("aqi")
        model.shortTerm = json.getStringSafe("shortMsg")
        // An empty or missing "rainfall" array leaves rainfallArray null. For example, [0.5, 1.2]
        // becomes a two-element Float array.
        json.optJSONArray("rainfall")?.let { r ->
          if(r.length() > 0) {
            model.rainfallArray = Array(r.length()) { r.getDouble(it).toFloat() }
          }
        }

        json.getJSONArraySafe("alerts")?.let { r ->
          if(r.length() > 0) {
            // Each alert must be a JSON object. Otherwise getJSONObject throws and the whole
            // result falls back to the blank model.
            model.alarms = Array(r.length()) {
              r.getJSONObject(it).let { alarm ->
                WarningModel(
                  alarm.getIntSafe("typeCode"),
                  alarm.getIntSafe("levelCode"),
                  alarm.getStringSafe("typeName"),
                  alarm.getStringSafe("levelName"),
                )
              }
            }
          }
        }
        model.sunRise = json.getLongSafe("sunRise")
        model.sunSet = json.getLongSafe("sunSet")
        return model
      } catch (e: Exception) {
        Logger.i("ForecastSummaryModel", "--->fromJson error: ${e.message}")
      }
      return ForecastSummaryModel(CardType.LIVE_WEATHER)
    }

  }
}
