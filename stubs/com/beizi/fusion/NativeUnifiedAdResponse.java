// Stand-in for the Beizi ad SDK (com.beizi.fusion): no ad service here, so a load answers "no ad".
package com.beizi.fusion;

import android.view.View;

import java.util.List;

public interface NativeUnifiedAdResponse {
    String getTitle();

    String getDescription();

    String getIconUrl();

    String getImageUrl();

    String getActionText();

    int getEcpm();

    View getViewContainer();

    boolean isVideo();

    View getVideoView();

    void registerViewForInteraction(List<View> clickViews);
}
