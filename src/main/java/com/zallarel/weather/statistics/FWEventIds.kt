/*
 * Holds the string values for the app's statistics events as top-level compile-time constants,
 * sorted into folding regions; nothing here runs, so the strings themselves are the whole
 * behaviour. Because each is a const val, Kotlin inlines the value at every use site, so renaming
 * a constant is a pure refactor but changing its string changes what each caller passes. Every
 * constant is internal to the module except WEATHER_FEED_BACK_CLICK, which has no modifier and so
 * is public. No two constants share a value. Most values are lowercase snake_case, but a few are
 * camelCase, single words or upper case, and a value's ending need not match its constant's name,
 * so code comparing them must match each value exactly.
 */
package com.zallarel.weather.statistics

/**
 * 埋点数据
 */
//region ===============================分割线================================0

internal const val LAUNCH_FROM_KEY = "launchFrom"

/**
 * PAGE holds a bare word and LAUNCH_FROM_KEY above holds a camelCase word; unlike the event values
 * below, neither has an action ending such as _click or _show.
 */
internal const val PAGE = "page"

/**
 * 网络请求
 */
internal const val HTTP_REQUEST = "http_req"
/**
 * The three network values share the http_ prefix but shorten the rest (req, resp, err), so they
 * differ from their constant names; search by the value when tracing recorded data back to code.
 */
internal const val HTTP_RESPONSE = "http_resp"
internal const val HTTP_ERROR = "http_err"

/**
 * 启动
 */
internal const val SPLASH_AD_SHOW = "splash_ad_load_show"

/**
 * This value is also the leading part of SPLASH_AD_SHOW above and of the duration and failure
 * values below. For example, "splash_ad_load_show" starts with "splash_ad_load", so matching by
 * prefix instead of by equality would group all four together.
 */
internal const val SPLASH_AD_LOAD = "splash_ad_load"
internal const val SPLASH_AD_LOAD_DURATION = "splash_ad_load_duration"
internal const val SPLASH_AD_LOAD_FAILED = "splash_ad_load_failed"

internal const val SPLASH_VIP_CLICK = "splash_vip_click"

/**
 * SPLASH_AD_CLICKED ends in _clicked while its neighbours end in _click; endings vary across the
 * file, so each value has to be copied exactly rather than built from a pattern.
 */
internal const val SPLASH_AD_CLICKED = "splash_ad_clicked"

internal const val SPLASH_AD_SKIP_CLICK = "splash_ad_skip_click"

/**
 * This value and READ_DB_COMPLETE below end in _complete instead of an action ending like _click
 * or _show.
 */
internal const val LOAD_AD_CONFIG_COMPLETE = "load_ad_config_complete"

internal const val READ_DB_COMPLETE = "read_db_complete"
//endregion ===============================分割线================================


//region ===============================分割线================================4

internal const val CHECK_FONT_MODE = "checkFontMode"

/**
 * CHECK_FONT_MODE above holds "checkFontMode", one of the few camelCase values here.
 * APP_LAUNCH_EVENT's value drops the _EVENT part of its name.
 */
internal const val APP_LAUNCH_EVENT = "app_launch"
//endregion ===============================分割线================================

//region ===============================分割线================================1

internal const val PRIVACY_CLICKED = "privacy_clicked"

//endregion ===============================分割线================================


//region ===============================分割线================================2

internal const val TAB_HOME_CLICK = "tab_home_click"
internal const val HOME_LOCATION_TIPS_CLICK = "home_location_tips_click"
internal const val MENU_FARMING_CLICK = "menu_farming_click"
internal const val MENU_DISASTER_CLICK = "menu_disaster_click"

internal const val NOTIFICATION_TIPS_SHOW = "notification_tips_show" //本地推送弹窗展示

internal const val NOTIFICATION_TIPS_AGREE = "notification_tips_agree" //本地推送弹窗去开启

//endregion


//region ===============================分割线================================3

internal const val PRIVACY_AGREEMENT_SHOW = "privacy_agreement_show" //隐私协议对话框

/**
 * This value starts with policy_ while its partner PRIVACY_AGREEMENT_SHOW starts with privacy_, so
 * the two values for the dialog do not share a prefix.
 */
