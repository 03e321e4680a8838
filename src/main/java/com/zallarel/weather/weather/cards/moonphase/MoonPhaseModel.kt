/*
 * Holds the data for the moon phase card, filled from a JSON object by fromJson. All fields start
 * at zero or null and are then assigned after construction.
 */
package com.zallarel.weather.weather.cards.moonphase

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.utils.getDoubleSafe
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getLongSafe
import com.zallarel.weather.weather.utils.getStringSafe
import org.json.JSONObject

/**
 * Only cardId is in the primary constructor, so the data class's equals, hashCode and copy use
 * cardId alone and ignore the fields below.
 */
data class MoonPhaseModel(override val cardId: CardType): BaseCardModel(cardId) {
    /**
     * 月相图标
     */
    var iconId = 0

    /**
     * 月相
     */
    var phase: String? = null

    /**
     * 光照百分比
     */
    var illuminatePercent = 0f

    /**
     * 月升时间戳
     */
    var rise = 0L

    /**
     * 月落时间戳
     */
    var set = 0L

    /**
     * 当前时间戳
     */
    var time = 0L

    companion object {
        /**
         * JSON keys differ from field names, for example "icon" fills iconId and "moonRise" fills
         * rise; time is not read and stays 0.
         */
        fun fromJson(json: JSONObject): MoonPhaseModel {
            val type = json.getIntSafe("cardId")
            return MoonPhaseModel(cardId = CardType.fromInt(type)).apply {
                iconId = json.getIntSafe("icon")
                phase = json.getStringSafe("moonPhase")
                // The double is narrowed to Float, which can lose precision.
                illuminatePercent = json.getDoubleSafe("illuminatePercent").toFloat()
                rise = json.getLongSafe("moonRise")
                set = json.getLongSafe("moonSet")
            }
        }
    }
}
