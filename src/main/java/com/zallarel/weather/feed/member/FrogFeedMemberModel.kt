package com.zallarel.weather.feed.member

class FrogFeedMemberModel {

    var memberStatus: Int = 0//会员状态
    var uid: String = "" //uid
    /**
     * Millisecond strings here are parsed with toLong in MemberManager.
     */
    var expireTime: String = "" //到期时间：毫秒数
    var effectTime: String = "" //生效时间：毫秒数
    var isAutoDeduct: Boolean? = false //是否自动续费订阅
}