internal const val POLICY_DISAGREE_EXIT = "policy_disagree_exit" //不同意退出

//endregion ===============================分割线================================

//region ===============================分割线================================5

internal const val PRIVACY_KINDLY_SHOW = "privacy_kindly_show" //隐私条款温馨提示

internal const val USER_BASE_INFO_SHOW = "user_base_info_show" //用户基本信息
//endregion ===============================分割线================================

//region ===============================分割线================================6

internal const val LOGIN_SMS_POLICY_SHOW = "login_sms_policy_show" //登录协议
//endregion ===============================分割线================================

//region ===============================分割线================================7

internal const val WIDGET_HELP_CLICK = "widget_help_click" //点击小组件帮助按钮

internal const val APP_WIDGET_CLICK = "app_widget_click" //小组件点击

/**
 * The three constants named APP_WIDGET_CLICK_* hold "add_widget", "apply_widget" and "set_widget".
 * None of these starts with "app_widget_click", so nothing in the strings ties them to
 * APP_WIDGET_CLICK.
 */
internal const val APP_WIDGET_CLICK_ADD = "add_widget" //小组件-添加

internal const val APP_WIDGET_CLICK_APPLY = "apply_widget" //小组件-应用

internal const val APP_WIDGET_CLICK_SETTING = "set_widget" //小组件-设置

//endregion ===============================分割线================================


//region ===============================分割线================================9

//权限申请统计埋点
internal const val REQUEST_LOCATION_PERMISSION_SHOW = "request_location_permission_show" //定位权限

/**
 * The four permission values follow request_<kind>_permission_show, and only the kind varies:
 * location, storage, camera or album.
 */
internal const val REQUEST_STORAGE_PERMISSION_SHOW = "request_storage_permission_show" //存储权限

internal const val REQUEST_CAMERA_PERMISSION_SHOW = "request_camera_permission_show" //相机权限

internal const val REQUEST_ALBUM_PERMISSION_SHOW = "request_album_permission_show" //相册权限

//endregion ===============================分割线================================

//region ===============================分割线================================10

/**
 * 广告加载失败页面统计
 */
internal const val AD_REFUSE_RENDER_FLOW = "ad_refuse_render_flow" //广告容错

//endregion ===============================分割线================================

//region ===============================分割线================================11

internal const val TIDAL_DAY_SHOW = "tidal_day_show" //页面曝光

internal const val TIDAL_MONTH_CHANGE = "tidal_month_change" //月份切换

//endregion ===============================分割线================================


//region ===============================分割线================================13

internal const val TAB_HELPER_CLICK = "tab_helper_click" //天气助手tab入口

/* region 天气助手 */
internal const val HELPER_TALK_CLICK = "helper_talk_click" //天气助手-对话

/**
 * Unlike TAB_HELPER_CLICK and HELPER_TALK_CLICK above, this value starts with talk_ rather than
 * helper_ or tab_.
 */
internal const val TALK_SHARE_CLICK = "talk_share_click" //天气助手分享入口

/**
 * 语音播报事件类型
 */
internal const val VOICE_BROADCAST_REQUEST = "request" //语音播报-请求

/**
 * VOICE_BROADCAST_REQUEST above and this constant hold the bare words "request" and "play", with
 * no feature prefix. The KDoc calls them event types rather than event names, and alone they do
 * not name the feature the way most values here do.
 */
internal const val VOICE_BROADCAST_PLAY = "play" //语音播报-播放
/* endregion */

//endregion ===============================分割线================================

//region ===============================分割线================================8

internal const val SHARE_WECHAT_CLICK = "share_wechat_click"//分享-微信分享

/**
 * This region is numbered 8 but comes after region 13, and earlier ones run 0, 4, 1, 2, 3. The
 * numbers on the divider lines are labels only, and //region markers affect editor folding, not
 * the constants.
 */
internal const val SHARE_QQ_CLICK = "share_qq_click"//分享-QQ分享

internal const val SHARE_DOWNLOAD_CLICK = "share_download_click"//分享-下载分享
//endregion ===============================分割线================================

//region ===============================分割线================================12

internal const val PAY_RESULT_POPUP_SHOW = "pay_result_popup_show" //支付结果弹窗展示

//endregion ===============================分割线================================

