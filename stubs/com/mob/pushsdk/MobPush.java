// Stand-in for MobTech MobPush (com.mob.pushsdk): no push service here; registration answers a local id.
package com.mob.pushsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class MobPush {
    private static final String registrationId = UUID.randomUUID().toString().replace("-", "");

    public static void addPushReceiver(MobPushReceiver receiver) {
        Log.i("MobPush", "receiver added: " + receiver.getClass().getName());
    }

    public static void getRegistrationId(MobPushCallback<String> callback) {
        Log.i("MobPush", "registrationId " + registrationId);
        new Handler(Looper.getMainLooper()).post(() -> callback.onCallback(registrationId));
    }
}
