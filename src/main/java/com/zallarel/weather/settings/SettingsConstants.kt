/*
 * Declares the shared string keys for notification switches, the daily reminder time and push
 * bookkeeping, plus integer codes for a switch's state and for each notification type.
 */
package com.zallarel.weather.settings

const val NOTIFICATION_DAILY_WEATHER_REMINDER_ENABLE = "notify_enable"

const val NOTIFICATION_WARNING_MGS_REMINDER_ENABLE = "notification_warning_msg_reminder_enable"

const val NOTIFICATION_FORECAST_FOR_NEXT_THREE_DAYS = "notification_forecast_for_next_three_days"

const val NOTIFICATION_AIR_POLLUTION_ALERT_ENABLE = "notification_air_pollution_enable"

/**
 * The reminder's hour and minute are stored under two separate keys.
 */
const val DAILY_WEATHER_REMINDER_HOUR = "morning_notice_hour"

const val DAILY_WEATHER_REMINDER_MIN = "morning_notice_min"

const val LAST_PUSH_STATUS = "last_push_status"

const val LAST_INITIATIVE_PUSH_TIME = "last_initiative_push_time"

const val NOTIFICATION_TRAFFIC_WEATHER_FORECAST = "notification_traffic_weather_forecast" //交通天气预报

const val NOTIFICATION_FOREST_FIRE_FORECAST = "notification_forest_fire_forecast" //森林火险预报

const val NOTIFICATION_OCEAN_FORECAST = "notification_ocean_forecast" //海洋天气预报

const val NOTIFICATION_ENVIRONMENT_FORECAST = "notification_environment_forecast" //环境气象预报

const val NOTIFICATION_AGRICULTURE_FORECAST = "notification_agriculture_forecast" //农业天气预报

const val HAS_SET_ARTICLE_NOTIFICATION = "has_set_article_notification" //是否设置过推文提醒

const val NOTIFICATION_ARTICLE = "notification_articles" //推文提醒

const val NOTIFICATION_SHORT_RAIN = "notification_short_rain" //降水提醒

/**
 * The switch states are the codes 0, 1 and 2, with 0 meaning unknown.
 */
const val SWITCH_STATUS_UNKNOWN = 0

const val SWITCH_STATUS_ABLE = 1

const val SWITCH_STATUS_ENABLE = 2

/**
 * The type codes run from 1 to 11 with no gaps or repeats, so each type can be told apart by its
 * number alone.
 */
const val TYPE_DAILY_WEATHER_REMINDER = 1

const val TYPE_WARNING_MSG_REMINDER = 2

const val TYPE_AIR_POLLUTION_ALERT = 3

const val TYPE_FORECAST_FOR_NEXT_THREE_DAYS = 4

const val TYPE_TRAFFIC_FORECAST = 5

const val TYPE_FOREST_FIRE_FORECAST = 6

const val TYPE_OCEAN_FORECAST = 7

const val TYPE_ENVIRONMENT_FORECAST = 8

const val TYPE_AGRICULTURE_FORECAST = 9

const val TYPE_ARTICLE = 10

const val TYPE_SHORT_RAIN = 11
