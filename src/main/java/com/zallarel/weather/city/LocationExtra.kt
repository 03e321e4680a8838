/*
 * Holds a location source with an error code and message and turns them into string maps, where
 * toSuccessMap carries only the source.
 */
package com.zallarel.weather.city

class LocationExtra {
    var source: String = ""
    /**
     * Stays -1 when built through the one-argument createExtra.
     */
    var errorCode: Int = -1
    var errorMsg: String = ""

    fun toMap(): Map<String, String> {
        return mapOf(
            "source" to source,
            "errorCode" to errorCode.toString(),
            "errorMsg" to errorMsg
        )
    }

    fun toSuccessMap(): Map<String, String> {
        return mapOf(
            "source" to source
        )
    }

    companion object {
        fun createExtra(source: String): LocationExtra {
            val locationExtra = LocationExtra()
            locationExtra.source = source
            return locationExtra
        }

        fun createExtra(source: String, errorCode: Int, errorMsg: String): LocationExtra {
            val locationExtra = LocationExtra()
            locationExtra.source = source
            locationExtra.errorCode = errorCode
            locationExtra.errorMsg = errorMsg
            return locationExtra
        }
    }
}
