// Stand-in for XPopup's show animations (com.lxj.xpopup.enums.PopupAnimation).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** Slides down from above while fading in. */
    ScrollAlphaFromTop
}
