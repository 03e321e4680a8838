/*
 * Builds the Retrofit instances used for HTTP calls and hands out ApiService proxies from one
 * lazily created RetrofitClient. Both Retrofit objects use the same base URL and the Gson
 * converter but have different OkHttp clients. The general client allows 15 seconds each to
 * connect, read and write, and retries on connection failure. The voice client allows 3 seconds
 * and does not retry. The SSL helpers build a TLS context from the platform's default trust
 * manager.
 */
package com.zallarel.weather.http

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 网络请求类
 */
class RetrofitClient {

    companion object {
        const val TEST_HOST = "https://testapi.weather.example"

        const val RELEASE_HOST = "https://api.weather.example"

        const val HISTORY_URL = "/main-service/historyDay/event/"

        /**
         * Read once when the companion is initialised, so setting the property later changes
         * neither this value nor any Retrofit already built.
         */
        val HOST = System.getProperty("weather.retrofit.host") ?: RELEASE_HOST

        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: RetrofitClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RetrofitClient()
        }
    }

    /**
     * Built on first access. The okhttpClient getter creates a new client each time it is read, so
     * this Retrofit keeps the client made at that moment.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder().client(okhttpClient)
            .baseUrl(HOST)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val voiceRetrofit: Retrofit by lazy {
        Retrofit.Builder().client(voiceOkhttpClient)
            .baseUrl(HOST)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    inline fun <reified T> createService() : T {
        return retrofit.create(T::class.java)
    }

    fun createService() : ApiService {
        return retrofit.create(ApiService::class.java)
    }

    fun createVoiceService() : ApiService {
        return voiceRetrofit.create(ApiService::class.java)
    }

    val okhttpClient: OkHttpClient
        get() {
            val interceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            }

            return OkHttpClient.Builder()
                .addInterceptor(CommonInterceptor())
                .addInterceptor(interceptor)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()
        }

    //语音请求超时时间短一些,且不重试
    val voiceOkhttpClient: OkHttpClient
        get() {
            val interceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            }

            return OkHttpClient.Builder().addInterceptor(CommonInterceptor())
                .addInterceptor(interceptor)
                .connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build()
        }

    /**
     * 获取SSL上下文对象
     */
    fun createSSLContext(): SSLContext {
        val sc = SSLContext.getInstance("TLS")
        sc.init(null, arrayOf<TrustManager>(prepareUnSafeTrustManager()), null)
        return sc
    }

    /**
     * 获取系统默认的证书管理器
     */
    fun prepareUnSafeTrustManager(): X509TrustManager {
        // A null KeyStore makes the factory use the platform's default trust store. first throws
        // NoSuchElementException if the factory returns no X509TrustManager.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }
}
