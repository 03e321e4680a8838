/*
 * Gives each card kind an integer code and maps a code back to its kind. Codes 0 to 49 run without
 * gaps in declaration order, so each such entry's index in values() equals its code. The remaining
 * four codes are matched one at a time, and any other code yields UNKNOW.
 */
package com.zallarel.weather.card

import com.zallarel.weather.weather.utils.Logger

enum class CardType(var value: Int) {
    UNKNOW(0),
    LIVE_WEATHER(1),
    TODAY_TOMORROW(2),
    FORECAST_15DAYS(3),
    FORECAST_24HOURS(4),
    LIFE_INDEX(5),
    SUN_RISE(6),
    DETAIL_WEATHER_SUMMARY(7),
    DETAIL_INDEX_9GONGGE(8),
    MOON_PHASE(9),
    AQI(10),
    AQI_6GONGE(11),
    AQI_WARNING(12),
    AQI_15DAYS(13),
    AQI_24HOURS(14),
    HISTORY_WEATHER(15),
    TALK(16),
    BASE_WEATHER_INFO(17),
    SKINCARE(18),
    TRAFFIC(19),
    WEAR_CALENDAR(20),
    HEALTH(21),
    TIDE(22),
    FORECAST_FORTY(23), // 40日天气 - 主体
    FORECAST_FORTY_REMIND(24), // 40日天气 - 底部提醒
    FORECAST_FORTY_CALENDAR(25), // 40日天气 - 日历
    WEATHER_DETAIL_FORECAST_24HOUR(26), // 天气详情-24小时预报
    TODAY_IN_HISTORY(27), // 历史的今天
    TYPHOON(28), // 台风卡片
    WEATHER_LIVE_INFO(29), // 实况卡片
    WEATHER_LIVE_SHORT_FORECAST(30), // 短临功能
    WARNING_DETAIL(31), // 预警详情
    FISHING_INDEX(32), // 垂钓指数
    FISHING_DASH_BOARD(33), // 垂钓仪表盘
    FISHING_NOTICE(34), // 垂钓预警
    FISHING_FORECAST_24_INDEX(35), // 垂钓逐小时预报
    FISHING_PLACE_RECOMMEND(36), // 垂钓地点推荐
    COMMUTE(37), // 通勤比较
    COMMUTE_DETAIL(38), // 通勤详情
    TRAVEL_REMIND(39), // 旅游提醒
    TRAVEL_INDEX(40), // 旅游指数
    SKINCARE_V2(41), // 皮肤护理v2
    TRAFFIC_V2(42), // 交通v2
    FORTY_FORECAST_TEMP_TREND(43), // 近40天温度趋势
    PERPETUAL_CALENDAR(44), // 万年历
    PERPETUAL_CALENDAR_INFO(45), // 万年历信息区
    PERPETUAL_CALENDAR_LIST(46), // 万年历信息列表卡片
    POST(47), // 帖子列表卡片
    TIPS(48), // 提示列表卡片
    NEIGHBORHOOD(49), // 小区概括

    /**
     * A new gap-free code must be declared right after NEIGHBORHOOD with value 50, and fromInt's
     * upper range bound moved with it; otherwise values()[value] returns the wrong entry.
     */
    PARTNER(1000), // 第三方内容卡片
    BANNER_AD(1100),
    FISHING_FORECAST_24_TREND(2000), // 垂钓天气趋势
    FAKE_CARD_SUNSET(-1);// 假的日出日落

    companion object {
        /**
         * Logs every lookup at error level, then checks the out-of-run codes first, so indexing is
         * reached only for 1 to 49. For example, 1000 gives PARTNER, while 50, 0 and -2 all give
         * UNKNOW.
         */
        fun fromInt(value: Int): CardType {
            Logger.e("CardType", "value:$value")
            return when {
                value == FAKE_CARD_SUNSET.value -> {
                    FAKE_CARD_SUNSET
                }
                value == PARTNER.value -> {
                    PARTNER
                }
                // 该区间内的取值与枚举顺序一致
                value >= LIVE_WEATHER.value && value <= NEIGHBORHOOD.value -> {
                    // For example, 31 indexes WARNING_DETAIL, whose code is also 31.
                    values()[value]
                }
                value == BANNER_AD.value -> {
                    BANNER_AD
                }
                value == FISHING_FORECAST_24_TREND.value -> {
                    FISHING_FORECAST_24_TREND
                }
                else -> UNKNOW
            }
        }
    }
}
