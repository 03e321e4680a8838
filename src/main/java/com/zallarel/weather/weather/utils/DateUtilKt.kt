/*
 * Holds shared SimpleDateFormat patterns and millisecond constants for DateUtil: the length of a
 * day, and the default sunrise (08:00) and sunset (20:00) expressed as milliseconds after
 * midnight.
 */
@file:JvmName("DateUtilKt")

package com.zallarel.weather.weather.utils

const val FORMAT_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH-mm"

const val FORMAT_YYYY_MM_DD_HH_MM_2 = "yyyy-MM-dd HH:mm"

const val FORMAT_YYYY_MM_DD_HH_MM_3 = "yyyy-MM-dd HH:mm:ss"

const val FORMAT_MM_DD = "MM/dd"

const val FORMAT_YYYY_MM_DD = "yyyy-MM-dd"


/**
 * 1 日 有的毫秒数
 */
const val MILLISECS_OF_DAY = 86400000

/**
 * 默认日出时间
 */
const val defaultSunRise = (8 * 3600 + 0 * 60) * 1000

/**
 * 默认日落时间
 */
const val defaultSunSet = (20 * 3600 + 0 * 60) * 1000

const val FORMAT_YYYY_MM_CN = "yyyy年MM月"

const val FORMAT_YYYY_MM = "yyyy.MM"

/**
 * 18:55
 */
const val FORMAT_HH_MM = "HH:mm"

const val FORMAT_MM_DD_CN = "MM月dd日"


const val FORMAT_YYYY_MM_DD_CN = "yyyy年MM月dd日"
