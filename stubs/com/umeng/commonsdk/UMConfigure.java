// Stand-in for the UMeng common SDK (com.umeng.commonsdk): no analytics service here; calls succeed and log.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String umid;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
        Log.i("UMConfigure", "preInit channel " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init channel " + channel);
    }

    /** A device id made once per process. */
    public static synchronized String getUMIDString(Context context) {
        if (umid == null) umid = java.util.UUID.randomUUID().toString();
        return umid;
    }
}
