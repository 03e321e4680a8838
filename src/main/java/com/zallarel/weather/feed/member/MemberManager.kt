/*
 * Keeps the current membership record as JSON in FFCache under one key and answers membership
 * questions from it, and refreshes it from the server on IO coroutines with a bounded retry. Each
 * query re-reads and re-parses the cache, so it reflects the latest save or clear. A successful
 * sync saves the record and then notifies the registered advertisement listener. The retry counter
 * is shared by all sync coroutines and is guarded by locking on the singleton instance.
 */
package com.zallarel.weather.feed.member

import com.norlevio.ffutils.cache.FFCache
import com.google.gson.Gson
import com.zallarel.weather.base.BaseResponse
import com.zallarel.weather.http.RetrofitClient
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description: 会员管理器
 */
class MemberManager {
    /**
     * Counts consecutive failed syncs. It is reset on success, on an exception, or when the limit
     * is reached.
     */
    private var syncMemberTimes = 0//已重试同步的次数
    private var gson = Gson()
    /**
     * With a limit of 2, a sync that keeps failing sends three requests: the first call and two
     * retries.
     */
    private val maxSyncMemberTimes = 2 //尝试同步的最大次数

    companion object {
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: MemberManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MemberManager() }
    }

    /**
     * 保存会员信息
     */
    fun saveMemberInfo(memberModel: FrogFeedMemberModel?) {
        if (memberModel == null) {
            return
        }
        val json = gson.toJson(memberModel)
        FFCache.cacheIn("key_frog_feed_member_info", json, true)
    }

    /**
     * 获取会员信息
     */
    fun getMemberInfo(): FrogFeedMemberModel? {
        // A missing entry and the empty string written by clearMemberInfo both give null.
        val json: String = FFCache.cacheOut("key_frog_feed_member_info", String::class.java) ?: ""
        return if (json.isEmpty()) null else gson.fromJson(json, FrogFeedMemberModel::class.java)
    }

    /**
     * 获取过期日期
     */
    fun getExpiredStamp(): Long {
        val info = getMemberInfo()
        // expireTime holds milliseconds as text, and toLong throws NumberFormatException on
        // non-numeric text. This checks the status only, not whether the time has already passed.
        return if (info == null || info.memberStatus != ACTIVE_MEMBER) 0 else info.expireTime.toLong()
    }

    /**
     * 获取生效日期
     */
    fun getEffectStamp(): Long {
        val info = getMemberInfo()
        return if (info == null || info.memberStatus != ACTIVE_MEMBER) 0 else info.effectTime.toLong()
    }

    /**
     * 判断是不是会员
     */
    /** isMember() and getExpiredStamp() in property form, as several callers read them. */
    @get:JvmName("isMemberProperty") val isMember: Boolean get() = isMember()
    @get:JvmName("expiredStampProperty") val expiredStamp: Long get() = getExpiredStamp()

    fun isMember(): Boolean {
        val model: FrogFeedMemberModel = getMemberInfo() ?: return false
        // Unlike getExpiredStamp, this also requires the expiry to be later than the current
        // clock.
        return model.memberStatus == ACTIVE_MEMBER && System.currentTimeMillis() < model.expireTime.toLong()
    }

    /**
     * 判断是不是支持自动续费的会员
     */
    fun isAutoMember(): Boolean {
        val model: FrogFeedMemberModel = getMemberInfo() ?: return false
        return model.memberStatus == ACTIVE_MEMBER && System.currentTimeMillis() < model.expireTime.toLong() && model.isAutoDeduct == true
    }

    /**
     * 会员到期距离
     */
    fun memberExpiredDistance(startStamp: Long, endStamp: Long): String {
        // Each unit is truncated. For example, 90,061,000 ms gives day 1, hour 25-24=1 and minute
        // 1501-1440-60=1, so "1天1小时1分". Leftover seconds are dropped, and a negative distance
        // gives negative parts.
        val distance = endStamp - startStamp
        val day = distance / 86400000
        val hour = distance / 3600000 - 24 * day
        val minute = distance / 60000 - 24 * 60 * day - 60 * hour
        return "${day}天${hour}小时${minute}分"

    }

    /**
     * 距离会员开通的天数
     */
    fun memberFedDistance(): Long {
        val info: FrogFeedMemberModel = getMemberInfo() ?: return 0
        // Whole days since effectTime, computed without checking memberStatus.
        return (System.currentTimeMillis() - info.effectTime.toLong()) / 86400000
    }


    /**
     * 同步会员信息，成功后回调监听器
     */
    fun syncMemberInfo(syncSuccessListener: SyncSuccessListener) {
        // Each call launches in a new scope that no caller owns. An exception thrown by the
        // request goes to errorHandler, and no listener is called.
        CoroutineScope(Dispatchers.IO).launch(errorHandler) {
            val api = RetrofitClient.instance.createService()
            val response: BaseResponse<FrogFeedMemberModel> =
                api.syncMember() as BaseResponse<FrogFeedMemberModel>
            if (response.isSuccess) {
                // A lock is needed because retries and other syncs update the counter from IO
                // threads.
                synchronized(this@MemberManager) { syncMemberTimes = 0 }
                saveMemberInfo(response.data)
                //更新后重新请求广告
                syncAdvertisement()
                // Runs only if this first request succeeds. Retries go through the overload
                // without a listener.
                syncSuccessListener.syncSuccess()
            } else {
                if (nextRetry()) {
                    delay(500)
                    // Recursion goes through a new launch, so the 500 ms delay is followed by a
                    // fresh coroutine that shares the counter.
                    syncMemberInfo()
                }
            }
        }
    }

    /**
     * 同步会员信息，失败时延迟重试
     */
    fun syncMemberInfo() {
        CoroutineScope(Dispatchers.IO).launch(errorHandler) {
            val api = RetrofitClient.instance.createService()
            val response: BaseResponse<FrogFeedMemberModel> =
                api.syncMember() as BaseResponse<FrogFeedMemberModel>
            if (response.isSuccess) {
                synchronized(this@MemberManager) { syncMemberTimes = 0 }
                saveMemberInfo(response.data)
                //更新后重新请求广告
                syncAdvertisement()
            } else {
                if (nextRetry()) {
                    delay(500)
                    syncMemberInfo()
                }
            }
        }
    }

    /**
     * 清除会员信息
     */
    fun clearMemberInfo() {
        FFCache.cacheIn("key_frog_feed_member_info", "", true)
    }


    /**
     * 同步广告
     */
    private var syncAdvertisementListener: SyncAdvertisementListener? = null

    /**
     * 注册同步广告监听器
     */
    fun registerSyncListener(syncAdvertisementListener: SyncAdvertisementListener) {
        this.syncAdvertisementListener = syncAdvertisementListener
    }

    fun syncAdvertisement() {
        syncAdvertisementListener?.syncAdvertisement()
    }


    /**
     * 同步广告接口
     */
    interface SyncAdvertisementListener {
        fun syncAdvertisement()
    }

    interface SyncSuccessListener {

        fun syncSuccess()
    }


    private val errorHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Resets the counter so the next sync gets a full set of retries. The exception itself
            // is dropped.
            synchronized(this@MemberManager) { syncMemberTimes = 0 }
        }
    }

    /**
     * Returns true and increments the counter while it is below the limit. At the limit it resets
     * to 0 and returns false.
     */
    private fun nextRetry(): Boolean = synchronized(this) {
        if (syncMemberTimes == maxSyncMemberTimes) {
            syncMemberTimes = 0
            false
        } else {
            syncMemberTimes++
            true
        }
    }

}
