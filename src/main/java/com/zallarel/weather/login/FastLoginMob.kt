/*
 * Wraps SecVerify behind a lazily created singleton. preVerify must be called first to set the
 * timeout, turn off debug logging and run the SDK pre-check, which records success in a flag.
 * verify then hands a caller's callback to SecVerify.verify.
 */
package com.zallarel.weather.login

import com.mob.secverify.OperationCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.VerifyCallback
import com.mob.secverify.common.exception.VerifyException
import com.zallarel.weather.weather.utils.Logger
import kotlin.LazyThreadSafetyMode

class FastLoginMob {

    val TAG = FastLoginMob::class.java.simpleName
    /**
     * Set to true only by a successful preVerify callback. Nothing here sets it false again.
     */
    var isPreVerifySuccess = false;
    companion object {
        fun getInstance() = instance

        /**
         * The SYNCHRONIZED lazy delegate creates the instance once, on first access, even across
         * threads. getInstance returns that same object.
         */
        @get:JvmName("instance")
        val instance: FastLoginMob by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { FastLoginMob() }
    }

    /**
     * This is asynchronous: isPreVerifySuccess changes only when the SDK calls onComplete. A
     * failure is logged and leaves the flag unchanged.
     */
    fun preVerify() {
        Logger.i(TAG, "--->preVerify")
        // 设置超时时间
        SecVerify.setTimeOut(5000)
        // 关闭debug日志
        SecVerify.setDebugMode(false)
        // 检测接口
        SecVerify.preVerify(object : OperationCallback<Void?> {
            override fun onComplete(data: Void?) {
                // 检测成功就会进入这个方法
                Logger.i(TAG,"--->preVerify success")
                isPreVerifySuccess = true;
            }

            override fun onFailure(e: VerifyException?) {
                // 检测失败会进入这个方法
                Logger.w(
                    TAG,
                    "--->preVerify fail: errCode-" + e?.code + "  errMsg-" + e?.message
                )
            }
        })
    }

    /**
     * The result reaches the caller's callback. Whether preVerify succeeded is not checked here.
     */
    fun verify(callback:VerifyCallback){
        Logger.i(TAG,"--->Verify");
        SecVerify.verify(callback);
    }

}
