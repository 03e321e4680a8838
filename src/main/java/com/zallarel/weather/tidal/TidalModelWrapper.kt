/*
 * Row kinds stored in TidalListWrapper.type and checked by TidalFragment.setCurrentIndex.
 */
package com.zallarel.weather.tidal

const val TYPE_CONDITION = 0

const val TYPE_CALENDAR = 1
