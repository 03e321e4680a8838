// Stand-in for UMeng analytics (com.umeng.analytics): no analytics service here; events are logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        Log.i("MobclickAgent", eventId + " " + params);
    }

    public static void onPageStart(String page) {
        Log.i("MobclickAgent", "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.i("MobclickAgent", "page end " + page);
    }
}
