@file:JvmName("FrogFeedMemberModelKt")

package com.zallarel.weather.feed.member

/**
 * 生效会员
 */
const val ACTIVE_MEMBER = 1
/**
 * 到期会员
 */
const val EXPIRED_MEMBER = 2
