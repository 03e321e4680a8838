/*
 * Tracks reward-ad views in FFCache: a view count capped at 5, the start of the day of the last
 * view, and a free-period end time stored as a day start. saveRewardCount raises the count and
 * extends the end time at counts 1, 3 and 5, while getProgress lowers the count by 2 for every
 * full day that today lies past that end time.
 */
package com.zallarel.weather.ad

import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.weather.utils.DateUtil

object RewardAdHelper {
    private const val maxRewardCount = 5
    const val FREE_AD_END_TIME = "key_reward_free_end_time"
    const val REWARD_OPEN_COUNT = "key_reward_open_count"
    const val REWARD_AD_LAST_VIEW_TIME = "key_reward_last_view_time"

    fun getFreeAdEndTime(): Long {
        return FFCache.cacheOut(FREE_AD_END_TIME, Long::class.java) ?: 0L
    }

    fun getRewardCount(): Int {
        var count = FFCache.cacheOut(REWARD_OPEN_COUNT, Int::class.java) ?: 0
        if (count > maxRewardCount) {
            count = maxRewardCount
            FFCache.cacheIn(REWARD_OPEN_COUNT, maxRewardCount, true)
        }
        return count
    }

    fun lastViewTime(): Long {
        return FFCache.cacheOut(REWARD_AD_LAST_VIEW_TIME, Long::class.java) ?: 0L
    }

    fun getProgress(): Int {
        var realCount = getRewardCount()
        val endTime = getFreeAdEndTime()
        val todayBegin: Long = DateUtil.beginOfDay(System.currentTimeMillis())

        if (todayBegin == endTime) {
            // When the end time is today, a last view from another day reports 1, otherwise the
            // stored count.
            return if (todayBegin != lastViewTime()) 1 else realCount
        }
        if (realCount == 0) {
            return 0
        }

        // Hours elapsed since the free period ended
        var todayDiff = ((todayBegin - endTime) / 3600000).toInt()

        // A gap over 72 hours moves the end time to two days after today and counts as 72,
        // removing 6; a gap of 48 hours removes 4, and a negative gap, with the end still ahead,
        // removes nothing.
        if (todayDiff > 0) {
            if (todayDiff > 72) {
                val newFreeEndTime = todayBegin + 172800000L
                FFCache.cacheIn(FREE_AD_END_TIME, newFreeEndTime, true)
                todayDiff = 72
            }
            realCount -= todayDiff / 24 * 2
        }
        if (realCount < 0) {
            realCount = 0
            // The clamped zero is written back, so later reads start from it.
            FFCache.cacheIn(REWARD_OPEN_COUNT, 0, true)
        }
        return realCount
    }

    fun saveRewardCount() {
        var newCount: Int = getRewardCount() + 1
        if (newCount > maxRewardCount) {
            newCount = maxRewardCount
        }
        FFCache.cacheIn(REWARD_OPEN_COUNT, newCount, true)
        FFCache.cacheIn(REWARD_AD_LAST_VIEW_TIME, DateUtil.beginOfDay(System.currentTimeMillis()), true)

        if (newCount == 1 || newCount == 3 || newCount == 5) {
            updateFreeAdEndTime()
        }
    }

    fun updateFreeAdEndTime() {
        val endTime = getFreeAdEndTime()
        val todayBegin: Long = DateUtil.beginOfDay(System.currentTimeMillis())
        // The first update sets the end to today's start, and each later one adds one day to the
        // stored value.
        if (endTime == 0L) {
            FFCache.cacheIn(FREE_AD_END_TIME, todayBegin, true)
        } else {
            FFCache.cacheIn(FREE_AD_END_TIME, endTime + 86400000L, true)
        }
    }
}
