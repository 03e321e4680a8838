// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): WeChat is not installed here, so requests are not sent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXAPIFactory {
    /** Intent extras a WeChat response arrives with at an entry activity. */
    public static final String EXTRA_TYPE = "wx_resp_type", EXTRA_ERR_CODE = "wx_resp_err_code", EXTRA_ERR_STR = "wx_resp_err_str";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                Log.i("WXAPI", "registerApp " + id);
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public int getWXAppSupportAPI() {
                return 0;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Log.i("WXAPI", "WeChat is not installed; not sent: " + req.getClass().getSimpleName());
                return false;
            }

            /** Hands a response carried by the intent to the handler, as WeChat does when it returns to the app. */
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) return false;
                BaseResp resp = new BaseResp(intent.getIntExtra(EXTRA_TYPE, 0));
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
                resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
