/*
 * Holds one talk item as sent by the server. fromJson tags the item with CardType.TALK and copies
 * four fields by key through the getStringSafe and getIntSafe helpers.
 */
package com.zallarel.weather.assistant.cards.talk

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getStringSafe
import org.json.JSONException
import org.json.JSONObject

class TalkModel(
    cardId: CardType,
) : BaseCardModel(cardId){
    var soupId: String? = ""
    var content: String = ""
    /**
     * Starts as null. TalkCard only special-cases 4, so null and every other value take its
     * default layout.
     */
    var contentType:Int? = null
    var source: String? = ""

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): TalkModel {
            return TalkModel(
                CardType.TALK
            ).apply {
                soupId = json.getStringSafe("soupId")
                content = json.getStringSafe("content")
                contentType = json.getIntSafe("contentType")
                source = json.getStringSafe("source")
            }
        }
    }
}
