/*
 * Defines one string key per feature entry of the mine menu; JvmName makes FrogMineMenuModelKt the
 * Java class that holds these top-level constants, so Java callers use them as static fields
 * there.
 */
@file:JvmName("FrogMineMenuModelKt")

package com.zallarel.weather.mine

const val MENU_DISASTER = "disaster"// 灾害频道

const val MENU_FRAMING = "farming"// 农事提醒

const val MENU_TYPHOON = "typhoon"// 台风频道

const val MENU_FISHING = "fishing"// 钓鱼提醒

const val MENU_WIDGET = "widget"// 桌面小组件设置

const val MENU_CITY_MANAGEMENT = "cityManagement"// 城市管理

const val MENU_LOCATION_MANAGEMENT = "locationManagement"// 定位管理

const val MENU_NOTIFICATION_SETTING = "notificationSetting"// 通知设置

const val MENU_PERSONALIZED_VOICE = "personalizedVoice"// 个性化播报

const val MENU_WEATHER_BACKGROUND = "weatherBackground"// 天气背景

const val MENU_MY_POST = "post"// 我的发布

const val MENU_FONT_MODE = "fontMode"// 关怀模式
