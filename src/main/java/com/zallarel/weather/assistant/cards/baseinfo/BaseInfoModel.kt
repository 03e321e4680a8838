/*
 * Builds the model for a base weather info card from a JSON object. fromJson creates the model
 * with the BASE_WEATHER_INFO card type, then fills in the weather type, the name/value items, the
 * filling number and an optional calendar. When their keys are absent, content and calendar keep
 * their initial null.
 */
package com.zallarel.weather.assistant.cards.baseinfo

import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.weather.constant.WeatherType
import com.zallarel.weather.weather.utils.getIntSafe
import com.zallarel.weather.weather.utils.getJSONArraySafe
import com.zallarel.weather.weather.utils.getJSONObjectSafe
import com.zallarel.weather.weather.utils.getStringSafe
import org.json.JSONObject

class BaseInfoModel(cardId: CardType) : BaseCardModel(cardId) {
    var weather: WeatherType = WeatherType.fromInt(0)
    var content: Array<DescribeItem?>? = null
    var filling: Int = 0
    var calendar: FrogCalendar? = null

    companion object {
        fun fromJson(json: JSONObject): BaseInfoModel {
            val model = BaseInfoModel(CardType.BASE_WEATHER_INFO)
            model.weather = WeatherType.fromInt(json.getIntSafe("weather"))

            // 解析 content
            val contentJson = json.getJSONArraySafe("content")
            if (contentJson != null) {
                // The array is sized to the JSON array length, and the loop sets each index once.
                // An empty JSON array gives an empty, non-null content.
                model.content = arrayOfNulls(contentJson.length())
                for (i in 0 until contentJson.length()) {
                    // getJSONObject throws JSONException if an element is not an object, which
                    // stops the whole parse.
                    val itemJson = contentJson.getJSONObject(i)
                    model.content!![i] = DescribeItem(
                        itemJson.getStringSafe("name"),
                        itemJson.getStringSafe("value")
                    )
                }
            }

            // 解析 filling
            model.filling = json.getIntSafe("filling")

            // 解析 calendar
            val calendarJson = json.getJSONObjectSafe("calendar")
            if (calendarJson != null) {
                // The calendar is created only when the key gives an object; otherwise it stays
                // null.
                model.calendar = FrogCalendar()
                model.calendar?.let {
                    it.solarDate = calendarJson.getStringSafe("solarDate")
                    it.week = calendarJson.getStringSafe("week")
                    it.lunarYear = calendarJson.getStringSafe("lunarYear")
                    it.lunarDate = calendarJson.getStringSafe("lunarDate")
                    it.festival = calendarJson.getStringSafe("festival")
                }
            }

            return model
        }
    }
}
