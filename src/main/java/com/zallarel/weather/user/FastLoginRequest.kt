/*
 * Sends a login request and returns a UserInfo, using either a one-tap carrier token set or an SMS
 * zone, phone and code. A secondary constructor records the login type and a credential map.
 * buildParams merges that map with device identifiers into the request body. send checks
 * connectivity, then dispatches on method through OkGo or FFHttp. Results come back through one
 * local callback, which passes them to the caller before onRequestError or onReceive runs.
 * buildParams reads secForm, so a secondary constructor must have set it before send.
 */
package com.zallarel.weather.user

import com.norlevio.ffhttp.FFHttp
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.norlevio.ffhttp.callback.HttpCallbackProxy
import com.norlevio.ffhttp.callback.HttpCallbackProxyRaw
import com.norlevio.ffhttp.constants.ERR_DISCONNECTED
import com.norlevio.ffhttp.request.FFBaseRequest
import com.norlevio.ffhttp.utils.networkConnected
import com.norlevio.ffutils.DeviceUtils
import com.norlevio.ffutils.PhoneUtils
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.request.PostRequest
import com.lzy.okgo.request.base.Request
import com.zallarel.weather.http.HttpBaseRequest
import com.zallarel.weather.http.HttpCallback
import com.zallarel.weather.utils.OAIDHelper
import com.zallarel.weather.weather.utils.Logger
import okhttp3.MediaType
import okhttp3.RequestBody

class FastLoginRequest : HttpBaseRequest<UserInfo> {
    val userId: String?
    val deviceId: String?
    private val TAG = FastLoginRequest::class.java.simpleName
    /**
     * Wire values for loginType; 1 puts the credential map under "smsForm" in buildParams, and 2
     * puts it under "secForm".
     */
    private val loginTypeSMS = 1
    private val loginTypeSecVerify = 2
    /**
     * Stays 0 when only the two-argument constructor runs; any value other than 1 takes the
     * "secForm" branch in buildParams.
     */
    private var loginType = 0
    /**
     * Assigned only in the two secondary constructors; buildParams depends on one of them having
     * run.
     */
    private lateinit var secForm: Map<String, String>

    constructor(userId: String?, deviceId: String?) {
        this.userId = userId
        this.deviceId = deviceId
    }

    override var PATH: String = "/auth/auth-main/login/and"
    /**
     * POST_JSON makes send serialize buildParams into a JSON body instead of sending form fields.
     */
    override var method: FFBaseRequest.Method = FFBaseRequest.Method.POST_JSON
    /**
     * 一键登录
     */
    constructor(
        userId: String?,
        deviceId: String?,
        token: String, opToken: String, operator: String) : this(userId, deviceId) {
        // token, opToken and operator pass through unchanged and are sent under "secForm".
        this.loginType = loginTypeSecVerify
        secForm = mapOf(Pair("token", token), Pair("opToken", opToken),
            Pair("operator", operator))
    }

    /**
     * 手机验证登录
     */
    constructor(userId: String?,deviceId: String?,zone: String, phone: String, code: Int): this(userId, deviceId) {
        this.loginType = loginTypeSMS
        // code is turned into a string so the map stays Map<String, String>; for example, code
        // 1234 is sent as "1234".
        secForm = mapOf(Pair("zone", zone), Pair("code", code.toString()),
            Pair("phone", phone))
    }

    /**
     * Example: the SMS constructor with zone "86" and code 1234 yields loginType 1 and smsForm
     * {zone: "86", code: "1234", phone: …}, next to uid, imei, oaid, androidId and deviceId.
     */
    override fun buildParams(): Map<String, Any> {
        val data = mutableMapOf<String, Any>()
        // Null ids become empty strings because the map only holds non-null values.
        data["uid"] = userId ?: ""
        data["imei"] = PhoneUtils.deviceId()
        data["oaid"] = OAIDHelper.getOaid()
        data["androidId"] = DeviceUtils.androidId()
        data["deviceId"] = deviceId ?: ""
        data["loginType"] = loginType
        if (loginType == loginTypeSMS){
            data["smsForm"] = secForm!!
        }else{
            data["secForm"] = secForm!!
        }
        return data
    }

    override fun send(callback: HttpCallback<Any>) {
        super.send(callback)

        // Bridges library results to the caller: the caller's callback is notified first, then
        // this request's own onRequestError or onReceive hook runs.
        val httpCallback = object :  FFHttpCallback<UserInfo> {
            override fun onError(code: Int, message: String) {
                callback.onError(code, message)
                onRequestError(code, message)
            }

            override fun onSuccess(response: UserInfo?) {
                Logger.i(TAG, "--->onSuccess: uid: ${response?.userId}")
                // onResponse is skipped for a null body, but onReceive still runs.
                response?.also { callback.onResponse(it) }
                onReceive()
            }
        }
        val context = FFHttp.mContext
        // Without a network the request fails at once with ERR_DISCONNECTED through the same
        // callback, so the caller and onRequestError both see it.
        if(!networkConnected(context)){
            httpCallback.onError(ERR_DISCONNECTED, "network disconnected")
            return
        }
        // With method set to POST_JSON, only that branch runs; the other branches serve other
        // values of method.
        when (method) {
            FFBaseRequest.Method.GET ->
                OkGo.get<Request<*>>(getUrl())
                    .run {
                        FFHttp.fillHeader(headers)
                        params(FFHttp.fillParam(buildParams()))
                        execute(
                            HttpCallbackProxy(
                                UserInfo::class.java,
                                httpCallback
                            )
                        )
                    }

            FFBaseRequest.Method.GET_RAW ->
                OkGo.get<Request<*>>(getUrl())
                    .run {
                        FFHttp.fillHeader(headers)
                        params(FFHttp.fillParam(buildParams()))
                        execute(HttpCallbackProxyRaw(httpCallback as FFHttpCallback<String>))
                    }

            FFBaseRequest.Method.POST_RAW ->
                FFHttp.postRaw(getUrl(), body(), httpCallback as FFHttpCallback<String>)

            FFBaseRequest.Method.POST ->
                OkGo.post<Request<*>>(getUrl())
                    .run {
                        FFHttp.fillHeader(headers)
                        // Common params are added before the request's own params.
                        params(FFHttp.commonParamProvider?.commonParams())
                        params(FFHttp.fillParam(buildParams()))
                        execute(
                            HttpCallbackProxy(
                                UserInfo::class.java,
                                httpCallback
                            )
                        )
                    }
            //这种 POST 方法可以发送复杂的body
            FFBaseRequest.Method.POST_JSON -> {
                // Gson turns the map, including the nested credential map, into one JSON object.
                val params = Gson().toJson(buildParams())
                // Common params are appended to the URL string as-is; !! throws if no
                // commonParamProvider is registered.
                val urlPath = getUrl() + FFHttp.commonParamProvider!!.urlCommonParams()
                val body: RequestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    params.toString()
                )
                OkGo.post<Any>(urlPath)
                    .run {
                        FFHttp.fillHeader(headers)
                        upRequestBody(body)
                            .execute(
                                HttpCallbackProxy(
                                    UserInfo::class.java,
                                    httpCallback
                                )
                            )
                    }
            }

            FFBaseRequest.Method.POST_OCTET_STREAM -> FFHttp.postOctetStream(
                getUrl(),
                body(),
                httpCallback as FFHttpCallback<String>
            )
            else -> {}
        }

    }
}
