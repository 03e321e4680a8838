/*
 * Holds integer codes for the tips card: one group names pages a tip can jump to, the other names
 * tip icons, and tipsMappingIcon turns an icon code into a mipmap resource id for display. The two
 * groups use separate ranges, pages 2 to 23 and icons 26 to 42, so a code from one never equals a
 * code from the other.
 */
package com.zallarel.weather.weather.cards.tips

import com.zallarel.weather.R

object TipsCardHelper {

    // region 页面ID
    const val PAGE_ID_DAILY = 2
    const val PAGE_ID_REAL_TIME_DETAIL = 3
    const val PAGE_ID_PAY = 4
    const val PAGE_ID_AQI = 5
    const val PAGE_ID_ALERT = 6
    const val PAGE_ID_FORTY_FORECAST = 7
    const val PAGE_ID_TODAY_IN_HISTORY = 8
    const val PAGE_ID_TIDAL = 9
    const val PAGE_ID_TYPHOON = 10
    const val PAGE_ID_HISTORY = 11
    const val PAGE_ID_FISHING = 12
    const val PAGE_ID_CLOUD_ATLAS = 13
    const val PAGE_ID_ASSISTANT = 14
    const val PAGE_ID_COMMUTE = 15
    const val PAGE_ID_BACKGROUND = 16
    const val PAGE_ID_WIDGET = 17
    const val PAGE_ID_SKIN = 18
    const val PAGE_ID_WEAR = 19
    const val PAGE_ID_TRAFFIC = 20
    const val PAGE_ID_TALK = 21
    const val PAGE_ID_PUSH_SETTING = 22
    const val PAGE_ID_CALENDAR = 23
    // endregion

    // region 图标ID
    const val ICON_ID_FISHING = 26
    const val ICON_ID_WEATHER = 27
    const val ICON_ID_CALENDAR = 28
    const val ICON_ID_TODAY_IN_HISTORY = 29
    const val ICON_ID_TYPHOON = 30
    const val ICON_ID_AQI_HEAVY = 31
    const val ICON_ID_AQI_SEVERE = 32
    const val ICON_ID_COMMON = 33
    const val ICON_ID_COMMUTE = 34
    const val ICON_ID_WEAR = 35
    const val ICON_ID_SKIN = 36
    const val ICON_ID_TRAFFIC = 37
    const val ICON_ID_CLOUD_ATLAS = 38
    const val ICON_ID_FROG = 39
    const val ICON_ID_BACKGROUND = 40
    const val ICON_ID_WIDGET = 41
    const val ICON_ID_PUSH_SETTING = 42
    /**
     * Resolves an icon code with a when over the constants. Any code without a branch, such as 0,
     * ICON_ID_COMMON (33) or anything outside 26 to 42, falls to ic_tips_frog. For example, 31
     * returns R.mipmap.ic_tips_aqi_heavy, while 39 (ICON_ID_FROG) returns ic_tips_feed rather than
     * the fallback.
     */
    fun tipsMappingIcon(iconId: Int): Int {
        return when (iconId) {
            ICON_ID_FISHING -> R.mipmap.ic_tips_fishing
            ICON_ID_WEATHER -> R.mipmap.ic_tips_weather
            ICON_ID_CALENDAR -> R.mipmap.ic_tips_calendar
            ICON_ID_TODAY_IN_HISTORY -> R.mipmap.ic_tips_today_in_history
            ICON_ID_TYPHOON -> R.mipmap.ic_tips_typhoon
            ICON_ID_AQI_HEAVY -> R.mipmap.ic_tips_aqi_heavy
            ICON_ID_AQI_SEVERE -> R.mipmap.ic_tips_aqi_sever
            ICON_ID_COMMUTE -> R.mipmap.ic_tips_commute
            ICON_ID_WEAR -> R.mipmap.ic_tips_wear
            ICON_ID_SKIN -> R.mipmap.ic_tips_skin
            ICON_ID_TRAFFIC -> R.mipmap.ic_tips_traffic
            ICON_ID_CLOUD_ATLAS -> R.mipmap.ic_tips_cloud_atlas
            ICON_ID_FROG -> R.mipmap.ic_tips_feed
            ICON_ID_BACKGROUND -> R.mipmap.ic_tips_background
            ICON_ID_WIDGET -> R.mipmap.ic_tips_widget
            ICON_ID_PUSH_SETTING -> R.mipmap.ic_tips_push_setting
            else -> R.mipmap.ic_tips_frog
        }
    }

    // endregion
}
