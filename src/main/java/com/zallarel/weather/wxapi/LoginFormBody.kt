/*
 * Builds a login request body that carries either SMS credentials (zone, code, phone) or
 * fast-login credentials (token, opToken, operator), created through one of the two companion
 * factories.
 */
package com.zallarel.weather.wxapi

class LoginFormBody {
    var zone: String? = null
    var code: String? = null
    var phone: String? = null

    var token: String? = null
    var opToken: String? = null
    var operator: String? = null

    companion object {
        /**
         * Only the SMS fields are set here, so token, opToken and operator stay null.
         */
        fun createBySms(zone: String, code: String, phone: String): LoginFormBody {
            val loginFormBody = LoginFormBody()
            loginFormBody.zone = zone
            loginFormBody.code = code
            loginFormBody.phone = phone
            return loginFormBody
        }

        fun createByFast(
            token: String,
            opToken: String,
            operator: String
        ): LoginFormBody {
            val loginFormBody = LoginFormBody()
            loginFormBody.token = token
            loginFormBody.opToken = opToken
            loginFormBody.operator = operator
            return loginFormBody
        }
    }
}
