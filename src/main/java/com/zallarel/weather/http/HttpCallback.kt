/*
 * Receives either the parsed response or an error code with its message.
 */
package com.zallarel.weather.http

interface HttpCallback<T> {

    fun onResponse(response: T)

    fun onError(code: Int, msg: String)
}
