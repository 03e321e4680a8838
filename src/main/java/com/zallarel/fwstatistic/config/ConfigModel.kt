/*
 * Carries per-event device-number ranges plus the time they were fetched.
 */
package com.zallarel.fwstatistic.config

class ConfigModel {
    var events: Array<ConfigItemModel>? = null

    /**
     * 时间戳
     */
    var ts: Long = 0
}
