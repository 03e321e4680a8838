package com.zallarel.weather.forecast40

/**
 * The "display" menu of the 40-day calendar. A type is the menu's index (0 all, 1 rain and snow,
 * 2 warming and cooling, 3 heat and cold, 4 wind), matching the weatherEvent groups that
 * ForecastFortyCalendarCard.sortCalendarListByType shows for it.
 */
object ForecastFortySwitchHelper {
    private val menus = listOf("全部天气", "降水", "升降温", "高低温", "大风")

    fun getTypeList(): List<Int> = menus.indices.toList()

    /** An unknown type names the first menu. */
    fun getMenuByType(type: Int): String = menus.getOrElse(type) { menus[0] }
}
