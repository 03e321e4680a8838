/*
 * Temperature unit choices, each paired with the integer used when storing it.
 */
package com.zallarel.weather.settings

enum class ConfigTempMode(val value: Int) {
    CELSIUS(0),       // 摄氏度
    FAHRENHEIT(1)     // 华氏度
    ;

    companion object {
        /**
         * Only 0 yields CELSIUS; any other integer, such as 5, yields FAHRENHEIT.
         */
        fun fromInt(value: Int): ConfigTempMode {
            return if (value == 0) CELSIUS else FAHRENHEIT
        }
    }
}
