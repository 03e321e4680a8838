/*
 * Gathers string constants under the nested CacheKey object, each naming one stored setting,
 * counter or timestamp for launch state, location, ads, backgrounds, permissions, guides and
 * feature data. The outer Constant class has no state or methods and only acts as a namespace, so
 * callers write Constant.CacheKey.NAME. Because every entry is a const val, each use is inlined as
 * the literal string at compile time, and changing a value changes it at every use on the next
 * build.
 */
package com.zallarel.weather.common

class Constant {

    /**
     * The string value, not the constant name, identifies an entry, and the two can differ. For
     * example, KEY_LAST_LAUNCH_DATE is stored as key_last_open_date. Keep values unique, because
     * two constants sharing one string would read and write the same entry.
     */
    object CacheKey {

        const val KEY_NEED_REMIND_LAUNCH = "key_need_remind_launch"

        const val KEY_TIPS_LOOPER_STATE = "key_tips_looper_state"

        /** AI形象 */
        const val KEY_TALK_TYPE = "key_talk_type"

        /** 聊天提示 */
        const val KEY_LAST_ENTER_MESSAGE = "key_last_enter_message"

        /** 字体 */
        const val KEY_FONT_MODE = "key_font_mode"

        /** 最后一次弹窗弹出版本 */
        const val KEY_LAST_VERSION = "key_last_version"
        /**
         * Sits beside KEY_LAST_VERSION under its own value, so the version for guides is tracked
         * separately from the version for the popup.
         */
        const val KEY_GUIDE_LAST_VERSION = "key_guide_last_version"

        /** app上次启动日期 */
        const val KEY_LAST_LAUNCH_DATE = "key_last_open_date"


        /** app启动次数 */
        const val KEY_LAUNCH_TIMES = "key_launch_times"

        /**
         * These four location keys use bare words without the key_ prefix that most entries here
         * carry, so their values are just poi, latitude, longitude and street.
         */
        const val KEY_POI = "poi"
        const val KEY_LATITUDE = "latitude"
        const val KEY_LONGITUDE = "longitude"
        const val KEY_STREET = "street"

        /** 给后台服务校准位置 */
        const val ADJUSTMENT_POI_NAME = "adjustment_poi_name"
        /**
         * Latitude and longitude for the adjustment sit under separate keys next to
         * ADJUSTMENT_POI_NAME. Rebuilding one adjusted location therefore takes all three values.
         */
        const val ADJUSTMENT_LOCATION_LAT = "adjustment_location_lat"
        const val ADJUSTMENT_LOCATION_LON = "adjustment_location_lon"

        const val KEY_CHECK_UPGRADE_TIME = "key_check_upgrade_time"

        /** 最后一次展示通知提示框时间 */
        const val KEY_LAST_SHOW_NOTIFICATION_TIPS = "key_last_show_notification_tips"

        /** 最后一次展示位置权限提示框时间 */
        const val KEY_LAST_SHOW_LOCATION_TIPS = "key_last_show_location_tips"

        /** 助手更新 */
        const val KEY_ASSISTANT_NEED_UPDATE = "key_assistant_need_update"

        const val AD_USER_ACTION = "ad_user_action"
        const val AD_CONFIG = "ad_config"

        /** 上次拉取时间 */
        const val KEY_AD_FETCH_TIME = "key_ad_fetch_time"

        /** 记录上次按下LAUNCH键的时间 */
        const val LAST_CLICK_FEED_LAUNCH_TIME = "last_click_feed_launch_time"
        /**
         * These are the splash and interstitial counterparts of LAST_CLICK_FEED_LAUNCH_TIME. Each
         * ad type has its own key, so their times are stored apart.
         */
        const val LAST_CLICK_SPLASH_LAUNCH_TIME = "last_click_splash_launch_time"
        const val LAST_CLICK_INTERSTITIAL_LAUNCH_TIME = "last_click_interstitial_launch_time"

        /** 每天激励观看次数 */
        const val KEY_REWARD_OPEN_COUNT = "key_reward_open_count"

        /** 上一次展示激励提示的时间 */
        const val KEY_REWARD_LAST_VIEW_TIME = "key_reward_last_view_time"

        const val KEY_REWARD_FREE_END_TIME = "key_reward_free_end_time"

        /** 闪屏广告信息 每天的展示次数*/
        const val KEY_AD_SPLASH_EVERY_DAY_SHOW_TIMES = "key_ad_splash_every_day_show_times"

        /** 闪屏广告信息 每天的点击次数*/
        const val KEY_AD_SPLASH_EVERY_DAY_CLICK_TIMES = "key_ad_splash_every_day_click_times"

        /** 插全屏广告信息 每天的展示次数*/
        const val KEY_AD_INTERSTITIAL_EVERY_DAY_SHOW_TIMES = "key_ad_interstitial_every_day_show_times"

        /** 插全屏广广告信息 每天的点击次数*/
        const val KEY_AD_INTERSTITIAL_EVERY_DAY_CLICK_TIMES = "key_ad_interstitial_every_day_click_times"

        const val KEY_AD_LAST_VERSION = "key_ad_last_version"

