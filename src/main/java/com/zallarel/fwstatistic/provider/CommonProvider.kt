/*
 * Supplies shared parameters as a Common object, filled into an Event, or as a map.
 */
package com.zallarel.fwstatistic.provider

import com.zallarel.fwstatistic.model.Common
import com.zallarel.fwstatistic.model.Event

interface CommonProvider {

    fun fillCommon(): Common

    fun fillEvent(event: Event)

    /**
     * 返回通用参数
     */
    fun getParams(): Map<String, Any>

}