//region ===============================分割线================================14

internal const val ADD_LOCATION_CITY_CLICK = "add_location_city_click"//添加定位城市-点击

internal const val ADD_LOCATION_CITY_SHOW = "add_location_city_show"//添加定位城市-曝光

//endregion ===============================分割线================================

//region ===============================分割线================================15

internal const val HOME_AQI_CLICKED = "home_aqi_clicked"//aqi页面展示-明细

internal const val AQI_6GONGE_CLICKED = "aqi_6gonge_clicked"//aqi页面展示-6张图

internal const val WEATHER_9GONGE_CLICKED = "weather_9gonge_clicked"//天气页面-9宫格

internal const val HOME_WARNING_CLICKED = "home_warning_clicked"//首页预警

internal const val WARNING_SHARE_CLICKED = "warning_share_clicked"//全国预警-分享

internal const val HOME_15DAYS_CLICKED = "home_15days_clicked"//15日预报

internal const val HOME_TODAY_CLICKED = "home_today_clicked"//天气指标-今日

internal const val HOME_TOMORROW_CLICKED = "home_tomorrow_clicked"//天气指标-明日

internal const val HOME_LIFEINDEX_CLICKED = "home_lifeindex_clicked"//生活指数

internal const val HOME_SETTING_CLICKED = "home_setting_clicked"//首页左上角设置

internal const val HOME_SHARE_CLICKED = "home_share_clicked"//首页右上角分享

//endregion ===============================分割线================================

//region ===============================分割线================================17

internal const val TODAY_IN_HISTORY_CALENDAR_SURE_CLICKED = "today_in_history_calendar_sure_clicked"//历史上的今天-时间列表确定

internal const val TODAY_IN_HISTORY_SHARE_CLICKED = "today_in_history_share_clicked"//历史上的今天-分享

internal const val TODAY_IN_HISTORY_CARD_CLICKED = "today_in_history_card_clicked"//历史上的今天-卡片

internal const val TODAY_IN_HISTORY_EVENT_CLICKED = "today_in_history_event_clicked"//历史上的今天-事件

//endregion ===============================分割线================================

//region ===============================分割线================================18

internal const val SETTING_PERSONAL_CLICKED = "setting_personal_clicked"//个人中心

internal const val SETTING_FEED_CLICKED = "setting_feed_clicked"//个人中心-摸鱼喂食

internal const val SETTING_CITY_CLICKED = "setting_city_clicked"//城市管理

internal const val SETTING_NOTICE_CLICKED = "setting_notice_clicked"//消息通知

internal const val SETTING_BACKGROUND_BANNER_CLICKED = "setting_background_banner_clicked"//个性化设置-背景展示

internal const val SETTING_BACKGROUND_CLICKED = "setting_background_clicked"//个性化设置-背景

/**
 * In this settings group, each value ends in _click or _clicked exactly as its constant name does.
 * For example, setting_upgrade_click and setting_feedback_clicked show that the name gives the
 * ending to expect.
 */
internal const val VOICE_BROADCAST_CLICK = "voice_broadcast_click"//消息通知（语音播报）

/**
 * This value differs from VOICE_BROADCAST_CLICK above only by the setting_ prefix, so code
 * matching one string will not match the other.
 */
internal const val SETTING_VOICE_BROADCAST_CLICK = "setting_voice_broadcast_click"//语音播报

internal const val SETTING_WIDGET_CLICK = "setting_widget_click"//桌面小组件

internal const val SETTING_LOCATION_CLICK = "setting_location_click"//位置服务

internal const val SETTING_UPGRADE_CLICK = "setting_upgrade_click"//检查更新

internal const val SETTING_FEEDBACK_CLICKED = "setting_feedback_clicked"//意见反馈

internal const val SETTING_PRIVACY_CLICKED = "setting_privacy_clicked"//隐私协议

internal const val SETTING_SUBSCRIBE_CLICKED = "setting_subscribe_clicked"//订阅服务

internal const val SETTING_PERMISSION_CLICKED = "setting_permission_clicked"//权限管理

internal const val SETTING_PRAISE_CLICKED = "setting_praise_clicked"//好评鼓励

internal const val SETTING_CACHE_CLEAN_CLICKED = "setting_cache_clean_clicked"//清除缓存

