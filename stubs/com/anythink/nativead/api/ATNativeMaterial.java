// Stand-in for the AnyThink/TopOn ad SDK (com.anythink): no ad network here, so loads answer "no ad".
package com.anythink.nativead.api;

import android.graphics.Bitmap;
import android.view.View;

import com.anythink.core.api.ATAdAppInfo;

import java.util.List;

public interface ATNativeMaterial {
    String getAdType();

    String getTitle();

    String getDescriptionText();

    String getMainImageUrl();

    String getIconImageUrl();

    String getAdChoiceIconUrl();

    String getAdFrom();

    List<String> getImageUrlList();

    int getMainImageWidth();

    int getMainImageHeight();

    int getVideoWidth();

    int getVideoHeight();

    View getAdMediaView(Object... args);

    View getAdIconView();

    View getAdLogoView();

    Bitmap getAdLogo();

    ATAdAppInfo getAdAppInfo();
}
