/*
 * Distinct integer event codes, 0 through 9, for post, weather, city, fish index and helper
 * events.
 */
package com.zallarel.weather.event

object EventCode{

    const val POST_PRAISE_EVENT = 0

    const val POST_PRAISE_REFRESH_EVENT = 1

    const val POST_DELETE_EVENT = 2

    const val POST_UPDATE_EVENT = 3

    const val FEED_BACK_WEATHER = 4

    const val FISH_INDEX_SHOW_CHANGE = 5

    const val HOME_JUMP_HELPER_SCROLL_TO_CARD = 6

    const val CITY_ADD_SUCCESS = 7

    const val WEATHER_REFRESH_RESULT = 8

    const val REFRESH_HELPER_EVENT = 9
}
