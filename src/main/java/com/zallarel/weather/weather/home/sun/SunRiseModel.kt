/*
 * Holds the times for the sun-rise card and fills them from JSON. fromJson creates the model,
 * copies the weather code and eight time values key by key through the safe getters, and returns
 * it with no fallback path.
 */
package com.zallarel.weather.weather.home.sun

import androidx.annotation.Keep
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getLongSafe
import org.json.JSONException
import org.json.JSONObject

@Keep
data class SunRiseModel(override val cardId: CardType) : BaseCardModel(cardId) {

    /**
     * Weather code read with getIntSafe; the Long fields below come from getLongSafe under keys of
     * the same name.
     */
    var weather:Int = 0
    var sunRise:Long = 0
    var sunSet:Long = 0
    var civilDawn:Long = 0
    var civilTwilight:Long = 0
    var sailingDawn:Long = 0
    var sailingTwilight:Long = 0
    var astronomicDawn:Long = 0
    var astronomicTwilight:Long = 0

    companion object{

        /**
         * The card type is always SUN_RISE rather than read from "cardId". What a missing key
         * yields depends on the getters.
         */
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): SunRiseModel{
            val date = SunRiseModel(CardType.SUN_RISE)
            date.weather = json.getIntSafe("weather")
            date.sunRise = json.getLongSafe("sunRise")
            date.sunSet = json.getLongSafe("sunSet")
            date.civilDawn = json.getLongSafe("civilDawn")
            date.civilTwilight = json.getLongSafe("civilTwilight")
            date.sailingDawn = json.getLongSafe("sailingDawn")
            date.sailingTwilight = json.getLongSafe("sailingTwilight")
            date.astronomicDawn = json.getLongSafe("astronomicDawn")
            date.astronomicTwilight = json.getLongSafe("astronomicTwilight")
            return date
        }
    }
}
