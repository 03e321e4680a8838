// Stand-in for XPopup's per-popup settings (com.lxj.xpopup.core.PopupInfo), filled by XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public View atView;
    public int maxWidth;
    public int popupWidth;
    public boolean autoDismiss = true;
    /** Kept for the callers; popups are not dragged here. */
    public boolean enableDrag = true;
    public boolean hasShadowBg = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public SimpleCallback callback;
}
