/*
 * Holds the code, message and data envelope of a response, filled either by Gson reflection or by
 * parse from org.json.
 */
package com.norlevio.ffhttp.callback

import com.norlevio.ffhttp.constants.SUCCESS
import org.json.JSONObject

class ResponseWrapper {
    var code: Int = 0
    var message: String = ""
    var data: Any? = null
    fun isSuccess(): Boolean {
        return code == SUCCESS
    }

    private var successFlag = false

    fun setSuccess(isSuccess: Boolean) {
        successFlag = isSuccess
    }

    companion object {
        fun parse(response: String): ResponseWrapper {
            val jo = JSONObject(response)
            val wrapper = ResponseWrapper()
            // getInt throws if code is missing or not numeric; message defaults to empty, and data
            // stays null when its key is absent.
            wrapper.code = jo.getInt("code")
            wrapper.message = jo.optString("message", "")
            if (jo.has("data")) {
                wrapper.data = jo.get("data")
            }
            return wrapper
        }
    }
}
