// Stand-in for XPopup's confirm dialog (com.lxj.xpopup.impl.ConfirmPopupView): fills tv_title/tv_content/tv_cancel/tv_confirm of the given layout.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final int layoutId;
    public CharSequence title, content, cancelText, confirmText;
    public OnConfirmListener confirmListener;
    public OnCancelListener cancelListener;
    public boolean isHideCancel;

    public ConfirmPopupView(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    protected int getImplLayoutId() {
        // A layoutId of 0 is returned as it is, where XPopup falls back to its built-in confirm
        // layout.
        return layoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleView = text("tv_title", title);
        if (titleView != null && TextUtils.isEmpty(title)) titleView.setVisibility(GONE);
        text("tv_content", content);
        TextView cancel = text("tv_cancel", cancelText);
        if (cancel != null) {
            if (isHideCancel) cancel.setVisibility(GONE);
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                if (popupInfo.autoDismiss) dismiss();
            });
        }
        TextView confirm = text("tv_confirm", confirmText);
        if (confirm != null) {
            confirm.setOnClickListener(v -> {
                if (confirmListener != null) confirmListener.onConfirm();
                if (popupInfo.autoDismiss) dismiss();
            });
        }
    }

    /** The layout's TextView of that id name with the text set, when the layout has one. */
    private TextView text(String idName, CharSequence value) {
        View view = popupImplView.findViewById(getResources().getIdentifier(idName, "id", getContext().getPackageName()));
        if (!(view instanceof TextView)) return null;
        if (!TextUtils.isEmpty(value)) ((TextView) view).setText(value);
        return (TextView) view;
    }
}
