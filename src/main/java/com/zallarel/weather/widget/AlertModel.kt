/*
 * Holds one weather alert as a type and a level, each with a code and a name.
 */
package com.zallarel.weather.widget

data class AlertModel(
    val typeCode: Int,
    val levelCode: Int,
    val typeName: String,
    val levelName: String
)
