/*
 * Receives a WeChat OpenSDK callback, shows a toast describing the share outcome and then closes
 * itself. onCreate builds and registers the API object, then hands the launching intent to it with
 * this activity as the handler, which leads to onResp.
 */
package com.zallarel.weather.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zallarel.components.toast.ToastUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    lateinit var api: IWXAPI
    val APP_ID = "YOUR_WECHAT_APP_ID"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this@WXEntryActivity, APP_ID, false)
        api.registerApp(APP_ID)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(baseResp: BaseResp?) {
        // A null response yields a null errCode, so it falls through to the failure message.
        val result = when (baseResp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> "分享成功"
            BaseResp.ErrCode.ERR_USER_CANCEL -> "您已取消分享"
            BaseResp.ErrCode.ERR_AUTH_DENIED -> ""
            else -> "分享失败！"
        }
        ToastUtils.getInstance().showToast(this@WXEntryActivity, result)
        // Finishes after every outcome, including auth-denied.
        finish()
    }
}
