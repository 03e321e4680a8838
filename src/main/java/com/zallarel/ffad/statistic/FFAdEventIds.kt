/*
 * Names ad lifecycle statistic events. Each constant holds a fixed suffix, and eventName joins a
 * caller's prefix to it.
 */
package com.zallarel.ffad.statistic

enum class FFAdEventIds(val event: String) {
    // 开始请求
    AD_REQUEST("AdRequest"),

    // 请求成功回调
    AD_RESPONSE("AdResponse"),

    // 请求失败
    AD_REQ_FAIL("AdRequestFail"),

    // 渲染失败
    AD_RENDER_FAIL("AdRenderFail"),

    // 广告显示
    AD_SHOW("AdShow"),

    // 广告点击
    AD_CLICK("AdClick"),

    // 广告关闭
    AD_CLOSE("AdClose"),

    // 广告dismiss
    AD_DISMISS("AdDismiss"),

    // 广告奖励回调
    AD_REWARD("AdReward");

    fun eventName(prefix: String?): String {
        // A null prefix becomes empty, so AD_SHOW gives "_AdShow", while prefix "splash" gives
        // "splash_AdShow".
        return prefix.orEmpty() + '_' + event
    }
}
