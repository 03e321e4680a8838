/*
 * Holds a background's picture address together with its display title.
 */
package com.zallarel.weather.settings.background

data class BgPreviewModel(
        val surfacePic: String,
        val title: String
)
