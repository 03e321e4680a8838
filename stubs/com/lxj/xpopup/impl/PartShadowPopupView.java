// Stand-in for XPopup's drop-down popup (com.lxj.xpopup.impl.PartShadowPopupView): full width under atView, shading only below it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(FrameLayout.LayoutParams lp) {
        int top = popupInfo.atView == null ? 0 : offsetOf(popupInfo.atView)[1] + popupInfo.atView.getHeight();
        lp.gravity = Gravity.TOP;
        lp.topMargin = top;
        lp.width = popupInfo.popupWidth > 0 ? popupInfo.popupWidth : LayoutParams.MATCH_PARENT;
        setBackground(popupInfo.hasShadowBg ? new InsetDrawable(new ColorDrawable(0x80000000), 0, top, 0, 0) : null);
        setPadding(0, 0, 0, 0); // the inset shade's padding would push the content down by top once more
    }
}
