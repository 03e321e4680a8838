package com.zallarel.weather.base

/**
 * 服务器的统一响应数据
 */
class BaseResponse<T>() {
    companion object {
        // 成功
        const val CODE_SUCCESS = 200

        //        token 无效
        const val CODE_TOKEN_INVALID = 52011

        //        代表用户在其它地方登录
        const val CODE_KICK_OFF = 52012

        //        代表用户申请注销
        const val CODE_BE_QUIT = 52013
    }

    var code: Int = 0
    var message: String? = null
    var data: T? = null
        /**
         * The setter is private, so callers can only read data.
         */
        private set

    // 提供一个特殊标记，数据是否获取成功
    fun isSuccess(): Boolean {
        // Any other code, including the token and login codes above, counts as failure.
        return code == CODE_SUCCESS
    }

    /** isSuccess() in property form, as many callers read it. */
    @get:JvmName("isSuccessProperty") val isSuccess: Boolean get() = isSuccess()

    override fun toString(): String {
        return "BaseResponse(code=$code, msg=$message, data=$data)"
    }
}
