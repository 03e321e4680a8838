/*
 * Holds one life-index entry: its name, recommendation, drawable icon resource and optional
 * description.
 */
package com.zallarel.weather.weather.home.lifeindex

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class LifeIndexModel(

    val name: String = "",
    val recommend: String = "",
    @DrawableRes val iconId: Int = 0,
    val description: String? = null
)
