// Stand-in for XPopup's popup side (com.lxj.xpopup.enums.PopupPosition); without one a drawer opens on the left.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Right
}
