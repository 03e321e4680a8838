// Stand-in for XPopup's popup base (com.lxj.xpopup.core.BasePopupView): inflates getImplLayoutId into itself and shows it in a full-window Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected View popupImplView;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated into popupImplView. */
    protected void initPopupContent() {
    }

    /** Called once, after initPopupContent. */
    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /** Called once, after onCreate. */
    void afterCreate() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                popupImplView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                addView(popupImplView);
            }
            initPopupContent();
            onCreate();
            if (popupImplView != null) popupImplView.setClickable(true);
            afterCreate();
            setOnClickListener(v -> {
                if (popupInfo.dismissOnTouchOutside) dismiss();
            });
            if (popupInfo.hasShadowBg) setBackgroundColor(0x80000000);
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setCancelable(popupInfo.dismissOnBackPressed);
            dialog.setOnDismissListener(d -> {
                onDismiss();
                if (popupInfo.callback != null) popupInfo.callback.onDismiss(this);
            });
        }
        if (dialog.isShowing()) return this;
        placeContent();
        dialog.show();
        // the window may not start at the screen's corner: place anchored content again once attached
        post(this::placeContent);
        // This is the only animation played, and only on show, while XPopup animates popups in and
        // out. Dismiss here just closes the dialog at once.
        if (popupImplView != null && popupInfo.popupAnimation == PopupAnimation.ScrollAlphaFromTop) {
            popupImplView.setAlpha(0f);
            popupImplView.setTranslationY(-getResources().getDisplayMetrics().heightPixels / 4f);
            popupImplView.animate().alpha(1f).translationY(0f).setDuration(250).start();
        }
        // onShow fires right after dialog.show, before the 250 ms slide ends, whereas XPopup
        // reports it once the show animation has finished.
        if (popupInfo.callback != null) popupInfo.callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    private void placeContent() {
        if (popupImplView == null) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) popupImplView.getLayoutParams();
        place(lp);
        popupImplView.setLayoutParams(lp);
    }

    /** Where the content sits in the window; centred by default. */
    protected void place(FrameLayout.LayoutParams lp) {
        lp.gravity = Gravity.CENTER;
        if (popupInfo.popupWidth > 0) {
            lp.width = popupInfo.popupWidth;
        } else if (popupInfo.maxWidth > 0 && (lp.width == LayoutParams.MATCH_PARENT || lp.width > popupInfo.maxWidth)) {
            lp.width = popupInfo.maxWidth;
        }
    }

    /** The top-left of view relative to this popup's window content. */
    protected int[] offsetOf(View view) {
        int[] at = new int[2];
        int[] me = new int[2];
        view.getLocationOnScreen(at);
        getLocationOnScreen(me);
        return new int[]{at[0] - me[0], at[1] - me[1]};
    }
}
