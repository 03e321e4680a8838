// Stand-in for the iFlytek ad SDK (com.shu.priory): no ad service here, so loads answer "no ad".
package com.shu.priory;

import android.content.Context;
import android.util.Log;

public class IFLYAdSDK {
    public static void init(Context context) {
        Log.i("IFLYAdSDK", "init");
    }
}
