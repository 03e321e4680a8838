// Stand-in for MobTech MobSDK (com.mob): the SDK context and helpers the app calls.
package com.mob;

import android.content.Context;

public class MobSDK {
    /** The application of this process, as the SDK would hold it after init. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
