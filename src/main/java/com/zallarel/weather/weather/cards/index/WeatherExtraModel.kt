/*
 * Holds the sun times and atmospheric readings of an older card. fromJson reads them from one card
 * JSON object, with cardId choosing the CardType.
 */
package com.zallarel.weather.weather.cards.index

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getLongSafe
import com.zallarel.weather.weather.utils.getStringSafe
import org.json.JSONObject

@Deprecated("not Available Any More", ReplaceWith("Weather9GonggeModel"))
class WeatherExtraModel(cardId: CardType) : BaseCardModel(cardId) {

    /**
     * "sunRise" : 日出时间
     * "sunSet" : 日落时间
     * "uvIndex" : 紫外线
     * "airPressure" : 气压
     * "visibility" : 能见度
     * "cloudCover" : 总云量
     * "windSpeedRange" : 风速
     * "humidityRange" : 相对湿度
     */

    var sunRise: Long = 0
    /**
     * The sun times stay 0 when they have not been read.
     */
    var sunSet: Long = 0
    /**
     * The string readings start as "--" until fromJson overwrites them.
     */
    var uvIndex: String ="--"
    var pressure: String = "--"
    /**
     * fromJson never sets altitude, so it keeps "--".
     */
    var altitude: String ="--"
    var visibility: String ="--"
    var cloudage: String ="--"
    var windSpeed: String ="--"
    var humidity: String ="--"

    companion object {
        fun fromJson(json: JSONObject): WeatherExtraModel {
            val cardId = json.getIntSafe("cardId")
            val model = WeatherExtraModel(CardType.fromInt(cardId))
            model.sunRise = json.getLongSafe("sunRise")
            model.sunSet = json.getLongSafe("sunSet")
            model.uvIndex = json.getStringSafe("uvIndex")
            // Several keys differ from the field names: airPressure feeds pressure, cloudCover
            // feeds cloudage, windSpeedRange feeds windSpeed and humidityRange feeds humidity.
            model.pressure = json.getStringSafe("airPressure")
            model.visibility = json.getStringSafe("visibility")
            model.cloudage = json.getStringSafe("cloudCover")
            model.windSpeed = json.getStringSafe("windSpeedRange")
            model.humidity  = json.getStringSafe("humidityRange")
            return model
        }
    }


}
