/*
 * Lists four kinds of setting row, each carrying a distinct integer code from 1 to 4.
 */
package com.zallarel.weather.settings

enum class SettingsType(val type: Int) {
    SWITCH(1),
    ARROW(2),
    TEXT_ARROW(3),
    TEXT(4),
}
