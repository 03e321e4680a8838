/*
 * Holds the current user's profile as parsed from JSON; every field is nullable, so a missing key
 * stays null.
 */
package com.zallarel.weather.user

data class UserBaseInfo(
    var id: Long? = null,
    var nickName: String? = null,
    var gender: Int? = null,
    var height: Int? = null,
    var weight: Int? = null,
    var userType: Int? = null,
    var createTime: Int? = null,
    var updateTime: String? = null,
    var phone: String? = null
)
