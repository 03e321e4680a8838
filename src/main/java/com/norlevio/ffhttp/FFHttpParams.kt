package com.norlevio.ffhttp

/**
 * Queried on each request; values may change at runtime.
 */
interface FFHttpParams {
    /**
     * quick params will be append after URL
     */
    fun urlCommonParams(): String

    /**
     * commonHeaders will be fill in request headers
     */
    fun commonHeaders(): Map<String, String>

    /**
     * commonParams will be fill in request params
     */
    fun commonParams(): Map<String, String>
}
