package com.zallarel.weather.push

/** One item of a MobPush payload: url names the page (alert, weather_cma, aqi_alert), location is "lat,lng". */
class PushMessageModel {
    var url: String = ""
    var cityId: String = ""
    var location: String = ""
    var h5_url: String = ""
}
