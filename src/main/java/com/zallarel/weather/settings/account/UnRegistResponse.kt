package com.zallarel.weather.settings.account

/**
 * Carries the single string lastTimeTips from an UnRegistResponse payload.
 */
data class UnRegistResponse(
        val lastTimeTips : String
)
