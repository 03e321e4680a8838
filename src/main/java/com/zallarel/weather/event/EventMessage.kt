/*
 * Pairs an integer event code with a payload of any type.
 */
package com.zallarel.weather.event

data class EventMessage<T>(val code: Int, val data: T)
