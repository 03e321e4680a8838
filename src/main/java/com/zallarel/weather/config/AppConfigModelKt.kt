@file:JvmName("AppConfigModelKt")

package com.zallarel.weather.config

/**
 * These ids are matched against FrogConfigModel.pageId when the popup button is clicked. Only the
 * ids listed here lead anywhere.
 */
const val PAGE_ID_DAILY = 2 // 生活指数
const val PAGE_ID_REAL_TIME_DETAIL = 3 // 实况详情
const val PAGE_ID_PAY = 4 // 解锁pro功能
const val PAGE_ID_AQI = 5 // 空气质量
const val PAGE_ID_ALERT = 6 // 预警
const val PAGE_ID_FORTY_FORECAST = 7 // 40日预报
const val PAGE_ID_TODAY_IN_HISTORY = 8 // 历史上的今天
const val PAGE_ID_TIDAL = 9 // 潮汐
const val PAGE_ID_TYPHOON = 10 // 台风
const val PAGE_ID_HISTORY = 11 // 历史天气
const val PAGE_ID_FISHING = 12 // 钓鱼指数
const val PAGE_ID_CLOUD_ATLAS = 13 // 云图
const val PAGE_ID_ASSISTANT = 14 // 氕氘小助手
const val PAGE_ID_COMMUTE = 15 // 通勤规划
const val PAGE_ID_BACKGROUND =16 // 背景横屏
const val PAGE_ID_WIDGET = 17 // 小组件
/**
 * 默认展示时间
 */
const val DEFAULT_DELAY_SECONDS = 30
