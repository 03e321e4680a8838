/*
 * Serializable item of either list; publishTime may be null.
 */
package com.zallarel.weather.mine

import java.io.Serializable

data class NMCModel(
    val id: String,
    val title: String,
    val publishTime: String?,
) : Serializable
