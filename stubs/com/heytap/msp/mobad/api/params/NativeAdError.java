// Stand-in for the OPPO/HeyTap ad SDK (com.heytap.msp.mobad.api): no ad service here, so loads answer "no ad".
package com.heytap.msp.mobad.api.params;

public class NativeAdError {
    private final int code;
    private final String msg;

    public NativeAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
