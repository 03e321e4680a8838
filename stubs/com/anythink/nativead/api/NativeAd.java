// Stand-in for the AnyThink/TopOn ad SDK (com.anythink): no ad network here, so loads answer "no ad".
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

/** Never handed out here: ATNative answers "no ad", so this only carries the shape callers use. */
public class NativeAd {
    NativeAd() {
    }

    public ATNativeMaterial getAdMaterial() {
        return null;
    }

    public ATAdInfo getAdInfo() {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
    }

    public void renderAdContainer(ATNativeView view, View selfRenderView) {
    }

    public void prepare(ATNativeView view, ATNativePrepareInfo info) {
    }

    public void destory() {
    }
}
