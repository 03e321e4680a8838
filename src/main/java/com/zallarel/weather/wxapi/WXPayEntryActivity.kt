/*
 * Relays WeChat payment results to the rest of the app as a broadcast, then closes. onCreate
 * registers the API and passes the launching intent to handleIntent, which calls onResp; only pay
 * responses are broadcast.
 */
package com.zallarel.weather.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    lateinit var api: IWXAPI
    val appId = "YOUR_WECHAT_APP_ID" // 自己的appId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, appId, false)
        api.registerApp(appId)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(baseResp: BaseResp?) {
        // Non-pay responses and a null response skip the broadcast but still finish.
        if (baseResp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val intent = Intent()
            intent.action = "action.receiver.WxPayResult"
            // Limiting the intent to this app's package keeps the result from reaching receivers
            // in other apps.
            intent.setPackage(packageName)
            // Cancel maps to -2 and success to 0; any other code maps to -1, with the code as a
            // string and the SDK's errStr added.
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL -> intent.putExtra(
                    "extra_status",
                    -2
                )
                BaseResp.ErrCode.ERR_OK -> intent.putExtra("extra_status", 0)
                else -> {
                    intent.putExtra("extra_status", -1)
                    intent.putExtra("extra_error_code", "${baseResp.errCode}")
                    intent.putExtra("extra_error_message", baseResp.errStr)
                }
            }
            sendBroadcast(intent)
        }
        finish()
    }
}
