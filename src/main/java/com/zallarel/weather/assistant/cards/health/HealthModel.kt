/*
 * Builds a HealthModel of card type HEALTH from a JSON object. It copies title, recommend and
 * iconId, then turns each element of the motion array into a Motion. Fields start empty or zero
 * until fromJson fills them.
 */
package com.zallarel.weather.assistant.cards.health

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getJSONArraySafe
import com.zallarel.weather.weather.utils.getStringSafe
import org.json.JSONException
import org.json.JSONObject

class HealthModel : BaseCardModel {
    constructor(cardId: CardType) : super(cardId)

    var iconId :Int = 0
    var title: String = ""
    var recommend: String = ""
    var motion: Array<Motion> = emptyArray()

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): HealthModel {
            val health = HealthModel(CardType.HEALTH)
            health.title = json.getStringSafe("title")
            health.recommend = json.getStringSafe("recommend")
            health.iconId = json.getIntSafe("iconId")
            val motions = json.getJSONArraySafe("motion")
            // The array gets the JSON array's length and starts filled with empty Motion values.
            // An absent motion array gives a length of 0 and an empty array.
            val list = Array(motions?.length() ?: 0) { Motion() }
            for (i in 0 until (motions?.length() ?: 0)) {
                // getJSONObject throws JSONException when an element is not an object, and
                // fromJson passes that exception on to its caller.
                val item = motions?.getJSONObject(i) ?: continue
                val motion = Motion()
                motion.iconId = item.getIntSafe("iconId")
                motion.name = item.getStringSafe("name")
                motion.value = item.getStringSafe("value")
                motion.unit = item.getStringSafe("unit")
                list[i] = motion
            }
            health.motion = list
            return health
        }
    }
}
