/*
 * Mutable holder for one list entry; every field is nullable, and only submitTime defaults to
 * null.
 */
package com.zallarel.weather.assistant.wearcalendar

data class WearListItemModel(
    var submitId : String?,
    var submitTime : ArrayList<Int>? = null,
    var picUrls : List<String>?,
    var weatherDesc : String?,
    var userMood : String?,
    var cityId : Int?,
    var cityName : String?,
    var firstPic: String?
)
