/*
 * Turns an integer platform code into a platform; every code, known or not, gives GroMore.
 */
package com.zallarel.ffad.base

enum class ADPlatformId(id: Int) {
    GroMore(0),
    ;
    companion object {
        fun from(value: Int): ADPlatformId {
            return when (value) {
                0 -> GroMore
                else -> GroMore
            }
        }
    }
}
