// Stand-in for MobTech SMSSDK (cn.smssdk): no SMS gateway here; a "sent" code is made locally and logged.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class SMSSDK {
    private static final int EVENT_GET_VERIFICATION_CODE = 2;
    private static final int RESULT_COMPLETE = -1;

    private static final List<EventHandler> handlers = new ArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    /** "Sends" a six-digit code: it is logged instead, and the handlers hear that the code went out. */
    public static void getVerificationCode(String zone, String phone) {
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        Log.i("SMSSDK", "verification code for +" + zone + " " + phone + ": " + code);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventHandler handler : new ArrayList<>(handlers)) {
                handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true);
            }
        });
    }
}
