/*
 * Lists weather conditions with numeric codes and groups them into rain, snow, sand, fog and haze
 * lists. It also turns incoming codes back into constants. The constructor value is not stored, so
 * fromInt relies on declaration order and indexes values() by ordinal.
 */
package com.zallarel.weather.weather.constant

enum class WeatherType(value: Int) {
    SUNNY(0),
    CLOUDY(1),
    OVERCAST(2),
    SHOWER(3),
    THUNDER_SHOWER(4),
    THUNDERSHOWER_WITH_HAIL(5),
    SLEET(6),
    LIGHT_RAIN(7),
    MODERATE_RAIN(8),
    HEAVY_RAIN(9),
    RAIN_STORM(10),
    HEAVY_STORM(11),
    SEVERE_STORM(12),
    SNOW_FLURRY(13),
    LIGHT_SNOW(14),
    MODERATE_SNOW(15),
    HEAVY_SNOW(16),
    BLIZZARD(17),
    FOGGY(18),
    FREEZING_RAIN(19),
    SANDSTORM(20),
    LIGHT_TO_MODERATE_RAIN(21),
    MODERATE_TO_HEAVY_RAIN(22),
    HEAVY_RAIN_TO_STORM(23),
    STORM_TO_HEAVY_STORM(24),
    HEAVY_TO_SEVERE_STORM(25),
    LIGHT_TO_MODERATE_SNOW(26),
    MODERATE_TO_HEAVY_SNOW(27),
    HEAVY_SNOW_TO_SNOWSTORM(28),
    DUST(29),
    SAND_BLOWING(30),
    HEAVY_SANDSTORM(31),
    DENSE_FOG(32),
    /**
     * Codes jump from 32 to 49 here, so from this constant on ordinal and code differ; fromInt's
     * fixed indices and offsets handle that gap.
     */
    STRONG_FOG(49),
    HAZE(53),
    MODERATE_HAZE(54),
    HEAVY_HAZE(55),
    SEVERE_HAZE(56),
    HEAVY_FOG(57),
    EXTRA_HEAVY_FOG(58),
    NA(99),
    RAIN(301),
    SNOW(302),
    WINDY(401),
    TORNADO(501),
    SNOW_STORM(601),
    MIST(701);

    companion object {
        val RAIN_TYPE_LIST = arrayListOf(SHOWER, THUNDER_SHOWER, THUNDERSHOWER_WITH_HAIL, SLEET,
            LIGHT_RAIN, MODERATE_RAIN, HEAVY_RAIN, RAIN_STORM, HEAVY_STORM, SEVERE_STORM,
            LIGHT_TO_MODERATE_RAIN, MODERATE_TO_HEAVY_RAIN, HEAVY_RAIN_TO_STORM, STORM_TO_HEAVY_STORM, HEAVY_TO_SEVERE_STORM,
            FREEZING_RAIN,
            RAIN)
        val SNOW_TYPE_LIST = arrayListOf(SNOW_FLURRY, LIGHT_SNOW, MODERATE_SNOW, HEAVY_SNOW, BLIZZARD,
            LIGHT_TO_MODERATE_SNOW, MODERATE_TO_HEAVY_SNOW, HEAVY_SNOW_TO_SNOWSTORM,
            SNOW, SNOW_STORM)
        val SAND_TYPE_LIST = arrayListOf(SANDSTORM, DUST, SAND_BLOWING, HEAVY_SANDSTORM)
        /**
         * Covers fog and haze together but leaves out MIST, which FOG_TYPE_LIST includes; one
         * constant can appear in several of these lists.
         */
        val FOG_OR_HAZE_TYPE_LIST = arrayListOf(FOGGY, DENSE_FOG, STRONG_FOG, HEAVY_FOG, EXTRA_HEAVY_FOG,
            HAZE, MODERATE_HAZE, HEAVY_HAZE, SEVERE_HAZE)
        val FOG_TYPE_LIST = arrayListOf(FOGGY, DENSE_FOG, STRONG_FOG, HEAVY_FOG, EXTRA_HEAVY_FOG,
            MIST)
        val HAZE_TYPE_LIST = arrayListOf(HAZE, MODERATE_HAZE, HEAVY_HAZE, SEVERE_HAZE)

        // Maps a weather code to its enum position; unknown codes fall back to NA
        fun fromInt(value: Int): WeatherType {
            return when (value) {
                in 0..32 -> {
                    // Codes 0..32 equal the ordinals of SUNNY through DENSE_FOG, so the code is
                    // used directly as the index.
                    values()[value]
                }
                49 -> {
                    values()[33]
                }
                in 53..58 -> {
                    // Subtracting 19 maps 53..58 onto ordinals 34..39, for example 53 gives HAZE
                    // and 58 gives EXTRA_HEAVY_FOG.
                    values()[value - 19]
                }
                301 -> {
                    // Ordinals 41 to 46 are RAIN, SNOW, WINDY, TORNADO, SNOW_STORM and MIST, in
                    // declaration order.
                    values()[41]
                }
                302 -> {
                    values()[42]
                }
                401 -> {
                    values()[43]
                }
                501 -> values()[44]
                601 -> values()[45]
                701 -> values()[46]
                else -> {
                    // Ordinal 40 is NA; inserting or reordering constants would shift every
                    // hard-coded index in this method.
                    values()[40]
                }
            }
        }
    }
}
