/*
 * Groups typhoon forecast and history item lists, info and land entries, all nullable.
 */
package com.zallarel.weather.typhoon

data class TyphoonModel(
    val forecast: List<TyphoonItemModel>?,
    val history: List<TyphoonItemModel>?,
    val info: TyphoonInfoModel?,
    val land: List<TyphoonLand>?
)
