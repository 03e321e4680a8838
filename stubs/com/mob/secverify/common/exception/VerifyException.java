// Stand-in for MobTech SecVerify one-tap login (com.mob.secverify): no carrier network here, so pre-verify and verify fail.
package com.mob.secverify.common.exception;

public class VerifyException extends Exception {
    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
