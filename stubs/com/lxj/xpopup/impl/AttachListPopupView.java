// Stand-in for XPopup's anchored menu (com.lxj.xpopup.impl.AttachListPopupView): a list of icon+text rows under atView.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    private final String[] items;
    private final int[] icons;
    private final OnSelectListener listener;

    public AttachListPopupView(Context context, String[] items, int[] icons, OnSelectListener listener) {
        super(context);
        this.items = items;
        this.icons = icons;
        this.listener = listener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(6 * dp);
        list.setBackground(bg);
        for (int i = 0; i < items.length; i++) {
            TextView row = new TextView(getContext());
            row.setText(items[i]);
            row.setTextColor(0xff212223);
            row.setTextSize(15);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (16 * dp), (int) (12 * dp), (int) (24 * dp), (int) (12 * dp));
            if (icons != null && i < icons.length) {
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(icons[i], 0, 0, 0);
                row.setCompoundDrawablePadding((int) (8 * dp));
            }
            int position = i;
            row.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(position, items[position]);
                if (popupInfo.autoDismiss) dismiss();
            });
            list.addView(row);
        }
        // Rows are built in code, not inflated, so no custom list or item layout can be given as
        // in XPopup, and because the rows sit in a LinearLayout rather than a scrolling list, a
        // long menu does not scroll.
        popupImplView = list;
        addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
