/*
 * Delivers a request's parsed result, or an error code and message.
 */
package com.norlevio.ffhttp.callback

interface FFHttpCallback<T> {
    fun onSuccess(response: T?)

    fun onError(code: Int, message: String)
}
