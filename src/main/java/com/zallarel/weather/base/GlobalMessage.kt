/*
 * Message.what codes that GlobalInterceptor's Handler dispatches on.
 */
package com.zallarel.weather.base

enum class GlobalMessage(val msg:Int) {
    KICKED_OFF(1), // 被踢
    BE_QUIT(2),
    REVOKE(3) // 检测到账号注销
}
