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
    private static final java.util.Map<String, String> sent = new java.util.concurrent.ConcurrentHashMap<>();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    /** "Sends" a six-digit code: it is logged instead, and the handlers hear that the code went out. */
    public static void getVerificationCode(String zone, String phone) {
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        Log.i("SMSSDK", "verification code for +" + zone + " " + phone + ": " + code);
        sent.put(zone + " " + phone, code);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventHandler handler : new ArrayList<>(handlers)) {
                handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true);
            }
        });
    }

    /** The SMS service's check for the app's server: the typed code (sent as a number) against the last one sent to the phone. */
    public static boolean verify(String zone, String phone, String code) {
        String last = sent.get(zone + " " + phone);
        return last != null && code != null && code.matches("\\d{1,6}") && Integer.parseInt(code) == Integer.parseInt(last);
    }
}
