// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): WeChat is not installed here, so requests are not sent.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXOpenCustomerServiceChat {
    public static class Req extends BaseReq {
        public String corpId;
        public String url;
    }
}
