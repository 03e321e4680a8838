package com.zallarel.weather.config

import com.google.gson.annotations.SerializedName

/**
 * app config信息
 */
data class AppConfigModel(
    @SerializedName("frogPrompt") val frogConfigModel: FrogConfigModel?
)
