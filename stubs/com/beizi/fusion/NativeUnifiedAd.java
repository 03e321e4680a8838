// Stand-in for the Beizi ad SDK (com.beizi.fusion): no ad service here, so a load answers "no ad".
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class NativeUnifiedAd {
    private final NativeUnifiedAdListener listener;

    public NativeUnifiedAd(Context context, String unitId, NativeUnifiedAdListener listener, long timeoutMs, int adCount) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(-1));
    }

    public void resume() {
    }

    public void destroy() {
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
    }
}
