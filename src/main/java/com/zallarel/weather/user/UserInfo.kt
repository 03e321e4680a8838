/*
 * Room entity for the user_info table, keyed by userId, that holds session and profile data; sex
 * reads and writes the stored gender integer.
 */
package com.zallarel.weather.user

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zallarel.weather.settings.account.UserSex

@Entity(tableName = "user_info")
data class UserInfo(
        @PrimaryKey var userId: String = "",
        var token: String?,
        var deviceId: String?,
        var gender: Int = -1,
        var portraitUrl: String?,
        var nickName: String?,
        var phoneNum: String?,
        var isLogOffing: Boolean = false//是否正在注销中
) {
    var sex: UserSex
        get() = UserSex.valueOf(gender)
        set(value) {
            gender = value.value
        }


    /**
     * Login state depends only on phoneNum being non-empty, not on the token.
     */
    val isLogin: Boolean
        get() = !phoneNum.isNullOrEmpty()

    /**
     * Clears the session and profile on the same instance, keeping userId's row key reset,
     * deviceId and isLogOffing. Setting sex stores SEX_UNKNOWN's value in gender, and isLogin then
     * reads false.
     */
    fun logout() {
        userId = ""
        token = null
        sex = UserSex.SEX_UNKNOWN
        portraitUrl = null
        nickName = null
        phoneNum = null
    }
}
