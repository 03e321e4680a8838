// Stand-in for Tencent Bugly crash reporting (com.tencent.bugly.crashreport): no report service here; init succeeds and logs.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static class UserStrategy {
        private String appVersion, deviceModel;

        public UserStrategy(Context context) {
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }
    }

    /**
     * This does nothing here, unlike Bugly, which marks this device's reports as coming from a
     * development device.
     */
    public static void setIsDevelopmentDevice(Context context, boolean isDevelopment) {
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        Log.i("CrashReport", "init " + appId + " version " + strategy.getAppVersion() + " on " + strategy.getDeviceModel());
    }
}
