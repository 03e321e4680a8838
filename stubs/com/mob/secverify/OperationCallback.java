// Stand-in for MobTech SecVerify one-tap login (com.mob.secverify): no carrier network here, so pre-verify and verify fail.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public interface OperationCallback<T> {
    void onComplete(T data);

    void onFailure(VerifyException e);
}