//endregion ===============================分割线================================

//region ===============================分割线================================19

internal const val FEED_RECORD_CLICKED = "feed_record_clicked"//今日已投喂

internal const val FEED_TO_FEED = "feed_to_feed"//去投喂

internal const val FEED_TO_PAY = "feed_to_pay"//去支付

internal const val POPUP_FEED_SHOW = "popup_feed_show"//后台弹窗展示

internal const val POPUP_FEED_CLICKED = "popup_feed_clicked"//后台弹框点击

internal const val HOTCITY_LOCATION_CLICKED = "hotcity_location_clicked"//定位城市

/**
 * LOCATION_CLICK has no feature prefix, so its value is distinct from, but easily confused with,
 * hotcity_location_clicked above and setting_location_click.
 */
internal const val LOCATION_CLICK = "location_click"

//endregion ===============================分割线================================

//region ===============================分割线================================20

internal const val CHOOSE_CITY_CLICK = "choose_city_click"//选择城市

internal const val CHOOSE_CITY_LOCATION_CLICK = "choose_city_location_click"//（定位成功后）选择该城市

//endregion ===============================分割线================================

//region ===============================分割线================================21

internal const val OPEN_VIP = "open_vip"//会员开通提交按钮点击事件

internal const val STREET_CITY_CLICK = "street_city_click"//街道列表-选择城市

//endregion ===============================分割线================================


//region ===============================分割线================================22

internal const val POND_FILTER_CLICK = "pond_filter_click"//塘报-筛选

internal const val POND_CLICK = "pond_click"//塘报-点击

internal const val POND_MAP_CLICK = "pond_map_click"//塘报页面-地图模式

internal const val POND_MAP_OPTION_CLICK = "pond_map_option_click" //塘报页面-地图标签

internal const val CARD_VIP_CLICK = "card_vip_click"

internal const val FISHING_CLICK = "fishing_click"//钓鱼入口

//endregion ===============================分割线================================

//region ===============================分割线================================23

internal const val NEIGHBORHOOD_CARD_CLICK = "neighborhood_card_click"//街道卡片-点击街道

internal const val LOCATION_ADJUSTMENT_CLICK = "location_adjustment_click"//定位微调

internal const val LOCATION_SERVICE_SHOW = "location_service_show"//定位服务

/**
 * The name ends in CLICK but the value ends in _clicked ("location_service_clicked"), so the value
 * cannot be inferred from the name.
 */
internal const val LOCATION_SERVICE_CLICK = "location_service_clicked"//定位服务

internal const val TIPS_CARD_ITEM_CLICK = "tips_card_item_click"//提示卡片-点击

internal const val FONT_MODE_CLICK = "font_mode_click"//字体样式

/**
 * The four relocate and fine-tune values share the shape <page>_city_<action>_locate. They use
 * add_ for the located-city list and edit_ for the city edit page, giving four distinct strings.
 */
internal const val ADD_CITY_RE_LOCATE = "add_city_re_locate"//定位城市列表-重新定位

internal const val EDIT_CITY_RE_LOCATE = "edit_city_re_locate"//城市编辑页-重新定位

internal const val ADD_CITY_ADJUSTMENT_LOCATE = "add_city_adjustment_locate"//定位城市列表-定位微调

internal const val EDIT_CITY_ADJUSTMENT_LOCATE = "edit_city_adjustment_locate"//城市编辑页-定位微调

//endregion ===============================分割线================================

//region ===============================分割线================================24

internal const val FONT_MODE_APPLY_CLICK = "font_mode_apply_click"

internal const val SYSTEM_LOCATION_SERVICE_STATUS = "system_location_service_status"

internal const val TAB_CLOUD_ATLAS_CLICK = "tab_cloud_atlas_click"//tab-云图

internal const val TAB_MINE_CLICK = "tab_mine_click"//tab-我的

internal const val MINE_AVATAR_ACCOUNT_CLICKED = "mine_avatar_account_clicked"//用户昵称信息卡

/**
 * This value and helper_talk_click differ only in their first word.
 */
internal const val HOME_TALK_CLICK = "home_talk_click"//回聊天

internal const val UNREGISTER_REMIND_SHOW = "unregister_remind_show"//注销提醒