        /**
         * This group covers background display state. It holds six keys sharing the bg_ prefix:
         * maximum alpha, current name, type and animation support, and two change flags.
         */
        const val BG_MAX_ALPHA = "bg_max_alpha"
        const val BG_CURRENT_NAME = "bg_current_name"
        const val BG_CURRENT_TYPE = "bg_current_type"
        const val BG_CURRENT_SUPPORT_ANIM = "bg_current_support_anim"
        const val BG_ALPHA_CHANGED = "bg_alpha_changed"
        const val BG_SUPPORT_ANIM_CHANGE = "bg_support_anim_change"

        /**
         * There is one refusal counter key per permission, for location, storage and camera, so
         * each count is kept apart.
         */
        const val KEY_PERMISSION_LOCATION_REFUSE_COUNT = "key_permission_location_refuse_count"
        const val KEY_PERMISSION_STORAGE_REFUSE_COUNT = "key_permission_storage_refuse_count"
        const val KEY_PERMISSION_CAMERA_REFUSE_COUNT = "key_permission_camera_refuse_count"

        /** 首页是否不能使用缓存数据 */
        const val INDEX_CANNOT_USE_CACHE = "index_can_use_cache"

        /** 用户定位类型 */
        const val LOCATION_TYPE = "LOCATION_TYPE"

        const val KEY_CLOUD_ATLAS_TYPE_SORT_LIST = "key_cloud_atlas_type_sort_list"

        /** 是否为硬性引导 */
        const val GUIDE_FROG_FEED = "guide_frog_feed"
        /**
         * These guide flags continue the group started by GUIDE_FROG_FEED. GUIDE_VOICE_BROADCAST
         * is stored as guide_broadcast, which is shorter than its name.
         */
        const val GUIDE_VOICE_BROADCAST = "guide_broadcast"
        const val GUIDE_CUSTOM_BG = "guide_custom_bg"
        const val GUIDE_CUSTOM_WIDGET = "guide_custom_widget"

        /** 首页天气动画 */
        const val HOME_WEATHER_ANIMATION = "home_weather_animation"

        /** 通知常驻 */
        const val KEY_NOTIFICATION_STICKY = "key_notification_sticky"

        /** 首次打开通知 */
        const val KEY_OPEN_NOTIFICATION_STAMP = "key_open_notification_stamp"

        /** 钓鱼指数显示类型 */
        const val KEY_FISH_INDEX_SHOW_TYPE = "key_fish_index_show_type"

        /** 最后一次的钓鱼港口 */
        const val LAST_FISHING_PORT_DATA = "last_fishing_port_data"
        const val LAST_FISHING_PORT_MAPPING = "last_fishing_port_mapping"

        /** 上次读取的配置字符串 */
        const val KEY_APP_CONFIG = "key_app_config"

        /** key_mine_guide 保存“我的”引导弹窗完成状态 */
        const val KEY_MINE_GUIDE = "key_mine_guide"
        /**
         * These menu keys drop the mine_ part of their names in their values. For example,
         * KEY_MINE_MENU_FONT is stored as key_menu_font.
         */
        const val KEY_MINE_MENU_FISHING = "key_menu_fishing"
        const val KEY_MINE_MENU_FONT = "key_menu_font"

        /** 通勤指数搜索历史 */
        const val KEY_COMMUTE_SEARCH_HISTORY = "key_commute_search_history"

        /** 首页主要的指引，在完成后赋值标记 */
        const val KEY_MAIN_GUIDE = "key_main_guide"

        const val LAST_LOCATION_SERVICE_FAIL_TIME = "last_location_service_fail_time"
        const val INTERSTITIAL_LAST_SHOW = "interstitial_last_show"

        /** 蛙喂欢迎领蛙粮 */
        const val KEY_FROG_FEED_WELCOME = "key_frog_feed_welcome"

        /** 蛙喂引导展示记录 key 前缀 */
        const val KEY_FROG_FEED_GUIDE_SHOW_STAMP = "key_frog_feed_guide_show_stamp_"

        /** 蛙粮成员信息 */
        const val KEY_FROG_FEED_MEMBER_INFO = "key_frog_feed_member_info"

        // 蛙喂引导内容
        /////////////////////////////////////////////////////////////////////////////////////////////////
        /** 蛙喂引导 每周累计打开次数 */
        const val KEY_FROG_FEED_GUIDE_SHOW_TIMES_ON_WEEK = "key_frog_feed_guide_show_times_on_week"

        /** 蛙喂引导 当天累计打开次数 */
        const val KEY_FROG_FEED_GUIDE_SHOW_TIMES_ON_DAY = "key_frog_feed_guide_show_times_on_day"

        /** 蛙喂引导会员 昨日累计打开次数 */
        const val KEY_FROG_FEED_GUIDE_MEMBER_SHOW_TIMES_ON_LAST_DAY =
            "key_frog_feed_guide_member_show_times_on_last_day"

        /** 蛙喂引导会员 最近三日累计打开次数 */
        const val KEY_FROG_FEED_GUIDE_MEMBER_SHOW_TIMES_ON_LAST_THREE_DAY =
            "key_frog_feed_guide_member_show_times_on_last_three_day"

        /** 蛙喂引导会员 最近一周累计打开次数 */
        const val KEY_FROG_FEED_GUIDE_MEMBER_SHOW_TIMES_ON_LAST_WEEK =
            "key_frog_feed_guide_member_show_times_on_last_week"

        /** 桌面小组件更新间隔 */
        const val KEY_WIDGET_UPDATE_DURATION = "key_widget_update_duration"

        /** 首页24小时样式 */
        const val HOME_24_HOURS_TYPE = "home_24_hours_type"
    }
}
