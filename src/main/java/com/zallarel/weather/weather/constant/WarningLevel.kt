/*
 * Defines five warning levels, each with a Chinese colour name in nameV. The constructor code is
 * not kept as a property.
 */
package com.zallarel.weather.weather.constant

enum class WarningLevel(code: Int, val nameV: String) {
    WHITE(0, "白色"),
    BLUE(1, "蓝色"),
    YELLOW(2, "黄色"),
    ORANGE(3, "橙色"),
    RED(4, "红色");

    companion object {
        /**
         * Any code outside 0..4 returns BLUE, not WHITE.
         */
        fun valueOf(code: Int): WarningLevel {
            return when (code) {
                0 -> WHITE
                1 -> BLUE
                2 -> YELLOW
                3 -> ORANGE
                4 -> RED
                else -> BLUE
            }
        }
    }
}