//endregion

//region ===============================分割线================================25

internal const val CUSTOMER_SERVICE_CLICK = "customer_service_click"//客服弹框

internal const val LOGOUT_REMIND_SHOW = "logout_remind_show"//退出登录提醒

/**
 * The value shortens subscribe to sub ("cancel_sub_popup_show"), as CANCEL_SUBSCRIBE_POPUP_CONFIRM
 * below does, so a text search of values for "subscribe" finds neither.
 */
internal const val CANCEL_SUBSCRIBE_POPUP_SHOW = "cancel_sub_popup_show"//取消订阅弹窗展示

internal const val CANCEL_SUBSCRIBE_POPUP_CONFIRM = "cancel_sub_popup_confirm"//确认取消订阅

//endregion

//region ===============================分割线================================26

internal const val SETTING_ACCOUNT_CLICKED = "setting_account_clicked"//画像-账号信息

/**
 * The account profile values are setting_account_ plus the element and _show.
 * SETTING_ACCOUNT_CLICKED above is the exception and ends in _clicked.
 */
internal const val SETTING_ACCOUNT_NICKNAME_SHOW = "setting_account_nickname_show"//画像-修改昵称

internal const val SETTING_ACCOUNT_SEX_SELECT_SHOW = "setting_account_sex_select_show"//画像-性别

internal const val SETTING_ACCOUNT_QUIT_SHOW = "setting_account_quit_show"//画像-退出登录

//endregion

//region ===============================分割线================================27

internal const val ACCOUNT_PICK_IMAGE_SHOW = "account_pick_image_show"

//endregion

//region ===============================分割线================================28

internal const val WEAR_ASSIST_PICK_IMAGE_SHOW = "wear_assist_pick_image_show"

internal const val WEAR_ASSIST_EDIT_IMAGE_SHOW = "wear_assist_edit_image_show"

internal const val WEAR_CALENDER_PICK_IMAGE_SHOW = "wear_calender_pick_image_show"

internal const val WEAR_ASSIST_DRAFT_SHOW = "wear_assist_draft_show"

/**
 * This value starts with assist_ rather than the wear_assist_ or wear_ prefix that the rest of
 * this group uses.
 */
internal const val ASSIST_PUBLISH_DELETE_REMIND_SHOW = "assist_publish_delete_remind_show"

internal const val WEAR_ASSIST_LOCATION_OPT_SHOW = "wear_assist_location_opt_show"

//endregion

//region ===============================分割线================================29

internal const val PERPETUAL_CALENDAR_TODAY_CLICK = "perpetual_calendar_today_click"//日历-查阅今日

/**
 * The calendar values all start with perpetual_calendar_ and end in _click. Only the middle part
 * varies: today, date_picker, definition, festival, solar_terms or card.
 */
internal const val PERPETUAL_CALENDAR_DATE_PICKER_CLICK = "perpetual_calendar_date_picker_click"//日历-日期表格

internal const val PERPETUAL_CALENDAR_DEFINITION_CLICK = "perpetual_calendar_definition_click"//日历-定义

internal const val PERPETUAL_CALENDAR_FESTIVAL_CLICK = "perpetual_calendar_festival_click"//日历-节日

internal const val PERPETUAL_CALENDAR_SOLAR_TERMS_CLICK = "perpetual_calendar_solar_terms_click"//日历-节气

internal const val PERPETUAL_CALENDAR_CARD_CLICK = "perpetual_calendar_card_click"//日历-卡片

/**
 * This value is upper case and identical to its constant name, while the rest of the file is lower
 * case. Kotlin string equality is case-sensitive, so it does not equal "city_edit_tag_show".
 */
internal const val CITY_EDIT_TAG_SHOW = "CITY_EDIT_TAG_SHOW" // 城市浏览-标签新增-弹窗

internal const val CITY_ADD_TAG_CLICKED = "city_add_tag_clicked"//添加-点击标签

internal const val CITY_ADD_CLICKED = "city_add_clicked"//添加城市

internal const val CITY_EDIT_CLICKED = "city_edit_clicked"//编辑城市

internal const val CITY_LIST_CITY_CLICKED = "city_list_city_clicked" //城市列表-底部城市

