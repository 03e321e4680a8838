/*
 * Lists warning categories, each pairing a numeric type with a Chinese display name in nameV.
 * fromInt turns incoming numbers back into constants through a hand-written table that mirrors
 * those type values.
 */
package com.zallarel.weather.weather.constant

enum class WarningType(val type: Int, val nameV: String) {
    NA(0, "N/A"),
    TYPHOON(1, "台风"),
    RAINY(2, "暴雨"),
    SNOWY(3, "暴雪"),
    COLD_WAVE(4, "寒潮"),
    WINDY(5, "大风"),
    SAND_STORM(6, "沙尘暴"),
    HOT(7, "高温"),
    DROUGHT(8, "干旱"),
    LIGHTENING(9, "雷电"),
    HAILLY(10, "冰雹"),
    FROST(11, "霜冻"),
    FOGY(12, "大雾"),
    HAZE(13, "霾"),
    ICY_ROAD(14, "道路结冰"),
    FOREST_FIRE(15, "森林火灾"),
    THUNDERSTORM_AND_GALE(16, "雷雨大风"),
    /**
     * fromInt matches numbers explicitly rather than scanning type, so a constant added here needs
     * its own branch there, or its number will map to NA.
     */
    EARLY_WARNING_OF_DUST_WEATHER_TREND_IN_SPRING(17, "春季沙尘天气趋势预警");

    companion object {
        /**
         * Maps each of 1..17 to the constant whose type equals it; 0, negatives and anything above
         * 17 return NA.
         */
        fun fromInt(type: Int): WarningType {
            return when (type) {
                1 -> TYPHOON
                2 -> RAINY
                3 -> SNOWY
                4 -> COLD_WAVE
                5 -> WINDY
                6 -> SAND_STORM
                7 -> HOT
                8 -> DROUGHT
                9 -> LIGHTENING
                10 -> HAILLY
                11 -> FROST
                12 -> FOGY
                13 -> HAZE
                14 -> ICY_ROAD
                15 -> FOREST_FIRE
                16 -> THUNDERSTORM_AND_GALE
                17 -> EARLY_WARNING_OF_DUST_WEATHER_TREND_IN_SPRING
                else -> NA
            }
        }
    }
}
