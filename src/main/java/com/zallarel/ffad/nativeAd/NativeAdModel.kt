package com.zallarel.ffad.nativeAd

import android.view.View
import com.anythink.nativead.api.NativeAd

/** A loaded native ad: TopOn's NativeAd to render, or GroMore's express view with its size. */
class NativeAdModel {
    var nativeAd: NativeAd? = null
    var width: Int = 0
    var height: Int = 0
    var view: View? = null
}
