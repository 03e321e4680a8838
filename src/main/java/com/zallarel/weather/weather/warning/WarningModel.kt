/*
 * Holds a warning's type and level, as codes and display names.
 */
package com.zallarel.weather.weather.warning

data class WarningModel(
    val typeCode: Int = 0,
    val levelCode: Int = 0,
    val typeName: String = "",
    val levelName: String = "",
)
