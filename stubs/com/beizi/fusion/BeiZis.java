// Stand-in for the Beizi ad SDK (com.beizi.fusion): no ad service here, so a load answers "no ad".
package com.beizi.fusion;

import android.content.Context;
import android.util.Log;

public class BeiZis {
    public static void asyncInit(Context context, String appId) {
        Log.i("BeiZis", "init " + appId);
    }
}
