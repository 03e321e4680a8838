// Stand-in for MobTech SecVerify one-tap login (com.mob.secverify): no carrier network here, so pre-verify and verify fail.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;

/**
 * Here preVerify and verify always fail on the main thread with a VerifyException of code -1, and
 * the setters keep nothing, where MobTech's SDK asks the carrier network.
 */
public class SecVerify {
    private static final String NO_CARRIER = "no cellular carrier network";

    public interface OtherOAuthPageCallBack {
        void handle(PageEvents events);
    }

    /** What OtherOAuthPageCallBack receives: where to hang the page callbacks. */
    public interface PageEvents {
        void pageOpenCallback(PageOpened callback);
    }

    public interface PageOpened {
        void handle();
    }

    public static void setAdapterFullName(String className) {
    }

    public static void autoFinishOAuthPage(boolean auto) {
    }

    public static void finishOAuthPage() {
    }

    public static void setUiSettings(UiSettings settings) {
    }

    public static void setTimeOut(int timeoutMs) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void preVerify(OperationCallback<Void> callback) {
        Log.i("SecVerify", "preVerify: " + NO_CARRIER);
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(new VerifyException(-1, NO_CARRIER)));
    }

    public static void verify(VerifyCallback callback) {
        Log.i("SecVerify", "verify: " + NO_CARRIER);
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(new VerifyException(-1, NO_CARRIER)));
    }
}
