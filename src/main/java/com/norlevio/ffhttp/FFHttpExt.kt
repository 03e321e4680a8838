package com.norlevio.ffhttp

import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.request.FFBaseRequest

/** Sends the request in its own method, as FFBaseRequest.request does. */
inline fun <reified T> FFBaseRequest<T>.enqueue(callback: FFHttpCallback<T>) = request(callback)
