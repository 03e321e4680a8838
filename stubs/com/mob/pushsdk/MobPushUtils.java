// Stand-in for MobTech MobPush (com.mob.pushsdk): no push service here; registration answers a local id.
package com.mob.pushsdk;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobPushUtils {
    /** The intent extras as a one-item JSON array; an empty array when the intent carries none. */
    public static JSONArray parseMainPluginPushIntent(Intent intent) {
        JSONArray result = new JSONArray();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || extras.isEmpty()) return result;
        JSONObject item = new JSONObject();
        try {
            for (String key : extras.keySet()) item.put(key, String.valueOf(extras.get(key)));
        } catch (JSONException e) {
            return result;
        }
        return result.put(item);
    }
}
