/*
 * Obtains the device OAID through MdidSdkHelper and hands it to a single stored callback, keeping
 * it in memory and in FFCache on disk. requestOaid stores the receiver and then either answers at
 * once from memory or runs getDeviceIds. getDeviceIds sets up the SDK certificate from a cached or
 * bundled PEM, then starts the SDK with this object as its listener, and onSupport updates the
 * caches and calls the receiver. If the first certificate setup fails, a PEM is fetched from the
 * server on IO and getDeviceIds runs again on the main thread.
 */
package com.zallarel.weather.utils

import android.content.Context
import android.text.TextUtils
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.bun.miitmdid.pojo.IdSupplierImpl
import com.norlevio.ffutils.cache.FFCache
import com.zallarel.weather.PrivacyManager
import com.zallarel.weather.http.RetrofitClient
import com.zallarel.weather.weather.utils.Logger
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object OAIDHelper : IIdentifierListener {

    /**
     * Passed to InitSdk as its log flag on every getDeviceIds call, so it must be set before
     * requestOaid to take effect.
     */
    var isSDKLogOn = false

    /**
     * Becomes true only when InitCert succeeds, and later getDeviceIds calls then skip certificate
     * setup.
     */
    private var isCertInit = false

    private const val assetOfCert = "com.zallarel.weather.cert.pem"

    /**
     * Only one receiver is held: each requestOaid call replaces it, and onSupport calls whichever
     * one is current.
     */
    private var receiver: ((String) -> Unit)? = null
    private val TAG = OAIDHelper::class.java.simpleName


    private var oaid = ""
    /**
     * 获取oaid
     * 1.如果隐私协议未同意，不进行获取
     * 2.如果oaid已存在，直接返回已存在的oaid
     * 3.获取缓存的oaid
     */
    fun getOaid(ctx: Context? = null):String{
        if(!PrivacyManager.isAgreedPrivacyPolicy()) return ""
        // A non-empty in-memory value returns without touching the cache; an empty one falls
        // through to FFCache, and a missing entry gives an empty string.
        if(oaid.isNotEmpty()) return oaid
        oaid = FFCache.cacheOut("oaid", String::class.java) ?: ""
        return if(oaid.isNotEmpty()) oaid else {
            oaid
        }
    }



    fun requestOaid(ctx: Context, receiver: (String) -> (Unit)){
        this.receiver = receiver
        // When an oaid is already known, the receiver is called synchronously on the caller's
        // thread. Otherwise the value arrives through onSupport, either directly from getDeviceIds
        // or from the SDK listener.
        if(!TextUtils.isEmpty(this.oaid)){
            this.receiver?.invoke(this.oaid)
        }else{
            getDeviceIds(ctx)
        }

    }

    private fun getDeviceIds(
        cxt: Context,
        isGetOAID: Boolean = true,
        isGetVAID: Boolean = false,
        isGetAAID: Boolean = false
    ) {
        if (!isCertInit) {
            try {
                isCertInit = MdidSdkHelper.InitCert(cxt, getLocalPem(cxt))
            } catch (e: Error) {
                e.printStackTrace()
            }
            // Only the first failed certificate setup fetches a PEM from the server and returns.
            // Once isFirstInit is cleared, a failure falls through and InitSdk is attempted
            // anyway.
            if (!isCertInit) {
                if(isFirstInit){
                    Logger.w(TAG, "getDeviceIds: cert init failed")
                    getPemFromServer(cxt)
                    isFirstInit = false
                    return
                }

            }

        }
        var errCode = 0
        try {
            errCode = MdidSdkHelper.InitSdk(cxt, isSDKLogOn, isGetOAID, isGetVAID, isGetAAID, this)
        } catch (e: Error) {
            e.printStackTrace()
        }
        // On failure codes, an IdSupplierImpl is passed to onSupport so the receiver is still
        // called.
        val idSupplier = IdSupplierImpl()
        when (errCode) {
            1008612 -> {
                Logger.w(TAG, "device not supported")
                onSupport(idSupplier)
            }
            1008611 -> {
                Logger.w(TAG, "manufacturer not supported")
                onSupport(idSupplier)
            }
            // The async and sync result codes call nothing here, so the receiver is reached only
            // through the listener passed to InitSdk.
            1008614 -> Logger.i(TAG, "result delay (async)")
            1008615 -> {
                Logger.w(TAG, "sdk call error")
                onSupport(idSupplier)
            }
            1008613 -> {
                Logger.w(TAG, "failed to load config file")
                onSupport(idSupplier)
            }
            1008610 -> Logger.i(
                TAG,
                "result ok (sync)"
            ) // 同步方法，对应返回码1008610

            1008616 -> {
                Logger.w(TAG, "cert not init or check not pass")
                onSupport(idSupplier)
            }
            else -> Logger.w(TAG, "getDeviceIds: unknown code: $errCode")
        }
    }


    override fun onSupport(supplier: IdSupplier?) {
        if (supplier == null) {
            Logger.w(TAG, "onSupport: supplier is null")
            receiver?.invoke(oaid)
            return
        }
        val isSupport = supplier.isSupported
        val isLimited = supplier.isLimited
        // The in-memory oaid is overwritten even when empty, but only a non-empty value is written
        // to disk, so a previously cached id stays available to getOaid.
        oaid = supplier.oaid
        if(!TextUtils.isEmpty(oaid)){
            FFCache.cacheIn("oaid", oaid, isDisk = true)
        }
        val vaid = supplier.vaid
        val aaid = supplier.aaid

        val log = """
             support: ${if (isSupport) "true" else "false"}
             limit: ${if (isLimited) "true" else "false"}
             OAID: $oaid
             VAID: $vaid
             AAID: $aaid
             
             """.trimIndent()
        Logger.d(TAG, "onSupport: ids: \n$log")

        receiver?.invoke(oaid)
    }

    /**
     * Reads the asset line by line and appends a newline after each line, so the returned PEM ends
     * with one; an IOException yields an empty string.
     */
    private fun loadPemFromAssetFile(context: Context, assetFileName: String): String {
        return try {
            val inputReader = InputStreamReader(context.assets.open(assetFileName))
            BufferedReader(inputReader).use { bufReader ->
                val result = StringBuilder()
                while (true) {
                    val line = bufReader.readLine() ?: break
                    result.append(line)
                    result.append('\n')
                }
                result.toString()
            }
        } catch (e: IOException) {
            Logger.e(TAG, "loadPemFromAssetFile failed")
            ""
        }
    }

    private var isFirstInit = true

    /**
     * A server-fetched PEM cached under key_oaid_pem takes precedence, and the bundled asset is
     * used only when that entry is missing or empty.
     */
    private fun getLocalPem(context: Context):String{
        //如果本地有缓存的pem，就使用本地缓存的
        var pem = FFCache.cacheOut("key_oaid_pem", String::class.java)?:""

        if(TextUtils.isEmpty(pem)){
            pem = loadPemFromAssetFile(context, assetOfCert)
        }
        return pem
    }




    data class PemModel(
        val oaidPem:String = ""
    )


    private fun getPemFromServer(context: Context){
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch(errorHandler) {
            try {
                val res = RetrofitClient.getInstance().createService().getPem()
                // The retry runs after success or failure. A thrown exception is still logged by
                // errorHandler.
                if(res.isSuccess){
                    //更新本地缓存的pem
                    res.data?.let {
                        Logger.e(TAG, "update pem from server")
                        FFCache.cacheIn("key_oaid_pem", it.oaidPem, isDisk = true)
                    }
                }
            } finally {
                withContext(Dispatchers.Main){
                    getDeviceIds(context)
                    Logger.e(TAG, "retry init pem")
                }
            }
        }
    }



    /**
     * Receives exceptions that escape the launched coroutine, including any thrown by the
     * getDeviceIds call in its finally block, and only logs their message.
     */
    private val errorHandler = CoroutineExceptionHandler{ _, throwable ->
        Logger.e(TAG, throwable.message.toString())
    }


}