internal const val IP_CITY_ADD = "ip_city_add" //IP定位-城市增加

//endregion

//region ===============================分割线================================34
internal const val COMMUTE_SAVE_SETTING_SHOW = "commute_save_setting_show"//通勤查询-保存设置
internal const val COMMUTE_NAVIGATION_CLICK = "commute_navigation_click"//通勤查询-导航入口
internal const val COMMUTE_CLEAR_SEARCH_HISTORY_SHOW = "commute_clear_search_history_show"//通勤查询-清除搜索历史弹窗展示
internal const val COMMUTE_SEARCH_HISTORY_CLICK = "commute_search_history_click"//通勤查询-搜索历史
internal const val COMMUTE_SEARCH_RESULT_CLICK = "commute_search_result_click"//通勤查询-搜索结果
internal const val COMMUTE_MAP_OPTION_CLICK = "commute_map_option_click"//通勤查询-路线规划-地图展示-标签

internal const val COMMUTE_SETTING_POI_SWITCH_CLICK = "commute_setting_poi_switch_click"//通勤查询-城市覆盖设置-切换
//endregion

//region===============================分割线=================================37

internal const val CUSTOMIZE_LOCATION_CLICK = "customize_location_clicked"//自定义地址

/**
 * CUSTOMIZE_LOCATION_CLICK above is named CLICK but holds "customize_location_clicked". This
 * constant's value, by contrast, ends in _show just as its name does.
 */
internal const val CUSTOMIZE_LOCATION_SHOW = "customize_location_show"//自定义地址

internal const val LOCATION_TYPE_CLICK = "location_type_click"//定位类型-点击

/**
 * This value and LOCATION_NOT_GUARANTEED below, like LOCATION_SUCCESS and LOCATION_FAILED, form
 * outcome pairs with no action ending. Each pair uses two separate strings rather than one value
 * with a flag.
 */
internal const val LOCATION_GUARANTEED = "location_guaranteed"//已保证定位

internal const val LOCATION_NOT_GUARANTEED = "location_not_guaranteed"//未保证定位

internal const val LOCATION_SUCCESS = "location_success" // 定位成功

internal const val LOCATION_FAILED = "location_failed" //定位失败

internal const val STICKY_NOTIFICATION_CLICK = "sticky_notification_click"//常驻推送-进入app

//endregion

//region===============================分割线=================================38

internal const val CITY_ERROR_RETRY_CLICK = "index_error_retry_click" //界面错误-重试点击

/**
 * CITY_ERROR_RETRY_CLICK above is named for the city, but its value begins with index_
 * ("index_error_retry_click"); search by that value, not by the name.
 */
internal const val CITY_WEATHER_PREVIEW_SHOW = "city_weather_preview_show"//城市天气预览界面

internal const val CITY_PICKER_SHOW = "city_picker_show"//城市选择弹窗

internal const val CITY_PICKER_CONFIRM = "city_picker_confirm"//城市选择弹窗-确认

//endregion

//region===============================分割线=================================39

internal const val TYPHOON_CARD_CLICK = "typhoon_card_click"//台风-卡片

internal const val TYPHOON_HISTORY_CLICK = "typhoon_history_click"//台风-历史

internal const val TYPHOON_LEGEND_CLICK = "typhoon_legend_click"//台风-图例

internal const val TYPHOON_REPLAY_CLICK = "typhoon_replay_click"//台风-回放

//endregion

const val WEATHER_FEED_BACK_CLICK = "weather_feed_back_click"//天气反馈

//region===============================分割线=================================40

internal const val BG_CUSTOM_SAVE_CLICK = "bg_custom_save_click"//背景自定义-保存
internal const val BG_CUSTOM_ITEM_CLICK = "bg_custom_item_click"//背景自定义-选项点击
/**
 * Unlike the event values around them, this constant and BG_CUSTOM_SAVE_ALPHA_KEY below end in
 * _KEY and hold single bare words with no bg_custom_ prefix. LAUNCH_FROM_KEY and PAGE at the top
 * of the file do the same.
 */
internal const val BG_CUSTOM_SAVE_NAME_KEY = "name"
internal const val BG_CUSTOM_SAVE_ALPHA_KEY = "alpha"

//endregion
