/*
 * Lets callers supply custom tracking data as a map of named values.
 */
package com.zallarel.fwstatistic.model

/**
 * 自定义埋点
 */
interface FFSTExtraInfo {
    fun toMap(): Map<String, Any>
}
