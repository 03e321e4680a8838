// Stand-in for XPopup's anchored popup (com.lxj.xpopup.core.AttachPopupView): opens under atView, on its side of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(FrameLayout.LayoutParams lp) {
        View at = popupInfo.atView;
        if (at == null) {
            super.place(lp);
            return;
        }
        int[] offset = offsetOf(at);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The popup always opens below the anchor, even near the screen's bottom, where XPopup
        // would open it above.
        lp.topMargin = offset[1] + at.getHeight();
        if (offset[0] + at.getWidth() / 2 > screenWidth / 2) {
            lp.gravity = Gravity.TOP | Gravity.END;
            lp.rightMargin = Math.max(0, screenWidth - offset[0] - at.getWidth());
        } else {
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.leftMargin = Math.max(0, offset[0]);
        }
    }
}
