// Stand-in for the AnyThink/TopOn ad SDK (com.anythink): no ad network here, so loads answer "no ad".
package com.anythink.nativead.api;

import android.view.View;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {
    public void setMainImageView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setTitleView(View view) {
    }

    public void setDescView(View view) {
    }

    public void setAdLogoView(View view) {
    }

    public void setAdFromView(View view) {
    }

    public void setCloseView(View view) {
    }
}
