package com.zallarel.weather.http

/**
 * Every path starts with "/" and is appended to Host, so Host must not end with a slash.
 */
const val Config = "/bury/config"

//发送验证码
const val RegisteredPhone = "/auth/auth-main/phone"

//登入接口(设备号)
const val DEV_REGISTER = "/auth/auth-main/login/and"

//退出登录
const val LOGOUT = "/auth/auth-main/logout"

//注销账户
const val ACCOUNT_UNREGISTER = "/auth/auth-main/logOff"

//修改用户信息
const val CHANGE_USERINFO = "/main-service/user/updateBaseInfo"

//上传头像
const val UPLOAD_AVATAR = "/main-service/user/uploadPortrait"

/**
 * 城市天气
 */
const val CITY_WEATHER = "/main-service/weather/index"

/**
 * 历史天气
 */
const val HISTORY_WEATHER_URL = "/main-service/weather/history"

/**
 * 预览天气
 */
const val CITY_WEATHER_PREVIEW_URL = "/main-service/weather/preview"

/**
 * 每日详情
 */
const val WEATHER_DETAIL = "/main-service/weather/dayDetail"

/**
 * 预警详情
 */
const val WARNING_DETAIL_URL = "/main-service/weather/alert"

/**
 * POI搜索
 */
const val POI_Search = "/city/api/search/poi"

/**
 * 搜索城市
 */
const val SEARCH_CITY = "/city/api/search/city"

/**
 * 热门城市
 */
const val HotCityPath = "/city/api/search/hotCities"

/**
 * 经纬度查询城市
 */
const val LOCATION_CITY_ADJUSTMENT = "/city/api/search/position"

/**
 * 关注城市上传
 */
const val COLLECTED_CITY_UPLOAD = "/main-service/city/bind"

/**
 * 关注城市下载
 */
const val COLLECTED_CITIES_DOWNLOAD = "/main-service/city/cities"

const val API_DETAIL = "/main-service/weather/aqi"

/**
 * 用户反馈
 */
const val FEEDBACK: String = "/main-service/feedback/upload"

/**
 * 版本更新
 */
const val APP_UPGRADE_CHECK: String = "/main-service/system/checkUpdate"

/**
 * 订阅
 */
const val PUSH_SUBSCRIBE: String = "/main-service/push/subscribeCity"

/**
 * 城市列表接口（页面预览用）
 */
const val CITY_LIST_WEATHER = "/main-service/weather/cityListWeather"

/**
 * 历史天气
 */
const val HISTORY_DETAIL: String = "/main-service/weather/historyDetail"

/**
 * Requests built on HttpBaseRequest use this by default. CommonInterceptor parses responses from
 * this host and from RetrofitClient.HOST.
 */
val Host = System.getProperty("weather.host") ?: ReleaseHost
const val TestHost = "https://testapi.vendor.example"
const val ReleaseHost = "https://api.vendor.example"
