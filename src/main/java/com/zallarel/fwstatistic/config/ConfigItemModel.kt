package com.zallarel.fwstatistic.config

/** One event rule: the event is on for devices whose id ends in a number from min to max. */
class ConfigItemModel {
    var event: String = ""
    var min: Int = 0
    var max: Int = 99
}
